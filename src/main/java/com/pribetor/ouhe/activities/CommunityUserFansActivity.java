/*
 * Loads a list of user rows from MyFansListApi in pages of 20 and shows them in a RecyclerView
 * inside a SwipeToLoadLayout. onCreate wires the back button and the refresh and load-more
 * callbacks, then calls fetchData(true). Every request goes through fetchData, whose success
 * callback merges rows into dataList (userIds in display order) and dataMap (userId to row), then
 * builds or refreshes the adapter. The time field is the paging cursor, and load-more sets it from
 * the last row's time. Both collections are static, so all instances of this activity share them
 * and they outlive any one instance.
 */
package com.pribetor.ouhe.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.myFans.MyFansListApi;
import com.pribetor.ouhe.apis.myFans.MyFansListApiRequest;
import com.pribetor.ouhe.models.CommunityUserFansAdapter;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.pribetor.ouhe.utils.SwipeToLoadCallback;
import com.pribetor.ouhe.utils.SwipeToLoadLayoutUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CommunityUserFansActivity extends AppCompatActivity {

    private ImageView backView;
    private TextView pageNameView;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;


    private CommunityUserFansAdapter communityUserFansAdapter;

    private Context context;

    private LinearLayout noDataLayout;

    private LinearLayout dataContentLayout;

    /**
     * Paging cursor sent with each request; 0 asks for the first page, and fetchData treats a
     * request sent at 0 as a reload that replaces the collections.
     */
    private long time = 0;


    /**
     * userIds in display order, each one a key of dataMap; because it is static, a new instance
     * starts with what the previous one left until its first successful load replaces it.
     */
    private static List<String> dataList = new ArrayList<>();

    /**
     * Latest row object per userId; the adapter looks rows up through the keys in dataList.
     */
    private static Map<String, JSONObject> dataMap = new HashMap<>();

    /**
     * Set by every successful response: true when fewer than 20 rows came back, which makes
     * load-more stop without sending a request.
     */
    private boolean noMoreContent = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);

        setContentView(R.layout.community_user_focus);
        backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noDataLayout = findViewById(R.id.no_data_layout);
        dataContentLayout = findViewById(R.id.data_content);
        pageNameView = findViewById(R.id.page_name);
        pageNameView.setText("我的粉丝");


        this.context = this;



        // 请求接口
        time = 0;
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        SwipeToLoadLayoutUtil.setup(swipeToLoadLayout, new SwipeToLoadCallback() {
            @Override
            public void refreshCallback() {
                // Refresh starts over from time 0. The collections are replaced only when the
                // request succeeds, and the success callback passes the new ones to the adapter.
                time = 0;
                fetchData(false);

            }

            @Override
            public void loadMoreCallback() {
                // While the flag is set, only the spinner is stopped and a toast shown; the flag
                // changes only when a later response (such as a refresh) brings a full page of 20.
                if(noMoreContent) {
                    // 没有更多数据了
                    swipeToLoadLayout.setLoadingMore(false);
                    // 提示
                    if(context != null) {
                        Toast.makeText(context, "已经全部展示", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // 滚动向下加载条目
                    time = 0;
                    if(dataList != null && dataList.size() > 0) {
                        // The cursor becomes the time of the last listed row, e.g. a last row with
                        // time 500 makes the next request ask from 500; with an empty list time
                        // stays 0 and the load acts as a reload.
                        time = (dataMap.get(dataList.get(dataList.size() - 1))).getLongValue("time");
                    }
                    fetchData(false);

                }


            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // A layout manager is set before any data arrives; initHandicapReminder installs a fresh
        // one when it creates the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // initFlag true makes the success callback rebuild the collections and create the adapter.
        this.fetchData(true);
    }


    /**
     * Sends one request for 20 rows at the current cursor; all list and view updates happen in the
     * callbacks. initFlag is true only for the call from onCreate.
     */
    private void fetchData(boolean initFlag) {
        MyFansListApiRequest request = new MyFansListApiRequest(time, 20);
        // Captured before the asynchronous call, so the callback judges by the cursor this request
        // was sent with even if time changes meanwhile.
        final boolean clearFlag = initFlag || time == 0;
        MyFansListApi.request(request, new ApiCallback<JSONArray>() {
            @Override
            public void successCallback(JSONArray result) {
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
                // 20 matches the page size in the request; a short page, an empty one included,
                // marks the end of the list.
                if(result.size() < 20) {
                    noMoreContent = true;
                } else {
                    noMoreContent = false;
                }
                // The initial load and a refresh clear the data only on success, so a failed
                // request leaves the static data as it was.
                if(clearFlag) {
                    dataList = new ArrayList<>();
                    dataMap = new HashMap<>();
                }
                // 把数据放进去
                for(int i = 0; i < result.size(); i++) {
                    JSONObject item = result.getJSONObject(i);
                    String userId = item.getString("userId");
                    // Rows with a blank userId are skipped. A userId already present keeps its
                    // place in dataList while its dataMap entry is replaced by the newer row.
                    if(StringUtils.isNotBlank(userId)) {
                        if(!dataMap.containsKey(userId)) {
                            dataList.add(userId);
                        }
                        dataMap.put(userId, item);
                    }
                }

                // The empty view depends on the merged list, not this page, so an empty later page
                // leaves the loaded rows visible.
                if(dataList.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    dataContentLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    dataContentLayout.setVisibility(View.VISIBLE);

                }
                // The adapter is built on the first load, or on a later success if earlier loads
                // failed and it was never created.
                if(initFlag || communityUserFansAdapter == null) {
                    // 设置adapter
                    initHandicapReminder();

                } else {
                    // The adapter is handed the current collections because a reload swaps in new
                    // instances instead of clearing the ones it holds.
                    communityUserFansAdapter.setItemModels(dataMap, dataList);
                    // 通知数据更新
                    communityUserFansAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                // The collections are left unchanged; the spinners are stopped and the server
                // message shown.
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
                if(context != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Attaches a vertical divider, a fresh layout manager and a new adapter over the current
     * dataMap and dataList; addItemDecoration adds to any dividers already attached.
     */
    private void initHandicapReminder() {
        // 分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        communityUserFansAdapter = new CommunityUserFansAdapter(dataMap, dataList, this);
        recyclerView.setAdapter(communityUserFansAdapter);

    }

}
