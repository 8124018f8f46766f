/*
 * Shows a league's cup standings as a list of groups, each a table of team rows, for the season
 * held in a ViewModel shared with the host activity. A change of season, or the retry button, runs
 * fetchData, which shows a loading state and requests the league score with the cup flag set. On
 * success the group list is handed to the adapter. The adapter rebuilds each group's table rows on
 * every bind, and the network state layout shows loading, empty or error results.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter
import com.pribetor.ouhe.adapter.BaseViewHolder
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.LeagueCenterScoreRequest
import com.pribetor.ouhe.bean.LeagueCenterCupRank
import com.pribetor.ouhe.bean.LeagueCenterScore
import com.pribetor.ouhe.bean.LeagueCenterScoreRank
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.utils.ScreenSizeUtil
import com.pribetor.ouhe.viewmodel.LeagueCenterViewModel
import com.pribetor.ouhe.views.NetworkStateLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class LeagueCenterCupScoreFragment : LazyAndOnceFragment() {

    private lateinit var networkStateLayout: NetworkStateLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: BaseRecyclerAdapter<LeagueCenterCupRank>

    private lateinit var viewModel: LeagueCenterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModel is scoped to the activity, so this fragment reads the same season and
        // summary as the activity's other views; with no attached activity it throws.
        activity?.let { activity ->
            viewModel = ViewModelProviders.of(activity).get(LeagueCenterViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return view ?: inflater.inflate(R.layout.common_refresh_recycler_view_layout, container, false).apply {
            view = this

            // Pull-to-refresh is turned off, so data reloads only through a season change or the
            // retry button.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)

            networkStateLayout = findViewById(R.id.networkStateLayout)
            recyclerView = findViewById(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter = object : BaseRecyclerAdapter<LeagueCenterCupRank>(R.layout.league_center_cup_score_item) {
                override fun onBindViewHolder(holder: BaseViewHolder, model: LeagueCenterCupRank, position: Int) {
                    holder.findViewById<TextView>(R.id.group_name).text = "${model.group}组"

                    val tableLayout = holder.findViewById<TableLayout>(R.id.tableLayout)
                    // Holders are recycled, so rows added by an earlier bind are removed here
                    // while the first three children stay. Without this, rows would pile up: a
                    // group of 2 teams leaves 3 + 2×2 = 7 children, and this removes 4.
                    if (tableLayout.childCount > 3) {
                        tableLayout.removeViews(3, tableLayout.childCount - 3)
                    }
                    // Each team adds two children to the table: its row, then a 1 px divider.
                    for (i in 0 until model.list.size) {
                        val rank = model.list[i]
                        val scoreRankItemView = LayoutInflater.from(tableLayout.context).inflate(
                            R.layout.league_center_league_score_rank_item, tableLayout, false
                        )
                        // Rows are striped by index: 0, 2, 4 are white and 1, 3, 5 take the
                        // even-line colour.
                        if (i % 2 == 0) {
                            scoreRankItemView.setBackgroundColor(scoreRankItemView.resources.getColor(R.color.colorWhite))
                        } else {
                            scoreRankItemView.setBackgroundColor(scoreRankItemView.resources.getColor(R.color.colorChampionIndexEvenLine))
                        }

                        val lineLayout = View(tableLayout.context).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                            setBackgroundColor(scoreRankItemView.resources.getColor(R.color.colorChampionIndexLine))
                        }

                        (scoreRankItemView as ViewGroup).apply {

                            // The row layout is shared with the league table, so the rank cell is
                            // dropped here. The name cell then sits at the start, with start
                            // gravity and a 10 dp start margin.
                            removeView(findViewById(R.id.rank))

                            // 队名
                            findViewById<TextView>(R.id.name).apply {
                                text = rank.teamName
                                gravity = Gravity.START

                                val layoutParams = TableRow.LayoutParams(
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    TableRow.LayoutParams.WRAP_CONTENT
                                )
                                layoutParams.marginStart = ScreenSizeUtil.dp2px(context, 10)
                                setLayoutParams(layoutParams)
                            }

                            // 轮次
                            findViewById<TextView>(R.id.round).text = rank.round

                            // 胜平负
                            findViewById<TextView>(R.id.spf).text = "${rank.win}/${rank.draw}/${rank.lose}"

                            // 得失球
                            findViewById<TextView>(R.id.get_lose).text = "${rank.winGoals}/${rank.loseGoals}"

                            // 净胜球
                            findViewById<TextView>(R.id.js).text = rank.differenceGoals.toString()

                            // 积分
                            findViewById<TextView>(R.id.score).text = rank.score.toString()
                        }.let {
                            tableLayout.addView(it)
                            tableLayout.addView(lineLayout)
                        }
                    }
                }
            }
            recyclerView.adapter = adapter

            // Retry reuses the season now in the ViewModel; the !! throws if no season has been
            // set.
            networkStateLayout.setOnRetryListener(View.OnClickListener {
                fetchData(viewModel.season.value!!)
            })

            // Each new season value sets off a fresh request, so the list always matches the
            // season the activity has chosen.
            viewModel.season.observe(this@LeagueCenterCupScoreFragment, Observer { season ->
                fetchData(season!!)
            })
        }
    }

    private fun fetchData(season: String) {
        // Loading is shown before the request, and one of the callbacks below replaces it.
        networkStateLayout.setState(NetworkState.LOADING)

        HttpClient.request(
            Backend.Api.leagueScore,
            LeagueCenterScoreRequest().apply {
                // The request needs the ViewModel's summary to be set already; the !! throws if it
                // is null.
                this.leagueId = viewModel.summary!!.leagueId.toLong()
                // The cup flag is 1 here, and the answer is read through its cupRank field.
                this.cup = 1
                this.season = season
            },
            LifefulApiCallBack(object : ApiCallback<LeagueCenterScore> {
                override fun successCallback(data: LeagueCenterScore?) {
                    // A null body or an empty cupRank list shows the no-more-data state, and the
                    // adapter keeps whatever it held before.
                    if (data == null || data.cupRank.isNullOrEmpty()) {
                        networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                    } else {
                        adapter.refresh(data.cupRank)
                        networkStateLayout.setState(NetworkState.SUCCESS)
                    }
                }

                override fun failedCallback(code: String?, failedMessage: String?) {
                    // The server's code and message are passed on unchanged to build the error
                    // state, which the retry button can clear.
                    networkStateLayout.setState(NetworkState.error(code, failedMessage))
                }
            }, this)
        )

    }

}
