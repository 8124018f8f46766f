/*
 * Typed access to the cal_item layout through 21 final view fields: nine TextViews, five
 * ConstraintLayouts, six CalOptionViews in pairs numbered 1 and 2, and one SlantedTextView. The
 * constructor only stores the views it receives, and no bindable variables are declared. The
 * static inflate and bind methods create an instance from R.layout.cal_item or attach to an
 * existing view. The overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.pribetor.ouhe.views.CalOptionView;
import com.pribetor.ouhe.views.SlantedTextView;

public abstract class CalItemBinding extends ViewDataBinding {
    /**
     * Fields are in alphabetical order, which also fixes the constructor's parameter order.
     */
    @NonNull
    public final TextView awayTeam;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView date;
    @NonNull
    public final CalOptionView draw1;
    @NonNull
    public final CalOptionView draw2;
    @NonNull
    public final TextView homeTeam;
    @NonNull
    public final TextView league;
    @NonNull
    public final ConstraintLayout left;
    @NonNull
    public final CalOptionView lose1;
    @NonNull
    public final CalOptionView lose2;
    @NonNull
    public final ConstraintLayout middle;
    @NonNull
    public final TextView no;
    @NonNull
    public final ConstraintLayout right;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView rq1;
    @NonNull
    public final SlantedTextView rq1Dan;
    @NonNull
    public final TextView rq2;
    @NonNull
    public final TextView vs;
    @NonNull
    public final TextView week;
    @NonNull
    public final CalOptionView win1;
    @NonNull
    public final CalOptionView win2;
    /**
     * Parameters follow the alphabetical order, not layout order. Many share a type (five
     * ConstraintLayouts, nine TextViews, six CalOptionViews), so a subclass that passes two of
     * them in swapped positions still compiles but binds the wrong view. The argument order must
     * match exactly.
     */
    protected CalItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView awayTeam,
        ConstraintLayout constraintLayout, TextView date, CalOptionView draw1, CalOptionView draw2,
        TextView homeTeam, TextView league, ConstraintLayout left, CalOptionView lose1, CalOptionView lose2,
        ConstraintLayout middle, TextView no, ConstraintLayout right, ConstraintLayout root, TextView rq1,
        SlantedTextView rq1Dan, TextView rq2, TextView vs, TextView week, CalOptionView win1, CalOptionView win2) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.awayTeam = awayTeam;
        this.constraintLayout = constraintLayout;
        this.date = date;
        this.draw1 = draw1;
        this.draw2 = draw2;
        this.homeTeam = homeTeam;
        this.league = league;
        this.left = left;
        this.lose1 = lose1;
        this.lose2 = lose2;
        this.middle = middle;
        this.no = no;
        this.right = right;
        this.root = root;
        this.rq1 = rq1;
        this.rq1Dan = rq1Dan;
        this.rq2 = rq2;
        this.vs = vs;
        this.week = week;
        this.win1 = win1;
        this.win2 = win2;
    }
    /**
     * Inflates cal_item into the given parent using the default binding component; with
     * attachToRoot false, the parent only supplies layout parameters.
     */
    @NonNull
    public static CalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CalItemBinding>inflateInternal(inflater, R.layout.cal_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached.
     */
    @NonNull
    public static CalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CalItemBinding>inflateInternal(inflater, R.layout.cal_item, null, false, component);
    }
    /**
     * Binds to a view that was already inflated from cal_item instead of creating a new one.
     */
    public static CalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CalItemBinding)bind(component, view, R.layout.cal_item);
    }
}
