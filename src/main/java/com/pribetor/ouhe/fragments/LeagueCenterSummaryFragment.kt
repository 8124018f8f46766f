/*
 * Shows a football league summary screen for the season chosen in an activity-scoped
 * LeagueCenterViewModel. Each season emitted by the view model triggers a request to
 * Backend.Api.leagueSummary, and a successful non-null response is drawn by handleData into the
 * header, per-sub-league progress bars, an outcome pie chart, average-goal bars and score and odds
 * tiles. Three tab buttons share one highlight drawable and switch the three labelled percentages
 * between outcome, handicap and over/under figures, with selectBtn tracking which one is active.
 * NetworkStateLayout moves from LOADING to SUCCESS, NO_MORE_DATA or an error state as each request
 * finishes.
 */
package com.pribetor.ouhe.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pribetor.ouhe.App
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.LeagueCenterSummaryRequest
import com.pribetor.ouhe.bean.LeagueCenterSummary
import com.pribetor.ouhe.bean.ScoreSummary
import com.pribetor.ouhe.bean.WinOdds
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.utils.DensityUtil
import com.pribetor.ouhe.viewmodel.LeagueCenterViewModel
import com.pribetor.ouhe.views.NetworkStateLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

import java.text.DecimalFormat
import java.util.Locale

class LeagueCenterSummaryFragment : LazyAndOnceFragment() {

    private lateinit var viewModel: LeagueCenterViewModel

    private lateinit var networkStateLayout: NetworkStateLayout
    private lateinit var pieChart: PieChart

    /**
     * The tab that currently has the highlight; it starts as the spf_btn view found in
     * onCreateView, and handleData and the click listeners move it between the three tabs.
     */
    private lateinit var selectBtn: TextView
    /**
     * A single drawable instance that is moved onto whichever tab is selected and removed from the
     * one it leaves.
     */
    private lateinit var selectDarw: Drawable
    /**
     * Filled in from resources in onCreateView, before any data arrives, so the tab code can swap
     * text colours without looking them up again.
     */
    internal var colorWhite = 0
    internal var colorTextLight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the host activity, so other fragments of that activity see the
        // same season and summary; calling this while detached throws.
        viewModel = activity?.run {
            ViewModelProviders.of(this).get(LeagueCenterViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout is cached in view, so a later call returns the same hierarchy
        // without inflating again or adding a second season observer.
        if (view == null) {
            view = inflater.inflate(
                R.layout.fragment_league_center_summary,
                container, false
            )

            networkStateLayout = view!!.findViewById(R.id.networkStateLayout)
            selectDarw = view!!.resources.getDrawable(R.drawable.rectangle_match_analysis_btn)
            colorWhite = view!!.resources.getColor(R.color.colorWhite)
            colorTextLight = view!!.resources.getColor(R.color.colorTextLight)
            selectBtn = view!!.findViewById(R.id.spf_btn)
            pieChart = view!!.findViewById(R.id.match_result_chart) as PieChart
            // Every season value, including the current one on first observe, starts a new fetch;
            // a null season throws on the !! check.
            viewModel.season.observe(this, Observer { season ->
                fetchData(season!!)
            })
        }

        return view

    }

    /**
     * Fills every section of the layout from one summary; a null summary leaves the views alone
     * and only sets NO_MORE_DATA.
     */
    private fun handleData(dataObj: LeagueCenterSummary?) {
        dataObj?.let { item ->

            val league_logo = view!!.findViewById<ImageView>(R.id.league_logo)
            // Loads the logo with 50dp rounded corners and falls back to the bundled default image
            // if loading fails.
            Glide.with(league_logo.context)
                .load(item.leagueLogo)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dip2px(league_logo.context, 50f))))
                .error(Glide.with(league_logo.context).load(R.drawable.image_default))
                .into(league_logo)

            val league_cn_name = view!!.findViewById<TextView>(R.id.league_cn_name)
            league_cn_name.text = item.leagueCnName

