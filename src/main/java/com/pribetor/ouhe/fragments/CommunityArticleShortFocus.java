/*
 * Shows the following tab: a horizontal strip of followed users above a paged article list, both
 * inside one NetworkStateLayout. Article pages come from a PagedPositionViewModel backed by the
 * followingContentList endpoint, while the strip is filled by direct HttpClient calls. The
 * parent's refreshing flag, when the current page is 2, reloads both. Resume and retry first
 * refetch the followed users and reload the articles only when the strip adapter's refresh call
 * returns true. Refresh state flows back to the parent by clearing its refreshing flag.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.activities.CommunityFocusOrFansActivity;
import com.pribetor.ouhe.activities.CommunityUserArticlesActivity;
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.adapter.BaseBindingRecyclerAdapter;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.FollowingContentListApiRequest;
import com.pribetor.ouhe.api.request.FollowingListApiRequest;
import com.pribetor.ouhe.databinding.CommunityArticleShortNewBinding;
import com.pribetor.ouhe.models.ArticleShortModel;
import com.pribetor.ouhe.models.CommunityFollowModel;
import com.pribetor.ouhe.presenter.CommunityHomePresenter;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.repository.PagedPositionRepository;
import com.pribetor.ouhe.viewmodel.CommunityHomeViewModel;
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Also handles taps on article rows, since it is passed to the article adapter as its click
 * listener.
 */
public class CommunityArticleShortFocus extends LazyAndOnceFragment implements AdapterView.OnItemClickListener {
    private CommunityHomeViewModel mParentViewModel;
    /**
     * Obtained from the raw PagedPositionViewModel class, so the element type is fixed only by
     * this declaration.
     */
    private PagedPositionViewModel<ArticleShortModel> mThisViewModel;
    private NetworkStateLayout mStateLayout;

    private AbstractBindingPagedAdapter<ArticleShortModel, CommunityArticleShortNewBinding> mAdapter;
    private BaseBindingRecyclerAdapter<CommunityFollowModel> mFollowAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        mParentViewModel = ViewModelProviders.of(getParentFragment()).get(CommunityHomeViewModel.class);
        mThisViewModel = ViewModelProviders.of(this).get(PagedPositionViewModel.class);
        // Pairs the followingContentList endpoint with a request built with no arguments; the
        // adapter reuses CommunityArticleShort.diffCallBack.
        PagedPositionRepository<ArticleShortModel> repository = new PagedPositionRepository<ArticleShortModel>(Community.Api.followingContentList, new FollowingContentListApiRequest());
        mThisViewModel.setRepository(repository);

