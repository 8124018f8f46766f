/*
 * Custom ConstraintLayout that lets the user key in a multiplier on a grid of buttons and hands
 * the result to an ApiCallback. The two-argument constructor inflates the layout and takes the
 * first child of each group under beishu_button_layout as a button. It gives each button a click
 * handler that switches on the button's tag: delete, confirm, or a digit. The typed value lives in
 * the multiple buffer and is copied into the beishu TextView after every click. A callback must be
 * set, for example through setCallback, before confirm is pressed, because confirm calls it
 * directly.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;

public class CalMultipleView extends ConstraintLayout {

    private TextView beishu;
    private ApiCallback callback;
    private int max = 9999;
    /**
     * Holds the multiplier as decimal digits and starts as "1" in the two-argument constructor;
     * the digit handler may replace the object, so it is always read through the field.
     */
    private StringBuffer multiple;
    /**
     * False means the next digit replaces the buffer instead of extending it; the first digit sets
     * it to true and confirm resets it to false.
     */
    private boolean isAppend;

    public CalMultipleView(Context context) {
        super(context);
    }

    public CalMultipleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        multiple = new StringBuffer("1");
        LayoutInflater.from(context).inflate(R.layout.activity_cal_beishu, this);
        beishu = findViewById(R.id.beishu);
        ViewGroup viewGroup = findViewById(R.id.beishu_button_layout);
        isAppend = false;
        int child = viewGroup.getChildCount();
        for (int i = 0; i < child; i++) {
            ViewGroup _v = (ViewGroup) viewGroup.getChildAt(i);
            TextView v = (TextView) _v.getChildAt(0);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String beishu = view.getTag().toString();
                    switch (beishu) {
                        case "delete": {
                            // A single remaining digit is replaced by 1 instead of being removed,
                            // so deleting from 7 leaves 1 rather than an empty buffer.
                            if (multiple.length() == 1) {
                                multiple.deleteCharAt(0).append("1");
                            } else {
                                multiple.deleteCharAt(multiple.length() - 1);
                            }
                            Log.w("test", "choose -->" + multiple.toString());
                            break;
                        }
                        case "confirm": {
                            Log.w("test", "choose -->" + multiple.toString());
                            // Clearing the flag makes the first digit pressed after a confirm
                            // start a new value.
                            isAppend = false;
                            callback.successCallback(multiple.toString());
                            break;
                        }
                        default: {
                            if (isAppend) {
                                multiple.append(beishu);
                                // Example with max 9999: 999 plus 9 gives 9999 and is kept, while
                                // 9999 plus 5 gives 99995 and is replaced by 9999, so the buffer
                                // stays within four digits.
                                int _multiple = Integer.parseInt(multiple.toString());
                                if (_multiple > max) {
                                    multiple = new StringBuffer("9999");
                                }
                            } else {
                                // A 0 pressed as the first digit becomes 1, so a fresh value never
                                // starts at zero.
                                if (beishu.equals("0")) {
                                    beishu = "1";
                                }
                                multiple = new StringBuffer(beishu);
                                isAppend = true;
                            }
                            Log.w("test", "choose -->" + multiple.toString());
                            break;
                        }
                    }
                    // The outer beishu field is reached through CalMultipleView.this because the
                    // local String of the same name shadows it.
                    CalMultipleView.this.beishu.setText(multiple.toString());
                }
            });
        }
    }

    public CalMultipleView(Context context, AttributeSet attrs, ApiCallback callback) {
        super(context, attrs);
        this.callback = callback;
        LayoutInflater.from(context).inflate(R.layout.activity_cal_beishu, this);
    }

    public void setCallback(ApiCallback callback) {
        this.callback = callback;
    }
}