            val leagueLayout = view!!.findViewById<LinearLayout>(R.id.league_round_layout)
            // Finds the first sub-league whose isCurrentSclass is 1; for flags [0, 0, 1, 1] the
            // index is 2. return@forEach only skips to the next element, and once the index is set
            // the later elements cannot change it.
            var i = 0
            var currentRoundIndex = -1
            // index of the first sub-league marked as current
            item.footballLeagueSubArr.forEach { round ->
                if (currentRoundIndex == -1 && round.isCurrentSclass == 1) {
                    currentRoundIndex = i
                    return@forEach
                }
                i++
            }
            // When no sub-league is current, the previous progress rows are kept rather than
            // cleared.
            if (currentRoundIndex != -1) {
                leagueLayout.removeAllViews()
                // Shows the sub-leagues up to and including the current one, so index 2 gives
                // three rows.
                item.footballLeagueSubArr.subList(
                    0,
                    currentRoundIndex + 1
                ).forEach { round ->
                    val roundView =
                        LayoutInflater.from(leagueLayout.context).inflate(
                            R.layout.league_center_summary_progress_item,
                            leagueLayout,
                            false
                        )

                    // A blank or null round string falls back to the finished-match count;
                    // otherwise Integer.parseInt is used, which throws NumberFormatException on
                    // non-numeric text.
                    val currentRound =
                        if (round.currentRound == null || round.currentRound.isBlank()) {
                            round.macthFinishCount
                        } else {
                            Integer.parseInt(round.currentRound)
                        }
                    val totalRound =
                        if (round.totalRound == null || round.totalRound.isBlank()) {
                            round.matchCount
                        } else {
                            Integer.parseInt(round.totalRound)
                        }
                    // The unit suffix follows the same choice as currentRound, so counts taken
                    // from matches get the match unit and counts from rounds get the round unit.
                    val measureText =
                        if (round.currentRound == null || round.currentRound.isBlank()) {
                            "场"
                        } else {
                            "轮"
                        }
                    val matchRoundText = roundView.findViewById(R.id.match_round_text) as TextView
                    // For current 12 and total 38 this reads "12轮/共38轮"; a total of 0 prints "-"
                    // in place of the total.
                    matchRoundText.text =
                        "$currentRound$measureText/共${if (totalRound == 0) "-" else totalRound}$measureText"

                    val sub_round_name =
                        roundView.findViewById(R.id.sub_round_name) as TextView
                    sub_round_name.text = round.footballLeagueSubName

                    val currentRoundView =
                        roundView.findViewById(R.id.round_layout) as View
                    // The two segments split the row by layout weight: with 12 done and 38 in
                    // total, the filled part gets weight 12 and the remainder weight 26, so it
                    // fills 12/38 of the width.
                    currentRoundView.layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            currentRound.toFloat()
                        )

                    val roundRemain =
                        roundView.findViewById(R.id.round_remain_layout) as View
                    roundRemain.layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (totalRound - currentRound).toFloat()
                        )
                    leagueLayout.addView(roundView)
                }
            }

            val endMatch = view!!.findViewById<TextView>(R.id.end_matchs)
            endMatch.text = "已进行${item.endMatch}场比赛"

            val selectBtn1 = view!!.findViewById<TextView>(R.id.spf_btn)
            val asiaBtn = view!!.findViewById<TextView>(R.id.asia_btn)
            val bsBtn = view!!.findViewById<TextView>(R.id.big_small_btn)
            val percent1Text = view!!.findViewById<TextView>(R.id.tab_win_text)
            val percent2Text = view!!.findViewById<TextView>(R.id.tab_draw_text)
            val percent3Text = view!!.findViewById<TextView>(R.id.tab_lose_text)
            val percent1Value = view!!.findViewById<TextView>(R.id.tab_win_rate)
            val percent2Value = view!!.findViewById<TextView>(R.id.tab_draw_rate)
            val percent3Value = view!!.findViewById<TextView>(R.id.tab_lose_rate)

            // A reload that arrives while another tab is selected moves the highlight and labels
            // back to the outcome tab, so they match the outcome percentages written below.
            if (this.selectBtn != selectBtn1) {
                this.selectBtn.background = null
                this.selectBtn.setTextColor(colorTextLight)
                selectBtn1.background = selectDarw
                selectBtn1.setTextColor(colorWhite)
                this.selectBtn = selectBtn1
                percent1Text.text = "主胜"
                percent2Text.text = "平局"
                percent3Text.text = "客胜"
            }

            val percentWin: Float
            val percentLose: Float
            val percentDraw: Float
            // The percentages are rounded to one decimal with Locale.US, so toFloat always parses
            // a dot decimal. The loss share takes the remainder so the three add to 100: counts 1,
            // 1, 1 give 33.3, 33.3 and 33.4. A zero total gives three zeros and avoids dividing by
            // zero.
            if (item.spfWin + item.spfDraw + item.spfLose > 0) {
                percentWin = String.format(
                    Locale.US, "%.1f",
                    (item.spfWin * 100.0) / (item.spfWin + item.spfDraw + item.spfLose)
                ).toFloat()
                percentDraw = String.format(
                    Locale.US, "%.1f",
                    (item.spfDraw * 100.0) / (item.spfWin + item.spfDraw + item.spfLose)
                ).toFloat()
                percentLose = String.format(
                    Locale.US, "%.1f",
                    100.0 - percentWin - percentDraw
                ).toFloat()
            } else {
                percentWin = 0f
                percentDraw = 0f
                percentLose = 0f
            }
            // Float.toString writes the rounded value, so 50 appears as "50.0%".
            percent1Value.text =
                percentWin.toString() + "%"
            percent2Value.text =
                percentDraw.toString() + "%"
            percent3Value.text =
                percentLose.toString() + "%"
            // setOnClickListener replaces any listener from an earlier load, so each tab works
            // from the latest summary captured in item.
            selectBtn1.setOnClickListener(View.OnClickListener {
                // A tap on the tab that is already selected changes nothing.
                if (selectBtn == selectBtn1) {
                    return@OnClickListener
                }
                selectBtn.background = null
                selectBtn.setTextColor(colorTextLight)
                selectBtn1.background = selectDarw
                selectBtn1.setTextColor(colorWhite)
                selectBtn = selectBtn1

                percent1Text.text = "主胜"
                percent2Text.text = "平局"
                percent3Text.text = "客胜"

                if (item.spfWin + item.spfDraw + item.spfLose <= 0) {
                    percent1Value.text = "0.0%"
                    percent2Value.text = "0.0%"
                    percent3Value.text = "0.0%"
                } else {
                    val total = item.spfWin + item.spfDraw + item.spfLose
                    // String.format without a locale follows the device default here, while the
                    // first load used Locale.US; the third value is again 100 minus the other two.
                    percent1Value.text =
                        String.format("%.1f", item.spfWin * 100.0 / total) + "%"
                    percent2Value.text =
                        String.format("%.1f", item.spfDraw * 100.0 / total) + "%"
                    percent3Value.text =
                        String.format("%.1f", 100.0 - item.spfWin * 100.0 / total - item.spfDraw * 100.0 / total) + "%"
                }
            })

            asiaBtn.setOnClickListener(View.OnClickListener {
                if (selectBtn == asiaBtn) {
                    return@OnClickListener
                }
                selectBtn.background = null
                selectBtn.setTextColor(colorTextLight)
                asiaBtn.background = selectDarw
                asiaBtn.setTextColor(colorWhite)
                selectBtn = asiaBtn

                percent1Text.text = "上盘"
                percent2Text.text = "走盘"
                percent3Text.text = "下盘"

                // Integer division truncates the handicap shares: counts 1, 1, 1 give 33%, 33%,
                // and the third takes the remainder, 34%.
                if ((item.asiaWin + item.asiaDraw + item.asiaLose) <= 0) {
                    percent1Value.text = "0%"
                    percent2Value.text = "0%"
                    percent3Value.text = "0%"
                } else {
                    percent1Value.text =
                        ((item.asiaWin) * 100 / (item.asiaWin + item.asiaDraw + item.asiaLose)).toString() + "%"
                    percent2Value.text =
                        ((item.asiaDraw) * 100 / (item.asiaWin + item.asiaDraw + item.asiaLose)).toString() + "%"
                    percent3Value.text =
                        (100 - (item.asiaWin) * 100 / (item.asiaWin + item.asiaDraw + item.asiaLose) - (item.asiaDraw) * 100 / (item.asiaWin + item.asiaDraw + item.asiaLose)).toString() + "%"
                }
            })

            bsBtn.setOnClickListener(View.OnClickListener {
                if (selectBtn == bsBtn) {
                    return@OnClickListener
                }
                selectBtn.background = null
                selectBtn.setTextColor(colorTextLight)
                bsBtn.background = selectDarw
                bsBtn.setTextColor(colorWhite)
                selectBtn = bsBtn

                percent1Text.text = "大球"
                percent2Text.text = "盘口"
                percent3Text.text = "小球"

                // Over/under has only two counts, so the middle slot shows the goalBet line as-is,
                // or "--" when both counts are zero. For 7 over and 3 under it shows 70% and 30%.
                if ((item.goalBig + item.goalSmall) <= 0) {
                    percent1Value.text = "0%"
                    percent2Value.text = "--"
                    percent3Value.text = "0%"

                } else {
                    percent1Value.text = (item.goalBig * 100 / (item.goalBig + item.goalSmall)).toString() + "%"
                    percent2Value.text = item.goalBet.toString() + ""
                    percent3Value.text = (100 - item.goalBig * 100 / (item.goalBig + item.goalSmall)).toString() + "%"

                }
            })

            //胜平负占比饼图
            val p1Entry = PieEntry(percentWin, "胜 ")
            val p2Entry = PieEntry(percentDraw, "平 ")
            val p3Entry = PieEntry(percentLose, "负 ")

            val dataSet = PieDataSet(
                listOf(
                    p1Entry,
                    p2Entry,
                    p3Entry
                ), ""
            )
            // The colour order must match the entry order above: win, draw, loss.
            dataSet.setColors(
                view!!.resources.getColor(R.color.colorMatchAnalysisWin),
                view!!.resources.getColor(R.color.colorMatchAnalysisDraw),
                view!!.resources.getColor(R.color.colorMatchAnalysisLose)
            )
            val valueColors = ArrayList<Int>()
            valueColors.add(view!!.resources.getColor(R.color.colorMatchAnalysisWin))
            valueColors.add(view!!.resources.getColor(R.color.colorMatchAnalysisDraw))
            valueColors.add(view!!.resources.getColor(R.color.colorMatchAnalysisLose))
            dataSet.setValueTextColors(valueColors)
            dataSet.valueTextSize = 11f
            dataSet.setDrawValues(true)
            // Value labels sit outside the slices on two-part lines drawn in each slice's own
            // colour.
            dataSet.valueLinePart1Length = 0.4f
            dataSet.valueLinePart2Length = 0.4f
            dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            dataSet.isUsingSliceColorAsValueLineColor = true
            val pieData =
                PieData(dataSet)
            // PercentFormatter gets the total match count, so a 50.0 slice with 10 matches is
            // labelled "5".
            pieData.setValueFormatter(PercentFormatter((item.spfWin + item.spfDraw + item.spfLose)))
            pieChart.data = pieData


            val legend: Legend = pieChart.legend
            legend.isEnabled = false
            val description: Description = pieChart.description
            description.isEnabled = false
            // Giving the transparent circle the same radius as the hole keeps a translucent ring
            // from showing around it.
            pieChart.holeRadius = 70f
            pieChart.transparentCircleRadius = 70f
            pieChart.setDrawEntryLabels(false)
            pieChart.setTouchEnabled(true)
            // Touch stays on, but a tap does not highlight a slice.
            pieChart.setHighlightPerTapEnabled(false)
            pieChart.setExtraOffsets(
                DensityUtil.dip2px(context, 0f).toFloat(),
                DensityUtil.dip2px(context, 2.5f).toFloat(),
                DensityUtil.dip2px(context, 0f).toFloat(),
                DensityUtil.dip2px(context, 2.5f).toFloat()
            )
            // invalidate redraws with the new data, and animateXY then plays an 800 ms entry
            // animation on both axes.
            pieChart.invalidate()

            pieChart.animateXY(800, 800)

            var averageGoals = 0.0
            var averageHome = 0.0
            var averageAway = 0.0
            // Averages are per finished match and stay 0 when endMatch is 0, avoiding division by
            // zero; 75 goals over 30 matches gives 2.5.
            if (item.endMatch > 0) {
                averageGoals = (item.totalGoals * 1.0) / item.endMatch
                averageHome = (item.homeGoals * 1.0) / item.endMatch
                averageAway = (item.awayGoals * 1.0) / item.endMatch
            }

            val shit_total_text = view!!.findViewById<TextView>(R.id.shit_total_text)
            shit_total_text.text = String.format("%.2f", averageGoals)

            val shit_total =
                view!!.findViewById<LinearLayout>(R.id.shit_total)
            val total_lp = shit_total.layoutParams
            // Bar height is 20dp per average goal, so 2.5 goals gives a 50dp bar.
            total_lp.height = DensityUtil.dip2px(context, (averageGoals * 20).toFloat())
            view!!.findViewById<LinearLayout>(R.id.shit_total).layoutParams =
                total_lp

            val shit_home =
                view!!.findViewById<LinearLayout>(R.id.shit_home)
            val home_lp = shit_home.layoutParams
            home_lp.height = DensityUtil.dip2px(context, (averageHome * 20).toFloat())
            view!!.findViewById<LinearLayout>(R.id.shit_home).layoutParams =
                home_lp

            val shit_home_text = view!!.findViewById<TextView>(R.id.shit_home_text)
            shit_home_text.text = String.format("%.2f", averageHome)

            val shit_away_text = view!!.findViewById<TextView>(R.id.shit_away_text)
            shit_away_text.text = String.format("%.2f", averageAway)

            val shit_away =
                view!!.findViewById<LinearLayout>(R.id.shit_away)
            val away_lp = shit_away.layoutParams
            away_lp.height = DensityUtil.dip2px(context, (averageAway * 20).toFloat())
            view!!.findViewById<LinearLayout>(R.id.shit_away).layoutParams =
                away_lp


            //比分模块
            val match_score_layout =
                view!!.findViewById<LinearLayout>(R.id.match_score_layout)
            // A null or empty list hides the whole section; otherwise all five slots are filled,
            // and any slot past the end of the list shows "--".
            if (item.scoreSummary == null || item.scoreSummary.isEmpty()) {
                match_score_layout.visibility = View.GONE
            } else {
                match_score_layout.visibility = View.VISIBLE
                showScoreText(R.id.match_score_1, item.scoreSummary, 0)
                showScoreText(R.id.match_score_2, item.scoreSummary, 1)
                showScoreText(R.id.match_score_3, item.scoreSummary, 2)
                showScoreText(R.id.match_score_4, item.scoreSummary, 3)
                showScoreText(R.id.match_score_5, item.scoreSummary, 4)
            }

            //半场比分模块
            val match_half_score_layout =
                view!!.findViewById<LinearLayout>(R.id.match_half_score_layout)
            if (item.halfScoreSummary == null || item.halfScoreSummary.isEmpty()) {
                match_half_score_layout.visibility = View.GONE
            } else {
                match_half_score_layout.visibility = View.VISIBLE
                showScoreText(R.id.match_half_score_1, item.halfScoreSummary, 0)
                showScoreText(R.id.match_half_score_2, item.halfScoreSummary, 1)
                showScoreText(R.id.match_half_score_3, item.halfScoreSummary, 2)
                showScoreText(R.id.match_half_score_4, item.halfScoreSummary, 3)
                showScoreText(R.id.match_half_score_5, item.halfScoreSummary, 4)
            }

            // 入球数模块
            val match_goals_layout =
                view!!.findViewById<LinearLayout>(R.id.match_goals_layout)
            if (item.goalsSummary == null || item.goalsSummary.isEmpty()) {
                match_goals_layout.visibility = View.GONE
            } else {
                match_goals_layout.visibility = View.VISIBLE
                showScoreText(R.id.match_goals_1, item.goalsSummary, 0)
                showScoreText(R.id.match_goals_2, item.goalsSummary, 1)
                showScoreText(R.id.match_goals_3, item.goalsSummary, 2)
                showScoreText(R.id.match_goals_4, item.goalsSummary, 3)
                showScoreText(R.id.match_goals_5, item.goalsSummary, 4)
            }


            // 赛果回报
            val matchWinOddsLayout =
                view!!.findViewById<LinearLayout>(R.id.match_win_odds_layout)
            // The odds section follows the same rule as the score sections: hidden when the list
            // is null or empty, "--" for missing slots.
            if (item.winOdds == null || item.winOdds.isEmpty()) {
                matchWinOddsLayout.visibility = View.GONE
            } else {
                matchWinOddsLayout.visibility = View.VISIBLE
                shoWinOddsText(R.id.match_win_odds_1, item.winOdds, 0)
                shoWinOddsText(R.id.match_win_odds_2, item.winOdds, 1)
                shoWinOddsText(R.id.match_win_odds_3, item.winOdds, 2)
                shoWinOddsText(R.id.match_win_odds_4, item.winOdds, 3)
                shoWinOddsText(R.id.match_win_odds_5, item.winOdds, 4)
            }
        } ?: run {
            networkStateLayout.setState(NetworkState.NO_MORE_DATA)
        }
    }

    /**
     * Shows LOADING, then requests the summary for the view model's leagueId and the given season;
     * summary must already be set, or the !! check throws.
     */
    private fun fetchData(season: String) {
        networkStateLayout.setState(NetworkState.LOADING)
        HttpClient.request(
            Backend.Api.leagueSummary, LeagueCenterSummaryRequest(
                viewModel.summary!!.leagueId, season
            ), LifefulApiCallBack<LeagueCenterSummary>(
                object : ApiCallback<LeagueCenterSummary> {
                    override fun successCallback(data: LeagueCenterSummary?) {
                        data?.let {
                            // handleData runs before the state switches to SUCCESS, so every view
                            // is filled before the loaded state is shown.
                            handleData(it)
                            networkStateLayout.setState(NetworkState.SUCCESS)
                        } ?: run {
                            networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                        }
                    }

                    // The server's code and message are passed into the error state unchanged.
                    override fun failedCallback(code: String, failedMessage: String) {
                        networkStateLayout.setState(
                            NetworkState.error(
                                code,
                                failedMessage
                            )
                        )
                    }
                }, this
            ))
    }


    /**
     * Writes the score and its match count on two lines. Slot 0 gets larger text (22/14) than the
     * other slots (18/12), and an index past the end of the list shows "--".
     */
    fun showScoreText(id: Int, scoreSummary: List<ScoreSummary>, index: Int) {
        if (scoreSummary.size > index) {
            val summary = scoreSummary[index]
            if (index == 0) {
                view!!.findViewById<TextView>(id).text = generateCenterSpannableText(
                    "${summary.score}\n${summary.scoreMatch}场",
                    22f,
                    14f
                )
            } else {
                view!!.findViewById<TextView>(id).text = generateCenterSpannableText(
                    "${summary.score}\n${summary.scoreMatch}场",
                    18f,
                    12f
                )
            }
        } else {
            view!!.findViewById<TextView>(id).text = "--"
        }
    }

    /**
     * Writes the team name over its odds, formatted to two decimals; slot 0 uses 17/12 and the
     * others 13/10.
     */
    fun shoWinOddsText(id: Int, winOddsList: List<WinOdds>, index: Int) {
        if (winOddsList.size > index) {
            val win_odds = winOddsList[index]
            if (index == 0) {
                view!!.findViewById<TextView>(id).text = generateCenterSpannableText(
                    "${win_odds.teamName}\n${String.format("%.2f", win_odds.winOdds)}",
                    17f,
                    12f
                )
            } else {
                view!!.findViewById<TextView>(id).text = generateCenterSpannableText(
                    "${win_odds.teamName}\n${String.format("%.2f", win_odds.winOdds)}",
                    13f,
                    10f
                )
            }

        } else {
            view!!.findViewById<TextView>(id).text = "--"
        }
    }

    /**
     * Sizes the text before the last newline with the big size and the rest, from that newline on,
     * with the small size. The text must contain a newline for both spans to have valid bounds.
     * AbsoluteSizeSpan with one argument takes pixels, so the sizes go through DensityUtil.dip2px
     * first.
     */
    fun generateCenterSpannableText(centerText: String, bigTextSize: Float, samllTextSize: Float): SpannableString {
        val s = SpannableString(centerText)
        s.setSpan(
            AbsoluteSizeSpan(DensityUtil.dip2px(App.context, bigTextSize)),
            0,
            centerText.lastIndexOf("\n"),
            0
        )
        s.setSpan(
            AbsoluteSizeSpan(
                DensityUtil.dip2px(
                    App.context,
                    samllTextSize
                )
            ), centerText.lastIndexOf("\n"), centerText.length, 0
        )
        return s
    }

    /**
     * Shows a percentage value as the matching number of matches.
     */
    open class PercentFormatter : IValueFormatter, IAxisValueFormatter {
        /**
         * The pattern "0" prints whole numbers only, so 4.6 is written as "5".
         */
        protected var mFormat: DecimalFormat

        val decimalDigits: Int
            get() = 1

        /**
         * Stays 0 with the no-argument constructor, so every chart value label then formats as
         * "0".
         */
        protected var totalMatch = 0

        constructor() {
            mFormat = DecimalFormat("0")

        }

        constructor(matchCount: Int) {
            totalMatch = matchCount
            mFormat = DecimalFormat("0")

        }


        override fun getFormattedValue(
            value: Float,
            entry: Entry,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {
            // Turns a slice percentage back into a match count: 33.3 of 10 matches gives 3.33,
            // printed as "3".
            return mFormat.format(value.toDouble() * totalMatch / 100)

        }

        override fun getFormattedValue(value: Float, axis: AxisBase): String {

            // Axis labels are the value itself, rounded to a whole number, with no match
            // conversion.
            return mFormat.format(value.toDouble())
        }
    }
}
