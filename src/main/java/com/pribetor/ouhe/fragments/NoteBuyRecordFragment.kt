/*
 * Lists the notes the user has paid for, loaded page by page from the pay-list endpoint, and opens
 * a note's detail screen when a row is tapped. onCreate connects the view model to a paged
 * repository and feeds its pages and network state into the adapter. onViewCreated attaches that
 * adapter to the list and links the state layout's retry button to the view model's refresh.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.NoteDetailActivity
import com.pribetor.ouhe.adapter.BindingPagedAdapter
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.request.NoteUserPayListApiRequest
import com.pribetor.ouhe.api.request.PagedRequest
import com.pribetor.ouhe.models.NoteShortModel
import com.pribetor.ouhe.repository.PagedPositionRepository
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel
import com.pribetor.ouhe.views.NetworkStateLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/// 用户购买订单列表
class NoteBuyRecordFragment : BaseFragment(), AdapterView.OnItemClickListener {

    private lateinit var viewModel: PagedPositionViewModel<NoteShortModel>

    private lateinit var adapter: BindingPagedAdapter<NoteShortModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast fixes the view model's item type to NoteShortModel, the type the adapter and
        // onItemClick read.
        viewModel = ViewModelProviders.of(
            this
        )[PagedPositionViewModel::class.java] as PagedPositionViewModel<NoteShortModel>

        val request = Backend.Api.noteUserPayList
        val param: PagedRequest = NoteUserPayListApiRequest()
        viewModel.setRepository(PagedPositionRepository(request, param))

        // Built in onCreate rather than with the view, so it and its submitted pages outlive view
        // recreation. It takes the view model's retry callback and this fragment as the item-click
        // listener.
        adapter = BindingPagedAdapter(
            R.layout.note_buy_record_item,
            viewModel.retryCallback,
            this,
            null
        )

        // Observed with the fragment as owner, because the adapter lives as long as the fragment,
        // not the view.
        viewModel.pagedList.observe(this, Observer(function = {
            adapter.submitList(it)
        }))
        viewModel.networkState.observe(this, Observer {
            adapter.networkState = it
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.common_refresh_recycler_view_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = view.findViewById<SmartRefreshLayout>(
            R.id.refreshLayout
        )
        // Pull-to-refresh is off, so reloading happens only through the state layout's retry
        // action.
        refreshLayout.setEnableRefresh(false)
        val networkStateLayout = view.findViewById<NetworkStateLayout>(
            R.id.networkStateLayout
        )
        networkStateLayout.setOnRetryListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModel.refresh()
            }
        })
        // Bound to the view lifecycle, because the layout belongs to the current view and is
        // replaced when the view is recreated.
        viewModel.refreshState.observe(viewLifecycleOwner, Observer { o -> networkStateLayout.state = o })
        val recyclerView = view.findViewById<RecyclerView>(
            R.id.recyclerView
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes the adapter's current paged list, and the note id travels under
        // note_id_para_key.
        val o = adapter.get(position)
        val intent = Intent(
            context,
            NoteDetailActivity::class.java
        )
        intent.putExtra(
            "note_id_para_key",
            o.noteId
        )
        startActivity(intent)
    }
}
