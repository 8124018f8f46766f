/*
 * Shows a pull-to-refresh, paged list of short notes from the note list API, with the fragment's
 * "TYPE" argument choosing the request filters. onCreateView builds the view once, gives a
 * PagedPositionViewModel a repository, and feeds its paged list and network state into a binding
 * adapter, which initData later attaches to the RecyclerView. Each row's collect button calls the
 * handle or cancel API, updates that row's model and views in place, and notifies the host through
 * OnCollectChangeListener. An item click opens the note detail screen with the note's id. The host
 * can set collectNeedRefresh so the type 2 list reloads the next time it becomes visible.
 */
package com.pribetor.ouhe.fragments

import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribetor.ouhe.AlphaBallConstants
import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.LoginActivity
import com.pribetor.ouhe.activities.NoteDetailActivity
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.NoteHandleRequest
import com.pribetor.ouhe.api.request.NoteListApiRequest
import com.pribetor.ouhe.databinding.NoteShortBinding
import com.pribetor.ouhe.models.NoteShortModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.repository.PagedPositionRepository
import com.pribetor.ouhe.transfer.CommunityTransfer
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel
import com.pribetor.ouhe.views.NetworkStateLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class NoteListFragment : LazyAndOnceFragment(), AdapterView.OnItemClickListener {
    private lateinit var viewModel: PagedPositionViewModel<NoteShortModel>

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val intent = Intent(context, NoteDetailActivity::class.java)
        val bundle = Bundle()
        // The position indexes the adapter's current list, and the id travels under the
        // "note_id_para_key" extra, so whatever reads it must use the same key string.
        val noteId = adapter.get(position).noteId
        bundle.putLong("note_id_para_key", noteId)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {

        const val TYPE_KEY = "TYPE"

        /**
         * Rows are matched by noteId, so a note that moves between pages keeps its identity across
         * list submissions.
         */
        private val DIFF =
            object : DiffUtil.ItemCallback<NoteShortModel>() {
                override fun areItemsTheSame(
                    oldItem: NoteShortModel,
                    newItem: NoteShortModel
                ): Boolean {
                    return oldItem.noteId == newItem.noteId
                }

                override fun areContentsTheSame(
                    oldItem: NoteShortModel,
                    newItem: NoteShortModel
                ): Boolean {
                    // Returning false marks every matched item as changed, so DiffUtil reports a
                    // change for each one on every submitted list.
                    return false
                }
            }
    }

    private lateinit var adapter: AbstractBindingPagedAdapter<NoteShortModel, NoteShortBinding>

    private var type: Int = 0

    /**
     * Set in onAttach from the host context and called after each successful collect or cancel.
     */
    internal lateinit var collectChangeListener: NoteListFragment.OnCollectChangeListener
    /**
     * Read and cleared only in setUserVisibleHint; it has no effect unless type is 2.
     */
    var collectNeedRefresh: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast makes attaching fail at once when the host does not implement the
            // interface, instead of failing later inside a collect callback.
            collectChangeListener = context as NoteListFragment.OnCollectChangeListener
        } catch (e: ClassCastException) {
            // The hosting activity does not implement OnCollectChangeListener
            throw ClassCastException("$context must implement OnCollectChangeListener")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // view is a field kept by the base class, so a second call returns the same layout and the
        // view model, adapter and observers are wired only once per fragment instance.
        if (view != null) {
            return view
        }

        view = inflater.inflate(R.layout.common_refresh_recycler_view_layout, container, false)

        // arguments!! throws if the fragment was created without arguments; a bundle without TYPE
        // yields 0.
        type = arguments!!.getInt(TYPE_KEY)
        // The provider scopes the view model to this fragment; the cast to NoteShortModel is
        // unchecked.
        viewModel = ViewModelProviders.of(this).get(PagedPositionViewModel::class.java) as PagedPositionViewModel<NoteShortModel>
        val request: NoteListApiRequest?
        when (type) {
            0 -> {
                request = NoteListApiRequest(null, null)
            }
            1 -> {
                request = NoteListApiRequest(false, null)
            }
            2 -> {
                request = NoteListApiRequest(false, null, 1)
            }
            else -> request = null
        }
        viewModel.setRepository(PagedPositionRepository(Backend.Api.noteList, request))

        adapter = object : AbstractBindingPagedAdapter<NoteShortModel, NoteShortBinding>(
            R.layout.note_short,
            viewModel.getRetryCallback(),
            this,
            DIFF) {
            override fun bindOtherVariable(binding: NoteShortBinding, item: NoteShortModel, position: Int) {

                binding.collectButton.setOnClickListener {

                    // A value of 1 means the note is already collected, so the click cancels; any
                    // other value collects. Both calls send the same NoteHandleRequest(noteId, 1).
                    if (item.isCollect == 1) {
                        HttpClient.request(Backend.Api.noteHandleCancel, NoteHandleRequest(item.noteId, 1),
                            LifefulApiCallBack(

                                object : ApiCallback<Any> {
                                    override fun successCallback(data: Any?) {

                                        binding.collectImg
                                            .setImageDrawable(CommunityTransfer.getCollectDraw(0))
                                        item.isCollect = 0
                                        // Only the item object changes; no new list is submitted,
                                        // so the count shown comes from this in-place edit.
                                        item.collectNumber = item.collectNumber - 1
                                        // A count of 1 drops to 0 and the label text "收藏" is shown
                                        // instead of "0"; 5 drops to 4 and shows "4".
                                        binding.collectNumber.text = if (item.collectNumber == 0) "收藏" else item.collectNumber.toString()
                                        binding.collectNumber.setTextColor(CommunityTransfer.getCollectDrawColor(0))
                                        collectChangeListener.onCollectChange()
                                    }

                                    override fun failedCallback(code: String?, failedMessage: String?) {
                                        // Only the not-logged-in code opens the login screen; any
                                        // other failure is ignored and the row keeps its old
                                        // state.
                                        if (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN == code) {
                                            val intent = Intent(activity, LoginActivity::class.java)
                                            startActivity(intent)
                                        }
                                    }
                                }

                            , this@NoteListFragment)

                        )
                    } else {
                        HttpClient.request(Backend.Api.noteHandle, NoteHandleRequest(item.noteId, 1),
                            LifefulApiCallBack(

                                object : ApiCallback<Any> {

                                    override fun successCallback(data: Any?) {
                                        binding.collectImg
                                            .setImageDrawable(CommunityTransfer.getCollectDraw(1))
                                        // The collect animation runs only after the server accepts
                                        // the request, not on the click itself.
                                        val animator = AnimatorInflater.loadAnimator(view.context, R.animator.like_animator)
                                        animator.setTarget(binding.collectImg)
                                        animator.start()
                                        item.isCollect = 1
                                        item.collectNumber = item.collectNumber + 1
                                        // After an increment the count is at least 1, so the text
                                        // is always the number.
                                        binding.collectNumber.text = item.collectNumber.toString()
                                        binding.collectNumber.setTextColor(CommunityTransfer.getCollectDrawColor(1))
                                        collectChangeListener.onCollectChange()
                                    }

                                    override fun failedCallback(code: String?, failedMessage: String?) {
                                        if (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN == code) {
                                            val intent = Intent(activity, LoginActivity::class.java)
                                            startActivity(intent)
                                        }
                                    }
                                }


                            , this@NoteListFragment)
                        )
                    }
                }
            }
        }

        // Each new PagedList replaces the adapter's data, and each load state change is pushed
        // into the adapter.
        viewModel.getPagedList().observe(this, Observer { adapter.submitList(it) })
        viewModel.networkState.observe(this, Observer { adapter.networkState = it })

        val networkStateLayout = view.findViewById<NetworkStateLayout>(R.id.networkStateLayout)
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        networkStateLayout.setOnRetryListener { viewModel.refresh() }
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // The refresh state drives the full-screen state layout, and any state other than LOADING
        // ends the pull-to-refresh animation, whether the load succeeded or failed.
        viewModel.getRefreshState().observe(this, Observer {
            networkStateLayout.setState(it)
            if (NetworkState.LOADING != it) {
                refreshLayout.finishRefresh()
            }
        })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData reads view and adapter, both set in onCreateView, so it must run after
        // onCreateView.
        init()
    }

    override fun initData() {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // This can be called before onCreateView; type is still 0 then, so the check fails before
        // the uninitialized viewModel is touched. Clearing the flag limits the reload to one per
        // setting of collectNeedRefresh.
        if (type == 2 && isVisibleToUser && isLoad && collectNeedRefresh) {
            viewModel.refresh()
            collectNeedRefresh = false
        }


    }

    /**
     * viewModel is lateinit, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun refresh() {
        viewModel.refresh()
    }

    /**
     * The host activity implements this, and onAttach rejects any host that does not.
     */
    interface OnCollectChangeListener {
        fun onCollectChange()
    }
}
