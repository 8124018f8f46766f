/*
 * Shows the handicap odds history for one match and odds company as a table in an activity built
 * on MatchAnalysisBaseOdds. resetData requests the rq odds detail for the match, company id and
 * handicap string. On success it clears earlier data rows and inflates one row per record, showing
 * win, draw and lose values, a return rate, a comparison with the next record, alternating shading
 * and the update time. ininHead labels the header columns and shows the return-rate column. The
 * companion actionStart opens this screen and does nothing when a required input is missing.
 */
package com.pribetor.ouhe.activities

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.EuroOddsDetailRequest
import com.pribetor.ouhe.models.EuroOddsDetailModel
import com.pribetor.ouhe.models.OddsCompanyModel
import com.pribetor.ouhe.views.TitleBar
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 比赛分析- 让球
 */
class MatchAnalysisConcedeOdds : MatchAnalysisBaseOdds() {


    override fun resetData(cid: Int?, rq: String) {
        val request = EuroOddsDetailRequest(matchId, cid)
        request.rq = rq
        // One formatter per request, reused for every row's month-day hour:minute time.
        val sdf = SimpleDateFormat("MM-dd HH:mm")
        HttpClient.request(Backend.Api.rqOddsDetail, request, LifefulApiCallBack(object : ApiCallback<List<EuroOddsDetailModel>> {
            override fun successCallback(data: List<EuroOddsDetailModel>?) {
                val table = findViewById<TableLayout>(R.id.euro_odds_detail_data)
                // Keeps the first child (the header row) and drops rows from any earlier call, so
                // repeated calls never stack results.
                table.removeViews(1, table.childCount - 1)
                if (data != null && !data.isEmpty()) {
                    for (i in data.indices) {
                        val item = data[i]
                        val view = LayoutInflater.from(this@MatchAnalysisConcedeOdds).inflate(R.layout.euro_odds_detail_data_item, table, false)
                        val left = view.findViewById<TextView>(R.id.euro_odds_detail_data_item_left)
                        val handicap = view.findViewById<TextView>(R.id.euro_odds_detail_data_item_handicap)
                        val right = view.findViewById<TextView>(R.id.euro_odds_detail_data_item_right)
                        val time = view.findViewById<TextView>(R.id.euro_odds_detail_data_item_time)
                        val returnRate = view.findViewById<TextView>(R.id.euro_odds_detail_data_item_return)
                        val leftImg = view.findViewById<ImageView>(R.id.euro_odds_detail_data_item_left_img)
                        val rightImg = view.findViewById<ImageView>(R.id.euro_odds_detail_data_item_right_img)
                        val handicapImg = view.findViewById<ImageView>(R.id.euro_odds_detail_data_item_handicap_img)
                        returnRate.visibility = View.VISIBLE

                        // Return rate is the inverse of the summed implied probabilities, as a
                        // percentage. For example, odds 2.0, 3.0 and 4.0 give 0.5 + 0.333 + 0.25 =
                        // 1.083, and 1 / 1.083 × 100 prints as 92.3.
                        returnRate.text = String.format("%.1f", 1 / (1 / item.win.toDouble() + 1 / item.draw.toDouble() + 1 / item.lose.toDouble()) * 100)


                        // Each value is compared with the same field of the following record, and
                        // the compareTo sign is passed to setUpDown. The last record has no
                        // successor, so it shows plain text only.
                        if (i + 1 < data.size) {
                            val next = data[i + 1]
                            setUpDown(left, item.win, item.win.toDouble().compareTo(next.win.toDouble()), leftImg)
                            setUpDown(handicap, item.draw, item.draw.toDouble().compareTo(next.draw.toDouble()), handicapImg)
                            setUpDown(right, item.lose, item.lose.toDouble().compareTo(next.lose.toDouble()), rightImg)
                        } else {
                            left.text = item.win
                            handicap.text = item.draw
                            right.text = item.lose
                        }

                        // Only odd indices (the second, fourth and so on) are shaded, which gives
                        // alternating row colours.
                        if (i % 2 == 1) {
                            view.setBackgroundColor(colorMatchAnlysisTeamTab)
                        }
                        // oddsTime must be non-null here, because !! throws on a record without
                        // it.
                        time.text = sdf.format(Date(item.oddsTime!!))

                        table.addView(view)
                    }
                }
            }

            // Nothing happens on failure, so rows from the previous successful load stay visible.
            override fun failedCallback(code: String, failedMessage: String) {

            }
        }, this))
    }

    override fun setTopBar() {
        val topBar = findViewById<TitleBar>(R.id.topBar)
        topBar.setTitle("让球")
    }

    /**
     * This instance version returns silently if any argument is null or the list is empty. Unlike
     * the companion version, it does not check context or a zero cid, and it sends no rq extra.
     */
    fun actionStart(context: Context, matchId: Int?, cid: Int?, companylList: List<OddsCompanyModel>?) {
        if (matchId == null || cid == null || companylList == null || companylList.isEmpty()) {
            return
        }

        val intent = Intent(context, MatchAnalysisConcedeOdds::class.java)
        intent.putExtra("matchId", matchId)
        intent.putExtra("cid", cid)
        // The runtime list must be Serializable, or the cast throws ClassCastException.
        intent.putExtra("companylList", companylList as Serializable)
        context.startActivity(intent)
    }

    /**
     * Sets the header texts to match the three odds columns and time, and makes the return-rate
     * header visible to line up with each row's return value.
     */
    override fun ininHead() {
        val left = findViewById<TextView>(R.id.left)
        val center = findViewById<TextView>(R.id.center)
        val right = findViewById<TextView>(R.id.right)
        val time = findViewById<TextView>(R.id.time)
        val returnRate = findViewById<View>(R.id.return_rate)
        returnRate.visibility = View.VISIBLE
        left.text = "让胜"
        center.text = "让平"
        right.text = "让负"
        time.text = "更新时间"
    }

    companion object {

        fun actionStart(context: Context?, matchId: Int?, cid: Int?, companylList: List<OddsCompanyModel>?, rq: String) {
            // A cid of 0 is rejected here along with null inputs and an empty company list, so no
            // screen opens.
            if (context == null || matchId == null || cid == null || cid == 0 || companylList == null || companylList.isEmpty()) {
                return
            }

            val intent = Intent(context, MatchAnalysisConcedeOdds::class.java)
            intent.putExtra("matchId", matchId)
            intent.putExtra("cid", cid)
            // rq travels as an extra, presumably read back and passed to resetData.
            intent.putExtra("rq", rq)
            intent.putExtra("companylList", companylList as Serializable)
            context.startActivity(intent)
        }

    }
}
