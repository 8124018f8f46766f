/*
 * Shows two child fragments, MatchAnalysisTabLive and MatchAnalysisTabTechical, as swipeable pages
 * of a ViewPager under a two-segment SegmentTabLayout. onCreateView inflates the layout on its
 * first call and returns the cached view after that. onResume calls the inherited init(), and the
 * initData hook then builds the child list, attaches the pager adapter and adds listeners so that
 * tab bar and pager stay on the same index. The titles array sets both the tab labels and the page
 * count, so it must stay in step with the fragments list.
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

public class MatchAnalysisTabLiveMatch extends LazyAndOnceFragment {
    private final static String TAG = "对阵0-赛事实况";

    private ArrayList<Fragment> fragments;

    private ViewPager viewPager;
    private SegmentTabLayout tabLayout;

    private String[] titles = {"赛事实况", "技术统计"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view field comes from the base class; once it is inflated it is returned as is, so a
        // later onCreateView call keeps the existing pager and children instead of inflating a
        // second copy.
        if (null != view) {
            return view;
        }

        Log.d(TAG, "onCreateView: ");

        view = inflater.inflate(R.layout.match_analysis_tab_live_match, container, false);

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();

        Log.d(TAG, "onResume: ");

        // initData reads this.view, so it depends on onCreateView having run before onResume,
        // which the fragment lifecycle provides.
        this.init();
    }

    @Override
    protected void initData() {

        Log.d(TAG, "initData: ");

        // Order matters: index 0 must match the first title and index 1 the second, because the
        // adapter maps pager position straight to a list index.
        this.fragments = new ArrayList<>();

        this.fragments.add(new MatchAnalysisTabLive());
        this.fragments.add(new MatchAnalysisTabTechical());

        this.tabLayout = this.view.findViewById(R.id.match_analysis_bet_distribution_match_tab_layout);
        this.viewPager = this.view.findViewById(R.id.match_analysis_bet_distribution_match_view_pager);
        // The child fragment manager makes the page fragments children of this fragment rather
        // than of the activity.
        this.viewPager.setAdapter(new MatchFragmentPagerAdapter(getChildFragmentManager()));

        // forward to ViewPager from Tablayout
        this.tabLayout.setTabData(this.titles);
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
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
                // Keeps the segmented tab on the same index when the user swipes; the tab listener
                // above handles the reverse direction.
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
            // The page count comes from titles, not from fragments, so a title without a matching
            // fragment would make getItem throw IndexOutOfBoundsException.
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
