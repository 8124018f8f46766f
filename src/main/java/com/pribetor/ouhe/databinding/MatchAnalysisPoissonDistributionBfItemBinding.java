/*
 * Declares the binding contract for the match_analysis_poisson_distribution_bf_item layout: a
 * public name TextView plus a list position and a string-to-string map as bindable state, with
 * static factories that inflate that layout or bind to a view already inflated from it. The
 * setters are abstract, so the subclass decides how the position and the map reach the view.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

import java.util.Map;

public abstract class MatchAnalysisPoissonDistributionBfItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * As a primitive int, this makes getPosition return 0 until a position is set, and it can never
   * report an absent position, unlike the nullable map.
   */
  @Bindable
  protected int mPosition;

  /**
   * The map may be null, and getItem returns the stored reference itself.
   */
  @Bindable
  protected Map<String, String> mItem;

  protected MatchAnalysisPoissonDistributionBfItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    // name is the only view exposed as a field and is assigned once here.
    this.name = name;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable Map<String, String> item);

  @Nullable
  public Map<String, String> getItem() {
    return mItem;
  }

  @NonNull
  public static MatchAnalysisPoissonDistributionBfItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchAnalysisPoissonDistributionBfItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MatchAnalysisPoissonDistributionBfItemBinding>inflateInternal(inflater, R.layout.match_analysis_poisson_distribution_bf_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchAnalysisPoissonDistributionBfItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchAnalysisPoissonDistributionBfItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view.
    return ViewDataBinding.<MatchAnalysisPoissonDistributionBfItemBinding>inflateInternal(inflater, R.layout.match_analysis_poisson_distribution_bf_item, null, false, component);
  }

  public static MatchAnalysisPoissonDistributionBfItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchAnalysisPoissonDistributionBfItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (MatchAnalysisPoissonDistributionBfItemBinding)bind(component, view, R.layout.match_analysis_poisson_distribution_bf_item);
  }
}
