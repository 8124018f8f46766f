/*
 * Shows a list of leagues, read from the fragment arguments, as a three-column grid. Tapping a
 * cell opens JiShiGuangShiLeagueActivity for that league. The list is stored in data when the view
 * is first built. The same list is handed to the adapter, so a tapped position indexes both the
 * grid and data. The fragment passes itself to the adapter as the item-click listener.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.JiShiGuangShiLeagueActivity
import com.pribetor.ouhe.adapter.BaseBindingRecyclerAdapter
import com.pribetor.ouhe.adapter.GridSpacingItemDecoration
import com.pribetor.ouhe.models.LeagueModel
import com.pribetor.ouhe.utils.ScreenSizeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BroadStrengthPager : LazyAndOnceFragment(), AdapterView.OnItemClickListener {

    companion object {
        const val ARGUMENTS_DATA = "ARGUMENTS_DATA"
    }

    private lateinit var data: List<LeagueModel>

    /**
     * The tapped position indexes data directly, so the adapter must show data in its original
     * order, one cell per entry.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val intent = Intent(context ,JiShiGuangShiLeagueActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("alpha_ball_league_id", data[position].leagueId)
        bundle.putInt("alpha_ball_continent_id",data[position].continentId)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * If the inherited view was already built, it is returned unchanged, so arguments are read and
     * the grid is set up only once.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //读取参数
        if (view != null) return view!!
        // Without arguments, data stays uninitialized, and passing it to the adapter throws.
        if (arguments != null) {
            val args = arguments
            data = args!!.getSerializable(ARGUMENTS_DATA) as List<LeagueModel>
        }
        view = inflater.inflate(R.layout.common_refresh_recycler_view_layout, container, false)
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.setHasFixedSize(true)
        val spacingInPixels  = ScreenSizeUtil.dp2px(context, 5)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3 ,spacingInPixels ,false))
        recyclerView.adapter = BaseBindingRecyclerAdapter(data,R.layout.broad_strength_item,this)
       return this.view!!
    }

}
