package com.pribetor.ouhe.fragments;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the main tab fragments: reports each as a page to the analytics service while it is
 * resumed, under its class name.
 */
public abstract class StatisticalFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
