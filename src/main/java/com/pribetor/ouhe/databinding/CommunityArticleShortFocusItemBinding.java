/*
 * Declares the typed holder for the community_article_short_focus_item layout, keeping the
 * bindable item and position that a subclass turns into view values. Every static inflate and bind
 * method resolves to that layout, and the overloads without a component use DataBindingUtil's
 * default component. The setters are abstract, while the getters return the protected fields
 * directly.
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
import com.pribetor.ouhe.models.CommunityFollowModel;

public abstract class CommunityArticleShortFocusItemBinding extends ViewDataBinding {
  /**
   * Marked bindable, so a change notification for this property reaches registered listeners. The
   * value is read back through getItem.
   */
  @Bindable
  protected CommunityFollowModel mItem;

  @Bindable
  protected int mPosition;

  protected CommunityArticleShortFocusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The count is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CommunityFollowModel item);

  @Nullable
  public CommunityFollowModel getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static CommunityArticleShortFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityArticleShortFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<CommunityArticleShortFocusItemBinding>inflateInternal(inflater, R.layout.community_article_short_focus_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityArticleShortFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityArticleShortFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view that the caller attaches later.
    return ViewDataBinding.<CommunityArticleShortFocusItemBinding>inflateInternal(inflater, R.layout.community_article_short_focus_item, null, false, component);
  }

  public static CommunityArticleShortFocusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityArticleShortFocusItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated. The cast assumes the view came from
    // community_article_short_focus_item.
    return (CommunityArticleShortFocusItemBinding)bind(component, view, R.layout.community_article_short_focus_item);
  }
}
