/*
 * Holds the views of one focus_or_fans_item row: a portrait ImageView, the @-status TextView, a
 * follow CheckBox and a plain View. It also keeps two bindable variables, the row's
 * MyFocusOrFansItem and a MyFocusOrFansPresenter. The subclass implements the two setters and does
 * the binding. The static inflate and bind overloads create or wrap the layout, defaulting the
 * binding component.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.MyFocusOrFansItem;
import com.pribetor.ouhe.presenter.MyFocusOrFansPresenter;

public abstract class FocusOrFansItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final TextView userAtStatus;
    @NonNull
    public final CheckBox userFollowStatus;
    @NonNull
    public final View view7;
    /**
     * The subclass reads its nickname, portrait and @ status for display, and its user id when the
     * row is clicked.
     */
    @Bindable
    protected MyFocusOrFansItem mItem;
    /**
     * The subclass observes its statusName, fansNumber and status LiveData and forwards
     * follow-checkbox clicks to it.
     */
    @Bindable
    protected MyFocusOrFansPresenter mPresenter;

    /**
     * _localFieldCount goes straight to the base class; the subclass passes 3, one per observed
     * LiveData.
     */
    protected FocusOrFansItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView8, TextView userAtStatus, CheckBox userFollowStatus, View view7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView8 = imageView8;
        this.userAtStatus = userAtStatus;
        this.userFollowStatus = userFollowStatus;
        this.view7 = view7;
    }

    public abstract void setItem(@Nullable MyFocusOrFansItem item);

    @Nullable
    public MyFocusOrFansItem getItem() {
        return mItem;
    }

    /**
     * The subclass stores the presenter and requests a rebind; its LiveData observers move to the
     * new presenter's values on the next binding pass.
     */
    public abstract void setPresenter(@Nullable MyFocusOrFansPresenter presenter);

    @Nullable
    public MyFocusOrFansPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FocusOrFansItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FocusOrFansItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FocusOrFansItemBinding>inflateInternal(inflater, R.layout.focus_or_fans_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller adds the returned root view itself.
     */
    @NonNull
    public static FocusOrFansItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FocusOrFansItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FocusOrFansItemBinding>inflateInternal(inflater, R.layout.focus_or_fans_item, null, false, component);
    }

    public static FocusOrFansItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FocusOrFansItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FocusOrFansItemBinding)bind(component, view, R.layout.focus_or_fans_item);
    }
}
