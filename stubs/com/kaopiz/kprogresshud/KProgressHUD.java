// Stand-in for KProgressHUD (not served by the registry): only the members the app calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private final Dialog mDialog;
    private final TextView mDetailsLabel;

    private KProgressHUD(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(context));
        mDetailsLabel = new TextView(context);
        mDetailsLabel.setVisibility(View.GONE);
        content.addView(mDetailsLabel);
        mDialog = new Dialog(context);
        mDialog.setContentView(content);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style is ignored and this stub always shows an indeterminate spinner, unlike
     * KProgressHUD, which draws the chosen style.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setDetailsLabel(String label) {
        mDetailsLabel.setText(label);
        mDetailsLabel.setVisibility(View.VISIBLE);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mDialog.setCancelable(cancellable);
        return this;
    }

    /**
     * Ignored in this stub; KProgressHUD scales its spinner animation speed with this value.
     */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        mDialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        if (!mDialog.isShowing()) mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }
}
