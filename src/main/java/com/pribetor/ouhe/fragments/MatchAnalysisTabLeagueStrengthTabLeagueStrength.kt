/*
 * Fetches league strength data for the current match's league and renders it as a table with a
 * header row. onResume reads the league id from the shared match model, and initData (or a pending
 * reload) sends the request. A successful reply is stored in LeagueStrengthService and then read
 * back by initRecyclerView, which rebuilds the TableLayout from scratch. Failures are shown
 * through the NetworkStateLayout, and a not-logged-in failure sets onReLoad and wires the login
 * button so that the next onResume fetches again.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import com.pribetor.ouhe.AlphaBallConstants
import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.LoginActivity
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.LeagueStrengthApiRequest
import com.pribetor.ouhe.models.LeagueStrengthModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.LeagueStrengthService
import com.pribetor.ouhe.services.MatchService
import com.pribetor.ouhe.utils.StringUtil
import com.pribetor.ouhe.views.NetworkStateLayout

class MatchAnalysisTabLeagueStrengthTabLeagueStrength : LazyAndOnceFragment() {

    private val TAG = "对阵0-广实-即时广实"

    private var tableLayout: TableLayout? = null
    /**
     * Color ints are resolved once in onCreateView and reused for every row built later.
     */
    private var colorMatchAnalysisMatchText = 0
    private var colorWhite = 0
    private var colorMatchAnlysisTeamTab = 0
    private var colorMatchAnalysisWin = 0
    private var helpContainerView: LinearLayout? = null

    /**
     * Copied from the match model on each onResume and sent as the request parameter; a successful
     * reply is cached under this key.
     */
    internal var leagueId: Int = 0

    internal lateinit var networkStateLayout: NetworkStateLayout
    /**
     * Set by a not-logged-in failure; the next onResume clears it and fetches again, for example
     * when the user comes back from LoginActivity.
     */
    internal var onReLoad = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is kept and returned on later calls, so the lookups and color reads
        // below run only on first creation.
        if (null != view) {
            return view
        }
        Log.d(TAG, "onCreateView: ")
        view = inflater.inflate(R.layout.match_analysis_tab_league_strength_tab_league_strength, container, false)
        tableLayout = view!!.findViewById(R.id.match_analysis_tab_league_strength_table_layout)
        colorMatchAnalysisMatchText = view!!.resources.getColor(R.color.colorMatchAnalysisMatchText)
        colorWhite = view!!.resources.getColor(R.color.colorWhite)
        colorMatchAnlysisTeamTab = view!!.resources.getColor(R.color.colorMatchAnlysisTeamTab)
        colorMatchAnalysisWin = view!!.resources.getColor(R.color.colorMatchAnalysisWin)
        helpContainerView = view!!.findViewById<LinearLayout>(R.id.match_analysis_tab_league_strength_helper_container)
        networkStateLayout = view!!.findViewById(R.id.networkStateLayout)
        return view
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        val matchModel = MatchService.getMatchModel()
        // The !! throws if the match model has no league id; the id is read first so that the
        // fetch below uses the current league.
        leagueId = matchModel.leagueId!!
        init()

        // Clearing the flag before fetching makes each failure trigger one reload; another
        // not-logged-in failure sets it again.
        if (onReLoad) {
            onReLoad = false
            initData()
        }
    }

    override fun initData() {
        Log.d(TAG, "initData: ")
        fetchLeagueStrength()
    }

    private fun fetchLeagueStrength() {
        val request = LeagueStrengthApiRequest(this.leagueId)

        // LifefulApiCallBack receives this fragment along with the callback; both outcomes update
        // networkStateLayout, and only success goes on to build the table.
        HttpClient.request(Backend.Api.leagueStrength, request, LifefulApiCallBack(object : ApiCallback<LeagueStrengthModel> {
            override fun failedCallback(code: String, failedMessage: String) {
                // All three branches set the same error state; only the not-logged-in code also
                // sets onReLoad and hooks up the login button found in this fragment's view.
                if (code == AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN) {
                    networkStateLayout.setState(NetworkState.error(code, failedMessage))
                    onReLoad = true
                    val button = view!!.findViewById<View>(R.id.login_button) as Button

                    button.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            val intent = Intent(activity, LoginActivity::class.java)
                            startActivity(intent)

                        }
                    })
                } else if (code == AlphaBallConstants.API_SUCCESS_CODE) {
                    networkStateLayout.setState(NetworkState.error(code, failedMessage))
                } else {
                    networkStateLayout.setState(NetworkState.error(code, failedMessage))
                }
            }

            override fun successCallback(data: LeagueStrengthModel) {
                // Caching comes first because initRecyclerView reads the list back from the
                // service instead of taking data as a parameter.
                LeagueStrengthService.setLeagueStrength(leagueId, data)
                networkStateLayout.setState(NetworkState.SUCCESS)
                initRecyclerView()
            }
        }, this))
    }

    /**
     * Builds plain TableRows, not a RecyclerView, and looks up the list by the match model's
     * current league id rather than the leagueId field.
     */
    internal fun initRecyclerView() {
        val matchModel = MatchService.getMatchModel()
        val leagueId = matchModel.leagueId
        val leagueStrength = LeagueStrengthService.getLeagueStrength(leagueId!!)
        // Clearing first keeps repeated successes from appending duplicate rows.
        if (null != tableLayout) {
            tableLayout!!.removeAllViews()
        }
        for (i in leagueStrength.list.indices) {

            // The header is added inside the loop on the first entry, so an empty list produces no
            // header and no rows, yet the helper container is still shown.
            if (i == 0) {
                val titleRow = layoutInflater.inflate(R.layout.match_analysis_tab_league_strength_tab_league_strength_row, tableLayout, false) as TableRow
                val no = titleRow.findViewById<TextView>(R.id.match_analysis_tab_league_strength_row_no)
                no.text = "序列"
                no.setTextColor(colorMatchAnalysisMatchText)
                val team = titleRow.findViewById<TextView>(R.id.match_analysis_tab_league_strength_team)
                team.text = "球队"
                team.setTextColor(colorMatchAnalysisMatchText)
                val guangshi = titleRow.findViewById<TextView>(R.id.match_analysis_tab_league_strength_guangshi)
                guangshi.text = "广实"
                guangshi.setTextColor(colorMatchAnalysisMatchText)
                val price = titleRow.findViewById<TextView>(R.id.match_analysis_tab_league_strength_price)
                price.text = "身价（W€）"
                price.setTextColor(colorMatchAnalysisMatchText)
                titleRow.setBackgroundColor(colorMatchAnlysisTeamTab)
                tableLayout?.addView(titleRow)
            }

            val strength = leagueStrength.list[i]
            val row = layoutInflater.inflate(R.layout.match_analysis_tab_league_strength_tab_league_strength_row, tableLayout, false) as TableRow
            // Body rows alternate by list index: index 0 is white and index 1 uses the team-tab
            // color, which is also the header's background.
            if (i % 2 == 0) {
                row.setBackgroundColor(colorWhite)
            } else {
                row.setBackgroundColor(colorMatchAnlysisTeamTab)
            }
            val no = row.findViewById<TextView>(R.id.match_analysis_tab_league_strength_row_no)
            no.text = strength.id.toInt().toString()
            val team = row.findViewById<TextView>(R.id.match_analysis_tab_league_strength_team)
            // Names of seven or more characters are cut to their first six, so a 7-character name
            // loses its last character, while a 6-character name is shown whole.
            if (strength.teamName.length >= 7) {
                team.text = strength.teamName.substring(0, 6)
            } else {
                team.text = strength.teamName
            }
            val matchModel1 = MatchService.getMatchModel()
            // The home team gets the win color and the away team gets the match-text color; other
            // teams keep the text color from the row layout.
            if (matchModel1.homeTeamId == strength.teamId) {
                team.setTextColor(colorMatchAnalysisWin)
            } else {
                val matchModel2 = MatchService.getMatchModel()
                if (matchModel2.awayTeamId == strength.teamId) {
                    team.setTextColor(colorMatchAnalysisMatchText)
                }
            }
            val guangshi = row.findViewById<TextView>(R.id.match_analysis_tab_league_strength_guangshi)
            guangshi.text = strength.section
            val price = row.findViewById<TextView>(R.id.match_analysis_tab_league_strength_price)
            // Integer division drops the remainder, so "1234567" becomes 123; a blank price leaves
            // the cell empty.
            if (!StringUtil.isBlank(strength.teamPrice)) {
                // shown in units of 10,000 (W€)
                price.text = (strength.teamPrice.toLong() / 10000).toString()
            } else {
                price.text = ""
            }
            tableLayout?.addView(row)
        }
        // Made visible at the end of every build, whatever the list size.
        helpContainerView?.visibility = View.VISIBLE

    }

}
