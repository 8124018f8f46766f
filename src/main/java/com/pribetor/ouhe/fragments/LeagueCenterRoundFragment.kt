/*
 * Shows a league's fixtures round by round in a table, using a LeagueCenterViewModel shared with
 * the host activity. Each season posted to the view model triggers fetchRoundData, which fills
 * roundList, picks the current sub-league and round, and then calls fetchData for that round's
 * matches. The round label opens a picker whose result returns through onActivityResult, while
 * prev and next step through the selected sub-league's groups. All three paths update currentSubId
 * and currentSubRound before calling fetchData. fetchData rebuilds tableLayout from scratch as
 * either one flat list or one block per group, and moves networkStateLayout through loading,
 * success, empty and error states.
 */
package com.pribetor.ouhe.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.LeagueCenterSelectRoundActivity
import com.pribetor.ouhe.activities.MatchAnalysisActivity
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.LeagueCenterScoreRequest
import com.pribetor.ouhe.bean.LeagueCenterRound
import com.pribetor.ouhe.bean.LeagueCenterRoundGroupItem
import com.pribetor.ouhe.bean.LeagueCenterRoundItem
import com.pribetor.ouhe.bean.LeagueCenterRoundListItem
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.transfer.GlobalTransfer
import com.pribetor.ouhe.utils.ScreenSizeUtil
import com.pribetor.ouhe.viewmodel.LeagueCenterViewModel
import com.pribetor.ouhe.views.NetworkStateLayout
import java.io.Serializable

/**
 * Both requests read viewModel.summary with a non-null assertion, and most reloads read
 * viewModel.season the same way, so the activity must have set these before any load starts.
 */
