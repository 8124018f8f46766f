/*
 * Declares the binding for a reply row in a user center list. It exposes the layout's views as
 * public final fields, holds a bindable reply item and presenter, and offers static factories that
 * inflate or bind the community_user_center_reply_item layout. Changes to the item or presenter go
 * through abstract setters, which the concrete subclass implements to record the change and
 * schedule a rebind. The getters only return the stored fields.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.OtherContentReplyItem;
import com.pribetor.ouhe.fragments.CommunityUserArticlesReply;

public abstract class CommunityUserCenterReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout deleteButton;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final View view9;

  /**
   * The reply shown by this row. It is written through setItem so that the change is recorded for
   * rebinding.
   */
  @Bindable
  protected OtherContentReplyItem mItem;

  /**
   * The handler whose onItemDelete the concrete binding calls when the delete button is clicked.
   */
  @Bindable
  protected CommunityUserArticlesReply.Presenter mPresenter;

  /**
   * The views arrive already resolved from the mapped bindings array, and _localFieldCount is
   * passed on unchanged.
   */
  protected CommunityUserCenterReplyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier3, CardView cardView5, CardView cardView6,
      TextView content, FrameLayout deleteButton, ImageView imageView10, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier3 = barrier3;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.content = content;
    this.deleteButton = deleteButton;
    this.imageView10 = imageView10;
    this.view9 = view9;
  }

  public abstract void setItem(@Nullable OtherContentReplyItem item);

  @Nullable
  public OtherContentReplyItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable CommunityUserArticlesReply.Presenter presenter);

  @Nullable
  public CommunityUserArticlesReply.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component set through DataBindingUtil, if there is one.
   */
  @NonNull
  public static CommunityUserCenterReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed reply layout into root and returns its binding. The view is attached to
   * root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static CommunityUserCenterReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityUserCenterReplyItemBinding>inflateInternal(inflater, R.layout.community_user_center_reply_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityUserCenterReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  @Deprecated
  public static CommunityUserCenterReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityUserCenterReplyItemBinding>inflateInternal(inflater, R.layout.community_user_center_reply_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the two-argument overload assumes the view
   * came from this layout.
   */
  public static CommunityUserCenterReplyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityUserCenterReplyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommunityUserCenterReplyItemBinding)bind(component, view, R.layout.community_user_center_reply_item);
  }
}
