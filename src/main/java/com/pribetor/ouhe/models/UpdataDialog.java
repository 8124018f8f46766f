/*
 * Shows a caller-supplied layout as an update dialog and forwards clicks on a caller-chosen set of
 * view ids to a single listener. The caller decides what each button does, and this class never
 * dismisses itself. The layout is inflated and click handlers are attached in onCreate, on first
 * show, so the listener may be set before or after the dialog is shown.
 */
package com.pribetor.ouhe.models;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * App-update dialog over the given layout. Clicks on the listened views go to the
 * OnCenterItemClickListener. A forced update (isForce 1) cannot be closed with back or an outside
 * tap.
 */
public class UpdataDialog extends Dialog implements View.OnClickListener {
    private final int layoutResID;
    private final int[] listenedItems;
    private final int isForce;
    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void onCenterItemClick(UpdataDialog dialog, View view);
    }

    public UpdataDialog(@NonNull Context context, int layoutResID, int[] listenedItems,
                        int isForce) {
        super(context);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        this.isForce = isForce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        // Only the exact value 1 blocks back and outside taps. Any other value, such as 0 or 2,
        // leaves the dialog cancelable.
        setCancelable(isForce != 1);
        // Each id must exist in the layout. findViewById returns null for an absent id, and the
        // setOnClickListener call would then throw.
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks do nothing, and the dialog stays open because nothing here
        // dismisses it.
        if (listener != null) {
            listener.onCenterItemClick(this, view);
        }
    }
}
