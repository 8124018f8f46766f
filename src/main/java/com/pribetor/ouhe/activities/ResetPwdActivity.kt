/*
 * Implements a password reset screen driven by three text fields and two buttons. One TextWatcher,
 * shared by all fields, enables the reset button only while phone, code and password are all
 * non-empty. The fetch-code button checks the phone length, disables itself and requests a
 * reset-password captcha. On success it posts CodeTime on handle, which counts down once per
 * second on fetchCodeButton and re-enables the button at zero. The reset button sends phone,
 * password and code, and finishes the activity on success. onDestroy clears handle so no countdown
 * step runs afterwards.
 */
package com.pribetor.ouhe.activities

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.CaptchaApiRequest
import com.pribetor.ouhe.api.request.ForgotPasswordApiRequest
import com.pribetor.ouhe.utils.CaptchaTypeEnum

class ResetPwdActivity : BaseActivity() {
    /**
     * Starts false, matching a hidden password. Each tap on the eye icon flips it.
     */
    private var pwdIsShow = false
    /**
     * Assigned in onCreate before any CodeTime can be posted, because CodeTime reads it.
     */
    private lateinit var fetchCodeButton: Button
    /**
     * Handler() with no argument binds to the looper of the creating thread, here the main thread,
     * so countdown steps can touch views.
     */
    val handle = Handler()

    // Counts down the resend delay on the fetch-code button, one second per step
    inner class CodeTime(val time: Int) : Runnable {
        override fun run() {
            // Each step with time > 0 posts a new CodeTime with time - 1 after 1000 ms. Starting
            // from 60, the label shows 60s down to 1s, and on the 61st run, about 60 seconds
            // later, the button is restored.
            if (this.time <= 0) {
                fetchCodeButton.isEnabled = true
                fetchCodeButton.text = "获取验证码"
            } else {
                fetchCodeButton.text = "${this.time}s重新发送"
                handle.postDelayed(CodeTime(this.time - 1), 1000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_pwd)
        baseTitleImmersive()

        val phoneEditView = findViewById<EditText>(R.id.phone_edit)
        val codeEditView = findViewById<EditText>(R.id.code_edit)
        val pwdEditView = findViewById<EditText>(R.id.pwd_edit)
        val resetButton = findViewById<Button>(R.id.reset_button)

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Called for every edit in any of the three fields, so the button state always
            // reflects all three at once.
            override fun afterTextChanged(s: Editable?) {
                if (phoneEditView.text.length > 0 &&
                        codeEditView.text.length > 0 &&
                        pwdEditView.text.length > 0
                ) {
                    resetButton.isEnabled = true
                } else {
                    resetButton.isEnabled = false
                }
            }
        }
        phoneEditView.addTextChangedListener(watcher)
        codeEditView.addTextChangedListener(watcher)
        pwdEditView.addTextChangedListener(watcher)

        val showHideButton = findViewById<ImageView>(R.id.pwd_show_hide_button)
        showHideButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                pwdIsShow = !pwdIsShow
                if (pwdIsShow) {
                    (v as ImageView).setImageResource(R.drawable.pwd_show_img)
                    pwdEditView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    (v as ImageView).setImageResource(R.drawable.pwd_hide_img)
                    pwdEditView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Moves the cursor to the end of the text, so it stays there after the input type
                // is swapped.
                pwdEditView.setSelection(pwdEditView.length())
            }
        })

        fetchCodeButton = findViewById(R.id.fetch_code_button)
        fetchCodeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checks only that the text is 11 characters long. Any other length shows a toast
                // and sends no request.
                if (phoneEditView.text.toString().length != 11) {
                    Toast.makeText(this@ResetPwdActivity, "请输入有效手机号", Toast.LENGTH_SHORT)
                            .show()
                    return
                }

                val view = v!!
                // Blocks repeat taps while the request is in flight. After a success the button
                // stays disabled until CodeTime reaches zero, and a failure re-enables it at once.
                view.isEnabled = false


                val req = CaptchaApiRequest(phoneEditView.text.toString(),CaptchaTypeEnum.RESET_PASSWORD.value)
                HttpClient.request(
                        Backend.Api.captcha,
                        req,
                        LifefulApiCallBack(
                            object : ApiCallback<Any> {
                                override fun successCallback(data: Any?) {
                                    // Starts the 60-second countdown on the shared handler, so
                                    // onDestroy can cancel it.
                                    handle.post(CodeTime(60))
                                    Toast.makeText(
                                            this@ResetPwdActivity,
                                            "验证码已发送, 60秒有效",
                                            Toast.LENGTH_SHORT
                                    ).show()
                                }

                                override fun failedCallback(code: String?, failedMessage: String?) {
                                    view.isEnabled = true
                                    Toast.makeText(
                                            this@ResetPwdActivity,
                                            "获取验证码失败(" + failedMessage + ")",
                                            Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }, this@ResetPwdActivity
                        )
                )
            }
        })

        resetButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Disabled for the duration of the request and re-enabled only on failure. A
                // success finishes the screen instead.
                val view = v!!
                view.isEnabled = false

                val phone = phoneEditView.text.toString()
                val pwd = pwdEditView.text.toString()
                val code = codeEditView.text.toString()

                HttpClient.request(
                        Backend.Api.resetPassword,
                        ForgotPasswordApiRequest(phone, pwd, code),
                        LifefulApiCallBack(object:ApiCallback<Any> {
                            override fun successCallback(data: Any?) {
                                Toast.makeText(this@ResetPwdActivity,
                                        "重置成功!", Toast.LENGTH_SHORT).show()
                                finish()
                            }

                            override fun failedCallback(code: String?, failedMessage: String?) {
                                view.isEnabled = true
                                Toast.makeText(this@ResetPwdActivity,
                                        failedMessage, Toast.LENGTH_SHORT).show()
                            }

                        }, this@ResetPwdActivity)
                )
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, so no queued CodeTime step
        // updates fetchCodeButton after the activity is destroyed.
        handle.removeCallbacksAndMessages(null)
    }
}
