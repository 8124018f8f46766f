/*
 * Shows one page of pay records in a CapitalRecordsFragment. showNetworkData, the NetworkActivity
 * hook, just calls fetchNetworkData, which sends pageIndex and pageSize to PayRecordListApi. A
 * successful JSON array is put in a Bundle under "data" as the new fragment's arguments and shown
 * through setFragment. A failure passes the message, code, this activity and the title to
 * NetworkUtil.dealFailedNetwork.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;

import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.payRecordList.PayRecordListApi;
import com.pribetor.ouhe.apis.payRecordList.PayRecordListApiRequest;
import com.pribetor.ouhe.fragments.CapitalRecordsFragment;
import com.pribetor.ouhe.utils.NetworkUtil;
import com.alibaba.fastjson.JSONArray;

public class CapitalRecordsActivity extends NetworkActivity {

    /**
     * pageIndex is never changed in this class, so every request asks for page 0 with 20 records.
     */
    private int pageIndex = 0;
    final int pageSize = 20;

    @Override
    public void showNetworkData() {
        fetchNetworkData();
    }

    @Override
    public void fetchNetworkData() {
        PayRecordListApi.request(new PayRecordListApiRequest(pageIndex, pageSize), new ApiCallback<JSONArray>() {

            @Override
            public void successCallback(JSONArray response) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", response);
                CapitalRecordsFragment fragment = new CapitalRecordsFragment();
                fragment.setArguments(bundle);
                setFragment(fragment);
            }

            @Override
            public void failedCallback(String message, String code) {
                NetworkUtil.dealFailedNetwork(message, code, CapitalRecordsActivity.this, "资金明细");
            }
        });
    }
}
