/*
 * Shows the recharge agreement, an HTML page bundled with the app, in a WebView below a title bar
 * with a back button. Everything is set up in onCreate, and nothing is fetched over the network by
 * this code.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.StatusBarUtil;

public class PayAgreementActivity extends AppCompatActivity {

    private ImageView backView;
    private TextView pageNameView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);

        setContentView(R.layout.activity_pay_agreement);

        backView = findViewById(R.id.back);
        backView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        pageNameView = findViewById(R.id.page_name);
        pageNameView.setText("充值协议");

        final WebView webView = findViewById(R.id.pay_agreement_text);

        // Uses a hardware layer only when the WebView is attached to a hardware-accelerated
        // window, so the check runs once the view is attached. Otherwise the default layer type
        // is kept.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView.isHardwareAccelerated()) {
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        });

        String filePath = "file:///android_asset/pay.html";
        webView.loadUrl(filePath);
    }
}
