/*
 * Backs a list row for a mention record. It holds four named views of the message_center_at_item
 * layout and one UserAtRecord item. Static factories either inflate that layout or attach to a
 * view that already exists. Every inflate and bind overload passes the same layout id to the
 * ViewDataBinding helpers, so the concrete subclass those helpers construct decides how the item
 * reaches the views. Callers get an instance, call setItem, and can read the item back through
 * getItem.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.UserAtRecord;

public abstract class MessageCenterAtItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView userAtContent;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final ImageView userPortrait;

  @NonNull
  public final TextView userSendTime;

  /**
   * Holds the last value passed to setItem; subclasses write it, and getItem is the only reader
   * here.
   */
  @Bindable
  protected UserAtRecord mItem;

  protected MessageCenterAtItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userAtContent, TextView userNickname, ImageView userPortrait, TextView userSendTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAtContent = userAtContent;
    this.userNickname = userNickname;
    this.userPortrait = userPortrait;
    this.userSendTime = userSendTime;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted by the annotation.
   */
  public abstract void setItem(@Nullable UserAtRecord item);

  @Nullable
  public UserAtRecord getItem() {
    return mItem;
  }

  @NonNull
  public static MessageCenterAtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil; when attachToRoot is
    // false the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterAtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageCenterAtItemBinding>inflateInternal(inflater, R.layout.message_center_at_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageCenterAtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterAtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<MessageCenterAtItemBinding>inflateInternal(inflater, R.layout.message_center_at_item, null, false, component);
  }

  public static MessageCenterAtItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageCenterAtItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from message_center_at_item, since bind looks
    // up the binding class by that layout id.
    return (MessageCenterAtItemBinding)bind(component, view, R.layout.message_center_at_item);
  }
}
