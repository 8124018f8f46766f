/*
 * Shows Odds rows with a three-way sort toggle and opens a detail screen when a row is clicked.
 * showData keeps the raw list in dataList, derives a company list from it, and calls sort, which
 * refreshes the adapter in the order chosen by sortMark. Clicking the sort view cycles sortMark
 * through 0, 1 and 2 and renders the list again. A row click passes the current match id, that
 * row's cid and rq, and the company list to MatchAnalysisConcedeOdds.actionStart. The lateinit
 * fields are set in onViewCreated, so showData and sort must not run before it.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.MatchAnalysisConcedeOdds
import com.pribetor.ouhe.adapter.BaseBindingRecyclerAdapter
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel.Odds
import com.pribetor.ouhe.models.OddsCompanyModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.MatchService
import com.pribetor.ouhe.views.NetworkStateLayout

class MatchAnalysisTabOddsConcedeOdds : BaseFragment(), AdapterView.OnItemClickListener {
    private lateinit var networkStateLayout: NetworkStateLayout
    private lateinit var adapter: BaseBindingRecyclerAdapter<Odds>

    private lateinit var sortImg: ImageView
    /**
     * sortMark survives later showData calls, so new data is shown in the order the user last
     * chose.
     */
    private var sortMark = SORT_NORMAL
    /**
     * Built in dataList order whatever the sort mode, and passed whole to the detail screen on
     * every row click.
     */
    private var list: List<OddsCompanyModel>? = null
    private var dataList: List<Odds>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_match_analysis_concede_odds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        networkStateLayout = view.findViewById(R.id.networkStateLayout)
        networkStateLayout.setState(NetworkState.SUCCESS)

        // The fragment itself is handed to the adapter as its AdapterView.OnItemClickListener,
        // which is what routes row taps to onItemClick.
        adapter = BaseBindingRecyclerAdapter(R.layout.concede_odds_item, this)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        sortImg = view.findViewById(R.id.sort_img)
        view.findViewById<View>(R.id.sort).setOnClickListener {
            // For example, a press while at SORT_NEGATIVE (2) moves to 3, which is out of range
            // and resets to SORT_NORMAL (0).
            sortMark++
            if (sortMark > SORT_NEGATIVE)  sortMark = SORT_NORMAL
            sort()
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Reads from the list the adapter last received, which may be a sorted copy, so position
        // matches the row on screen rather than an index into dataList.
        val model = adapter[position]
        val matchId = MatchService.getMatchModel().matchId
        MatchAnalysisConcedeOdds.actionStart(context, matchId, model.cid, list, model.rq)
    }

    fun showData(odds: List<Odds>?) {
        if (odds.isNullOrEmpty()) {
            networkStateLayout.setState(NetworkState.NO_MORE_DATA)
        } else {
            networkStateLayout.setState(NetworkState.SUCCESS)
            // Kept in its original order, so SORT_NORMAL can always go back to it.
            dataList = odds
            // Entries with company id 0 are left out of the company list
            list = odds.filter { it.cid != 0 } .map {
                OddsCompanyModel.of(it.cid, it.cname, it.rq)
            }
            sort()
        }
    }

    fun sort() {
        // Before any non-empty showData, dataList is null and nothing happens, not even the icon
        // change; a sort click then only moves sortMark.
        dataList?.let {
            when (sortMark) {
                SORT_NORMAL -> {
                    sortImg.setImageResource(R.drawable.concede_sort_default)
                    adapter.refresh(it)
                }
                SORT_POSITIVE -> {
                    sortImg.setImageResource(R.drawable.concede_sort_down)
                    // sortedBy returns a new list and is stable, so dataList is untouched and rows
                    // with equal integer keys keep their showData order.
                    adapter.refresh(it.sortedBy { model -> model.rq.toInt() })
                }
                SORT_NEGATIVE -> {
                    sortImg.setImageResource(R.drawable.concede_sort_up)
                    // Also stable, so rows with equal keys appear in the same relative order as
                    // under SORT_POSITIVE.
                    adapter.refresh(it.sortedByDescending { model -> model.rq.toInt() })
                }
            }
        }
    }

    companion object {
        /**
         * The click handler's increment and wrap depend on these three values being consecutive,
         * with SORT_NEGATIVE the largest.
         */
        private const val SORT_NORMAL = 0
        private const val SORT_POSITIVE = 1
        private const val SORT_NEGATIVE = 2
    }
}
