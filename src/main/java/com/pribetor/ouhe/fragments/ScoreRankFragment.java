/*
 * Shows a paged leaderboard of ScoreRank rows for one of two periods chosen by the TYPE argument.
 * onCreate checks the argument, builds a paged repository and view model, and connects the paged
 * list and the network state to the adapter. onViewCreated attaches the adapter, connects
 * pull-to-refresh to the view model, and switches between the empty and content views from the
 * refresh state. Tapping a row opens that user's articles.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CommunityUserArticlesActivity;
import com.pribetor.ouhe.adapter.BindingPagedAdapter;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.request.NoteLeaderBoardRequest;
import com.pribetor.ouhe.bean.ScoreRank;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.repository.PagedPositionRepository;
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * A simple {@link Fragment} subclass.
 */
public class ScoreRankFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * The only two TYPE values onCreate accepts; anything else throws.
     */
    public static final int SEVEN = 1;
    public static final int THIRTY = 2;
    public static final String TYPE_KEY = "TYPE";

    private LoadingLayout mLoading;
    private BindingPagedAdapter<ScoreRank> mAdapter;
    private PagedPositionViewModel<ScoreRank> mViewModel;

    /**
     * Rows count as the same item when their user ids match and as unchanged when equals() holds,
     * so a user whose rank data changes is updated in place, not re-inserted.
     */
    private static DiffUtil.ItemCallback<ScoreRank> diffCallBack = new DiffUtil.ItemCallback<ScoreRank>() {
        @Override
        public boolean areItemsTheSame(ScoreRank oldItem, ScoreRank newItem) {
            return oldItem.getUserId().equals(newItem.getUserId());
        }

        @Override
        public boolean areContentsTheSame(ScoreRank oldItem, ScoreRank newItem) {
            return oldItem.equals(newItem);
        }
    };

    public ScoreRankFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing argument reads as -1 and throws IllegalArgumentException, so the fragment must
        // be created with TYPE_KEY set to SEVEN or THIRTY.
        int type = getArguments().getInt(TYPE_KEY, -1);
        if (type != SEVEN && type != THIRTY) {
            throw new IllegalArgumentException();
        }

        // THIRTY loads pages of 100 rows and SEVEN pages of 50.
        int pageSize = type == THIRTY ? 100 : 50;

        NoteLeaderBoardRequest request = new NoteLeaderBoardRequest(type, 0, 0);
        PagedPositionRepository<ScoreRank> repository = new PagedPositionRepository<>(Backend.Api.noteLeaderBoard,
                request, new PagedList.Config.Builder().setPageSize(pageSize));

        // The view model is scoped to this fragment, and its repository is replaced on each
        // onCreate.
        mViewModel = ViewModelProviders.of(this).get(PagedPositionViewModel.class);
        mViewModel.setRepository(repository);

        mAdapter = new BindingPagedAdapter<>(R.layout.score_rank_item, mViewModel.getRetryCallback(), this, diffCallBack);

        // These observers use the fragment's lifecycle, not the view's, because they are
        // registered in onCreate before any view exists and the adapter outlives the view.
        mViewModel.getPagedList().observe(this, mAdapter::submitList);
        mViewModel.getNetworkState().observe(this, mAdapter::setNetworkState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score_rank, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoading = view.findViewById(R.id.loading);
        mLoading.showContent();

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // The root view is cast directly, so the layout's root element must implement
        // RefreshLayout.
        RefreshLayout refreshLayout = (RefreshLayout) view;
        refreshLayout.setOnRefreshListener(refresher -> mViewModel.refresh());
        // A refresh ending in NO_MORE_DATA shows the empty view. Any state other than LOADING,
        // errors included, stops the refresh spinner.
        mViewModel.getRefreshState().observe(getViewLifecycleOwner(), networkState -> {
            if (networkState == NetworkState.NO_MORE_DATA) {
                mLoading.showEmpty();
            } else {
                mLoading.showContent();
            }
            if (networkState != NetworkState.LOADING) {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps to the adapter's item, and its user id selects whose articles to open.
        ScoreRank rank = mAdapter.get(position);

        CommunityUserArticlesActivity.actionStart(getContext(), rank.getUserId());
    }
}
