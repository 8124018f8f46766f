/*
 * Loads one match's odds and shows them in two child fragments behind a segmented tab labelled
 * "让球" and "凯利", filtered by a company plan the user picks. initData fetches the odds once, and
 * filterData hands the same filtered list to both children. The chosen plan lives in a ViewModel
 * scoped to the activity. Picking a plan in the popup posts to currentPlan, whose observer
 * refilters and saves the plan id in the activity's preferences. The next load reads that id back
 * to apply the same plan again.
 */
package com.pribetor.ouhe.fragments

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pribetor.ouhe.activities.CompanyCustomActivity
import com.pribetor.ouhe.activities.LoginActivity
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.EuroOddsRequest
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel
import com.pribetor.ouhe.models.OddsCompanyModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.MatchService
import com.pribetor.ouhe.services.UserService
import com.pribetor.ouhe.utils.ScreenSizeUtil
import com.pribetor.ouhe.viewmodel.OddsSelectCompanyPlanViewModel
import com.pribetor.ouhe.views.NetworkStateLayout
import com.alibaba.fastjson.JSONObject
import com.flyco.tablayout.SegmentTabLayout

class MatchAnalysisTabOddsConcede : LazyAndOnceFragment() {
    private lateinit var tabLayout: SegmentTabLayout
    private lateinit var networkStateLayout: NetworkStateLayout
    private lateinit var oddsFragment: MatchAnalysisTabOddsConcedeOdds
    private lateinit var kellyFragment: MatchAnalysisTabOddsConcedeKelly
    private lateinit var currentCompanyView: TextView
    private lateinit var companySelectView: View
    /**
     * Stays null until a response with data arrives; filterData does nothing while it is null.
     */
    private var oddsList: List<MatchAnalysisOddsEuroModel.Odds>? = null
    private var companyOddList: Map<String, List<OddsCompanyModel>>? = null
    private lateinit var viewModel: OddsSelectCompanyPlanViewModel

    private var companyOddRemoveSet: @JvmSuppressWildcards Set<Int> = HashSet()

