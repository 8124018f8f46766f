/*
 * Lets the user pick football matches from a paged backend list and returns them to the caller as
 * the activity result. The launching intent supplies the caller mode, any already chosen match IDs
 * and a starting filter, which configure a JczqMatchListRequest that PagedPositionViewModel pages
 * through a PagedPositionRepository. Each new paged list replaces the adapter contents and builds
 * a fresh RecyclerViewSelectionTracker seeded with earlier IDs, and item clicks then change that
 * tracker under the rules of the mode. The filter dialog calls onCommit to change the request and
 * reload, and the commit button turns the selection into CommunityArticleMatchRelated objects
 * before finishing.
 */
package com.pribetor.ouhe.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.request.JczqMatchListRequest
import com.pribetor.ouhe.databinding.SelectMatchItemBinding
import com.pribetor.ouhe.fragments.SelectMatchFilterDialogFragment
import com.pribetor.ouhe.models.CommunityArticleMatchRelated
import com.pribetor.ouhe.models.CommunityJczqMatch
import com.pribetor.ouhe.repository.PagedPositionRepository
import com.pribetor.ouhe.utils.NewStatusBarUtil
import com.pribetor.ouhe.utils.RecyclerViewSelectionTracker
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel
import com.pribetor.ouhe.views.NetworkStateLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.io.Serializable

/**
 * 1、添加文章内容筛选比赛
 * 2、随手记筛选比赛
 */
class SelectMatchActivity : BaseActivity(), AdapterView.OnItemClickListener, SelectMatchFilterDialogFragment.OnCommitListener {


    private lateinit var typeView: TextView

    companion object {
        // 1 是随手记筛选比赛， 0 是添加文章内容筛选比赛
        const val FROM_TYPE_KEY = "FROM_TYPE_KEY"
        /**
         * Input extras are a long array of chosen match IDs, an Int filter type and an Integer
         * list of leagues; the RESULT_ keys send the final filter back together with the chosen
         * matches.
         */
        const val PARAM_MATCH = "PARAM_MATCH"
        const val PARAM_FILTER_TYPE = "PARAM_FILTER_TYPE"
        const val PARAM_FILTER_CONDITION = "PARAM_FILTER_CONDITION"
        const val RESULT_DATA = "RESULT_DATA"
        const val RESULT_FILTER_TYPE = "RESULT_FILTER_TYPE"
        const val RESULT_FILTER_CONDITION = "RESULT_FILTER_CONDITION"
        const val ADD_CONTENT = 0
        const val ADD_NOTE = 1

        /**
         * Both checks return false, so the paged adapter treats every item of a new list as a
         * different item.
         */
        private val DIFF = object : DiffUtil.ItemCallback<CommunityJczqMatch>() {
            override fun areContentsTheSame(
                oldItem: CommunityJczqMatch,
                newItem: CommunityJczqMatch
            ): Boolean {
                return false
            }

            override fun areItemsTheSame(
                oldItem: CommunityJczqMatch,
                newItem: CommunityJczqMatch
            ): Boolean {
                return false
            }
        }
    }

    private lateinit var viewModel : PagedPositionViewModel<CommunityJczqMatch>

    private var fromType: Int? = null
    private lateinit var adapter : AbstractBindingPagedAdapter<CommunityJczqMatch, SelectMatchItemBinding>
    private var filterType = -1
    private var leagueCondition : ArrayList<Int>? = null
    private lateinit var request: JczqMatchListRequest
    /**
     * prevSelectionId holds IDs from the launching intent; prevSelection holds matches taken from
     * the tracker just before a filter change reloads the list.
     */
    private var prevSelectionId: List<Long>? = null
    private var prevSelection: List<CommunityJczqMatch>? = null
    var tracker: RecyclerViewSelectionTracker<Long, CommunityJczqMatch>? = null

    /**
     * Intent IDs win whenever the intent carried them; only without them are IDs taken from
     * prevSelection, and the result is null if neither is set.
     */
    private fun getPrevSelectionId(): List<Long>? {
        if (this.prevSelectionId == null) {
            return this.prevSelection?.map { it.matchId }
        }
        return this.prevSelectionId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_match)
        baseTitleImmersive()
        NewStatusBarUtil.darkMode(this,false)
        val intent = this.intent
        // Without the extra this is -1, which matches neither ADD_CONTENT nor ADD_NOTE, so
        // onItemClick then changes nothing.
        fromType = intent.getIntExtra(FROM_TYPE_KEY, -1)
        this.prevSelectionId = intent.getLongArrayExtra(PARAM_MATCH)?.toList() // 以前已经选中的
        this.filterType = intent.getIntExtra(PARAM_FILTER_TYPE, -1) // 筛选比赛类型
        this.leagueCondition = intent.getIntegerArrayListExtra(PARAM_FILTER_CONDITION) // 筛选联赛
        this.typeView = findViewById(R.id.type)
        resetTypeLabel()
        // The dialog gets the current filter and mode and reports its choice back through
        // onCommit.
        findViewById<View>(R.id.filter_button).setOnClickListener {
            val fragment = SelectMatchFilterDialogFragment()
            fragment.type = filterType
            fragment.leagueCondition = leagueCondition
            fragment.onCommitListener = this@SelectMatchActivity
            fragment.fromType = fromType
            fragment.show(supportFragmentManager, "1")
        }
        val viewModel = ViewModelProviders.of(this).get(PagedPositionViewModel::class.java) as PagedPositionViewModel<CommunityJczqMatch>
        // The request starts with the filter from the intent; later only onCommit changes leagues
        // and matchType.
        this.request = JczqMatchListRequest(fromType!!)
        request.leagues = this.leagueCondition
        request.matchType = this.filterType
        viewModel.setRepository(PagedPositionRepository(Backend.Api.footballMatchList, request))

