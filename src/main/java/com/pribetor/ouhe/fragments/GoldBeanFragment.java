/*
 * Shows the signed-in user's gold coin balance, a button that opens PayServiceActivity, and a
 * paged list of gold bean detail records loaded from Backend.Api.goldDetailList. onCreateView
 * builds the views and the adapter, then calls fetchData(true) for the first page. After that, the
 * refresh layout's pull-down calls fetchData(true) again and its load-more calls fetchData(false).
 * fetchData and its callbacks share currentPage, pageble and the adapter. A first-page load resets
 * both counters and replaces the list, a load-more appends to it, and every success or failure
 * branch ends the refresh layout's matching loading state.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.PayServiceActivity;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.List;

public class GoldBeanFragment extends BaseFragment {

    private BaseRecyclerAdapter<GoldBeanDetailListItemModel> goldDetailListAdapter;
    private RecyclerView recyclerView;

    /**
     * Zero-based index of the next page to request. It moves forward only after pageble accepts a
     * page, so a failed or rejected load asks for the same page again on the next attempt.
     */
    private int currentPage = 0;
    /**
     * Number of records requested per page, sent with currentPage in each
     * GoldBeanDetailListApiRequest.
     */
    private int pageSize = 40;

    private Pageble pageble;

    private RefreshLayout mRefreshLayout;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gold_bean, container, false);
        User user = UserService.getUserInstance();

        TextView goldBeanNumber = view.findViewById(R.id.gold_bean_number);
        // The balance is read once, when the view is built, so loading or refreshing the list
        // below does not update it.
        goldBeanNumber.setText(user.getGoldCoin() + "");

        view.findViewById(R.id.gold_bean_btn).setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), PayServiceActivity.class));
        });

        pageble = new Pageble();
        mRefreshLayout = view.findViewById(R.id.swipeToLoadLayout);
        // Pull-down restarts from page 0, while load-more continues from currentPage.
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> fetchData(true));
        mRefreshLayout.setOnLoadMoreListener((refreshLayout) -> fetchData(false));
        goldDetailListAdapter = new BaseRecyclerAdapter<GoldBeanDetailListItemModel>(R.layout.gold_bean_details_item) {

            @Override
            protected void onBindViewHolder(BaseViewHolder holder, GoldBeanDetailListItemModel model, int position) {
                TextView timeTextView = (TextView) holder.findViewById(R.id.gold_bean_time);
                TextView eventTextView = (TextView) holder.findViewById(R.id.gold_bean_event);
                TextView moneyTextView = (TextView) holder.findViewById(R.id.gold_bean_money);
                eventTextView.setText(model.getEvent());
                // Only positive amounts get a plus sign and the gold colour. Zero and negative
                // amounts print as their own value in the light text colour, e.g. -5 shows "-5".
                if (model.getGold() > 0) {
                    moneyTextView.setText("+" + model.getGold());
                    moneyTextView.setTextColor(getResources().getColor(R.color.colorGoldText));
                } else {
                    moneyTextView.setText("" + model.getGold());
                    moneyTextView.setTextColor(getResources().getColor(R.color.colorTextLight));
                }
                // model.getTime() is passed to new Date as epoch milliseconds before being
                // formatted.
                timeTextView.setText(DateTimeUtil.parseDateToString(new Date(model.getTime())));
            }
        };

        recyclerView = view.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goldDetailListAdapter);
        // Loads page 0 right away, so the list fills without a pull-down.
        fetchData(true);
        return view;
    }

    private void fetchData(final boolean initFlag) {
        // A first-page load resets pageble and sends page 0 again, so the success branch below
        // replaces the list rather than appending to it.
        if (initFlag) {
            pageble.reset();
            currentPage = 0;
        }
        HttpClient.request(Backend.Api.goldDetailList,
                new GoldBeanDetailListApiRequest(currentPage, pageSize),
                new LifefulApiCallBack(new ApiCallback<List<GoldBeanDetailListItemModel>>() {

                    @Override
                    public void successCallback(final List<GoldBeanDetailListItemModel> result) {
                        // pageble.add decides whether the result counts as a new page. If it does,
                        // a first load replaces the adapter data, a load-more appends it, and
                        // currentPage advances, e.g. from 0 to 1 after the first page. If it does
                        // not, the layout is told there is no more data.
                        if (initFlag) {
                            if (pageble.add(result)) {
                                goldDetailListAdapter.refresh(result);
                                currentPage++;
                                mRefreshLayout.finishRefresh();
                            } else {
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            if (pageble.add(result)) {
                                goldDetailListAdapter.loadMore(result);
                                currentPage++;
                                mRefreshLayout.finishLoadMore();
                            } else {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void failedCallback(final String code, final String message) {
                        // A failure whose code equals API_SUCCESS_CODE is treated as the end of
                        // the data rather than an error. Any other code ends the loading state as
                        // failed.
                        if (initFlag) {
                            if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                                mRefreshLayout.finishRefreshWithNoMoreData();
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
                        // The message is shown only for first-page loads; a failed load-more ends
                        // without a toast.
                        if (initFlag) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this));
    }
}
