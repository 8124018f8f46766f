/*
 * Loads strength data for one league, whose int id comes from the launching intent's extras, and
 * once the request succeeds shows a container fragment for that league. fetchNetworkData is the
 * NetworkActivity hook that starts the request; success calls showNetworkData, and failure hands
 * the code and message to NetworkUtil. The league id read during the fetch is kept in a field so
 * showNetworkData can forward it.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.LeagueStrengthApiRequest;
import com.pribetor.ouhe.fragments.JiShiGuangShiLeagueContainerFragment;
import com.pribetor.ouhe.models.LeagueStrengthModel;
import com.pribetor.ouhe.utils.NetworkUtil;

public class JiShiGuangShiLeagueActivity extends NetworkActivity {

    private TextView pageNameView;
    private ImageView backView;
    private int leagueId;

    private boolean jishiguangshiData = false;
    private boolean gujiapeivlvData = false;

    @Override
    protected void fetchNetworkData() {
        fetchLeagueStrength();
    }

    @Override
    public void showNetworkData() {
        // The container gets the same league id under the same extras key the intent used; the
        // response itself is not passed on.
        Fragment fragment = new JiShiGuangShiLeagueContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("alpha_ball_league_id", leagueId);
        fragment.setArguments(bundle);
        setFragment(fragment);

    }

    private void fetchLeagueStrength() {
        // Stored here so the later success callback, through showNetworkData, uses the same id.
        leagueId = getLeagueId();

        LeagueStrengthApiRequest leagueStrengthApiRequest = new LeagueStrengthApiRequest(leagueId);
        HttpClient.request(Backend.Api.leagueStrength, this, leagueStrengthApiRequest, new LifefulApiCallBack(new ApiCallback<LeagueStrengthModel>() {
            @Override
            public void successCallback(LeagueStrengthModel results) {
                showNetworkData();
            }

            @Override
            public void failedCallback(String code, String message) {
                NetworkUtil.dealFailedNetwork(code, message, JiShiGuangShiLeagueActivity.this, "即时广实");
            }
        }, this));
    }


    private int getLeagueId() {
    Bundle bundle = getIntent().getExtras();
        // Falls back to -1 when the intent has no extras, empty extras or no league key; that -1
        // is then sent in the request and handed to the fragment.
        if(bundle == null || bundle.isEmpty() || !bundle.containsKey("alpha_ball_league_id")) {
            return -1;
        } else {
            return bundle.getInt("alpha_ball_league_id");
        }
    }

    private int getContinentId() {
    Bundle bundle = getIntent().getExtras();
        if(bundle.isEmpty() || !bundle.containsKey("alpha_ball_continent_id")) {
            return -1;
        } else {
            return bundle.getInt("alpha_ball_continent_id");
        }
    }
}
