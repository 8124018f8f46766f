/*
 * Fetches the Betfair distribution for the current match and shows it as a donut chart of
 * win/draw/loss volume shares, a total-volume label, a three-row price/volume/profit table and a
 * list of text points. onCreateView inflates the layout and caches the child views in fields.
 * fetchData sends the request and, on success, passes the model to showData, which fills every
 * cached view and adds one table row per outcome through setBetTableRow. showData relies on those
 * fields, so onCreateView must have run before a response arrives.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.BetfairDistributionApiRequest
import com.pribetor.ouhe.models.BetfairDistributionModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.MatchService
import com.pribetor.ouhe.utils.DensityUtil
import com.pribetor.ouhe.views.MatchLabelView
import com.pribetor.ouhe.views.NetworkStateLayout
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import java.util.Locale

/**
 * 投注分布 tab
 */
class MatchAnalysisTabDistributionTabBetfair : LazyAndOnceFragment() {

    private val TAG = "对阵0-分布-必发分布"
    private var pieChart: PieChart? = null
    private var totalAmountView: MatchLabelView? = null
    private var betTableLayout: TableLayout? = null
    private var pageContainerView: LinearLayout? = null
    /**
     * Assigned only in onCreateView; both request callbacks write to it, so a response arriving
     * before the view exists would hit an uninitialized lateinit.
     */
    private lateinit var networkStateLayout: NetworkStateLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Once the layout has been inflated, the same view is returned, so lookups run only once
        // and rows already added stay in place.
        if (view != null) {
            return view;
        }

        Log.d(TAG, "onCreateView: ")
        view = inflater.inflate(R.layout.match_analysis_tab_distribution_tab_betfair_distribution, container, false)