        this.adapter = object : AbstractBindingPagedAdapter<CommunityJczqMatch, SelectMatchItemBinding>(R.layout.select_match_item, viewModel.retryCallback, this@SelectMatchActivity, DIFF) {
            override fun bindOtherVariable(
                binding: SelectMatchItemBinding,
                item: CommunityJczqMatch,
                position: Int
            ) {
                // Until the first paged list arrives the tracker is null, so every checkbox shows
                // as not activated.
                binding.checkbox.isActivated = tracker?.isSelected(position) ?: false
            }
        }
        viewModel.pagedList.observe(this, Observer {
            adapter.submitList(it)
            // A new tracker is built for each list, so any selection not recoverable through
            // getPrevSelectionId is lost on reload.
            this.tracker = RecyclerViewSelectionTracker<Long, CommunityJczqMatch>(adapter, it, getPrevSelectionId())
        })

        viewModel.networkState.observe(this, Observer {
            adapter.setNetworkState(it)
        })

        val networkStateLayout = findViewById<NetworkStateLayout>(R.id.networkStateLayout)
        networkStateLayout.setOnRetryListener {
            viewModel.refresh()
        }
        viewModel.refreshState.observe(this, Observer {
            networkStateLayout.setState(it)
        })

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            // Pull-to-refresh is turned off, so the list reloads only through the retry button or
            // a changed filter.
            setEnableRefresh(false)
        }


        this.viewModel = viewModel

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter


        findViewById<Button>(R.id.commit).setOnClickListener {
            // Before the first list arrives the tracker is null and pressing commit does nothing.
            tracker?.let { tracker ->
                val result = ArrayList<Any>()
                result.addAll(tracker.selection)
                // Previously captured matches are kept only when their key appears in
                // tracker.filter.
                result.addAll(prevSelection?.filter { tracker.filter.indexOf(it.key) != -1 } ?: emptyList())
                if (result.isNullOrEmpty()) {
                    Toast.makeText(this, "请选择比赛!", Toast.LENGTH_SHORT).show()
                } else {
                    // RESULT_DATA RESULT_FILTER_TYPE  RESULT_FILTER_CONDITION
                    val resultIntent = Intent()
                    // Each chosen entry is cast to CommunityJczqMatch and reduced to the fields
                    // copied into CommunityArticleMatchRelated.
                    val selectionIds = result.map { item -> item as CommunityJczqMatch
                        CommunityArticleMatchRelated(item.homeTeam, item.awayTeam, item.matchTime, item.matchId, item.handicap, item.viewpoints, item.viewpointsAsian)
                    }
                    resultIntent.putExtra(RESULT_DATA, selectionIds as Serializable)
                    resultIntent.putExtra(RESULT_FILTER_TYPE, filterType)
                    resultIntent.putIntegerArrayListExtra(RESULT_FILTER_CONDITION, leagueCondition)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
    }

    override fun onCommit(type: Int, data: ArrayList<Int>) {

        // A reload happens only when the type or the league list actually differs, which keeps the
        // current tracker when the dialog returns the same filter.
        if (filterType != type || leagueCondition != data) {
            // The safe cast gives null when the selection is not a List, and prevSelection is then
            // cleared.
            this.prevSelection = this.tracker?.selection as? List<CommunityJczqMatch>
            request.leagues = data
            request.matchType = type
            viewModel.refresh()
        }
        // These are stored even when unchanged, so the label is always refreshed after the dialog
        // closes.
        this.filterType = type
        this.leagueCondition = data
        resetTypeLabel()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Note mode uses the tracker's single-click handling, while article mode allows several
        // matches with a limit.
        if (fromType == ADD_NOTE) {
            tracker?.singleClick(position)
        } else if (fromType == ADD_CONTENT) {
            // In article mode a selected match can always be deselected; only a new selection is
            // checked against the limit.
            tracker!!.let { tracker ->
                if (tracker.isSelected(position)) {
                    tracker.click(position)
                } else {
                    val selectionSize = tracker.selection.size
                    val prevSelectionSize = tracker.filter.size
                    // The limit counts current selections plus the entries in tracker.filter: with
                    // 2 selected and 1 in the filter the sum is 3, so the toast shows and the
                    // click is ignored.
                    if (selectionSize + prevSelectionSize == 3) {
                        Toast.makeText(this, "最多选择三场比赛", Toast.LENGTH_SHORT).show()
                    } else {
                        tracker.click(position)
                    }
                }
            }

        }
    }

    /**
     * Only types 0 to 3 have labels; any other value, such as the default -1, leaves the text as
     * it was.
     */
    private fun resetTypeLabel() {
        when (filterType) {
            0 -> typeView.text = resources.getString(R.string.match_live_all)
            1 -> typeView.text = resources.getString(R.string.match_live_jc)
            2 -> typeView.text = resources.getString(R.string.match_live_bd)
            3 -> typeView.text = resources.getString(R.string.match_live_sfc)
        }
    }
}
