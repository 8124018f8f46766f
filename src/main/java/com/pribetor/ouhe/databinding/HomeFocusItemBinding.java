/*
 * Defines the data-binding contract for the home_focus_item layout, exposing four laid-out views
 * and two bindable variables, item and position. The static inflate and bind factories pass the
 * layout id, with DataBindingUtil's default component unless one is supplied, to ViewDataBinding,
 * which builds the concrete subclass. Setters are abstract and left to that subclass, while
 * getters just read the protected fields it writes.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.TodayFocusModel;

public abstract class HomeFocusItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout homeFocusFeature;
    @NonNull
    public final LinearLayout homeFocusLayout;
    @NonNull
    public final TextView homeFocusLeague;
    @NonNull
    public final CardView oddsPieChart;
    /**
     * Holds the model whose fields fill the league, team, logo and time views; it stays null until
     * setItem runs.
     */
    @Bindable
    protected TodayFocusModel mItem;
    @Bindable
    protected int mPosition;
    /**
     * The subclass hands in views already pulled from the inflated tree, so these final fields are
     * non-null once construction finishes.
     */
    protected HomeFocusItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout homeFocusFeature, LinearLayout homeFocusLayout, TextView homeFocusLeague
        , CardView oddsPieChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeFocusFeature = homeFocusFeature;
        this.homeFocusLayout = homeFocusLayout;
        this.homeFocusLeague = homeFocusLeague;
        this.oddsPieChart = oddsPieChart;
    }
    /**
     * Implementations store the model and schedule a rebind, so views update on the next binding
     * pass and not inside this call.
     */
    public abstract void setItem(@Nullable TodayFocusModel item);
    @Nullable
    public TodayFocusModel getItem() {
        return mItem;
    }
    /**
     * Stores the row position; the shown implementation neither marks anything dirty nor triggers
     * a rebind.
     */
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    @NonNull
    public static HomeFocusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component, so callers need no component of
        // their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFocusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<HomeFocusItemBinding>inflateInternal(inflater, R.layout.home_focus_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFocusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and no attach, so the root view gets no parent-derived layout
        // parameters.
        return ViewDataBinding.<HomeFocusItemBinding>inflateInternal(inflater, R.layout.home_focus_item, null, false, bindingComponent);
    }
    public static HomeFocusItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeFocusItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated home_focus_item layout, because the layout id
        // decides which binding class is built.
        return (HomeFocusItemBinding)bind(bindingComponent, view, R.layout.home_focus_item);
    }
}
