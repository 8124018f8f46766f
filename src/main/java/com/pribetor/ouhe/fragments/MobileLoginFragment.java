/*
 * Shows a login form where the user types a mobile number, asks for a captcha, and submits the
 * number with the second field as a mobile-captcha login. When the number is between 11 and 15
 * characters, the captcha button is enabled. A successful login builds a User, puts the token on
 * the shared API request service, saves the user through UserService, and schedules a token
 * refresh 5 seconds before expiry. It then either asks a hosting NetworkActivity to show its data
 * or finishes the activity. The forgot-password result and the username-login link both replace
 * this fragment with UsernameLoginFragment in whichever frame the host activity has.
 */
package com.pribetor.ouhe.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.AlphaBallError;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.UserProtocolActivity;
import com.pribetor.ouhe.activities.ForgotPasswordActivity;
import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.activities.NetworkActivity;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.captcha.CaptchaApi;
import com.pribetor.ouhe.apis.captcha.CaptchaApiRequest;
import com.pribetor.ouhe.apis.login.LoginApi;
import com.pribetor.ouhe.apis.login.LoginApiRequest;
import com.pribetor.ouhe.apis.refreshToken.RefreshTokenApi;
import com.pribetor.ouhe.apis.refreshToken.RefreshTokenApiRequest;
import com.pribetor.ouhe.models.LoginModel;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.CaptchaTypeEnum;
import com.pribetor.ouhe.utils.CheckUtils;
import com.pribetor.ouhe.utils.LoginTypeEnum;
import com.pribetor.ouhe.utils.ToastUtil;
import com.pribetor.ouhe.views.CounterDown;

import java.util.Date;

