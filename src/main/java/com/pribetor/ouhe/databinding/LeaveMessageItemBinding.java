/*
 * Declares the binding contract for the leave_message_item layout: it holds one message item and
 * its list position as bindable state and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. The setters are abstract, so the subclass that
 * overrides them decides how new values reach the views, while the getters only return the stored
 * fields.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.UserMessageListItem;

public abstract class LeaveMessageItemBinding extends ViewDataBinding {
  @Bindable
  protected UserMessageListItem mItem;

  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * binding can track.
   */
  protected LeaveMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable UserMessageListItem item);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public UserMessageListItem getItem() {
    return mItem;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static LeaveMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the process-wide default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaveMessageItemBinding>inflateInternal(inflater, R.layout.leave_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LeaveMessageItemBinding>inflateInternal(inflater, R.layout.leave_message_item, null, false, component);
  }

  public static LeaveMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding that ViewDataBinding.bind returns for the leave_message_item layout id
    // and casts it to this type.
    return (LeaveMessageItemBinding)bind(component, view, R.layout.leave_message_item);
  }
}
