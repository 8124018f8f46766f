/*
 * Shows a match's popularity distribution. The fragment inflates its data-bound layout once and
 * observes a LiveData from a fragment-scoped DataViewModel. initData asks the backend for data,
 * keyed by the current match id. showData binds each model to the layout, sets the heights of
 * twelve bars from bet and vote rates, and rebuilds a numbered list of features. A null model or a
 * network error is shown through the NetworkStateLayout instead. onCreateView must run before
 * initData, showData and handlerNetError, because they dereference the view model, binding and
 * layout that it assigns.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.request.PopularityDistributionApiRequest
import com.pribetor.ouhe.databinding.MatchAnalysisTabDistributionTabPopularityDistributionBinding
import com.pribetor.ouhe.models.PopularityDistributionModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.MatchService
import com.pribetor.ouhe.utils.DensityUtil
import com.pribetor.ouhe.viewmodel.DataViewModel
import com.pribetor.ouhe.views.NetworkStateLayout

class MatchAnalysisTabDistributionTabPopularity : LazyAndOnceFragment() {
    private val TAG = "对阵0-分布-人气分布"
    private var binding: MatchAnalysisTabDistributionTabPopularityDistributionBinding? = null
    private var popularityDistribution: DataViewModel<PopularityDistributionModel>? = null
    private var popularityDistributionLiveData: MutableLiveData<PopularityDistributionModel>? =
        null

    private var pageContainerView: ViewGroup? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // binding is never cleared here, so later calls return the same inflated tree. The view
        // model, observer and state layout are not set up a second time.
        if (null != binding && null != binding!!.root) {
            return binding!!.root
        }
        Log.d(TAG, "onCreateView: ")
        binding = DataBindingUtil.inflate(inflater,
            R.layout.match_analysis_tab_distribution_tab_popularity_distribution, container, false)
        // The cast is unchecked, because the provider returns a raw DataViewModel scoped to this
        // fragment.
        popularityDistribution =
            ViewModelProviders.of(this)[DataViewModel::class.java] as DataViewModel<PopularityDistributionModel>
        pageContainerView = binding!!.root.findViewById(R.id.container)
        popularityDistributionLiveData = popularityDistribution!!.getInitRepoResult()
        popularityDistribution!!.setBaseFragment(this)
        // The fragment is the lifecycle owner, so models reach showData only while it is active.
        // The early return above keeps this to a single observer.
        popularityDistributionLiveData!!.observe(this, Observer { model -> showData(model) })
        view = binding!!.getRoot()
        networkStateLayout = view!!.findViewById(R.id.networkStateLayout)
        return binding!!.getRoot()
    }

    private lateinit var networkStateLayout: NetworkStateLayout

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        init()
    }

    override fun initData() {
        Log.d(TAG, "initData: ")
        // The match id is read from MatchService at call time and sent as a string.
        popularityDistribution!!.getBackendRepoResult(Backend.Api.popularityDistribution,
            PopularityDistributionApiRequest(MatchService.getMatchModel().matchId.toString()), this)
    }

    override fun handlerNetError(code: String, failedMessage: String) {
        networkStateLayout!!.setState(NetworkState.error(code, failedMessage))
    }

    private fun showData(model: PopularityDistributionModel?) {
        if (model == null) {
            // Without an attached context, the state change is skipped.
            if (context!=null){
                networkStateLayout!!.setState(NetworkState.NO_MORE_DATA)
            }

            return
        }
        binding!!.setPopularityDistribution(model)
        // Rate suffixes 3, 1 and 0 feed the win, draw and lose bars. The same pattern holds for
        // the spf and rqspf groups, for both bet and vote.
        handlerProcees(view!!.findViewById(R.id.spf_bet_win), model.spf3BetRate)
        handlerProcees(view!!.findViewById(R.id.spf_bet_draw), model.spf1BetRate)
        handlerProcees(view!!.findViewById(R.id.spf_bet_lose), model.spf0BetRate)

        handlerProcees(view!!.findViewById(R.id.spf_vote_win), model.spf3VoteRate)
        handlerProcees(view!!.findViewById(R.id.spf_vote_draw), model.spf1VoteRate)
        handlerProcees(view!!.findViewById(R.id.spf_vote_lose), model.spf0VoteRate)

        handlerProcees(view!!.findViewById(R.id.rqspf_bet_win), model.rqspf3BetRate)
        handlerProcees(view!!.findViewById(R.id.rqspf_bet_draw), model.rqspf1BetRate)
        handlerProcees(view!!.findViewById(R.id.rqspf_bet_lose), model.rqspf0BetRate)

        handlerProcees(view!!.findViewById(R.id.rqspf_vote_win), model.rqspf3VoteRate)
        handlerProcees(view!!.findViewById(R.id.rqspf_vote_draw), model.rqspf1VoteRate)
        handlerProcees(view!!.findViewById(R.id.rqspf_vote_lose), model.rqspf0VoteRate)

        // The whole feature panel is hidden when the list is null or empty.
        if (model.featureArr == null || model.featureArr.isEmpty()) {
            (view!!.findViewById(R.id.match_analysis_feature_layout) as LinearLayout).visibility =
                View.GONE
        } else {
            (view!!.findViewById(R.id.match_analysis_feature_layout) as LinearLayout).visibility =
                View.VISIBLE
            val parentLayout =
                view!!.findViewById(R.id.match_analysis_feature_content) as LinearLayout
            // Old rows are removed first, so a second model replaces the list instead of appending
            // to it.
            parentLayout.removeAllViews()
            val color = view!!.resources.getColor(R.color.colorTextLight)
            for (i in 0 until model.featureArr.size) {
                // Context is checked for each item, so rows stop being added if the fragment
                // detaches.
                if (context!=null){
                    val textView = TextView(context!!)
                    // For example, a second entry "X" is shown as "2、X".
                    textView.text = (i + 1).toString() + "、" + model.featureArr[i]
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    textView.setTextColor(color)
                    parentLayout.addView(textView)
                }

            }
        }

    }

    // Sets the bar height (in dp) to the given rate
    private fun handlerProcees(childView: View, number: Int?) {
        // A null rate leaves the bar at the height set in the layout. A rate of 25 gives a bar 25
        // dp tall, converted to pixels by DensityUtil.
        if (number == null) {
            return
        }
        val layoutParams = childView.layoutParams
        layoutParams.height = DensityUtil.dip2px(context, number)
        // The params are assigned back so the view requests a new layout with the changed height.
        childView.layoutParams = layoutParams
    }
}