public class MobileLoginFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; the listeners look up their child views through it.
     */
    private View view;
    /**
     * Get-code button; the phone field's watcher enables it, and the send countdown drives it.
     */
    private TextView captcha;

    private EditText usernameView;

    private EditText passwordView;

    /**
     * Status line that shows validation errors, server failure messages and the captcha-sent
     * notice.
     */
    private TextView registerMessage;

    private ImageView backView;

    /**
     * Protocol consent box; the login button does nothing but show a toast until it is checked.
     */
    private CheckBox userCheckProtocolView;

    /**
     * Listeners are registered before some fields they use are assigned, such as the captcha
     * button and the consent box. This only works because the listeners run on user input after
     * this method has returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_mobile_login, container, false);
        backView = view.findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
        registerMessage=view.findViewById(R.id.mobile_login_message);

        usernameView =view.findViewById(R.id.mobile_login_username);
        usernameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The range is inclusive: 10 characters disables the button, 11 to 15 enable it, and
            // 16 disables it again. Only length is checked, not content.
            @Override
            public void afterTextChanged(Editable s) {
                int mobileLength = usernameView.getText().toString().length();
                if (mobileLength>=11&&mobileLength<=15) {
                    captcha.setEnabled(true);
                }else {
                    captcha.setEnabled(false);
                }
            }
        });
        passwordView=view.findViewById(R.id.mobile_login_password);

        View loginView = view.findViewById(R.id.mobile_login_button_container);
        loginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consent box is assigned further down this method, but a click can only
                // arrive after the view is returned.
                if (userCheckProtocolView.isChecked()) {
                    mobileLogin(v);
                } else {
                    ToastUtil.displayToastAboveButton(loginView, "您需要同意《示例体育用户协议》才能登陆/注册示例体育用户");
                }
            }
        });
        TextView forgotPasswordView = view.findViewById(R.id.mobile_login_forgot_password_button);
        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPassword(v);
            }
        });

        TextView usernameLoginView = view.findViewById(R.id.mobile_login_username_login_button);
        usernameLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usernameLogin(v);
            }
        });

        captcha=view.findViewById(R.id.mobile_login_get_verify_code);
        captcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaptcha();
            }
        });

        userCheckProtocolView = view.findViewById(R.id.mobile_login_username_user_checked_protocaol);

        TextView userProtocolView = view.findViewById(R.id.mobile_login_username_user_protocol);
        userProtocolView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserProtocolActivity.class);
                startActivity(intent);
            }
        });
        return view;

    }

    /**
     * Sends the typed number with the LOGIN_REGISTER captcha type. The only length guard is the
     * enabled state of the button.
     */
    private void getCaptcha() {

        String username = usernameView.getText().toString();

        CaptchaApiRequest apiRequest = new CaptchaApiRequest(username, CaptchaTypeEnum.LOGIN_REGISTER.getValue());

        CaptchaApi.request(apiRequest, new ApiCallback<Object>() {
            @Override
            public void successCallback(Object data) {
                // Success starts a 60-second countdown on the button; failure only shows the
                // server message.
                registerMessage.setText("验证码已发送, 60秒有效");
                CounterDown.startCountDown(60, captcha);
            }
            @Override
            public void failedCallback(String code, String message) {
                registerMessage.setText(message);
            }
        });
    }

    /**
     * Clears the status line, then checks the number and then the password with CheckUtils. The
     * first error found is shown and the request is skipped; if both pass, the work goes to
     * registerRequest.
     */
    public void mobileLogin(View view) {
        registerMessage.setText("");
        final String username = usernameView.getText().toString();
        final String password = passwordView.getText().toString();

        AlphaBallError usernameError = CheckUtils.checkUserName(username);
        if (usernameError != null) {
            registerMessage.setText(usernameError.getMessage());
            return;
        }
        AlphaBallError passwordError = CheckUtils.checkPassword(password);
        if (passwordError != null) {
            registerMessage.setText(passwordError.getMessage());
            return;
        }
        registerRequest(username, password);
    }

    /**
     * Request code 33 must match the value checked in onActivityResult.
     */
    public void forgotPassword(View view) {
        Log.d(this.getClass().getSimpleName(), "forgot password handle");
        Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
        startActivityForResult(intent, 33);
    }

    /**
     * If the host activity has the network frame, the swap happens there; otherwise it uses the
     * login frame of a standalone login activity.
     */
    public void usernameLogin(View view) {
        Log.d(this.getClass().getSimpleName(), "got to username login");
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        View myFrame = getActivity().findViewById(R.id.alphaball_network_frame_layout);
        if ( myFrame != null) {
            fragmentTransaction.replace(R.id.alphaball_network_frame_layout, new UsernameLoginFragment());
        } else {
            fragmentTransaction.replace(R.id.login_frame, new UsernameLoginFragment());
        }
        fragmentTransaction.commit();
    }

    /**
     * Performs the mobile-captcha login and, on success, sets up the session that later API calls
     * depend on.
     */
    private void registerRequest(final String username, final String password) {
        registerMessage.setText("");
        final LoginApiRequest apiRequest = new LoginApiRequest(username, password, LoginTypeEnum.MOBILE_CAPTCHA.toString());
        LoginApi.request(apiRequest, new ApiCallback<LoginModel>() {
            @Override
            public void successCallback(LoginModel loginModel) {
                User user = new User();
                user.setUsername(username);
                user.setPassword(password);
                user.setToken(loginModel.getToken());
                user.setLoginType(LoginTypeEnum.MOBILE_CAPTCHA.toString());
                user.setPortrait(0);
                user.setRefreshToken(loginModel.getRefreshToken());
                user.setUserId(loginModel.getUserId());
                // The IMEI is taken from the request object, so the stored user matches what was
                // sent.
                user.setImei(apiRequest.getImei());
                Date date = new Date();
                Long timeNow = date.getTime();
                // The server gives the expiry in seconds. For example, expires 7200 at now
                // 1,000,000 ms gives 8,200,000 ms.
                Long tokenExpireTime = (timeNow + loginModel.getExpires() * 1000L);
                // If the fragment was detached while the request was pending, nothing is stored
                // and the activity is not touched.
                Activity currentAc = MobileLoginFragment.this.getActivity();
                if (currentAc == null) {
                    return;
                }
                user.setTokenExpireTime(tokenExpireTime);
                // The token goes on the shared request service before saving, so later API calls
                // carry it.
                ApiRequestService.getApiRequest().setToken(loginModel.getToken());
                UserService.setUserInstance(user);
                UserService.save();

                // The main activity is captured now and handed to the refresh call when the
                // delayed task runs.
                final MainActivity mainActivity = MainActivity.getMainActity();
                // A Handler made with no argument posts to the Looper of the thread running this
                // callback.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        RefreshTokenApiRequest request = new RefreshTokenApiRequest();
                        RefreshTokenApi.request(mainActivity, request);
                    }
                };
                // The refresh runs 5 seconds before expiry: 7200 s gives 7,195,000 ms. A value
                // below 5 s gives a negative delay, so the refresh runs at once.
                handler.postDelayed(runnable, (loginModel.getExpires() * 1000L) - 5000L);

                Activity activity = MobileLoginFragment.this.getActivity();
                // A NetworkActivity stays open and reloads with the new session; any other host is
                // finished.
                if (activity instanceof NetworkActivity) {
                    ((NetworkActivity) activity).showNetworkData();
                } else {
                    MobileLoginFragment.this.getActivity().finish();
                }
            }
            @Override
            public void failedCallback(String code, String message) {
                registerMessage.setText(message);
            }
        });
    }

    /**
     * For request code 33, any result code and any data switch to username login. It uses the same
     * frame choice as usernameLogin.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 33) {
            Log.d(this.getClass().getSimpleName(), "got to username login");
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            View myFrame = getActivity().findViewById(R.id.alphaball_network_frame_layout);
            if ( myFrame != null) {
                fragmentTransaction.replace(R.id.alphaball_network_frame_layout, new UsernameLoginFragment());
            } else {
                fragmentTransaction.replace(R.id.login_frame, new UsernameLoginFragment());
            }
            fragmentTransaction.commit();
        }
    }
}