class LeagueCenterRoundFragment : LazyAndOnceFragment() {
    /**
     * Read from PARAM_TYPE in onCreate; fetchRoundData sends cup = 1 only when it equals 2.
     */
    private var type: Int? = null
    lateinit var viewModel: LeagueCenterViewModel
    private lateinit var networkStateLayout: NetworkStateLayout
    private lateinit var tableLayout: TableLayout
    lateinit private var currentRoundView: TextView
    /**
     * Assigned only by a non-empty round response; the picker, prev and next handlers all search
     * it by footballLeagueSubId to find the selected sub-league.
     */
    lateinit var roundList: List<LeagueCenterRoundListItem>
    /**
     * A null currentSubRound means the sub-league has no groups, and fetchData then sends no
     * round.
     */
    var currentSubId: Int? = null
    var currentSubRound: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.let {
            ViewModelProviders.of(it).get(LeagueCenterViewModel::class.java)
        } ?: throw Exception("Invalid Activity")).apply {
            viewModel = this
            // The arguments bundle must be present, or the non-null assertion throws here.
            type = arguments!!.getInt("PARAM_TYPE")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the current selection, label and table unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Request code 0 is the round picker started from the round label.
            0 -> {
                // -1 is the fallback when an extra is missing; for the round it is turned back
                // into null, so the request then omits the round.
                currentSubId = data!!.getIntExtra("SUB_ID_KEY", -1)
                currentSubRound = data.getIntExtra("SUB_ROUND_KEY", -1)
                if (currentSubRound == -1) {
                    currentSubRound = null
                }

                // Looks up the picked sub-league by id to rebuild the label and decide whether
                // prev and next apply.
                val fetchRound = roundList.find {
                    it.footballLeagueSubId == currentSubId
                }!!
                var newRound = fetchRound.footballLeagueSubName
                val groups = fetchRound.groups
                // Prev and next are shown only when the sub-league has groups and a round was
                // picked; the label becomes the sub-league name, two spaces, then the round name.
                if (!groups.isNullOrEmpty() && currentSubRound != null) {
                    val group = groups.find {
                        it.round == currentSubRound
                    }!!.roundName

                    newRound = "$newRound  $group"
                    view?.findViewById<View>(R.id.prev)!!.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.next)!!.visibility = View.VISIBLE
                } else {
                    view?.findViewById<View>(R.id.prev)!!.visibility = View.GONE
                    view?.findViewById<View>(R.id.next)!!.visibility = View.GONE
                }
                currentRoundView.text = newRound
                // Reloads matches for the new selection, then publishes the sub-league id;
                // postValue delivers it to observers on the main thread afterwards.
                fetchData(viewModel.season.value!!, currentSubId, currentSubRound)
                viewModel.subLeagueId.postValue(currentSubId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the view kept from an earlier call, so the listeners and the season observer are
        // registered only once.
        if (view != null) {
            return view
        }
        view = inflater.inflate(R.layout.fragment_league_center_round, container, false)

        view?.run {
            networkStateLayout = findViewById(R.id.networkStateLayout)
            tableLayout = findViewById(R.id.tableLayout)
            currentRoundView = findViewById(R.id.current_round)
            // Hands the picker the whole round list plus the current selection; its answer arrives
            // in onActivityResult under request code 0.
            currentRoundView.setOnClickListener {
                val intent = Intent(context, LeagueCenterSelectRoundActivity::class.java)
                intent.putExtra("DATA_KEY", roundList as Serializable)
                intent.putExtra("SUB_ID_KEY", currentSubId as Serializable?)
                intent.putExtra("SUB_ROUND_KEY", currentSubRound as Serializable?)
                startActivityForResult(intent, 0)
            }
            // Steps back one group within the selected sub-league. With group rounds 1, 2 and 3
            // and currentSubRound 2, index is 1, so round 1 is loaded. At index 0, or when the
            // round is not found and index is -1, only a toast is shown.
            findViewById<View>(R.id.prev).setOnClickListener {
                val fetchRound = roundList.find {
                    it.footballLeagueSubId == currentSubId
                }?.groups
                val index = fetchRound?.indexOfFirst {
                    it.round == currentSubRound
                }
                if (fetchRound != null && index != null && index > 0) {
                    val item = fetchRound[index - 1]
                    currentSubRound = item.round
                    currentRoundView.text = "${roundList.find {
                        it.footballLeagueSubId == currentSubId
                    }!!.footballLeagueSubName}  ${item.roundName}"

                    fetchData(viewModel.season.value!!, currentSubId, currentSubRound)
                } else {
                    Toast.makeText(context, "没有上一轮了", Toast.LENGTH_SHORT).show()
                }
            }
            // The same walk in the other direction. With three groups the last allowed index is 1,
            // so from index 2 only the toast appears. A round that is not found gives index -1,
            // which passes the check and loads the first group.
            findViewById<View>(R.id.next).setOnClickListener {
                val fetchRound = roundList.find {
                    it.footballLeagueSubId == currentSubId
                }?.groups
                val index = fetchRound?.indexOfFirst {
                    it.round == currentSubRound
                }
                if (fetchRound != null && index != null && index < fetchRound.size - 1) {
                    val item = fetchRound[index + 1]
                    currentSubRound = item.round
                    currentRoundView.text = "${roundList.find {
                        it.footballLeagueSubId == currentSubId
                    }!!.footballLeagueSubName}  ${item.roundName}"

                    fetchData(viewModel.season.value!!, currentSubId, currentSubRound)
                } else {
                    Toast.makeText(context, "没有下一轮了", Toast.LENGTH_SHORT).show()
                }
            }
            // Retry repeats the request for the current selection without reloading the round
            // list.
            networkStateLayout.setOnRetryListener {
                fetchData(viewModel.season.value!!, currentSubId, currentSubRound)
            }
        }

        // Each season change reloads the round list, and that in turn reloads the matches. Because
        // the fragment is the lifecycle owner, delivery stops once it is destroyed.
        viewModel.season.observe(this, Observer {
            fetchRoundData(it!!)
        })

        return view
    }

    private fun fetchRoundData(season: String) {
        // Builds the round-list request from the shared summary's leagueId and the given season.
        HttpClient.request(Backend.Api.leagueRound, LeagueCenterScoreRequest().apply {
            leagueId = this@LeagueCenterRoundFragment.viewModel.summary!!.leagueId.toLong()
            // Any type other than 2, including null, sends cup = 0.
            cup = if (type == 2) 1 else 0
            this.season = season
        }, LifefulApiCallBack(object : ApiCallback<List<LeagueCenterRoundListItem>> {
            override fun successCallback(data: List<LeagueCenterRoundListItem>?) {
                // With no rounds the selector is hidden, roundList keeps whatever it held before,
                // and the previous season's matches give way to the empty state.
                if (data.isNullOrEmpty()) {
                    view?.findViewById<View>(R.id.round_container)!!.visibility = View.GONE
                    currentSubId = null
                    currentSubRound = null
                    tableLayout.removeAllViews()
                    networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                } else {
                    roundList = data
                    // The entry with isCurrentSclass == 1 becomes the selected sub-league, and
                    // within it the group with current == 1 gives the round; each non-null
                    // assertion requires such an entry to exist.
                    val fetchRound = data.find {
                        it.isCurrentSclass == 1
                    }!!
                    currentSubId = fetchRound.footballLeagueSubId
                    var newRound = fetchRound.footballLeagueSubName
                    val groups = fetchRound.groups
                    if (!groups.isNullOrEmpty()) {
                        val group = groups.find {
                            it.current == 1
                        }!!
                        currentSubRound = group.round
                        newRound = "$newRound  ${group.roundName}"
                        view?.findViewById<View>(R.id.prev)!!.visibility = View.VISIBLE
                        view?.findViewById<View>(R.id.next)!!.visibility = View.VISIBLE
                    } else {
                        view?.findViewById<View>(R.id.prev)!!.visibility = View.GONE
                        view?.findViewById<View>(R.id.next)!!.visibility = View.GONE
                    }

                    // The selection fields are set before fetchData and postValue run, so both see
                    // the new sub-league and round.
                    fetchData(season, currentSubId, currentSubRound)
                    viewModel.subLeagueId.postValue(currentSubId)
                    currentRoundView.text = newRound
                    view?.findViewById<View>(R.id.round_container)!!.visibility = View.VISIBLE
                }
            }

            // On failure only the selector is hidden; the table and the network state keep what
            // they showed before.
            override fun failedCallback(code: String?, failedMessage: String?) {
                view?.findViewById<View>(R.id.round_container)!!.visibility = View.GONE
            }
        }, this))
    }

    /**
     * Sets LOADING before sending, so the state layout reflects the pending request until a
     * callback replaces it. A null sub-league or round is passed on as null rather than as text.
     */
    fun fetchData(season: String, subLeagueId: Int?, round: Int?) {
        networkStateLayout.setState(NetworkState.LOADING)
        HttpClient.request(Backend.Api.leagueMatchRoundWeb, LeagueCenterScoreRequest().apply {
            leagueId = this@LeagueCenterRoundFragment.viewModel.summary!!.leagueId.toLong()
            this.season = season
            this.round = round?.toString()
            this.subLeagueId = subLeagueId?.toString()
        }, LifefulApiCallBack(object : ApiCallback<LeagueCenterRound> {
            override fun successCallback(data: LeagueCenterRound?) {
                // The table is cleared on every successful response, so rows never pile up across
                // reloads.
                tableLayout.removeAllViews()
                if (data == null) {
                    networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                } else {
                    // The flat match list takes precedence; groupMatch is drawn only when match is
                    // null or empty.
                    if (!data.match.isNullOrEmpty()) {
                        handleNoGroupData(data.match)
                        networkStateLayout.setState(NetworkState.SUCCESS)
                    } else if (!data.groupMatch.isNullOrEmpty()) {
                        handleGroupData(data.groupMatch)
                        networkStateLayout.setState(NetworkState.SUCCESS)
                    } else {
                        networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                    }
                }
            }

            override fun failedCallback(code: String?, failedMessage: String?) {
                networkStateLayout.setState(NetworkState.error(code, failedMessage))
            }
        }, this))
    }

    /**
     * Adds a 5 dp spacer, then a header row framed by 1 px lines, then each match followed by its
     * own line.
     */
    private fun handleNoGroupData(data: List<LeagueCenterRoundItem>) {
        View(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenSizeUtil.dp2px(context, 5))
        }.run {
            tableLayout.addView(this)
        }
        tableLayout.addView(getLineView())
        tableLayout.addView(getHeadRowView())
        tableLayout.addView(getLineView())
        data.forEachIndexed { index, leagueCenterRoundItem ->
            val isOdd = index % 2 == 0
            tableLayout.addView(getRowView(isOdd, leagueCenterRoundItem))
            tableLayout.addView(getLineView())
        }
    }

    /**
     * Repeats the flat layout once per group under a group title, with row striping restarting at
     * index 0 for each group.
     */
    private fun handleGroupData(data: List<LeagueCenterRoundGroupItem>) {
        data.forEach {
            tableLayout.addView(getGroupView(it.group))
            tableLayout.addView(getLineView())
            tableLayout.addView(getHeadRowView())
            tableLayout.addView(getLineView())
            it.list.forEachIndexed { index, leagueCenterRoundItem ->
                val isOdd = index % 2 == 0
                tableLayout.addView(getRowView(isOdd, leagueCenterRoundItem))
                tableLayout.addView(getLineView())
            }
        }
    }

    private fun getLineView(): View {
        return View(context).apply {
            // The height of 1 is in pixels, not dp, so the divider stays one pixel thick on every
            // screen density.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            setBackgroundColor(resources.getColor(R.color.colorChampionIndexLine))
        }
    }

    private fun getHeadRowView(): View {
        // Inflates the same row layout used for matches and recolours its four text columns so the
        // row reads as a header.
        return LayoutInflater.from(context).inflate(R.layout.league_center_round_item, tableLayout, false).apply {
            setBackgroundColor(resources.getColor(R.color.colorChampionIndexEvenLine))

            findViewById<TextView>(R.id.time).setTextColor(resources.getColor(R.color.colorAccent))
            findViewById<TextView>(R.id.home_name).setTextColor(resources.getColor(R.color.colorAccent))
            findViewById<TextView>(R.id.result).setTextColor(resources.getColor(R.color.colorAccent))
            findViewById<TextView>(R.id.away_name).setTextColor(resources.getColor(R.color.colorAccent))

            (this as ViewGroup).removeViewAt(4)
        }
    }

    private fun getGroupView(group: String): View {
        return TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenSizeUtil.dp2px(context, 30))
            setTextColor(resources.getColor(R.color.colorTextLight))
            textSize = 12f
            gravity = Gravity.CENTER
            // The group name is shown with the 组 character appended, centred in a 30 dp band.
            text = "${group}组"
        }
    }

    private fun getRowView(isOdd: Boolean, item: LeagueCenterRoundItem): View {
        // Inflated with tableLayout as parent only for layout params and not attached; the caller
        // adds it to the table.
        return LayoutInflater.from(context).inflate(R.layout.league_center_round_item, tableLayout, false).apply {
            if (isOdd) {
                background = resources.getDrawable(R.drawable.league_center_round_odd)
            } else {
                background = resources.getDrawable(R.drawable.league_center_round_even)
            }

            findViewById<TextView>(R.id.time).run {
                setTextColor(resources.getColor(R.color.colorTextLight))
                // Formats the kickoff time as month-day hour:minute, for example 03-14 19:30.
                text = GlobalTransfer.formatTime(item.matchTime, "MM-dd HH:mm")
            }
            findViewById<TextView>(R.id.home_name).run {
                setTextColor(resources.getColor(R.color.colorTextLight))
                text = item.homeTeam
            }
            findViewById<TextView>(R.id.away_name).run {
                setTextColor(resources.getColor(R.color.colorTextLight))
                text = item.awayTeam
            }
            // Shows full-time and half-time scores, for example 2:1(1:0), only when all four
            // scores are present; if any one is missing the cell shows VS.
            findViewById<TextView>(R.id.result).run {
                setTextColor(resources.getColor(R.color.colorTextLight))
                text = if (item.homeScore != null && item.awayScore != null
                        && item.homeHalfScore != null && item.awayHalfScore != null) {
                    "${item.homeScore}:${item.awayScore}(${item.homeHalfScore}:${item.awayHalfScore})"
                }else {
                    "VS"
                }
            }

            // Opens MatchAnalysisActivity with this match's matchId under the
            // alpha_ball_match_no_para_type extra.
            setOnClickListener {
                val intent: Intent
                intent = Intent(context, MatchAnalysisActivity::class.java)
                intent.putExtra("alpha_ball_match_no_para_type",item.matchId)
                startActivity(intent)
            }
        }
    }
}
