// Stand-in for NumberPickerView (not served by the registry): only the members the app calls.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows only the selected value as centred text; the library draws a wheel of values the user
 * scrolls to pick.
 */
public class NumberPickerView extends TextView {
    private String[] mDisplayedValues;
    private int mMinValue, mMaxValue, mValue;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setDisplayedValues(String[] displayedValues) {
        mDisplayedValues = displayedValues;
        show();
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        setValue(mValue);
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        setValue(mValue);
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        show();
    }

    private void show() {
        int index = mValue - mMinValue;
        setText(mDisplayedValues != null && index >= 0 && index < mDisplayedValues.length ? mDisplayedValues[index] : String.valueOf(mValue));
    }
}
