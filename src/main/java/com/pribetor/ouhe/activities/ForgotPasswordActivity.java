/*
 * Resets a password: the user asks for a verification code for the entered username, then submits
 * username, code and new password to ForgotPasswordApi. The code button calls CaptchaApi and
 * starts a 60-second countdown on success. submit checks the three fields locally first and sends
 * nothing if one fails. Messages and errors appear in infoView. showPasswordReverse flips
 * passwordVisible together with the field's masking, the same two states onCreate sets up. A
 * successful reset returns RESULT_OK to the caller and closes the screen.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.AlphaBallError;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.captcha.CaptchaApi;
import com.pribetor.ouhe.apis.captcha.CaptchaApiRequest;
import com.pribetor.ouhe.apis.forgot_password.ForgotPasswordApi;
import com.pribetor.ouhe.apis.forgot_password.ForgotPasswordApiRequest;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.utils.CaptchaTypeEnum;
import com.pribetor.ouhe.utils.CheckUtils;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.pribetor.ouhe.views.CounterDown;

/**
 * 忘记密码
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    private EditText usernameView;
    private EditText passwordView;
    private EditText verifyCodeView;

    private TextView infoView;
    private TextView sendCapthaView;


    /**
     * Starts false, so onCreate masks the password field; showPasswordReverse toggles it.
     */
    private boolean passwordVisible = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);

        setContentView(R.layout.activity_forgot_password);

        ImageView backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.usernameView = findViewById(R.id.forgot_password_username);
        this.passwordView = findViewById(R.id.forgot_password_password);
        this.verifyCodeView = findViewById(R.id.forgot_password_verify_code);
        this.infoView = findViewById(R.id.forgot_password_error);
        this.sendCapthaView = findViewById(R.id.forgot_password_get_verify_code_button);
        this.sendCapthaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取验证码
                CaptchaApiRequest request = new CaptchaApiRequest(usernameView.getText().toString(), CaptchaTypeEnum.RESET_PASSWORD.getValue());
                CaptchaApi.request(request, new ApiCallback<Object>() {
                    @Override
                    public void successCallback(Object result) {
                        // 展示info
                        ForgotPasswordActivity.this.infoView.setText("验证码已发送, 60秒有效");
                        // 倒计时
                        CounterDown.startCountDown(60, sendCapthaView);
                    }

                    @Override
                    public void failedCallback(String code, String message) {
                        // 失败
                        ForgotPasswordActivity.this.infoView.setText(message);
                    }
                });
            }
        });


        // 预设password不可见
        ImageView passwordReverse = findViewById(R.id.forgot_password_reverse);
        // Applies the initial state: a null transformation shows plain text, while
        // PasswordTransformationMethod masks it.
        if(this.passwordVisible) {
            passwordReverse.setImageResource(R.drawable.eye_clean);
            passwordView.setTransformationMethod(null);
        } else {
            passwordReverse.setImageResource(R.drawable.baseline_remove_red_eye_black_24dp);
            passwordView.setTransformationMethod(new PasswordTransformationMethod());
        }

        // 提交按钮container
        View passwordContainer = findViewById(R.id.forgot_password_submit_container);
        // Tapping anywhere in the submit container runs submit with the container as its view.
        passwordContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });

    }

    /**
     * 切换明文, 密文
     */
    public void showPasswordReverse(View view) {
        this.passwordVisible = !this.passwordVisible;
        if(this.passwordVisible) {
            ((ImageView)view).setImageResource(R.drawable.eye_clean);
            passwordView.setTransformationMethod(null);
        } else {
            ((ImageView)view).setImageResource(R.drawable.baseline_remove_red_eye_black_24dp);
            passwordView.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    /**
     * 密码修改
     */
    public void submit(View view) {
        // Clears the previous message so only the outcome of this attempt is shown.
        this.infoView.setText("");
        String username = this.usernameView.getText().toString();
        String password = this.passwordView.getText().toString();
        String verifyCode = this.verifyCodeView.getText().toString();

        // Checks run in the order username, code, password; the first non-null error is shown and
        // the method returns before any request.
        AlphaBallError error = CheckUtils.checkUserName(username);
        if(error != null) {
            this.infoView.setText(error.getMessage());
            return;
        }

        error = CheckUtils.checkVerifyCode(verifyCode);
        if(error != null) {
            this.infoView.setText(error.getMessage());
            return;
        }

        error = CheckUtils.checkPassword(password);
        if(error != null) {
            this.infoView.setText(error.getMessage());
            return;
        }

        // Reached only after all three checks returned null.
        ForgotPasswordApiRequest request = new ForgotPasswordApiRequest(username, password, verifyCode);
        ForgotPasswordApi.request(request, new ApiCallback<User>() {
            @Override
            public void successCallback(User result) {
                Log.i(ForgotPasswordApi.class.getSimpleName(),"密码修改成功");
                // The caller receives RESULT_OK with an extra under the key childActivity; the
                // returned User is not used here.
                Intent data = new Intent();
                data.putExtra("childActivity", "dfadsff");
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void failedCallback(String code, String message) {
                // On failure the screen stays open with the server message in infoView, so the
                // fields can be corrected and resubmitted.
                Log.i(ForgotPasswordApi.class.getSimpleName(),"密码修改失败: " + message);
                ForgotPasswordActivity.this.infoView.setText(message);
            }

        });

    }




}
