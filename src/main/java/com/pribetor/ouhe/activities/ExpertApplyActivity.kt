/*
 * Shows where the user's expert application stands and lets them apply. On create, it asks the
 * backend for review progress while a NetworkStateLayout shows loading, success, or an error with
 * retry. The result picks one of four screens: not applied, under review, approved or rejected.
 * Each screen is inflated fresh into the same frameLayout after that layout is cleared. Submitting
 * the form leads to the reviewing screen once the success dialog closes, and the rejected screen's
 * button returns to the form.
 */
package com.pribetor.ouhe.activities

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit

import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.ExpertReviewRequest
import com.pribetor.ouhe.bean.ExpertReviewProgress
import com.pribetor.ouhe.models.NoteExpertProtocolModel
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.services.ApiRequestService
import com.pribetor.ouhe.utils.NewStatusBarUtil
import com.pribetor.ouhe.views.NetworkStateLayout
import com.pribetor.ouhe.views.TitleBar

class ExpertApplyActivity : BaseActivity() {
    companion object {
        /**
         * Preference key whose presence alone marks the intro dialog as already shown; the stored
         * false value is never read.
         */
        const val IS_FIRST_KEY = "com.pribetor.ouhe.ExpertApplyActivity.isFirst"
    }

    /**
     * Holds one status screen at a time, because every goto method clears it before adding its
     * view. It is assigned in onCreate before fetchProgress, so no goto method can run earlier.
     */
    private lateinit var frameLayout: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expert_apply)
        this.baseTitleImmersive()
        NewStatusBarUtil.darkMode(this, false)
        frameLayout = findViewById(R.id.frameLayout)

        val titleBar: TitleBar = findViewById(R.id.title)
        titleBar.inflateMenu(R.menu.menu_expert_apply)
        // Every menu item opens ExpertKnowsActivity, since the item id is not checked.
        titleBar.setOnMenuItemClickListener {
            startActivity(Intent(this@ExpertApplyActivity, ExpertKnowsActivity::class.java))
            true
        }

        val networkStateLayout: NetworkStateLayout = findViewById(R.id.networkStateLayout)
        // Retry reruns the whole progress request, which first puts the layout back into LOADING.
        networkStateLayout.setOnRetryListener(View.OnClickListener {
            fetchProgress(networkStateLayout)
        })
        fetchProgress(networkStateLayout)
    }

    /**
     * Shows the intro dialog only while the key is missing from this activity's private
     * preferences. The key is written right after the dialog is shown, so it appears once even if
     * the user never taps the button.
     */
    private fun firstRun() {
        val sharedPreferences = getPreferences(Context.MODE_PRIVATE)
        if (!sharedPreferences.contains(IS_FIRST_KEY)) {
            val builder = AlertDialog.Builder(this)
            builder.setView(R.layout.expert_apply_desc)
            val dialog = builder.create()
            dialog.show()
            // The dialog's views can only be found after show(), because that is when AlertDialog
            // installs its content. The know button is hidden in the layout until it is made
            // visible here.
            val know = dialog.findViewById<View>(R.id.know)
            if (know != null) {
                know.visibility = View.VISIBLE
                know.setOnClickListener { dialog.dismiss() }
            }
            sharedPreferences.edit {
                putBoolean(IS_FIRST_KEY, false)
            }
        }
    }

    private fun fetchProgress(networkStateLayout: NetworkStateLayout) {
        networkStateLayout.state = NetworkState.LOADING
        HttpClient.request(Backend.Api.expertReviewProgress, ApiRequestService.getApiRequest(),
                LifefulApiCallBack(object : ApiCallback<ExpertReviewProgress> {
                    override fun successCallback(data: ExpertReviewProgress) {
                        // The status screen is placed in frameLayout before the state changes to
                        // SUCCESS, so the content is already in place when it is revealed.
                        handleProgress(data)
                        networkStateLayout.state = NetworkState.SUCCESS
                    }

                    override fun failedCallback(code: String?, failedMessage: String?) {
                        networkStateLayout.state = NetworkState.error(code, failedMessage)
                    }
                }, this))
    }

    private fun handleProgress(data: ExpertReviewProgress) {
        // certifiedExpert takes priority over reviewStatus. For example, certified true with
        // reviewStatus 2 still shows the approved screen.
        if (data.certifiedExpert) {
            // 已通过审核
            gotoReviewSuccess()
        } else if (data.reviewStatus != null) { // 已提交过申请
            // A reviewStatus other than 0, 1 or 2 matches no branch and leaves frameLayout as it
            // was, which is empty on the first load.
            when (data.reviewStatus) {
                0 -> gotoReviewing()
                1 -> gotoReviewSuccess()
                2 -> gotoReviewFail(data.rejectReason)
            }
        } else { // 尚未申请过
            gotoUnApply()
        }
    }

    private fun gotoUnApply() {
        firstRun()

        // Clearing is needed because this screen is also reached from the rejected screen's
        // button.
        frameLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.expert_apply_unapply, frameLayout, false)
        view.findViewById<View>(R.id.submit).setOnClickListener {
            // The typed text is sent as it is, with no empty or length check in this code.
            val text = (view.findViewById<View>(R.id.edit_text) as TextView).text.toString()
            HttpClient.request(Backend.Api.expertReview, ExpertReviewRequest(text),
                    LifefulApiCallBack(object : ApiCallback<Any> {
                        override fun successCallback(data: Any?) {
                            // The reviewing screen replaces the form only when this dialog is
                            // dismissed, so the form stays underneath while the dialog is open.
                            val alertDialog = AlertDialog.Builder(this@ExpertApplyActivity)
                            alertDialog.setView(R.layout.dialog_info)
                            val dialog = alertDialog.create()
                            dialog.show()

                            val icon: ImageView? = dialog.findViewById(R.id.icon)
                            if (icon != null) {
                                icon.setImageDrawable(resources.getDrawable(R.drawable.leave_message_success))
                            }

                            // This name refers to the dialog's message TextView, not an Android
                            // Context.
                            val context: TextView? = dialog.findViewById(R.id.context)
                            context?.text = "申请提交成功"
                            dialog.setOnDismissListener {
                                gotoReviewing()
                            }
                        }

                        override fun failedCallback(code: String?, failedMessage: String?) {
                            // Falls back to "系统繁忙" when the server gives no message, and the form
                            // stays in place so the user can submit again.
                            Toast.makeText(this@ExpertApplyActivity, failedMessage?: "系统繁忙", Toast.LENGTH_SHORT).show()
                        }
                    }, this@ExpertApplyActivity)
            )
        }
        frameLayout.addView(view)

    }

    fun gotoReviewing() {
        frameLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.expert_apply_reviewing, frameLayout, false)
        // The return button closes the whole activity rather than going back to another screen.
        view.findViewById<View>(R.id.return_button).setOnClickListener {
            finish()
        }
        frameLayout.addView(view)
    }

    private fun gotoReviewSuccess() {
        frameLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.expert_apply_review_success, frameLayout, false)
        val protocol: TextView = view.findViewById(R.id.protocol)
        protocol.let {
            val paint = it.paint
            // Assigning flags replaces all existing paint flags, including anti-aliasing, so
            // anti-aliasing is turned back on in the next line.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
        protocol.setOnClickListener {
            // The protocol is requested again on every tap, and the result is not kept.
            HttpClient.request(Backend.Api.noteExpertProtocol,
                    ApiRequestService.getApiRequest(),
                    LifefulApiCallBack(object : ApiCallback<NoteExpertProtocolModel> {

                        override fun successCallback(data: NoteExpertProtocolModel) {
                            val alertDialog = AlertDialog.Builder(this@ExpertApplyActivity)
                            alertDialog.setView(R.layout.note_add_note_expert_protocol)
                            val dialog = alertDialog.create()
                            dialog.show()
                            val noteAddNoteExpertProtocol = dialog.findViewById<TextView>(R.id.note_add_note_expert_protocol)
                            // The !! operators assume the dialog layout contains both ids.
                            // fromHtml turns the server's HTML markup into styled text.
                            noteAddNoteExpertProtocol!!.text = Html.fromHtml(data.protocol)
                            dialog.findViewById<Button>(R.id.note_add_note_expert_protocol_close)!!.setOnClickListener {
                                dialog.dismiss()
                            }
                        }

                        override fun failedCallback(code: String?, failedMessage: String?) {
                            Toast.makeText(protocol.context, failedMessage?: "系统繁忙", Toast.LENGTH_SHORT).show()
                        }

                    }, this@ExpertApplyActivity)
            )
        }
        view.findViewById<View>(R.id.button).setOnClickListener {
            // NoteActivity opens on top of this activity, which stays in the back stack.
            startActivity(Intent(this@ExpertApplyActivity, NoteActivity::class.java))
        }
        frameLayout.addView(view)
    }

    private fun gotoReviewFail(reason: String?) {
        frameLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.expert_apply_review_fail, frameLayout, false)
        val textView = view.findViewById<TextView>(R.id.fail_reason)
        // A null reason is printed as the text "null" by the string template.
        textView.text = "失败原因：${reason}"
        view.findViewById<View>(R.id.button).setOnClickListener {
            // Going back to the form runs firstRun again, but the intro dialog stays hidden
            // because its key already exists.
            gotoUnApply()
        }
        frameLayout.addView(view)
    }
}
