/*
 * Bottom-sheet dialog that lets the user collect or uncollect one community post, delete it if it
 * is their own or report it otherwise, or cancel. The post model lives in a MutableLiveData shared
 * with the caller. onCreate reads that model once and sets the icons from its flags. Each action
 * calls HttpClient with a request object and a LifefulApiCallBack bound to the host activity.
 * Collect results change the same model instance and post it back so observers see the new state.
 * A not-logged-in error code opens LoginActivity and any other error shows the server message as a
 * toast.
 */
package com.pribetor.ouhe.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.Lifeful;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.CancelLikeApiRequest;
import com.pribetor.ouhe.api.request.DeleteContentApiRequest;
import com.pribetor.ouhe.api.request.HandleContentApiRequest;
import com.pribetor.ouhe.models.CommunityArticleFullModel;
import com.pribetor.ouhe.utils.ContextUtil;
import com.pribetor.ouhe.utils.DensityUtil;

/**
 * The dialog is its own click listener, so registering it on a view makes that view open the
 * sheet.
 */
public class CommunityHandlerListenter extends Dialog implements View.OnClickListener {
    public Context context;
    /**
     * The LiveData must hold a non-null model by the time onCreate runs, because the model's
     * getters are called without a null check.
     */
    public MutableLiveData<CommunityArticleFullModel> contentDetailLiveData;

