/*
 * Loads and shows the league standard-odds analysis for the current match. Each onResume reads the
 * league and match ids from MatchService, and initData sends them to the standard-odds endpoint.
 * On success the network state layout switches to SUCCESS and showData rebuilds the screen: one
 * inflated card per section, a striped table of odds rows inside each card, and a numbered list of
 * feature strings. A not-logged-in failure shows the error state, wires the login button and sets
 * onReLoad, so the next onResume fetches again.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pribetor.ouhe.AlphaBallConstants
import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.LoginActivity
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.LeagueMatchStandardOddsApiRequest
import com.pribetor.ouhe.models.LeagueMatchStandardOddsModel
import com.pribetor.ouhe.models.LeagueStandardOddModelDataOdds
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.MatchService
import com.pribetor.ouhe.views.NetworkStateLayout

class MatchAnalysisTabLeagueStrengthStandardOdds : LazyAndOnceFragment() {
    private lateinit var networkStateLayout: NetworkStateLayout;
    /**
     * Set true only by the not-logged-in failure. onResume consumes it, resets it to false and
     * calls initData, so returning from LoginActivity requests the data again.
     */
    private var onReLoad = false;
    /**
     * Looked up once in onCreateView. showData makes it visible when there is at least one
     * section; nothing here hides it again.
     */
    private var helpContainer: ViewGroup? = null;
    private val TAG = "对阵0-广实-骨架分析";
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the already inflated tree keeps any content showData has filled in. It also
        // means later view!! lookups always hit this same layout.
        if (view != null) {
            return view
        }

        Log.d(TAG, "onCreateView: ")
        view = inflater.inflate(
            R.layout.match_analysis_tab_league_strength_tab_standard_odds, container,
            false
        );

        helpContainer =
            view!!.findViewById<ViewGroup>(R.id.match_analysis_league_strength_standard_odds_helper_container);

        networkStateLayout = this.view!!.findViewById<NetworkStateLayout>(R.id.networkStateLayout);
        return view;
    }

    /**
     * Both ids are nullable and are passed unchanged into the request; onResume refreshes them
     * from the current match model each time.
     */
    private var leagueId: Int? = null;
    private var matchId: Int? = null;
    override fun onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ")
        leagueId = MatchService.getMatchModel().leagueId;
        matchId = MatchService.getMatchModel().matchId;
        // The ids are read before init() and before any reload, so a retry after login uses the
        // current match.
        init()
        if (onReLoad) {
            onReLoad = false;
            this.initData();
        }
    }

    override fun initData() {
        Log.d(TAG, "initData: ")
        fetchData();
    }

    private fun fetchData() {
        // The callback is wrapped together with this fragment. Both branches touch
        // networkStateLayout and view, which onCreateView must already have set.
        HttpClient.request(
            Backend.Api.leagueMatchStandardOdds,
            LeagueMatchStandardOddsApiRequest(leagueId, matchId), LifefulApiCallBack(
                object : ApiCallback<LeagueMatchStandardOddsModel> {
                    override fun successCallback(data: LeagueMatchStandardOddsModel) {
                        networkStateLayout.setState(NetworkState.SUCCESS);
                        showData(data);
                    }

                    override fun failedCallback(code: String, failedMessage: String) {
                        // Only this branch schedules a reload and binds the login button. The
                        // button is found in the fragment's view, so the layout must contain
                        // login_button.
                        if (code == AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN) {
                            networkStateLayout.setState(NetworkState.error(code, failedMessage));
                            onReLoad = true;
                            val loginButton =
                                view!!.findViewById<Button>(R.id.login_button);
                            loginButton.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    val intent = Intent(activity, LoginActivity::class.java);
                                    startActivity(intent);
                                }
                            })
                        } else if (code == AlphaBallConstants.API_SUCCESS_CODE) {
                            networkStateLayout.setState(NetworkState.error(code, failedMessage));
                        } else {
                            networkStateLayout.setState(NetworkState.error(code, failedMessage));
                        }
                    }
                }, this)
        )
    }

    fun showData(data: LeagueMatchStandardOddsModel) {
        val container =
            view!!.findViewById<LinearLayout>(R.id.match_analysis_league_strength_standard_odds_container);

        // Clearing first keeps repeated successful loads from stacking duplicate section cards.
        container.removeAllViews();
        val inflater = layoutInflater;
        // This counter is shared across all sections and never reset per section. Example: section
        // A has 3 rows at indices 0 to 2, ending shaded, so section B's first row is index 3 and
        // gets the white background.
        var rowIndex = 0;

        if (data.getStandardOdds().isNotEmpty()) {
            helpContainer!!.visibility = View.VISIBLE;
        }
        for (i in 0 until data.getStandardOdds().size) {

            val item = inflater.inflate(
                R.layout.match_analysis_tab_league_strength_tab_standard_odds_item,
                container,
                false
            ) as ConstraintLayout;

            container.addView(item);
            val sectionTextView = item.findViewById<TextView>(
                R.id.match_analysis_tab_league_strength_gujiapeilv_table_left_item_section
            );

            sectionTextView.text = data.getStandardOdds()[i].section;
            val handicapTextView =
                item.findViewById<TextView>(R.id.match_analysis_league_strength_gujiapeilv_table_left_item_handicap);

            val tableRight =
                item.findViewById<TableLayout>(R.id.match_analysis_league_strength_gujiapeilv_table_right);

            // Clears rows left in the table before new rows are added.
            tableRight.removeAllViews();
            handicapTextView.text = data.getStandardOdds()[i].handicap;
            // The odds list is asserted non-null, so a section with null odds throws here.
            for (j in 0 until data.getStandardOdds()[i]!!.odds!!.size) {
                val rowItem = data.getStandardOdds()!![i]!!.odds!![j] as LeagueStandardOddModelDataOdds;

                val row = inflater.inflate(
                    R.layout.match_analysis_tab_league_strength_tab_standard_odds_item_row,
                    tableRight,
                    false
                ) as TableRow;

                tableRight.addView(row);
                // Even indices get the team-tab colour and odd indices get white, which alternates
                // the stripes.
                if (rowIndex % 2 == 0) {
                    row.setBackgroundColor(resources.getColor(R.color.colorMatchAnlysisTeamTab));
                } else {
                    row.setBackgroundColor(resources.getColor(R.color.colorWhite));
                }
                rowIndex++;

                // Text colour by odds type: 1 first odds, 2 standard odds, 3 both
                var textColor: Int? = null;
                // A null type, or any value other than 1, 2 or 3, leaves textColor null, so the
                // four cells keep the layout's default text colour.
                if (rowItem.type != null) {

                    if (rowItem.type == 1) {
                        textColor = resources.getColor(R.color.colorFirstOdd);
                    } else if (rowItem.type == 2) {
                        textColor = resources.getColor(R.color.colorOddStandard);
                    } else if (rowItem.type == 3) {

                        textColor = resources.getColor(R.color.colorOddFirstStandardBoth);
                    }
                }

                val winOdd = row.findViewById<TextView>(
                    R.id.match_analysis_league_strength_standard_odds_cell_win_odd
                );

                // Columns map as follows: odds3 goes to the win cell, odds1 to draw and odds0 to
                // lose.
                winOdd.text = rowItem.odds3;
                val drawOdd = row.findViewById<TextView>(
                    R.id.match_analysis_league_strength_standard_odds_cell_draw_odd
                );

                drawOdd.text = rowItem.odds1;
                val loseOdd = row.findViewById<TextView>(
                    R.id.match_analysis_league_strength_standard_odds_cell_lose_odd
                );

                loseOdd.text = rowItem.odds0;
                val returnRateOdd = row.findViewById<TextView>(
                    R.id.match_analysis_league_strength_standard_odds_cell_returnRate
                );

                // The percent sign is added to the value's string form, so a rate of 92.5 shows as
                // "92.5%".
                returnRateOdd.text = rowItem.returnRate.toString() + "%";
                if (textColor != null) {
                    winOdd.setTextColor(textColor);
                    drawOdd.setTextColor(textColor);
                    loseOdd.setTextColor(textColor);
                    returnRateOdd.setTextColor(textColor);
                }
            }
        }

        // The card and its layout are shown only when featureArr is non-null. An empty array still
        // shows the card, just with no entries.
        if (data!!.featureArr != null) {
            val keysContainerCard =
                view!!.findViewById<LinearLayout>(R.id.odds_keys_container_card);
            keysContainerCard.visibility = View.VISIBLE;

            val keysContainerLayout =
                view!!.findViewById<LinearLayout>(R.id.odds_keys_container_layout);
            keysContainerLayout.visibility = View.VISIBLE;
            keysContainerLayout.removeAllViews();

            // The colour is resolved once and shared by every feature line.
            val textColor = resources.getColor(R.color.colorTextLight);

            // Entries are numbered from 1 with a 、 separator, so index 0 with text X shows as
            // "1、X". If context is null, that entry is skipped silently.
            for (i in 0 until data!!.featureArr.size) {
                if (context != null) {
                    val keyView = TextView(context);
                    keyView.text = (i + 1).toString() + "、" + data!!.featureArr.get(i);
                    keyView.setTextColor(textColor);
                    // Sized in sp, so the text follows the user's font scale.
                    keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);

                    keysContainerLayout.addView(keyView);
                }
            }
        }
    }
}
