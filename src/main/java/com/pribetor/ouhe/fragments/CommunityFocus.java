/*
 * Shows the accounts the user follows as one row of user entries, with a paged list of their
 * articles below it, inside a layout that supports swipe-to-refresh and load-more. refreshData is
 * the entry point: it loads at once if the view exists, or sets needToShowData so onCreateView
 * loads later. A load resets state in initData, then sends the followed-users request and the
 * article request. Each response is merged by addData into the fragment's shared lists and id
 * sets, and the screen is redrawn. showData rebuilds the adapter, while loadMoreData only notifies
 * it. Articles are paged by pageNumber, and followed users by the time of the last user held.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.followingContentList.FollowingContentListApi;
import com.pribetor.ouhe.apis.followingContentList.FollowingContentListApiRequest;
import com.pribetor.ouhe.apis.followingList.FollowingListApi;
import com.pribetor.ouhe.apis.followingList.FollowingListApiRequest;
import com.pribetor.ouhe.models.ArticleShortModel;
import com.pribetor.ouhe.models.CommunityFollowModel;
import com.pribetor.ouhe.utils.CommunityArticleShortUtil;
import com.pribetor.ouhe.utils.MoreActionListener;
import com.pribetor.ouhe.utils.PortraitUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommunityFocus extends Fragment {
    private View view;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;
    /**
     * Size of each article page; a response shorter than this marks the end of the articles.
     */
    private static int PAGE_SIZE = 10;
    /**
     * Zero-based index of the next article page. It advances only when a full page arrives, so
     * after a short page it stays put.
     */
    private int pageNumber = 0;
    /**
     * Set when an article page comes back short; from then on loadMoreData only shows a toast.
     */
    private boolean isAllDataLoaded = false;
    /**
     * Set only when a load-more user page returns fewer than 10 users; while false, the user row
     * ends with a "more" entry.
     */
    private boolean isAllFollowingUserDataLoaded = false;
    /**
     * viewCreated and needToShowData let a refreshData call made before the view exists be
     * replayed once by onCreateView.
     */
    private boolean viewCreated = false;
    private boolean needToShowData = false;
    private List<ArticleShortModel> followingArticles = new ArrayList<>();
    private List<CommunityFollowModel> followingUsers = new ArrayList<>();
    /**
     * Content ids of articles already added, so that later pages can detect repeats.
     */
    Set<Integer> commonSet = new HashSet<>();
    /**
     * User ids already added; a user arriving again on a later page is skipped.
     */
    private Set<String> followingUserIds = new HashSet<>();
    /**
     * Null until the first showData; showData replaces it with a new instance on each call.
     */
    private SectionedRecyclerViewAdapter adapter;
    private Drawable upThumbGray;
    private Drawable upThumbRed;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.community_focus, container, false);

        noDataLayout = view.findViewById(R.id.no_data_layout);

        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        // Pulling down restarts loading from page 0 through refreshData.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                 refreshData();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });

        upThumbGray = getResources().getDrawable(R.drawable.up_thumb_gray);
        upThumbRed = getResources().getDrawable(R.drawable.up_thumb_red);

        recyclerView = view.findViewById(R.id.swipe_target);
        // Replays a refresh that was requested before the view existed, then clears the flag so it
        // runs only once.
        if (needToShowData) {
            initData();
            fetchFollowingData();
            fetchData();
            needToShowData = false;
        }

        // Set after the deferred load, so later refreshData calls fetch directly.
        viewCreated = true;

        return view;
    }

    /**
     * Returns paging to page 0, clears both end flags, and empties every list and id set. Existing
     * rows are notified away before the new requests answer.
     */
    private void initData() {
        isAllDataLoaded = false;
        isAllFollowingUserDataLoaded = false;
        pageNumber = 0;
        followingArticles.clear();
        followingUsers.clear();
        followingUserIds.clear();
        commonSet.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Either argument may be null, and a null argument adds nothing from that side. Even a call
     * with both null re-evaluates the empty-state views.
     */
    private void addData(List<ArticleShortModel> articleShortList, List<CommunityFollowModel> followModelList) {
        if (articleShortList != null) {
            // An article already shown is dropped from its old position before the new page is appended
            for (ArticleShortModel a : articleShortList) {
                // The check is by content id. A new id is recorded here, so the same id arriving
                // on a later page takes the removal branch.
                if (commonSet.contains(a.getContentId())) {
                    followingArticles.remove(a);
                } else {
                    commonSet.add(a.getContentId());
                }
            }
            followingArticles.addAll(articleShortList);
        }

        if (followModelList != null) {
            // The first occurrence of each user id is kept, so users stay in first-seen order.
            for (CommunityFollowModel f : followModelList) {
                if (!followingUserIds.contains(f.getUserId())) {
                    followingUserIds.add(f.getUserId());
                    followingUsers.add(f);
                }
            }
        }

        // Only the user count decides the empty state: with articles loaded but zero followed
        // users, the no-data layout is still shown.
        if (followingUsers.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Requests article page pageNumber. A full page of 10 moves pageNumber from 0 to 1, while a
     * page of 7 sets isAllDataLoaded and leaves pageNumber at 0. The merged data then triggers a
     * full adapter rebuild.
     */
    private void fetchData() {
        FollowingContentListApiRequest request = new FollowingContentListApiRequest(pageNumber, PAGE_SIZE);
        FollowingContentListApi.request(request, new ApiCallback<List<ArticleShortModel>>() {

            @Override
            public void successCallback(List<ArticleShortModel> res) {
                // The spinner is stopped before the null check so that it never stays spinning on
                // an empty response.
                swipeToLoadLayout.setRefreshing(false);
                if (res == null) {
                    return;
                }
                if (res.size() < PAGE_SIZE) {
                    isAllDataLoaded = true;
                } else {
                    pageNumber++;
                }
                addData(res, null);
                showData();
            }

            @Override
            public void failedCallback(String code, String message) {
                swipeToLoadLayout.setRefreshing(false);
                if (getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void fetchFollowingData() {
        // First page of followed users: 10 users from a zero cursor. The end flag is not set here,
        // even on a short page.
        FollowingListApiRequest request = new FollowingListApiRequest(10, 0L);
        FollowingListApi.request(request, new ApiCallback<List<CommunityFollowModel>>() {

            @Override
            public void successCallback(List<CommunityFollowModel> res) {
                addData(null, res);
                showData();
            }

            @Override
            public void failedCallback(String code, String message) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
                // Merging nothing still updates the empty state and draws the screen after a
                // failure.
                addData(null, null);
                showData();
            }
        });
    }

    /**
     * Uses the time of the last user held as the cursor for the next page. followingUsers must be
     * non-empty, or get(size() - 1) throws IndexOutOfBoundsException.
     */
    private void loadMoreFollowingUserData() {
        Long when = followingUsers.get(followingUsers.size() - 1).getTime();
        FollowingListApiRequest request = new FollowingListApiRequest(10, when);
        FollowingListApi.request(request, new ApiCallback<List<CommunityFollowModel>>() {
            @Override
            public void successCallback(List<CommunityFollowModel> res) {
                addData(null, res);
                if (res.size() < 10) {
                    isAllFollowingUserDataLoaded = true;
                }

                showData();
            }

            @Override
            public void failedCallback(String code, String message) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A section of one row listing the fragment's followedUsers; bindData reads the outer
     * followingUsers list directly.
     */
    private class FocusedUsersSection extends StatelessSection {
        private List<CommunityFollowModel> followModelList;

        public FocusedUsersSection(SectionParameters sectionParameters, List<CommunityFollowModel> followModelList) {
            super(sectionParameters);
            this.followModelList = followModelList;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new FocusedUsersViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            FocusedUsersViewHolder h = (FocusedUsersViewHolder) holder;
            h.bindData();
        }

        @Override
        public int getContentItemsTotal() {
            // Always one row, whatever the number of users; the users live inside that single row.
            return 1;
        }

        private class FocusedUsersViewHolder extends RecyclerView.ViewHolder {
            public FocusedUsersViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            public void bindData() {
                ViewGroup container = itemView.findViewById(R.id.community_focus_user_container);
                // Clearing first keeps entries from piling up each time the row is rebound.
                container.removeAllViews();

                for (CommunityFollowModel f : followingUsers) {
                    View user = getLayoutInflater().inflate(R.layout.community_focus_user, container, false);
                    container.addView(user);
                    ImageView portrait = user.findViewById(R.id.community_focus_user_portrait);
                    // Sets a portrait only for type 0, from a local resource picked by
                    // PortraitUtil. Other types keep the image from the inflated layout.
                    if(f.getPortraitType() == 0)
                    portrait.setImageDrawable(getResources().getDrawable(PortraitUtil.getPortraitResourceId(f.getPortrait())));
                    TextView nickName = user.findViewById(R.id.community_focus_user_nickname);
                    TextViewUtil.setText(nickName, f.getNickName());
                }

                // While more users may exist, a trailing entry fetches the next page when tapped.
                if (!isAllFollowingUserDataLoaded) {
                    View userMore = getLayoutInflater().inflate(R.layout.community_focus_user_more, container, false);
                    container.addView(userMore);

                    userMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadMoreFollowingUserData();
                        }
                    });
                }
            }
        }
    }

    /**
     * One row per article in the list it holds, which is the fragment's live followingArticles.
     * Changes to that list appear after a notify.
     */
    private class ArticleShortSection extends StatelessSection {
        private List<ArticleShortModel> articleList;

        public ArticleShortSection(SectionParameters sectionParameters, List<ArticleShortModel> articleList) {
            super(sectionParameters);
            this.articleList = articleList;
        }

        @Override
        public int getContentItemsTotal() {
            // A null list counts as empty.
            return articleList == null ? 0 : articleList.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ArticleShortViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ArticleShortViewHolder) holder).bindData(articleList.get(position));
        }

        private class ArticleShortViewHolder extends RecyclerView.ViewHolder {
            public ArticleShortViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            /**
             * A tap opens the full article by its content id. The "more" action removes the
             * article from the shared list and refreshes the rows.
             */
            public void bindData(final ArticleShortModel model) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), CommunityArticleFullActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("community_article_id", model.getContentId().intValue());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                CommunityArticleShortUtil.showArticleShort(itemView,
                        model,
                        upThumbGray,
                        upThumbRed,
                        new MoreActionListener() {
                    @Override
                    public void moreClicked() {
                        // The id stays in commonSet. If it arrives again on a later page, the
                        // removal branch runs and the article is appended again.
                        followingArticles.remove(model);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Builds a new adapter each time, with the user section first and the article section second.
     * Both sections refer to the live lists, and a new layout manager is set on every call.
     */
    private void showData() {

        adapter = new SectionedRecyclerViewAdapter();

        SectionParameters userSectionParams = SectionParameters.builder()
                .itemResourceId(R.layout.community_focus_users)
                .build();
        adapter.addSection(new FocusedUsersSection(userSectionParams, followingUsers));

        SectionParameters articleSectionParams = SectionParameters.builder()
                .itemResourceId(R.layout.community_article_short)
                .build();
        adapter.addSection(new ArticleShortSection(articleSectionParams, followingArticles));


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // loadMoreData calls notifyDataSetChanged on this adapter, or runs showData if paging
        // happens before any adapter exists.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Public way to reload. Before onCreateView has run, it only marks the load as pending.
     */
    public void refreshData() {
        if (viewCreated) {
            initData();
            fetchFollowingData();
            fetchData();
        } else {
            needToShowData = true;
        }
    }

    /**
     * Clears the load-more indicator first. Past the end it only shows a toast; otherwise it
     * requests page pageNumber, using the same short-page rule as fetchData.
     */
    private void loadMoreData() {
        swipeToLoadLayout.setLoadingMore(false);
        if (isAllDataLoaded) {
            if (getContext() != null) {
                Toast.makeText(getContext(), "数据已全部展示", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        FollowingContentListApiRequest request = new FollowingContentListApiRequest(pageNumber, PAGE_SIZE);
        FollowingContentListApi.request(request, new ApiCallback<List<ArticleShortModel>>() {

            @Override
            public void successCallback(List<ArticleShortModel> res) {
                swipeToLoadLayout.setRefreshing(false);
                if (res == null) {
                    return;
                }
                if (res.size() < PAGE_SIZE) {
                    isAllDataLoaded = true;
                } else {
                    pageNumber++;
                }
                addData(res, null);
                // Appends to the existing adapter instead of rebuilding it like fetchData does.
                // Without an adapter yet, showData builds one.
                if (adapter == null) {
                    showData();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                swipeToLoadLayout.setRefreshing(false);
                if (getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
