/*
 * Shows the article-posting fragment once the user is logged in. Otherwise it opens the login
 * screen for a result, and repeats the check when login returns OK.
 */
package com.pribetor.ouhe.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.pribetor.ouhe.fragments.CommunityAddArticleFragment;
import com.pribetor.ouhe.services.UserService;

/**
 * 发帖
 */
public class CommunityAddArticleActivity extends NetworkActivity {

    @Override
    protected void fetchNetworkData() {
        if (UserService.isLoggedIn()) {
            setFragment(new CommunityAddArticleFragment());
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), LoginActivity.requestCode);
        }
    }

    @Override
    public void showNetworkData() {
        fetchNetworkData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LoginActivity.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showNetworkData();
            } else {
                // Any non-OK login result, such as backing out of login, ends this screen instead
                // of showing the posting form.
                finish();
            }
        }
    }
}
