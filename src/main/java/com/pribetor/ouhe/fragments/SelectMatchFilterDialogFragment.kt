/*
 * Shows a bottom dialog that loads a league list from the backend and presents it as four filter
 * pages in a tabbed ViewPager. Callers set fromType, type, leagueCondition and onCommitListener
 * before the view is created, because onViewCreated sends fromType in the request and
 * setupViewPager reads the other two. On success setupViewPager builds one page per map key 0 to
 * 3, and the currentFragment getter lets the select, reverse and commit buttons act on whichever
 * page is visible. Commit hands the tab index and that page's section to the listener, then
 * dismisses, and onStart sizes the window.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.pribetor.ouhe.AlphaBallConstants
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.LeagueListRequest
import com.pribetor.ouhe.bean.LeagueListItem
import com.pribetor.ouhe.models.Adapter
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.utils.ScreenSizeUtil
import com.pribetor.ouhe.views.NetworkStateLayout
import com.flyco.tablayout.SlidingTabLayout
import java.io.Serializable

class SelectMatchFilterDialogFragment : DialogFragment() {

    /**
     * Receives the committed tab index and selection; when null, commit only dismisses the dialog.
     */
    var onCommitListener: OnCommitListener? = null
    /**
     * Stays null until the league request succeeds, so currentFragment returns null and the
     * selection buttons do nothing before data arrives.
     */
    private var viewPager: ViewPager? = null

    // Index of the tab that opens first and receives leagueCondition
    var type = -1

    /**
     * Sent as the LeagueListRequest argument and unwrapped with !!, so it has to be set before the
     * view is created.
     */
    var fromType: Int? = null

    /**
     * Added under "CONDITIONS" only to the bundle of the page whose index equals type, for example
     * the third page when type is 2; with type -1 no page receives it.
     */
    var leagueCondition: ArrayList<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.SelectMatchDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.select_match_filter_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.cancel).setOnClickListener { dismiss() }
        // If the pager is not built yet, currentFragment is null and the listener is skipped, but
        // the dialog still dismisses.
        view.findViewById<Button>(R.id.commit).setOnClickListener {
            val currentFragment = currentFragment
            if (currentFragment != null) {
                // The pager index equals the map key of the page, because setupViewPager adds
                // pages in key order 0 to 3.
                onCommitListener?.onCommit(viewPager!!.currentItem, currentFragment.section)
            }
            dismiss()
        }

        view.findViewById<Button>(R.id.select_all).setOnClickListener {
            currentFragment?.selectAll()
        }

        view.findViewById<Button>(R.id.reverse).setOnClickListener {
            currentFragment?.reverse()
        }

        view.findViewById<Button>(R.id.select5).setOnClickListener {
            currentFragment?.on5()
        }

        val networkState = view.findViewById<NetworkStateLayout>(R.id.networkStateLayout)
        // Stays LOADING until one of the callbacks sets SUCCESS, NO_MORE_DATA or an error state.
        networkState.setState(NetworkState.LOADING)
        HttpClient.request(
                Backend.Api.leagueList,
                LeagueListRequest(fromType!!),
                LifefulApiCallBack(
                        object : ApiCallback<Map<Int, List<LeagueListItem>>> {
                            override fun successCallback(data: Map<Int, List<LeagueListItem>>?) {
                                // A null or empty map counts as no data, and the pager is never
                                // built, so viewPager stays null.
                                if (data != null && data.isNotEmpty()) {
                                    viewPager = view.findViewById(R.id.viewPager)
                                    setupViewPager(viewPager!!, data)
                                    val slidingTabLayout = view.findViewById<SlidingTabLayout>(R.id.tabLayout)
                                    slidingTabLayout.setViewPager(viewPager)
                                    // Runs after setViewPager so that the tab index refers to
                                    // pages that already exist.
                                    slidingTabLayout.currentTab = type
                                    networkState.setState(NetworkState.SUCCESS)
                                } else {
                                    networkState.setState(NetworkState.NO_MORE_DATA)
                                }
                            }

                            override fun failedCallback(code: String?, failedMessage: String?) {
                                // A failure carrying the success code is shown as empty data
                                // rather than as an error.
                                if (AlphaBallConstants.API_SUCCESS_CODE == code) {
                                    networkState.setState(NetworkState.NO_MORE_DATA)
                                } else {
                                    networkState.setState(NetworkState.error(code, failedMessage))
                                }
                            }
                        },
                        null
                )
        )
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        val activity = activity
        val display = activity?.windowManager?.defaultDisplay
        display?.getMetrics(dm)

        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        // Screen width minus a 10dp margin on each side, so 1080px at a 10dp-to-30px conversion
        // gives 1020px; the height below takes 80%, so 1920px becomes 1536px.
        params?.width = dm.widthPixels - ScreenSizeUtil.dp2px(context, 10) * 2
        params?.height = (dm.heightPixels * 0.8).toInt()
        dialog?.window?.attributes = params
    }

    interface OnCommitListener {
        fun onCommit(type: Int, data: ArrayList<Int>)
    }

    /**
     * Asks the Adapter for the fragment at the pager's current index; it returns null only while
     * viewPager is unset.
     */
    private val currentFragment: MatchLiveFilterPageFragment?
        get() {
            viewPager?.let {
                return (it.adapter as Adapter).getItem(it.currentItem) as MatchLiveFilterPageFragment
            }

            return null
        }

    /**
     * Each page gets its list from data under "DATAS", with key 0 going to the group page type and
     * keys 1 to 3 going to plain filter pages; tabs are added in the same order, which keeps the
     * tab index and the map key equal.
     */
    private fun setupViewPager(viewPager: ViewPager, data: Map<Int, List<LeagueListItem>>) {
        val adapter = Adapter(childFragmentManager)
        val bundle = Bundle()
        bundle.putSerializable("DATAS", data[0] as Serializable)

        val bundle1 = Bundle()
        bundle1.putSerializable("DATAS", data[1] as Serializable)

        val bundle2 = Bundle()
        bundle2.putSerializable("DATAS", data[2] as Serializable)

        val bundle3 = Bundle()
        bundle3.putSerializable("DATAS", data[3] as Serializable)

        when (type) {
            0 -> bundle.putIntegerArrayList("CONDITIONS", leagueCondition)
            1 -> bundle1.putIntegerArrayList("CONDITIONS", leagueCondition)
            2 -> bundle2.putIntegerArrayList("CONDITIONS", leagueCondition)
            3 -> bundle3.putIntegerArrayList("CONDITIONS", leagueCondition)
        }

        val fragment = MatchLiveGroupFilterPageFragment()
        fragment.arguments = bundle

        val fragment1 = MatchLiveFilterPageFragment()
        fragment1.arguments = bundle1

        val fragment2 = MatchLiveFilterPageFragment()
        fragment2.arguments = bundle2

        val fragment3 = MatchLiveFilterPageFragment()
        fragment3.arguments = bundle3

        adapter.addFragment(fragment, "全部")
        adapter.addFragment(fragment1, "竞足")
        adapter.addFragment(fragment2, "北单")
        adapter.addFragment(fragment3, "14场")
        viewPager.adapter = adapter
    }
}
