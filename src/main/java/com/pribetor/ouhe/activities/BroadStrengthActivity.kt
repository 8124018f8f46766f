/*
 * Loads continent groupings from the league strength endpoint and shows one tab page per
 * continent. fetchData puts the NetworkStateLayout into its loading state and sends the request
 * through HttpClient, with the callback wrapped in a LifefulApiCallBack together with this
 * activity. On success it builds the pager pages and then switches to the success state. On
 * failure it shows the error state with the returned code and message. The retry listener calls
 * fetchData again, and each successful load builds a fresh adapter.
 */
package com.pribetor.ouhe.activities

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.fragments.BroadStrengthPager
import com.pribetor.ouhe.models.Adapter
import com.pribetor.ouhe.models.ContinentLeagueListModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.ApiRequestService
import com.pribetor.ouhe.views.NetworkStateLayout
import com.flyco.tablayout.SlidingTabLayout
import java.io.Serializable

class BroadStrengthActivity : BaseActivity() {
    /**
     * Assigned in onCreate before the first fetchData call, because fetchData touches it on its
     * first line.
     */
    private lateinit var networkStateLayout: NetworkStateLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_broad_strength)

        baseTitleImmersive()

        networkStateLayout = findViewById(R.id.networkStateLayout)
        networkStateLayout.setOnRetryListener(View.OnClickListener {
            fetchData()
        })

        fetchData()
    }

    private fun fetchData() {
        networkStateLayout.setState(NetworkState.LOADING)

        val httpCallback = object : ApiCallback<List<ContinentLeagueListModel>> {
            // Null data skips page building but still switches to success, so a first load with no
            // data shows an empty pager.
            override fun successCallback(data: List<ContinentLeagueListModel>?) {
                data?.let {
                    initData(it)
                }
                networkStateLayout.setState(NetworkState.SUCCESS)
            }

            override fun failedCallback(code: String?, failedMessage: String?) {
                networkStateLayout.setState(
                    NetworkState.error(
                        code,
                        failedMessage
                    )
                )
            }
        }

        // The activity itself is passed next to the callback when it is wrapped in
        // LifefulApiCallBack.
        HttpClient.request(
            Backend.Api.leagueStrengthList,
            ApiRequestService.getApiRequest(),
            LifefulApiCallBack(httpCallback, this)
        )
    }

    /**
     * Pages follow the order of the list, so three continents give three tabs, each titled with
     * its continentName.
     */
    private fun initData(data: List<ContinentLeagueListModel>) {

        val viewpager = findViewById<ViewPager>(R.id.viewpager)
        val adapterViewPager = Adapter(supportFragmentManager)
        for (datum in data) {
            val arguments = Bundle()
            // The cast throws ClassCastException if the list's runtime type is not Serializable.
            arguments.putSerializable("ARGUMENTS_DATA", datum.leagueList as Serializable)
            val fragment = BroadStrengthPager().apply { this.arguments = arguments }
            adapterViewPager.addFragment(fragment, datum.continentName)
        }
        viewpager.adapter = adapterViewPager
        // The tab strip is bound only after the adapter is set on the pager.
        val tabLayout = findViewById<SlidingTabLayout>(R.id.tabLayout)
        tabLayout.setViewPager(viewpager)

    }

}
