/*
 * Loads a list of user rows from MyFocusListApi, 20 at a time, and shows them in a RecyclerView
 * under a SwipeToLoadLayout. onCreate wires the back button and the pull callbacks, then calls
 * fetchData(true). fetchData sends the request at the current time cursor, and its success
 * callback rebuilds or extends dataList (userId order) and dataMap (userId to row) before creating
 * or updating the adapter. Pull-to-refresh resets the cursor to 0, and load-more sets it from the
 * last row's time. The two collections are static and shared by every instance of this activity.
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
import com.pribetor.ouhe.apis.myFocus.MyFocusListApi;
import com.pribetor.ouhe.apis.myFocus.MyFocusListApiRequest;
import com.pribetor.ouhe.models.CommunityUserFocusAdapter;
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

public class CommunityUserFocusActivity extends AppCompatActivity {

    private ImageView backView;
    private TextView pageNameView;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;


    private CommunityUserFocusAdapter communityUserFocusAdapter;

    private Context context;

    private LinearLayout noDataLayout;

    private LinearLayout dataContentLayout;

    /**
     * Cursor for the next request; a request sent with 0 is treated by fetchData as a reload from
     * the first page.
     */
    private long time = 0;


    /**
     * Display order of userIds; every entry has a row in dataMap. Static, so it keeps its contents
     * between instances until a successful reload replaces it.
     */
    private static List<String> dataList = new ArrayList<>();

    /**
     * Newest row per userId, looked up by the adapter through dataList.
     */
    private static Map<String, JSONObject> dataMap = new HashMap<>();

    /**
     * True after a response shorter than 20 rows; load-more then stops without a request.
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

        pageNameView = findViewById(R.id.page_name);
        pageNameView.setText("我的关注");



        this.context = this;


        // 请求接口
        time = 0;
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        // Both layouts are looked up before any request so the success callback can switch between
        // them.
        noDataLayout = findViewById(R.id.no_data_layout);
        dataContentLayout = findViewById(R.id.data_content);
        SwipeToLoadLayoutUtil.setup(swipeToLoadLayout, new SwipeToLoadCallback() {
            @Override
            public void refreshCallback() {
                // Refresh resets the cursor. New collections replace the old ones only once a
                // successful response arrives, so a failed refresh keeps the loaded rows.
                time = 0;
                fetchData(false);

            }

            @Override
            public void loadMoreCallback() {
                // Only the spinner is stopped and a toast shown; a later full page of 20 clears
                // the flag.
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
                        // Example: if the last listed userId's row has time 800, the next page is
                        // requested from 800; an empty list leaves time at 0, which reloads
                        // instead.
                        time = dataMap.get(dataList.get(dataList.size() - 1)).getLongValue("time");
                    }
                    fetchData(false);

                }


            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // The list gets a layout manager before data arrives; initHandicapReminder replaces it
        // when the adapter is created.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The first load passes true, so its success rebuilds the collections and creates the
        // adapter.
        this.fetchData(true);
    }


    /**
     * Requests 20 rows at the current cursor; results and errors are handled only in the callbacks
     * below.
     */
    private void fetchData(boolean initFlag) {
        MyFocusListApiRequest request = new MyFocusListApiRequest(time, 20);
        // Read when the request is sent, not when it returns, so a cursor change during the call
        // does not alter how this response is merged.
        final boolean fromStart = time == 0;
        MyFocusListApi.request(request, new ApiCallback<JSONArray>() {
            @Override
            public void successCallback(JSONArray result) {
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
                // Compared with the requested page size; any shorter page, including an empty one,
                // ends load-more.
                if(result.size() < 20) {
                    noMoreContent = true;
                } else {
                    noMoreContent = false;
                }
                // The initial load and a refresh replace the collections only once data has arrived.
                if(initFlag || fromStart) {
                    dataList = new ArrayList<>();
                    dataMap = new HashMap<>();
                }
                // 把数据放进去
                for(int i = 0; i < result.size(); i++) {
                    JSONObject item = result.getJSONObject(i);
                    String userId = item.getString("userId");
                    // Blank userIds are dropped. A repeated userId keeps its first position in
                    // dataList and only its row in dataMap is updated.
                    if(StringUtils.isNotBlank(userId)) {
                        if(!dataMap.containsKey(userId)) {
                            dataList.add(userId);
                        }
                        dataMap.put(userId, item);
                    }
                }
                // Visibility follows the merged list, so an empty extra page keeps the existing
                // rows on screen.
                if(dataList.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    dataContentLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    dataContentLayout.setVisibility(View.VISIBLE);

                }
                // The adapter is created on the first load, or on the first success after failed
                // loads left it null.
                if(initFlag || communityUserFocusAdapter == null) {
                    // 设置adapter
                    initHandicapReminder();

                } else {
                    // A reload installs new collection instances, so the adapter must receive them
                    // before being notified.
                    communityUserFocusAdapter.setItemModels(dataMap, dataList);
                    // 通知数据更新
                    communityUserFocusAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                // Nothing in the collections changes on failure; spinners stop and the message is
                // shown.
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
                if(context != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Adds a vertical divider, installs a fresh layout manager and sets a new adapter over the
     * current dataMap and dataList.
     */
    private void initHandicapReminder() {
        // 分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        communityUserFocusAdapter = new CommunityUserFocusAdapter(dataMap, dataList, this);
        recyclerView.setAdapter(communityUserFocusAdapter);

    }

}
