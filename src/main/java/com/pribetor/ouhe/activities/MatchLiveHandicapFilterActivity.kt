/*
 * Lets the user choose handicap entries from a server-loaded list, shown as a three-column grid of
 * "handicap(count)" cells, and returns the chosen keys to the calling screen. onCreate reads any
 * earlier selection from the "condition" extra, builds the adapter and buttons, then calls fetch.
 * A successful, non-empty load creates mTracker over the data, either selects everything or
 * reapplies the earlier selection, updates the counter and fills the adapter. The select-all,
 * reverse and commit buttons check that mTracker exists first, because it is only created after
 * such a load.
 */
package com.pribetor.ouhe.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribetor.ouhe.Lifeful
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter
import com.pribetor.ouhe.adapter.BaseViewHolder
import com.pribetor.ouhe.adapter.GridSpacingItemDecoration
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.MatchHandicapListRequest
import com.pribetor.ouhe.bean.MatchLiveFilterHandicapItem
import com.pribetor.ouhe.fragments.MatchLiveFilterDialogFragment
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.utils.NewStatusBarUtil
import com.pribetor.ouhe.utils.RecyclerViewSelectionTracker
import com.pribetor.ouhe.utils.ScreenSizeUtil
import com.pribetor.ouhe.views.NetworkStateLayout

class MatchLiveHandicapFilterActivity : BaseActivity() {
    /**
     * Created only in successCallback for a non-empty list; reading it earlier throws
     * UninitializedPropertyAccessException, which is why the button handlers check isInitialized
     * first.
     */
    lateinit var mTracker: RecyclerViewSelectionTracker<String, MatchLiveFilterHandicapItem>
    private lateinit var adapter: BaseRecyclerAdapter<MatchLiveFilterHandicapItem>
    private lateinit var countView: TextView
    /**
     * Null means the caller passed no earlier selection, so every entry starts selected once the
     * data arrives.
     */
    private var condition: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_match_live_handicap_filter)
        baseTitleImmersive()
        NewStatusBarUtil.darkMode(this, false)

        // getSerializableExtra returns null when the extra is absent, and the cast to a nullable
        // List accepts that; a non-List value would throw ClassCastException here.
        val selection: List<String>? =
            intent.getSerializableExtra("condition") as List<String>?
        if (selection != null) {
            condition = selection
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        countView = findViewById<View>(R.id.selectCount) as TextView

        adapter =
            object : BaseRecyclerAdapter<MatchLiveFilterHandicapItem>(R.layout.match_live_filter_item) {
                override fun onBindViewHolder(
                    holder: BaseViewHolder,
                    model: MatchLiveFilterHandicapItem,
                    position: Int
                ) {
                    val view = holder.findViewById<TextView>(R.id.league_name)
                    // For example, handicap "0.5" with count 12 is shown as "0.5(12)".
                    view.text = model.handicap + "(" + model.count + ")"
                    // Rows are bound only after adapter.refresh, which runs after mTracker is
                    // assigned, so the tracker exists here; the position is captured when the row
                    // is bound.
                    view.setOnClickListener {
                        mTracker.click(position)
                        resetCount()
                    }
                    // Set on every bind, so recycled cells always show this position's current
                    // selection state.
                    view.isActivated = mTracker.isSelected(position)
                }
            }

        // The column count must match the span count of 3 passed to GridSpacingItemDecoration
        // below, or the spacing will not line up with the columns.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ScreenSizeUtil.dp2px(this, 10),
                false
            )
        )
        recyclerView.adapter = adapter

        findViewById<View>(R.id.all).setOnClickListener {
            if (this@MatchLiveHandicapFilterActivity::mTracker.isInitialized) {
                mTracker.selectAll()
                resetCount()
            }
        }
        findViewById<View>(R.id.reverse).setOnClickListener {
            if (this@MatchLiveHandicapFilterActivity::mTracker.isInitialized) {
                mTracker.reverse()
                resetCount()
            }
        }
        findViewById<View>(R.id.commit).setOnClickListener {
            // Nothing has been loaded yet, so there is nothing to commit
            if (!this@MatchLiveHandicapFilterActivity::mTracker.isInitialized) {
                return@setOnClickListener
            }
            // These keys are what the caller receives; they come from the tracker, not from the
            // visible cells.
            val selectedIds = mTracker.selectionKey
            // An empty selection shows a short toast and keeps the screen open instead of
            // returning an empty result.
            if (selectedIds.isEmpty()) {
                Toast.makeText(this@MatchLiveHandicapFilterActivity, "至少选择一个盘口", Toast.LENGTH_SHORT)
                    .show()
            } else {
                val intent = Intent()
                // The caller reads the chosen keys from the "result" extra together with
                // RESULT_OK.
                intent.putStringArrayListExtra("result", selectedIds)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        val stateLayout = findViewById<NetworkStateLayout>(R.id.networkStateLayout)
        // Retry repeats the whole load, and each successful load replaces mTracker with a fresh
        // one and applies condition again.
        stateLayout.setOnRetryListener { fetch(stateLayout) }
        fetch(stateLayout)
    }


    private fun fetch(stateLayout: NetworkStateLayout) {
        stateLayout.state = NetworkState.LOADING
        val request =
            MatchHandicapListRequest()
        // The handicap list is requested for whichever match type MatchLiveFilterDialogFragment
        // currently reports.
        request.matchType = MatchLiveFilterDialogFragment.getCurrentType()
        // LifefulApiCallBack wraps the callback together with this activity as a Lifeful.
        HttpClient.request(
            Backend.Api.matchHandicapList,
            request,
            LifefulApiCallBack(
                object : ApiCallback<List<MatchLiveFilterHandicapItem>> {
                    override fun successCallback(data: List<MatchLiveFilterHandicapItem>) {
                        // An empty list shows NO_MORE_DATA and leaves mTracker unset, so the
                        // buttons do nothing until a later load returns entries.
                        if (data.isNullOrEmpty()) {
                            stateLayout.state = NetworkState.NO_MORE_DATA
                        } else {
                            // The tracker and its selection are set before adapter.refresh, so the
                            // first bind already reads the correct selected state.
                            mTracker = RecyclerViewSelectionTracker(adapter, data)
                            if (condition == null) {
                                mTracker.selectAll()
                            } else {
                                // Reapplies the selection the caller passed in through condition.
                                mTracker.filter(condition!!)
                            }
                            resetCount()

                            adapter.refresh(data)
                            stateLayout.state = NetworkState.SUCCESS
                        }
                    }

                    override fun failedCallback(code: String, failedMessage: String) {
                        stateLayout.state = NetworkState.error(code, failedMessage)
                    }
                },
                this as Lifeful
            )
        )
    }

    /**
     * Shows how many keys are selected; callable only once mTracker is initialized, which holds
     * for every call in this class.
     */
    fun resetCount() {
        countView.text = mTracker.selectionKey.size.toString()
    }
}
