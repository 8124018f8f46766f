/*
 * Shows a paged list of notes for the current match inside a tab. In one of its two modes it also
 * shows a win/draw/lose summary drawn as proportional bars. onCreate reads the mode from the TYPE
 * argument and builds a note-list request for the match id held by MatchService. It hands that
 * request to a PagedPositionViewModel repository and wires the view model's paged list and network
 * state into a binding adapter. onCreateView then inflates the layout once, attaches that adapter
 * to the RecyclerView, ties the refresh state to a NetworkStateLayout and starts the summary
 * request, so the adapter must already exist when the view is built.
 */
package com.pribetor.ouhe.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.NoteDetailActivity
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.MatchNoteSummaryRequest
import com.pribetor.ouhe.api.request.NoteListApiRequest
import com.pribetor.ouhe.bean.MatchNoteSummary
import com.pribetor.ouhe.databinding.MatchAnalysisTabNotePagerBinding
import com.pribetor.ouhe.databinding.MatchAnalysisTabNotePagerItemBinding
import com.pribetor.ouhe.models.NoteShortModel
import com.pribetor.ouhe.models.NoteUserHits
import com.pribetor.ouhe.repository.PagedPositionRepository
import com.pribetor.ouhe.services.MatchService
import com.pribetor.ouhe.services.UserService
import com.pribetor.ouhe.utils.ScreenSizeUtil
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel
import com.pribetor.ouhe.views.NetworkStateLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MatchAnalysisTabNotePager : LazyAndOnceFragment() {

    private lateinit var binding: MatchAnalysisTabNotePagerBinding

    private lateinit var viewModel: PagedPositionViewModel<NoteShortModel>

    /**
     * Mode taken from the TYPE argument, and onCreate accepts only 0 or 1. Mode 1 filters the note
     * list with a false free flag, and only mode 0 loads the summary bars.
     */
    private var type: Int = 0

    private lateinit var adapter: AbstractBindingPagedAdapter<NoteShortModel, MatchAnalysisTabNotePagerItemBinding>

    companion object {

        const val TYPE = "TYPE"

        // Items match by note id, but contents are never reported equal, so every resubmitted list
        // rebinds each matching row and refreshes its price and labels.
        private val DIFF = object : DiffUtil.ItemCallback<NoteShortModel>() {

            override fun areItemsTheSame(
                oldItem: NoteShortModel,
                newItem: NoteShortModel
            ): Boolean = (oldItem.noteId == newItem.noteId)

            override fun areContentsTheSame(
                oldItem: NoteShortModel,
                newItem: NoteShortModel
            ): Boolean = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle throws here, while a bundle without the key yields 0 from
        // getInt and so selects mode 0.
        type = arguments?.getInt(TYPE) ?: throw IllegalArgumentException()

        if (type < 0 || type > 1) {
            throw IllegalArgumentException()
        }

        // The provider keys the view model by class only, so the generic element type is asserted
        // by an unchecked cast.
        viewModel = ViewModelProviders.of(this).get(PagedPositionViewModel::class.java) as PagedPositionViewModel<NoteShortModel>

        // Mode 1 passes false as the free flag to the request, and mode 0 passes null.
        val queryNoteIsFree: Boolean? = if (type == 1) {
            false
        } else {
            null
        }

        val noteListApiRequest = NoteListApiRequest(queryNoteIsFree, MatchService.getMatchModel().matchId.toLong())

        val pagedRequestPositionFactory = PagedPositionRepository<NoteShortModel>(Backend.Api.noteList, noteListApiRequest)

        viewModel.setRepository(pagedRequestPositionFactory)

        val retryCallback = viewModel.retryCallback
        // The click listener reads the note id at the tapped position and opens NoteDetailActivity
        // with it under the note_id_para_key extra. It refers to the adapter property inside that
        // property's own initializer, which works because the listener only runs on a click, after
        // the assignment has finished.
        adapter = object: AbstractBindingPagedAdapter<NoteShortModel, MatchAnalysisTabNotePagerItemBinding>(R.layout.match_analysis_tab_note_pager_item, retryCallback, AdapterView.OnItemClickListener { parent, view, position, id ->
            val intent = Intent(context, NoteDetailActivity::class.java)
            val b = Bundle()
            b.putLong("note_id_para_key", adapter.get(position)!!.noteId)
            intent.putExtras(b)
            startActivity(intent)
        }, DIFF) {
            override fun bindOtherVariable(
                binding: MatchAnalysisTabNotePagerItemBinding?,
                item: NoteShortModel?,
                position: Int
            ) {
                // Only the first continuance entry is shown; a null chain or an empty list hides the
                // label.
                val continuancesItem : NoteUserHits? = item?.user?.achievement?.continuances?.firstOrNull()
                if (continuancesItem == null) {
                    binding?.jjzj?.visibility = View.GONE
                } else {
                    binding?.jjzj?.visibility = View.VISIBLE
                    val text = "近"+continuancesItem.near+"中"+continuancesItem.hitCount
                    binding?.jjzj?.text = text
                }

                // The streak label is hidden when any link of the user, achievement or
                // maxContinuance chain is null.
                val maxContinuance = item?.user?.achievement?.maxContinuance
                if (maxContinuance == null) {
                    binding?.lianhong?.visibility = View.GONE
                } else {
                    binding?.lianhong?.visibility = View.VISIBLE
                    binding?.lianhong?.text = maxContinuance.toString()+"连红"
                }

                // Notes that are not open show a fixed label in both price views instead of a
                // price. For open notes, a price of zero or less shows a fixed label. Otherwise a
                // state whose value is not 5 shows its name, and value 5 or no state shows the
                // price divided by 100 with integer division, so a price of 1550 shows 15.
                if (item!!.isOpen) {
                    if (item.price.toInt() <= 0) {
                        binding?.price?.text = "免费"
                        binding?.price1?.text = "免费"
                    } else {
                        val state = item.state
                        if (state != null && state.value != 5) {
                            binding?.price?.text = state.name
                            binding?.price1?.text = state.name
                        } else {
                            binding?.price?.text = "${item.price.toInt() / 100}红钻"
                            binding?.price1?.text = "${item.price.toInt() / 100}红钻"
                        }
                    }
                } else {
                    binding?.price?.text = "仅对自己可见"
                    binding?.price1?.text = "仅对自己可见"
                }

                // Own notes are detected by comparing the logged-in user id with the author id.
                // With no logged-in user, every row shows the other-user container.
                val userId = UserService.getUserInstance()?.userId
                val isMe = (userId!=null && userId == item?.user?.id)
                if (isMe) {
                    binding?.meContainer?.visibility = View.VISIBLE
                    binding?.otherContainer?.visibility = View.GONE
                } else {
                    binding?.meContainer?.visibility = View.GONE
                    binding?.otherContainer?.visibility = View.VISIBLE
                }
            }
        }
        // Both observers are bound to the fragment lifecycle rather than the view lifecycle, and
        // they are registered once per fragment instance.
        viewModel.pagedList.observe(this, Observer(adapter::submitList))
        viewModel.networkState.observe(this, Observer(adapter::setNetworkState))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built once and reused, so later calls return it without reinflating it or
        // adding another refresh-state observer.
        if (view != null) {
            return view
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.match_analysis_tab_note_pager, container, false)

        view = binding.root

        // Pull-to-refresh is turned off, so reloading happens only through the retry listener of
        // the network state layout.
        view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)

        val networkStateLayout = view.findViewById<NetworkStateLayout>(
            R.id.networkStateLayout
        )

        viewModel.refreshState.observe(this, Observer {
            networkStateLayout.setState(it)
        })

        // Set the on-click listener for error handling
        networkStateLayout.setOnRetryListener(View.OnClickListener { viewModel.refresh()
            Unit })

        val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        recyclerView.isNestedScrollingEnabled = false

        fetchSummary()

        // With no match model or no odds, the handicap binding falls back to an empty string.
        binding.handicap = MatchService.getMatchModel()?.asianOdds?.handicap ?: ""

        return view
    }

    private fun fetchSummary() {
        // Only mode 0 requests the summary, so in mode 1 both summary bindings stay unset.
        if (type == 0) {
            HttpClient.request(
                Backend.Api.matchNoteSummary,
                MatchNoteSummaryRequest(MatchService.getMatchModel().matchId.toLong()),
                LifefulApiCallBack(object  : ApiCallback<Any> {
                    override fun successCallback(data: Any?) {
                        // The cast routes the call to the typed overload below, because with an
                        // untyped argument the call would resolve to this same method.
                        successCallback(data as List<MatchNoteSummary>?)
                    }

                    fun successCallback(data: List<MatchNoteSummary>?) {
                        // The first list element drives the three win, draw and lose bars, and the
                        // second drives the two-bar win and lose pair.
                        binding.summary = data?.get(0)

                        data?.get(0)?.let {
                            val wm: WindowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val dm = DisplayMetrics()
                            wm.defaultDisplay.getMetrics(dm)

                            // Each bar may take up to half the screen width minus 45 dp. On a
                            // 1080-pixel screen at density 3 that is 540 minus 135, which gives
                            // 405 pixels.
                            val maxWidth = dm.widthPixels / 2 - ScreenSizeUtil.dp2px(binding.win.context, 45)

                            // Bar widths follow each share, capped at 70% of the available width
                            var winWidthDbl = maxWidth * (it.win / it.total.toDouble()) + binding.win.minimumWidth
                            var drawWidthDbl = maxWidth * (it.draw / it.total.toDouble()) + binding.drawLeft.minimumWidth
                            var loseWidthDbl = maxWidth * (it.lose / it.total.toDouble()) + binding.lose.minimumWidth
                            // Worked example with maxWidth 405: 8 wins out of 10 is 0.8, which is
                            // above 0.7, so the win bar becomes 283.5 plus its minimum width,
                            // truncated by toInt. One draw out of 10 stays uncapped at 40.5 plus
                            // its minimum width.
                            if (it.win / it.total.toDouble() > 0.7) {
                                winWidthDbl = maxWidth * 0.7 + binding.win.minimumWidth
                            }
                            if (it.draw / it.total.toDouble() > 0.7) {
                                drawWidthDbl = maxWidth * 0.7 + binding.drawLeft.minimumWidth
                            }
                            if (it.lose / it.total.toDouble() > 0.7) {
                                loseWidthDbl = maxWidth * 0.7 + binding.lose.minimumWidth
                            }

                            // Reassigning the same params object calls setLayoutParams, which
                            // requests a new layout so that the changed width is applied.
                            binding.win.layoutParams.width = winWidthDbl.toInt()
                            binding.win.layoutParams = binding.win.layoutParams
                            binding.drawLeft.layoutParams.width = drawWidthDbl.toInt()
                            binding.drawLeft.layoutParams = binding.drawLeft.layoutParams
                            // The left and right draw bars always receive the same width.
                            binding.drawRight.layoutParams.width = drawWidthDbl.toInt()
                            binding.drawRight.layoutParams = binding.drawRight.layoutParams
                            binding.lose.layoutParams.width = loseWidthDbl.toInt()
                            binding.lose.layoutParams = binding.lose.layoutParams
                        }

                        // The second summary follows the same half-width limit and 0.7 cap as the
                        // first, but it has no draw bar and measures from summary2Win's context.
                        binding.summary2 = data?.get(1)
                        data?.get(1)?.let {
                            val wm: WindowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val dm = DisplayMetrics()
                            wm.defaultDisplay.getMetrics(dm)

                            val maxWidth = dm.widthPixels / 2 - ScreenSizeUtil.dp2px(binding.summary2Win.context, 45)

                            // Each share is computed against its own total, so win and lose widths
                            // are independent rather than splitting maxWidth between them.
                            var winWidthDbl = maxWidth * (it.win / it.total.toDouble()) + binding.summary2Win.minimumWidth
                            var loseWidthDbl = maxWidth * (it.lose / it.total.toDouble()) + binding.summary2Lose.minimumWidth
                            if (it.win / it.total.toDouble() > 0.7) {
                                winWidthDbl = maxWidth * 0.7 + binding.summary2Win.minimumWidth
                            }
                            if (it.lose / it.total.toDouble() > 0.7) {
                                loseWidthDbl = maxWidth * 0.7 + binding.summary2Lose.minimumWidth
                            }

                            binding.summary2Win.layoutParams.width = winWidthDbl.toInt()
                            binding.summary2Win.layoutParams = binding.summary2Win.layoutParams
                            binding.summary2Lose.layoutParams.width = loseWidthDbl.toInt()
                            binding.summary2Lose.layoutParams = binding.summary2Lose.layoutParams
                        }
                    }

                    override fun failedCallback(code: String?, failedMessage: String?) {
                    }
                }, this))
        }
    }
}
