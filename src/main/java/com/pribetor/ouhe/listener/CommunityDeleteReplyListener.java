/*
 * Runs the same bottom-sheet delete flow as for articles, but for one reply. Clicking the bound
 * view shows the dialog, and its delete button sends a reply delete request for replyId. It reuses
 * the article delete layout and its view ids. Success notifies the MoreActionListener, shows a
 * toast and closes the dialog; failure shows the server message and keeps the dialog open.
 */
package com.pribetor.ouhe.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pribetor.ouhe.Lifeful;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.DeleteContentReplyApiRequest;
import com.pribetor.ouhe.utils.ContextUtil;
import com.pribetor.ouhe.utils.MoreActionListener;

public class CommunityDeleteReplyListener extends Dialog implements View.OnClickListener {

    private Context context;
    private Long replyId;
    private MoreActionListener moreActionListener;

    public CommunityDeleteReplyListener(@NonNull Context context, Long replyId, MoreActionListener moreActionListener) {
        super(context);
        this.context = context;
        this.replyId = replyId;
        this.moreActionListener = moreActionListener;
    }

    /**
     * Called when show() first creates the dialog, so views exist only from here on.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_menu_animation);
        // Shares the article delete layout, so the ids looked up below are the article ones.
        setContentView(R.layout.community_delete_article_dialog);

        //设置宽度全屏
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // An outside tap closes the sheet without any request.
        this.setCanceledOnTouchOutside(true);

        TextView deleteArticle = CommunityDeleteReplyListener.this.findViewById(R.id.community_delete_article);
        deleteArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is tied to the activity resolved from the constructor's context,
                // cast to Lifeful.
                HttpClient.request(Community.Api.deleteContentReply, new DeleteContentReplyApiRequest(replyId), new LifefulApiCallBack<Object>(new ApiCallback<Object>() {
                    @Override
                    public void successCallback(Object object) {
                        // Gives the owner a chance to refresh the reply list; skipped when no
                        // listener was passed.
                        if (moreActionListener != null) {
                            moreActionListener.moreClicked();
                        }
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        }
                        CommunityDeleteReplyListener.this.dismiss();
                    }

                    @Override
                    public void failedCallback(String code, String message) {
                        // On failure the server's message is shown and the dialog remains open for
                        // another try.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, (Lifeful) ContextUtil.getActivity(context)));

            }
        });

        TextView deleteArticleCancel = CommunityDeleteReplyListener.this.findViewById(R.id.community_delete_article_cancel);
        deleteArticleCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityDeleteReplyListener.this.dismiss();
            }
        });
    }

    /**
     * Each click reshows this one instance, always for the same replyId.
     */
    @Override
    public void onClick(View v) {
        this.show();
    }
}
