/*
 * Lets the user pick odds companies for a named plan and saves the selection to the oddsComanyPlan
 * endpoint. An activity-scoped SharedViewModel holds the chosen Set of OddsCompanyModel. The
 * activity observes it to show the count, reads it when Save is tapped, and in update mode seeds
 * it from the intent. The intent supplies the request type, plan id, plan name, the full company
 * list passed to the list fragment, and the previously selected companies. A successful save
 * returns RESULT_OK; an empty selection or a failed request shows a warning dialog instead.
 */
package com.pribetor.ouhe.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.OddsComanyPlanRequest
import com.pribetor.ouhe.fragments.CompanyCustomListFragment
import com.pribetor.ouhe.fragments.CompanyCustomSettingFragment
import com.pribetor.ouhe.models.Adapter
import com.pribetor.ouhe.models.OddsCompanyModel
import com.pribetor.ouhe.utils.NewStatusBarUtil
import com.pribetor.ouhe.viewmodel.SharedViewModel
import com.flyco.tablayout.SlidingTabLayout

class CompanyCustomSettingActivity : BaseActivity() {

    /**
     * A Set keeps duplicate companies out. It is assigned further down in onCreate, before any
     * Save click can read it.
     */
    private lateinit var viewModel: SharedViewModel<Set<OddsCompanyModel>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_custom_setting)
        baseTitleImmersive()

        NewStatusBarUtil.darkMode(this, false)

        // Missing extras default to -1. The plan id is sent only when the type equals
        // REQUEST_UPDATE.
        val requestType =
            intent.getIntExtra("REQUEST_TYPE_KEY", -1)
        val requestPlanId =
            intent.getIntExtra("REQUEST_PLAN_ID_KEY", -1)
        val requestPlanName = intent.getStringExtra("REQUEST_PLAN_KEY")
        val tvSelectData = findViewById<TextView>(R.id.company_select_text)

        findViewById<View>(R.id.cancel).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.save).setOnClickListener {
            val newSet = viewModel.sharedData.value
            // A null or empty selection shows the failure dialog and returns before any request is
            // built.
            if (newSet.isNullOrEmpty()) {
                val builder = AlertDialog.Builder(this)
                builder.setView(R.layout.dialog_warn)
                val createDialog = builder.create()
                createDialog.show()
                // The dialog's child views are looked up after show(), because the custom layout
                // is inflated only then.
                createDialog.findViewById<TextView>(R.id.title)?.text = "失败提示"
                createDialog.findViewById<ImageView>(R.id.dialog_img)
                    ?.setImageResource(R.drawable.dialog_failed)
                createDialog.findViewById<TextView>(R.id.dialog_text)?.text = "请选择公司"
                return@setOnClickListener
            }

            val oddsComanyPlanRequest = OddsComanyPlanRequest()
            oddsComanyPlanRequest.planName = requestPlanName
            oddsComanyPlanRequest.plan = newSet.toList()
            // Without the update type no plan id is set on the request. A missing id extra would
            // arrive here as -1L.
            if (requestType == CompanyCustomActivity.REQUEST_UPDATE) {
                oddsComanyPlanRequest.oddsCompanyPlanId = requestPlanId.toLong()
            }
            HttpClient.request(Backend.Api.oddsComanyPlan,
                oddsComanyPlanRequest,
                LifefulApiCallBack(object : ApiCallback<Any> {
                    override fun successCallback(data: Any?) {
                        // Marks the result as OK for the caller before closing.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    override fun failedCallback(code: String?, failedMessage: String?) {
                        val builder = AlertDialog.Builder(this@CompanyCustomSettingActivity)
                        builder.setView(R.layout.dialog_warn)
                        val createDialog = builder.create()
                        createDialog.show()
                        createDialog.findViewById<TextView>(R.id.title)?.text = "失败提示"
                        createDialog.findViewById<ImageView>(R.id.dialog_img)
                            ?.setImageResource(R.drawable.dialog_failed)
                        // Falls back to a fixed busy message when the server gives no failure
                        // message.
                        createDialog.findViewById<TextView>(R.id.dialog_text)?.text =
                            (failedMessage ?: "系统繁忙")
                    }
                }, this@CompanyCustomSettingActivity))

        }
        // The ViewModel is scoped to this activity and survives configuration changes. The cast is
        // unchecked because the generic type is erased at runtime.
        viewModel =
            ViewModelProviders.of(this).get(SharedViewModel::class.java) as SharedViewModel<Set<OddsCompanyModel>>
        // A null or empty set shows "0". Otherwise the count is shown, so three chosen companies
        // display "3".
        viewModel.sharedData.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                tvSelectData.text = "0"
            } else {
                tvSelectData.text = "${it.count()}"
            }
        })

        val adapterViewPager = Adapter(supportFragmentManager)
        adapterViewPager.addFragment(CompanyCustomSettingFragment(), "我的定制")
        val fragment = CompanyCustomListFragment().apply {
            this.arguments = Bundle().apply {
                // The full company list is forwarded unchanged from the intent under the fragment
                // argument key "companyOddList".
                this.putSerializable(
                    "companyOddList",
                    intent.getSerializableExtra("REQUEST_COMPANY_LIST_KEY")
                )
            }
        }
        adapterViewPager.addFragment(fragment, "公司列表")

        val viewpager = findViewById<ViewPager>(R.id.viewpager)
        viewpager.adapter = adapterViewPager

        val tabLayout = findViewById<SlidingTabLayout>(R.id.tabLayout)
        tabLayout.setViewPager(viewpager)
        // Tab indices start at 0, so the screen opens on the second page, the company list.
        tabLayout.currentTab = 1
        // Seeding happens only while the value is null, so a retained ViewModel keeps the user's
        // edits after recreation. postValue delivers asynchronously, and a missing selection extra
        // makes the cast throw.
        if (requestType == CompanyCustomActivity.REQUEST_UPDATE && viewModel.sharedData.value == null) {
            viewModel.sharedData
                .postValue((intent.getSerializableExtra("REQUEST_SELECT_KEY") as List<OddsCompanyModel>).toSet())
        }
    }
}
