/*
 * Shows a paged, pull-to-refresh list of articles requested with fixed arguments 0 and 1, or a
 * no-data layout when nothing was returned. initData resets paging and empties the shared list;
 * fetchData then loads the page at pageNumber and rebuilds the adapter, while loadMoreData appends
 * the next page. parseData merges each page into the articles list, which the single section reads
 * by reference, and switches between the list and the no-data view. A refresh requested before the
 * view exists is delayed until onCreateView.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.contentList.ContentListApi;
import com.pribetor.ouhe.apis.contentList.ContentListApiRequest;
import com.pribetor.ouhe.models.ArticleShortModel;
import com.pribetor.ouhe.models.CommunityContensModel;
import com.pribetor.ouhe.utils.CommunityArticleShortUtil;
import com.pribetor.ouhe.utils.MoreActionListener;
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

public class CommunityElite extends Fragment {

    /**
     * A page of exactly this many items means another page may follow.
     */
    private static int PAGE_SIZE = 10;
    private RecyclerView recyclerView;
    private SectionedRecyclerViewAdapter adapter;
    private View view;
    /**
     * The same list object is handed to ArticleShortSection, so it is only cleared and appended
     * to, never replaced.
     */
    private List<ArticleShortModel> articles = new ArrayList<>();
    /**
     * Ids of the articles already in the list, used to spot repeats across pages.
     */
    Set<Integer> commonSet = new HashSet<>();
    private Drawable upThumbGray;
    private Drawable upThumbRed;
    private SwipeToLoadLayout swipeToLoadLayout;
    private int pageNumber = 0;
    private boolean isALlDataLoaded = false;
    private boolean viewCreated = false;
    private boolean needToShowData = false;
    /**
     * Shown instead of the swipe layout when the merged list is empty.
     */
    private LinearLayout noDataLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.community_elite, container, false);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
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
        viewCreated = true;
        // The reset must come before fetchData, which requests whatever page pageNumber currently
        // holds.
        if(needToShowData){
            initData();
            fetchData();
            needToShowData = false;
        }
        return view;
    }

    /**
     * Resets paging and empties the list in place, then notifies so the old rows disappear at
     * once.
     */
    private void initData(){
        pageNumber = 0;
        isALlDataLoaded = false;
        commonSet = new HashSet<>();
        articles.clear();
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the page at pageNumber without resetting it, so callers run initData first.
     * Example: a page of 10 items moves pageNumber to 1; a page of 4 sets isALlDataLoaded.
     */
    private void fetchData() {
        ContentListApiRequest contentListApiRequest = new ContentListApiRequest(PAGE_SIZE, pageNumber, 0, 1);
        ContentListApi.request(contentListApiRequest, new ApiCallback<CommunityContensModel>() {
            @Override
            public void successCallback(CommunityContensModel apiData) {
                swipeToLoadLayout.setRefreshing(false);
                if(apiData.getContent().size() < PAGE_SIZE) {
                    isALlDataLoaded = true;
                }
                else {
                    pageNumber ++;
                }
                parseData(apiData);
                // The adapter is rebuilt after every fetch, even when the page is empty.
                showData();
            }

            @Override
            public void failedCallback(String errorCode, String message) {
                swipeToLoadLayout.setRefreshing(false);
                if(getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a new adapter with one article section over the shared list and attaches it with a
     * fresh layout manager.
     */
    private void showData() {
        adapter = new SectionedRecyclerViewAdapter();
        SectionParameters sectionParameters = SectionParameters.builder()
                .itemResourceId(R.layout.community_article_short)
                .build();
        adapter.addSection(new ArticleShortSection(sectionParameters, articles));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called on pull-to-refresh; before onCreateView it only sets needToShowData.
     */
    public void refreshData(){
        if(viewCreated) {
            initData();
            fetchData();
        }
        else {
            needToShowData = true;
        }
    }

    private void loadMoreData() {
        // With everything loaded, no request is sent; the spinner is stopped and a toast says all
        // data is shown.
        if(isALlDataLoaded) {
            swipeToLoadLayout.setLoadingMore(false);
            if(getContext() != null) {
                Toast.makeText(getContext(), "数据已全部展示", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        ContentListApiRequest contentListApiRequest = new ContentListApiRequest(PAGE_SIZE, pageNumber, 0, 1);
        ContentListApi.request(contentListApiRequest, new ApiCallback<CommunityContensModel>() {
            @Override
            public void successCallback(CommunityContensModel apiData) {
                swipeToLoadLayout.setLoadingMore(false);
                if(apiData.getContent().size() < PAGE_SIZE) {
                    isALlDataLoaded = true;
                }
                else {
                    pageNumber++;
                }
                parseData(apiData);
                // adapter is null if no fetch has succeeded yet, so this page builds it; otherwise
                // the appended rows only need a notify.
                if(adapter == null) {
                    showData();
                }
                else {
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void failedCallback(String errorCode, String message) {
                swipeToLoadLayout.setLoadingMore(false);
                if(getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Merges one page into the list; the content list must not be null because it is iterated
     * directly.
     */
    private void parseData(CommunityContensModel communityContensModel) {
        List<ArticleShortModel> content = communityContensModel.getContent();
        // an article already listed is removed so that the new copy replaces it
        for(ArticleShortModel articleShortModel : content) {
            if (commonSet.contains(articleShortModel.getContentId())) {
                articles.remove(articleShortModel);
            } else {
                commonSet.add(articleShortModel.getContentId());
            }
        }
        articles.addAll(communityContensModel.getContent());
        // Checked after merging, so the no-data view is shown only when the whole list is empty,
        // not just when this page is.
        if(articles.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        }
        else {
            noDataLayout.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inside this section, articles means its own field, which showData sets to the fragment's
     * list.
     */
    private class ArticleShortSection extends StatelessSection{

        private List<ArticleShortModel> articles;

        public ArticleShortSection(SectionParameters sectionParameters, List<ArticleShortModel> articles) {
            super(sectionParameters);
            this.articles = articles;
        }

        @Override
        public int getContentItemsTotal() {
            return articles.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ArticleShortViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ArticleShortViewHolder)holder).bindData(articles.get(position));
        }

        private class ArticleShortViewHolder extends RecyclerView.ViewHolder{
            public ArticleShortViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            public void bindData(final ArticleShortModel model) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), CommunityArticleFullActivity.class);
                        Bundle bundle = new Bundle();
                        // The id is unboxed and widened to long under the key the article screen
                        // is given, "community_article_id"; a null id would throw
                        // NullPointerException.
                        bundle.putLong("community_article_id", model.getContentId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                CommunityArticleShortUtil.showArticleShort(itemView, model, upThumbGray, upThumbRed, new MoreActionListener() {
                    @Override
                    public void moreClicked() {
                        // Removes the article from the shared list the fragment also holds; its id
                        // stays in commonSet.
                        articles.remove(model);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
