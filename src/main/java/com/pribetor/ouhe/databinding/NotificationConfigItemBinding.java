/*
 * Declares the binding for the notification_config_item layout. It exposes that layout's Switch
 * and holds the bound NotificationConfigItem, while a subclass supplies setItem and the view
 * updates. Each inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with this
 * layout id.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.NotificationConfigItem;

public abstract class NotificationConfigItemBinding extends ViewDataBinding {

    @NonNull
    public final Switch switchBtn;

    @Bindable
    protected NotificationConfigItem mItem;

    protected NotificationConfigItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Switch switchBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchBtn = switchBtn;
    }

    public abstract void setItem(@Nullable NotificationConfigItem Item);

    @Nullable
    public NotificationConfigItem getItem() {
        return mItem;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
     * added to root.
     */
    @NonNull
    public static NotificationConfigItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationConfigItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NotificationConfigItemBinding>inflateInternal(inflater, R.layout.notification_config_item, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationConfigItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<NotificationConfigItemBinding>inflateInternal(inflater, R.layout.notification_config_item, null, false, component);
    }

    /**
     * Binds a view already inflated from notification_config_item, using the default component.
     */
    public static NotificationConfigItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationConfigItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (NotificationConfigItemBinding)bind(component, view, R.layout.notification_config_item);
    }
}
