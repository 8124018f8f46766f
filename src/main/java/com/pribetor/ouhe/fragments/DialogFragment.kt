/*
 * Shows a yes/no question dialog whose title, body, button labels and click listener all come from
 * the fragment's arguments bundle. onCreateView reads the bundle into fields before inflating, and
 * onViewCreated copies those fields into the layout and wires both buttons to the listener. The
 * arguments must therefore be set before the dialog is shown. The listener travels inside the
 * bundle, which is why DialogListener extends Serializable.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pribetor.ouhe.R
import java.io.Serializable

/**
 * 显示询问对话框
 */
class DialogFragment : androidx.fragment.app.DialogFragment() {

    companion object {
        const val LISTENER_KEY = "LISTENER_KEY"
        const val TITLE_KEY = "TITLE_KEY"
        const val CONTENT_KEY = "CONTENT_KEY"
        const val YES_KEY = "YES_KEY"
        const val NO_KEY = "NO_KEY"
    }

    private var title: String? = null
    private var content: String? = null
    private var yes: String? = null
    private var no: String? = null
    private var mListener: DialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Any failure here, including absent arguments or a listener of another type, is
            // rethrown as a ClassCastException with a fixed message.
            mListener = arguments!!.getSerializable(LISTENER_KEY) as DialogListener
            title = arguments!!.getString(TITLE_KEY)
            content = arguments!!.getString(CONTENT_KEY)
            yes = arguments!!.getString(YES_KEY)
            no = arguments!!.getString(NO_KEY)
        } catch (e: Exception) {
            throw ClassCastException("listener must implement DialogListener")
        }
        return inflater.inflate(R.layout.dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).text = title
        view.findViewById<TextView>(R.id.content).text = content
        view.findViewById<TextView>(R.id.yes_text).text = yes
        view.findViewById<TextView>(R.id.no_text).text = no
        // Each click passes this dialog to the listener and nothing here dismisses it, so closing
        // it is up to the listener.
        view.findViewById<View>(R.id.yes).setOnClickListener { (mListener!!.onDialogPositiveClick(this)) }
        view.findViewById<View>(R.id.no).setOnClickListener { (mListener!!.onDialogNegativeClick(this)) }
    }

    interface DialogListener : Serializable {
        fun onDialogPositiveClick(dialog: androidx.fragment.app.DialogFragment)
        fun onDialogNegativeClick(dialog: androidx.fragment.app.DialogFragment)
    }
}
