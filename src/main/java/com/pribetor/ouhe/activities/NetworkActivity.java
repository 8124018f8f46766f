package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.StatusBarUtil;

/**
 * Base class for screens that load first: onCreate sets the frame layout, then calls
 * fetchNetworkData on first creation, and subclasses show content through setFragment.
 */
public abstract class NetworkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setWithPage(this);
        this.baseTitleImmersive();
        //状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.alphaball_network);
        // Runs after setContentView so the frame exists when setFragment is called.
        if (savedInstanceState == null) {
            this.fetchNetworkData();
        }
    }

    public void setFragment(Fragment f) {
        // replace drops any fragment already in the frame.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.alphaball_network_frame_layout, f)
                .commit();
    }

    protected abstract void fetchNetworkData();

    public abstract void showNetworkData();
}
