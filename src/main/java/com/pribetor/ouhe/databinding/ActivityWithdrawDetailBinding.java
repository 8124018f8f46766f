/*
 * Declares the typed holder for the withdrawal detail layout: eleven views, among them three
 * logos, three texts, two line views, a return button, a NetworkStateLayout and a TitleBar, plus
 * the WithdrawDetailBean variable. The views are passed in once by the concrete subclass and never
 * change afterwards. setBean is abstract, so storing the bean and rebinding belong to the
 * subclass. The static inflate and bind overloads all resolve to the withdrawal detail layout, and
 * those without a component use the default one from DataBindingUtil.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.WithdrawDetailBean;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.pribetor.ouhe.views.TitleBar;

public abstract class ActivityWithdrawDetailBinding extends ViewDataBinding {
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final ImageView logo3;

  @NonNull
  public final NetworkStateLayout networkStateLayout;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TitleBar navigationBar;

  /**
   * Null until setBean is called; the subclass is expected to store the bean here so getBean can
   * return it.
   */
  @Bindable
  protected WithdrawDetailBean mBean;

  /**
   * The arguments arrive in the order the subclass lists them, and each one is stored in the field
   * of the same name.
   */
  protected ActivityWithdrawDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line2, View line3, ImageView logo1, ImageView logo2, ImageView logo3,
      NetworkStateLayout networkStateLayout, Button returnButton, TextView text1, TextView text2,
      TextView text3, TitleBar navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line2 = line2;
    this.line3 = line3;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.logo3 = logo3;
    this.networkStateLayout = networkStateLayout;
    this.returnButton = returnButton;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.navigationBar = navigationBar;
  }

  public abstract void setBean(@Nullable WithdrawDetailBean bean);

  @Nullable
  public WithdrawDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the withdrawal detail layout and returns the binding created for
    // its root view.
    return ViewDataBinding.<ActivityWithdrawDetailBinding>inflateInternal(inflater, R.layout.activity_withdraw_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent no layout parameters come from a container, so the root view keeps only
    // what the layout file itself declares.
    return ViewDataBinding.<ActivityWithdrawDetailBinding>inflateInternal(inflater, R.layout.activity_withdraw_detail, null, false, component);
  }

  public static ActivityWithdrawDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from the withdrawal detail layout; another layout
    // yields a binding of a different type.
    return (ActivityWithdrawDetailBinding)bind(component, view, R.layout.activity_withdraw_detail);
  }
}
