/*
 * Loads the odds query conditions and hands them to a content fragment. fetchNetworkData sends the
 * oddsQueryCondition request with the request object from ApiRequestService. On success it puts
 * the model in the fragment's arguments and shows it through setFragment; on failure it shows the
 * error text as a toast.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.fragments.PeilvSuChaContent;
import com.pribetor.ouhe.models.OddsQueryConditionModel;
import com.pribetor.ouhe.services.ApiRequestService;

public class PeiLvSuCha extends NetworkActivity{

    @Override
    protected void fetchNetworkData() {
        ApiRequest apiRequest = ApiRequestService.getApiRequest();
        HttpClient.request(Backend.Api.oddsQueryCondition, apiRequest, new LifefulApiCallBack<OddsQueryConditionModel>(new ApiCallback<OddsQueryConditionModel>() {
            @Override
            public void successCallback(OddsQueryConditionModel oddsQueryConditionModel) {
                Fragment page = new PeilvSuChaContent();
                Bundle data = new Bundle();
                // The model travels serialized in the arguments bundle, which the fragment keeps
                // when it is re-created.
                data.putSerializable("peilvsucha_query_condition_key", oddsQueryConditionModel);
                page.setArguments(data);
                setFragment(page);
            }

            @Override
            public void failedCallback(String errCode, String errMsg) {
                Toast.makeText(PeiLvSuCha.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        }, this));
    }

    /**
     * Every call sends a new request, because no earlier result is kept.
     */
    @Override
    public void showNetworkData() {
        fetchNetworkData();
    }
}
