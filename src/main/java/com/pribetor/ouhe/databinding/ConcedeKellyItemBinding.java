/*
 * Declares the binding for the concede_kelly_item layout. It exposes no views as fields and holds
 * two bindable variables: a row position and an Odds entry from MatchAnalysisOddsEuroModel. The
 * abstract setters are left to a concrete subclass, and the getters return the stored values.
 * Static inflate and bind factories create the binding for that layout or attach it to an existing
 * view.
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

public abstract class ConcedeKellyItemBinding extends ViewDataBinding {
  /**
   * Boxed, so it stays null until a position is set.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The row data. It is read through getItem and changed through setItem.
   */
  @Bindable
  protected MatchAnalysisOddsEuroModel.Odds mItem;

  /**
   * Takes only the component, the root and the local field count, because this class keeps no view
   * references.
   */
  protected ConcedeKellyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: the concrete subclass decides how a new position is stored and rebound.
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

  /**
   * Delegates to the four-argument overload with the default binding component.
   */
  @NonNull
  public static ConcedeKellyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates concede_kelly_item into root. The view is attached only if attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ConcedeKellyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConcedeKellyItemBinding>inflateInternal(inflater, R.layout.concede_kelly_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConcedeKellyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcedeKellyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConcedeKellyItemBinding>inflateInternal(inflater, R.layout.concede_kelly_item, null, false, component);
  }

  /**
   * Binds an existing view from this layout using the default component. The overload below casts
   * the result to this type.
   */
  public static ConcedeKellyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcedeKellyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConcedeKellyItemBinding)bind(component, view, R.layout.concede_kelly_item);
  }
}
