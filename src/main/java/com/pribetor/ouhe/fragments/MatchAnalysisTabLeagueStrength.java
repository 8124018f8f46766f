/*
 * Hosts three child pages in a ViewPager under a SegmentTabLayout and keeps tab selection and page
 * swipes in step. On the first onCreateView it inflates the layout and builds the page fragments;
 * later calls return the cached view unchanged. The third page is configured from the current
 * match model held by MatchService. Each onResume calls the inherited init(), and initData finds
 * the tab and pager, attaches the adapter and wires the two listeners.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.services.MatchService;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MatchAnalysisTabLeagueStrength extends LazyAndOnceFragment {

    private  ViewPager viewPager;
    private SegmentTabLayout tabLayout;
    private String[] titles = {"即时广实", "骨架分析", "夺冠指数"};
    private ArrayList<Fragment> fragments;
    private static final String TAG = "对阵0-广实";

    public MatchAnalysisTabLeagueStrength() {/*Required empty public constructor*/}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Returning the cached view skips rebuilding the fragments, so the champion page keeps the
        // ids it read on the first pass.
        if (view != null){
            return view;
        }else {
            Log.d(TAG,"onCreateView: ");
        }

        view = inflater.inflate(R.layout.match_analysis_tab_league_strength,
                container, false);

        fragments = new ArrayList<>();
        fragments.add(new MatchAnalysisTabLeagueStrengthTabLeagueStrength());
        fragments.add(new MatchAnalysisTabLeagueStrengthStandardOdds());

        // The ChampionIndexFragment gets its league, home team and away team ids from the match
        // model at creation time, plus PARAM_HOME_AWAY set to true.
        Bundle args = new Bundle();

        args.putInt("PARAM_LEAGUE_ID",MatchService.getMatchModel().getLeagueId());
        args.putInt("PARAM_HOME_ID",MatchService.getMatchModel().getHomeTeamId());
        args.putInt("PARAM_AWAY_ID",MatchService.getMatchModel().getAwayTeamId());

        args.putBoolean("PARAM_HOME_AWAY",true);
        ChampionIndexFragment championIndexFragment = new ChampionIndexFragment();
        championIndexFragment.setArguments(args);
        fragments.add(championIndexFragment);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG,"onResume: ");
        init();

    }

    @Override
    protected void initData() {

        Log.d(TAG,"initData: ");

        // The tab and pager are looked up here rather than in onCreateView, so initData needs view
        // to have been inflated first.
        tabLayout = view.findViewById(R.id.match_analysis_tab_league_strength_tablayout);
        viewPager = view.findViewById(R.id.match_analysis_tab_league_strength_view_pager);

        viewPager.setAdapter(new MatchViewPagerAdapter(getChildFragmentManager()));
        tabLayout.setTabData(titles);
        // Selecting a tab moves the pager, and the page listener below moves the tab back in step
        // when the user swipes.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }

        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {

                tabLayout.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * Serves pages from the fragments list built in onCreateView. getCount is fixed at 3, which
     * matches the three fragments and three titles; changing one without the others puts getItem
     * or getPageTitle out of range.
     */
    private class MatchViewPagerAdapter extends FragmentPagerAdapter{

        public MatchViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