        pageContainerView = view?.findViewById<LinearLayout>(R.id.match_analysis_bet_distribution_bet_fair_page_container)
        pieChart = view?.findViewById<PieChart>(R.id.match_analysis_bet_distribution_bet_fair_chart)
        totalAmountView = view?.findViewById<MatchLabelView>(R.id.match_analysis_bet_distribution_bet_fair_total)
        betTableLayout = view?.findViewById<TableLayout>(R.id.match_analysis_bet_distribution_bet_fair_table_bet)
        // The cast throws if the lookup returns null or a view of another type.
        networkStateLayout = view?.findViewById(R.id.networkStateLayout) as NetworkStateLayout
        return view
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        init()
    }

    override fun initData() {
        Log.d(TAG, "initData: ")
        fetchData()
    }

    /**
     * 拉取必发分布数据
     */
    private fun fetchData() {
        val matchModel = MatchService.getMatchModel()
        // Going through toInt sends the match id in integer form as text.
        val matchId = matchModel.matchId.toInt().toString()
        val request = BetfairDistributionApiRequest(matchId)
        // On success the state is set to SUCCESS before rendering. On failure only the error state
        // is shown and the chart and table are left as they were.
        HttpClient.request(Backend.Api.betfairDistribution, request,
                LifefulApiCallBack(object : ApiCallback<BetfairDistributionModel> {
                    override fun successCallback(data: BetfairDistributionModel) {
                        networkStateLayout.state = NetworkState.SUCCESS
                        showData(data)
                    }

                    override fun failedCallback(code: String, failedMessage: String) {
                        networkStateLayout.state = NetworkState.error(code, failedMessage)
                    }
                }, this))
    }

    private fun showData(data: BetfairDistributionModel) {

        // Missing either part overrides the SUCCESS state with NO_MORE_DATA, but only while a
        // context exists. Nothing is drawn in that case.
        if (data.betfair == null || data.points == null) {
            context?.let { networkStateLayout.state = NetworkState.NO_MORE_DATA }
            return
        }

        // Each volume is force-unwrapped, so any missing one throws here. Outcome 3 is home win, 1
        // is draw and 0 is home loss, matching the table rows below.
        val totalVolumn = data.betfair!!.volume3!! + data.betfair!!.volume1!! + data.betfair!!.volume0!!

        val pieValues = ArrayList<PieEntry>()
        // Each share is rounded to two decimals by formatting and parsing back. For example,
        // volumes 200, 100 and 300 give a total of 600, so win is 33.333 → 33.33 and draw is
        // 16.666 → 16.67.
        var betfairWinPrenctage: Float = (data.betfair!!.volume3!!.toFloat() / totalVolumn.toFloat()) * 100.0f
        betfairWinPrenctage = String.format(Locale.US, "%.2f", betfairWinPrenctage).toFloat()

        var betfairDrawPercentage: Float = (data.betfair!!.volume1!!.toFloat() / totalVolumn.toFloat()) * 100.0f
        betfairDrawPercentage = String.format(Locale.US, "%.2f", betfairDrawPercentage).toFloat()

        pieValues.add(PieEntry(betfairWinPrenctage, "胜 "))
        pieValues.add(PieEntry(betfairDrawPercentage, "平 "))
        // Loss takes the remainder (100 − 33.33 − 16.67 = 50.0 in the example above), so the three
        // slices always add up to 100 after rounding.
        pieValues.add(PieEntry(100.0f - betfairWinPrenctage - betfairDrawPercentage, "负 "))

        val pieDataSet = PieDataSet(pieValues, "")
        // Colors are applied by position, so this order must match the win, draw, loss order of
        // the entries.
        val marketColorList = intArrayOf(resources.getColor(R.color.colorMatchAnalysisWin),
                resources.getColor(R.color.colorMatchAnalysisDraw),
                resources.getColor(R.color.colorMatchAnalysisLose))
        val marketTextColorList = ArrayList<Int>()
        marketTextColorList.add(resources.getColor(R.color.colorMatchAnalysisWin))
        marketTextColorList.add(resources.getColor(R.color.colorMatchAnalysisDraw))
        marketTextColorList.add(resources.getColor(R.color.colorMatchAnalysisLose))
        pieDataSet.setColors(*marketColorList)
        pieDataSet.valueTextColors = marketTextColorList
        pieDataSet.valueTextSize = 11f
        pieDataSet.setDrawValues(true)
        // Values are drawn outside the slices on two-part connector lines, which take each slice's
        // color.
        pieDataSet.valueLinePart1Length = 0.4f
        pieDataSet.valueLinePart2Length = 0.4f
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        pieDataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        pieDataSet.isUsingSliceColorAsValueLineColor = true

        val pieData = PieData(pieDataSet)
        // Entries already hold 0–100 values, so the formatter only renders them and appends the
        // percent sign.
        pieData.setValueFormatter(PercentFormatter())

        // Moves the chart view itself to a 30 px vertical position.
        pieChart!!.y = 30f
        // With no volume at all there is nothing to split, so the chart shows its no-data text.
        pieChart!!.data = if (totalVolumn != 0L) pieData else null
        pieChart!!.legend.isEnabled = false
        pieChart!!.description.isEnabled = false
        // A 70% hole turns the pie into a ring, with the transparent circle the same size so no
        // extra band shows.
        pieChart!!.holeRadius = 70f
        pieChart!!.transparentCircleRadius = 70f
        pieChart!!.setDrawEntryLabels(false)
        // Touch stays on for gestures while tap highlighting is off.
        pieChart!!.isTouchEnabled = true
        pieChart!!.isHighlightPerTapEnabled = false
        // Extra offsets are given left, top, right, bottom in dp and converted to pixels.
        pieChart!!.setExtraOffsets(DensityUtil.dip2px(context, 0f).toFloat(), DensityUtil.dip2px(context, 2f).toFloat(),
                DensityUtil.dip2px(context, 0f).toFloat(), DensityUtil.dip2px(context, 2.5f).toFloat())
        pieChart!!.invalidate()
        pieChart!!.animateXY(800, 800)


        // Shows the raw integer sum of the three volumes.
        totalAmountView!!.setLabeText("必发盈亏（总成交量：${totalVolumn}）")

        // Profit goes through toLong to fit the row's Long parameter.
        val betfair3Price = data.betfair!!.price3!!
        val betfair3Volume = data.betfair!!.volume3!!
        val betfair3Profit = data.betfair!!.profit3!!
        setBetTableRow("主胜", betfair3Price, betfair3Volume, betfair3Profit.toLong())

        val betfair1Price = data.betfair!!.price1!!
        val betfair1Volume = data.betfair!!.volume1!!
        val betfair1Profit = data.betfair!!.profit1!!
        setBetTableRow("平局", betfair1Price, betfair1Volume, betfair1Profit.toLong())

        val betfair0Price = data.betfair!!.price0!!
        val betfair0Volume = data.betfair!!.volume0!!
        val betfair0Profit = data.betfair!!.profit0!!
        setBetTableRow("主负", betfair0Price, betfair0Volume, betfair0Profit.toLong())

        // Views are appended to this container and never cleared here, so each showData call adds
        // to what is already there.
        val betfairPointsContainer = view!!.findViewById<LinearLayout>(R.id.match_analysis_bet_distribution_bet_points_container)
        val textColor = view?.resources!!.getColor(R.color.colorTextLight)

        // data.points was already checked for null above, so only an empty list reaches the branch
        // that hides the container.
        if (data.points != null && data.points!!.size > 0) {
            val pointSize = data.points!!.size
            for (i in 0 until pointSize) {
                // Point views are created only while a context exists and are skipped otherwise.
                context?.let {
                    val pointTextView = TextView(it)
                    pointTextView.text = data.points!![i]
                    pointTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    pointTextView.setTextColor(textColor)
                    betfairPointsContainer.addView(pointTextView)
                }
            }
        } else {
            betfairPointsContainer.visibility = View.GONE
        }

    }

    /**
     * Inflates one table row, attaching it manually after inflating with attachToRoot false so the
     * table's layout params are used. Each call appends a new row.
     */
    private fun setBetTableRow(result: String, price: Float, volume: Long, profit: Long) {
        val tableRow = layoutInflater.inflate(R.layout.match_analysis_tab_distribution_tab_betfair_distribution_table_bet_row, betTableLayout, false) as TableRow
        betTableLayout!!.addView(tableRow)

        // Only the draw row matches "平" (from "平局") and gets the alternate background.
        if (result.contains("平")) {
            tableRow.setBackgroundColor(view?.resources!!.getColor(R.color.colorMatchAnlysisTeamTab))
        }

        val resultView = tableRow.findViewById<TextView>(R.id.match_analysis_bet_distribution_bet_fair_table_bet_row_result)
        resultView.text = result

        val priceView = tableRow.findViewById<TextView>(R.id.match_analysis_bet_distribution_bet_fair_table_bet_row_price)
        // Formats with the default locale to two decimals, e.g. 2.5 → "2.50". Unlike the Locale.US
        // formatting above, the decimal separator may differ by device.
        priceView.text = String.format("%.2f", price)

        val volumnView = tableRow.findViewById<TextView>(R.id.match_analysis_bet_distribution_bet_fair_table_bet_row_volume)
        volumnView.text = "${volume}"

        val profitView = tableRow.findViewById<TextView>(R.id.match_analysis_bet_distribution_bet_fair_table_bet_row_profit)
        profitView.text = "${profit}"
    }


}
