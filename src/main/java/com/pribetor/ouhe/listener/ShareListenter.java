/*
 * Shows a bottom sheet with two WeChat share targets and sends the share through the WeChat open
 * SDK. Clicking a target writes a "target" key into the data object and passes it to getWxShare.
 * getWxShare maps that key to a SendMessageToWX scene, creates and registers App.mWxApi if it is
 * null, then hands the data and scene to WRKShareUtil.shareToWx. The instance is its own click
 * listener, so setting it on a view shows the sheet.
 */
package com.pribetor.ouhe.listener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.WRKShareUtil;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareListenter extends Dialog implements View.OnClickListener {

    public Context context;
    /**
     * Changed in place: each share click overwrites its "target" key, so the caller's JSONObject
     * changes too.
     */
    public JSONObject data;
    private LinearLayout weixin;
    private LinearLayout weixinFriend;
    private static Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(Color.BLACK).cornerRadiusDp(10).oval(false).build();
    public ShareListenter(Context context, JSONObject data) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        this.setContentView(inflater.inflate(R.layout.dialog_share, null));
        this.context = context;
        this.data = data;
        // context must already be assigned before this call, because setBottomLayout reads it for
        // the window service and the dp conversion.
        this.setBottomLayout();
    }


    private void setBottomLayout() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // Clearing the decor view's padding lets the width computed below, the display width
            // minus 10dp, take effect without the theme's inset.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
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


        weixin = (LinearLayout)this.findViewById(R.id.weixin);
        weixinFriend = (LinearLayout)this.findViewById(R.id.weixinFriend);

        weixinFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getWxShare maps "wxTimeline" to WXSceneTimeline.
                ShareListenter.this.data.put("target","wxTimeline");
                getWxShare(ShareListenter.this.data);
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getWxShare maps "wxSession" to WXSceneSession.
                ShareListenter.this.data.put("target","wxSession");
                getWxShare(ShareListenter.this.data);
            }
        });

        this.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Calling show() lets one instance be set as a view's click listener. onCreate wires the
     * buttons on the first show only.
     */
    @Override
    public void onClick(View view) {
        show();
    }


    /**
     * Any target other than wxTimeline, wxFavorite or wxSession, including a missing one, shows a
     * toast and returns before the SDK is touched. wxFavorite is reached only when a caller passes
     * it directly, since the sheet's buttons set only the other two.
     */
    public void getWxShare(JSONObject param) {
        int scene = 0;
        String target = param.getString("target");

        if ("wxTimeline".equals(target)) {//朋友圈
            scene = SendMessageToWX.Req.WXSceneTimeline;
        }else if("wxFavorite".equals(target)) {
            scene = SendMessageToWX.Req.WXSceneFavorite;
        }else if("wxSession".equals(target)){//微信好友
            scene = SendMessageToWX.Req.WXSceneSession;
        }else{
            Toast.makeText(App.getContext(), "目前只支持微信分享", Toast.LENGTH_SHORT).show();
            return;
        }
        // App.mWxApi is static, so it is created and registered only on the first share that finds
        // it null; later shares reuse the same instance.
        if(null == App.mWxApi){
            App.mWxApi = WXAPIFactory.createWXAPI(App.getContext(), "YOUR_WX_APP_ID",true);
            App.mWxApi.registerApp("YOUR_WX_APP_ID");
        }

        WRKShareUtil.shareToWx(param, App.getContext(), scene);


    }
}
