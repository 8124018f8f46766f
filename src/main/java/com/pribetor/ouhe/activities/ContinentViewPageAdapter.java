/*
 * Pager adapter with one page per entry of ContinentLeagueListService.getContinents(). Each page
 * is a new ContinentPageFragment whose "title" argument is that entry's continent name, the same
 * text used as the page title. The count and the titles read the service list on every call, so
 * positions index straight into it.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribetor.ouhe.fragments.ContinentPageFragment;
import com.pribetor.ouhe.models.ContinentLeagueListModel;
import com.pribetor.ouhe.services.ContinentLeagueListService;

/**
 * 大洲-viewPage-适配器
 */
public class ContinentViewPageAdapter extends FragmentPagerAdapter {
    public ContinentViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; the name stored under "title" is the one
        // getPageTitle returns for the same position.
        Fragment continentPageFragment = new ContinentPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",
                ((ContinentLeagueListModel) ContinentLeagueListService.getContinents()
                        .get(position))
                        .getContinentName());
        continentPageFragment.setArguments(bundle);
        return continentPageFragment;
    }

    @Override
    public int getCount() {
        // Positions passed to getItem and getPageTitle come from this count, so they stay below
        // the list size as long as the list does not shrink.
        return ContinentLeagueListService.getContinents().size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return ((ContinentLeagueListModel) ContinentLeagueListService.getContinents().get(position)).getContinentName();
    }
}
