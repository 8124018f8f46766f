/*
 * Loads a league's summary from the backend and builds a screen from it with a season picker and
 * three tabs. onCreate reads the league id and type from the intent and calls fetchData, which
 * shows a loading state and requests the summary. On success, init wires the toolbar, season list,
 * title and pager. The selected season lives in the view model's season LiveData: the picker
 * highlights it, an observer copies it into the title, and onItemClick changes it. The retry
 * listener repeats the same fetch.
 */
package com.pribetor.ouhe.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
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
import com.pribetor.ouhe.api.request.LeagueCenterSummaryRequest
import com.pribetor.ouhe.bean.LeagueCenterSummary
import com.pribetor.ouhe.fragments.LeagueCenterCupScoreFragment
import com.pribetor.ouhe.fragments.LeagueCenterLeagueScoreFragment
import com.pribetor.ouhe.fragments.LeagueCenterRoundFragment
import com.pribetor.ouhe.fragments.LeagueCenterSummaryFragment
import com.pribetor.ouhe.models.Adapter
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.utils.NewStatusBarUtil
import com.pribetor.ouhe.viewmodel.LeagueCenterViewModel
import com.pribetor.ouhe.views.NetworkStateLayout
import com.pribetor.ouhe.views.TitleBar
import com.flyco.tablayout.SlidingTabLayout

class LeagueCenterActivity : BaseActivity(), AdapterView.OnItemClickListener {

    /**
     * Both values come from intent extras and default to -1 when the extra is missing, so they are
     * never null after onCreate.
     */
    private var leagueId: Int? = null
    private var type: Int? = null

    private lateinit var viewModel: LeagueCenterViewModel
    private lateinit var selectContainer: View
    /**
     * Assigned only in init, so onItemClick relies on a successful fetch having happened first.
     */
    private lateinit var adapter: BaseRecyclerAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_league_center)
        baseTitleImmersive()
        NewStatusBarUtil.darkMode(this, false)

        // getIntExtra returns a non-null Int, so the later `!!` on these fields cannot fail once
        // this has run.
        leagueId = intent.getIntExtra(PARAM_LEAGUE_ID, -1)
        type = intent.getIntExtra(PARAM_TYPE, -1)

        viewModel = ViewModelProviders.of(this).get(LeagueCenterViewModel::class.java)

        val networkStateLayout = findViewById<NetworkStateLayout>(R.id.networkStateLayout)
        networkStateLayout.setOnRetryListener {
            fetchData(networkStateLayout)
        }
        fetchData(networkStateLayout)
    }

    /**
     * The layout moves to LOADING first, then to NO_MORE_DATA, SUCCESS or an error state depending
     * on the response.
     */
    private fun fetchData(networkStateLayout: NetworkStateLayout) {
        networkStateLayout.setState(NetworkState.LOADING)
        HttpClient.request(
            Backend.Api.leagueSummary,
            LeagueCenterSummaryRequest(leagueId!!, null),
            LifefulApiCallBack(object : ApiCallback<LeagueCenterSummary> {
                override fun successCallback(data: LeagueCenterSummary?) {
                    if (data == null) {
                        networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                    } else {
                        // init runs before SUCCESS is set, so the views are filled before the
                        // layout reveals them.
                        init(data)
                        networkStateLayout.setState(NetworkState.SUCCESS)
                    }
                }

                override fun failedCallback(code: String?, message: String?) {
                    networkStateLayout.setState(NetworkState.error(code, message))
                }
            }, this)
        )
    }

    private fun init(data: LeagueCenterSummary) {
        val leagueIntroduce = data.leagueIntroduce
        // The introduce menu is added only when the summary has an introduction to pass on.
        if (leagueIntroduce != null) {
            val bar = findViewById<TitleBar>(R.id.toolbar)
            bar.inflateMenu(R.menu.menu_league_center)
            bar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_item -> {
                        startActivity(
                            Intent(this, LeagueCenterIntroduceActivity::class.java).apply {
                                putExtra(LeagueCenterIntroduceActivity.INTRODUCE_KEY, leagueIntroduce)
                            }
                        )
                        return@setOnMenuItemClickListener true
                    }
                }
                false
            }
        }
        viewModel.summary = data
        // Seeding the LiveData here sets the initial highlight and title. Later changes come only
        // from onItemClick.
        viewModel.season.value = data.season
        val view = findViewById<RecyclerView>(R.id.select_recycler_view)
        view.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseRecyclerAdapter<String>(
            data.seasonList!!.reversed(),
            R.layout.league_center_select_season_item,
            this) {
            override fun onBindViewHolder(holder: BaseViewHolder, model: String, position: Int) {
                val name = holder.findViewById(R.id.name) as TextView
                val img = holder.findViewById(R.id.img) as View
                // Only the row equal to the current season gets the accent color and the visible
                // marker. The others get the light color and a hidden marker.
                if (viewModel.season.value == model) {
                    name.setTextColor(resources.getColor(R.color.colorAccent))
                    img.visibility = View.VISIBLE
                } else {
                    name.setTextColor(resources.getColor(R.color.colorTextLight))
                    img.visibility = View.GONE
                }
                name.text = "$model${data.leagueName}"
            }
        }
        view.adapter = adapter
        selectContainer = findViewById<View>(R.id.select_container).also {
            // Tapping the panel outside a row hides it without changing the season.
            it.setOnClickListener {
                it.visibility = View.GONE
            }
        }
        val titleContainer = findViewById<View>(R.id.title_container)
        titleContainer.visibility = View.VISIBLE
        val title = findViewById<TextView>(R.id.title)
        title.text = "${data.season}${data.leagueName}"
        title.setOnClickListener {
            selectContainer.visibility = View.VISIBLE
        }
        viewModel.season.observe(this, Observer {
            title.text = "$it${data.leagueName}"
        })

        // This local pager adapter shadows the adapter field for the rest of init.
        val adapter = Adapter(supportFragmentManager)
        adapter.addFragment(LeagueCenterSummaryFragment(), "首页")
        val fragment = LeagueCenterRoundFragment()
        fragment.arguments = Bundle().apply {
            this.putInt(PARAM_TYPE, type!!)
        }
        adapter.addFragment(fragment, "赛程")
        // Any type other than PARAM_TYPE_LEAGUE, including the -1 default, gets the cup score tab.
        adapter.addFragment(if (type == PARAM_TYPE_LEAGUE) LeagueCenterLeagueScoreFragment() else LeagueCenterCupScoreFragment(), "积分")
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(viewPager)
    }

    /**
     * When the tapped season differs from the current one, setting the LiveData retitles the
     * screen through the observer. The full redraw then moves the highlight. The panel closes in
     * either case.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (viewModel.season.value != adapter.get(position)) {
            viewModel.season.value = adapter.get(position)
            adapter.notifyDataSetChanged()
        }
        selectContainer.visibility = View.GONE
    }

    companion object {
        const val PARAM_LEAGUE_ID = "PARAM_LEAGUE_ID"
        const val PARAM_TYPE = "PARAM_TYPE"
        /**
         * Values expected for the PARAM_TYPE extra. They decide which score fragment fills the
         * third tab.
         */
        const val PARAM_TYPE_LEAGUE = 1
        const val PARAM_TYPE_CUP = 2
    }
}
