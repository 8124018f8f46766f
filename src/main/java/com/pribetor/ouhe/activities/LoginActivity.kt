/*
 * Runs a phone-number login screen that switches between SMS-code and password modes. The
 * isPwdLogin flag decides which secret field is visible, which field the text watchers check
 * before enabling the login button, and which value and login type go into the login request. The
 * fetch-code button sends a captcha request and, on success, starts a CodeTime countdown on the
 * handle Handler that keeps the button disabled until it reaches zero. A successful login builds a
 * User from the response, stores it through UserService, sets RESULT_OK and finishes, while
 * onDestroy drops any countdown steps still queued.
 */
package com.pribetor.ouhe.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.pribetor.ouhe.R
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.CaptchaApiRequest
import com.pribetor.ouhe.api.request.LoginApiRequest
import com.pribetor.ouhe.models.LoginModel
import com.pribetor.ouhe.models.User
import com.pribetor.ouhe.services.ApiRequestService
import com.pribetor.ouhe.services.UserService
import com.pribetor.ouhe.utils.CaptchaTypeEnum
import com.pribetor.ouhe.utils.LoginTypeEnum
import com.pribetor.ouhe.views.TitleBar
import java.util.Date

class LoginActivity : BaseActivity() {
    companion object {
        const val requestCode = 10000
    }

    /**
     * Starts false, so the screen opens in SMS-code mode; the login-type toggle flips it and every
     * text watcher reads it.
     */
    var isPwdLogin = false
    /**
     * Tracks only whether the password text is shown in clear; it does not affect which login mode
     * is active.
     */
    private var pwdIsShow = false
    private lateinit var fetchCodeButton: Button
    /**
     * Shared by the click handler and every CodeTime step, so onDestroy can clear the whole
     * countdown chain with one call.
     */
    val handle = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        baseTitleImmersive()
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        val phoneNumberEdit = findViewById<EditText>(R.id.phone_edit)
        val codeEdit = findViewById<EditText>(R.id.code_edit)
        val pwdEdit = findViewById<EditText>(R.id.pwd_edit)
        val loginButton = findViewById<Button>(R.id.login_button)

