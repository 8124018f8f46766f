/*
 * Loads the Poisson-distribution prediction for the current match and shows it in three widgets: a
 * three-column grid of top picks, a bar chart of the zjq list, and a five-column bf grid that
 * highlights the largest value in each of its three segments. onCreateView inflates the layout,
 * wires retry to fetchData, styles the chart and starts the first fetch. On success, fetchData
 * hands the model to showData. showData fills the adapters and stores sMax, pMax and fMax. The bf
 * grid's bind callback reads those fields to pick its highlight colour.
 */
package com.pribetor.ouhe.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribetor.ouhe.AlphaBallConstants
import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.PoissonDistributionHitActivity
import com.pribetor.ouhe.activities.PoissonDistributionScoreActivity
import com.pribetor.ouhe.adapter.BaseBindingRecyclerAdapter
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.ApiRequest
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.PoissonDistributionRequest
import com.pribetor.ouhe.models.PoissonDistributionModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.MatchService
import com.pribetor.ouhe.views.NetworkStateLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter

import java.text.DecimalFormat

class MatchAnalysisTabPredictionTabPoissonDistribution : LazyAndOnceFragment() {

    private lateinit var networkStateLayout: NetworkStateLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var bfRecyclerView: RecyclerView
    private lateinit var chart: BarChart

    /**
     * Highest parsed percentage in bf slices 0..12, 13..17 and 18..end. They stay null until bf
     * data arrives, so a null maximum never equals a parsed rate.
     */
    private var sMax: Double? = null
    private var pMax: Double? = null
    private var fMax: Double? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing view is returned unchanged, so inflation, listener wiring, chart styling and
        // the first fetch happen only when no view exists yet.
        if (view != null) return view
        view = inflater.inflate(R.layout.match_analysis_poisson_distribution, container, false)

