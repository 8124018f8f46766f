/*
 * Shows why a payment failed. A caller passes a reason to actionStart, which puts it in the
 * intent; onCreate reads it back and shows it with a fallback text when it is absent. The back
 * control only finishes the screen.
 */
package com.pribetor.ouhe.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.StatusBarUtil;

public class PayFailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        setContentView(R.layout.activity_pay_fail);

        baseTitleImmersive();

        Intent intent = getIntent();
        String reason = intent.getStringExtra("reason");

        TextView msg = findViewById(R.id.pay_fail_msg);
        msg.setText("失败原因: " + (reason == null ? "未知原因" : reason));

        findViewById(R.id.pay_fail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Does nothing when reason is null, so the screen is only opened with a reason. The Context
     * must be an Activity, because it is cast and finished so that the caller leaves the back
     * stack.
     */
    public static void actionStart(Context c, String reason) {
        if(reason != null){
            Intent intent = new Intent(c, PayFailActivity.class);
            intent.putExtra("reason", reason);//添加跳转传参
            c.startActivity(intent);
            ((Activity) c).finish();
        }
    }

}
