/*
 * Shows a paged list of one user's plans, with the user id taken from the "userId" argument, and
 * opens a note's detail screen when a row is tapped. onCreate builds the repository, view model
 * and adapter, and feeds the paged list and the network state into the adapter. onCreateView
 * inflates the layout once and connects the retry button and the refresh state to the full-page
 * state view. initData attaches the adapter to the list. The view model is scoped to this
 * fragment, so its loaded pages belong to the fragment rather than to any one view.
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
import com.pribetor.ouhe.models.PlanModel;
import com.pribetor.ouhe.repository.PagedPositionRepository;
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.apache.commons.lang3.StringUtils;

public class CommunityUserPlan extends LazyAndOnceFragment implements AdapterView.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private PagedPositionViewModel<PlanModel> mViewModel;
    private NetworkStateLayout mNetworkStateLayout;
    private BindingPagedAdapter<PlanModel> mAdapter;
    /**
     * Two rows are the same item when their note ids match. The ids are compared with equals, not
     * with ==.
     */
    public static final DiffUtil.ItemCallback<PlanModel> DIFF = new DiffUtil.ItemCallback<PlanModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull PlanModel oldModal, @NonNull PlanModel newModal) {
            return oldModal.getNoteId().equals(newModal.getNoteId());
        }


        @Override
        public boolean areContentsTheSame(@NonNull PlanModel oldModal, @NonNull PlanModel newModal) {
            // Contents count as equal only when the models are equal, so a row whose data
            // changed is rebound.
            return oldModal.equals(newModal);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getArguments().getString("userId");
        // StringUtils.isBlank rejects null, empty and whitespace-only ids, so a fragment created
        // without a usable user id fails here instead of building a request for no user.
        if(StringUtils.isBlank(userId)) throw new IllegalArgumentException();
        PagedPositionRepository<PlanModel> repository = new PagedPositionRepository<>(Backend.Api.noteUserList, new NoteUserListApiRequest(userId));
        mViewModel = ViewModelProviders.of(this).get(PagedPositionViewModel.class);
        mViewModel.setRepository(repository);
        mAdapter = new BindingPagedAdapter<PlanModel>(R.layout.community_user_center_plan_item, mViewModel.getRetryCallback(), this, DIFF);
        // Each new paged list and each network-state change is pushed into the adapter while the
        // fragment's lifecycle is active.
        mViewModel.getPagedList().observe(this, mAdapter::submitList);
        mViewModel.getNetworkState().observe(this, mAdapter::setNetworkState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in the inherited view field and reused, so the listeners and
        // the refresh-state observer below are set up only on the first call.
        if (view == null) {
            view = inflater.inflate(R.layout.common_refresh_recycler_view_layout, container, false);
            mNetworkStateLayout = view.findViewById(R.id.networkStateLayout);
            mNetworkStateLayout.setOnRetryListener(view -> {
                mViewModel.refresh();
            });
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
            // Pull-to-refresh is turned off, so reloading happens only through the retry button or
            // refresh().
            refreshLayout.setEnableRefresh(false);
            // The refresh state drives the full-page state layout, while the per-page network
            // state goes to the adapter (see onCreate).
            mViewModel.getRefreshState().observe(this, networkState -> mNetworkStateLayout.setState(networkState));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    protected void initData() {
        // Until this runs, the list has no adapter and shows no rows.
        mRecyclerView.setAdapter(mAdapter);
    }

    public void refresh() {
        mViewModel.refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), NoteDetailActivity.class);
        Bundle bundle = new Bundle();
        // position indexes the adapter's current list, and the tapped row's note id is the only
        // value handed to the detail screen.
        bundle.putLong("note_id_para_key", mAdapter.get(position).getNoteId());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