    public CommunityHandlerListenter(Context context, MutableLiveData<CommunityArticleFullModel> contentDetailLiveData) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.context = context;
        // Inflating with a null parent drops the root's layout params, so the sheet's size comes
        // only from the window attributes set in setBottomLayout.
        final View controlView = LayoutInflater.from(context).inflate(R.layout.dialog_commuity_handler, null);
        this.setContentView(controlView);
        this.context = context;
        this.contentDetailLiveData = contentDetailLiveData;
        // Window size, gravity and animation are set here in the constructor, after setContentView
        // and before any show().
        setBottomLayout();
    }

    /**
     * 底边弹窗
     */
    private void setBottomLayout(){
        // getWindow() can return null, and in that case the dialog keeps its theme's default
        // placement.
        Window mWindow = getWindow();
        if (null != mWindow){

            WindowManager m = (WindowManager) context.getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            // Clearing the decor padding lets the width below take effect fully; if
            // dip2px(context, 10) returns 30 on a 1080px-wide display, the sheet is 1050px wide.
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            //设置对话框的宽
            lp.width = m.getDefaultDisplay().getWidth()-DensityUtil.dip2px(context,10);
            //设置对话框的高
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindow.setAttributes(lp);
            mWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            mWindow.setWindowAnimations(R.style.Animation_Bottom); // 添加动画
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the sheet dismisses it, just like the cancel row.
        setCanceledOnTouchOutside(true);
        final LinearLayout collectLayout = findViewById(R.id.collect_layout);
        final ImageView collectImage = findViewById(R.id.collect_img);
        // Every listener below closes over this one instance, so setIsCollect and setCollectNumber
        // change the object the LiveData already holds.
        CommunityArticleFullModel communityArticleFullModel = contentDetailLiveData.getValue();
        // Only the value 1 shows the lit icon; both null and any other number fall to the default
        // icon.
        if (communityArticleFullModel.getIsCollect() != null && communityArticleFullModel.getIsCollect() == 1) {
            collectImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.collect_light));
        } else {
            collectImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.collect_default));
        }

        LinearLayout deleteLayout = findViewById(R.id.delete_layout);
        final ImageView deleteImage = findViewById(R.id.delete_img);
        final TextView deleteText = findViewById(R.id.delete_text);
        // The same isMyself == 1 test decides between delete and report, and the label set here is
        // reused in the confirm prompt.
        if (communityArticleFullModel.getIsMyself() != null && communityArticleFullModel.getIsMyself() == 1) {
            deleteImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.delete));
            deleteText.setText("删除");
        } else {
            deleteImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.jubao));
            deleteText.setText("举报");
        }

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The views from dialog_confirm_new are looked up after show(), when the
                // AlertDialog has installed its content.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(R.layout.dialog_confirm_new);
                final AlertDialog dialog = builder.create();
                dialog.show();
                TextView text = dialog.findViewById(R.id.confirm_dialog_text);
                // With the delete label the prompt reads "是否删除该贴？"; in report mode it reads
                // "是否举报该贴？".
                text.setText("是否" + deleteText.getText() + "该贴？");
                dialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is checked again at confirm time, so the request chosen matches
                        // the model rather than the label text.
                        if (communityArticleFullModel.getIsMyself() != null && communityArticleFullModel.getIsMyself() == 1) {
                            HttpClient.request(Community.Api.deleteContent,
                                    new DeleteContentApiRequest(communityArticleFullModel.getContentId()),
                                    new LifefulApiCallBack<>(new ApiCallback() {
                                        @Override
                                        public void successCallback(Object content) {
                                            // On success the confirm dialog and this sheet are
                                            // both dismissed, and then the activity resolved from
                                            // the dialog's context is finished.
                                            if (getContext() != null) {
                                                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                            }
                                            dialog.dismiss();
                                            dismiss();
                                            ContextUtil.getActivity(CommunityHandlerListenter.this.context).finish();
                                        }

                                        @Override
                                        public void failedCallback(String errorCode, String message) {
                                            // Because the constant is the receiver of equals, a
                                            // null errorCode would also fall through to the toast
                                            // branch.
                                            if (errorCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                                // 跳转登录页
                                                Intent intent = new Intent(context, LoginActivity.class);
                                                context.startActivity(intent);
                                            } else {
                                                if (context != null) {
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    }, (Lifeful) ContextUtil.getActivity(CommunityHandlerListenter.this.context)));
                        } else {
                            // The report path sends the content id, the number 3 and a fixed text.
                            // On success it closes both dialogs but leaves the activity open.
                            HttpClient.request(Community.Api.handleContent,
                                    new HandleContentApiRequest(communityArticleFullModel.getContentId(), 3, "举报文章"),
                                    new LifefulApiCallBack<>(new ApiCallback() {
                                        @Override
                                        public void successCallback(Object content) {
                                            if (getContext() != null) {
                                                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
                                            }
                                            dialog.dismiss();
                                            dismiss();
                                        }

                                        @Override

                                        public void failedCallback(String errorCode, String message) {
                                            if (errorCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                                // 跳转登录页
                                                Intent intent = new Intent(context, LoginActivity.class);
                                                context.startActivity(intent);
                                            } else {
                                                if (context != null) {
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    }, (Lifeful) ContextUtil.getActivity(CommunityHandlerListenter.this.context)));
                        }
                    }
                });
            }
        });


        // This only closes the sheet; it leaves the model and the LiveData untouched.
        findViewById(R.id.cancel_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        collectLayout.setOnClickListener(v -> {
            // Disabling the row stops a second tap from sending another request while one is still
            // running. Each success and failure callback in both branches enables it again.
            collectLayout.setEnabled(false);
            // A null or 0 flag sends a collect request and any other value sends a cancel. For
            // example, a flag of 1 with a count of 12 goes to cancelLike and ends with 0 and 11.
            if (communityArticleFullModel.getIsCollect() == null || communityArticleFullModel.getIsCollect() == 0) {
                HttpClient.request(Community.Api.handleContent,
                        new HandleContentApiRequest(communityArticleFullModel.getContentId(), 6, null),
                        new LifefulApiCallBack<>(new ApiCallback() {
                            @Override
                            public void successCallback(Object content) {
                                collectLayout.setEnabled(true);
                                communityArticleFullModel.setIsCollect(1);
                                // For example, a count of 12 becomes 13 and is posted together
                                // with a flag of 1.
                                communityArticleFullModel.setCollectNumber(communityArticleFullModel.getCollectNumber() + 1);
                                // postValue delivers on the main thread whichever thread runs the
                                // callback, and observers receive this same changed instance.
                                contentDetailLiveData.postValue(communityArticleFullModel);
                                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                                collectImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.collect_light));
                            }

                            @Override

                            public void failedCallback(String errorCode, String message) {
                                collectLayout.setEnabled(true);
                                if (errorCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                    // 跳转登录页
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, (Lifeful) ContextUtil.getActivity(this.context)));
            } else {
                // 取消点赞的方式接口
                HttpClient.request(Community.Api.cancelLike,
                        new CancelLikeApiRequest(communityArticleFullModel.getContentId(), 6),
                        new LifefulApiCallBack<>(new ApiCallback(){

                            @Override
                            public void successCallback(Object object) {
                                collectImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.collect_default));
                                collectLayout.setEnabled(true);
                                communityArticleFullModel.setIsCollect(0);
                                // The icon is reset before the count changes, so the sheet and the
                                // observers agree once the value is posted.
                                communityArticleFullModel.setCollectNumber(communityArticleFullModel.getCollectNumber() - 1);
                                contentDetailLiveData.postValue(communityArticleFullModel);
                            }
                            @Override

                            public void failedCallback(String errorCode, String message) {
                                collectLayout.setEnabled(true);
                                if (errorCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                    // 跳转登录页
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, (Lifeful) ContextUtil.getActivity(this.context)));
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Shows this sheet when a view it is registered on is clicked.
        this.show();
    }
}
