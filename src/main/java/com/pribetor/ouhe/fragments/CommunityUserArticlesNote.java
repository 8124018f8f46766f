/*
 * Lists the notes written by a user, loaded with position-based paging from noteUserList using the
 * userId in the fragment arguments, and opens a note's detail screen when a row is tapped.
 * onCreate builds the repository, the fragment-scoped PagedPositionViewModel and a generic
 * BindingPagedAdapter, then feeds the paged list and network state into the adapter. onCreateView
 * inflates the layout once and maps the refresh state onto the NetworkStateLayout, and initData
 * attaches the adapter. The public refresh method lets code holding this fragment reload the list.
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
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.NoteDetailActivity;
import com.pribetor.ouhe.adapter.BindingPagedAdapter;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.request.NoteUserListApiRequest;
import com.pribetor.ouhe.models.NoteShortModel;
import com.pribetor.ouhe.repository.PagedPositionRepository;
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.apache.commons.lang3.StringUtils;

public class CommunityUserArticlesNote extends LazyAndOnceFragment implements AdapterView.OnItemClickListener {
    /**
     * Public so other code can reuse it. Notes are matched by note id and redrawn only when equals
     * reports a difference.
     */
    public static final DiffUtil.ItemCallback<NoteShortModel> DIFF = new DiffUtil.ItemCallback<NoteShortModel>() {
        @Override
        public boolean areItemsTheSame(NoteShortModel noteShortModel, NoteShortModel t1) {
            return noteShortModel.getNoteId().equals(t1.getNoteId());
        }

        @Override
        public boolean areContentsTheSame(NoteShortModel noteShortModel, NoteShortModel t1) {
            return noteShortModel.equals(t1);
        }
    };
    private NetworkStateLayout mNetworkStateLayout;
    private PagedPositionViewModel<NoteShortModel> mViewModel;
    private RecyclerView mRecyclerView;
    private BindingPagedAdapter<NoteShortModel> mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getArguments().getString("userId");
        // A missing or blank userId throws at creation, because the list request is built from it.
        if (StringUtils.isBlank(userId)) {
            throw new IllegalArgumentException();
        }
        PagedPositionRepository<NoteShortModel> pagedRepository = new PagedPositionRepository<>(Backend.Api.noteUserList, new NoteUserListApiRequest(userId));
        mViewModel = ViewModelProviders.of(this).get(PagedPositionViewModel.class);
        mViewModel.setRepository(pagedRepository);
        // The fragment is passed to the adapter as the item click listener that onItemClick
        // implements.
        mAdapter = new BindingPagedAdapter<>(R.layout.community_user_center_note_item, mViewModel.getRetryCallback(), this, DIFF);
        mViewModel.getPagedList().observe(this, mAdapter::submitList);
        mViewModel.getNetworkState().observe(this, mAdapter::setNetworkState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused, so the refresh-state observer below is registered
        // only on the first pass.
        if (view == null) {
            view = inflater.inflate(R.layout.common_refresh_recycler_view_layout, container, false);
            mNetworkStateLayout = (NetworkStateLayout) view.findViewById(R.id.networkStateLayout);
            mNetworkStateLayout.setOnRetryListener(v -> mViewModel.refresh());
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
            // Pull-to-refresh is turned off; reloads come from the retry button or from refresh.
            refreshLayout.setEnableRefresh(false);
            mViewModel.getRefreshState().observe(this, status -> {
                mNetworkStateLayout.setState(status);
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.init();
    }

    @Override
    protected void initData() {
        mRecyclerView.setAdapter(mAdapter);
    }

    public void refresh() {
        mViewModel.refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), NoteDetailActivity.class);
        Bundle bundle = new Bundle();
        // The tapped note's id is passed in a Bundle under note_id_para_key.
        bundle.putLong("note_id_para_key", mAdapter.get(position).getNoteId());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
