/*
 * Defines the view holder for one reply row. It exposes the avatar, nickname, send time, title
 * image, content, like controls and a more-actions container. It carries two bindable values, a
 * CommunityArticleReplyModel and an int position. Both setters are abstract, leaving storage and
 * rebinding to a concrete subclass, while the getters return the protected fields directly. The
 * inflate and bind overloads that take no component forward DataBindingUtil's default component to
 * deprecated overloads, which inflate or bind against R.layout.community_reply_item.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.CommunityArticleReplyModel;

public abstract class CommunityReplyItemBinding extends ViewDataBinding {
  public final LinearLayout communityArticleReplyActionMore;

  public final TextView communityArticleReplyContent;

  public final LinearLayout communityArticleReplyContentContainer;

  public final TextView communityArticleReplyThumbUpCount;

  public final TextView communityArticleUserNickname;

  public final ImageView communityArticleUserPortrait;

  public final TextView communityArticleUserSendTime;

  public final ImageView communityArticleUserTitle;

  public final ImageView likeImg;

  public final LinearLayout likeLayout;

  public final ImageView louzhuLable;

  /**
   * The reply shown by this row; it is null until setItem stores a model.
   */
  @Bindable
  protected CommunityArticleReplyModel mItem;

  /**
   * The row position. As a primitive int it reads 0 before setPosition runs, which cannot be told
   * apart from the first row.
   */
  @Bindable
  protected int mPosition;

  /**
   * Stores each argument once in its final field, so the argument order must match what the
   * subclass passes.
   */
  protected CommunityReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout communityArticleReplyActionMore, TextView communityArticleReplyContent,
      LinearLayout communityArticleReplyContentContainer,
      TextView communityArticleReplyThumbUpCount, TextView communityArticleUserNickname,
      ImageView communityArticleUserPortrait, TextView communityArticleUserSendTime,
      ImageView communityArticleUserTitle, ImageView likeImg, LinearLayout likeLayout,
      ImageView louzhuLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityArticleReplyActionMore = communityArticleReplyActionMore;
    this.communityArticleReplyContent = communityArticleReplyContent;
    this.communityArticleReplyContentContainer = communityArticleReplyContentContainer;
    this.communityArticleReplyThumbUpCount = communityArticleReplyThumbUpCount;
    this.communityArticleUserNickname = communityArticleUserNickname;
    this.communityArticleUserPortrait = communityArticleUserPortrait;
    this.communityArticleUserSendTime = communityArticleUserSendTime;
    this.communityArticleUserTitle = communityArticleUserTitle;
    this.likeImg = likeImg;
    this.likeLayout = likeLayout;
    this.louzhuLable = louzhuLable;
  }

  /**
   * An implementation stores the model in mItem so getItem can return it.
   */
  public abstract void setItem(@Nullable CommunityArticleReplyModel item);

  @Nullable
  public CommunityArticleReplyModel getItem() {
    return mItem;
  }

  /**
   * An implementation stores the value in mPosition so getPosition can return it.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Inflates with the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static CommunityReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityReplyItemBinding>inflateInternal(inflater, R.layout.community_reply_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static CommunityReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityReplyItemBinding>inflateInternal(inflater, R.layout.community_reply_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from community_reply_item instead of inflating a new one.
   */
  public static CommunityReplyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityReplyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommunityReplyItemBinding)bind(component, view, R.layout.community_reply_item);
  }
}
