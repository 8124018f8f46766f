/*
 * Loads the league-center list from the backend and turns it into one tab per continent, each
 * backed by a LeagueCenterListFragment. onCreate wires the views and starts fetch. fetch moves the
 * NetworkStateLayout through loading, empty, error and success. On success it stores the list in
 * the activity-scoped SharedViewModel, and then handleData builds the pager, the tabs and the
 * search menu. The search menu hands every league from every continent to
 * LeagueCenterSearchActivity as one serializable list.
 */
package com.pribetor.ouhe.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.bean.LeagueCenterListItem
import com.pribetor.ouhe.bean.LeagueCenterListLeagueItem
import com.pribetor.ouhe.fragments.LeagueCenterListFragment
import com.pribetor.ouhe.models.Adapter
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.ApiRequestService
import com.pribetor.ouhe.utils.NewStatusBarUtil
import com.pribetor.ouhe.viewmodel.SharedViewModel
import com.pribetor.ouhe.views.NetworkStateLayout
import com.pribetor.ouhe.views.TitleBar
import com.flyco.tablayout.SlidingTabLayout
import java.io.Serializable

class LeagueCenterListActivity : BaseActivity() {

    private lateinit var titleBar: TitleBar
    private lateinit var networkStateLayout: NetworkStateLayout
    private lateinit var viewModel: SharedViewModel<List<LeagueCenterListItem>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_league_center_list)
        baseTitleImmersive()
        NewStatusBarUtil.darkMode(this, false)

        titleBar = findViewById(R.id.title_bar)
        // Unchecked cast from the raw SharedViewModel; because the owner is this activity, every
        // request made with this activity as owner gets the same instance while the activity
        // lives.
        viewModel = ViewModelProviders.of(this).get(SharedViewModel::class.java) as SharedViewModel<List<LeagueCenterListItem>>

        networkStateLayout = findViewById(R.id.networkStateLayout)
        // Retry runs the whole request again, starting from the loading state.
        networkStateLayout.setOnRetryListener {
            fetch(networkStateLayout)
        }
        fetch(networkStateLayout)
    }

    private fun fetch(networkStateLayout: NetworkStateLayout) {
        networkStateLayout.state = NetworkState.LOADING
        // The callback is wrapped in LifefulApiCallBack together with this activity; only the two
        // callbacks below set the final state after LOADING.
        HttpClient.request(Backend.Api.leagueCenterList, ApiRequestService.getApiRequest(), LifefulApiCallBack((object : ApiCallback<List<LeagueCenterListItem>> {
            override fun successCallback(data: List<LeagueCenterListItem>?) {
                // A null body and an empty list both show the no-data state, and neither touches
                // the view model or the pager.
                if (data.isNullOrEmpty()) {
                    networkStateLayout.state = NetworkState.NO_MORE_DATA
                } else {
                    // The list is set on the shared model before the pages are built, so anything
                    // reading the model while handleData runs already sees it.
                    viewModel.sharedData.value = data
                    handleData(data)
                    networkStateLayout.state = NetworkState.SUCCESS
                }
            }

            override fun failedCallback(code: String?, failedMessage: String?) {
                networkStateLayout.state = NetworkState.error(code, failedMessage)
            }
        }), this))
    }

    private fun handleData(data: List<LeagueCenterListItem>) {
        val adapter = Adapter(supportFragmentManager)
        data.forEach {
            // Each continent gets its own fragment whose only argument is its continent name under
            // PARAM_PAGE_NAME; the same name is also the tab title.
            adapter.addFragment(LeagueCenterListFragment().apply {
                arguments = Bundle().apply {
                    putString("PARAM_PAGE_NAME", it.continentName)
                }
            }, it.continentName)
        }
        val viewPager: ViewPager = findViewById(R.id.viewpager)

        viewPager.adapter = adapter
        val slidingTabLayout: SlidingTabLayout = findViewById(R.id.tabLayout)
        // The tabs are bound only after the pager has its adapter, because the tab layout is
        // attached to that pager.
        slidingTabLayout.setViewPager(viewPager)

        titleBar.inflateMenu(R.menu.menu_league_center_list)
        titleBar.setOnMenuItemClickListener {
            startActivity(
                Intent(this@LeagueCenterListActivity, LeagueCenterSearchActivity::class.java).apply {
                    // Flattens every continent's leagueList into one ArrayList, which is
                    // Serializable as the extra needs; for example, continents with 3 and 5
                    // leagues give 8 entries, and a league listed under two continents appears
                    // twice.
                    putExtra("leagues", ArrayList<LeagueCenterListLeagueItem>().apply {
                        data.forEach {
                            this.addAll(it.leagueList)
                        }
                    } as Serializable)
                })
            // Both animations are set to zero, so the search screen appears without a transition.
            overridePendingTransition(0, 0)
            return@setOnMenuItemClickListener true
        }
    }
}
