/*
 * Shows the leagues of one continent, chosen by the PARAM_PAGE_NAME argument, in a RecyclerView.
 * The data comes from a SharedViewModel scoped to the host activity. Each time the shared list
 * emits, the observer picks the continent entry matching pageName, builds a new adapter over its
 * leagues and attaches it. Tapping a league opens LeagueCenterActivity with that league's id and a
 * league or cup type. The adapter field is written only by the observer, so onItemClick depends on
 * data having arrived first.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.LeagueCenterActivity
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter
import com.pribetor.ouhe.adapter.BaseViewHolder
import com.pribetor.ouhe.bean.LeagueCenterListItem
import com.pribetor.ouhe.bean.LeagueCenterListLeagueItem
import com.pribetor.ouhe.utils.DensityUtil
import com.pribetor.ouhe.viewmodel.SharedViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class LeagueCenterListFragment : LazyAndOnceFragment(), AdapterView.OnItemClickListener {
    private lateinit var viewModel: SharedViewModel<List<LeagueCenterListItem>>
    lateinit var adapter: BaseRecyclerAdapter<LeagueCenterListLeagueItem>
    lateinit var pageName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the model to the activity gives every fragment of that activity the same
        // instance and the same data. The generic cast is unchecked.
        viewModel = ViewModelProviders.of(activity ?: throw Exception("Invalid Activity")).get(SharedViewModel::class.java) as SharedViewModel<List<LeagueCenterListItem>>
        // A missing page name argument throws here, so callers must always supply PARAM_PAGE_NAME.
        pageName = arguments?.getString(PARAM_PAGE_NAME) ?: throw IllegalArgumentException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not cached (it is still null here), so each call inflates a new one. The
        // observer is tied to that view's lifecycle and removed when the view is destroyed.
        return view ?: inflater.inflate(R.layout.fragment_league_center_list, container, false).also { view ->
            viewModel.sharedData.observe(viewLifecycleOwner, Observer { data ->
                val leagues = data.filter { it.continentName == pageName }.first().leagueList
                // Every emission replaces the adapter with a new one over that emission's list.
                // This fragment is passed to the adapter as its click listener.
                adapter = object : BaseRecyclerAdapter<LeagueCenterListLeagueItem>(leagues, R.layout.league_center_list_item, this) {
                    override fun onBindViewHolder(holder: BaseViewHolder, model: LeagueCenterListLeagueItem, position: Int) {
                        holder.findViewById<TextView>(R.id.league_name).text = model.leagueName
                        val image = holder.findViewById<ImageView>(R.id.image)
                        // The 40dp corner radius is converted to pixels for the device before
                        // Glide rounds the loaded logo.
                        Glide.with(image.context).load(model.leagueLogo).apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dip2px(image.context, 40f)))).into(image)
                    }
                }
                view.findViewById<RecyclerView>(R.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(view.context)
                    // The qualified reference picks the fragment's adapter field rather than the
                    // RecyclerView's own adapter property.
                    adapter = this@LeagueCenterListFragment.adapter
                }
            })
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        startActivity(Intent(context, LeagueCenterActivity::class.java).apply {
            // position indexes the current adapter. The league id key is a literal string, while
            // the type uses the activity's constant.
            putExtra("PARAM_LEAGUE_ID", adapter.get(position).leagueId)
            // A null cup value selects the league type, and any non-null value selects the cup
            // type.
            putExtra(LeagueCenterActivity.PARAM_TYPE, if (adapter.get(position).cup == null) LeagueCenterActivity.PARAM_TYPE_LEAGUE else LeagueCenterActivity.PARAM_TYPE_CUP)
        })
    }

    companion object {
        /**
         * Argument key that every creator of this fragment must fill with a continent name that
         * matches an entry's continentName.
         */
        const val PARAM_PAGE_NAME = "PARAM_PAGE_NAME"
    }
}
