/*
 * Shows the bind-mobile layout as a screen, applying the shared status-bar styling from
 * StatusBarUtil before the content view is set.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.StatusBarUtil;

public class BindMobileActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        setContentView(R.layout.activity_bind_mobile);
    }
}
