/*
 * Declares the typed holder for the reward screen layout: four views found by id and the
 * UserReward variable, which the concrete setter fills. The inflate overloads without a component
 * pass the default component from DataBindingUtil. All of them inflate the reward layout, and bind
 * wraps a view already inflated from that layout. getUserReward returns whatever setUserReward
 * last stored, and null before any call.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.UserReward;
import com.pribetor.ouhe.views.TitleBar;

public abstract class ActivityRewardBinding extends ViewDataBinding {
  @NonNull
  public final Button rewardDiamonBtn;

  @NonNull
  public final TextView rewardMoneyBtn;

  @NonNull
  public final RecyclerView rewardPriceLayout;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected UserReward mUserReward;

  protected ActivityRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button rewardDiamonBtn, TextView rewardMoneyBtn, RecyclerView rewardPriceLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardDiamonBtn = rewardDiamonBtn;
    this.rewardMoneyBtn = rewardMoneyBtn;
    this.rewardPriceLayout = rewardPriceLayout;
    this.titleBar = titleBar;
  }

  /**
   * The concrete class must also mark the binding dirty and request a rebind, or the views keep
   * showing the old reward.
   */
  public abstract void setUserReward(@Nullable UserReward userReward);

  @Nullable
  public UserReward getUserReward() {
    return mUserReward;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root view.
    return ViewDataBinding.<ActivityRewardBinding>inflateInternal(inflater, R.layout.activity_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardBinding>inflateInternal(inflater, R.layout.activity_reward, null, false, component);
  }

  public static ActivityRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is the reward layout; a view from any other
    // layout yields a binding of another type.
    return (ActivityRewardBinding)bind(component, view, R.layout.activity_reward);
  }
}
