/*
 * Gives every screen shared lifecycle behavior. It reports app start to the push agent and resume
 * and pause to the analytics agent. Once a subclass layout exists, it wires a TitleBar with the id
 * title_bar so that back navigation finishes the activity. It also provides status-bar helpers and
 * a helper that removes fragments from a container. isAlive implements Lifeful, and subclasses
 * pass themselves to LifefulApiCallBack with it.
 */
package com.pribetor.ouhe.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pribetor.ouhe.Lifeful;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.pribetor.ouhe.views.TitleBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends AppCompatActivity implements Lifeful {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * Done in onStart rather than onCreate because subclasses call setContentView after
     * super.onCreate, so the title bar cannot be found earlier.
     */
    @Override
    protected void onStart() {
        super.onStart();
        View v = findViewById(R.id.title_bar);
        if (v == null) return;
        if (v instanceof TitleBar) {
            TitleBar titleBar = (TitleBar) v;
            titleBar.setNavigationOnClickListener(view->{finish();});
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Must run after setContentView, as AiRecommendActivity does; without a TitleBar only the dark
     * status-bar mode is applied.
     */
    protected void baseTitleImmersive() {
        NewStatusBarUtil.darkMode(this);
        View v = findViewById(R.id.title_bar);
        if (v == null) return;
        if (v instanceof TitleBar) {
            NewStatusBarUtil.setPaddingSmart(this, v);
        }
    }

    public void updateUserInfoCallBack() {

    }

    /**
     * Removes the fragments added to the given container, so that items added to it again are not
     * shown twice after a repeated fetch or a re-created screen.
     */
    protected void removeFragmentsIn(int containerId) {
        // All matching fragments are removed in one transaction, committed once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == containerId) {
                transaction.remove(fragment);
            }
        }
        transaction.commit();
    }

    @Override
    public boolean isAlive() {
        // Reports false as soon as the activity is finishing or destroyed.
        return !isDestroyed() && !isFinishing();
    }

    public void setStatusBar() {
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            // On API 21 and above this call replaces the flags set two lines above, so only the
            // light status-bar flag remains.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void handlerNetError(String requestUrl, String info) {
    }
}
