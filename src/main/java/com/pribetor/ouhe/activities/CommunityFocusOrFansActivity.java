/*
 * Displays a paged list of either the current user's followers (type 0) or the users they follow
 * (type 1), chosen by an int extra that actionStart puts in the launching intent. onCreate picks
 * the request and endpoint, gives a PagedKeyRepository to a PagedKeyViewModel, and connects the
 * view model's paged list, network state and refresh state to the adapter and the pull-to-refresh
 * layout. Each follower row also gets a toggle that sends an updateAtStatus request. On success it
 * flips the item's at-status locally and redraws that row. Any other type value throws during
 * onCreate.
 */
package com.pribetor.ouhe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MyFansListApiRequest;
import com.pribetor.ouhe.api.request.MyFocusListApiRequest;
import com.pribetor.ouhe.api.request.UpdateAtStatusApiRequest;
import com.pribetor.ouhe.bean.MyFocusOrFansItem;
import com.pribetor.ouhe.databinding.FocusOrFansItemBinding;
import com.pribetor.ouhe.presenter.MyFocusOrFansPresenter;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.repository.PagedKeyRepository;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.viewmodel.PagedKeyViewModel;
import com.pribetor.ouhe.views.TitleBar;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CommunityFocusOrFansActivity extends BaseActivity {
    /**
     * Intent extra key for the list type; actionStart writes it and onCreate reads it with a
     * default of -1, so a missing extra is rejected.
     */
    private static final String KEY = "TYPE";
    private PagedKeyViewModel<Long, MyFocusOrFansItem> mViewModel;
    AbstractBindingPagedAdapter<MyFocusOrFansItem, FocusOrFansItemBinding> mAdapter;
    /**
     * 0 means followers and 1 means followed users; it is read once in onCreate and captured by
     * the adapter's bind code.
     */
    int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_focus_or_fans_layout);
        baseTitleImmersive();
        mType = getIntent().getIntExtra(KEY,-1);
        // Only 0 and 1 pass; for example, starting without the extra gives -1 and throws
        // IllegalArgumentException before the view model or adapter is set up.
        if(mType!=0&&mType!=1){
            throw new IllegalArgumentException();
        }
        mViewModel = ViewModelProviders.of(this).get(PagedKeyViewModel.class);
        TitleBar titleBar = findViewById(R.id.titlebar);
        if(mType == 0){
            titleBar.setTitle("我的粉丝");
            MyFansListApiRequest request = new MyFansListApiRequest();
            PagedKeyRepository<Long, MyFocusOrFansItem> repository = new PagedKeyRepository<>(Community.Api.followersList, request);
            mViewModel.setRepository(repository);
        }else{
            titleBar.setTitle("我的关注");
            // The followed list is requested for the logged-in user's id, so UserService must
            // already hold a user instance at this point.
            MyFocusListApiRequest request = new MyFocusListApiRequest(UserService.getUserInstance().getUserId());
            PagedKeyRepository<Long, MyFocusOrFansItem> repository = new PagedKeyRepository<>(Community.Api.otherFollowingList, request);
            mViewModel.setRepository(repository);
        }

        // The adapter gets the view model's retry callback and the presenter's DIFF, and it is fed
        // by the paged-list observer below.
        mAdapter = new AbstractBindingPagedAdapter<MyFocusOrFansItem, FocusOrFansItemBinding>(R.layout.focus_or_fans_item, mViewModel.getRetryCallback(), MyFocusOrFansPresenter.DIFF) {
            @Override
            public void bindOtherVariable(FocusOrFansItemBinding binding, MyFocusOrFansItem item, int position) {
                // Set on every bind so that LiveData used in the row layout follows this
                // activity's lifecycle.
                binding.setLifecycleOwner(CommunityFocusOrFansActivity.this);
                TextView user_at_status = binding.getRoot().findViewById(R.id.user_at_status);
                if(mType == 0){
                    //我的粉丝,需要展示切换@状态的选项
                    user_at_status.setVisibility(View.VISIBLE);
                    user_at_status.setOnClickListener(view -> {
                        // The request sends the opposite of the current status: an item with
                        // atStatus 0 sends 1. The local item changes only after the server
                        // answers.
                        HttpClient.request(Community.Api.updateAtStatus,
                                new UpdateAtStatusApiRequest(item.getUserId(),item.getAtStatus()==0?1:0),
                                new LifefulApiCallBack<>(new ApiCallback<JSONObject>() {
                                    @Override
                                    public void successCallback(JSONObject data) {
                                        // The message is chosen before the flip, so status 0 gives
                                        // the "ban succeeded" text and then becomes 1.
                                        Toast.makeText(CommunityFocusOrFansActivity.this,item.getAtStatus()==0?"禁止成功": "取消禁止成功",Toast.LENGTH_SHORT).show();
                                        item.setAtStatus(item.getAtStatus()==0?1:0);
                                        // Uses the position captured when the row was bound;
                                        // rebinding the row redraws the toggle with the new
                                        // status.
                                        mAdapter.notifyItemChanged(position);
                                    }

                                    @Override
                                    public void failedCallback(String code, String message) {

                                    }
                                }, null)
                        );
                    });
                }else{
                    user_at_status.setVisibility(View.GONE);
                }
                // A recycled binding may still hold the presenter of an earlier item, so that
                // presenter is cleared before this item's presenter replaces it.
                if (binding.getPresenter() != null) binding.getPresenter().clear();
                binding.setPresenter(new MyFocusOrFansPresenter(CommunityFocusOrFansActivity.this, item,mType));
            }
        };

        mViewModel.getNetworkState().observe(this, mAdapter::setNetworkState);

        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mViewModel.getPagedList().observe(this, mAdapter::submitList);
        RefreshLayout mRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh asks the view model to reload. The spinner is stopped by the
        // refresh-state observer below, not here.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.refresh());
        mViewModel.getRefreshState().observe(this, refreshState -> {
            // Any state other than LOADING, whether success or error, ends the refresh animation.
            if (refreshState != NetworkState.LOADING) mRefreshLayout.finishRefresh();
        });
    }

    /**
     * Callers pass 0 for followers or 1 for followed users; any other value makes onCreate throw.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, CommunityFocusOrFansActivity.class);
        intent.putExtra(KEY, type);
        context.startActivity(intent);
    }
}
