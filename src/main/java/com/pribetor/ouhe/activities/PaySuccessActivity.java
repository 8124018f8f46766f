/*
 * Shows a fixed payment success screen whose back control finishes it. actionStart opens it and
 * finishes the calling activity, so the Context passed in must be an Activity.
 */
package com.pribetor.ouhe.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.StatusBarUtil;

public class PaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        setContentView(R.layout.activity_pay_success);

        baseTitleImmersive();

        findViewById(R.id.pay_success_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Unlike the fail screen's starter, this always opens the screen and passes no extras.
     */
    public static void actionStart(Context c) {
        Intent intent = new Intent(c, PaySuccessActivity.class);
        c.startActivity(intent);
        ((Activity) c).finish();
    }

}
