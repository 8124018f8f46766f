/*
 * Shows one match's bet distribution: it asks the backend for the odds history, then draws three
 * half-donut gauges, a three-line trend chart and an optional hot/feature panel. onCreateView
 * inflates the layout once and caches the chart, container and state views. The base class calls
 * initData, which starts the request through fetchData. On success, showData fills every view. On
 * failure or an empty history, only the NetworkStateLayout state changes. showData reads the first
 * odds entry for the gauges before it reverses the list in place for the trend chart, so those
 * steps must stay in that order.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pribetor.ouhe.App
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.BetDistributionApiRequest
import com.pribetor.ouhe.models.BetDistributionBetModel
import com.pribetor.ouhe.models.OddsHis
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.MatchService
import com.pribetor.ouhe.utils.DensityUtil
import com.pribetor.ouhe.utils.StringUtil
import com.pribetor.ouhe.utils.TextViewUtil
import com.pribetor.ouhe.views.NetworkStateLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import org.apache.commons.lang3.StringUtils

class MatchAnalysisTabDistributionTabBet : LazyAndOnceFragment() {

    /**
     * Assigned in onCreateView and written by both request callbacks, so the view must be created
     * before any response arrives.
     */
    private lateinit var networkStateLayout: NetworkStateLayout

    /**
     * Nullable but dereferenced with !! in showData, which relies on onCreateView having run
     * first.
     */
    private var lineChart: LineChart? = null
    private var pageContainerView: LinearLayout? = null

    private val TAG: String = "对阵0-分布-即时分布"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 复用已创建的视图
        if (view != null) {
            // Returns the cached view so the chart and container references stay the same ones set
            // the first time.
            return view
        }
        Log.d(TAG, "onCreateView: ")
        view = inflater.inflate(R.layout.match_analysis_tab_distribution_tab_bet_distribution, container, false)
        pageContainerView =
            view.findViewById<LinearLayout>(R.id.match_analysis_bet_distribution_bet_page_container)

        lineChart = view.findViewById<LineChart>(R.id.match_analysis_bet_distribution_bet_line_chart)
        networkStateLayout = view.findViewById<NetworkStateLayout>(R.id.networkStateLayout)
        return view
    }

    override fun onResume() {
        super.onResume()

        Log.d(TAG, "onResume: ")
        // Every resume calls init() from the base class.
        init()
    }

    override fun initData() {
        Log.d(TAG, "initData: ")
        fetchData()
    }

    private fun fetchData() {
        val matchModel = MatchService.getMatchModel()
        // The match id goes through toInt() before it is turned back into a string for the
        // request.
        val matchId = matchModel.matchId.toInt().toString()

        val request = BetDistributionApiRequest(matchId)

        // The callback is wrapped in LifefulApiCallBack together with this fragment.
        HttpClient.request(
            Backend.Api.betDistribution,
            request,
            LifefulApiCallBack(object : ApiCallback<BetDistributionBetModel> {
                override fun successCallback(data: BetDistributionBetModel) {
                    // A match with no odds history has no charts to draw.
                    if (data.oddsHis.isEmpty()) {
                        // Returning here leaves every chart unset, so showData is never reached
                        // with an empty list.
                        networkStateLayout.state = NetworkState.NO_MORE_DATA
                        return
                    }
                    networkStateLayout.state = NetworkState.SUCCESS
                    showData(data)
                }

                override fun failedCallback(code: String, failedMessage: String) {
                    networkStateLayout.state = NetworkState.error(code, failedMessage)
                }

            }, this)
        )
    }

    private fun showData(data: BetDistributionBetModel) {
        val matchAnalysisWin = resources.getColor(R.color.colorMatchAnalysisWin)
        val matchAnalysisDraw = resources.getColor(R.color.colorMatchAnalysisDraw)
        val matchAnalysisLose = resources.getColor(R.color.colorMatchAnalysisLose)

        val handicap = view.findViewById<TextView>(R.id.match_analysis_bet_distribution_bet_handicap)
        val handicap2 = view.findViewById<TextView>(R.id.match_analysis_bet_distribution_bet_handicap_2)
        // Set to the prefix only when the response carries a non-blank handicap, so the gauge
        // labels read "让胜" and so on on a handicap line and plain "胜" otherwise.
        var rq = ""
        if (StringUtils.isNotBlank(data.handicap)) {
            handicap.text = "欧指(${data.handicap})即时分布走势图"
            handicap2.text = "让球盘(${data.handicap})"
            rq = "让"
        } else {
            handicap.text = "欧指(0)即时分布走势图"
            handicap2.text = "让球盘(0)"
        }

        val winPieChart = view.findViewById<PieChart>(R.id.bet_win_line_chart)
        val drawPieChart = view.findViewById<PieChart>(R.id.bet_draw_line_chart)
        val losePieChart = view.findViewById<PieChart>(R.id.bet_lose_line_chart)

        // oddsHis holds at least one entry here, because index 0 is read directly.
        val winOdds = data.oddsHis[0].win.toFloat()
        val winOddsHisText = "${rq}胜"
        getOddsChart(matchAnalysisWin, winPieChart, winOdds, winOddsHisText)

        val drawOdds = data.oddsHis[0].draw.toFloat()
        val drawOddsHisText = "${rq}平"
        getOddsChart(matchAnalysisDraw, drawPieChart, drawOdds, drawOddsHisText)

        val loseOdds = data.oddsHis[0].lose.toFloat()
        val loseOddsHisText = "${rq}负"
        getOddsChart(matchAnalysisLose, losePieChart, loseOdds, loseOddsHisText)

        val win = mutableListOf<Entry>()
        val draw = mutableListOf<Entry>()
        val lose = mutableListOf<Entry>()

        // Reverses the model's own list in place, so every index read after this line sees the new
        // order.
        data.oddsHis.reverse()
        // Throws if the first entry has no publish time; the same holds for every later entry in
        // the loop.
        val baseTime = data.oddsHis[0].publishTime!!
        for (i in data.oddsHis.indices) {
            val oddsHis: OddsHis = data.oddsHis[i]

            // The x value is the publish time in milliseconds since the first entry, as a Float.
            // Keeping the value small preserves millisecond spacing between nearby updates.
            win.add(Entry(
                (oddsHis.publishTime!! - baseTime).toFloat(),
                oddsHis.win.toFloat()
            ))

            draw.add(Entry(
                (oddsHis.publishTime!! - baseTime).toFloat(),
                oddsHis.draw.toFloat()
            ))

            lose.add(Entry(
                (oddsHis.publishTime!! - baseTime).toFloat(),
                oddsHis.lose.toFloat()
            ))
        }

        // The three datasets share one LineData and use the same colours as the matching gauges.
        val chartData = LineData()
        val winDataSet = LineDataSet(win, "win")
        getDataSet(matchAnalysisWin, winDataSet, chartData)

        val drawDataSet = LineDataSet(draw, "draw")
        getDataSet(matchAnalysisDraw, drawDataSet, chartData)

        val loseDataSet = LineDataSet(lose, "lose")
        getDataSet(matchAnalysisLose, loseDataSet, chartData)
        lineChart!!.data = chartData

        // The legend, description, touch input, the x axis and the right axis are all turned off,
        // so the chart is a static picture with only left-axis labels.
        val legend: Legend = lineChart!!.legend
        legend.isEnabled = false

        val description: Description = lineChart!!.description
        description.isEnabled = false

        lineChart!!.setTouchEnabled(false)
        lineChart!!.xAxis.textColor = resources.getColor(R.color.colorForeground)
        lineChart!!.xAxis.isEnabled = false
        lineChart!!.axisLeft.textColor = resources.getColor(R.color.colorForeground)
        lineChart!!.axisRight.isEnabled = false
        lineChart!!.xAxis.position = XAxis.XAxisPosition.BOTTOM_INSIDE
        lineChart!!.setDrawBorders(false)
        lineChart!!.xAxis.setDrawAxisLine(false)
        // Left-axis labels are whole numbers with a percent sign, for example 45.6 becomes "46 %".
        lineChart!!.axisLeft.valueFormatter = MyPercentFormatter()
        lineChart!!.animateX(800)
        lineChart!!.invalidate()

        // Uses the device's default time zone, so the two labels show local clock times.
        val sdf = SimpleDateFormat("HH:mm")
        // After the reverse, index 0 is the start of the line and the last index is its end.
        val endTime = data.oddsHis[data.oddsHis.size - 1].publishTime
        val startTime = data.oddsHis[0].publishTime

        val startTimeView = view.findViewById<TextView>(R.id.match_analysis_bet_distribution_bet_line_chart_start_time)
        TextViewUtil.setText(startTimeView, sdf.format(Date(startTime!!)))

        val endTimeView = view.findViewById<TextView>(R.id.match_analysis_bet_distribution_bet_line_chart_end_time)
        TextViewUtil.setText(endTimeView, sdf.format(Date(endTime!!)))

        // The hot block is shown only when this object is present, and the feature list is built
        // only inside it.
        if (data.footballColdHot != null) {
            view.findViewById<View>(R.id.hot_layout).visibility = View.VISIBLE

            val hotWin = view.findViewById<TextView>(R.id.hot_win)
            val hotDraw = view.findViewById<TextView>(R.id.hot_draw)
            val hotLose = view.findViewById<TextView>(R.id.hot_lose)
            // spf3, spf1 and spf0 fill the win, draw and lose fields in that order.
            TextViewUtil.setText(hotWin, data.footballColdHot.spf3)
            TextViewUtil.setText(hotDraw, data.footballColdHot.spf1)
            TextViewUtil.setText(hotLose, data.footballColdHot.spf0)

            val hotWinText = view.findViewById<TextView>(R.id.hot_win_text)
            val hotDrawText = view.findViewById<TextView>(R.id.hot_draw_text)
            val hotLoseText = view.findViewById<TextView>(R.id.hot_lose_text)
            // This check uses the hot object's own handicap, not data.handicap, so it can choose
            // different labels from the gauges above.
            if (data.footballColdHot.handicap == null || data.footballColdHot.handicap == "0") {
                TextViewUtil.setText(hotWinText, "胜")
                TextViewUtil.setText(hotDrawText, "平")
                TextViewUtil.setText(hotLoseText, "负")
            } else {
                TextViewUtil.setText(hotWinText, "让胜")
                TextViewUtil.setText(hotDrawText, "让平")
                TextViewUtil.setText(hotLoseText, "让负")
            }

            val featureLayout = view.findViewById<LinearLayout>(R.id.match_analysis_feature_layout)
            val featureContent = view.findViewById<LinearLayout>(R.id.match_analysis_feature_content)
            val mask = view.resources.getColor(R.color.colorTextLight)

            // The feature panel is hidden only when both texts are blank.
            if (StringUtil.isBlank(data.feature) && StringUtil.isBlank(data.coldStroke)) {
                featureLayout.visibility = View.GONE
            } else {
                // Numbers the items in order. If only coldStroke is present, it is labelled "1、".
                var idx = 0
                if (!StringUtil.isBlank(data.feature) && context != null) {
                    val text = TextView(context!!)
                    idx += 1

                    val prefix = "${idx}、"
                    TextViewUtil.setText(text, "$prefix${data.feature}")
                    text.setTextColor(mask)
                    // Only the feature line gets an explicit 13sp size; the coldStroke line keeps
                    // the TextView default.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    // Views are appended to featureContent, so each call to showData adds rows
                    // after any already there.
                    featureContent.addView(text)
                }
                if (!StringUtil.isBlank(data.coldStroke) && context != null) {
                    val text = TextView(context!!)
                    text.setTextColor(mask)
                    idx += 1

                    val prefix = "${idx}、"
                    TextViewUtil.setText(text, "$prefix${data.coldStroke}")
                    featureContent.addView(text)

                }
                featureLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Styles one line series and adds it to the shared LineData: colour, 1.2 width, smoothed cubic
     * curve, and no point markers or value labels.
     */
    private fun getDataSet(winColor: Int, winDataSet: LineDataSet, lineData: LineData) {
        winDataSet.valueTextColor = winColor;

        winDataSet.lineWidth = 1.2f;
        winDataSet.color = winColor;

        winDataSet.setDrawCircles(false);
        winDataSet.setDrawValues(false);
        winDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER;

        lineData.addDataSet(winDataSet);
    }

    /**
     * Draws one half-donut gauge whose first slice is number and whose second slice fills the rest
     * to 100, so number is treated as a percentage.
     */
    private fun getOddsChart(showColor: Int,
                             pieChart: PieChart, number: Float, centerText: String) {
        val entries = mutableListOf<PieEntry>()
        entries.add(PieEntry(number, ""))
        // For example, 45 gives slices of 45 and 55. A value above 100 would make the second slice
        // negative.
        entries.add(PieEntry((100 - number).toFloat(), ""))

        val dataSet = PieDataSet(entries, "")
        // The remainder slice uses the background colour, so only the value's share shows as
        // coloured.
        dataSet.colors = mutableListOf(showColor, view.resources.getColor(R.color.colorBackground))

        val data = PieData(dataSet)
        // A text size of 0 hides the slice value labels; the value appears in the centre text
        // instead.
        data.setValueTextSize(0f)

        pieChart.centerText =
            TextUtils.concat(getOddsCenterText(centerText), "\n", getOddsCenterOddsText("$number%"))
        pieChart.setCenterTextColor(showColor)
        pieChart.description.isEnabled = false
        pieChart.setRotationEnabled(false)
        // A 180-degree start angle with a 180-degree maximum draws a semicircle instead of a full
        // ring.
        pieChart.rotationAngle = 180f
        pieChart.maxAngle = 180f
        pieChart.legend.isEnabled = false
        pieChart.isDrawHoleEnabled = true
        // The hole and the transparent circle share the same 80 radius.
        pieChart.holeRadius = 80f
        pieChart.animateXY(800, 800)
        pieChart.transparentCircleRadius = 80f
        pieChart.setHighlightPerTapEnabled(false)

        pieChart.data = data
        pieChart.invalidate()
        pieChart.visibility = View.VISIBLE
    }

    /**
     * AbsoluteSizeSpan here takes pixels, so 11dp is converted to pixels first; the span covers
     * the whole label.
     */
    private fun getOddsCenterText(centerText: String): SpannableString {
        val spannableString = SpannableString(centerText)
        spannableString.setSpan(
            AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 11f)),
            0,
            centerText.length,
            0
        )
        return spannableString
    }

    /**
     * Works the same way as getOddsCenterText but at 10dp, so the value line is slightly smaller
     * than the label.
     */
    private fun getOddsCenterOddsText(centerText: String): SpannableString {
        val spannableString = SpannableString(centerText)
        spannableString.setSpan(
            AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 10f)),
            0,
            centerText.length,
            0
        )
        return spannableString
    }

    private inner class MyPercentFormatter: PercentFormatter() {
        init {
            // Replaces the inherited format with one that has no decimal places, and keeps
            // PercentFormatter's percent suffix.
            mFormat = DecimalFormat("###,###,##0")
        }
    }
}
