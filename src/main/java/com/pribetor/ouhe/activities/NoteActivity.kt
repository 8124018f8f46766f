/*
 * Shows notes in three paged tabs, each a NoteListFragment told apart by its TYPE argument, above
 * a horizontal strip of ranked users from the note leaderboard. onCreate builds the pager and
 * tabs, wires the add-note and more-ranks buttons, then starts the chain fetch7, fetch30, bind. If
 * a request fails, or the last request returns nothing, the rank container is hidden. Coming back
 * from the add-note screen refreshes the tabs that the new note affects.
 */
package com.pribetor.ouhe.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter
import com.pribetor.ouhe.adapter.BaseViewHolder
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.NoteLeaderBoardRequest
import com.pribetor.ouhe.bean.ScoreRank
import com.pribetor.ouhe.fragments.NoteListFragment
import com.pribetor.ouhe.models.Adapter
import com.pribetor.ouhe.utils.PortraitUtil
import com.flyco.tablayout.SlidingTabLayout
import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

class NoteActivity : BaseActivity(), AdapterView.OnItemClickListener, NoteListFragment.OnCollectChangeListener {
    /**
     * Rounded, black-bordered, non-oval shape that bind applies only to portraits Picasso loads;
     * portraits taken from resources are set without it.
     */
    val transformation: Transformation = RoundedTransformationBuilder()
            .borderColor(Color.BLACK)
            .cornerRadiusDp(18.0f)
            .oval(false)
            .build()

    /**
     * All three are created in setupViewPager during onCreate, and onCollectChange and
     * onActivityResult read them, so calling either earlier throws.
     */
    private lateinit var collectFragment: NoteListFragment
    private lateinit var notFreeFragment: NoteListFragment
    private lateinit var allFragment: NoteListFragment
    private lateinit var adapter: BaseRecyclerAdapter<ScoreRank>

    /**
     * Only flags the collect tab as stale and does not reload it here.
     */
    override fun onCollectChange() {
        collectFragment.collectNeedRefresh = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.note)
        baseTitleImmersive()
        val viewPager = findViewById<ViewPager>(R.id.note_viewpager)
        val tabLayout = findViewById<SlidingTabLayout>(R.id.note_tabs)
        // The pager gets its adapter first, so the tab layout has pages and titles to read when it
        // is attached.
        setupViewPager(viewPager)
        tabLayout.setViewPager(viewPager)

        findViewById<View>(R.id.note_add_note).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@NoteActivity, NoteAddNewNote::class.java)
                // Request code 1 is the one onActivityResult checks before it refreshes any list.
                startActivityForResult(intent, 1)
            }
        })
        findViewById<View>(R.id.score_rank_more).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ScoreRankActivity.actionStart(this@NoteActivity)
            }
        })
        fetch7()
    }

    // Falls back to the 30-day leaderboard when the 7-day one is empty
    private fun fetch7(){
        val request = NoteLeaderBoardRequest(1, 0, 6)
        HttpClient.request(Backend.Api.noteLeaderBoard, request, LifefulApiCallBack<List<ScoreRank>>(object : ApiCallback<List<ScoreRank>> {
            override fun successCallback(data: List<ScoreRank>?) {
                if(data==null || data.isEmpty()){
                    fetch30()
                }else{
                    bind(data)
                }
            }

            // A failure hides the strip at once; only a successful but empty result falls through
            // to fetch30.
            override fun failedCallback(code: String, failedMessage: String) {
                findViewById<View>(R.id.rank_container).visibility = View.GONE
            }
        }, this))
    }

    private fun fetch30(){
        // Last step of the chain: a missing or empty list hides the whole rank container, the same
        // as a failure, so no empty strip is shown.
        val request = NoteLeaderBoardRequest(2, 0, 6)
        HttpClient.request(Backend.Api.noteLeaderBoard, request, LifefulApiCallBack<List<ScoreRank>>(object : ApiCallback<List<ScoreRank>> {
            override fun successCallback(data: List<ScoreRank>?) {
                if(data==null || data.isEmpty()){
                    findViewById<View>(R.id.rank_container).visibility = View.GONE
                }else{
                    bind(data)
                }
            }

            override fun failedCallback(code: String, failedMessage: String) {
                findViewById<View>(R.id.rank_container).visibility = View.GONE
            }
        }, this))
    }

    /**
     * Builds a fresh horizontal adapter over data on each call and replaces the field, so
     * onItemClick indexes the list shown last.
     */
    private fun bind(data: List<ScoreRank>){
        val rank_recycler_view = findViewById<RecyclerView>(R.id.rank_recycler_view)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rank_recycler_view.layoutManager = layoutManager
        adapter = object : BaseRecyclerAdapter<ScoreRank>(data, R.layout.note_rank_item_layout, this@NoteActivity) {
            override fun onBindViewHolder(baseViewHolder: BaseViewHolder, t: ScoreRank, position: Int) {
                val portrait = baseViewHolder.findViewById<ImageView>(R.id.portrait)
                // Type 0 passes newPortrait to PortraitUtil to get a bundled drawable; any other
                // type loads it with Picasso and shows image_default if loading fails.
                if(t.getNewPortraitType() == 0){
                    portrait.setImageResource(PortraitUtil.getPortraitResourceId(t.newPortrait))
                }else {
                    Picasso.get().load(t.newPortrait).error(R.drawable.image_default).fit().transform(transformation).into(portrait)
                }
                // Both branches set visibility because view holders are reused; without the GONE
                // branch, a non-expert row could keep the badge from an earlier row.
                if (t.isCertifiedExpert) {
                    baseViewHolder.findViewById<ImageView>(R.id.expert).visibility = View.VISIBLE
                } else {
                    baseViewHolder.findViewById<ImageView>(R.id.expert).visibility = View.GONE
                }
                val nickname = baseViewHolder.findViewById<TextView>(R.id.nickname)
                nickname.text = t.nickName
            }

        }
        rank_recycler_view.adapter = adapter

    }


    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = Adapter(supportFragmentManager)
        // Each fragment needs its own Bundle because arguments keep the object; reusing one and
        // overwriting TYPE would leave all three reading TYPE 2.
        var bundle = Bundle()
        bundle.putInt("TYPE", 0)
        allFragment = NoteListFragment()
        allFragment.arguments = bundle
        bundle = Bundle()
        bundle.putInt("TYPE", 1)
        notFreeFragment = NoteListFragment()
        notFreeFragment.arguments = bundle
        bundle = Bundle()
        bundle.putInt("TYPE", 2)
        collectFragment = NoteListFragment()
        collectFragment.arguments = bundle
        // Insertion order sets tab order: position 0 holds TYPE 0, position 1 holds TYPE 1 and
        // position 2 holds TYPE 2, each with the title given here.
        adapter.addFragment(allFragment, "全部")
        adapter.addFragment(notFreeFragment, "精选")
        adapter.addFragment(collectFragment, "收藏")
        viewPager.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            data?.let {
                // A missing extra counts as free. If isFree is true, only tab 0 refreshes; if it
                // is false, tabs 0 and 1 refresh. The collect tab is never refreshed here.
                val isFree = it.getBooleanExtra("note_list_is_free_para_key", true)
                if (isFree) {
                    allFragment.refresh()
                } else {
                    allFragment.refresh()
                    notFreeFragment.refresh()
                }

            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Position indexes the list that bind last gave the adapter, and that entry's userId opens
        // the user's articles.
        val scoreRank = adapter.get(position)
        CommunityUserArticlesActivity.actionStart(this, scoreRank.userId)
    }

}
