/*
 * Lets the user pick a payment channel and pay either for a pay configuration or for a note. init
 * reads the target and the amount from the launching intent, shows the price and fetches the
 * channel list, which initPayChannel renders as single-choice rows with the first one preselected.
 * Once the protocol box is ticked, the pay button locks the UI through beginLoading and calls
 * alipay, which routes by channel type: type 2 needs WeChat installed, and other types first pass
 * a phone-state and storage permission check. alipay0 asks the backend for a signed order, and
 * payResult hands the returned body to the Alipay SDK on a worker thread or to the WeChat API; the
 * Alipay outcome comes back through mHandler and opens a success or failure screen.
 */
package com.pribetor.ouhe.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.NotePayRequest;
import com.pribetor.ouhe.api.request.PayRequest;
import com.pribetor.ouhe.models.PayChannelModel;
import com.pribetor.ouhe.models.PayConfigModel;
import com.pribetor.ouhe.models.PayModel;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.AlipayResult;
import com.pribetor.ouhe.utils.SelectableList;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SelectPayChannelActivity extends BaseActivity {

    /**
     * Divisor that turns the stored amount, kept in hundredths of a yuan, into yuan with two
     * decimals.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * Matched in onRequestPermissionsResult so only this screen's own permission prompt resumes a
     * payment.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    /**
     * Channel code saved by requestPermission so that onRequestPermissionsResult can resume
     * alipay0 after the system prompt closes.
     */
    private String code;

    /**
     * Channel type saved together with code for the same resume after the permission prompt.
     */
    private int payType;

    /**
     * Message.what that the Alipay worker thread uses to post its result map to mHandler.
     */
    private static final int ALIPAY_FLAG = 1;

    /**
     * Set to -1 by init when the intent carries no pay config, as with the note overload of
     * actionStart.
     */
    private Integer payConfigId;

    /**
     * Note being bought; -1 when absent, which makes alipay0 place a normal pay-config order
     * instead of a note order.
     */
    private Long noteId;

    private String payDetail;

    /**
     * Amount in hundredths of a yuan; 0 when the intent has none.
     */
    private Long payMoney;

    /**
     * Source id and type default to -1 when not supplied; both go into PayRequest, and the type is
     * also stored as the pay record type.
     */
    private Long sourceId;

    private Integer sourceType;

    /**
     * Loading views are assigned only in initPayChannel, once a non-empty channel list has
     * arrived.
     */
    private View payLoadingView;

    private TextView payView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_channel);
        baseTitleImmersive();
        init();
        // The WeChat API object is kept in App and created and registered only on the first
        // launch; alipay needs it for the installed check and payResult for sendReq.
        if(App.mWxApi == null) {
            App.mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            App.mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    private void init() {
        Intent intent = getIntent();
        // The primitive getters return -1 or 0 for a missing extra, and autoboxing means none of
        // these fields is null after init.
        noteId = intent.getLongExtra("noteId", -1);
        payConfigId = intent.getIntExtra("payConfigId", -1);
        payMoney = intent.getLongExtra("payMoney", 0);
        payDetail = intent.getStringExtra("payDetail");
        sourceType = intent.getIntExtra("sourceType", -1);
        sourceId = intent.getLongExtra("sourceId", -1);

        TextView payDetailTextView = findViewById(R.id.pay_detail);
        if (StringUtils.isNotBlank(payDetail)) {
            payDetailTextView.setText(payDetail);
            payDetailTextView.setVisibility(View.VISIBLE);
        } else {
            payDetailTextView.setVisibility(View.GONE);
        }

        TextView payMoneyTextView = findViewById(R.id.pay_money);
        // Example: payMoney 1999 becomes 1999 / 100 = 19.99 and shows as 19.99元.
        payMoneyTextView.setText(new BigDecimal(payMoney).divide(HUNDRED, 2, BigDecimal.ROUND_DOWN).toString() + "元");

        TextView payProtocol = findViewById(R.id.select_pay_channel_protocol_button);
        // Opens the purchase agreement in WebActivity; it holds the terms that the checkbox in
        // initPayChannel must confirm.
        payProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectPayChannelActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("targetUrl", "https://www.sportsapp.example/protocol/pay.html");
                bundle.putString("title", "购买协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // A null or empty channel list builds no rows, and the pay button then gets no click
        // listener at all.
        HttpClient.request(Backend.Api.payChannel, ApiRequestService.getApiRequest(), new LifefulApiCallBack(new ApiCallback<List<PayChannelModel>>() {

            @Override
            public void successCallback(List<PayChannelModel> response) {
                if (response != null && !response.isEmpty()) {
                    initPayChannel(response);
                }
            }

            @Override
            public void failedCallback(String errorCode, String message) {
                Toast.makeText(SelectPayChannelActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this));
    }

    /**
     * Builds one inflated row per channel inside select_pay_channel_list and registers each one in
     * a SelectableList, whose selection the pay button reads through getSelected.
     */
    private void initPayChannel(List<PayChannelModel> response) {
        SelectableList<PayChannelModel> channels = new SelectableList<>();
        RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
        // Logos are drawn with 64dp rounded corners and a black border, not as ovals, after
        // Picasso fits them to the icon view.
        Transformation transformation = builder
                .borderColor(Color.BLACK)
                .cornerRadiusDp(64)
                .oval(false)
                .build();
        LinearLayout layout = findViewById(R.id.select_pay_channel_list);
        for (int i = 0; i < response.size(); i++) {
            PayChannelModel model = response.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_pay_channel_item, layout,false);
            ((TextView) view.findViewById(R.id.select_pay_channel_item_name)).setText(model.getName());
            ImageView imageView = view.findViewById(R.id.select_pay_channel_item_icon);
            Picasso.get().load(model.getLogo()).fit().transform(transformation).into(imageView);
            View checkBox = view.findViewById(R.id.select_pay_channel_item_checkbox);

            // Each channel is added unselected, with one callback that sets the selected radio
            // image and one that sets the unselected image.
            channels.add(response.get(i), false, () -> checkBox.setBackground(getResources().getDrawable(R.mipmap.radio_select_btn)),
                    () -> checkBox.setBackground(getResources().getDrawable(R.mipmap.radio_unselect_btn)));
            // Effectively final copy of i for the lambda; it is this row's index in channels.
            int itemSeq = i;
            view.setOnClickListener(v -> channels.select(itemSeq));
            layout.addView(view);
        }
        // Preselecting the first row means getSelected normally has a value before the user taps
        // anything.
        if (response != null && !response.isEmpty()) {
            channels.select(0);
        }
        payView = findViewById(R.id.select_pay_channel_pay);
        payLoadingView = findViewById(R.id.select_pay_loading);

        CheckBox payProtocolCheckBox = findViewById(R.id.select_pay_channel_protocol_checkbox);
        // Checks run in order: protocol ticked, then a channel selected, then no request in
        // flight; isLoading keeps a double tap from placing a second order.
        payView.setOnClickListener(v-> {
            if(payProtocolCheckBox.isChecked()) {
                PayChannelModel channel = channels.getSelected();
                if(channel != null) {
                    if(!isLoading) {
                        beginLoading();
                        alipay(channel.getCode(), channel.getType());
                    }
                } else {
                    Toast.makeText(this, "未选择支付方式", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "未勾选用户协议", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 调起支付
     */
    public void alipay(String code, int payType) {
        // Missing config, amount or channel code stops here and unlocks the button.
        if (payConfigId == null || payMoney == null || code == null) {
            showToast(SelectPayChannelActivity.this, "支付参数错误");
            endLoading();
            return;
        }
        // Type 1 and every type other than 2 go through the permission check; type 2 (WeChat Pay)
        // checks instead that the WeChat app is installed.
        if (payType == 1) {
            requestPermission(code, payType);
        } else if (payType == 2) { // 微信支付
            if(!App.mWxApi.isWXAppInstalled()) {
                Toast.makeText(this, "请安装微信", Toast.LENGTH_SHORT).show();
                endLoading();
            } else {
                alipay0(code, payType);
            }
        } else {
            requestPermission(code, payType);
        }
    }

    /**
     * With noteId -1, a PayRequest is sent with the config, amount and source; otherwise a
     * NotePayRequest is sent with only the channel code and the note. On success both lead to
     * payResult; on failure both unlock the button, and a need-login error code opens
     * LoginActivity instead of a toast.
     */
    private void alipay0(String code, int payType) {
        if (noteId == null || noteId == -1) {
            PayRequest payRequest = new PayRequest(code, payConfigId, payMoney, sourceType, sourceId);
            HttpClient.request(Backend.Api.pay, payRequest, new LifefulApiCallBack(new ApiCallback<PayModel>() {
                @Override
                public void successCallback(PayModel res) {
                    payResult(res, payType);
                }

                @Override
                public void failedCallback(String code, String message) {
                    endLoading();
                    if (TextUtils.equals(code, AlphaBallConstants.API_ERROR_CODE_USER_NEED_LOGIN)) {
                        Intent intent = new Intent(SelectPayChannelActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SelectPayChannelActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }, this));
        } else { // 笔记支付
            NotePayRequest notePayRequest = new NotePayRequest(code, noteId);
            HttpClient.request(Backend.Api.notePay, notePayRequest, new LifefulApiCallBack(new ApiCallback<PayModel>() {
                @Override
                public void successCallback(PayModel res) {
                    payResult(res, payType);
                }

                @Override
                public void failedCallback(String code, String message) {
                    endLoading();
                    if (TextUtils.equals(code, AlphaBallConstants.API_ERROR_CODE_USER_NEED_LOGIN)) {
                        Intent intent = new Intent(SelectPayChannelActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SelectPayChannelActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }, this));
        }
    }

    /**
     * Records the returned pay record id and the source type in shared static fields, then starts
     * the SDK that matches payType.
     */
    private void payResult(PayModel res, int payType) {
        if (res == null || res.getBodyStr() == null) {
            showToast(SelectPayChannelActivity.this, "支付参数错误");
            endLoading();
            return;
        }
        AlphaBallConstants.PAY_RECORDID = res.getPayRecordId();
        AlphaBallConstants.PAY_RECORD_TYPE = sourceType;
        if(payType == 1) {
            alipay1(res.getBodyStr());
        } else if (payType == 2) {
            // The WeChat body is JSON whose keys fill the PayReq fields; the screen finishes right
            // after sendReq, so the WeChat outcome is not handled here.
            JSONObject json = JSONObject.parseObject(res.getBodyStr());
            PayReq req = new PayReq();
            req.appId			= json.getString("appid");
            req.partnerId		= json.getString("partnerid");
            req.prepayId		= json.getString("prepayid");
            req.packageValue	= json.getString("package");
            req.nonceStr		= json.getString("noncestr");
            req.timeStamp		= json.getString("timestamp");
            req.sign			= json.getString("sign");
            App.mWxApi.sendReq(req);
            finish();
        } else {
            // Any other type has nothing to launch, so the button is simply unlocked.
            endLoading();
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result map
     * to mHandler on the main thread.
     */
    private void alipay1(final String data) {
        if (data != null) {
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(SelectPayChannelActivity.this);
                Map<String, String> result = alipay.payV2(data, true);

                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only the status string "9000" opens the success screen; any other status
                    // opens PayFailActivity with the SDK memo. The screen finishes in both cases.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PaySuccessActivity.actionStart(SelectPayChannelActivity.this);
                    } else {
                        PayFailActivity.actionStart(SelectPayChannelActivity.this, payResult.getMemo());
                    }

                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Pays straight away only if both permissions are already granted; otherwise it stores code
     * and payType and asks, and the flow continues in onRequestPermissionsResult.
     */
    private void requestPermission(String code, int payType) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            alipay0(code, payType);
        } else {
            this.code = code;
            this.payType = payType;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty result or any single denial unlocks the button without paying; only when
            // every permission is granted does alipay0 run with the stored code and type.
            if (grantResults.length == 0) {
                endLoading();
                return;
            }
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    endLoading();
                    return;
                }
            }
            alipay0(code, payType);
        }
    }

    /**
     * Pay-config purchase; a null config starts nothing, and source id and type stay at their -1
     * defaults.
     */
    public static void actionStart(Context context, PayConfigModel.Config payConfig) {
        if (payConfig != null) {
            Intent intent = new Intent(context, SelectPayChannelActivity.class);
            intent.putExtra("payConfigId", payConfig.getPayConfigId());
            intent.putExtra("payMoney", payConfig.getMoney());
            context.startActivity(intent);
        }
    }

    /**
     * Note purchase; the detail line uses integer division, so a payMoney of 250 shows 2.
     */
    public static void actionStart(Context context, long noteId, long payMoney) {
        Intent intent = new Intent(context, SelectPayChannelActivity.class);
        intent.putExtra("noteId", noteId);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("payDetail", "订单详情：购买" + payMoney / 100 + "红钻");
        context.startActivity(intent);
    }

    public static void actionStart(Context context, Long sourceId, Integer sourceType, PayConfigModel.Config payConfig) {
        Intent intent = new Intent(context, SelectPayChannelActivity.class);
        intent.putExtra("payConfigId", payConfig.getPayConfigId());
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("payMoney", payConfig.getMoney());
        // Without an exchange text, no payDetail is sent and init hides the detail view.
        if (StringUtils.isNotBlank(payConfig.getExchange())) {
            intent.putExtra("payDetail", "订单详情：购买" + payConfig.getExchange());
        }
        context.startActivity(intent);
    }

    /**
     * Set by beginLoading and cleared by endLoading; the pay button ignores taps while it is true.
     */
    private boolean isLoading = false;

    private void beginLoading() {
        isLoading = true;
        // The label is cleared while the spinner is shown; endLoading puts "支付" back.
        payView.setText(null);
        payLoadingView.setVisibility(View.VISIBLE);
    }

    private void endLoading() {
        isLoading = false;
        payView.setText("支付");
        payLoadingView.setVisibility(View.GONE);
    }

    private static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
