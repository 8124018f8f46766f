/*
 * Declares the binding for the match_live_filter_dialog layout. It holds final references to four
 * option rows (all, jc, bd, sfc), a cancel TextView and five nullable Integer variables. Each row
 * is a ConstraintLayout holding a count TextView, a filter TextView and an ImageView. Callers get
 * an instance through inflate or bind, which both hand R.layout.match_live_filter_dialog to
 * ViewDataBinding. The concrete subclass implements the setters and so decides when the views
 * refresh, while the getters just return the protected fields those setters write.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public abstract class MatchLiveFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout all;

  @NonNull
  public final TextView allCount;

  @NonNull
  public final TextView allFilter;

  @NonNull
  public final ImageView allI;

  @NonNull
  public final ConstraintLayout bd;

  @NonNull
  public final TextView bdCount;

  @NonNull
  public final TextView bdFilter;

  @NonNull
  public final ImageView bdI;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout jc;

  @NonNull
  public final TextView jcCount;

  @NonNull
  public final TextView jcFilter;

  @NonNull
  public final ImageView jcI;

  @NonNull
  public final ConstraintLayout sfc;

  @NonNull
  public final TextView sfcCount;

  @NonNull
  public final TextView sfcFilter;

  @NonNull
  public final ImageView sfcI;

  @Bindable
  protected Integer mAllNumber;

  @Bindable
  protected Integer mType;

  @Bindable
  protected Integer mSfcNumber;

  @Bindable
  protected Integer mJcNumber;

  @Bindable
  protected Integer mBdNumber;

  /**
   * _localFieldCount goes straight to ViewDataBinding for its observable-field tracking. Each view
   * argument is stored unchanged in the public final field of the same name, so a subclass must
   * pass views in exactly this parameter order.
   */
  protected MatchLiveFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout all, TextView allCount, TextView allFilter, ImageView allI,
      ConstraintLayout bd, TextView bdCount, TextView bdFilter, ImageView bdI, TextView cancel,
      ConstraintLayout jc, TextView jcCount, TextView jcFilter, ImageView jcI, ConstraintLayout sfc,
      TextView sfcCount, TextView sfcFilter, ImageView sfcI) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.allCount = allCount;
    this.allFilter = allFilter;
    this.allI = allI;
    this.bd = bd;
    this.bdCount = bdCount;
    this.bdFilter = bdFilter;
    this.bdI = bdI;
    this.cancel = cancel;
    this.jc = jc;
    this.jcCount = jcCount;
    this.jcFilter = jcFilter;
    this.jcI = jcI;
    this.sfc = sfc;
    this.sfcCount = sfcCount;
    this.sfcFilter = sfcFilter;
    this.sfcI = sfcI;
  }

  /**
   * Abstract so the concrete binding chooses whether a new value marks views dirty and schedules a
   * rebind.
   */
  public abstract void setAllNumber(@Nullable Integer allNumber);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getAllNumber() {
    return mAllNumber;
  }

  @Nullable
  public Integer getSfcNumber() {
    return mSfcNumber;
  }

  public abstract void setSfcNumber(@Nullable Integer sfcNumber);

  @Nullable
  public Integer getJcNumber() {
    return mJcNumber;
  }

  public abstract void setJcNumber(@Nullable Integer jcNumber);

  @Nullable
  public Integer getBdNumber() {
    return mBdNumber;
  }

  public abstract void setBdNumber(@Nullable Integer bdNumber);

  @NonNull
  public static MatchLiveFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot true the inflated view is
    // added to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchLiveFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.match_live_filter_dialog and returns the binding created
    // for it; the cast to this type fails if the layout is bound to some other class.
    return ViewDataBinding.<MatchLiveFilterDialogBinding>inflateInternal(inflater, R.layout.match_live_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MatchLiveFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchLiveFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the view gets no layout params from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<MatchLiveFilterDialogBinding>inflateInternal(inflater, R.layout.match_live_filter_dialog, null, false, component);
  }

  public static MatchLiveFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchLiveFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that is already inflated; the cast only holds when that view
    // came from match_live_filter_dialog.
    return (MatchLiveFilterDialogBinding)bind(component, view, R.layout.match_live_filter_dialog);
  }
}
