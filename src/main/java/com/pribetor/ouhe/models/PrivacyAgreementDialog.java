/*
 * Shows a first-run agreement dialog that cannot be cancelled and offers two protocol links and
 * two choice buttons. The links share openWeb, which appends a page name to PROTOCOL_URL and
 * starts WebActivity with that address and a title. Only the agree button writes consent to
 * preferences; the disagree button stores nothing and instead ends the owner activity. All views
 * are looked up and wired in onCreate, which the platform runs on the dialog's first show, so the
 * layout must contain every id used there.
 */
package com.pribetor.ouhe.models;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.WebActivity;
import com.pribetor.ouhe.utils.PreferenceUtils;

/**
 * First-run privacy agreement. 同意 stores pref_is_agree_privacy so it is not shown again; 不同意
 * closes the activity that opened it. Back and outside taps do not close it.
 */
public class PrivacyAgreementDialog extends Dialog {
    /**
     * Page names are appended with plain string concatenation, so this base must keep its trailing
     * slash.
     */
    private static final String PROTOCOL_URL = "http://www.app-site.example/protocol/";

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_agreement);
        setCancelable(false);
        ((TextView) findViewById(R.id.privacy_agreement_title)).setText("用户协议和隐私协议");
        ((TextView) findViewById(R.id.privacy_agreement_content)).setText(
                "感谢您的信任！我们非常重视您的个人信息和隐私保护。"
                        + "请您在使用前仔细阅读《用户协议》和《隐私协议》，"
                        + "点击“同意”即表示您已阅读并同意全部条款。");
        TextView userProtocol = findViewById(R.id.privacy_agreement_user_protocol);
        userProtocol.setText("《用户协议》");
        userProtocol.setOnClickListener(v -> openWeb("user_agreement.html", "用户协议"));
        TextView privateProtocol = findViewById(R.id.privacy_agreement_private_protocol);
        privateProtocol.setText("《隐私协议》");
        privateProtocol.setOnClickListener(v -> openWeb("privacypolicy.html", "隐私协议"));
        TextView disagree = findViewById(R.id.privacy_agreement_disagree);
        disagree.setText("不同意");
        disagree.setOnClickListener(v -> {
            dismiss();
            // This is null when the dialog has no owner activity; then only the dialog closes and
            // the screen behind it stays open.
            Activity owner = getOwnerActivity();
            if (owner != null) {
                owner.finish();
            }
        });
        TextView agree = findViewById(R.id.privacy_agreement_agree);
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            // The value is written before dismiss, so it is already stored by the time any dismiss
            // handling runs; no other code in this class writes this key.
            PreferenceUtils.saveBoolean(getContext(), "pref_is_agree_privacy", true);
            dismiss();
        });
    }

    private void openWeb(String page, String title) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        Bundle bundle = new Bundle();
        // The extras keys "targetUrl" and "title" are the names WebActivity is handed; for
        // example, the user page becomes the base address followed by "user_agreement.html".
        bundle.putString("targetUrl", PROTOCOL_URL + page);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }
}
