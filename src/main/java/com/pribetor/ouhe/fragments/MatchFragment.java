/*
 * Football score tab that inflates fragment_match and places a new MatchFragmentContext into its
 * match_fragment_frame container through the child fragment manager. All tab, banner and favorite
 * behaviour lives in that child fragment.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pribetor.ouhe.R;

/**
 * 足球比分tab
 */
public class MatchFragment extends Fragment {
    private LinearLayout dotLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RelativeLayout bannerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match, container, false);

        // commit() is asynchronous, so the transaction runs after rootView is returned and its
        // frame container exists. Each onCreateView call swaps in a fresh MatchFragmentContext.
        showContent();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void showContent() {
        MatchFragmentContext context = new MatchFragmentContext();
        getChildFragmentManager().beginTransaction().replace(
                R.id.match_fragment_frame,
                context
        ).commit();
    }

}
