/*
 * Shows a league's standings as a set of tabs and fetches them again whenever the shared view
 * model's sub-league id changes. The view model comes from the host activity, so the season,
 * sub-league id and league summary read here are shared with the activity's other users. A
 * sub-league change or a retry tap calls fetchData. fetchData sets the state layout to loading and
 * sends the request. A non-null response goes to handleData, which builds one inner fragment per
 * non-empty ranking and hands them to the segment tab bar. The layout is inflated once and reused
 * on later onCreateView calls.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pribetor.ouhe.Lifeful
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.LeagueCenterScoreRequest
import com.pribetor.ouhe.bean.LeagueCenterScore
import com.pribetor.ouhe.bean.LeagueCenterScoreLast6Rank
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.viewmodel.LeagueCenterViewModel
import com.pribetor.ouhe.views.NetworkStateLayout
import com.flyco.tablayout.SegmentTabLayout

import java.io.Serializable

class LeagueCenterLeagueScoreFragment : LazyAndOnceFragment() {

    /**
     * Shared with the host activity; this fragment only reads season, subLeagueId and summary from
     * it.
     */
    private lateinit var viewModel: LeagueCenterViewModel

    /**
     * Shows the loading, success, empty or error state of each fetch and carries the retry action.
     */
    private lateinit var networkStateLayout: NetworkStateLayout

    /**
     * Gets a fresh set of tabs on each successful fetch that yields at least one non-empty
     * ranking.
     */
    private lateinit var tabLayout: SegmentTabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no activity, because the view model must be the
        // activity-scoped instance.
        viewModel = ViewModelProviders.of(activity ?: throw Exception("Invalid Activity")).get(
            LeagueCenterViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Returning the held view on later calls keeps the observer and the retry listener from
        // being registered a second time.
        if (view != null) {
            return view
        }

        view = inflater.inflate(R.layout.fragment_league_center_league_score, container, false)

        networkStateLayout = view!!.findViewById(R.id.networkStateLayout)
        tabLayout = view!!.findViewById(R.id.tabLayout)

        networkStateLayout.setOnRetryListener(View.OnClickListener {
            // Repeats the last request with the current season and sub-league id; both must
            // already be set, or the !! throws.
            val subLeagueId = viewModel.subLeagueId.value!!
            fetchData(viewModel.season.value!!, if (subLeagueId == 0) null else subLeagueId)
        })

        // a sub-league id of 0 is requested without a sub-league
        viewModel.subLeagueId.observe(this, Observer {
            // Registering with the fragment as owner delivers the current id once if one is set,
            // which triggers the first fetch; each later change fetches again.
            fetchData(viewModel.season.value!!, if (it == 0) null else it)

        })

        return view
    }

    private fun fetchData(season: String, subLeagueId: Int?) {

        // Set before the request, so the loading state stays until one of the callbacks replaces
        // it.
        networkStateLayout.setState(NetworkState.LOADING)

        HttpClient.request(
            Backend.Api.leagueMatchScoreWeb,
            LeagueCenterScoreRequest().apply {
                // Requires the view model's summary to be loaded; a null summary throws here.
                leagueId = viewModel.summary!!.leagueId.toLong()
                this.season = season
                // A null id is sent as "-1", so an observed id of 0 reaches the request as "-1",
                // while an id of 5 is sent as "5".
                this.subLeagueId = if (subLeagueId == null) {
                    "-1"
                } else {
                    subLeagueId.toString()
                }
            },
            LifefulApiCallBack(
                object : ApiCallback<LeagueCenterScore> {
                    override fun successCallback(data: LeagueCenterScore?) {
                        if (null != data) {
                            // Success is set before handleData, which can still switch to the
                            // empty state if every ranking turns out empty.
                            networkStateLayout.setState(NetworkState.SUCCESS)

                            handleData(data)
                        } else {
                            networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                        }
                    }

                    override fun failedCallback(
                        code: String?,
                        failedMessage: String?
                    ) {
                        // Passes the server's code and message through to the error state, where
                        // the retry listener can repeat the request.
                        networkStateLayout.setState(
                            NetworkState.error(
                                code,
                                failedMessage
                            )
                        )
                    }


                },
                this as Lifeful
            )
        )
    }

    /**
     * Builds the parallel titles and fragments lists in a fixed order: total, home, away, then
     * last 6. It reads only the first entry of each ranking group and skips groups whose list is
     * null or empty. For example, data with only a non-empty total ranking gives two tabs, total
     * and last 6, while data with no non-empty list shows the empty state.
     */
    private fun handleData(data: LeagueCenterScore) {

        val titles: ArrayList<String> = ArrayList()
        val fragments: ArrayList<Fragment> = ArrayList()
        if (null != data.totalRank && data.totalRank.isNotEmpty() && data.totalRank[0].list != null && data.totalRank[0].list!!.isNotEmpty()) {
            titles.add("总积分")
            fragments.add(
                LeagueCenterLeagueScoreInnerFragment().apply {
                    arguments = Bundle().apply {
                        // The inner fragment reads this list back from the "data" argument in its
                        // onCreate.
                        putSerializable("data", data.totalRank[0].list as Serializable)
                    }
                }
            )
        }
        if (null != data.homeRank && data.homeRank.isNotEmpty() && data.homeRank[0].list != null && data.homeRank[0].list!!.isNotEmpty()) {
            titles.add("主场")
            fragments.add(
                LeagueCenterLeagueScoreInnerFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("data", data.homeRank[0].list as Serializable)
                    }
                }
            )
        }
        if (null != data.awayRank && data.awayRank.isNotEmpty() && data.awayRank[0].list != null && data.awayRank[0].list!!.isNotEmpty()) {
            titles.add("客场")
            fragments.add(
                LeagueCenterLeagueScoreInnerFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("data", data.awayRank[0].list as Serializable)
                    }
                }
            )
        }
        // the last-6 tab is built from the total ranking
        if (null != data.totalRank && data.totalRank.isNotEmpty() && data.totalRank[0].list != null && data.totalRank[0].list!!.isNotEmpty()) {
            titles.add("近6场")
            fragments.add(
                LeagueCenterLeagueScoreLast6InnerFragment().apply {
                    arguments = Bundle().apply {
                        // Each total-rank row is copied into a last-6 row; a row without
                        // last6Score throws at the !!.
                        val items = ArrayList<LeagueCenterScoreLast6Rank>()
                        data.totalRank[0].list!!.forEach {
                            items.add(
                                LeagueCenterScoreLast6Rank(
                                    it.teamId,
                                    it.teamName,
                                    it.round,
                                    it.last6Score!!,
                                    it.last6
                                )
                            )
                        }

                        putSerializable("data", items as Serializable)
                    }
                }
            )
        }

        if (titles.isEmpty()) {
            networkStateLayout.setState(NetworkState.NO_MORE_DATA)
        } else {
            // Clears views left from an earlier fetch before the new tab fragments are attached to
            // the same container.
            view!!.findViewById<FrameLayout>(R.id.container).removeAllViews()
            tabLayout.setTabData(titles.toTypedArray(), activity!!, R.id.container, fragments)
            // Re-applies the selected index to the newly set tabs.
            tabLayout.currentTab = tabLayout.currentTab
        }


    }


}