    private var companyKellyRemoveSet: @JvmSuppressWildcards Set<Int> = HashSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than this fragment, so currentPlan and sharedData are
        // shared with any other fragment of the same activity that asks for this ViewModel.
        viewModel = ViewModelProviders.of(activity!!).get<OddsSelectCompanyPlanViewModel>(OddsSelectCompanyPlanViewModel::class.java)
        // Tied to this fragment's lifecycle, so plan changes are delivered only while it is
        // active. A null plan means "all companies": the filter is dropped and -1 is stored, the
        // same value initData treats as "no saved plan".
        viewModel.currentPlan.observe(this, Observer { oddsCompanyPlan ->
            val editor = activity!!.getPreferences(Activity.MODE_PRIVATE).edit()
            if (oddsCompanyPlan == null) {
                filterData(null)
                currentCompanyView?.text = "全部公司"
                editor.putInt(MatchAnalysisTabOdds.getCurrentPlanKey(), -1)
                editor.apply()
                return@Observer
            }
            // The plan field is parsed as a JSON array of companies and only each cid is kept; for
            // example, companies with cid 3 and 8 give cidList [3, 8], so only odds rows with cid
            // 3 or 8 reach the children.
            val companys = JSONObject.parseArray(oddsCompanyPlan.plan, OddsCompanyModel::class.java)
            val cidList = ArrayList<Int>(companys.size)
            for (company in companys) {
                cidList.add(company.cid)
            }
            filterData(cidList)
            currentCompanyView?.text = oddsCompanyPlan.planName
            editor.putInt(MatchAnalysisTabOdds.getCurrentPlanKey(), oddsCompanyPlan.oddsCompanyPlanId)
            editor.apply()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the view built on an earlier call, so the tab layout and the two child fragments
        // are created only once per instance.
        val view = this.view
        view?.let {
            return view
        }
        this.view =
                inflater.inflate(com.pribetor.ouhe.R.layout.match_analysis_tab_odds_tab_concede_odds, container, false)
        tabLayout = this.view.findViewById(com.pribetor.ouhe.R.id.odds_tab_layout1)
        networkStateLayout = this.view.findViewById(com.pribetor.ouhe.R.id.networkStateLayout)
        oddsFragment = MatchAnalysisTabOddsConcedeOdds()
        kellyFragment = MatchAnalysisTabOddsConcedeKelly()
        currentCompanyView = this.view.findViewById(com.pribetor.ouhe.R.id.current_company1)
        // Tab 0 shows oddsFragment and tab 1 shows kellyFragment, both hosted in
        // odds_frame_layout1.
        tabLayout.setTabData(arrayOf("让球", "凯利"), activity, com.pribetor.ouhe.R.id.odds_frame_layout1,
                arrayListOf<Fragment>(oddsFragment, kellyFragment))
        companySelectView = this.view.findViewById(com.pribetor.ouhe.R.id.compnay_select1)
        companySelectView.setOnClickListener {
            showPopupWindow(it)
        }
        return this.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun initData() {
        // The loading state stays until one of the two callbacks sets SUCCESS or NO_MORE_DATA.
        networkStateLayout.setState(NetworkState.LOADING)
        HttpClient.request(
                Backend.Api.rqOdds,
                EuroOddsRequest(MatchService.getMatchModel()!!.matchId.toInt().toString()),
                LifefulApiCallBack(object : ApiCallback<MatchAnalysisOddsEuroModel>{
                    override fun successCallback(data: MatchAnalysisOddsEuroModel?) {
                        if(data != null){
                            oddsList = data.oddsList
                            companyOddList = data.companyList

                            // An empty list hides the plan selector and shows the no-data state,
                            // but filterData still runs below, so both children receive the empty
                            // list.
                            if(oddsList == null || oddsList!!.isEmpty()){
                                // not show the odds button
                                companySelectView.visibility = View.GONE
                                // show no odds data
                                networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                            }else {
                                networkStateLayout.setState(NetworkState.SUCCESS)
                            }
                            var cidList : List<Int>? = null
                            // Restores the plan saved by the currentPlan observer; -1 means none
                            // was saved.
                            val currentPlanId = activity!!.getPreferences(Activity.MODE_PRIVATE).getInt(MatchAnalysisTabOdds.getCurrentPlanKey(), -1)
                            if(currentPlanId != -1){
                                // The saved id is matched only if the plan list is already in
                                // sharedData. If the list is not loaded or no plan has that id,
                                // cidList stays null and every company is shown.
                                viewModel.sharedData.value?.let {
                                    for (plan in it) {
                                        if (plan.oddsCompanyPlanId == currentPlanId) {
                                            val companys = JSONObject.parseArray(plan.plan, OddsCompanyModel::class.java)
                                            cidList = ArrayList<Int>(companys.size)
                                            for (company in companys) {
                                                (cidList as ArrayList<Int>).add(company.cid)
                                            }
                                            currentCompanyView?.text = plan.planName
                                        }
                                    }
                                }
                            }
                            filterData(cidList)
                        }else{
                            networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                            oddsFragment.showData(null)
                            kellyFragment.showData(null)
                            companySelectView.visibility = View.GONE
                        }
                    }

                    override fun failedCallback(code: String?, failedMessage: String?) {
                        // A failed request is shown the same way as an empty one: no-data state,
                        // cleared children, selector hidden.
                        networkStateLayout.setState(NetworkState.NO_MORE_DATA)
                        oddsFragment.showData(null)
                        kellyFragment.showData(null)
                        companySelectView.visibility = View.GONE
                    }

                }, this))
    }

    /**
     * A null cid list means no filter, and the children get oddsList itself; a non-null but empty
     * list leaves no rows. Example: odds with cid [1, 2, 3] and cid [2] give only the cid-2 row.
     */
    private fun filterData(cid : List<Int>?) {
        // A plan chosen before the odds have loaded is not applied here; initData applies the
        // saved plan once data arrives.
        if(oddsList == null){
            return
        }
        var filterOddList = oddsList
        if(cid != null){
            filterOddList = ArrayList<MatchAnalysisOddsEuroModel.Odds>()
            for (odds in oddsList!!){
                if(cid.contains(odds.cid)){
                    filterOddList.add(odds)
                }
            }
        }
        oddsFragment.showData(filterOddList)
        kellyFragment.showData(filterOddList)
    }

    /**
     * A new popup is built on every click, listing one row per plan in sharedData plus the "all"
     * and "settings" entries.
     */
    private fun showPopupWindow(anchor: View) {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(com.pribetor.ouhe.R.layout.match_analysis_odds_select_company_layout, this.view as ViewGroup, false)
        val plans = viewModel.sharedData.value
        val sortPopupWindow = PopupWindow(root, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true).apply {
            setAnimationStyle(com.pribetor.ouhe.R.style.FadeInOut)
            // restore the background brightness
            setOnDismissListener {
                val window = activity!!.window
                val layoutParams = window.attributes
                layoutParams.alpha = 1.0f
                window.attributes = layoutParams
            }
        }
        plans?.let {
            // No plan rows are added when the list is empty or not yet loaded.
            if (it.isEmpty()) {
                return@let
            }
            val container = root.findViewById<ViewGroup>(com.pribetor.ouhe.R.id.container)
            for (plan in plans) {
                val item = LayoutInflater.from(container.context).inflate(com.pribetor.ouhe.R.layout.match_analysis_odds_select_company_item_layout, container, false)
                val planName = item.findViewById<TextView>(com.pribetor.ouhe.R.id.item)
                planName.text = plan.planName
                item.setOnClickListener {
                    // Goes through the currentPlan observer in onCreate, which refilters, updates
                    // the label and saves the plan id.
                    viewModel.currentPlan.postValue(plan)
                    sortPopupWindow.dismiss()
                }
                container.addView(item)
            }
        }
        val onClickListener = View.OnClickListener {
            when (it.id) {
                // A user who is not logged in is sent to the login screen; a logged-in user opens
                // company customization under request code 99, which onActivityResult handles. The
                // popup is dismissed in every case.
                com.pribetor.ouhe.R.id.settings -> {
                    if (!UserService.isLoggedIn()) {
                        val i = Intent(context, LoginActivity::class.java)
                        startActivity(i)
                    } else {
                        startActivityForResult(
                                Intent(context, CompanyCustomActivity::class.java),
                                99)
                    }
                }
                com.pribetor.ouhe.R.id.all -> {
                    // Posting null makes the observer show all companies and store -1.
                    viewModel.currentPlan.postValue(null)
                }
            }
            sortPopupWindow.dismiss()
        }
        root.findViewById<View>(com.pribetor.ouhe.R.id.all).setOnClickListener(onClickListener)
        root.findViewById<View>(com.pribetor.ouhe.R.id.settings).setOnClickListener(onClickListener)
        // The popup opens below the anchor, 5 dp lower.
        sortPopupWindow.showAsDropDown(anchor, 0, ScreenSizeUtil.dp2px(context!!, 5))
        // 设置背景颜色变暗
        val window = activity!!.window
        val layoutParams = window.attributes
        // Fades the activity window's alpha from 1.0 to 0.8 over 100 ms while the popup is open;
        // the dismiss listener sets it back to 1.0.
        val animator = ValueAnimator.ofFloat(1.0f, 0.8f)
        animator.duration = 100
        animator.addUpdateListener { animation ->
            layoutParams.alpha = animation.animatedValue as Float
            activity!!.window.attributes = layoutParams
        }
        animator.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request 99 with RESULT_OK and an "isChange" extra of true sets isChange on the
            // shared ViewModel; any other result is ignored.
            99 -> if (resultCode == Activity.RESULT_OK) {
                if(data?.getBooleanExtra("isChange", false) == true){
                    viewModel.isChange.postValue(true)
                }
            }
        }
    }
}
