/*
 * Defines the view holder for the full reply screen, with fixed references to its named child
 * views and one bindable reply model. Static factories either inflate the community_reply_full
 * layout or wrap a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.community_reply_full. setReplyModel is
 * abstract, so the concrete subclass decides how the model is stored and when views refresh.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.CommunityArticleReplyModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.pribetor.ouhe.views.TitleBar;

/**
 * Each public view field is final and assigned once in the constructor, so it refers to the same
 * view for the life of the binding.
 */
public abstract class CommunityReplyFullBinding extends ViewDataBinding {
  public final LinearLayout communityArticleReplyActionMore;

  public final TextView communityArticleReplyThumbUpCount;

  public final CardView communityContentLayout;

  public final EditText communityEdit;

  public final TextView communityEditBtn;

  public final LinearLayout communityEditLayout;

  public final TextView createTime;

  public final ImageView likeImg;

  public final LinearLayout likeLayout;

  public final ImageView louzhuLable;

  public final NetworkStateLayout networkStateLayout;

  public final TextView nickName;

  public final LinearLayout replyImgLinearLayout;

  public final RecyclerView swipeTarget;

  public final TitleBar titleBar;

  public final ImageView userImage;

  public final ImageView userTitle;

  /**
   * Backing field for the replyModel variable. It is protected so a subclass can write it in
   * setReplyModel, and getReplyModel returns it unchanged. It is null until a model is set.
   */
  @Bindable
  protected CommunityArticleReplyModel mReplyModel;

  /**
   * Receives views already resolved by the subclass and stores each one in its matching field.
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected CommunityReplyFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout communityArticleReplyActionMore, TextView communityArticleReplyThumbUpCount,
      CardView communityContentLayout, EditText communityEdit, TextView communityEditBtn,
      LinearLayout communityEditLayout, TextView createTime, ImageView likeImg,
      LinearLayout likeLayout, ImageView louzhuLable, NetworkStateLayout networkStateLayout,
      TextView nickName, LinearLayout replyImgLinearLayout, RecyclerView swipeTarget,
      TitleBar titleBar, ImageView userImage, ImageView userTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityArticleReplyActionMore = communityArticleReplyActionMore;
    this.communityArticleReplyThumbUpCount = communityArticleReplyThumbUpCount;
    this.communityContentLayout = communityContentLayout;
    this.communityEdit = communityEdit;
    this.communityEditBtn = communityEditBtn;
    this.communityEditLayout = communityEditLayout;
    this.createTime = createTime;
    this.likeImg = likeImg;
    this.likeLayout = likeLayout;
    this.louzhuLable = louzhuLable;
    this.networkStateLayout = networkStateLayout;
    this.nickName = nickName;
    this.replyImgLinearLayout = replyImgLinearLayout;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.userImage = userImage;
    this.userTitle = userTitle;
  }

  /**
   * An implementation must put the model into mReplyModel. CommunityReplyFullBindingImpl also
   * marks it dirty and requests a rebind, so the views refresh on the next binding pass.
   */
  public abstract void setReplyModel(@Nullable CommunityArticleReplyModel replyModel);

  @Nullable
  public CommunityArticleReplyModel getReplyModel() {
    return mReplyModel;
  }

  /**
   * Inflates with the default component. attachToRoot follows LayoutInflater rules for whether the
   * inflated tree is added to root.
   */
  @NonNull
  public static CommunityReplyFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityReplyFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityReplyFullBinding>inflateInternal(inflater, R.layout.community_reply_full, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so no parent layout params are applied.
   */
  @NonNull
  public static CommunityReplyFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityReplyFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityReplyFullBinding>inflateInternal(inflater, R.layout.community_reply_full, null, false, component);
  }

  /**
   * Wraps a view already inflated from community_reply_full instead of inflating a new one. The
   * two-argument overload casts the result to this type.
   */
  public static CommunityReplyFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityReplyFullBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommunityReplyFullBinding)bind(component, view, R.layout.community_reply_full);
  }
}
