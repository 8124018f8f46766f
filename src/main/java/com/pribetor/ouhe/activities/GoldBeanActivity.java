/*
 * Shows the user's gold bean balance and a paged history of gold bean changes, with a button that
 * opens the pay service screen. onCreate wires the refresh layout, whose pull-to-refresh and
 * load-more gestures both call fetchData, and the list adapter that renders each entry. Every
 * onResume reloads the first page and asks for fresh user info, and updateUserInfoCallBack writes
 * the coin count into the header. fetchData keeps paging state in pageble: a refresh resets it and
 * replaces the list, a load-more appends, and the result decides which finish call the layout gets
 * and whether the empty view shows.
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
import com.pribetor.ouhe.models.GoldBeanDetailListItemModel;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.pribetor.ouhe.utils.Pageble;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.pribetor.ouhe.utils.UserUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.List;

public class GoldBeanActivity extends BaseActivity {

    private RefreshLayout mRefreshLayout;
    /**
     * Paging cursor shared by every fetch; it is reset on refresh and fed each returned page, and
     * its add result decides whether more data remains.
     */
    private Pageble pageble;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<GoldBeanDetailListItemModel> goldDetailListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_bean);
        {
            StatusBarUtil.setWithPage(this);
            baseTitleImmersive();
        }
        {
            findViewById(R.id.gold_bean_btn).setOnClickListener(v->{
                startActivity(new Intent(this, PayServiceActivity.class));
            });
        }
        {
            // Created before the listeners are attached, since both listeners call fetchData,
            // which reads and resets it.
            pageble = new Pageble();
            mRefreshLayout = findViewById(R.id.swipeToLoadLayout);
            mRefreshLayout.setOnRefreshListener(refreshlayout->fetchData(true));
            mRefreshLayout.setOnLoadMoreListener(refreshlayout->fetchData(false));
        }
        {
            goldDetailListAdapter = new BaseRecyclerAdapter<GoldBeanDetailListItemModel>(R.layout.gold_bean_details_item) {
                @Override
                protected void onBindViewHolder(BaseViewHolder holder, GoldBeanDetailListItemModel item, int position) {
                    TextView time = (TextView)holder.findViewById(R.id.gold_bean_time);
                    TextView event = (TextView)holder.findViewById(R.id.gold_bean_event);
                    TextView money = (TextView)holder.findViewById(R.id.gold_bean_money);
                    event.setText(item.getEvent());
                    // Positive amounts get a leading plus and the gold color, while zero and
                    // negative amounts print as they are in the light color, so 50 shows "+50",
                    // -20 shows "-20" and 0 shows "0".
                    if(item.getGold()>0) {
                        money.setText("+" + item.getGold());
                        money.setTextColor(getResources().getColor(R.color.colorGoldText));
                    } else {
                        money.setText("" + item.getGold());
                        money.setTextColor(getResources().getColor(R.color.colorTextLight));
                    }
                    // The item time goes to Date(long), so it is read as milliseconds since the
                    // epoch.
                    time.setText(DateTimeUtil.parseDateToString(new Date(item.getTime())));
                }
            };
            recyclerView = findViewById(R.id.swipe_target);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(goldDetailListAdapter);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means coming back from the pay or login screen shows the
        // history again from page one.
        fetchData(true);
        final User user = UserService.getUserInstance();
        if (user!=null) {
            UserUtil.updateUserInfo(user, GoldBeanActivity.this);
        }
    }
    @Override
    public void updateUserInfoCallBack() {
        final User u = UserService.getUserInstance();
        ((TextView)findViewById(R.id.gold_bean_number)).setText(u.getGoldCoin()+"");

    }

    /**
     * initFlag true means refresh: the cursor is reset before the request is built, so page and
     * size come from the first page; false requests whatever page pageble is at now, for
     * appending.
     */
    private void fetchData(final boolean initFlag) {
        if(initFlag) {
            pageble.reset();
        }

        HttpClient.request(Backend.Api.goldDetailList,
                new GoldBeanDetailListApiRequest(pageble.getPage(), pageble.getSize()),
                new LifefulApiCallBack(new ApiCallback<List<GoldBeanDetailListItemModel>>() {
                    @Override
                    public void successCallback(List<GoldBeanDetailListItemModel> results) {
                        // An empty or null first page switches to the no-data view and tells the
                        // layout nothing more can load.
                        if(initFlag && (results==null || results.isEmpty())) {
                            mRefreshLayout.finishRefreshWithNoMoreData();
                            findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
                            findViewById(R.id.swipe_target).setVisibility(View.GONE);
                        } else if(initFlag) {
                            findViewById(R.id.no_data_layout).setVisibility(View.GONE);
                            findViewById(R.id.swipe_target).setVisibility(View.VISIBLE);
                            // The page replaces the list only when pageble accepts it; otherwise
                            // the refresh ends with no more data and the adapter keeps its old
                            // rows.
                            if(pageble.add(results)) {
                                goldDetailListAdapter.refresh(results);
                                mRefreshLayout.finishRefresh();
                            } else {
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // Load-more appends only accepted pages, and a rejected page stops
                            // further load-more.
                            if(pageble.add(results)) {
                                goldDetailListAdapter.loadMore(results);
                                mRefreshLayout.finishLoadMore();
                            } else {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }

                        }
                    }

                    @Override
                    public void failedCallback(String code, String message) {
                        if(initFlag) {
                            // A failure that carries the success code is handled like an empty
                            // result, while other codes end the refresh or load-more as failed so
                            // the user can retry.
                            if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                                mRefreshLayout.finishRefreshWithNoMoreData();
                                findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
                                findViewById(R.id.swipe_target).setVisibility(View.GONE);
                            } else {
                                mRefreshLayout.finishRefresh(false);
                            }
                        } else {
                            if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                mRefreshLayout.finishLoadMore(false);
                            }
                        }
                        // Apart from the finish calls above, a not-logged-in code also opens the
                        // login screen.
                        if(AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(code)) {
                            Intent intent = new Intent(GoldBeanActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }, GoldBeanActivity.this));
    }

}
