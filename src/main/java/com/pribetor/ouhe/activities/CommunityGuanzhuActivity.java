/*
 * Lets the user pick up to five followed users to mention and returns the picks to the caller. The
 * caller may pass already-chosen user ids in the string array extra atConfig. Those rows are drawn
 * greyed out, can't be toggled, and still count toward the limit. The default list pages through
 * the user's followings through a PagedKeyViewModel. The search button queries followingSearch and
 * switches the RecyclerView to a plain adapter, and clearing the box or refreshing with it empty
 * switches back. Both adapters draw rows through showUser, which keeps selections in shared sets,
 * so picks survive switching lists. Confirm returns the picked items under atConfig with
 * RESULT_OK.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.adapter.BindingAdapters;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.FollowingSearchApiRequest;
import com.pribetor.ouhe.api.request.MyFocusListApiRequest;
import com.pribetor.ouhe.bean.MyFocusOrFansItem;
import com.pribetor.ouhe.databinding.CommunityReplyGuanzhuItemBinding;
import com.pribetor.ouhe.presenter.MyFocusOrFansPresenter;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.repository.PagedKeyRepository;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.pribetor.ouhe.viewmodel.PagedKeyViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class CommunityGuanzhuActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;
    private NetworkStateLayout networkStateLayout;
    private PagedKeyViewModel<Long, MyFocusOrFansItem> mViewModel;
    private AbstractBindingPagedAdapter<MyFocusOrFansItem, CommunityReplyGuanzhuItemBinding> mAdapter;
    private BaseRecyclerAdapter<MyFocusOrFansItem> followingSearchAdapter;
    /**
     * Picked items in tap order, kept in step with selectItemSet; this is the list returned on
     * confirm.
     */
    private List<MyFocusOrFansItem> selectItem = new ArrayList<>();
    /**
     * Ids preselected by the caller; their rows are disabled and they only count toward the limit
     * of five.
     */
    private Set<String> selectAllSet = new HashSet<>();
    /**
     * Ids picked on this screen; these drive the checked icon and the limit check.
     */
    private Set<String> selectItemSet = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_reply_guanzhu);
        baseTitleImmersive();
        NewStatusBarUtil.darkMode(this, false);
        Bundle bundle = getIntent().getExtras();
        // getExtras() is dereferenced directly, so the screen must be launched with an extras
        // bundle, even if atConfig is absent.
        if (bundle.containsKey("atConfig")) {
            String[] atConfig = bundle.getStringArray("atConfig");
            if (atConfig != null) {
                for (int i = 0; i < atConfig.length; i++) {
                    selectAllSet.add(atConfig[i]);
                }
            }
        }

        mRefreshLayout = findViewById(R.id.swipeToLoadLayout);
        recyclerView = findViewById(R.id.swipe_target);
        networkStateLayout = findViewById(R.id.networkStateLayout);
        mViewModel = ViewModelProviders.of(this).get(PagedKeyViewModel.class);

        MyFocusListApiRequest otherFocusListApiRequest = new MyFocusListApiRequest(UserService.getUserInstance().getUserId(), 0);
        PagedKeyRepository<Long, MyFocusOrFansItem> repository = new PagedKeyRepository<>(Community.Api.otherFollowingList, otherFocusListApiRequest);
        mViewModel.setRepository(repository);

        mAdapter = new AbstractBindingPagedAdapter<MyFocusOrFansItem, CommunityReplyGuanzhuItemBinding>(R.layout.community_reply_guanzhu_item, mViewModel.getRetryCallback(), MyFocusOrFansPresenter.DIFF) {
            @Override
            public void bindOtherVariable(CommunityReplyGuanzhuItemBinding binding, MyFocusOrFansItem item, int position) {
                // Paged rows are drawn only through showUser, so they share selection drawing and
                // click handling with the search rows.
                View view = binding.getRoot();
                showUser(view, item);
            }
        };


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mViewModel.getNetworkState().observe(this, mAdapter::setNetworkState);
        mViewModel.getPagedList().observe(this, mAdapter::submitList);

        //设置空布局和请求错误的回调方法
        networkStateLayout.setOnRetryListener(view -> mViewModel.refresh());
        // While loading, the state layout is left alone once the adapter has items, so a reload
        // keeps the current rows visible. With zero items, the LOADING state is shown.
        mViewModel.getRefreshState().observe(this, s -> {
            if (NetworkState.LOADING.equals(s) && mAdapter.getItemCount() != 0) {
                return;
            }
            networkStateLayout.setState(s);
        });


        EditText mSearchBarEt = findViewById(R.id.community_search);
        // Refresh reloads the paged list only when the search box is blank. With text in the box,
        // the search results stay and the gesture simply ends.
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            String content = mSearchBarEt.getText().toString();
            if (StringUtils.isBlank(content)) {
                // Reattaching mAdapter restores the followings list in case search results were on
                // screen.
                recyclerView.setAdapter(mAdapter);
                mViewModel.refresh();
            }
            mRefreshLayout.finishRefresh();
        });

        LinearLayout searchBtn = findViewById(R.id.community_search_img);
        searchBtn.setOnClickListener((view) -> {
            String searchContent = mSearchBarEt.getText().toString();
            // A blank query is rejected before any request, so fetchSearchData always receives
            // non-blank text.
            if (StringUtils.isBlank(searchContent)) {
                Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            fetchSearchData(searchContent);
        });

        LinearLayout closeBtn = findViewById(R.id.community_guanbi);
        closeBtn.setOnClickListener((view) -> {
            //清空结果
            mSearchBarEt.setText("");
            recyclerView.setAdapter(mAdapter);
            mViewModel.refresh();
            mRefreshLayout.finishRefresh();

        });

        // Adapter for search results, created once and refilled by each successful search; it is
        // attached only when results arrive.
        followingSearchAdapter = new BaseRecyclerAdapter<MyFocusOrFansItem>(R.layout.community_reply_guanzhu_item) {
            @Override
            protected void onBindViewHolder(BaseViewHolder holder, MyFocusOrFansItem item, int position) {
                View view = holder.itemView;
                showUser(view, item);
            }

        };

        View confirmBtn = findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(view -> {
            Intent intent = new Intent();
            Bundle resultBundle = new Bundle();
            // selectItem is an ArrayList cast to Serializable. Only users picked on this screen
            // are returned, not the preselected ids passed in.
            resultBundle.putSerializable("atConfig", (Serializable) selectItem);
            intent.putExtras(resultBundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Draws one row and sets its click handler. It runs on every bind, so a row's look comes only
     * from the two id sets and never from the recycled view.
     */
    private void showUser(View view, MyFocusOrFansItem item) {
        TextView nick_name = view.findViewById(R.id.nick_name);
        nick_name.setText(item.getNickName());
        ImageView select_img = view.findViewById(R.id.select_img);
        BindingAdapters.bindPortrait(view.findViewById(R.id.user_image), item.getNewPortraitType(), item.getNewPortrait(), 50);
        // Preselected beats picked: an id in selectAllSet always shows the grey icon.
        if (selectAllSet.contains(item.getUserId())) {
            select_img.setImageDrawable(getResources().getDrawable(R.drawable.select_match_grey));
        } else if (selectItemSet.contains(item.getUserId())) {
            select_img.setImageDrawable(getResources().getDrawable(R.drawable.select_match_checked));
        } else {
            select_img.setImageDrawable(getResources().getDrawable(R.drawable.select_match_unchecked));
        }

        view.setOnClickListener(v -> {
            if (selectAllSet.contains(item.getUserId())) {
                return;
            }
            // The limit counts both sets. For example, with 2 preselected and 3 picked, tapping a
            // fourth unpicked user only shows the toast, while tapping a picked user still unpicks
            // it.
            if ((!selectItemSet.contains(item.getUserId())) && (selectItemSet.size() + selectAllSet.size()) >= 5) {
                Toast.makeText(this, "最多选择5个好友！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (selectItemSet.contains(item.getUserId())) {
                select_img.setImageDrawable(getResources().getDrawable(R.drawable.select_match_unchecked));
                selectItemSet.remove(item.getUserId());
                // The id set is updated by id, but selectItem is updated by the item object
                // itself.
                selectItem.remove(item);
            } else {
                select_img.setImageDrawable(getResources().getDrawable(R.drawable.select_match_checked));
                selectItemSet.add(item.getUserId());
                selectItem.add(item);
            }
        });
    }

    /**
     * 根据搜索框的内容获取对应结果
     *
     * @param searchContent 搜索关注用户的关键词
     */
    private void fetchSearchData(String searchContent) {
        // Without a login, the login screen opens without waiting for a result, so the search has
        // to be started again afterwards.
        if (!UserService.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            /**根据搜索词搜索关注或好友*/
            HttpClient.request(Community.Api.followingSearch, new FollowingSearchApiRequest(searchContent),
                    new LifefulApiCallBack<>(new ApiCallback<List<MyFocusOrFansItem>>() {
                        @Override
                        public void successCallback(List<MyFocusOrFansItem> data) {
                            // A null or empty answer shows the no-data state but leaves the
                            // current adapter attached.
                            if (data == null || data.isEmpty()) {
                                networkStateLayout.setState(NetworkState.NO_MORE_DATA);
                            } else {
                                networkStateLayout.setState(NetworkState.SUCCESS);
                                // Results are loaded before the swap, so the RecyclerView shows
                                // them at once; they stay until the box is cleared or refreshed
                                // while empty.
                                followingSearchAdapter.refresh(data);
                                recyclerView.setAdapter(followingSearchAdapter);
                            }
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            // On failure only the server message is shown; the list and the state
                            // layout stay unchanged.
                            Toast.makeText(CommunityGuanzhuActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }, this));
        }
    }
}
