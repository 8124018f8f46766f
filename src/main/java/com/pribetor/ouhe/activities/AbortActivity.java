/*
 * Shows an about screen: it fills in a fixed version label, a website label and a support phone
 * label, and wires up three taps. Two of the taps open WebActivity, passing a page address and a
 * page title as the "targetUrl" and "title" extras. The phone label opens the system dialer with
 * the support number already filled in.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.NewStatusBarUtil;

public class AbortActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abort);

        // 沉浸式状态栏
        baseTitleImmersive();
        // false is passed to darkMode, so the status bar is left out of its dark mode on this
        // screen.
        NewStatusBarUtil.darkMode(this, false);


        TextView verText = findViewById(R.id.abort_version);
        String text = "版本号：" + "2.5.3";
        verText.setText(text);

        // 用户协议
        TextView proText = findViewById(R.id.abort_pay);
        proText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebActivity gets the page to load and its title from the Bundle keys targetUrl
                // and title, and the website handler below uses the same keys.
                Intent intent = new Intent(AbortActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("targetUrl", "http://www.sample-site.example/protocol/user_agreement.html");
                bundle.putString("title", "用户协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // 官网
        String tag = "网址：" + "www.sample-site.example";
        TextView tv = findViewById(R.id.abort_web);
        tv.setText(tag);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AbortActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("targetUrl", "http://www.sample-site.example/index1.html");
                bundle.putString("title", "欧核足球");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // 客服电话
        String phone = "客服电话：" + "010-55501234";
        TextView phoneTv = findViewById(R.id.about_phone_number);
        phoneTv.setText(phone);
        phoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开拨号界面
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "010-55501234"));
                startActivity(intent);
            }
        });
    }
}
