/*
 * Lists the user's custom odds-company plans from the backend and lets the user add, rename, edit
 * or delete them. fetch loads a CompanyListWebBean into data and the adapter, and each successful
 * change calls it again to reload. The name bar switches between add mode and rename mode through
 * changeAddModel and changeUpdateModel, which share planNameView and updateModel. Adding and
 * editing the company selection happen in CompanyCustomSettingActivity, which is started for a
 * result with data.companyList, so those handlers rely on a fetch having succeeded first. Each
 * successful change sets isChange, and onBackPressed returns it to the caller.
 */
package com.pribetor.ouhe.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter
import com.pribetor.ouhe.adapter.BaseViewHolder
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.OddsComanyPlanRequest
import com.pribetor.ouhe.bean.CompanyListWebBean
import com.pribetor.ouhe.bean.OddsCompanyPlan
import com.pribetor.ouhe.fragments.DialogFragment
import com.pribetor.ouhe.models.OddsCompanyModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.ApiRequestService
import com.pribetor.ouhe.utils.NewStatusBarUtil
import com.pribetor.ouhe.views.NetworkStateLayout
import com.pribetor.ouhe.views.TitleBar
import com.alibaba.fastjson.JSON
import java.io.Serializable

class CompanyCustomActivity : BaseActivity() {

