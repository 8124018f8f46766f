/*
 * Presents two child fragments, MatchAnalysisTabMatchPageAnalysis and
 * MatchAnalysisTabMatchPageLineup, as pages of a ViewPager switched by a SegmentTabLayout. The
 * layout is inflated on the first onCreateView, and the cached view is reused after that. Each
 * onResume calls the inherited init(). The initData hook then creates the child list, gives the
 * pager an adapter backed by that list and the titles array, and connects tab bar and pager in
 * both directions.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MatchAnalysisTabMatch extends LazyAndOnceFragment {
    private final static String TAG = "对阵0-赛事";

    private ArrayList<Fragment> fragments;

    private ViewPager viewPager;
    private SegmentTabLayout tabLayout;

    /**
     * Tab labels and page count live in one array: position 0 is the analysis page and position 1
     * the lineup page, matching the order in which initData adds the fragments.
     */
    private String[] titles = {"分析", "阵容"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Skips inflation when the base-class view already exists, so the pager already built on
        // it is kept.
        if (null != view) {
            return view;
        }

        Log.d(TAG, "onCreateView: ");

        view = inflater.inflate(R.layout.match_analysis_tab_match, container, false);

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();

        Log.d(TAG, "onResume: ");

        this.init();
    }

    @Override
    protected void initData() {

        Log.d(TAG, "initData: ");

        this.fragments = new ArrayList<>();

        // The list index equals the pager position, because getItem returns fragments.get(i)
        // directly.
        this.fragments.add(new MatchAnalysisTabMatchPageAnalysis());
        this.fragments.add(new MatchAnalysisTabMatchPageLineup());

        // Both lookups need this.view, so initData only works after onCreateView has run.
        this.tabLayout = this.view.findViewById(R.id.match_analysis_bet_distribution_match_tab_layout);
        this.viewPager = this.view.findViewById(R.id.match_analysis_bet_distribution_match_view_pager);
        this.viewPager.setAdapter(new MatchFragmentPagerAdapter(getChildFragmentManager()));

        // forward to ViewPager from Tablayout
        this.tabLayout.setTabData(this.titles);
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // A tap on a segment moves the pager to the same index.
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        // forward to Tablayout from ViewPager
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int pos) {
                tabLayout.setCurrentTab(pos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private class MatchFragmentPagerAdapter extends FragmentPagerAdapter {

        public MatchFragmentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // The count follows titles; if there were fewer fragments than titles, getItem would
            // throw.
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
