/*
 * Shows the league-strength fragment for one fixed league id, built on NetworkActivity.
 * fetchNetworkData requests that league's strength data, stores it in LeagueStrengthService under
 * the same id and then calls showNetworkData. showNetworkData builds a JishiguangshiLeagueFragment
 * with continent id 0 and this league id as arguments, and shows it with setFragment.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.leagueStrength.LeagueStrengthApi;
import com.pribetor.ouhe.apis.leagueStrength.LeagueStrengthApiRequest;
import com.pribetor.ouhe.fragments.JishiguangshiLeagueFragment;
import com.pribetor.ouhe.models.LeagueStrengthModel;
import com.pribetor.ouhe.services.LeagueStrengthService;

public class TestNetworkActivity extends NetworkActivity {

    /**
     * The same id is used for the request, the key in the service and the fragment argument.
     */
    private int leagueId = 190;

    @Override
    protected void fetchNetworkData() {
        LeagueStrengthApi.request(this, new LeagueStrengthApiRequest(leagueId), new ApiCallback<LeagueStrengthModel>() {
            @Override
            public void successCallback(LeagueStrengthModel data) {
                // Stored before the fragment is built and shown.
                LeagueStrengthService.setLeagueStrength(leagueId, data);
                showNetworkData();
            }

            @Override
            public void failedCallback(String code, String message) {

            }
        });
    }

    @Override
    public void showNetworkData() {
        Fragment fragment = new JishiguangshiLeagueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("alpha_ball_continent_id", 0);
        bundle.putInt("alpha_ball_league_id", leagueId);
        fragment.setArguments(bundle);
        setFragment(fragment);
    }
}