    /**
     * REQUEST_ADD and REQUEST_UPDATE are both the REQUEST_TYPE_KEY value and the request code, so
     * onActivityResult tells the two flows apart by request code alone.
     */
    companion object {
        const val REQUEST_PLAN_KEY = "REQUEST_PLAN_KEY"
        const val REQUEST_PLAN_ID_KEY = "REQUEST_PLAN_ID_KEY"
        const val REQUEST_TYPE_KEY = "REQUEST_TYPE_KEY"
        const val REQUEST_SELECT_KEY = "REQUEST_SELECT_KEY"
        const val REQUEST_COMPANY_LIST_KEY = "REQUEST_COMPANY_LIST_KEY"

        const val REQUEST_ADD = 0
        const val REQUEST_UPDATE = 1
    }
    private lateinit var networkStateLayout: NetworkStateLayout
    /**
     * Last successful companyListWeb response. It is set only in fetch's success callback, and its
     * companyList is sent to the setting screen.
     */
    private lateinit var data: CompanyListWebBean
    private lateinit var adapter: BaseRecyclerAdapter<OddsCompanyPlan>
    private lateinit var planNameView: EditText
    private lateinit var addView: View
    private lateinit var saveView: View
    private lateinit var cancelView: View
    private lateinit var addButtonView: Button
    private lateinit var saveButtonView: Button
    /**
     * Plan picked for renaming. changeUpdateModel sets it, and the save handler reads it; the save
     * bar is shown only after that call.
     */
    private var updateModel: OddsCompanyPlan? = null
    /**
     * Posts the 2-second dismissal of the success dialogs in onActivityResult.
     */
    private val handler = Handler()
    /**
     * Returned to the caller in onBackPressed. It is set after a delete, a rename, or an add or
     * edit from the setting screen.
     */
    private var isChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_custom)
        baseTitleImmersive()
        NewStatusBarUtil.darkMode(this, false)
        networkStateLayout = findViewById(R.id.networkStateLayout)
        planNameView = findViewById(R.id.plan_name)
        addView = findViewById(R.id.add)
        saveView = findViewById(R.id.save)
        cancelView = findViewById(R.id.cancel)
        addButtonView = findViewById(R.id.add_button)
        saveButtonView = findViewById(R.id.save_button)
        // isBlank rejects names made only of spaces, such as "  ", even though the text watcher
        // has already enabled the button for them.
        addButtonView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val planName = planNameView.text
                if (planName.isBlank()) {
                    Toast.makeText(this@CompanyCustomActivity, "请输入方案名称", Toast.LENGTH_SHORT).show()
                } else {
                    // The name is not sent to the backend here. The setting screen gets the name
                    // and the full company list, and its result comes back under REQUEST_ADD.
                    startActivityForResult(Intent(this@CompanyCustomActivity, CompanyCustomSettingActivity::class.java).apply {
                        putExtra(REQUEST_TYPE_KEY, REQUEST_ADD)
                        putExtra(REQUEST_PLAN_KEY, planNameView.text.toString())
                        putExtra(REQUEST_COMPANY_LIST_KEY, this@CompanyCustomActivity.data.companyList as Serializable)
                    }, REQUEST_ADD)
                }
            }
        })
        // Enables both buttons by length only, so a name of spaces enables them and the click
        // handlers' blank checks reject it.
        planNameView.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (planNameView.text.length > 0) {
                    addButtonView.isEnabled = true
                    saveButtonView.isEnabled = true
                } else {
                    addButtonView.isEnabled = false
                    saveButtonView.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        saveButtonView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (planNameView.text.isBlank()) {
                    Toast.makeText(this@CompanyCustomActivity, "请输入方案名称", Toast.LENGTH_SHORT).show()
                    return
                }
                // Rename request: it sends the same plan id and the plan's existing content,
                // parsed from its JSON string into a list, so only planName changes.
                HttpClient.request(Backend.Api.oddsComanyPlan, OddsComanyPlanRequest().apply {
                    oddsCompanyPlanId = updateModel!!.oddsCompanyPlanId.toLong()
                    planName = planNameView.text.toString()
                    plan = JSON.parseArray(updateModel!!.plan, OddsCompanyModel::class.java)
                }, LifefulApiCallBack(object: ApiCallback<Any> {
                    // Reloads the list, marks the change and returns to add mode, which also
                    // clears the name field.
                    override fun successCallback(data: Any?) {
                        fetch()
                        isChange = true
                        changeAddModel()
                    }

                    // findViewById on an AlertDialog finds the layout's views only once show() has
                    // set up its content, so show() comes first. A null message falls back to the
                    // default text.
                    override fun failedCallback(code: String?, failedMessage: String?) {
                        val dialog = AlertDialog.Builder(this@CompanyCustomActivity).run {
                            setView(R.layout.dialog_warn)
                            create()
                        }
                        dialog.show()
                        dialog.findViewById<TextView>(R.id.title)?.text = "失败提示"
                        dialog.findViewById<ImageView>(R.id.dialog_img)?.setImageResource(R.drawable.dialog_failed)
                        dialog.findViewById<TextView>(R.id.dialog_text)?.text = failedMessage ?: "系统繁忙"
                    }
                }, this@CompanyCustomActivity))
            }
        })
        // Leaves rename mode without saving. updateModel keeps the old plan, but the save bar is
        // hidden until another row is tapped.
        cancelView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                changeAddModel()
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            // Each row gives three actions: tapping the name enters rename mode, the delete icon
            // asks for confirmation, and the edit icon opens the setting screen.
            adapter = object: BaseRecyclerAdapter<OddsCompanyPlan>(R.layout.company_custom_plan_item, null) {
                override fun onBindViewHolder(holder: BaseViewHolder, model: OddsCompanyPlan, position: Int) {
                    (holder.findViewById(R.id.plan_name) as TextView).let {
                        it.text = model.planName
                        it.setOnClickListener(object: View.OnClickListener {
                            override fun onClick(v: View?) {
                                changeUpdateModel(model)
                            }
                        })
                    }
                    (holder.findViewById(R.id.delete_img) as View).let {
                        it.setOnClickListener(object: View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The id is read here so the dialog listener only keeps this Long
                                // and not the row model.
                                val planId = model.oddsCompanyPlanId.toLong()
                                DialogFragment().apply {
                                    arguments = Bundle().apply {
                                        // The listener travels in the fragment arguments, so it
                                        // must be Serializable, as DialogListener is declared. It
                                        // holds only the plan id and reaches this screen through
                                        // the dialog.
                                        putSerializable("LISTENER_KEY", object: DialogFragment.DialogListener {
                                            override fun onDialogNegativeClick(dialog: androidx.fragment.app.DialogFragment) {
                                                dialog.dismiss()
                                            }

                                            override fun onDialogPositiveClick(dialog: androidx.fragment.app.DialogFragment) {
                                                // The activity is taken from the dialog at click
                                                // time, so the callbacks reach whichever activity
                                                // hosts the dialog then. The request uses the same
                                                // endpoint as a rename, with status 1 and no name or
                                                // plan, under the delete prompt.
                                                val activity = dialog.requireActivity() as CompanyCustomActivity
                                                HttpClient.request(Backend.Api.oddsComanyPlan, OddsComanyPlanRequest().apply {
                                                    oddsCompanyPlanId = planId
                                                    status = 1
                                                }, LifefulApiCallBack(object: ApiCallback<Any> {
                                                    override fun successCallback(data: Any?) {
                                                        activity.fetch()
                                                        activity.isChange = true
                                                    }

                                                    override fun failedCallback(code: String?, failedMessage: String?) {
                                                        Toast.makeText(activity, failedMessage ?: "系统繁忙", Toast.LENGTH_SHORT).show()
                                                    }
                                                }, activity))
                                                // Dismisses at once without waiting for the
                                                // response. The list reload or the failure toast
                                                // comes later from the callbacks.
                                                dialog.dismiss()
                                            }
                                        })
                                        putString("TITLE_KEY", "提示")
                                        putString("CONTENT_KEY", "是否删除自定义组")
                                        putString("YES_KEY", "确定")
                                        putString("NO_KEY", "取消")
                                    }
                                }.show(supportFragmentManager, "1")
                            }
                        })
                    }
                    (holder.findViewById(R.id.edit_img) as View).let {
                        it.setOnClickListener(object: View.OnClickListener {
                            override fun onClick(v: View?) {
                                // Sends the plan's current selection parsed from model.plan, its
                                // id and name, and the full company list so the setting screen can
                                // show which companies are chosen.
                                startActivityForResult(Intent(this@CompanyCustomActivity, CompanyCustomSettingActivity::class.java).apply {
                                    putExtra(REQUEST_TYPE_KEY, REQUEST_UPDATE)
                                    putExtra(REQUEST_PLAN_KEY, model.planName)
                                    putExtra(REQUEST_PLAN_ID_KEY, model.oddsCompanyPlanId)
                                    putExtra(REQUEST_SELECT_KEY, JSON.parseArray(model.plan, OddsCompanyModel::class.java) as Serializable)
                                    putExtra(REQUEST_COMPANY_LIST_KEY, this@CompanyCustomActivity.data.companyList as Serializable)
                                }, REQUEST_UPDATE)
                            }
                        })
                    }
                }
            }
            it.adapter = adapter
        }
        // After a failed fetch the layout's retry control loads the list again.
        networkStateLayout.setOnRetryListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                fetch()
            }
        })
        fetch()
    }

    /**
     * Routes the title bar's navigation through onBackPressed so leaving that way also returns the
     * isChange result. The is-check skips any title_bar view that is not a TitleBar.
     */
    override fun onStart() {
        super.onStart()
        findViewById<View>(R.id.title_bar)?.let {
            if (it is TitleBar) {
                it.setNavigationOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        onBackPressed()
                    }
                })
            }
        }
    }

    /**
     * Shows the loading state and requests companyListWeb. On success it stores the bean,
     * refreshes the adapter and shows the list; on failure it shows the error state with the code
     * and message. It is called on create, on retry and after each change.
     */
    fun fetch() {
        networkStateLayout.setState(NetworkState.LOADING)
        HttpClient.request(Backend.Api.companyListWeb, ApiRequestService.getApiRequest(), LifefulApiCallBack(object: ApiCallback<CompanyListWebBean> {
            override fun successCallback(data: CompanyListWebBean) {
                this@CompanyCustomActivity.data = data
                // A null list gives null?.isEmpty() == false, which is false, so both null and
                // empty lists fall through to an empty refresh.
                if (data.oddsCompanyPlan?.isEmpty() == false) {
                    adapter.refresh(data.oddsCompanyPlan)
                } else {
                    adapter.refresh(emptyList())
                }
                networkStateLayout.setState(NetworkState.SUCCESS)
            }

            override fun failedCallback(code: String?, failedMessage: String?) {
                networkStateLayout.setState(NetworkState.error(code, failedMessage))
            }
        }, this))
    }

    /**
     * Clearing the text fires the watcher, which disables both buttons. Then the add bar shows and
     * the save and cancel controls hide.
     */
    fun changeAddModel() {
        planNameView.text = null
        addView.visibility = View.VISIBLE
        saveView.visibility = View.GONE
        cancelView.visibility = View.GONE
    }

    /**
     * Puts the plan's name in the field with the cursor at its end, so a 4-character name gives
     * selection 4. Setting the text enables the buttons through the watcher.
     */
    fun changeUpdateModel(model: OddsCompanyPlan) {
        updateModel = model
        planNameView.setText(Editable.Factory.getInstance().newEditable(model.planName))
        planNameView.setSelection(model.planName.length)
        addView.visibility = View.GONE
        saveView.visibility = View.VISIBLE
        cancelView.visibility = View.VISIBLE
    }

    /**
     * Only RESULT_OK acts, so a cancelled setting screen changes nothing. Both branches reload the
     * list, set isChange and show a success dialog that handler closes after 2 * 1000L = 2000 ms.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                REQUEST_ADD -> {
                    // Only the add flow clears the typed name, since that name was used for the
                    // new plan.
                    planNameView.text = null
                    fetch()
                    isChange = true
                    AlertDialog.Builder(this@CompanyCustomActivity).run {
                        setView(R.layout.dialog_warn)
                        create()
                    }.let {
                        it.show()
                        it.findViewById<TextView>(R.id.title)?.text = "成功提示"
                        it.findViewById<ImageView>(R.id.dialog_img)?.setImageResource(R.drawable.leave_message_success)
                        it.findViewById<TextView>(R.id.dialog_text)?.text = "成功添加自定义组"
                        handler.postDelayed({
                            it.dismiss()
                        }, 2 * 1000L)
                    }
                }
                REQUEST_UPDATE -> {
                    fetch()
                    isChange = true
                    AlertDialog.Builder(this@CompanyCustomActivity).run {
                        setView(R.layout.dialog_warn)
                        create()
                    }.let {
                        it.show()
                        it.findViewById<TextView>(R.id.title)?.text = "成功提示"
                        it.findViewById<ImageView>(R.id.dialog_img)?.setImageResource(R.drawable.leave_message_success)
                        it.findViewById<TextView>(R.id.dialog_text)?.text = "修改成功"
                        handler.postDelayed({
                            it.dismiss()
                        }, 2 * 1000L)
                    }
                }
            }
        }
    }

    /**
     * Returns RESULT_OK every time, with isChange under the "isChange" key, and finishes without
     * calling the base back handling.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("isChange", isChange)
        })
        finish()
    }
}
