/*
 * Gives the top-3 item layout a typed binding that holds a bindable position and a string-map item
 * for a subclass to render, plus static inflate and bind entry points. Every inflate overload ends
 * in inflateInternal with the same layout id. Overloads without a component pass DataBindingUtil's
 * default one, and bind resolves an already inflated view against that layout.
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

import java.util.Map;

public abstract class MatchAnalysisPoissonDistributionTop3ItemBinding extends ViewDataBinding {
  /**
   * The subclass reads these when it binds; getPosition and getItem just return the last stored
   * values and start no binding.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected Map<String, String> mItem;

  protected MatchAnalysisPoissonDistributionTop3ItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the subclass decides which dirty bit a new value sets and requests the rebind
   * itself.
   */
  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setItem(Map<String, String> Item);

  public Map<String, String> getItem() {
    return mItem;
  }

  @NonNull
  public static MatchAnalysisPoissonDistributionTop3ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchAnalysisPoissonDistributionTop3ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MatchAnalysisPoissonDistributionTop3ItemBinding>inflateInternal(inflater, R.layout.match_analysis_poisson_distribution_top3_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchAnalysisPoissonDistributionTop3ItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchAnalysisPoissonDistributionTop3ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view is returned detached and the caller must add
    // it.
    return ViewDataBinding.<MatchAnalysisPoissonDistributionTop3ItemBinding>inflateInternal(inflater, R.layout.match_analysis_poisson_distribution_top3_item, null, false, component);
  }

  public static MatchAnalysisPoissonDistributionTop3ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchAnalysisPoissonDistributionTop3ItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed must be the root of this layout for the cast to this binding type to hold.
    return (MatchAnalysisPoissonDistributionTop3ItemBinding)bind(component, view, R.layout.match_analysis_poisson_distribution_top3_item);
  }
}
