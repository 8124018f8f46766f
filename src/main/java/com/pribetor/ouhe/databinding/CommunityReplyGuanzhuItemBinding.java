/*
 * Defines the view holder for a follow-list row in the reply flow, exposing a nickname text, a
 * selection image, a portrait image and a plain view, plus one bindable MyFocusOrFansItem. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the deprecated overloads. Those inflate or attach against R.layout.community_reply_guanzhu_item.
 * In CommunityReplyGuanzhuItemBindingImpl, setItem only stores the item.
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
import com.pribetor.ouhe.bean.MyFocusOrFansItem;

public abstract class CommunityReplyGuanzhuItemBinding extends ViewDataBinding {
  public final TextView nickName;

  public final ImageView selectImg;

  public final ImageView userImage;

  public final View view7;

  /**
   * Holds the item that getItem returns; it stays null until setItem runs.
   */
  @Bindable
  protected MyFocusOrFansItem mItem;

  /**
   * Stores the four views passed by the subclass, while the base class keeps the root and the
   * component.
   */
  protected CommunityReplyGuanzhuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nickName, ImageView selectImg, ImageView userImage,
      View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickName = nickName;
    this.selectImg = selectImg;
    this.userImage = userImage;
    this.view7 = view7;
  }

  /**
   * An implementation stores the value in mItem so getItem can return it.
   */
  public abstract void setItem(@Nullable MyFocusOrFansItem item);

  @Nullable
  public MyFocusOrFansItem getItem() {
    return mItem;
  }

  /**
   * Inflates with the default component. root may be null, and attachToRoot decides whether the
   * view is added to it.
   */
  @NonNull
  public static CommunityReplyGuanzhuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityReplyGuanzhuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityReplyGuanzhuItemBinding>inflateInternal(inflater, R.layout.community_reply_guanzhu_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityReplyGuanzhuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityReplyGuanzhuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityReplyGuanzhuItemBinding>inflateInternal(inflater, R.layout.community_reply_guanzhu_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static CommunityReplyGuanzhuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityReplyGuanzhuItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommunityReplyGuanzhuItemBinding)bind(component, view, R.layout.community_reply_guanzhu_item);
  }
}
