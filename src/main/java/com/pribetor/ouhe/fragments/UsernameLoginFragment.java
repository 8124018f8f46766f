/*
 * Shows a login form for a mobile number and password, checks both locally, and sends a MOBILE_PWD
 * login when the consent box is checked. A successful login stores the session as the mobile flow
 * does: token on the shared request service, user saved through UserService, and a refresh
 * scheduled 5 seconds before expiry. It then shows data in a NetworkActivity or closes the host. A
 * link swaps in MobileLoginFragment in whichever frame the host has, and an eye icon toggles
 * password masking.
 */
package com.pribetor.ouhe.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.method.PasswordTransformationMethod;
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
import com.pribetor.ouhe.apis.login.LoginApi;
import com.pribetor.ouhe.apis.login.LoginApiRequest;
import com.pribetor.ouhe.apis.refreshToken.RefreshTokenApi;
import com.pribetor.ouhe.apis.refreshToken.RefreshTokenApiRequest;
import com.pribetor.ouhe.models.LoginModel;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.CheckUtils;
import com.pribetor.ouhe.utils.LoginTypeEnum;
import com.pribetor.ouhe.utils.ToastUtil;

import java.util.Date;

public class UsernameLoginFragment extends Fragment {
    private EditText userNameView;

    private EditText passwordView;

    /**
     * Eye icon; its image reflects passwordVisible.
     */
    private ImageView passwordVervseView;

    /**
     * Starts as masked. onCreateView reapplies it, so a recreated view keeps the state this
     * fragment instance last had.
     */
    private boolean passwordVisible = false;

    private TextView loginErrorView;

    private ImageView backView;

    private CheckBox userCheckProtocolView;

    private TextView userProtocolView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_username_login, container, false);
        backView = view.findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        loginErrorView = view.findViewById(R.id.username_login_message);
        userNameView = view.findViewById(R.id.username_login_username);
        passwordView = view.findViewById(R.id.username_login_password);
        passwordVervseView = view.findViewById(R.id.username_login_password_reverse);
        userCheckProtocolView = view.findViewById(R.id.username_login_mobile_login_user_checked_protocol);

        // Final so the click listener can anchor its toast to it.
        final View loginView = view.findViewById(R.id.username_login_login_container);
        loginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userCheckProtocolView.isChecked()) {
                    attemptLogin(view);
                } else {
                    ToastUtil.displayToastAboveButton(loginView, "您需要同意《示例体育用户协议》才能登陆/注册示例体育用户");
                }
            }
        });
        TextView forgotPasswordView = view.findViewById(R.id.username_login_forgot_password_button);
        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPassword(v);
            }
        });

        TextView mobileLoginView = view.findViewById(R.id.username_login_mobile_login_button);
        mobileLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileLogin(v);
            }
        });

        // Sets the icon and masking to match passwordVisible before any toggle.
        if (passwordVisible) {
            passwordVervseView.setImageResource(R.drawable.eye_clean);
            passwordView.setTransformationMethod(null);
        } else {
            passwordVervseView.setImageResource(R.drawable.baseline_remove_red_eye_black_24dp);
            passwordView.setTransformationMethod(new PasswordTransformationMethod());
        }

        passwordVervseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordReverse(v);
            }
        });

        userProtocolView = view.findViewById(R.id.username_login_mobile_login_user_protocol);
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
     * Clears the error line, then checks the username and then the password; the first error stops
     * the request. Unlike the mobile flow, the password is not stored on the saved User.
     */
    public void attemptLogin(View view) {
        loginErrorView.setText("");
        final String username = userNameView.getText().toString();
        AlphaBallError usernameError = CheckUtils.checkUserName(username);
        if (usernameError != null) {
            loginErrorView.setText(usernameError.getMessage());
            return;
        }
        final String password = passwordView.getText().toString();
        AlphaBallError passwordError = CheckUtils.checkPassword(password);
        if (passwordError != null) {
            loginErrorView.setText(passwordError.getMessage());
            return;
        }
        final LoginApiRequest apiRequest = new LoginApiRequest(username, password, LoginTypeEnum.MOBILE_PWD.toString());

        LoginApi.request(apiRequest, new ApiCallback<LoginModel>() {
            @Override
            public void successCallback(LoginModel loginModel) {
                User user = new User();
                user.setUsername(username);
                user.setToken(loginModel.getToken());
                user.setLoginType(LoginTypeEnum.MOBILE_PWD.toString());
                user.setPortrait(0);
                user.setRefreshToken(loginModel.getRefreshToken());
                user.setUserId(loginModel.getUserId());
                user.setImei(apiRequest.getImei());
                Date date = new Date();
                Long timeNow = date.getTime();
                // expires is in seconds: 3600 at now 5,000 ms gives 3,605,000 ms.
                Long tokenExpireTime = (timeNow + loginModel.getExpires() * 1000L);
                user.setTokenExpireTime(tokenExpireTime);
                // The token is set on the shared request service before saving, so later calls
                // carry it.
                ApiRequestService.getApiRequest().setToken(loginModel.getToken());
                UserService.setUserInstance(user);
                UserService.save();

                final MainActivity mainActivity = MainActivity.getMainActity();
                // Posts to the Looper of the thread that runs this callback.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        RefreshTokenApiRequest request = new RefreshTokenApiRequest();
                        RefreshTokenApi.request(mainActivity, request);
                    }
                };
                // Refreshes 5 seconds early: 3600 s gives 3,595,000 ms. A value under 5 s gives a
                // negative delay, so the refresh runs at once.
                handler.postDelayed(runnable, (loginModel.getExpires() * 1000L) - 5000L);

                // Inside a NetworkActivity show its data, otherwise close the login screen
                Activity activity = UsernameLoginFragment.this.getActivity();
                if (activity instanceof NetworkActivity) {
                    ((NetworkActivity) activity).showNetworkData();
                } else if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                loginErrorView.setText(message);
            }
        });
    }

    /**
     * Opens the forgot-password screen with no request code, so there is nothing to return to here
     * afterwards.
     */
    public void forgotPassword(View view) {
        Log.d(this.getClass().getSimpleName(), "forgot password handle");
        Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Uses the network frame when the host has one; otherwise it uses the standalone login frame.
     */
    public void mobileLogin(View view) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        MobileLoginFragment mobileLoginFragment = new MobileLoginFragment();
        View myFrame = getActivity().findViewById(R.id.alphaball_network_frame_layout);
        if (myFrame != null) {
            fragmentTransaction.replace(R.id.alphaball_network_frame_layout, mobileLoginFragment);
        } else {
            fragmentTransaction.replace(R.id.login_frame, mobileLoginFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Flips passwordVisible and updates the icon and masking. A null transformation shows plain
     * text; masking puts back a new PasswordTransformationMethod and tints the icon black.
     */
    public void showPasswordReverse(View view) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            ((ImageView) view).setImageResource(R.drawable.eye_clean);
            passwordView.setTransformationMethod(null);
        } else {
            ((ImageView) view).setImageResource(R.drawable.baseline_remove_red_eye_black_24dp);
            ((ImageView) view).setColorFilter(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorBlack));
            passwordView.setTransformationMethod(new PasswordTransformationMethod());
        }
    }
}
