/*
 * Shows a paged list of either income or withdrawal records, chosen by the TYPE_KEY argument.
 * onCreate gives a PagedPositionViewModel a PagedPositionRepository built from the matching API
 * and request. It then creates the adapter and feeds it the view model's paged list and network
 * state. onViewCreated attaches that same adapter to the RecyclerView and routes refresh state and
 * retry through a NetworkStateLayout, so onCreate must have run first.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.WithdrawDetailActivity
import com.pribetor.ouhe.adapter.BindingPagedAdapter
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.request.NoteIncomeRecordRequest
import com.pribetor.ouhe.api.request.NoteWithdrawRecordRequest
import com.pribetor.ouhe.api.request.PagedRequest
import com.pribetor.ouhe.bean.IncomeRecordItem
import com.pribetor.ouhe.databinding.IncomeRecordItemBinding
import com.pribetor.ouhe.repository.PagedPositionRepository
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel
import com.pribetor.ouhe.views.NetworkStateLayout

/**
 * 收益提现记录列表
 */
class IncomeRecordFragment : BaseFragment() {

    companion object {
        const val TYPE_KEY = "TYPE_KEY"
        const val TYPE_INCOME = 1
        const val TYPE_WITHDRAW = 2
    }

    var type: Int? = null //1:收益记录 2:提现记录

    lateinit var viewModel: PagedPositionViewModel<IncomeRecordItem>
    lateinit var adapter: BindingPagedAdapter<IncomeRecordItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle this is null, and with a bundle lacking TYPE_KEY getInt
        // gives 0. In both cases neither branch below matches, so no repository and no click
        // listener are set.
        type = arguments?.getInt(TYPE_KEY)
        // The cast only fixes the item type; the provider keeps the same view model for this
        // fragment across recreation.
        viewModel =
            ViewModelProviders.of(this).get(PagedPositionViewModel::class.java) as PagedPositionViewModel<IncomeRecordItem>
        // Only withdrawal rows are clickable, so for income records this stays null.
        var listener: AdapterView.OnItemClickListener? = null
        if (type == TYPE_INCOME) {
            val api: Backend.Api = Backend.Api.incomeRecordList
            val request: PagedRequest = NoteIncomeRecordRequest()
            viewModel.setRepository(PagedPositionRepository(api, request))
        } else if (type == TYPE_WITHDRAW) {
            val api: Backend.Api = Backend.Api.withdrawRecordList
            val request: PagedRequest = NoteWithdrawRecordRequest()
            viewModel.setRepository(PagedPositionRepository(api, request))
            listener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    val intent = Intent(context, WithdrawDetailActivity::class.java)
                    // Position i indexes the adapter's current list, and the tapped row's recordId
                    // is sent as DETAIL_ID.
                    intent.putExtra("DETAIL_ID", adapter.get(i)!!.recordId!!)
                    context?.apply { startActivity(intent) }
                }
            }
        }
        // Each row binding also receives the current list size and the record type, and type must
        // be non-null by then.
        adapter = object:
            BindingPagedAdapter<IncomeRecordItem>(R.layout.income_record_item, viewModel.retryCallback, listener, null) {
            override fun bindOtherVariable(binding: ViewDataBinding, item: IncomeRecordItem, position: Int) {
                (binding as IncomeRecordItemBinding).size = currentList!!.size
                binding.type = type!!
            }
        }
        // Observed with the fragment as owner, so pages and network state reach the adapter even
        // while no view exists.
        viewModel.pagedList.observe(this, Observer {
            adapter.submitList(it)
        })
        viewModel.networkState.observe(this, Observer {
            adapter.setNetworkState(it)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_income_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        val networkStateLayout = view.findViewById<NetworkStateLayout>(R.id.networkStateLayout)
        networkStateLayout.setOnRetryListener { viewModel.refresh() }
        // Uses viewLifecycleOwner because networkStateLayout belongs to this particular view.
        viewModel.refreshState.observe(viewLifecycleOwner, Observer {
            networkStateLayout.setState(it)
        })
    }
}
