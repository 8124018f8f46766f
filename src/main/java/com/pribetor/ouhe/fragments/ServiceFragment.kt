/*
 * Shows a two-column grid of service items fetched from the backend on each resume, with a buy
 * button on paid items and navigation to a screen chosen by item type. onCreateView keeps a single
 * inflated view, and initData, an override of the base class hook, builds the adapter and the
 * RecyclerView. onResume refreshes the adapter only when the returned list differs from the last
 * one received. A tap on an item opens an activity with a pageType extra, while the buy button
 * starts payment for a logged-in user and otherwise opens login.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.AiRecommendActivity
import com.pribetor.ouhe.activities.DaReBaoJing
import com.pribetor.ouhe.activities.EuropeChangeAsia
import com.pribetor.ouhe.activities.HuangJinZhiZHen
import com.pribetor.ouhe.activities.LoginActivity
import com.pribetor.ouhe.activities.PeiLvSuCha
import com.pribetor.ouhe.activities.SelectPayChannelActivity
import com.pribetor.ouhe.adapter.BaseBindingRecyclerAdapter
import com.pribetor.ouhe.adapter.GridSpacingItemDecoration
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.bean.ServiceItem
import com.pribetor.ouhe.models.PayConfigModel
import com.pribetor.ouhe.services.ApiRequestService
import com.pribetor.ouhe.services.UserService
import com.pribetor.ouhe.utils.NewStatusBarUtil
import com.pribetor.ouhe.utils.ScreenSizeUtil

class ServiceFragment : LazyAndOnceFragment(), AdapterView.OnItemClickListener {

    /**
     * Null until initData creates it, and the ?. calls skip it until then.
     */
    private var adapter: BaseBindingRecyclerAdapter<ServiceItem>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the view inflated on an earlier call
        if (view != null) return view

        view = inflater.inflate(R.layout.fragment_service, container, false)
        // Applied once, since later calls return the stored view before reaching this line.
        baseTitleImmersive(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NewStatusBarUtil.darkMode(activity, true)
        init()
    }

    /**
     * Last list received, compared with != in onResume to skip redundant refreshes; it starts
     * null, so the first non-null response always refreshes.
     */
    private var currentData: List<ServiceItem>? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again each time the fragment comes back to
        // the front.
        HttpClient.request(Backend.Api.dataServiceList,
                ApiRequestService.getApiRequest(),
                LifefulApiCallBack(object : ApiCallback<List<ServiceItem>> {
                    override fun successCallback(data: List<ServiceItem>?) {
                        // An equal list returned on a later resume causes no refresh; a null
                        // response never refreshes but still overwrites currentData, so the next
                        // non-null list counts as changed.
                        if (currentData != data && data != null) {
                            adapter?.refresh(data)
                        }
                        currentData = data
                    }

                    override fun failedCallback(code: String?, failedMessage: String?) {
                        // Shows the server message as a short toast and leaves the grid with its
                        // previous contents.
                        Toast.makeText(this@ServiceFragment.context, failedMessage, Toast.LENGTH_SHORT).show()

                    }
                }, this@ServiceFragment))
    }

    override fun initData() {
        adapter = object : BaseBindingRecyclerAdapter<ServiceItem>(R.layout.service_item_layout, this) {
            override fun bindOtherVariable(binding: ViewDataBinding, item: ServiceItem, position: Int) {
                // Only items with a positive money value get a buy action. Free items have any
                // earlier listener cleared and stay unclickable, so a tap opens the item.
                if (item.money > 0) {
                    binding.root.findViewById<View>(R.id.buy)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    // Login is checked at tap time, so a user who logs in later
                                    // can buy without the row being rebound.
                                    if (UserService.isLoggedIn()) {
                                        val config = PayConfigModel.Config()
                                        config.payConfigId = item.payConfigId
                                        // The amount is converted with toLong() into the pay
                                        // config, so an item money of 30 becomes 30L.
                                        config.money = item.money.toLong()
                                        SelectPayChannelActivity.actionStart(this@ServiceFragment.context, config)
                                    } else {
                                        val i = Intent(this@ServiceFragment.context, LoginActivity::class.java)
                                        this@ServiceFragment.context?.startActivity(i)
                                    }
                                }

                            })

                } else {
                    val buy = binding.root.findViewById<View>(R.id.buy)
                    buy.setOnClickListener(null)
                    buy.isClickable = false
                }
            }
        }
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        // Two columns; the decoration gets the same span count of 2 and a 10dp spacing converted
        // to pixels.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        val spacing = ScreenSizeUtil.dp2px(context, 10)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, spacing, true))
        recyclerView.adapter = adapter
    }

    /**
     * Maps the tapped item's type code to a screen, and codes not listed, such as 8, do nothing;
     * codes 6 and 9 open the same activity and differ only in pageType.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (adapter!![position].type) {
            12 -> goToActivity(HuangJinZhiZHen::class.java, "")
            4 -> goToActivity(PeiLvSuCha::class.java, "")
            5 -> goToActivity(EuropeChangeAsia::class.java, "")
            6 -> goToActivity(AiRecommendActivity::class.java, "aituijian")
            7 -> goToActivity(DaReBaoJing::class.java, "")
            9 -> goToActivity(AiRecommendActivity::class.java, "asiaRecommend")
        }
    }

    /**
     * Puts pageType in a Bundle under "pageType" and passes an empty string for screens that use
     * no page type.
     */
    private fun goToActivity(cls: Class<*>, pageType: String) {
        val i = Intent(activity, cls)
        val bundle = Bundle()
        bundle.putString("pageType", pageType)
        i.putExtras(bundle)
        startActivity(i)
    }
}
