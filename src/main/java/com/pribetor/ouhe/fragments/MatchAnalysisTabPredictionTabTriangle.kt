/*
 * Shows a three-way outcome triangle for the current match. fetchData requests triangle data by
 * match id. On success it binds the model, writes an HTML advice note and gives the chart the list
 * built by transTriangleData. The network state layout moves from LOADING to SUCCESS, NO_MORE_DATA
 * or an error, and its retry button reruns fetchData.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pribetor.ouhe.AlphaBallConstants
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.TriangleRequest
import com.pribetor.ouhe.databinding.MatchAnalysisTabPredictionTabTriangleBinding
import com.pribetor.ouhe.models.TriangleData
import com.pribetor.ouhe.models.TriangleModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.MatchService
import java.util.Arrays

class MatchAnalysisTabPredictionTabTriangle : LazyAndOnceFragment() {

    private lateinit var binding:MatchAnalysisTabPredictionTabTriangleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On later calls the stored view is returned as it is, so the binding, listeners and
        // request are not set up again.
        if (view != null) {
            return view!!
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.match_analysis_tab_prediction_tab_triangle, container, false)

        view = binding.root

        binding.networkStateLayout.setOnRetryListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fetchData()
            }
        })

        fetchData()

        return view
    }

    private fun fetchData() {
        // Set before each request, including retries, so the layout shows loading until a callback
        // replaces the state.
        binding.networkStateLayout.state = NetworkState.LOADING
        val matchModel = MatchService.getMatchModel()
        val request =
            TriangleRequest(matchModel.matchId)

        HttpClient.request(
            Backend.Api.triangle,
            request,
            LifefulApiCallBack(
                object : ApiCallback<TriangleModel> {
                    override fun successCallback(data: TriangleModel?) {
                        // A null body is shown as empty rather than as an error.
                        if (data != null) {
                            binding.model = data

                            // The note reads entries 0 to 2, so it is skipped when fewer than
                            // three arrive. Entry 0 is named as the pressured and excluded option,
                            // entry 2 as the first recommendation and entry 1 as the second.
                            data.distribution?.takeIf { it.size >= 3 }?.apply {
                                val point = ("\n" +
                                        "                            1、本模型预测结果和建议仅供研究和参考；<br/>\n" +
                                        "                            2、由于盘口变动的多样性，预测结果可能出现本质变化，一般我们推荐使用临场终赔点作为建议结果；<br/>\n" +
                                        "                            3、根据模型指标，本对阵加强了<span style=\"color:#E00303\">" + get(0)["option"] + "</span>分布的压力，\n" +
                                        "                            因此，第一推荐为<span style=\"color:#E00303\">" + get(2)["option"] + "</span>，\n" +
                                        "                            第二推荐为<span style=\"color:#E00303\">" + get(1)["option"] + "</span>，<span style=\"color:#E00303\">" + get(0)["option"] + "</span>为排除选项。<br/>\n" +
                                        "                            4、根据分布平衡理论，如若加强<span style=\"color:#E00303\">" + get(0)["option"] + "</span>分布的压力并不可信，则建议不参照本预测模型。\n" +
                                        "                        ").trimIndent()
                                // Html.fromHtml turns the span tags into red text and the br tags
                                // into line breaks.
                                binding.triangleDescText.text = Html.fromHtml(point)
                            }
                            // This is set even when the note is skipped; transTriangleData gives
                            // null unless there are exactly three entries.
                            binding.chart.data = transTriangleData(data)
                            binding.networkStateLayout.state = NetworkState.SUCCESS
                        } else {
                            binding.networkStateLayout.state = NetworkState.NO_MORE_DATA
                        }

                    }

                    override fun failedCallback(code: String?, failedMessage: String?) {
                        // A failure that carries the success code is shown as no data, not as an
                        // error.
                        if (AlphaBallConstants.API_SUCCESS_CODE == code) {
                            binding.networkStateLayout.state = NetworkState.NO_MORE_DATA
                        } else {
                            binding.networkStateLayout.state =
                                NetworkState.error(code, failedMessage)
                        }
                    }
                }
                ,this
            )
        )
    }

    /**
     * Builds one slice per option, placed by option label rather than by server order. For
     * example, initOdds of 2, 3 and 4 give inverses 0.5, 0.333 and 0.25, which sum to 1.083, so
     * the shares are 0.462, 0.308 and 0.231.
     */
    private fun transTriangleData(data: TriangleModel): List<TriangleData>? {
        if (data.distribution == null || data.distribution.isEmpty()) {
            return null
        }
        if (data.distribution.size != 3) {
            return null
        }
        // A fixed-size list prefilled with the default, so set can replace slots by index; any
        // slot that no option maps to keeps the default.
        val ret = Arrays.asList(TriangleData.DEFAULT_INSTANCE, TriangleData.DEFAULT_INSTANCE, TriangleData.DEFAULT_INSTANCE)
        val f = 1f
        // Each option's share is its inverse initial odds, normalised so the three shares sum to 1
        val fTotal = data.distribution.map { it["initOdds"]!!.toFloat() }.map { f / it }.sum()
        (0 .. 2).forEach {
            val name = data.distribution[it]["option"]
            val index: Int
            val color: Int
            // 胜 goes to slot 2, 平 to slot 1 and any other label to slot 0, each with its own
            // colour.
            when (name) {
                "胜" -> {
                    index = 2
                    color = resources.getColor(R.color.colorMatchAnalysisTriangleS)
                }
                "平" -> {
                    index = 1
                    color = resources.getColor(R.color.colorMatchAnalysisTriangleP)
                }
                else -> {
                    index = 0
                    color = resources.getColor(R.color.colorMatchAnalysisTriangleF)
                }
            }
            val name02 = data.distribution[it]["option"]
            val percent = (f / fTotal) / data.distribution[it]["initOdds"]!!.toFloat()
            val triangleData = TriangleData(
                name02,
                percent,
                color
            )

            data.recommends.forEach { recommend ->
                if (name == recommend) {
                    triangleData.sort = 1
                }
            }
            // This is checked after recommends, so the single recommend gets sort 2 even if it is
            // also listed there.
            if (name == data.recommend) {
                triangleData.sort = 2
            }

            ret.set(index, triangleData)
        }
        return ret
    }
}
