/*
 * Hosts three pages for one league in a ViewPager, with a SegmentTabLayout above it. The first two
 * pages get the continent and league ids, and ChampionIndexFragment gets the league id under its
 * own key. initUI reads both ids from this fragment's arguments, builds the page list in the same
 * order as titles, and keeps the selected tab and page in step through two listeners.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 即时广场  某一个联赛的容器Fragment
 */
public class JiShiGuangShiLeagueContainerFragment extends BaseFragment {
    private SegmentTabLayout leagueFunctionTabLayout;

    private ViewPager viewPager;

    private ArrayList<Fragment> fragments;

    /**
     * Tab labels. Entry i names fragments.get(i), so the two must keep the same order and length.
     */
    private String[] titles = { "即时广实", "骨架标赔","夺冠指数" };

    private Adapter jishiguangshiLeagueAdapter;

    private int leagueId;

    private int continentId;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jishiguangshi_league, container, false);

        initUI(view);
        baseTitleImmersive(view);
        return view;
    }

    private void initUI(View view) {
        //解析获取到联赛参数绑定值
        this.leagueId = this.getLeagueId();
        this.continentId = this.getContinentId();

        //传递参数到子fragment
        Bundle bundle = new Bundle();
        bundle.putInt("alpha_ball_continent_id", continentId);
        bundle.putInt("alpha_ball_league_id", leagueId);

        fragments = new ArrayList<>();
        JishiguangshiLeagueFragment jishiguangshiLeagueFragment = new JishiguangshiLeagueFragment();
        // The same bundle instance is set on both of the first two pages.
        jishiguangshiLeagueFragment.setArguments(bundle);
        fragments.add(jishiguangshiLeagueFragment);

        JishiguangshiLeagueGujiapeilvFragment gujiapeilvFragment = new JishiguangshiLeagueGujiapeilvFragment();
        gujiapeilvFragment.setArguments(bundle);
        fragments.add(gujiapeilvFragment);


        Fragment championIndexFragment = new ChampionIndexFragment();
        Bundle championIndexFragmentBundle = new Bundle();
        // ChampionIndexFragment receives the league id under PARAM_LEAGUE_ID, not under the
        // alpha_ball key the other two pages get.
        championIndexFragmentBundle.putInt("PARAM_LEAGUE_ID",this.leagueId);
        championIndexFragment.setArguments(championIndexFragmentBundle);
        fragments.add(championIndexFragment);

        viewPager = view.findViewById(R.id.jishiguangshi_league_view_pager);
        // The pages are added through the child fragment manager, so their lifecycle follows this
        // fragment.
        jishiguangshiLeagueAdapter = new Adapter(this.getChildFragmentManager());
        viewPager.setAdapter(jishiguangshiLeagueAdapter);

        leagueFunctionTabLayout = view.findViewById(R.id.jishiguangshi_league_tablayout);
        leagueFunctionTabLayout.setTabData(titles);
        // Selecting a tab moves the pager, and the page listener below moves the tab when the page
        // changes, so both stay on the same index whichever one the user touches.
        leagueFunctionTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(final int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float v, final int i1) {

            }

            @Override
            public void onPageSelected(final int position) {
                leagueFunctionTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }



    /**
     * Returns -1 when the key is absent, e.g. arguments holding only the continent id give -1
     * here, and that -1 is passed on to all three pages.
     */
    private int getLeagueId() {
        Bundle arguments = this.getArguments();
        if (arguments.isEmpty() || !arguments.containsKey("alpha_ball_league_id")) {
            return -1;

        }
        return arguments.getInt("alpha_ball_league_id");
    }

    private int getContinentId() {
        Bundle arguments = this.getArguments();
        if (arguments.isEmpty() || !arguments.containsKey("alpha_ball_continent_id")) {
            return -1;

        }
        return arguments.getInt("alpha_ball_continent_id");
    }

    /**
     * Serves the fragments built in initUI by index. The count follows that list, which holds 3
     * entries here.
     */
    private   class Adapter extends FragmentPagerAdapter {
        public Adapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
