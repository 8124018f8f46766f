/*
 * Shows a league's win-odds table as a striped, numbered TableLayout, marking the two teams given
 * in the arguments and whether each team's odds went up or down. onCreate reads the ids and a flag
 * from the arguments. initData sets the loading state and calls fetchData. On success with data,
 * handleData builds the rows. An empty result or a failure is shown through NetworkStateLayout,
 * and a retry fetches again.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView

import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.ChampionIndexRequest
import com.pribetor.ouhe.bean.ChampionIndexItem
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.utils.ScreenSizeUtil
import com.pribetor.ouhe.views.NetworkStateLayout

class ChampionIndexFragment : LazyAndOnceFragment() {

    companion object {
        const val PARAM_LEAGUE_ID = "PARAM_LEAGUE_ID"
        const val PARAM_HOME_ID = "PARAM_HOME_ID"
        const val PARAM_AWAY_ID = "PARAM_AWAY_ID"
        const val PARAM_HOME_AWAY = "PARAM_HOME_AWAY"
    }

    /**
     * These ids are nullable, but onCreate always assigns them, because getInt returns 0 for a
     * missing key.
     */
    private var leagueId: Int? = null
    private var homeId: Int? = null
    private var awayId: Int? = null
    private var homeAway: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle throws here, so the fragment must always be created with
        // arguments.
        leagueId = arguments!!.getInt(PARAM_LEAGUE_ID)
        homeId = arguments!!.getInt(PARAM_HOME_ID)
        awayId = arguments!!.getInt(PARAM_AWAY_ID)
        homeAway = arguments!!.getBoolean(PARAM_HOME_AWAY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (view != null) return view
        view = inflater.inflate(R.layout.fragment_champion_index, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * When homeAway is false, the bottom view is hidden. The retry listener reuses the same
     * layout, so each retry moves it back through the states.
     */
    override fun initData() {
        if (!homeAway) {
            view!!.findViewById<View>(R.id.bottom).visibility = View.GONE
        }

        val networkStateLayout: NetworkStateLayout = view!!.findViewById(R.id.networkStateLayout)
        networkStateLayout.setState(NetworkState.LOADING)
        networkStateLayout.setOnRetryListener {
            fetchData(networkStateLayout)
        }
        fetchData(networkStateLayout)
    }

    private fun fetchData(networkStateLayout: NetworkStateLayout) {
        val apiSupplier = Backend.Api.leagueWinOddsList
        val model = ChampionIndexRequest(leagueId!!.toLong())
        // A null or empty list is shown as NO_MORE_DATA instead of an empty table. Only a
        // non-empty list reaches handleData.
        val apiCallback = object: ApiCallback<List<ChampionIndexItem>>{
            override fun successCallback(data: List<ChampionIndexItem>?) {
                if (!data.isNullOrEmpty()) {
                    networkStateLayout.setState(NetworkState.SUCCESS)
                    handleData(data)
                } else {
                    networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                }
            }

            override fun failedCallback(code: String?, failedMessage: String?) {
                networkStateLayout.setState(NetworkState.error(code, failedMessage))
            }

        }
        HttpClient.request(apiSupplier,model,LifefulApiCallBack(apiCallback,this))
    }

    /**
     * Each item adds one row and then a 1px divider to the table, so 3 items add 6 children. Both
     * arrows are sized to 8×9 dp, because setCompoundDrawables needs bounds to be set.
     */
    private fun handleData(data: List<ChampionIndexItem>) {
        val tableLayout = view!!.findViewById<TableLayout>(R.id.tableLayout)
        val homeArrow = resources.getDrawable(R.drawable.champion_index_up)
        homeArrow.setBounds(0, 0, ScreenSizeUtil.dp2px(context, 8), ScreenSizeUtil.dp2px(context, 9))
        val awayArrow = resources.getDrawable(R.drawable.champion_index_down)
        awayArrow.setBounds(0, 0, ScreenSizeUtil.dp2px(context, 8), ScreenSizeUtil.dp2px(context, 9))

        val red = resources.getColor(R.color.colorChampionIndexUp)
        val green = resources.getColor(R.color.colorChampionIndexDown)
        var i = 0
        data.forEach { item ->
            i += 1
            // i is counted from 1, so "even" is true for odd i. Rows 1 and 3 are white, and row 2
            // gets the even-line color. The row number shown is also i.
            val even = i % 2 != 0
            val line = View(tableLayout.context)
            line.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
            )
            line.setBackgroundColor(line.resources.getColor(R.color.colorChampionIndexLine))

            val row = LayoutInflater.from(tableLayout.context).inflate(R.layout.champion_index_row, tableLayout, false)
            if (even) {
                row.setBackgroundColor(row.resources.getColor(R.color.colorWhite))
            } else {
                row.setBackgroundColor(row.resources.getColor(R.color.colorChampionIndexEvenLine))
            }
            row.findViewById<TextView>(R.id.id).text = i.toString()

            row.findViewById<TextView>(R.id.name).let {
                it.text = item.teamName
                // Both checks run in turn. If homeId and awayId match the same team, the accent
                // color from the second check wins over red.
                if (homeId != null && homeId == item.teamId) {
                    it.setTextColor(red)
                }
                if (awayId != null && awayId == item.teamId) {
                    it.setTextColor(it.resources.getColor(R.color.colorAccent))
                }
            }

            row.findViewById<TextView>(R.id.last).let {
                if (item.winOddsLast != null) {
                    // The value is shown with two decimals, so 1.5 appears as "1.50". A missing
                    // value shows "-".
                    it.text = String.format("%.2f", item.winOddsLast)
                } else {
                    it.text = "-"
                }
            }

            row.findViewById<TextView>(R.id.current).let {
                if (item.winOdds != null) {
                    it.text = String.format("%.2f", item.winOdds)
                    if (item.winOddsLast != null) {
                        // For example, a last value of 1.80 and a current value of 2.10 give red
                        // text with an up arrow, and the reverse gives green with a down arrow.
                        // Equal values, or a missing last value, keep the default color and show
                        // no arrow.
                        if (item.winOdds!! > item.winOddsLast!!) {
                            //涨
                            it.setTextColor(red)
                            it.setCompoundDrawables(null, null, homeArrow, null)
                        } else if (item.winOdds!! < item.winOddsLast!!) {
                            //跌
                            it.setTextColor(green)
                            it.setCompoundDrawables(null, null, awayArrow, null)
                        }
                    }
                } else {
                    it.text = "-"
                }
            }

            tableLayout.addView(row)
            tableLayout.addView(line)

        }
    }

}
