/*
 * Builds the notes tab for the current match: a ViewPager holding two MatchAnalysisTabNotePager
 * pages, told apart by a "TYPE" argument of 0 and 1, and kept in step with a SegmentTabLayout
 * through two listeners. Arguments passed to this fragment can preselect a page. An add-note
 * button opens NoteAddNewNote with the match details, and it is hidden once the match state is set
 * and nonzero.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.NoteAddNewNote
import com.pribetor.ouhe.models.Adapter
import com.pribetor.ouhe.models.CommunityArticleMatchRelated
import com.pribetor.ouhe.services.MatchService
import com.pribetor.ouhe.utils.MatchUtil
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

class MatchAnalysisTabNote : LazyAndOnceFragment() {

    /**
     * Label order matches the order in which pages are added to the adapter, so tab 0 shows the
     * TYPE 0 page and tab 1 shows the TYPE 1 page.
     */
    private val titles = arrayOf("全部", "精选")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A cached view is returned unchanged, so the pager, the listeners and the button are set
        // up only once per fragment instance.
        if (null != view) {
            return view
        }
        view = inflater.inflate(R.layout.match_analysis_tab_note, container, false)
        val mTabLayout = view!!.findViewById<SegmentTabLayout>(R.id.match_analysis_note_tab_layout)
        val mViewPager = view!!.findViewById<ViewPager>(R.id.match_analysis_note_view_pager)

        // childFragmentManager is used because the pages are fragments nested inside this one.
        val adapter = Adapter(childFragmentManager)
        val matchAnalysisTabNotePager = MatchAnalysisTabNotePager()
        val newsFragmentBundle1 = Bundle()
        newsFragmentBundle1.putInt("TYPE", 0)
        matchAnalysisTabNotePager.arguments = newsFragmentBundle1
        adapter.addFragment(matchAnalysisTabNotePager, titles[0])
        val matchAnalysisTabNotePager2 = MatchAnalysisTabNotePager()
        val newsFragmentBundle2 = Bundle()
        newsFragmentBundle2.putInt("TYPE", 1)
        matchAnalysisTabNotePager2.arguments = newsFragmentBundle2
        adapter.addFragment(matchAnalysisTabNotePager2, titles[1])
        mViewPager.adapter = adapter
        mTabLayout.setTabData(titles)


        // Tab taps move the pager and page swipes move the tab, so each control keeps the other in
        // step; reselecting a tab does nothing.
        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                mTabLayout.currentTab = position
            }
        })
        //已经开始比赛了
        val matchModel = MatchService.getMatchModel()
        val matchState = matchModel.matchState
        // A null state leaves the button visible, and any nonzero state, such as 1, hides it; the
        // click listener below is attached either way.
        if (null != matchState && matchState != 0) {
            val addNote = view!!.findViewById<View>(R.id.add_note)
            addNote.visibility = View.GONE
        }

        val args = arguments
        if (null != args) {
            val position = MatchUtil.getInsidePara(args)
            // A negative result keeps the default first page; 0 or 1 is applied to both the tab
            // and the pager.
            if (position > -1) {
                mTabLayout.currentTab = position
                mViewPager.currentItem = position
            }
        }
        view!!.findViewById<View>(R.id.add_note).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Match details are read from the shared match model at click time rather than
                // when the view was built, so they reflect the model as it is at that moment.
                val intent = Intent(context, NoteAddNewNote::class.java)
                val bundle = Bundle()
                val matchModel = MatchService.getMatchModel()
                val homeTeam = matchModel.homeTeam
                val matchModel1 = MatchService.getMatchModel()
                val awayTeam = matchModel1.awayTeam
                val matchModel2 = MatchService.getMatchModel()
                val matchTime = matchModel2.matchTime
                val matchModel3 = MatchService.getMatchModel()
                val matchId = matchModel3.matchId.toInt().toLong()
                val matchModel4 = MatchService.getMatchModel()
                val handicap = matchModel4.handicap
                val matchModel5 = MatchService.getMatchModel()
                val viewpoints = matchModel5.viewpoints
                val matchModel6 = MatchService.getMatchModel()
                val viewpointsAsian = matchModel6.viewpointsAsian
                val model = CommunityArticleMatchRelated(homeTeam, awayTeam,
                        matchTime, matchId, handicap, viewpoints, viewpointsAsian)
                // The match details travel as a Serializable extra under this key in the intent's
                // bundle.
                bundle.putSerializable("note_add_match_related_key", model)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        return view
    }
}
