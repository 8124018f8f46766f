/*
 * Shows the detail of one withdrawal record. onCreate binds the layout, puts the network state
 * layout into loading, reads the record id from the intent and calls fetch. The same fetch is also
 * set as the retry action, so a retry repeats the identical request. fetch sends the record-detail
 * request; a failure shows an error state with the returned code and message. A success binds the
 * bean, makes the return button finish the screen, and only then switches the state to success.
 */
package com.pribetor.ouhe.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.WithdrawRecordDetailRequest
import com.pribetor.ouhe.bean.WithdrawDetailBean
import com.pribetor.ouhe.databinding.ActivityWithdrawDetailBinding
import com.pribetor.ouhe.repository.NetworkState

class WithdrawDetailActivity : BaseActivity() {

    companion object {
        const val DETAIL_ID = "DETAIL_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityWithdrawDetailBinding>(this, R.layout.activity_withdraw_detail)
        baseTitleImmersive()

        //请求参数
        binding.networkStateLayout.setState(NetworkState.LOADING)
        // A missing extra gives -1, and that value is still sent as the request id.
        val id = intent.getIntExtra(DETAIL_ID, -1)
        fetch(binding, id)

        binding.networkStateLayout.setOnRetryListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fetch(binding, id)
            }
        })


    }

    private fun fetch(binding: ActivityWithdrawDetailBinding, id: Int) {

        HttpClient.request(Backend.Api.withdrawRecordDetail, WithdrawRecordDetailRequest(id), LifefulApiCallBack(object : ApiCallback<WithdrawDetailBean> {

            override fun failedCallback(code: String?, failedMessage: String?) {
                binding.networkStateLayout.setState(NetworkState.error(code, failedMessage))
            }

            override fun successCallback(data: WithdrawDetailBean) {
                binding.bean = data

                // This runs on each success, replacing any listener set by an earlier load.
                binding.returnButton.setOnClickListener {
                    finish()
                }

                binding.networkStateLayout.setState(NetworkState.SUCCESS)
            }
        }, this))

    }
}
