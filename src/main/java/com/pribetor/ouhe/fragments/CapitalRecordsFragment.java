/*
 * Shows the user's pay records in a list with pull-to-refresh and load-more. The first rows come
 * from the fragment arguments. After that, fetchData asks the payRecordList API for one page of
 * pageSize rows at currentPage. The callbacks set the page number and decide whether the list is
 * replaced or extended. noMoreContent, taken from the size of the last batch, blocks load more
 * until a refresh brings back a full page.
 */
package com.pribetor.ouhe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.PayRecordListApiRequest;
import com.pribetor.ouhe.models.PayRecordListAdapter;
import com.pribetor.ouhe.utils.SwipeToLoadCallback;
import com.pribetor.ouhe.utils.SwipeToLoadLayoutUtil;
import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * @Description: 资金账目
 */

public class CapitalRecordsFragment extends BaseFragment {

    private SwipeToLoadLayout swipeToLoadLayout;

    private RecyclerView recyclerView;

    private PayRecordListAdapter payRecordListAdapter;

    private Context context;

    /**
     * Holds every loaded row; a refresh swaps in a new array, so the adapter must be handed the
     * new reference.
     */
    private JSONArray dataList = new JSONArray();

    /**
     * True once a batch held fewer rows than pageSize; only load more reads it.
     */
    private boolean noMoreContent = false;

    /**
     * Zero-based page sent with the next request; 0 also marks that request as a refresh.
     */
    private int currentPage = 0;
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.capital_records, container, false);
        context = getContext();

        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        // 配置通用下拉加载回弹
        SwipeToLoadLayoutUtil.setup(swipeToLoadLayout, new SwipeToLoadCallback() {

            @Override
            public void refreshCallback() {
                currentPage = 0;
                // The list is replaced only when the first page arrives, so a failed refresh
                // keeps the loaded rows and load more still continues after them.
                fetchData();
            }

            @Override
            public void loadMoreCallback() {
                // When the last batch was short, the spinner stops at once and no request is sent.
                if (noMoreContent) {
                    //如果没有更多内容
                    swipeToLoadLayout.setLoadingMore(false);
                    if (context != null) {
                        Toast.makeText(context, "已经全部展示", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    currentPage = 0;
                    if (dataList != null) {
                        // The next page is the row count divided by pageSize and rounded up: 40
                        // rows give page 2, and 45 rows give 45/20 = 2 plus 1 for the remainder,
                        // so 3.
                        currentPage = dataList.size() / pageSize;
                        currentPage = (dataList.size() % pageSize != 0) ? (currentPage + 1) : currentPage;
                    }
                    fetchData();
                }
            }
        });

        recyclerView = view.findViewById(R.id.swipe_target);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        dataList = new JSONArray();

        // Requires arguments holding a JSONArray under "data"; any other type fails the cast.
        dataList.addAll((JSONArray) getArguments().get("data"));

        // An initial batch shorter than one page means there is nothing further, for example 12
        // rows with pageSize 20.
        if (dataList.size() < pageSize) {
            noMoreContent = true;
        } else {
            noMoreContent = false;
        }

        // Must run after dataList is filled, because the adapter is built from that list.
        initHandicapReminder();


        return view;
    }

    //http 请求数据
    private void fetchData() {
        // Captured before the request, so the callback still knows this was a refresh even if
        // currentPage changes meanwhile.
        final boolean fromStart = currentPage == 0;
        // The API callback is wrapped together with this fragment, which is passed as the Lifeful.
        HttpClient.request(Backend.Api.payRecordList, new PayRecordListApiRequest(currentPage, pageSize), new LifefulApiCallBack<JSONArray>(new ApiCallback<JSONArray>() {
            @Override
            public void successCallback(JSONArray response) {
                // Both spinners are stopped because one callback serves both refresh and load
                // more.
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
                if (response.size() < pageSize) {
                    //如果没有更多内容
                    noMoreContent = true;
                } else {
                    noMoreContent = false;
                }
                // Appends the page. A refresh starts a new list first, so it holds only fresh
                // rows.
                if (fromStart) {
                    dataList = new JSONArray();
                }
                dataList.addAll(response);
                // The adapter is pointed at dataList again because a refresh replaced the array it
                // held.
                payRecordListAdapter.setItemModels(dataList);
                payRecordListAdapter.notifyDataSetChanged();
            }

            @Override
            public void failedCallback(String code, String message) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                    swipeToLoadLayout.setRefreshing(false);
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, this));
    }

    //初始化记录列表
    private void initHandicapReminder() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with the rows taken from the arguments.
        payRecordListAdapter = new PayRecordListAdapter(dataList, getContext());
        recyclerView.setAdapter(payRecordListAdapter);
    }


}
