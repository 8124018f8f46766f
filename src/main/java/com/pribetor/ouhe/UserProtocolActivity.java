package com.pribetor.ouhe;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.utils.StatusBarUtil;

/**
 * Static page that shows the bundled user agreement, with a back button and title.
 */
public class UserProtocolActivity extends AppCompatActivity {
    private ImageView backView;
    private TextView pageNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        setContentView(R.layout.activity_user_protocol);

        // for back button
        backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pageNameView = findViewById(R.id.page_name);
        pageNameView.setText("用户协议");

        final WebView webView = (WebView) findViewById(R.id.user_protocol);
        // The hardware layer is requested only when the view is hardware-accelerated, which it
        // reports once attached to the window, so the check runs after the view is attached;
        // otherwise the default layer type stays.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView.isHardwareAccelerated()) {
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        });
        // Content comes from the app's assets, so no network is needed.
        webView.loadUrl("file:///android_asset/user_agreement.html");
    }
}
