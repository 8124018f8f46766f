/*
 * Shows a list of Odds rows in a RecyclerView inside a NetworkStateLayout. Rows arrive only
 * through showData, which the host calls after onViewCreated has set the lateinit fields. A null
 * or empty list switches the layout to NO_MORE_DATA.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseBindingRecyclerAdapter
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel.Odds
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.views.NetworkStateLayout

class MatchAnalysisTabOddsConcedeKelly : BaseFragment() {

    private lateinit var networkStateLayout: NetworkStateLayout
    private lateinit var adapter: BaseBindingRecyclerAdapter<Odds>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_match_analysis_concede_kelly, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        networkStateLayout = view.findViewById(R.id.networkStateLayout)
        // The state begins at SUCCESS before any showData call, so it is only changed once data or
        // an empty result arrives.
        networkStateLayout.setState(NetworkState.SUCCESS)

        adapter = BaseBindingRecyclerAdapter(R.layout.concede_kelly_item)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    /**
     * Calling this before onViewCreated throws, because both lateinit fields are still unset. On
     * an empty call the adapter is not refreshed, so it keeps whatever rows it last held.
     */
    fun showData(odds: List<Odds>?) {
        if (odds.isNullOrEmpty()) {
            networkStateLayout.setState(NetworkState.NO_MORE_DATA)
        } else {
            // The state is set back to SUCCESS here, so rows show after an earlier empty call.
            networkStateLayout.setState(NetworkState.SUCCESS)
            adapter.refresh(odds)
        }
    }
}
