/*
 * Keeps two parallel lists, one of pages and one of titles, where the entry at each index belongs
 * to the same tab. addFragment appends to both, so their sizes stay equal, and the pager reads
 * them back by position.
 */
package com.pribetor.ouhe.models;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over the pages and titles given by addFragment, in that order.
 */
public class Adapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public Adapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Replaces only an existing title. A position at or past the number of added pages throws
     * IndexOutOfBoundsException from ArrayList.set.
     */
    public void setPageTitle(int position, String title) {
        titles.set(position, title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
