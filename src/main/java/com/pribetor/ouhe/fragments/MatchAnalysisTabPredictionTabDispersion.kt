/*
 * Shows how the win, draw and lose odds of the current match move over time. initData calls
 * fetchData, which requests the odds history for the match id from MatchService. When the history
 * has entries, showData draws three half-ring charts from the latest entry. It also draws a card
 * of paired bars comparing the first and latest entries, a line chart over every entry, and the
 * first and last publish times. An empty or null history puts the NetworkStateLayout into its
 * error state instead. onCreateView must run first, because every later step reads the views it
 * finds and stores.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.pribetor.ouhe.AlphaBallConstants
import com.pribetor.ouhe.App
import com.pribetor.ouhe.Lifeful
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.MatchOddsDispersionApiRequest
import com.pribetor.ouhe.models.MatchOddsDispersionModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.MatchService
import com.pribetor.ouhe.utils.DensityUtil
import com.pribetor.ouhe.utils.TextViewUtil
import com.pribetor.ouhe.views.NetworkStateLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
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
import java.util.ArrayList
import java.util.Date
import kotlin.math.max

class MatchAnalysisTabPredictionTabDispersion: LazyAndOnceFragment() {

    /**
     * Used only as the tag for this class's Log.d calls.
     */
    private val TAG: String = "对阵分析-独家-离散趋势"

    private var pageContainerView: LinearLayout? = null
    /**
     * Set in onCreateView and dereferenced with !! in showData, so showData may only run after the
     * view exists.
     */
    private var lineChart: LineChart? = null
    /**
     * Any callback that arrives before onCreateView would throw here, because the property is
     * lateinit.
     */
    private lateinit var networkStateLayout: NetworkStateLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the cached hierarchy, so later calls reuse the same views and the fields above
        // stay pointing at them.
        if (null != view) {
            return view
        }
        Log.d(TAG, "onCreateView: ")
        // attachToRoot is false because the returned view is attached by the fragment system, not
        // by the inflater.
        view =  inflater.inflate(R.layout.match_analysis_tab_prediction_tab_dispersion, container, false)

        pageContainerView = view.findViewById(R.id.match_analysis_prediction_dispersion_page_container)

        lineChart = view.findViewById<LineChart>(R.id.match_analysis_prediction_dispersion_line_chart)

        networkStateLayout = view.findViewById(R.id.networkStateLayout)

        return view
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")

        // Runs on every resume, not only the first one.
        init()

    }


    override fun initData() {
        Log.d(TAG, "initData: ")

        fetchData()

    }

    private fun fetchData() {
        // Only the match id is read from the shared match model; nothing else in it reaches the
        // request.
        val matchModel = MatchService.getMatchModel()

        val request =
            MatchOddsDispersionApiRequest(
                matchModel.matchId.toInt().toString()
            )

        HttpClient.request(Backend.Api.matchOddsDispersion, request,
            LifefulApiCallBack(object: ApiCallback<MatchOddsDispersionModel>{

                override fun successCallback(data: MatchOddsDispersionModel) {
                    // A missing or empty history is shown as an error that carries the success
                    // code and an empty message. This check also guarantees that showData's first
                    // and last indexes exist.
                    if (data.oddsHis == null || data.oddsHis!!.size == 0) {
                        networkStateLayout.setState(NetworkState.error(AlphaBallConstants.API_SUCCESS_CODE,""))

                    } else {

                        // The state is switched before drawing, so the chart views are in the
                        // success layout when showData fills them.
                        networkStateLayout.setState(NetworkState.SUCCESS)
                        showData(data)
                    }
                }

                override fun failedCallback(code: String, failedMessage: String) {
                    // Server failures pass their own code and message to the state layout
                    // unchanged.
                    networkStateLayout.setState(NetworkState.error(code,failedMessage))
                }

            },this as Lifeful))

    }

    /**
     * Needs at least one history entry. With exactly one entry, the early and now odds are the
     * same object and every line has a single point.
     */
    private fun showData(data: MatchOddsDispersionModel) {

        val winColor = resources.getColor(R.color.colorMatchAnalysisWin)
        val drawColor = resources.getColor(R.color.colorMatchAnalysisDraw)
        val failColor = resources.getColor(R.color.colorMatchAnalysisLose)

        val winLineChart = view.findViewById<PieChart>(R.id.dispersion_win_line_chart)
        val drawLineChart = view.findViewById<PieChart>(R.id.dispersion_draw_line_chart)
        val failLineChart = view.findViewById<PieChart>(R.id.dispersion_lose_line_chart)


        // The first entry is treated as the opening odds and the last one as the latest. The time
        // offsets in the loop below are measured from the first entry too.
        val earlyOdds = data.oddsHis!![0]
        val nowOdds = data.oddsHis!![data.oddsHis!!.size - 1]

        // Each half ring shows the latest odds for one outcome.
        getOddsChart(winColor, winLineChart, nowOdds.win!!.toFloat(), "胜")
        getOddsChart(drawColor, drawLineChart, nowOdds.draw!!.toFloat(), "平")
        getOddsChart(failColor, failLineChart, nowOdds.lose!!.toFloat(), "负")

        val bar_chart_view = view.findViewById<CardView>(R.id.odds_bar_chart)
        // One shared maximum over all six values scales every bar, so the bars can be compared
        // across rows.
        val chartMax = maxOf(earlyOdds.win!!.toFloat(), earlyOdds.draw!!.toFloat(), earlyOdds.lose!!.toFloat(),
            nowOdds.win!!.toFloat(), nowOdds.draw!!.toFloat(),  nowOdds.lose!!.toFloat())
        // A maximum of zero hides the bar card. That also keeps the height division below from
        // dividing by zero.
        if (chartMax == 0.0f) {
            bar_chart_view.visibility = View.GONE
        } else {
            bar_chart_view.visibility = View.VISIBLE
            val up_win_rating = view.findViewById<LinearLayout>(R.id.odds_up_win)
            val up_draw_rating = view.findViewById<LinearLayout>(R.id.odds_up_draw)
            val up_failLineChart_rating = view.findViewById<LinearLayout>(R.id.odds_up_lose)

            val down_win_rating = view.findViewById<LinearLayout>(R.id.odds_down_win)
            val down_draw_rating = view.findViewById<LinearLayout>(R.id.odds_down_draw)
            val down_failLineChart_rating = view.findViewById<LinearLayout>(R.id.odds_down_lose)

            val up_win_rating_text = view.findViewById<TextView>(R.id.odds_up_win_text)
            val up_draw_rating_text = view.findViewById<TextView>(R.id.odds_up_draw_text)
            val up_failLineChart_rating_text = view.findViewById<TextView>(R.id.odds_up_lose_text)

            val down_win_rating_text = view.findViewById<TextView>(R.id.odds_down_win_text)
            val down_draw_rating_text = view.findViewById<TextView>(R.id.odds_down_draw_text)
            val down_failLineChart_rating_text = view.findViewById<TextView>(R.id.odds_down_lose_text)

            // Values are shown with two decimals, formatted with the default locale.
            up_win_rating_text.text = String.format("%.2f", earlyOdds.win!!.toFloat())
            up_draw_rating_text.text = String.format("%.2f", earlyOdds.draw!!.toFloat())
            up_failLineChart_rating_text.text = String.format("%.2f", earlyOdds.lose!!.toFloat())

            down_win_rating_text.text = String.format("%.2f", nowOdds.win!!.toFloat())
            down_draw_rating_text.text = String.format("%.2f", nowOdds.draw!!.toFloat())
            down_failLineChart_rating_text.text = String.format("%.2f", nowOdds.lose!!.toFloat())


            // Height is value / chartMax × 50 dp, with a floor of 10 dp. For example, win 2.5 with
            // chartMax 5.0 gives 25 dp, while 0.8 gives 8 dp and is raised to 10 dp.
            up_win_rating.layoutParams.height =
                DensityUtil.dip2px(context, max(earlyOdds.win!!.toFloat() * 1.0f / chartMax * 50, 10f))
            up_draw_rating.layoutParams.height =
                DensityUtil.dip2px(context, max(earlyOdds.draw!!.toFloat() * 1.0f / chartMax * 50, 10f))
            up_failLineChart_rating.layoutParams.height =
                DensityUtil.dip2px(context, max(earlyOdds.lose!!.toFloat() * 1.0f / chartMax * 50, 10f))

            // The latest-odds row uses the same scale as the opening row, so the two rows can be
            // compared bar by bar.
            down_win_rating.layoutParams.height =
                DensityUtil.dip2px(context, max(nowOdds.win!!.toFloat() * 1.0f / chartMax * 50, 10f))
            down_draw_rating.layoutParams.height =
                DensityUtil.dip2px(context, max(nowOdds.draw!!.toFloat() * 1.0f / chartMax * 50, 10f))
            down_failLineChart_rating.layoutParams.height =
                DensityUtil.dip2px(context, max(nowOdds.lose!!.toFloat() * 1.0f / chartMax * 50, 10f))


        }

        val entryWinList = ArrayList<Entry>()
        val entryDrawList = ArrayList<Entry>()
        val entryFailList = ArrayList<Entry>()

        val size = data.oddsHis!!.size
        // Each entry adds one point to each of the three lines, and all three share the same x.
        for (i in 0 until size) {
            val item = data.oddsHis!![i]
            // The x value is the time since the first entry's publish time, so the line spacing
            // follows time rather than list position.
            entryWinList.add(Entry((item.publishTime!! - earlyOdds.publishTime!!).toFloat(), item.win!!.toFloat()))
            entryDrawList.add(Entry((item.publishTime!! - earlyOdds.publishTime!!).toFloat(), item.draw!!.toFloat()))
            entryFailList.add(Entry((item.publishTime!! - earlyOdds.publishTime!!).toFloat(), item.lose!!.toFloat()))
        }

        // The sets are added in the order win, draw, lose, which is the order the chart draws them
        // in.
        val lineData = LineData()

        val winDataSet = LineDataSet(entryWinList, "win")
        getDataSet(winColor, winDataSet, lineData)

        val drawDataSet = LineDataSet(entryDrawList, "draw")
        getDataSet(drawColor, drawDataSet, lineData)

        val failDataSet = LineDataSet(entryFailList, "lose")
        getDataSet(failColor, failDataSet, lineData)

        // Data is attached before the styling calls, and invalidate at the end redraws with both.
        lineChart!!.data = lineData
        lineChart!!.legend.isEnabled = false
        lineChart!!.description.isEnabled = false
        lineChart!!.setTouchEnabled(false)

        lineChart!!.xAxis.textColor = resources.getColor(R.color.colorForeground)
        // The x axis is hidden, so the start and end times in the text views below act as its only
        // labels.
        lineChart!!.xAxis.isEnabled = false
        lineChart!!.axisLeft.textColor = resources.getColor(R.color.colorForeground)
        lineChart!!.axisRight.isEnabled = false

        //定义X轴的位置
        lineChart!!.xAxis.position = XAxis.XAxisPosition.BOTTOM_INSIDE

        lineChart!!.setDrawBorders(false)
        lineChart!!.xAxis.setDrawAxisLine(false)

        // Left-axis labels use one decimal with grouping, and PercentFormatter adds its percent
        // sign to each one.
        lineChart!!.axisLeft.valueFormatter = MyPercentFormatter()

        lineChart!!.animateX(800)

        lineChart!!.invalidate()

        // Only hour and minute are shown, in the device's default time zone.
        val sdf = SimpleDateFormat("HH:mm")

        val endTime = nowOdds.publishTime
        val startTime = earlyOdds.publishTime

        val startTimeTextView = view.findViewById<TextView>(R.id.match_analysis_bet_distribution_bet_line_chart_start_time)
        TextViewUtil.setText(startTimeTextView, sdf.format(Date(startTime!!)))

        val endTimeTextView = view.findViewById<TextView>(R.id.match_analysis_bet_distribution_bet_line_chart_end_time)
        TextViewUtil.setText(endTimeTextView, sdf.format(Date(endTime!!)))

    }

    /**
     * Used for all three lines despite the win-prefixed parameter names. It styles the set as a
     * smooth curve with no points or values, then appends it to lineData.
     */
    private fun getDataSet(winColor: Int, winDataSet: LineDataSet, lineData: LineData) {
        winDataSet.valueTextColor = winColor
        winDataSet.lineWidth = 1.2f
        winDataSet.color = winColor
        winDataSet.setDrawCircles(false) //是否绘制点
        winDataSet.setDrawValues(false) // 是否绘制数字
        winDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER

        lineData.addDataSet(winDataSet)
    }


    /**
     * Builds a half ring whose colored slice is number out of a fixed total of 15. The
     * background-colored slice holds 15 − number. For example, 2.40 fills 2.40/15 = 16% of the
     * arc, about 29°.
     */
    private fun getOddsChart(
        showColor: Int,
        chart: PieChart,
        number: Float,
        centerText: String
    ) {
        val values = java.util.ArrayList<PieEntry>()

        values.add(PieEntry(number, ""))
        values.add(PieEntry(15 - number, ""))

        val dataSet = PieDataSet(values, "")

        val colors = java.util.ArrayList<Int>()
        colors.add(showColor)
        colors.add(view.resources.getColor(R.color.colorBackground))

        dataSet.setColors(colors)

        val dataval: PieData
        dataval = PieData(dataSet)
        // A value text size of 0 hides the slice labels, so only the center text shows numbers.
        dataval.setValueTextSize(0f)

        // The center shows the outcome label on one line and the odds below it, with two decimals
        // and a percent sign. concat keeps each part's size span.
        chart.centerText =
            TextUtils.concat(getOddsCenterText(centerText), "\n", getOddsCenterOddsText(String.format("%.2f", number) + "%" ))
        chart.setCenterTextColor(showColor)
        val description = chart.description
        description.isEnabled = false
        //此部分为半圆显示
        chart.isRotationEnabled = false
        // Starting at 180° and limiting the sweep to 180° draws only half of the circle.
        chart.rotationAngle = 180f;

        chart.maxAngle = 180f;
        val legend = chart.legend
        legend.isEnabled = false //是否显示图形说明
        chart.isDrawHoleEnabled = true //绘制饼图中间的洞操使用
        // The hole and the translucent ring both take 80% of the radius, which leaves a thin arc.
        chart.holeRadius = 80f //饼图中间洞操的大小

        // 设置动画
        chart.animateXY(800, 800)

        chart.transparentCircleRadius = 80f //是否显示半透明圆环
        chart.isHighlightPerTapEnabled =false

        chart.data = dataval
        chart.invalidate()

        // The chart is made visible only after its data and styling are set.
        chart.visibility = View.VISIBLE
    }

    /**
     * Gives the outcome label a fixed size of 11 dp, converted to pixels through the application
     * context.
     */
    private fun getOddsCenterText(centerText: String): SpannableString {
        val textSizeSpan =
            SpannableString(centerText)
        textSizeSpan.setSpan(
            AbsoluteSizeSpan(
                DensityUtil.dip2px(
                    App.getContext(),
                    11f
                )
            ), 0, centerText.length, 0
        )
        return textSizeSpan
    }

    /**
     * Same as getOddsCenterText but at 10 dp, so the odds line is a little smaller than the label.
     */
    private fun getOddsCenterOddsText(centerText: String): SpannableString {
        val textSizeSpan =
            SpannableString(centerText)
        textSizeSpan.setSpan(
            AbsoluteSizeSpan(
                DensityUtil.dip2px(
                    App.getContext(),
                    10f
                )
            ), 0, centerText.length, 0
        )
        return textSizeSpan
    }

    /**
     * Replaces PercentFormatter's number format. For example, 1234.56 formats as "1,234.6".
     */
    private inner class MyPercentFormatter : PercentFormatter() {
        init {
            mFormat = DecimalFormat("###,##0.0")
        }
    }
}
