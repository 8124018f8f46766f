/*
 * Shows a paged list of the users that a given user follows. The list is loaded from the
 * otherFollowingList endpoint using the userId passed in the fragment arguments. onCreate builds
 * the repository, the fragment-scoped PagedKeyViewModel and the adapter, then wires the view
 * model's paged list and network state into that adapter. onCreateView inflates the layout once
 * and routes the refresh state into a NetworkStateLayout, and initData attaches the adapter to the
 * RecyclerView. Each row gets a MyFocusOrFansPresenter, which receives the activity-scoped
 * CommunityUserViewModel only when that model reports isMyCenter.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.request.MyFocusListApiRequest;
import com.pribetor.ouhe.bean.MyFocusOrFansItem;
import com.pribetor.ouhe.databinding.FocusOrFansItemBinding;
import com.pribetor.ouhe.presenter.MyFocusOrFansPresenter;
import com.pribetor.ouhe.repository.PagedKeyRepository;
import com.pribetor.ouhe.viewmodel.CommunityUserViewModel;
import com.pribetor.ouhe.viewmodel.PagedKeyViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;

public class CommunityUserArticlesFocus extends LazyAndOnceFragment {
    private NetworkStateLayout mNetworkStateLayout;
    private RecyclerView mRecyclerView;
    private AbstractBindingPagedAdapter<MyFocusOrFansItem, FocusOrFansItemBinding> mAdapter;
    private PagedKeyViewModel<Long, MyFocusOrFansItem> mViewModel;
    private CommunityUserViewModel mParentViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the paged data belongs to this screen alone. The model on
        // the next line is fetched from the activity and is shared with the other fragments hosted
        // there.
        mViewModel = ViewModelProviders.of(this).get(PagedKeyViewModel.class);
        mParentViewModel = ViewModelProviders.of(getActivity()).get(CommunityUserViewModel.class);
        Bundle arguments = getArguments();
        String userId = arguments.getString("userId");
        MyFocusListApiRequest request = new MyFocusListApiRequest(userId);
        PagedKeyRepository<Long, MyFocusOrFansItem> pagedKeyRepository = new PagedKeyRepository(
                Community.Api.otherFollowingList,
                request);

        mViewModel.setRepository(pagedKeyRepository);
        mAdapter = new AbstractBindingPagedAdapter<MyFocusOrFansItem, FocusOrFansItemBinding>(R.layout.focus_or_fans_item
                , mViewModel.getRetryCallback(), MyFocusOrFansPresenter.DIFF) {
            @Override
            public void bindOtherVariable(FocusOrFansItemBinding dataBinding, MyFocusOrFansItem item, int position) {
                dataBinding.setLifecycleOwner(CommunityUserArticlesFocus.this);
                // Rows are recycled, so any presenter left over from the previous item is cleared
                // before the new one is set; otherwise the old presenter would stay tied to a row
                // that now shows another user.
                if (dataBinding.getPresenter() != null) {
                    dataBinding.getPresenter().clear();
                }
                // The presenter gets the shared parent model only when isMyCenter is true; in
                // every other case it receives null.
                dataBinding.setPresenter(new MyFocusOrFansPresenter(CommunityUserArticlesFocus.this, item, mParentViewModel.isMyCenter() ? mParentViewModel : null));
            }
        };
        // Registered in onCreate with the fragment as lifecycle owner, so page and state updates
        // reach the adapter even before initData puts it on the RecyclerView.
        mViewModel.getNetworkState().observe(this, mAdapter::setNetworkState);
        mViewModel.getPagedList().observe(this, mAdapter::submitList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in the inherited view field and reused, so inflation and the
        // refresh-state observer happen only on the first pass; without this check another
        // observer would be added each time the view is requested again.
        if (view == null) {
            view = inflater.inflate(R.layout.community_user_articles_focus, container, false);
            mNetworkStateLayout = (NetworkStateLayout) view.findViewById(R.id.networkStateLayout);
            // Retry from the error state reloads the whole list through the view model.
            mNetworkStateLayout.setOnRetryListener(v -> mViewModel.refresh());
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mViewModel.getRefreshState().observe(this, s -> {
                mNetworkStateLayout.setState(s);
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
}
