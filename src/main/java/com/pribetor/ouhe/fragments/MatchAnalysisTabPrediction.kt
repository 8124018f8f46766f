/*
 * Builds a segmented tab strip above a ViewPager of three child fragments and keeps the two in
 * step. Picking a tab moves the pager, and swiping the pager moves the tab. The root view is
 * stored and returned on later onCreateView calls, so the adapter, the child fragments and the
 * listeners are created only once. An optional position read from the arguments picks the starting
 * page.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.pribetor.ouhe.R
import com.pribetor.ouhe.models.Adapter
import com.pribetor.ouhe.utils.MatchUtil
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

class MatchAnalysisTabPrediction : LazyAndOnceFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view stored by an earlier call is returned unchanged, so no second adapter or set of
        // listeners is made.
        if (view != null) {
            return view
        }

        val rootView = inflater.inflate(R.layout.match_analysis_tab_prediction, container, false)
        view = rootView

        // Pages are added in the same order as TITLES, because tab positions and page positions
        // are used as the same index.
        val adapter = Adapter(childFragmentManager)
        adapter.addFragment(MatchAnalysisTabPredictionTabDispersion(), TITLES[0])
        adapter.addFragment(MatchAnalysisTabPredictionTabTriangle(), TITLES[1])
        adapter.addFragment(MatchAnalysisTabPredictionTabPoissonDistribution(), TITLES[2])

        val tabLayout = rootView.findViewById<SegmentTabLayout>(R.id.match_analysis_tab_prediction_tab)
        val viewPager = rootView.findViewById<ViewPager>(R.id.match_analysis_tab_prediction_content)

        tabLayout.setTabData(TITLES)
        viewPager.adapter = adapter
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager.currentItem = position
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselect(position: Int) {

            }
        })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // This keeps the highlighted tab in step when the user swipes instead of tapping.
            override fun onPageSelected(position: Int) {
                tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // A result of 1, for example, selects the second page on both the tab strip and the pager.
        // Any negative value leaves both on their default.
        val pos = MatchUtil.getInsidePara(arguments)
        if (pos > -1) {
            tabLayout.currentTab = pos
            viewPager.currentItem = pos
        }
        return rootView
    }

    companion object {
        /**
         * The order of these titles must match the addFragment calls and the tab strip.
         */
        private val TITLES = arrayOf("离散趋势", "黄金指针", "泊松分布")
    }
}
