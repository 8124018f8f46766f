/*
 * Screen where the user writes a message of up to 500 characters, submits it, and sees a paged
 * list of earlier messages. A layout listener pads the content above the soft keyboard, and a text
 * watcher keeps the remaining-character label current. The list comes from a paged view model that
 * is given its repository before the adapter and observers are attached. Submitting posts the text
 * through HttpClient. On success it clears the input, refreshes the list and shows a dialog; on
 * failure it shows the server's message in the same dialog layout.
 */
package com.pribetor.ouhe.activities

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BindingPagedAdapter
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.PageRequest
import com.pribetor.ouhe.api.request.UserMessageApiRequest
import com.pribetor.ouhe.bean.UserMessageListItem
import com.pribetor.ouhe.repository.NetworkState
import com.pribetor.ouhe.repository.PagedPositionRepository
import com.pribetor.ouhe.utils.NewStatusBarUtil
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel

class LeaveMessageActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any observer or the submit callback uses it; the success
     * callback calls refresh on it to reload the list.
     */
    private lateinit var viewModel: PagedPositionViewModel<UserMessageListItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leave_message)
        baseTitleImmersive()
        NewStatusBarUtil.darkMode(this, false);

        var window = window
        var decorView = window.decorView
        var view = findViewById<View>(android.R.id.content)
        // Runs on every global layout pass and treats any gap between the screen height and the
        // visible frame's bottom as covered by the keyboard. For example, heightPixels 2000 and
        // rect.bottom 1200 give a bottom padding of 800, so the content sits above the keyboard.
        // The inequality checks skip setting a padding that is already in place, because each real
        // change starts another layout that calls this listener again.
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            //获取root在窗体的可视区域
            decorView.getWindowVisibleDisplayFrame(rect)
            //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
            var rootInvisibleHeight =
                decorView.context.resources.displayMetrics.heightPixels - rect.bottom
            //若不可视区域高度不为0，则键盘显示
            if (rootInvisibleHeight != 0) {
                //键盘弹出的事件处理
                if (view.paddingBottom != rootInvisibleHeight)
                    view.setPadding(0, 0, 0, rootInvisibleHeight)
            } else {
                if (view.paddingBottom != 0)
                    view.setPadding(0, 0, 0, 0)
            }
        }

        val messageLimit = findViewById<TextView>(R.id.message_limit)
        val messageEdit = findViewById<EditText>(R.id.message_edit)
        messageEdit.addTextChangedListener(object : TextWatcher {
            // The remaining count is 500 minus the current length, so 12 characters show 488.
            // Nothing in this method caps the length, and clearing the field brings back the
            // initial label.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    messageLimit.text = "限500字"
                } else {
                    messageLimit.text = "还可输入${500 - s.length}字"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // ViewModelProviders returns the view model without its item type, so the cast adds the
        // type parameter unchecked. The repository is built from the message-list endpoint and a
        // new PageRequest.
        viewModel = ViewModelProviders.of(this).get(PagedPositionViewModel::class.java)
                as PagedPositionViewModel<UserMessageListItem>
        viewModel.setRepository(
                PagedPositionRepository<UserMessageListItem>(
                        Backend.Api.userMessageList,
                        PageRequest()
                )
        )
        val adapter = BindingPagedAdapter(
                R.layout.leave_message_item,
                viewModel.retryCallback,
                object : DiffUtil.ItemCallback<UserMessageListItem>() {
                    // Both callbacks return false, so DiffUtil never matches an old item to a new
                    // one. Every submitted page list therefore replaces all rows instead of
                    // updating only the changed ones.
                    override fun areItemsTheSame(
                            oldItem: UserMessageListItem,
                            newItem: UserMessageListItem
                    ): Boolean {
                        return false
                    }

                    override fun areContentsTheSame(
                            oldItem: UserMessageListItem,
                            newItem: UserMessageListItem
                    ): Boolean {
                        return false
                    }
                })
        adapter.setNoMoreDataIsShow(false)
        viewModel.pagedList.observe(this, Observer {
            adapter.submitList(it)
        })
        viewModel.networkState.observe(this, Observer {
            adapter.setNetworkState(it)
        })

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // The list is hidden whenever the refresh state reports NO_MORE_DATA and shown for any
        // other state.
        viewModel.refreshState.observe(this, Observer {
            if (it == NetworkState.NO_MORE_DATA) {
                recyclerView.visibility = View.GONE
            } else {
                recyclerView.visibility = View.VISIBLE
            }
        })

        // The current text is sent exactly as typed, with no empty check here. The callback is
        // wrapped in LifefulApiCallBack together with this activity.
        findViewById<View>(R.id.submit_button).setOnClickListener {
            HttpClient.request(
                    Backend.Api.userMessage,
                    UserMessageApiRequest(messageEdit.text.toString()),
                    LifefulApiCallBack(object : ApiCallback<Any> {
                        override fun successCallback(data: Any?) {
                            // Clearing the field makes the text watcher reset the counter label,
                            // and the refresh reloads the list so it shows the new message.
                            messageEdit.setText(null)
                            viewModel.refresh()
                            var builder = AlertDialog.Builder(this@LeaveMessageActivity)
                            builder.setView(R.layout.dialog_info)
                            val dialog = builder.create()
                            // findViewById is called after show(), because the dialog's content
                            // view is installed then. The safe calls skip any view that the layout
                            // lacks.
                            dialog.show()
                            dialog.findViewById<ImageView>(R.id.icon)?.also {
                                it.setImageDrawable(
                                        resources.getDrawable(
                                                R.drawable.leave_message_success
                                        )
                                )
                            }
                            dialog.findViewById<TextView>(R.id.context)
                                    ?.also { it.text = "非常感谢\n您的留言提交成功" }
                        }

                        override fun failedCallback(
                                code: String?,
                                failedMessage: String?
                        ) {
                            var builder = AlertDialog.Builder(this@LeaveMessageActivity)
                            builder.setView(R.layout.dialog_info)
                            val dialog = builder.create()
                            dialog.show()
                            dialog.findViewById<ImageView>(R.id.icon)
                                    ?.also { it.visibility = View.GONE }
                            // The server's failure message is shown, or a fixed fallback text when
                            // it is null; the icon is hidden for failures.
                            dialog.findViewById<TextView>(R.id.context)?.also {
                                it.text = failedMessage ?: "系统繁忙"
                            }
                        }
                    }, this)
            )
        }
    }
}
