/*
 * Shows a bottom sheet that offers to delete a community reply, with the layout's collect option
 * hidden. The instance is also a click listener: clicking the view it is attached to shows the
 * sheet, and onCreate wires its buttons. Tapping delete opens a confirmation AlertDialog.
 * Confirming sends the reply's id to the deleteContentReply endpoint through HttpClient, wrapped
 * in a LifefulApiCallBack tied to the hosting activity. On success it shows a toast, calls the
 * successHandler hook and closes both dialogs; a not-logged-in error opens LoginActivity, and any
 * other error shows the server's message.
 */
package com.pribetor.ouhe.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.Lifeful;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.DeleteContentReplyApiRequest;
import com.pribetor.ouhe.models.CommunityArticleReplyModel;
import com.pribetor.ouhe.utils.ContextUtil;
import com.pribetor.ouhe.utils.DensityUtil;

public class CommunityReplyHandlerListenter extends Dialog implements View.OnClickListener {

    public Context context;
    /**
     * The reply being acted on, fixed at construction; its getContentReplyId() is the only value
     * sent with the delete request.
     */
    public CommunityArticleReplyModel communityArticleReplyModel;

    public CommunityReplyHandlerListenter(Context context, CommunityArticleReplyModel communityArticleReplyModel) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The content view is set here, before onCreate runs, so the findViewById lookups in
        // onCreate find the inflated layout.
        this.setContentView(inflater.inflate(R.layout.dialog_commuity_handler, null));
        this.context = context;
        this.communityArticleReplyModel = communityArticleReplyModel;
        // context must already be assigned before this call, because setBottomLayout reads it for
        // the window service and the dp conversion.
        this.setBottomLayout();
    }


    private void setBottomLayout() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // Clearing the decor view's padding lets the width computed below take effect without
            // the theme's inset.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The sheet is the display width minus 10dp. For example, if dip2px turns 10dp into
            // 30px, a 1080px-wide display gives a 1050px-wide sheet.
            lp.width = windowManager.getDefaultDisplay().getWidth() - DensityUtil.dip2px(context, 10);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        LinearLayout collectLayout = (LinearLayout) findViewById(R.id.collect_layout);
        // The shared layout also has a collect entry, which this sheet hides so that only delete
        // and cancel remain.
        collectLayout.setVisibility(View.GONE);

        LinearLayout deleteLayout = (LinearLayout)findViewById(R.id.delete_layout);
        ImageView imageView = (ImageView)findViewById(R.id.delete_img);
        TextView deleteText = (TextView)findViewById(R.id.delete_text);
        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.delete));
        deleteText.setText("删除");
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建alertDialog的builder.
                AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                //设置提示框的布局
                builder.setView(R.layout.dialog_confirm_new);
                //根据创建的builder创建dialog对象
                final AlertDialog dialog = builder.create();
                // show() has to come before the findViewById calls below, because an AlertDialog
                // built with setView(int) inflates that layout only when it is shown; looked up
                // earlier, the views would be null.
                dialog.show();
                ((TextView) dialog.findViewById(R.id.confirm_dialog_text)).setText("是否删除该评论？");
                dialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // LifefulApiCallBack binds the callback to the activity that ContextUtil
                        // finds for context, and the cast requires that activity to implement
                        // Lifeful.
                        HttpClient.request(Community.Api.deleteContentReply, new DeleteContentReplyApiRequest(communityArticleReplyModel.getContentReplyId()), new LifefulApiCallBack(new ApiCallback() {
                            @Override
                            public void successCallback(Object response) {
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                }
                                // Overrides of successHandler run here, after the toast and before
                                // either dialog closes.
                                successHandler();
                                dialog.dismiss();
                                CommunityReplyHandlerListenter.this.dismiss();
                            }

                            @Override
                            public void failedCallback(String errorCode, String errorMessage) {
                                // On a not-logged-in error, LoginActivity is started and both
                                // dialogs stay open. Any other error only shows its message, and
                                // neither dialog closes.
                                if (errorCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    if (context != null) {
                                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }, (Lifeful) ContextUtil.getActivity(context)));
                    }
                });
            }
        });

        this.findViewById(R.id.cancel_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The hook called after a successful delete. It is empty here, so callers override it to react
     * to the deletion.
     */
    public void successHandler() {

    }

    /**
     * Calling show() on click lets one instance serve as a view's click listener. onCreate and the
     * button wiring run on the first show only.
     */
    @Override
    public void onClick(View v) {
        show();
    }
}
