/*
 * Shows a paged, pull-to-refresh list of community articles: one header row of bulletins and
 * pinned articles, then the regular articles. fetchData resets paging and loads page 0, and
 * loadMoreData asks for the next page. Both share pageNumber and isALlDataLoaded and merge results
 * through parseData into three lists. The sections built in showData hold these same list objects,
 * so changing a list and calling notifyDataSetChanged redraws it without a new adapter.
 * refreshData may run before the view exists; it then sets a flag that onCreateView acts on.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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

public class CommunityAll extends Fragment {
    /**
     * Page size for each request; a page that comes back with exactly this many items is taken to
     * mean more may follow.
     */
    private static int PAGE_SIZE = 10;
    private RecyclerView recyclerView;
    private SectionedRecyclerViewAdapter adapter;
    /**
     * Third argument of every content request. The order dialog sets it to 0 (post-time order) or
     * 1 (reply-time order, the default).
     */
    private int articalOrderBy = 1;
    private View view;
    private Drawable upThumbGray;
    private Drawable upThumbRed;
    private SwipeToLoadLayout swipeToLoadLayout;
    private List<ArticleShortModel> topArticles = new ArrayList<>();
    private List<ArticleShortModel> commonArticles = new ArrayList<>();
    private List<ArticleShortModel> bulletinArticles = new ArrayList<>();
    /**
     * Content ids already present in commonArticles, used by parseData to spot an article that is
     * repeated across pages.
     */
    Set<Integer> commonSet = new HashSet<>();
    /**
     * Set when refreshData is called before onCreateView, so the first load waits until there are
     * views to fill.
     */
    private boolean needToShowData = false;
    /**
     * Zero-based index of the next page to request; it only advances after a full page.
     */
    private int pageNumber = 0;
    /**
     * Once true, loadMoreData sends no request and only tells the user that everything is shown.
     */
    private boolean isALlDataLoaded = false;
    private boolean viewCreated = false;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.community_all, container, false);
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
        recyclerView = view.findViewById(R.id.swipe_target);
        // Carries out a refresh that was requested before the view was created; the flag is
        // cleared so it runs only once.
        if(needToShowData){
            fetchData();
            needToShowData = false;
        }
        viewCreated = true;
        // The two thumb drawables are passed to every article row when it is bound.
        upThumbGray = getResources().getDrawable(R.drawable.up_thumb_gray);
        upThumbRed = getResources().getDrawable(R.drawable.up_thumb_red);
        return view;
    }

    /**
     * Holds the bulletin and pinned lists by reference, the fragment's own lists, so it sees
     * whatever parseData appends or clearData clears.
     */
    private class TopSection extends StatelessSection{
        private List<ArticleShortModel> bulletinArticles;
        private List<ArticleShortModel> topArticles;
        public TopSection(SectionParameters sectionParameters, List<ArticleShortModel> bulletinArticles, List<ArticleShortModel> topArticles) {
            super(sectionParameters);
            this.bulletinArticles = bulletinArticles;
            this.topArticles = topArticles;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new TopViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TopViewHolder)holder).bindData(bulletinArticles, topArticles);
        }

        @Override
        public int getContentItemsTotal() {
            // Always exactly one row; all bulletins and pinned articles are laid out inside it,
            // even when both lists are empty.
            return 1;
        }
    }

    private class TopViewHolder extends RecyclerView.ViewHolder{

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Rebuilds the two containers from scratch on every bind: existing children are removed
         * first so a rebind after notifyDataSetChanged adds no duplicate entries. Each list item
         * gets its own inflated view.
         */
        public void bindData(List<ArticleShortModel> bulletinArticles, List<ArticleShortModel> topArticles) {
            ViewGroup bulletinContainer = (ViewGroup) itemView.findViewById(R.id.community_all_top_bulletin_container);
            bulletinContainer.removeAllViews();
            for(int i = 0; i < bulletinArticles.size(); i++){
                View view = getLayoutInflater().inflate(R.layout.community_all_top_bulletin_item, bulletinContainer, false);
                bulletinContainer.addView(view);
                // The loop index is copied into a final local so each click listener opens its own
                // article.
                final int index = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startArticleActivity(bulletinArticles.get(index).getContentId());
                    }
                });
                TextView title = view.findViewById(R.id.community_all_bulletin_title);
                TextViewUtil.setText(title, bulletinArticles.get(i).getTitle());
            }

            ViewGroup topStayContainer = (ViewGroup) itemView.findViewById(R.id.community_all_top_stay_container);
            topStayContainer.removeAllViews();
            for(int i = 0; i < topArticles.size(); i++){
                View view = getLayoutInflater().inflate(R.layout.community_all_top_stay_item, topStayContainer, false);
                topStayContainer.addView(view);
                final int index = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startArticleActivity(topArticles.get(index).getContentId());
                    }
                });
                TextView title = view.findViewById(R.id.community_all_top_title);
                TextViewUtil.setText(title, topArticles.get(i).getTitle());
            }
        }
    }

    /**
     * contentId is unboxed and widened to long under the key "community_article_id", so a null id
     * throws NullPointerException here.
     */
    private void startArticleActivity(Integer contentId) {
        Intent intent = new Intent(getContext(), CommunityArticleFullActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("community_article_id", contentId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A one-row section whose row opens a dialog for choosing the article order.
     */
    private class OrderSection extends StatelessSection{
        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new OrderViewHolder(view);
        }

        public OrderSection(SectionParameters sectionParameters) {
            super(sectionParameters);
        }

        @Override
        public int getContentItemsTotal() {
            return 1;
        }

        /**
         * Nothing to bind; all listeners are wired once in the holder's constructor.
         */
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        private class OrderViewHolder extends RecyclerView.ViewHolder{
            public OrderViewHolder(@NonNull View itemView) {
                super(itemView);
                TextView community_all_order_by_text = (TextView) itemView.findViewById(R.id.community_all_order_by_text);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder mDialog = new AlertDialog.Builder(getContext());
                        mDialog.setView(R.layout.community_all_order_by_select);
                        final AlertDialog dialog  = mDialog.create();
                        // The dialog is shown before its views are looked up, because the layout
                        // given to setView is only installed in the dialog at that point.
                        dialog.show();
                        TextView cancel = (TextView) dialog.findViewById(R.id.community_all_order_by_cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView community_all_order_by_time = (TextView) dialog.findViewById(R.id.community_all_order_by_time);
                        community_all_order_by_time.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the field, the label and the current rows change; the new
                                // order takes effect with the next fetchData or loadMoreData
                                // request.
                                articalOrderBy = 0;
                                community_all_order_by_text.setText(articalOrderBy == 0 ? "发帖时间排序": "回复时间排序");
                                adapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                        TextView community_all_order_by_reply = (TextView) dialog.findViewById(R.id.community_all_order_by_reply);
                        community_all_order_by_reply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                articalOrderBy = 1;
                                community_all_order_by_text.setText(articalOrderBy == 0 ? "发帖时间排序": "回复时间排序");
                                adapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        }

    }

    /**
     * One row per article in the list it is given; showData passes commonArticles, so the row
     * count follows that list as it changes.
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
                        startArticleActivity(model.getContentId());
                    }
                });
                // The more action removes this article from commonArticles and redraws. Its id
                // stays in commonSet, so if a later page returns it, parseData takes the repeat
                // path and adds it again.
                CommunityArticleShortUtil.showArticleShort(itemView, model, upThumbGray, upThumbRed, new MoreActionListener() {
                    @Override
                    public void moreClicked() {
                        commonArticles.remove(model);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Starts a fresh load: paging is reset, the lists are emptied and the adapter is notified so
     * the old rows disappear while page 0 is requested.
     */
    private void fetchData(){
        isALlDataLoaded = false;
        pageNumber = 0;
        clearData();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ContentListApiRequest contentListApiRequest = new ContentListApiRequest(PAGE_SIZE, pageNumber, articalOrderBy, 0);
        ContentListApi.request(contentListApiRequest, new ApiCallback<CommunityContensModel>() {
            @Override
            public void successCallback(CommunityContensModel apiData) {
                swipeToLoadLayout.setRefreshing(false);
                // Example: with PAGE_SIZE 10, a page of 10 items moves pageNumber from 0 to 1 for
                // the next load; a page of 7 sets isALlDataLoaded instead. The content list is
                // assumed non-null here.
                if(PAGE_SIZE == apiData.getContent().size()) {
                    pageNumber++;
                }
                else {
                    isALlDataLoaded = true;
                }

                // showData merges the page and then builds a new adapter.
                showData(apiData);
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
     * Appends pinned and notice items when present, then merges the regular content; content must
     * not be null, since it is iterated directly.
     */
    private void parseData(CommunityContensModel communityContensModel){
        if(communityContensModel.getTopContent() != null) {
            topArticles.addAll(communityContensModel.getTopContent());
        }
        if(communityContensModel.getNotice() != null) {
            bulletinArticles.addAll(communityContensModel.getNotice());
        }
        List<ArticleShortModel> content = communityContensModel.getContent();
        // an article already listed is removed so that the new copy replaces it
        for(ArticleShortModel articleShortModel : content) {
            if (commonSet.contains(articleShortModel.getContentId())) {
                commonArticles.remove(articleShortModel);
            } else {
                commonSet.add(articleShortModel.getContentId());
            }
        }
        // Every incoming item is appended, after any earlier copy was removed by the loop above,
        // so a repeated article ends up at the end of the list.
        commonArticles.addAll(content);
    }

    private void showData(CommunityContensModel apiData) {
        parseData(apiData);
        // An adapter is only built when this page has regular content; otherwise adapter stays as
        // it was, and loadMoreData builds one later if it is still null.
        if (apiData.getContent() != null && apiData.getContent().size() > 0) {
            adapter = new SectionedRecyclerViewAdapter();
            SectionParameters sectionParameters1 = SectionParameters.builder()
                    .itemResourceId(R.layout.community_all_top)
                    .build();
            adapter.addSection(new TopSection(sectionParameters1, bulletinArticles, topArticles));

            SectionParameters sectionParameters3 = SectionParameters.builder()
                    .itemResourceId(R.layout.community_article_short)
                    .build();
            adapter.addSection(new ArticleShortSection(sectionParameters3, commonArticles));

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Called on pull-to-refresh; before onCreateView it only records the request.
     */
    public void refreshData(){
        if(viewCreated) {
            fetchData();
        }
        else {
            needToShowData = true;
        }
    }

    /**
     * Loads the page at the current pageNumber and appends it to what is already shown.
     */
    private void loadMoreData() {
        if(isALlDataLoaded) {
            // The load-more spinner is stopped even when no request is sent, or it would keep
            // spinning.
            swipeToLoadLayout.setLoadingMore(false);
            if(getContext() != null) {
                Toast.makeText(getContext(), "数据已全部展示", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        ContentListApiRequest contentListApiRequest = new ContentListApiRequest(PAGE_SIZE, pageNumber, articalOrderBy, 0);
        ContentListApi.request(contentListApiRequest, new ApiCallback<CommunityContensModel>() {
            @Override
            public void successCallback(CommunityContensModel apiData) {
                swipeToLoadLayout.setLoadingMore(false);
                if(PAGE_SIZE == apiData.getContent().size()) {
                    pageNumber++;
                }
                else {
                    isALlDataLoaded = true;
                }
                // adapter is still null if the first page had no regular content or has not come
                // back yet, so the first non-empty result builds it here.
                if (adapter == null) {
                    showData(apiData);
                } else {
                    parseData(apiData);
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
     * The lists are cleared in place rather than replaced, because the sections keep references to
     * these same objects. commonSet is only read by parseData, so a new set is enough.
     */
    private void clearData(){
        topArticles.clear();
        commonArticles.clear();
        commonSet = new HashSet<>();
        bulletinArticles.clear();
    }
}
