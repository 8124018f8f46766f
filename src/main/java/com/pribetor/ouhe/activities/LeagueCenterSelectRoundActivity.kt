/*
 * Shows the list of league sub-divisions passed in the intent and sends the user's pick back to
 * the caller through setResult before finishing. A row with groups folds open into a four-column
 * grid of rounds, and tapping a round returns both the sub id and the round. A row without groups
 * returns only the sub id when tapped. The incoming SUB_ID_KEY and SUB_ROUND_KEY values mark the
 * current selection: the matching row starts expanded or shows its selected marker, and the
 * matching round label is activated.
 */
package com.pribetor.ouhe.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter
import com.pribetor.ouhe.adapter.BaseViewHolder
import com.pribetor.ouhe.bean.LeagueCenterRoundListItem
import com.pribetor.ouhe.bean.LeagueCenterRoundListItemGroupItem
import com.pribetor.ouhe.utils.NewStatusBarUtil

class LeagueCenterSelectRoundActivity : BaseActivity() {

    companion object {
        /**
         * These keys name both the input extras and the result extras, so the caller uses the same
         * constants to send and to read.
         */
        const val DATA_KEY = "DATA_KEY"
        const val SUB_ID_KEY = "SUB_ID_KEY"
        const val SUB_ROUND_KEY = "SUB_ROUND_KEY"
    }

    private lateinit var adapter: BaseRecyclerAdapter<LeagueCenterRoundListItem>;
    private lateinit var data: List<LeagueCenterRoundListItem>;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_league_center_select_round);
        baseTitleImmersive()
        NewStatusBarUtil.darkMode(this, false)

        // Unchecked cast: the extra must be a Serializable List of these items, or a
        // ClassCastException is thrown.
        data = intent.getSerializableExtra(DATA_KEY) as List<LeagueCenterRoundListItem>
        // Defaults to -1 when absent, so no row counts as selected unless a sub id equals -1.
        val subId = intent.getIntExtra(SUB_ID_KEY, -1);
        val subRound = intent.getIntExtra(SUB_ROUND_KEY, -1)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView);
        recyclerView.layoutManager = LinearLayoutManager(this);

        adapter = object : BaseRecyclerAdapter<LeagueCenterRoundListItem>(data, R.layout.league_center_select_round_sub_item) {
            override fun onBindViewHolder(
                holder: BaseViewHolder,
                model: LeagueCenterRoundListItem,
                position: Int
            ) {
                val name = holder.findViewById<TextView>(R.id.name);
                val menuIc = holder.findViewById<ImageView>(R.id.menu_ic);
                name.text = model.footballLeagueSubName

                val groups = model.groups;
                // Sub-leagues with groups expand into a grid of selectable rounds
                if (groups != null && groups.isNotEmpty()) {
                    menuIc.visibility = View.VISIBLE;
                    // Grouped rows never show the selected marker; the selection appears through
                    // the activated round label instead.
                    holder.findViewById<View>(R.id.selected).visibility = View.GONE;
                    val groupRecyclerView = holder.findViewById<RecyclerView>(R.id.groups);
                    // Four columns, so for example 10 rounds take 3 rows.
                    groupRecyclerView.layoutManager = GridLayoutManager(groupRecyclerView.context, 4);
                    // A new inner adapter is built on every bind, so a recycled row always shows
                    // the current item's groups.
                    groupRecyclerView.adapter = object : BaseRecyclerAdapter<LeagueCenterRoundListItemGroupItem>(groups, R.layout.match_live_filter_item) {
                        override fun onBindViewHolder(holder: BaseViewHolder, groupModel: LeagueCenterRoundListItemGroupItem, position: Int) {
                            val label = holder.findViewById<TextView>(R.id.league_name);
                            label.text = groupModel.roundName;
                            // Both the sub id and the round must match, so the same round number
                            // under another sub-division stays unhighlighted.
                            label.isActivated = subId == model.footballLeagueSubId && subRound == groupModel.round;
                            label.setOnClickListener {
                                val intent = Intent().apply {
                                    putExtra(SUB_ID_KEY, model.footballLeagueSubId);
                                    putExtra(SUB_ROUND_KEY, groupModel.round);
                                }
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                    // Expansion is only held in view visibility, so when the row is rebound after
                    // scrolling it falls back to the default set below.
                    holder.findViewById<View>(R.id.container).setOnClickListener {
                        if (groupRecyclerView.visibility == View.VISIBLE) {
                            groupRecyclerView.visibility = View.GONE;
                            menuIc.setImageResource(R.drawable.select_round_down)
                        } else {
                            groupRecyclerView.visibility = View.VISIBLE;
                            menuIc.setImageResource(R.drawable.select_round_up)
                        }
                    }
                    if (subId == model.footballLeagueSubId) {
                        groupRecyclerView.visibility = View.VISIBLE;
                        menuIc.setImageResource(R.drawable.select_round_up)
                    } else {
                        groupRecyclerView.visibility = View.GONE;
                        menuIc.setImageResource(R.drawable.select_round_down)
                    }
                } else {
                    menuIc.visibility = View.GONE;
                    // The grid is hidden explicitly because a recycled view may still show one
                    // from an earlier grouped row.
                    holder.findViewById<RecyclerView>(R.id.groups).visibility = View.GONE;
                    holder.findViewById<View>(R.id.container).setOnClickListener {
                        // This result carries no SUB_ROUND_KEY, so a caller reading it gets its
                        // own default value.
                        val intent = Intent().apply {
                            putExtra(SUB_ID_KEY, model.footballLeagueSubId);
                        }
                        setResult(RESULT_OK, intent)
                        finish();
                    }
                    if (subId == model.footballLeagueSubId) {
                        // Both branches set visibility so that a recycled view does not keep a
                        // stale marker.
                        holder.findViewById<View>(R.id.selected).visibility = View.VISIBLE;
                    } else {
                        holder.findViewById<View>(R.id.selected).visibility = View.GONE;
                    }
                }
            }
        };
        recyclerView.adapter = adapter;
    }
}
