/*
 * A bottom-anchored dialog that lets the user switch whether another user may @-mention them,
 * driven by the at-status of the OtherUserInfoModel held in the LiveData. The constructor inflates
 * the layout and sizes the window. onCreate reads the model once, labels the action button from
 * its at-status, and wires the click. A status of 0 first opens a confirmation AlertDialog; any
 * other value sends the update straight away. On success the model's status is flipped in place, a
 * toast is shown and the dialogs close. On failure only the server message is toasted.
 */
package com.pribetor.ouhe.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.UpdateAtStatusApiRequest;
import com.pribetor.ouhe.models.OtherUserInfoModel;
import com.pribetor.ouhe.utils.DensityUtil;
import com.alibaba.fastjson.JSONObject;

public class UserAtcionMoreListenter extends Dialog implements View.OnClickListener {
    public Context context;
    public LiveData<OtherUserInfoModel> userInfo;
    private String userId;


    /**
     * 底部弹窗
     *
     * @param context     上下文
     */
    public UserAtcionMoreListenter(Context context, LiveData<OtherUserInfoModel> userInfo, String userId) {
        // The custom theme is applied by the Dialog super constructor, so it must be passed here
        // and cannot be changed later.
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.context = context;
        // The content view is set before setBottomLayout so that the window already exists when
        // its attributes are adjusted.
        this.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_user_action, null));
        this.context = context;
        this.userInfo = userInfo;
        this.userId = userId;
        setBottomLayout();
    }

    private void setBottomLayout() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager windowManager =
                    (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // Zeroing the decor padding makes lp.width the real content width, with no theme inset
            // added around it.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width is the default display width minus the pixel value DensityUtil.dip2px
            // returns for 10f, which leaves a small side margin. WRAP_CONTENT lets the height
            // follow the inflated layout.
            lp.width = windowManager.getDefaultDisplay().getWidth() - DensityUtil.dip2px(context, 10f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.Animation_Bottom);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        TextView user_at_action = findViewById(R.id.user_at_action);
        TextView user_cancel_action = findViewById(R.id.user_cancel_action);
        // This is a single snapshot taken when the dialog is created. It must be non-null, or the
        // getAtStatus call below throws. Both click paths read and flip this same object.
        OtherUserInfoModel userInfoModel = userInfo.getValue();
        user_cancel_action.setOnClickListener(v -> dismiss());
        // A status of 0 shows the text for turning the block on; any other value shows the text
        // for lifting it.
        if (userInfoModel.getAtStatus() == 0) {
            user_at_action.setText("禁止@我");
        } else {
            user_at_action.setText("取消禁止@我");
        }
        user_at_action.setOnClickListener(v -> {
            // Only the 0 path asks for confirmation. Turning the block off (non-zero status) skips
            // the confirm dialog.
            if (userInfoModel.getAtStatus() == 0) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                builder.setView(R.layout.dialog_confirm_new);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
                TextView confirm_dialog_text = dialog.findViewById(R.id.confirm_dialog_text);
                TextView confirm_title_text = dialog.findViewById(R.id.confirm_title_text);

                confirm_dialog_text.setText("禁止后，TA将无法@到你");
                confirm_title_text.setText("确认禁止TA");

                dialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Cancelling the confirmation also closes the bottom dialog, not just the
                        // AlertDialog.
                        dismiss();
                    }
                });
                dialog.findViewById(R.id.confirm_btn).setOnClickListener((view) -> {
                    // The requested status is the opposite of the current one: 0 sends 1, and any
                    // other value sends 0.
                    HttpClient.request(Community.Api.updateAtStatus, new UpdateAtStatusApiRequest(userId, userInfoModel.getAtStatus() == 0 ? 1 : 0), new LifefulApiCallBack<>(new ApiCallback<JSONObject>() {
                        @Override
                        public void successCallback(JSONObject jsonObject) {
                            // The toast text is chosen before the flip, so it reflects the old
                            // status. For example, status 0 gives the block-success text, and the
                            // status then becomes 1.
                            Toast.makeText(context, userInfoModel.getAtStatus() == 0 ? "禁止成功" : "取消禁止成功", Toast.LENGTH_SHORT).show();
                            // The LiveData's current object is changed in place and setValue is
                            // not called, so LiveData observers are not notified of the new
                            // status.
                            userInfoModel.setAtStatus(userInfoModel.getAtStatus() == 0 ? 1 : 0);
                            dialog.dismiss();
                            dismiss();
                            // The label is refreshed from the flipped status. Because dismiss runs
                            // just before, this only matters if the same dialog instance is shown
                            // again.
                            if (userInfoModel.getAtStatus() == 0) {
                                user_at_action.setText("禁止@我");
                            } else {
                                user_at_action.setText("取消禁止@我");
                            }
                        }

                        @Override
                        public void failedCallback(String code, String msg) {
                            // On failure both dialogs stay open and the model's status is left as
                            // it was, so the user can retry.
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    }, null));
                });
            } else {
                // This is the non-zero path. It sends status 0 without confirmation and then
                // follows the same success and failure handling, minus the AlertDialog.
                HttpClient.request(Community.Api.updateAtStatus, new UpdateAtStatusApiRequest(userId, userInfoModel.getAtStatus() == 0 ? 1 : 0), new LifefulApiCallBack<>(new ApiCallback<JSONObject>() {
                    @Override
                    public void successCallback(JSONObject jsonObject) {
                        Toast.makeText(context, userInfoModel.getAtStatus() == 0 ? "禁止成功" : "取消禁止成功", Toast.LENGTH_SHORT).show();
                        userInfoModel.setAtStatus(userInfoModel.getAtStatus() == 0 ? 1 : 0);
                        dismiss();
                        if (userInfoModel.getAtStatus() == 0) {
                            user_at_action.setText("禁止@我");
                        } else {
                            user_at_action.setText("取消禁止@我");
                        }
                    }

                    @Override
                    public void failedCallback(String code, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }, null));
            }
        });
    }

    /**
     * Because the dialog is its own View.OnClickListener, it can be set directly on a button; any
     * click on that view just shows it.
     */
    @Override
    public void onClick(View v) {
        show();
    }
}
