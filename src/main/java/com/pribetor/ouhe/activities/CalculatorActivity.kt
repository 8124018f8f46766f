/*
 * Requests the live match list and hosts the result in a ViewPager with a sliding tab strip. The
 * loading, success, error and retry flow matches the other list activities: fetchData sets the
 * loading state, sends the request through HttpClient with a LifefulApiCallBack, and updates the
 * NetworkStateLayout from the callback. On success, initData writes each response to standard
 * output. It then attaches a fragment adapter to which no pages are added.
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
import com.pribetor.ouhe.api.request.MatchLiveListApiRequest
import com.pribetor.ouhe.api.response.MatchLiveListApiResponse
import com.pribetor.ouhe.models.Adapter
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.views.NetworkStateLayout
import com.flyco.tablayout.SlidingTabLayout

class CalculatorActivity : BaseActivity() {
    /**
     * Must be assigned before fetchData runs, since fetchData sets its state first.
     */
    private lateinit var networkStateLayout: NetworkStateLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        networkStateLayout = findViewById(R.id.networkStateLayout)
        networkStateLayout.setOnRetryListener(View.OnClickListener {
            fetchData()
        })

        fetchData()
    }

    private fun fetchData() {
        networkStateLayout.setState(NetworkState.LOADING)

        val httpCallback = object : ApiCallback<List<MatchLiveListApiResponse>> {
            // A null list skips initData, but the layout still moves to the success state.
            override fun successCallback(data: List<MatchLiveListApiResponse>?) {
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

        // The request is built with the two integer arguments 1 and 1.
        HttpClient.request(
            Backend.Api.matchLiveList,
            MatchLiveListApiRequest(1, 1),
            LifefulApiCallBack(httpCallback, this)
        )
    }

    private fun initData(data: List<MatchLiveListApiResponse>) {
        val viewpager = findViewById<ViewPager>(R.id.viewpager)
        val adapterViewPager = Adapter(supportFragmentManager)

        // print adds no separator, so every entry's toString output runs together on one line.
        for (datum in data) {
            System.out.print(datum.toString())
        }

        viewpager.adapter = adapterViewPager

        val tabLayout = findViewById<SlidingTabLayout>(R.id.tabLayout)
        tabLayout.setViewPager(viewpager)
    }
}