        //控制按钮是否可用
        phoneNumberEdit.addTextChangedListener(object : TextWatcher {
            // All three watchers run this same check, so a change in any field re-evaluates the
            // button. Example: in code mode with phone "1" and an empty code field, both branches
            // fall through and the button is disabled.
            override fun afterTextChanged(s: Editable?) {
                if (isPwdLogin) {
                    if (phoneNumberEdit.text.isNotEmpty()) {
                        if (pwdEdit.text.isNotEmpty()) {
                            loginButton.isEnabled = true
                            return
                        }
                    }
                }
                if (!isPwdLogin) {
                    if (phoneNumberEdit.text.isNotEmpty()) {
                        if (codeEdit.text.isNotEmpty()) {
                            loginButton.isEnabled = true
                            return
                        }
                    }
                }
                loginButton.isEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        codeEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isPwdLogin) {
                    if (phoneNumberEdit.text.isNotEmpty()) {
                        if (pwdEdit.text.isNotEmpty()) {
                            loginButton.isEnabled = true
                            return
                        }
                    }
                }
                if (!isPwdLogin) {
                    if (phoneNumberEdit.text.isNotEmpty()) {
                        if (codeEdit.text.isNotEmpty()) {
                            loginButton.isEnabled = true
                            return
                        }
                    }
                }
                loginButton.isEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        pwdEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isPwdLogin) {
                    if (phoneNumberEdit.text.isNotEmpty()) {
                        if (pwdEdit.text.isNotEmpty()) {
                            loginButton.isEnabled = true
                            return
                        }
                    }
                }
                if (!isPwdLogin) {
                    if (phoneNumberEdit.text.isNotEmpty()) {
                        if (codeEdit.text.isNotEmpty()) {
                            loginButton.isEnabled = true
                            return
                        }
                    }
                }
                loginButton.isEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        //获取验证码
        fetchCodeButton = findViewById(R.id.fetch_code_button)
        // Any 11-character input passes this check; the button stays disabled from the click until
        // the request fails or the countdown finishes.
        fetchCodeButton.setOnClickListener {
            val phoneNumber = phoneNumberEdit.text.toString()
            if (phoneNumber.length != 11) {
                Toast.makeText(this, "请输入有效手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Disabling the button here blocks a second captcha request while the first is still
            // pending.
            it.isEnabled = false
            val captchaApiRequest =
                CaptchaApiRequest(phoneNumberEdit.text.toString(), CaptchaTypeEnum.LOGIN_REGISTER.value)

            HttpClient.request(
                Backend.Api.captcha,
                captchaApiRequest,
                LifefulApiCallBack(object : ApiCallback<Any> {
                    override fun successCallback(data: Any?) {
                        // Begins the countdown at 60. The first step shows "60s" at once, and each
                        // later step is posted one second apart.
                        handle.post(CodeTime(60))
                        Toast.makeText(this@LoginActivity, "验证码已发送, 60秒有效", Toast.LENGTH_SHORT).show()
                    }

                    override fun failedCallback(code: String?, failedMessage: String?) {
                        // Re-enables the same clicked view, because no countdown was started on
                        // failure.
                        it.isEnabled = true
                        Toast.makeText(this@LoginActivity, "获取验证码失败(${failedMessage})", Toast.LENGTH_SHORT)
                            .show()
                    }
                }, this)
            )
        }

        //密码可视
        findViewById<ImageView>(R.id.pwd_show_hide_button).setOnClickListener {
            pwdIsShow = !pwdIsShow
            if (pwdIsShow) {
                (it as ImageView).setImageResource(R.drawable.pwd_show_img)
                // The TYPE_CLASS_TEXT flag must stay combined with the variation; a variation flag
                // alone would not set a text input class.
                pwdEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or
                        InputType.TYPE_CLASS_TEXT
            } else {
                (it as ImageView).setImageResource(R.drawable.pwd_hide_img)
                pwdEdit.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or
                        InputType.TYPE_CLASS_TEXT
            }
            // Moves the cursor back to the end of the text after the input type changes, so
            // further typing appends.
            pwdEdit.setSelection(pwdEdit.length())
        }

        //忘记密码
        val resetPwButton = findViewById<View>(R.id.reset_pwd_button)
        resetPwButton.setOnClickListener {
            startActivity(Intent(this, ResetPwdActivity::class.java))
        }

        val passwordContainer = findViewById<View>(R.id.pwd_container)
        val verCodeContainer = findViewById<View>(R.id.code_container)
        val loginTypeText = findViewById<TextView>(R.id.login_type)
        loginTypeText.setOnClickListener {
            // Each tap swaps the visible container, the title and the toggle's label, and shows
            // the reset-password link only in password mode.
            isPwdLogin = !isPwdLogin
            if (isPwdLogin) {
                loginTypeText.text = "验证码登录"
                titleBar.title = "密码登录"
                resetPwButton.visibility = View.VISIBLE
                passwordContainer.visibility = View.VISIBLE
                verCodeContainer.visibility = View.GONE
            } else {
                loginTypeText.text = "账号密码登录"
                titleBar.title = "验证码登录"
                resetPwButton.visibility = View.GONE
                passwordContainer.visibility = View.GONE
                verCodeContainer.visibility = View.VISIBLE
            }

            // Clearing both secret fields fires their watchers, so the login button is
            // re-evaluated against the mode just selected.
            codeEdit.text = null
            pwdEdit.text = null
        }

        //用户协议
        findViewById<View>(R.id.user_protocol).setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("targetUrl", "http://www.app-site.example/protocol/user_agreement.html")
            bundle.putString("title", "用户协议")
            intent.putExtras(bundle)
            startActivity(intent)
        }

        //隐私协议
        findViewById<View>(R.id.private_protocol).setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("targetUrl", "http://www.app-site.example/protocol/privacypolicy.html")
            bundle.putString("title", "隐私协议")
            intent.putExtras(bundle)
            startActivity(intent)
        }

        //是否同意协议
        val checkbox = findViewById<CheckBox>(R.id.checkbox)

        //点击提交
        loginButton.setOnClickListener {
            // The agreement checkbox is checked before the phone length, so an unchecked box shows
            // only the agreement message.
            if (!checkbox.isChecked) {
                Toast.makeText(this, "您需要同意《用户协议》及《隐私协议》", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val phoneNumber = phoneNumberEdit.text.toString()
            if (phoneNumber.length != 11) {
                Toast.makeText(this, "请输入有效手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val pwd = pwdEdit.text.toString()
            val code = codeEdit.text.toString()
            // The second argument is the password or the code depending on the mode, and the third
            // is the matching LoginTypeEnum name.
            val loginApiRequest = LoginApiRequest(
                phoneNumber,
                if (isPwdLogin) pwd else code,
                if (isPwdLogin) LoginTypeEnum.MOBILE_PWD.toString() else LoginTypeEnum.MOBILE_CAPTCHA.toString()
            )

            HttpClient.request(
                Backend.Api.login,
                loginApiRequest,
                LifefulApiCallBack(object : ApiCallback<LoginModel> {
                    // Mode and field values are read again here when the response arrives, so they
                    // reflect the state at that moment rather than at the moment of the tap.
                    override fun successCallback(loginModel: LoginModel) {
                        val user = User()
                        user.username = phoneNumber
                        user.password = if (isPwdLogin) pwd else code
                        user.token = loginModel.token
                        user.loginType = if (isPwdLogin) LoginTypeEnum.MOBILE_PWD.toString() else LoginTypeEnum.MOBILE_CAPTCHA.toString()
                        user.newPortraitType = 0
                        user.newPortrait = "0"
                        user.refreshToken = loginModel.refreshToken
                        user.userId = loginModel.userId
                        // Copies the imei value held by the request object, so the stored user
                        // matches what was sent.
                        user.imei = loginApiRequest.imei
                        val nowTime = Date().time
                        // Treats expires as seconds and converts it to milliseconds. For example,
                        // expires 7200 gives an expiry 7,200,000 ms after the current time.
                        user.tokenExpireTime = nowTime + loginModel.expires!! * 1000

                        val apiRequest = ApiRequestService.getApiRequest()
                        // Puts the new token on the object from ApiRequestService before the user
                        // is stored.
                        apiRequest.token = loginModel.token
                        UserService.setUserInstance(user)
                        UserService.save()
                        // Reports success to the activity that started this screen, and finish()
                        // then closes the screen.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    override fun failedCallback(code: String?, failedMessage: String?) {
                        Toast.makeText(this@LoginActivity, failedMessage ?: "系统繁忙", Toast.LENGTH_SHORT).show()
                    }
                }, this)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending CodeTime step, so no countdown step can update the
        // button after the activity is gone.
        handle.removeCallbacksAndMessages(null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Marks the result as cancelled when the user leaves with the back button.
        setResult(Activity.RESULT_CANCELED)
    }

    // Counts down once per second on the fetch-code button until it can be used again
    inner class CodeTime(val time: Int) : Runnable {
        /**
         * Each run either ends the countdown or posts a new instance with time - 1 after one
         * second. Starting from 60, the labels go 60s, 59s, … 1s, and the run at 0 restores the
         * label and re-enables the button about 60 seconds after the first step.
         */
        override fun run() {
            if (time <= 0) {
                fetchCodeButton.isEnabled = true
                fetchCodeButton.text = "获取验证码"
            } else {
                fetchCodeButton.text = "${time}s重新发送"
                handle.postDelayed(CodeTime(time - 1), 1000)
            }
        }
    }
}
