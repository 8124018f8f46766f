/*
 * Typed access to the cal_group layout: three TextViews (count, date, week) and the root
 * ConstraintLayout, held in final fields that the constructor sets once. No bindable variables are
 * declared, so content is set through the views themselves. The static inflate and bind methods
 * create or attach an instance, and the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public abstract class CalGroupBinding extends ViewDataBinding {
    @NonNull
    public final TextView groupCount;
    @NonNull
    public final TextView groupDate;
    @NonNull
    public final TextView groupWeek;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Views arrive in alphabetical field order. The three TextViews share a type, so a subclass
     * that swaps them still compiles but wires the wrong view.
     */
    protected CalGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView groupCount,
        TextView groupDate, TextView groupWeek, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupCount = groupCount;
        this.groupDate = groupDate;
        this.groupWeek = groupWeek;
        this.root = root;
    }
    @NonNull
    public static CalGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CalGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CalGroupBinding>inflateInternal(inflater, R.layout.cal_group, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is not attached
     * anywhere.
     */
    @NonNull
    public static CalGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CalGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CalGroupBinding>inflateInternal(inflater, R.layout.cal_group, null, false, component);
    }
    /**
     * Attaches to a view that already has the cal_group layout rather than inflating a new one.
     */
    public static CalGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (CalGroupBinding)bind(component, view, R.layout.cal_group);
    }
}
