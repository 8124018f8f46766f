/*
 * Exposes the four views of the cal_option layout as typed final fields. It also provides static
 * factories that either inflate that layout or bind an already inflated view. Each overload
 * without a component fetches DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload calls ViewDataBinding's inflateInternal or bind with
 * R.layout.cal_option. Subclasses supply the view references through the protected constructor.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public abstract class CalOptionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView layoutCard;
    @NonNull
    public final TextView odds;
    @NonNull
    public final TextView opt;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout panel;
    /**
     * Parameters follow the alphabetical order of the field names and are stored unchanged.
     * _localFieldCount is handed straight to ViewDataBinding.
     */
    protected CalOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView layoutCard
        , TextView odds
        , TextView opt
        , androidx.constraintlayout.widget.ConstraintLayout panel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCard = layoutCard;
        this.odds = odds;
        this.opt = opt;
        this.panel = panel;
    }

    @NonNull
    public static CalOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CalOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. Otherwise root only
        // supplies layout params, and it may be null.
        return ViewDataBinding.<CalOptionBinding>inflateInternal(inflater, R.layout.cal_option, root, attachToRoot, component);
    }
    @NonNull
    public static CalOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CalOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated with no parent and no parent
        // layout params.
        return ViewDataBinding.<CalOptionBinding>inflateInternal(inflater, R.layout.cal_option, null, false, component);
    }
    public static CalOptionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from cal_option, because bind looks the binding
        // up by that layout id.
        return (CalOptionBinding)bind(component, view, R.layout.cal_option);
    }
}