        mAdapter = new AbstractBindingPagedAdapter<ArticleShortModel, CommunityArticleShortNewBinding>(R.layout.community_article_short_new, mThisViewModel.getRetryCallback(), this, CommunityArticleShort.diffCallBack) {
            @Override
            public void bindOtherVariable(CommunityArticleShortNewBinding binding, ArticleShortModel item, int position) {
                CommunityHomePresenter.bindingOther(binding, item, position, CommunityArticleShortFocus.this);
            }
        };
        mThisViewModel.getPagedList().observe(this, mAdapter::submitList);
        mThisViewModel.getNetworkState().observe(this, mAdapter::setNetworkState);
        // Page 2 is this tab's index in CommunityFragment's list; here the article list and the
        // strip reload side by side, without the strip's result gating the list.
        mParentViewModel.getRefreshing().observe(this, refreshing -> {
            if (refreshing != null && refreshing && mParentViewModel.getCurrentPage().getValue() == 2) {
                mThisViewModel.refresh();
                refreshFollow();
            }
        });
        // Non-LOADING states clear the parent's refreshing flag so its pull-to-refresh indicator
        // can stop.
        mThisViewModel.getRefreshState().observe(this, item -> {
            if (item != NetworkState.LOADING) {
                mParentViewModel.setRefreshing(false);
            }
            // 更改状态
            mStateLayout.setState(item);
        });
        // Tapping a followed user opens that user's articles, looked up by position in the strip.
        mFollowAdapter = new BaseBindingRecyclerAdapter<>(R.layout.community_article_short_focus_item, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommunityUserArticlesActivity.actionStart(getContext(), mFollowAdapter.get(position).getUserId());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only while the inherited view is null; only the state layout is wired here, the
        // two recycler views are attached in initData.
        if (view == null) {
            view = inflater.inflate(R.layout.community_focus_new, container, false);
            mStateLayout = view.findViewById(R.id.networkStateLayout);
            // Retry goes through the strip fetch, so the article list reloads on retry only when
            // the strip's refresh returns true.
            mStateLayout.setOnRetryListener(view1 -> refreshFollowWithUpdateContentList());
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches the followed users; when the strip's refresh returns true, the
        // article list reloads as well.
        refreshFollowWithUpdateContentList();
    }

    @Override
    protected void initData() {
        // Reads from the inherited view field, so onCreateView must have run first; the article
        // list scrolls vertically and the followed-user strip horizontally.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        RecyclerView focusRecyclerView = view.findViewById(R.id.focusRecyclerView);
        focusRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        focusRecyclerView.setAdapter(mFollowAdapter);
        // 点击更多
        view.findViewById(R.id.more_button).setOnClickListener(view1 -> CommunityFocusOrFansActivity.actionStart(getContext(), 1));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), CommunityArticleFullActivity.class);
        Bundle bundle = new Bundle();
        // The tapped position maps to that row's content id, passed as a long under
        // community_article_id.
        bundle.putLong("community_article_id", mAdapter.get(position).getContentId());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void refreshFollow() {
        // Requests the followed-user list with the fixed arguments 6 and 0L, the same as
        // refreshFollowWithUpdateContentList.
        FollowingListApiRequest request = new FollowingListApiRequest(6, 0L);
        HttpClient.request(Community.Api.followingList, request, new LifefulApiCallBack<>(new ApiCallback<List<CommunityFollowModel>>() {
            @Override
            public void successCallback(List<CommunityFollowModel> respData) {
                // A null body is shown as an empty strip rather than leaving earlier users in
                // place.
                if (respData == null) {
                    mFollowAdapter.refresh(new ArrayList<>());
                } else {
                    mFollowAdapter.refresh(respData);
                }
            }

            @Override
            public void failedCallback(String errorCode, String errorMessage) {
                // A failure whose code equals API_SUCCESS_CODE is treated as an empty result; any
                // other failure leaves the strip unchanged.
                if (AlphaBallConstants.API_SUCCESS_CODE.equals(errorCode)) {
                    mFollowAdapter.refresh(new ArrayList<>());
                }
            }
        }, this));
    }

    /**
     * Same fetch as refreshFollow, but the articles reload only when mFollowAdapter.refresh
     * returns true; for example, if a null body leads to a refresh with an empty list that returns
     * false, no article reload happens.
     */
    private void refreshFollowWithUpdateContentList() {
        FollowingListApiRequest request = new FollowingListApiRequest(6, 0L);
        HttpClient.request(Community.Api.followingList, request, new LifefulApiCallBack<>(new ApiCallback<List<CommunityFollowModel>>() {
            @Override
            public void successCallback(List<CommunityFollowModel> respData) {
                if (respData == null) {
                    if (mFollowAdapter.refresh(new ArrayList<>())) {
                        mThisViewModel.refresh();
                    }
                } else {
                    if (mFollowAdapter.refresh(respData)) {
                        mThisViewModel.refresh();
                    }
                }
            }

            @Override
            public void failedCallback(String errorCode, String errorMessage) {
                if (AlphaBallConstants.API_SUCCESS_CODE.equals(errorCode)) {
                    if (mFollowAdapter.refresh(new ArrayList<>())) {
                        mThisViewModel.refresh();
                    }
                }
            }
        }, this));
    }

}
