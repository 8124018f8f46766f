/*
 * Fetches the user's notification settings once in onCreate and lists them through a binding
 * adapter, one row per NotificationConfigItem. Each row's switch sends a modify request with the
 * item's configCode and 1 for on or 0 for off. A failed modify shows the server message as a
 * toast, and a successful one needs no UI change. If the list request fails or returns null, the
 * RecyclerView gets no layout manager or adapter and stays empty.
 */
package com.pribetor.ouhe.activities

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseBindingRecyclerAdapter
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.UserConfigModifyRequest
import com.pribetor.ouhe.bean.NotificationConfigItem
import com.pribetor.ouhe.services.ApiRequestService

class NotificationConfigActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_config)
        baseTitleImmersive()
        HttpClient.request(Backend.Api.userConfig, ApiRequestService.getApiRequest(), LifefulApiCallBack<List<NotificationConfigItem>>(object : ApiCallback<List<NotificationConfigItem>> {
            override fun successCallback(data: List<NotificationConfigItem>?) {
                data?.let {
                    val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
                    recyclerView.layoutManager = LinearLayoutManager(this@NotificationConfigActivity)
                    recyclerView.adapter = object : BaseBindingRecyclerAdapter<NotificationConfigItem>(it, R.layout.notification_config_item) {
                        // Runs on every bind, so a recycled row's listener is replaced and always
                        // captures that row's current item.
                        override fun bindOtherVariable(binding: ViewDataBinding, item: NotificationConfigItem, position: Int) {
                            binding.root.findViewById<Switch>(R.id.switch_btn).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                                    // The value is 1 when checked and 0 when not, so switching a
                                    // setting off sends its configCode with 0.
                                    HttpClient.request(Backend.Api.modifyUserConfig, UserConfigModifyRequest(item.configCode.toLong(), if (isChecked) 1 else 0), LifefulApiCallBack<Any>(object : ApiCallback<Any> {
                                        // The response body is ignored, since the switch already
                                        // shows the new state.
                                        override fun successCallback(data: Any?) {

                                        }

                                        override fun failedCallback(code: String, failedMessage: String) {
                                            Toast.makeText(this@NotificationConfigActivity, failedMessage, Toast.LENGTH_SHORT).show()
                                        }
                                    }, this@NotificationConfigActivity))
                                }

                            })
                        }

                    }

                }
            }

            override fun failedCallback(code: String, failedMessage: String?) {

            }
        }, this))
    }
}
