/*
 * Shows one paged list of community articles whose kind comes from the TYPE_KEY argument, kept in
 * step with the parent CommunityFragment through the shared CommunityHomeViewModel. onCreate
 * builds the repository, adapter and observers in that order. Paged data and load state flow from
 * CommunityAllViewModel into the adapter. The parent's refreshing flag, current page and sort
 * value decide when this list reloads. Results go back to the parent: refresh state clears its
 * refreshing flag, and top content is copied into it. The view is inflated once and reused.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.api.request.CommunityContentListApiRequest;
import com.pribetor.ouhe.databinding.CommunityArticleShortNewBinding;
import com.pribetor.ouhe.models.ArticleShortModel;
import com.pribetor.ouhe.presenter.CommunityHomePresenter;
import com.pribetor.ouhe.repository.CommunityListDataRepository;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.viewmodel.CommunityAllViewModel;
import com.pribetor.ouhe.viewmodel.CommunityHomeViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;

/**
 * Also serves as the click listener for its own adapter rows, since the adapter is given this
 * fragment and onItemClick opens the tapped article.
 */
public class CommunityArticleShort extends LazyAndOnceFragment implements AdapterView.OnItemClickListener {
    /**
     * 0-全部，1-精华，2-收藏
     */
    public static final String TYPE_KEY = "TYPE_KEY";

    private RecyclerView mRecyclerView;
    private NetworkStateLayout mStateLayout;
    /**
     * Holds the checked type, 0, 1 or 2, which picks the request filter and the ViewPager page
     * this instance answers to.
     */
    private int mType;

    private CommunityAllViewModel mThisViewModel;
    private CommunityHomeViewModel mParentViewModel;

    private CommunityListDataRepository mRepository;

    /**
     * True until the first sort callback arrives; that callback only clears the flag, so the
     * starting sort value does not cause a second load.
     */
    private boolean first = true;

    private AbstractBindingPagedAdapter<ArticleShortModel, CommunityArticleShortNewBinding> mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument reads as -1 and fails the check, as does any value outside 0 to 2, so
        // onCreate throws unless a valid type was set.
        int type = getArguments().getInt(TYPE_KEY, -1);
        if (type != 0 && type != 1 && type != 2) {
            throw new IllegalArgumentException();
        }
        mType = type;
        mThisViewModel = ViewModelProviders.of(this).get(CommunityAllViewModel.class);
        mParentViewModel = ViewModelProviders.of(getParentFragment()).get(CommunityHomeViewModel.class);
        // The first request is built with 1 and the type; for type 0 the sort observer below
        // replaces it with one built from the parent's sort value.
        mRepository = new CommunityListDataRepository(new CommunityContentListApiRequest(1, mType));
        mThisViewModel.setRepository(mRepository);
        mAdapter = new AbstractBindingPagedAdapter<ArticleShortModel, CommunityArticleShortNewBinding>(R.layout.community_article_short_new, mThisViewModel.getRetryCallback(), this, diffCallBack) {
            @Override
            public void bindOtherVariable(CommunityArticleShortNewBinding binding, ArticleShortModel item, int position) {
                CommunityHomePresenter.bindingOther(binding, item, position, CommunityArticleShort.this);
            }
        };
        // Paged snapshots and paging load state both go to the adapter, which was built with the
        // view model's retry callback.
        mThisViewModel.getPagedList().observe(this, mAdapter::submitList);
        mThisViewModel.getNetworkState().observe(this, mAdapter::setNetworkState);
        // Top content is observed with the parent fragment as lifecycle owner and copied into the
        // parent view model, where CommunityFragment shows it in its header list.
        mThisViewModel.getTopContent().observe(getParentFragment(), mParentViewModel::setTopContent);
        // A pull-to-refresh raises one shared flag for every tab, so each instance reloads only
        // when the current page is its own: type 0 answers page 0, type 1 page 1 and type 2 page
        // 3, because page 2 holds CommunityArticleShortFocus in CommunityFragment's tab list.
        mParentViewModel.getRefreshing().observe(this, item -> {
            if (item != null && item) {
                if (mType == 0 && mParentViewModel.getCurrentPage().getValue() == 0) {
                    mThisViewModel.refresh();
                } else if (mType == 1 && mParentViewModel.getCurrentPage().getValue() == 1) {
                    mThisViewModel.refresh();
                } else if (mType == 2 && mParentViewModel.getCurrentPage().getValue() == 3) {
                    mThisViewModel.refresh();
                }
            }
        });
        // 如果是全部则加入排序
        if (mType == 0) {
            // Only the all tab follows sort changes; each later non-null value rebuilds the
            // repository request from the parent's sort and reloads, so picking the reply sort in
            // the parent popup refetches this list with that value.
            mParentViewModel.getSort().observe(this, integer -> {
                if (integer != null && !first) {
                    mRepository.setRequest(new CommunityContentListApiRequest(mParentViewModel.getSort().getValue(), mType));
                    mThisViewModel.refresh();
                } else {
                    first = false;
                }
            });
        }
        // Any state other than LOADING, success or failure alike, clears the parent's refreshing
        // flag, which lets CommunityFragment stop its pull-to-refresh indicator.
        mThisViewModel.getRefreshState().observe(this, item -> {
            if (item != NetworkState.LOADING) {
                mParentViewModel.setRefreshing(false);
            }
            // 更改状态
            mStateLayout.setState(item);
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited view is inflated and wired only while null, so later calls return the same
        // views with the same adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.community_all, container, false);
            mRecyclerView = view.findViewById(R.id.recyclerView);
            mStateLayout = view.findViewById(R.id.networkStateLayout);
            // Retry on the full-screen state layout reloads the whole list.
            mStateLayout.setOnRetryListener(view1 -> mThisViewModel.refresh());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The collection tab, type 2, reloads on each resume if its last state carried the
        // not-logged-in error code or equals NO_MORE_DATA, so a list left in either state is
        // fetched again whenever the tab resumes.
        if (mType == 2 && (mStateLayout.getCurrentState() != null && (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(mStateLayout.getCurrentState().getCode()) || NetworkState.NO_MORE_DATA.equals(mStateLayout.getCurrentState())))) {
            mThisViewModel.refresh();
        }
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

    /**
     * Public and static so CommunityArticleShortFocus, which uses the same row layout and model,
     * can share it.
     */
    public static DiffUtil.ItemCallback<ArticleShortModel> diffCallBack = new DiffUtil.ItemCallback<ArticleShortModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull ArticleShortModel oldItem, @NonNull ArticleShortModel newItem) {
            // Rows count as the same item when their content ids match; Objects.equals also
            // handles null ids.
            return Objects.equals(oldItem.getContentId(), newItem.getContentId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ArticleShortModel oldItem, @NonNull ArticleShortModel newItem) {
            // Rows write likes and collects into the model object they were bound with, so a
            // new snapshot's object is bound in place even when its fields are equal.
            return oldItem == newItem;
        }
    };
}
