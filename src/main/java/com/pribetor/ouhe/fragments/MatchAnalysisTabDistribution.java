/*
 * Hosts three child pages in a ViewPager under a SegmentTabLayout and keeps tab selection and page
 * swipes in step. onCreateView inflates the layout once and afterwards returns the cached view, so
 * the child fragment list is built only on that first pass. Each onResume calls the inherited
 * init(). initData attaches the adapter, the tab titles and both listeners, then jumps to the tab
 * index that MatchUtil reads from the arguments.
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
import com.pribetor.ouhe.utils.MatchUtil;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MatchAnalysisTabDistribution extends LazyAndOnceFragment {

    private ViewPager viewPager;
    private SegmentTabLayout tabLayout;
    private String[] titles = {"人气分布", "即时分布", "必发分布"};
    private ArrayList<Fragment> fragments;
    private static final String TAG = "对阵0-分布";
    /**
     * Starts at -1, meaning no tab was requested; initData moves to a tab only when the value read
     * from the arguments is 0 or more.
     */
    private int index = -1;

    public MatchAnalysisTabDistribution() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returning the cached view keeps the same child fragment instances and found views across
        // repeated onCreateView calls.
        if (view != null){
            return view;
        }else {
            Log.d(TAG,"onCreateView: ");
        }
        view = inflater.inflate(R.layout.match_analysis_tab_distribution, container,
                false);

        fragments = new ArrayList<>();
        fragments.add(new MatchAnalysisTabDistributionTabPopularity());
        fragments.add(new MatchAnalysisTabDistributionTabBet());
        fragments.add(new MatchAnalysisTabDistributionTabBetfair());
        tabLayout = view.findViewById(R.id.match_analysis_distribution_tab_layout);
        viewPager = view.findViewById(R.id.match_analysis_distribution_view_pager);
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
        viewPager.setAdapter(new MatchDistributionAdapter(getChildFragmentManager()));
        tabLayout.setTabData(titles);
        // The tab listener moves the pager and the page listener below moves the tab, so a change
        // made in either control updates the other.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        index = MatchUtil.getInsidePara(getArguments());
        if (index > -1) {
            // Both the tab and the pager are set directly, so the starting position holds even
            // before any listener fires.
            tabLayout.setCurrentTab(index);
            viewPager.setCurrentItem(index);
        }
    }


    /**
     * Serves pages from the fragments list built in onCreateView. getCount is fixed at 3 and must
     * equal the sizes of fragments and titles, or getItem and getPageTitle go out of range.
     */
    private class MatchDistributionAdapter extends FragmentPagerAdapter {

        public MatchDistributionAdapter(FragmentManager fm) {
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