        networkStateLayout = view.findViewById(R.id.networkStateLayout)
        // Retry reruns the whole fetch, including the loading state shown first.
        networkStateLayout.setOnRetryListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fetchData()
            }
        })
        recyclerView = view.findViewById(R.id.top3)
        bfRecyclerView = view.findViewById(R.id.bf_distribution)
        chart = view.findViewById(R.id.chart)

        // Chart styling is applied before any data can reach the chart.
        setChartStyle()
        fetchData()
        return view
    }

    private fun fetchData() {
        // The loading state stays visible until one of the callbacks below replaces it with empty,
        // success or error.
        networkStateLayout.setState(NetworkState.LOADING)
        val backend = Backend.Api.poissonDistribution
        // Requires a match model in MatchService; the `!!` throws if none is set.
        val matchModel = MatchService.getMatchModel()!!
        val apiRequest: ApiRequest = PoissonDistributionRequest(matchModel.matchId)
        val apiCallback: ApiCallback<PoissonDistributionModel> = object : ApiCallback<PoissonDistributionModel> {
            override fun successCallback(data: PoissonDistributionModel?) {
                if (data == null) {
                    networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                } else {
                    showData(data)
                    networkStateLayout.setState(NetworkState.SUCCESS)
                }
            }

            override fun failedCallback(code: String?, failedMessage: String?) {
                // A failure that carries the API success code is shown as empty data rather than
                // as an error.
                if (AlphaBallConstants.API_SUCCESS_CODE == code) {
                    networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                } else {
                    networkStateLayout.setState(NetworkState.error(code, failedMessage))
                }
            }
        }
        HttpClient.request(backend, apiRequest, LifefulApiCallBack(apiCallback, this))
    }

    private fun showData(data: PoissonDistributionModel) {

        // bfMax entries are appended first and zjqMax entries after them, all in one adapter.
        val recyclerViewAdapter: BaseBindingRecyclerAdapter<MutableMap<String, String>> = BaseBindingRecyclerAdapter(
                R.layout.match_analysis_poisson_distribution_top3_item
        )
        data.bfMax?.let {
            recyclerViewAdapter.loadMore(it)
        }
        data.zjqMax?.let {
            recyclerViewAdapter.loadMore(it)
        }

        // With three columns, three bfMax entries fill the first row and zjqMax entries start the
        // next.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = recyclerViewAdapter

        data.zjq?.let {
            val entries: ArrayList<BarEntry> = ArrayList<BarEntry>()
            (0 until it.size).forEach { i ->
                val x = i.toFloat()
                // A value such as "12.5%" splits on '%' to "12.5", so y = 12.5. The bar's x is its
                // index, which the axis formatter turns into the goal label. A missing "value" key
                // throws here.
                val y = it[i]["value"]!!.split("%")[0].toFloat()
                entries.add(BarEntry(x, y))
            }

            val barDataSet = BarDataSet(entries, "")
            barDataSet.color = resources.getColor(R.color.colorAccent)

            val data = BarData(barDataSet)
            // Bars sit one x unit apart, so a width of 0.55 leaves a gap between neighbours.
            data.barWidth = 0.55f
            chart.data = data
        }

        val bfRecyclerViewAdapter: BaseBindingRecyclerAdapter<MutableMap<String, String>> = object : BaseBindingRecyclerAdapter<MutableMap<String, String>>(
                R.layout.match_analysis_poisson_distribution_bf_item
        ) {
            override fun bindOtherVariable(binding: ViewDataBinding?, item: MutableMap<String, String>?, position: Int) {
                var positionZ: Int? = position
                // Position 12 spans three of five columns, so later positions are shifted by 2 to
                // make positionZ / 5 equal the row index. For example, position 13 becomes 15,
                // which gives row 3, and position 28 becomes 30, which gives row 6. Odd rows get
                // white and even rows get the other colour.
                if (12 < position) positionZ = position + 2
                if (positionZ!! / 5 % 2 != 0) {
                    binding?.root?.setBackgroundColor(resources.getColor(R.color.colorWhite))
                } else {
                    binding?.root?.setBackgroundColor(resources.getColor(R.color.colorMatchAnalysisPoissonDistributionBFOdd))
                }

                // The rate is parsed the same way as the maxima, so equal strings give equal
                // Doubles and the == checks below match exactly. Ties all highlight.
                val rateZ = item!!["value"]!!.split("%")[0].toDouble()
                val nameView = binding?.root?.findViewById<TextView>(R.id.name)
                // The name view's original text colours are saved once in its tag, so a recycled
                // view that is no longer a maximum can be restored in the final branch.
                if (nameView != null && nameView.getTag(R.id.name) == null) nameView.setTag(R.id.name, nameView.textColors)
                // These position ranges mirror the three sublists used to compute sMax, pMax and
                // fMax.
                if (position in 0..12 && sMax == rateZ) {
                    binding?.root?.findViewById<TextView>(R.id.name)?.setTextColor(resources.getColor(R.color.colorMatchAnalysisPoissonDistributionTop3First))
                } else if (position in 13..17 && pMax == rateZ) {
                    binding?.root?.findViewById<TextView>(R.id.name)?.setTextColor(resources.getColor(R.color.colorMatchAnalysisPoissonDistributionTop3First))
                } else if (position in 18..30 && fMax == rateZ) {
                    binding?.root?.findViewById<TextView>(R.id.name)?.setTextColor(resources.getColor(R.color.colorMatchAnalysisPoissonDistributionTop3First))
                } else {
                    (nameView?.getTag(R.id.name) as? ColorStateList)?.let { nameView.setTextColor(it) }
                }
            }
        }

        data.bf?.let {
            bfRecyclerViewAdapter.loadMore(it)
            // The subList bounds require at least 18 entries; with fewer, subList throws.
            sMax = it.subList(0, 13).map { it["value"]!!.split("%")[0].toDouble() }.max()
            pMax = it.subList(13, 18).map { it["value"]!!.split("%")[0].toDouble() }.max()
            fMax = it.subList(18, it.size).map { it["value"]!!.split("%")[0].toDouble() }.max()

            val layoutManager = GridLayoutManager(context, 5)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Positions 12 and 30 take three of the five columns, ending their rows. With 31
                // items this gives seven rows, matching the +2 offset used for row colouring.
                override fun getSpanSize(position: Int): Int {
                    return if (position == 12 || position == 30) 3
                    else 1
                }
            }
            bfRecyclerView.layoutManager = layoutManager
            bfRecyclerView.adapter = bfRecyclerViewAdapter
        }

        // Both buttons pass the whole model to their activities. Each showData call sets these
        // listeners again, replacing earlier ones.
        view.findViewById<View>(R.id.bf_button).setOnClickListener {
            PoissonDistributionScoreActivity.actionStart(context, data)
        }
        view.findViewById<View>(R.id.jq_button).setOnClickListener {
            PoissonDistributionHitActivity.actionStart(context, data)
        }
    }

    private fun setChartStyle() {
        // This text stays visible when zjq is null, because chart.data is then never set.
        chart.setNoDataText("暂无数据")
        chart.setMaxVisibleValueCount(8)
        //右侧Y轴
        chart.axisRight.isEnabled = false

        chart.legend.isEnabled = false

        //去掉右下角英文字
        chart.description.isEnabled = false
        //能否在X或Y轴上拖动，true就是能拖动，false就是不能拖动
        chart.setTouchEnabled(false)
        chart.isDragEnabled = false
        //能否缩放，默认为true，true为能缩放图表，false为不能
        chart.isScaleEnabled = false
        //x和y轴能分开进行缩放
        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false
        //X轴和Y轴是否可以同时缩放，默认是false，当为true时，即X轴可以缩放，Y轴也可以缩放
        chart.setPinchZoom(false)

        //是否显示网格
        chart.xAxis.setDrawGridLines(false)

        // The x axis is drawn at the bottom with its own text and line colours, while the right
        // axis, legend and description are hidden above.
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.textSize = 10f
        //轴文字颜色
        chart.xAxis.textColor = resources.getColor(R.color.colorMatchAnalysisPoissonDistributionChartTextX)
        //轴线颜色
        chart.xAxis.axisLineColor = resources.getColor(R.color.colorMatchAnalysisPoissonDistributionChartLine)
        chart.xAxis.valueFormatter = object : IAxisValueFormatter {
            // Labels come from bar indexes, so 3.0 becomes "3球" and 7.0 becomes "7+球", marking the
            // last bucket as seven or more.
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return if (value == 7f) value.toInt().toString() + "+球"
                else value.toInt().toString() + '球'
            }
        }


        //左侧Y轴
        chart.axisLeft.axisLineColor = resources.getColor(R.color.colorMatchAnalysisPoissonDistributionChartLine)
        chart.axisLeft.gridColor = resources.getColor(R.color.colorMatchAnalysisPoissonDistributionChartLine)
        chart.axisLeft.textColor = resources.getColor(R.color.colorMatchAnalysisPoissonDistributionChartTextY)
        chart.axisLeft.textSize = 10f
        // The y values are already percentages such as 12.5, so the formatter only rounds them to
        // whole numbers and adds a percent sign, without rescaling.
        chart.axisLeft.valueFormatter = PercentFormatter(DecimalFormat("0"))
    }
}
