/*
 * Shows a dialog with a five-column grid of the twenty built-in portraits and sends the chosen
 * portrait's index to the server. Grid clicks reach onItemClick and go to the selection tracker,
 * and the adapter asks the tracker which cell to highlight. The confirm button passes the
 * tracker's first selected key to setPortrait. On success, setPortrait updates the cached user,
 * stores the index and closes the dialog, and every close brings the host activity to the front.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter
import com.pribetor.ouhe.adapter.BaseViewHolder
import com.pribetor.ouhe.adapter.GridSpacingItemDecoration
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.ChangeUserInfoApiRequest
import com.pribetor.ouhe.services.UserService
import com.pribetor.ouhe.utils.PreferenceUtils
import com.pribetor.ouhe.utils.RecyclerViewSelectionTracker
import com.pribetor.ouhe.utils.ScreenSizeUtil

class ModifySystemPortraitDialogFragment : DialogFragment(), AdapterView.OnItemClickListener {

    /**
     * Assigned in onViewCreated before the adapter is attached to the list, so bind calls that
     * read it never meet it uninitialised.
     */
    private lateinit var tracker: RecyclerViewSelectionTracker<Int, Item>

    companion object {
        // A portrait's position in this list is the index sent to the server and saved in
        // preferences, so reordering entries changes which picture a stored index shows.
        private val portraits: List<Int> = listOf(
            R.drawable.potrait_0,
            R.drawable.potrait_1,
            R.drawable.potrait_2,
            R.drawable.potrait_3,
            R.drawable.potrait_4,
            R.drawable.potrait_5,
            R.drawable.potrait_6,
            R.drawable.potrait_7,
            R.drawable.potrait_8,
            R.drawable.potrait_9,
            R.drawable.potrait_10,
            R.drawable.potrait_11,
            R.drawable.potrait_12,
            R.drawable.potrait_13,
            R.drawable.potrait_14,
            R.drawable.potrait_15,
            R.drawable.potrait_16,
            R.drawable.potrait_17,
            R.drawable.potrait_18,
            R.drawable.potrait_19
        )
    }

    /**
     * Called by the grid adapter, which is given this fragment as its listener.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        tracker.singleClick(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_modify_system_portrait, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(
            R.id.content
        )

        val layoutManager = GridLayoutManager(context, 5)
        recyclerView.layoutManager = layoutManager

        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(5, ScreenSizeUtil.dp2px(context, 10), true)
        )

        val adapter = object : BaseRecyclerAdapter<Int>(portraits, R.layout.system_portrait_item, this) {
            override fun onBindViewHolder(holder: BaseViewHolder, model: Int, position: Int) {
                val imageView = holder.findViewById(
                    R.id.portrait
                ) as ImageView
                // model is a drawable resource id taken from portraits, not an index.
                imageView.setImageDrawable(
                    resources.getDrawable(model)
                )
                // Recycled views can still carry an old highlight, so every unselected cell has
                // its background cleared explicitly.
                if (tracker.isSelected(position)) {
                    imageView.setBackground(
                        resources.getDrawable(R.drawable.system_portrait_selected)
                    )
                } else {
                    imageView.setBackground(null)
                }
            }
        }
        // One Item per portrait, built from indices 0 to 19; this fixed count of 20 matches the
        // size of portraits.
        val models: MutableList<Item> = ArrayList(20)
        for (i in 0 until 20) {
            models.add(Item(i))
        }
        tracker = RecyclerViewSelectionTracker(adapter, models)
        recyclerView.adapter = adapter

        view.findViewById<View>(R.id.yes).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Only the first selected key is used; with nothing selected a short toast
                    // asks the user to choose.
                    val keys = tracker.selectionKey
                    if (keys != null && !keys.isEmpty()) {
                        setPortrait(tracker.selectionKey[0])
                    } else {
                        Toast.makeText(context, "请选择一个头像", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })

        view.findViewById<View>(R.id.no).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
    }

    /**
     * Both the cancel button and a successful update close through here. Starting the host
     * activity's own class with FLAG_ACTIVITY_REORDER_TO_FRONT brings its existing instance to the
     * top of the task instead of creating a new one. With no attached activity only the dialog
     * closes.
     */
    override  fun dismiss() {
        val activity = activity
        if (activity != null) {
            val intent = Intent(activity, activity.javaClass)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            activity.startActivity(intent)
        }
        super.dismiss()
    }

    private fun setPortrait(portraitIndex: Int) {
        // An out-of-range index is dropped silently, with no request and no message.
        if (portraitIndex < 0 || portraitIndex >= portraits.size) return

        val request = ChangeUserInfoApiRequest(null, null, portraitIndex.toString())
        val callback = LifefulApiCallBack(object : ApiCallback<Any> {
            // The in-memory user gets the index as a string with portrait type 0, and the same
            // index is saved under pref_portrait before the dialog closes.
            override fun successCallback(data: Any?) {
                val user = UserService.getUserInstance()
                user.newPortrait = portraitIndex.toString()
                user.newPortraitType = 0
                PreferenceUtils.saveInt(context, "pref_portrait", portraitIndex)
                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show()
                dismiss()
            }

            // The dialog stays open on failure, so the user can choose again after reading the
            // server's message.
            override fun failedCallback(code: String?, failedMessage: String?) {
                Toast.makeText(context, failedMessage, Toast.LENGTH_SHORT).show()
            }
        }, null)
        HttpClient.request(Backend.Api.changeUserInfo, request, callback)
    }
}
