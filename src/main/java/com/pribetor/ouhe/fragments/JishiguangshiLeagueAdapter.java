/*
 * Pager adapter for a league's two pages. It creates a new fragment on each getItem call and gives
 * it the continent and league ids passed to the constructor.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class JishiguangshiLeagueAdapter extends FragmentPagerAdapter {

    private int continentId;
    private int leagueId;

    public JishiguangshiLeagueAdapter(final FragmentManager fm, int continentId, int leagueId) {
        super(fm);
        this.continentId = continentId;
        this.leagueId = leagueId;
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = null;
        // Position 0 builds JishiguangshiLeagueFragment and position 1 builds
        // JishiguangshiLeagueGujiapeilvFragment, in the same order as the titles from
        // getPageTitle.
        if (position == 0) {
            fragment = new JishiguangshiLeagueFragment();
        } else if (position == 1) {
            fragment = new JishiguangshiLeagueGujiapeilvFragment();
        }

        //传递参数到子fragment
        Bundle bundle = new Bundle();
        bundle.putInt("alpha_ball_continent_id", continentId);
        bundle.putInt("alpha_ball_league_id", leagueId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at 2, matching the two positions that getItem and getPageTitle handle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        if (position == 0) {
            return "即时广实";
        } else if (position == 1) {
            return "骨架标赔";
        }
        return null;
    }
}
