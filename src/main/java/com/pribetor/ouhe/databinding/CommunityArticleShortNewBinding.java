/*
 * Declares the typed holder for the community_article_short_new layout. It keeps final references
 * to the layout's card, images, buttons, text views and two plain views. It also holds bindable
 * state: the article model, its position, a presenter, and four LiveData values for the like and
 * collect counts and states. The setters are abstract and left to a subclass, while the getters
 * return the protected fields as they were last stored. Every static inflate and bind method
 * resolves to this layout and returns the binding cast to this type; the shorter overloads fall
 * back to DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.ArticleShortModel;
import com.pribetor.ouhe.presenter.CommunityHomePresenter;

public abstract class CommunityArticleShortNewBinding extends ViewDataBinding {
  /**
   * These public final view references are assigned once in the constructor and marked non-null,
   * so callers reach the views directly without looking them up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout imgs;

  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final ImageView portrait;

  @NonNull
  public final LinearLayout shoucanButton;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView time;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The ArticleShortModel behind this layout, stored only through the abstract setItem and
   * nullable.
   */
  @Bindable
  protected ArticleShortModel mItem;

  @Bindable
  protected int mPosition;

  /**
   * The presenter is kept with the bound data and can be read through getPresenter.
   */
  @Bindable
  protected CommunityHomePresenter mPresenter;

  /**
   * Like and collect values are separate LiveData objects rather than fields of mItem, so each can
   * change without replacing the model.
   */
  @Bindable
  protected LiveData<Integer> mLikeNumber;

  @Bindable
  protected LiveData<Integer> mIsLike;

  @Bindable
  protected LiveData<Integer> mCollectNumber;

  @Bindable
  protected LiveData<Integer> mIsCollect;

  protected CommunityArticleShortNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView collectImg, ImageView imageView4,
      ImageView imageView7, LinearLayout imgs, LinearLayout likeButton, ImageView likeImg,
      ImageView portrait, LinearLayout shoucanButton, TextView textView15, TextView textView18,
      TextView textView19, TextView textView6, TextView textView8, TextView textView9, TextView time,
      View view2, View view3) {
    // The local field count tells the parent how many observable sources the subclass registers.
    // The view arguments are stored by position, so a subclass must pass them in exactly this
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.collectImg = collectImg;
    this.imageView4 = imageView4;
    this.imageView7 = imageView7;
    this.imgs = imgs;
    this.likeButton = likeButton;
    this.likeImg = likeImg;
    this.portrait = portrait;
    this.shoucanButton = shoucanButton;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.time = time;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Abstract, so each subclass decides how storing a new item marks views for rebinding.
   */
  public abstract void setItem(@Nullable ArticleShortModel item);

  @Nullable
  public ArticleShortModel getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPresenter(@Nullable CommunityHomePresenter presenter);

  @Nullable
  public CommunityHomePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setLikeNumber(@Nullable LiveData<Integer> likeNumber);

  @Nullable
  public LiveData<Integer> getLikeNumber() {
    return mLikeNumber;
  }

  public abstract void setIsLike(@Nullable LiveData<Integer> isLike);

  @Nullable
  public LiveData<Integer> getIsLike() {
    return mIsLike;
  }

  public abstract void setCollectNumber(@Nullable LiveData<Integer> collectNumber);

  @Nullable
  public LiveData<Integer> getCollectNumber() {
    return mCollectNumber;
  }

  public abstract void setIsCollect(@Nullable LiveData<Integer> isCollect);

  @Nullable
  public LiveData<Integer> getIsCollect() {
    return mIsCollect;
  }

  @NonNull
  public static CommunityArticleShortNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityArticleShortNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates community_article_short_new under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<CommunityArticleShortNewBinding>inflateInternal(inflater, R.layout.community_article_short_new, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityArticleShortNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityArticleShortNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached view that the caller adds itself.
    return ViewDataBinding.<CommunityArticleShortNewBinding>inflateInternal(inflater, R.layout.community_article_short_new, null, false, component);
  }

  public static CommunityArticleShortNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityArticleShortNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding for an existing view, which must have been inflated from
    // community_article_short_new.
    return (CommunityArticleShortNewBinding)bind(component, view, R.layout.community_article_short_new);
  }
}
