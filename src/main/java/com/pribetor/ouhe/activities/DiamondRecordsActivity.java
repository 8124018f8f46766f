/*
 * Lists the user's diamond transactions page by page, with pull-to-refresh and load-more, and
 * shows the current diamond balance. onCreate wires the purchase button, both refresh listeners
 * and the adapter. onResume reloads the first page and asks UserUtil to refresh the user, and the
 * balance is then drawn in updateUserInfoCallBack. fetchData shares one Pageble across calls: a
 * refresh resets it, while load-more relies on the state that earlier pages left in it.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.GoldBeanDetailListApiRequest;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.pribetor.ouhe.utils.Pageble;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.pribetor.ouhe.utils.UserUtil;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.List;

public class DiamondRecordsActivity extends BaseActivity {
    /**
     * Binds each record's "event" text, its signed amount scaled down by 100 and its "time"
     * formatted as a date.
     */
    private BaseRecyclerAdapter<JSONObject> goldDetailListAdapter;
    /**
     * Holds the page and size for the next request; it is reset on refresh and advanced through
     * add().
     */
    private Pageble pageble;

    private RefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_diamond_records);
        StatusBarUtil.setWithPage(this);
        baseTitleImmersive();
        findViewById(R.id.gold_bean_btn).setOnClickListener(view -> {

            Intent intent = new Intent(this, PayServiceActivity.class);
            Bundle bundle = new Bundle();
            // Passes payConfigType 8 to PayServiceActivity under the same key the extras bundle
            // uses.
            bundle.putInt("payConfigType", 8);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        pageble = new Pageble();
        mRefreshLayout = findViewById(R.id.swipeToLoadLayout);
        // A pull-down restarts from the first page, and a pull-up fetches the next page with the
        // current paging state.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> fetchData(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> fetchData(false));
        goldDetailListAdapter = new BaseRecyclerAdapter<JSONObject>(R.layout.diamond_details_item) {
            @Override
            protected void onBindViewHolder(BaseViewHolder holder, JSONObject data, int position) {
                TextView timeTextView = (TextView) holder.findViewById(R.id.gold_bean_time);
                TextView eventTextView = (TextView) holder.findViewById(R.id.gold_bean_event);
                TextView golbBeanTextView = (TextView) holder.findViewById(R.id.gold_bean_money);
                eventTextView.setText(data.getString("event"));
                // Amounts are stored in hundredths
                if (data.getLongValue("diamond") > 0) {
                    // Long division truncates, so a "diamond" value of 1250 shows "+12".
                    golbBeanTextView.setText("+" + data.getLongValue("diamond") / 100);
                    golbBeanTextView.setTextColor(getResources().getColor(R.color.colorDiamondText));
                } else {
                    // A "diamond" value of -1250 shows "-12". Zero and small negatives such as -50
                    // land here and show "0" in the light color.
                    golbBeanTextView.setText("" + data.getLongValue("diamond") / 100);
                    golbBeanTextView.setTextColor(getResources().getColor(R.color.colorTextLight));
                }
                timeTextView.setText(DateTimeUtil.parseDateToString(new Date(data.getLongValue("time"))));
            }
        };
        recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(goldDetailListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume reloads from the first page, so the list restarts each time the screen
        // returns.
        fetchData(true);
        User user = UserService.getUserInstance();
        if (user != null) {
            // The update is only requested for a signed-in user; its result arrives in
            // updateUserInfoCallBack.
            UserUtil.updateUserInfo(user, this);
        }
    }

    @Override
    public void updateUserInfoCallBack() {
        // Shows getDiamond unscaled, unlike the list rows, which divide by 100.
        User user = UserService.getUserInstance();
        ((TextView) findViewById(R.id.gold_bean_number)).setText(user.getDiamond() + "");
    }

    private void fetchData(boolean initFlag) {
        // The reset must happen before the request is built, so that getPage and getSize describe
        // the first page.
        if (initFlag) {
            pageble.reset();
        }
        HttpClient.request(Backend.Api.diamondDetailList, new GoldBeanDetailListApiRequest(pageble.getPage(), pageble.getSize()),
                new LifefulApiCallBack<>(new ApiCallback<List<JSONObject>>() {

                    @Override
                    public void successCallback(List<JSONObject> data) {
                        // An empty first page stops further loading and swaps the list for the
                        // empty-state layout.
                        if (initFlag && (data == null || data.isEmpty())) {
                            mRefreshLayout.finishRefreshWithNoMoreData();
                            findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
                            findViewById(R.id.swipe_target).setVisibility(View.GONE);
                        } else if (initFlag) {
                            findViewById(R.id.no_data_layout).setVisibility(View.GONE);
                            findViewById(R.id.swipe_target).setVisibility(View.VISIBLE);
                            // The adapter is replaced only when pageble.add returns true;
                            // otherwise the refresh ends in the no-more-data state without
                            // touching the list.
                            if (pageble.add(data)) {
                                goldDetailListAdapter.refresh(data);
                                mRefreshLayout.finishRefresh();
                            } else {
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A load-more page is appended only when pageble.add returns true;
                            // otherwise loading stops with no more data.
                            if (pageble.add(data)) {
                                goldDetailListAdapter.loadMore(data);
                                mRefreshLayout.finishLoadMore();
                            } else {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    }

                    @Override
                    public void failedCallback(String errorCode, String description) {
                        if (initFlag) {
                            // A failure carrying the API success code is treated as "no records":
                            // the empty-state layout on refresh and no-more-data on load-more.
                            // Other codes end the refresh or load as failed.
                            if (AlphaBallConstants.API_SUCCESS_CODE.equals(errorCode)) {
                                mRefreshLayout.finishRefreshWithNoMoreData();
                                findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
                                findViewById(R.id.swipe_target).setVisibility(View.GONE);
                            } else {
                                mRefreshLayout.finishRefresh(false);
                            }
                        } else {
                            if (AlphaBallConstants.API_SUCCESS_CODE.equals(errorCode)) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                mRefreshLayout.finishLoadMore(false);
                            }
                        }
                        // Checked after the refresh state is finished. The not-logged-in code also
                        // opens LoginActivity in both modes.
                        if (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                            Intent intent = new Intent(DiamondRecordsActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }, this));
    }
}
