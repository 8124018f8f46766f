/*
 * Defines the abstract binding for the service_item_layout layout, with a buy text, a text1 view
 * and a bindable ServiceItem. The static inflate and bind factories load or attach the layout
 * through ViewDataBinding, and a subclass supplies setItem and the actual binding.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.ServiceItem;

public abstract class ServiceItemLayoutBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the view directly, for example to attach a click listener.
   */
  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView text1;

  /**
   * Holds the service item being shown. getItem reads it, and the subclass setItem assigns it.
   */
  @Bindable
  protected ServiceItem mItem;

  /**
   * Receives the two views already located in the inflated layout, after the base class is set up.
   */
  protected ServiceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buy, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buy = buy;
    this.text1 = text1;
  }

  public abstract void setItem(@Nullable ServiceItem Item);

  @Nullable
  public ServiceItem getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<ServiceItemLayoutBinding>inflateInternal(inflater, R.layout.service_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach.
    return ViewDataBinding.<ServiceItemLayoutBinding>inflateInternal(inflater, R.layout.service_item_layout, null, false, component);
  }

  public static ServiceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from service_item_layout and casts the result to this type.
    return (ServiceItemLayoutBinding)bind(component, view, R.layout.service_item_layout);
  }
}
