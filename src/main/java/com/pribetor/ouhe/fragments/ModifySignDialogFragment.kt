/*
 * A dialog that edits the signature, with a live length counter. Confirm sends the text as the
 * signature in a change-user-info request. On success the cached user's signature is updated, a
 * toast is shown and the dialog is dismissed. On failure only the server message is toasted and
 * the dialog stays open. dismiss brings the host activity back to the front before closing.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.ChangeUserInfoApiRequest
import com.pribetor.ouhe.services.UserService

class ModifySignDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_modify_sign, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text: EditText = view.findViewById(R.id.text)
        val countText: TextView = view.findViewById(R.id.i)

        text.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Rewritten on each change with the full length against 25, so seven characters
                // show （7/25）; a null sequence counts as 0.
                countText.text = "（${s?.length ?: 0}/25）"
            }
        })

        view.findViewById<View>(R.id.yes).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The text goes in the second argument as the signature; the nickname and the
                // third field are sent as null.
                HttpClient.request(Backend.Api.changeUserInfo, ChangeUserInfoApiRequest(null, text.text.toString(), null), LifefulApiCallBack(object: ApiCallback<Any?> {
                    override fun successCallback(data: Any?) {
                        // Updated only after the server accepts the change, so a failed request
                        // leaves the cached value as it was.
                        UserService.getUserInstance().signature = text.text.toString()
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show()
                        dismiss()
                    }

                    override fun failedCallback(code: String?, failedMessage: String?) {
                        Toast.makeText(context, failedMessage, Toast.LENGTH_SHORT).show()
                    }


                }, null))
            }
        })
    }

    override fun dismiss() {

        val activity = activity

        if (activity != null) {
            // This targets the host's own class, so REORDER_TO_FRONT reorders the existing
            // instance to the front rather than creating a new one.
            val intent = Intent(this.activity, activity!!.javaClass)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            activity!!.startActivity(intent)
        }

        // Runs whether or not an activity is attached, so the dialog always closes.
        super.dismiss()
    }
}
