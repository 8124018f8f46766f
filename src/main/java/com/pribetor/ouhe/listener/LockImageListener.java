/*
 * Unlocks paid content with gold. A click fetches the purchase options for the parameter's type
 * from goldPayConfig, then builds a dialog that lists them as a hand-built single-choice group.
 * The group LinearLayout's tag holds the selected position, and configMap maps that position back
 * to the option's JSON. Confirming compares the user's goldBalance with the chosen option's gold
 * price. Too little gold opens PayServiceActivity; otherwise goldPay is called with the option id
 * and the parameter's key, and payCallback is notified on success. A not-logged-in error on the
 * config fetch opens LoginActivity, but only when the context is an Activity.
 */
package com.pribetor.ouhe.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.Lifeful;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.PayServiceActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.GoldPayApiRequest;
import com.pribetor.ouhe.api.request.GoldPayConfigApiRequest;
import com.pribetor.ouhe.utils.PayCallback;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LockImageListener implements View.OnClickListener {
    private Context context;
    /**
     * Read for an int "type", which selects the option list, and a string "key", which is sent
     * with the purchase.
     */
    private JSONObject paramterJson;
    /**
     * Notified only when goldPay succeeds and context is non-null.
     */
    private PayCallback payCallback;
    public LockImageListener(Context context, JSONObject paramterJson, PayCallback payCallback){
        this.context = context;
        this.paramterJson = paramterJson;
        this.payCallback = payCallback;
    }

    @Override
    public void onClick(final View view) {
        // fastjson's getIntValue yields 0 for a missing type, so a request is still sent in that
        // case.
        int type = paramterJson.getIntValue("type");
        HttpClient.request(Backend.Api.goldPayConfig, new GoldPayConfigApiRequest(type), new LifefulApiCallBack(new ApiCallback<JSONObject>() {
            @Override
            public void successCallback(JSONObject response) {
                AlertDialog.Builder builder= new AlertDialog.Builder(context);
                builder.setView(R.layout.handicap_recommender_buying);
                final AlertDialog dialog = builder.create();
                // fastjson's getDoubleValue reads a missing balance as 0. The value is captured as
                // final so the confirm handler can compare against it.
                final double goldBalance = response.getDoubleValue("goldBalance");
                // show() comes first so that the window and the views inflated from setView exist
                // for the sizing and lookups below.
                dialog.show();
                Window dialogWindow  = dialog.getWindow();
                dialogWindow.setLayout(ScreenSizeUtil.dp2px(context, 240), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.cofirm_dialog_background);
                dialog.setCanceledOnTouchOutside(true);
                final Map<Integer, JSONObject> configMap = new HashMap<>();
                final LinearLayout radioGroup = (LinearLayout)dialog.findViewById(R.id.handicap_reminder_buying_radioGroup);

                // -1 means nothing is selected. It remains only when config is absent or empty,
                // and the confirm handler rejects that with a toast.
                radioGroup.setTag(-1);
                if (response.containsKey("config")) {
                    JSONArray configArray = response.getJSONArray("config");
                    for(int i=0; i < configArray.size(); i++) {
                        JSONObject item = configArray.getJSONObject(i);
                        LinearLayout radioButton = (LinearLayout) dialog.getLayoutInflater().inflate(R.layout.handicap_recommender_buying_item, radioGroup, false);
                        TextView title = radioButton.findViewById(R.id.handicap_recommender_buying_title);
                        TextViewUtil.setText(title, item.getString("title"));
                        TextViewUtil.setText((TextView) radioButton.findViewById(R.id.handicap_recommender_buying_content), item.getString("content"));
                        // The view's tag stores the option id, but the selection is tracked by
                        // position in radioGroup; the id sent to goldPay is read back from
                        // configMap.
                        radioButton.setTag(item.getIntValue("id"));
                        radioGroup.addView(radioButton);
                        // The key is the loop index i, which the confirm handler matches against
                        // the child position the click handler stores in the group tag.
                        configMap.put(i, item);
                        // The first option starts out selected, so whenever options exist the
                        // group tag starts at 0 rather than -1.
                        if (i==0) {
                            radioGroup.setTag(0);
                            title.setTextColor(Color.parseColor("#ff35b0fe"));
                            ImageView icon = radioButton.findViewById(R.id.handicap_recommender_buying_img);
                            icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pay_xuanzhong));
                        }
                        radioButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Repaints every child: the clicked one gets the selected colour
                                // and icon and its position becomes the group tag, and all the
                                // others revert. For example, clicking the third of three options
                                // sets the tag to 2 and resets children 0 and 1.
                                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                    View v = radioGroup.getChildAt(i);
                                    ImageView icon = v.findViewById(R.id.handicap_recommender_buying_img);
                                    TextView title = v.findViewById(R.id.handicap_recommender_buying_title);
                                    if (view == v) {
                                        radioGroup.setTag(i);
                                        title.setTextColor(Color.parseColor("#ff35b0fe"));
                                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pay_xuanzhong));
                                    } else {
                                        title.setTextColor(Color.parseColor("#3C3C3C"));
                                        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pay_weixuanzhong));
                                    }
                                }
                            }
                        });
                    }
                }

                TextView confirmBtn = dialog.findViewById(R.id.handicap_reminder_buying_confirm);
                confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds a boxed Integer set only by this listener's code, so the
                        // cast unboxes it to the selected position.
                        int i = (int)radioGroup.getTag();
                        if (-1 != i){
                            JSONObject userItem = configMap.get(i);
                            // The purchase goes ahead only when the balance is at least the price.
                            // For example, a balance of 50 against a price of 80 opens
                            // PayServiceActivity, while a balance of exactly 80 calls goldPay.
                            if (goldBalance < userItem.getDoubleValue("gold")) {
                                Intent intent = new Intent(context, PayServiceActivity.class);
                                Bundle bundle = new Bundle();
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                HttpClient.request(Backend.Api.goldPay, new GoldPayApiRequest(userItem.getIntValue("id"), paramterJson.getString("key")), new LifefulApiCallBack(new ApiCallback<JSONObject>() {
                                    @Override
                                    public void successCallback(JSONObject response) {
                                        if (context != null) {
                                            Toast.makeText(context, "购买成功", Toast.LENGTH_SHORT).show();
                                            payCallback.successCallback();
                                        }
                                    }
                                    @Override
                                    public void failedCallback(String errorCode, String errorMessage) {
                                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }, (Lifeful)context));
                            }
                            // The choice dialog closes at once in both branches, without waiting
                            // for the goldPay response.
                            dialog.dismiss();
                        } else {
                            if (context != null) {
                                Toast.makeText(context, "支付类型不能空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                TextView cancelBtn = dialog.findViewById(R.id.handicap_reminder_buying_cancel);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void failedCallback(String errorCode, String errorMessage) {
                // Calling equals on the constant keeps a null errorCode from throwing.
                if (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                    Intent intent = new Intent(LockImageListener.this.context, LoginActivity.class);
                    // LoginActivity is started only from an Activity context. With any other
                    // context, the error message is shown as a toast using the clicked view's
                    // context.
                    if (LockImageListener.this.context instanceof Activity) {
                        ((Activity) LockImageListener.this.context).startActivity(intent);
                    } else {
                        Toast.makeText(view.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(view.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }, (Lifeful)context));
    }
}
