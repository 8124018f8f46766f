/*
 * Declares the view-binding base class for the Poisson distribution score screen. The constructor
 * stores the RecyclerView and TitleBar views that a subclass supplies, and four bindable string
 * fields back getters whose setters are abstract. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this class's layout, and the bind overloads map an existing
 * view through the same layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.views.TitleBar;

public abstract class ActivityPoissonDistributionScoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mText1;

  @Bindable
  protected String mText2;

  @Bindable
  protected String mText3;

  protected ActivityPoissonDistributionScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * Abstract because the subclass holds the dirty-flag state that must be updated whenever a value
   * is stored.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setText1(@Nullable String text1);

  @Nullable
  public String getText1() {
    return mText1;
  }

  public abstract void setText2(@Nullable String text2);

  @Nullable
  public String getText2() {
    return mText2;
  }

  public abstract void setText3(@Nullable String text3);

  @Nullable
  public String getText3() {
    return mText3;
  }

  /**
   * Uses the default binding component, so the caller does not need to supply one.
   */
  @NonNull
  public static ActivityPoissonDistributionScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or at the two-argument deprecated overload, and each one passes
   * R.layout.activity_poisson_distribution_score.
   */
  @NonNull
  @Deprecated
  public static ActivityPoissonDistributionScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoissonDistributionScoreBinding>inflateInternal(inflater, R.layout.activity_poisson_distribution_score, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoissonDistributionScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, which leaves the root view's placement to the
   * caller.
   */
  @NonNull
  @Deprecated
  public static ActivityPoissonDistributionScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPoissonDistributionScoreBinding>inflateInternal(inflater, R.layout.activity_poisson_distribution_score, null, false, component);
  }

  public static ActivityPoissonDistributionScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout. A different layout would give a
   * binding of another type.
   */
  @Deprecated
  public static ActivityPoissonDistributionScoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPoissonDistributionScoreBinding)bind(component, view, R.layout.activity_poisson_distribution_score);
  }
}
