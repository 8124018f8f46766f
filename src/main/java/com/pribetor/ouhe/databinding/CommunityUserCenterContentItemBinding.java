/*
 * Gives typed access to the views of the community_user_center_content_item layout and holds its
 * two bound variables, an ArticleShortModel item and a CommunityUserArticlesMain.Presenter.
 * Callers get an instance through inflate or bind. They then pass data through setItem and
 * setPresenter, which the implementing subclass turns into dirty bits and a view refresh.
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
import com.pribetor.ouhe.fragments.CommunityUserArticlesMain;
import com.pribetor.ouhe.models.ArticleShortModel;

public abstract class CommunityUserCenterContentItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final FrameLayout deleteButton;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final View view10;

  /**
   * Set only through setItem. getItem reads it directly, so it stays null until a setter has run.
   */
  @Bindable
  protected ArticleShortModel mItem;

  @Bindable
  protected CommunityUserArticlesMain.Presenter mPresenter;

  /**
   * Receives views already looked up from the inflated layout. Each is stored once in a final
   * field, so every later rebind writes to the same view objects.
   */
  protected CommunityUserCenterContentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier3, CardView cardView, CardView cardView5,
      FrameLayout deleteButton, ImageView imageView10, TextView redPoint, TextView textView22,
      TextView textView23, View view10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier3 = barrier3;
    this.cardView = cardView;
    this.cardView5 = cardView5;
    this.deleteButton = deleteButton;
    this.imageView10 = imageView10;
    this.redPoint = redPoint;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.view10 = view10;
  }

  public abstract void setItem(@Nullable ArticleShortModel item);

  @Nullable
  public ArticleShortModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable CommunityUserArticlesMain.Presenter presenter);

  @Nullable
  public CommunityUserArticlesMain.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static CommunityUserCenterContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityUserCenterContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so the returned binding always matches this
    // class's view fields.
    return ViewDataBinding.<CommunityUserCenterContentItemBinding>inflateInternal(inflater, R.layout.community_user_center_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityUserCenterContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityUserCenterContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityUserCenterContentItemBinding>inflateInternal(inflater, R.layout.community_user_center_content_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one. The cast assumes the view
   * was built from community_user_center_content_item.
   */
  public static CommunityUserCenterContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityUserCenterContentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommunityUserCenterContentItemBinding)bind(component, view, R.layout.community_user_center_content_item);
  }
}
