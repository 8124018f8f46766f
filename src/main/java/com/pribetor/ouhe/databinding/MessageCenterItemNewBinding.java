/*
 * Backs a list row for a note item. It exposes no view fields, only one UserNoteItem item and
 * static factories that inflate message_center_item_new or attach to an existing view. Every
 * overload delegates to the ViewDataBinding helpers with that one layout id, and the subclass they
 * construct fills the views when setItem is called.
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
import com.pribetor.ouhe.bean.UserNoteItem;

public abstract class MessageCenterItemNewBinding extends ViewDataBinding {
  /**
   * Written by setItem implementations and returned as-is by getItem.
   */
  @Bindable
  protected UserNoteItem mItem;

  protected MessageCenterItemNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is passed straight through; the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable UserNoteItem item);

  @Nullable
  public UserNoteItem getItem() {
    return mItem;
  }

  @NonNull
  public static MessageCenterItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<MessageCenterItemNewBinding>inflateInternal(inflater, R.layout.message_center_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static MessageCenterItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageCenterItemNewBinding>inflateInternal(inflater, R.layout.message_center_item_new, null, false, component);
  }

  public static MessageCenterItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageCenterItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from message_center_item_new.
    return (MessageCenterItemNewBinding)bind(component, view, R.layout.message_center_item_new);
  }
}
