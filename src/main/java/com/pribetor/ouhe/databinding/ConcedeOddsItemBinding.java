/*
 * Declares the typed holder for one odds row: no view fields, only two bindable variables, a
 * position and an odds item, with their setters left to the subclass. The getters return what the
 * subclass setters last stored, and null before any call. Every inflate and bind overload targets
 * the odds row layout, and those without a component use the default component from
 * DataBindingUtil.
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
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel;

public abstract class ConcedeOddsItemBinding extends ViewDataBinding {
  /**
   * Kept separate from the item, so the subclass may store it without affecting which views get
   * rebound.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MatchAnalysisOddsEuroModel.Odds mItem;

  protected ConcedeOddsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so whether setting the value triggers a rebind depends entirely on the subclass.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable MatchAnalysisOddsEuroModel.Odds item);

  @Nullable
  public MatchAnalysisOddsEuroModel.Odds getItem() {
    return mItem;
  }

  @NonNull
  public static ConcedeOddsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so a caller that gives only the inflater, parent and flag
    // gets the same result as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcedeOddsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: the root only supplies layout parameters unless this
    // flag is true.
    return ViewDataBinding.<ConcedeOddsItemBinding>inflateInternal(inflater, R.layout.concede_odds_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConcedeOddsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcedeOddsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row's root view is created unattached, and its layout parameters come
    // only from the layout file.
    return ViewDataBinding.<ConcedeOddsItemBinding>inflateInternal(inflater, R.layout.concede_odds_item, null, false, component);
  }

  public static ConcedeOddsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcedeOddsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the odds row layout.
    return (ConcedeOddsItemBinding)bind(component, view, R.layout.concede_odds_item);
  }
}
