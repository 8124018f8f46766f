/*
 * A dialog that edits the nickname. Confirm sends the text as the nickname; on success it updates
 * the cached user, shows a toast and dismisses. On failure it only toasts the server message and
 * stays open. dismiss brings the host activity back to the front before closing.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.ChangeUserInfoApiRequest
import com.pribetor.ouhe.services.UserService

class ModifyNicknameDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_modify_nickname, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text: EditText = view.findViewById(R.id.content)

        // Clears the text when the right-hand drawable is tapped
        text.setOnTouchListener { v, event ->
            if (event.getAction() === MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable; a release within its
                // width of the right edge counts as a tap on it.
                val x = text.compoundDrawables[2]
                if (event.getX() >= text.width - x.bounds.width()) {
                    text.setText(null)
                }
            }
            // Returning false lets the EditText still handle the touch, so cursor placement and
            // focus keep working.
            false
        }

        view.findViewById<View>(R.id.yes).setOnClickListener {
            // Only the nickname field is filled; the other two fields are sent as null.
            HttpClient.request(Backend.Api.changeUserInfo, ChangeUserInfoApiRequest(text.text.toString(), null, null), LifefulApiCallBack(object: ApiCallback<Any?> {
                override fun successCallback(data: Any?) {
                   // The cached user changes only after the server accepts the change.
                   UserService.getUserInstance().nickname = text.text.toString()
                    Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show()
                    dismiss()
                }

                override fun failedCallback(code: String?, failedMessage: String?) {
                    Toast.makeText(context, failedMessage, Toast.LENGTH_SHORT).show()
                }


            }, null))
        }
    }

    override fun dismiss() {

        val activity = activity

        if (activity != null) {
            // This targets the host's own class, so REORDER_TO_FRONT brings the running instance
            // forward instead of stacking a new one.
            val intent = Intent(this.activity, activity!!.javaClass)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            activity!!.startActivity(intent)
        }

        super.dismiss()
    }
}
