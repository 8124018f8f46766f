/*
 * Shows a league's standard odds as one tab per return-rate section. onCreateView inflates the
 * layout, reads the league id and requests the odds list. The success callback switches between
 * the tab strip and a no-data panel, stores the list in LeagueStandardOddService under the league
 * id, then builds the pager. Each tab fragment later reads its own entry back from that service by
 * league id and index, so the store has to come before setupViewPager. The view is inflated again
 * on every onCreateView call.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.NetworkActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.LeagueStandardOddsApiRequest;
import com.pribetor.ouhe.models.Adapter;
import com.pribetor.ouhe.models.LeagueStandardOddModel;
import com.pribetor.ouhe.services.LeagueStandardOddService;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

public class JishiguangshiLeagueGujiapeilvFragment extends BaseFragment {

    private View view;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private int leagueId;
    private NestedScrollView noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.jishiguangshi_league_view_page_gujiapeilv, container, false);
        tabLayout = view.findViewById(R.id.jishiguangshi_league_gujiapeilv_tablayout);
        viewPager = view.findViewById(R.id.jishiguangshi_league_gujiapeilv_view_pager);
        noData = view.findViewById(R.id.no_data_layout);

        this.leagueId = getLeagueId();
        fetchData();
        return view;
    }

    private void fetchData() {
        LeagueStandardOddsApiRequest request = new LeagueStandardOddsApiRequest(leagueId);

        // The hosting activity is cast to NetworkActivity for this request overload.
        HttpClient.request(Backend.Api.leagueStandardOdds, (NetworkActivity) getActivity(), request, new LifefulApiCallBack<List<LeagueStandardOddModel>>(new ApiCallback<List<LeagueStandardOddModel>>() {
            @Override
            public void successCallback(List<LeagueStandardOddModel> modelList) {

                // An empty list hides the tab strip and shows the no-data panel. The list is still
                // stored, and an empty adapter is installed below.
                if (modelList.size() == 0) {
                    tabLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                }

                LeagueStandardOddService.addEntry(leagueId, modelList);
                setupViewPager(viewPager);
            }

            @Override
            public void failedCallback(String code, String message) {
                // The server message is shown only when the returned code differs from
                // API_SUCCESS_CODE. In every failure case the tabs are hidden and the no-data
                // panel is shown.
                if (!AlphaBallConstants.API_SUCCESS_CODE.equals(code))
                    ((TextView) view.findViewById(R.id.error_message)).setText(message);
                tabLayout.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
        }, this));

    }

    /**
     * Adds one tab per stored entry, passing leagueId and the index i so each tab fragment can
     * look up entry i itself. The tab title is that entry's return-rate section.
     */
    private void setupViewPager(ViewPager viewPager) {
        Adapter adapter = new Adapter(getChildFragmentManager());

        List<LeagueStandardOddModel> modelList = LeagueStandardOddService.getModelMap(leagueId);

        for (int i = 0; i < modelList.size(); i ++) {
            adapter.addFragment(JishiguangshiLeagueGujiapeilvTabFragment.newInstance(leagueId, i), LeagueStandardOddService.getModelMap(leagueId).get(i).getReturnRateSection());
        }

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Returns -1 when the bundle is empty or lacks the league id key.
     */
    private int getLeagueId() {
        Bundle bundle = getArguments();
        if (!bundle.isEmpty() && bundle.containsKey("alpha_ball_league_id")) {
            return bundle.getInt("alpha_ball_league_id");
        }
        return -1;
    }


}
