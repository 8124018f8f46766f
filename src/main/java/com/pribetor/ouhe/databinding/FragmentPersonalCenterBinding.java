/*
 * Exposes typed references to twenty views of the fragment_personal_center layout and a
 * PersonalCenterViewModel variable. Its static factories inflate that layout or bind to an already
 * inflated root. The factories hand off to ViewDataBinding, which creates the concrete subclass
 * and passes the located views into the protected constructor. The variable is written through the
 * abstract setViewmodel and read through getViewmodel.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.viewmodel.PersonalCenterViewModel;

public abstract class FragmentPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cash;

  @NonNull
  public final CardView currency;

  @NonNull
  public final LinearLayout expert;

  @NonNull
  public final LinearLayout fansContainer;

  @NonNull
  public final LinearLayout focusContainer;

  @NonNull
  public final LinearLayout gold;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final CardView login;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final LinearLayout messageCenter;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout note;

  @NonNull
  public final ImageView portrait;

  @NonNull
  public final LinearLayout redDiamond;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView sign;

  @NonNull
  public final CardView signin;

  /**
   * A Space only reserves room in the layout and draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout tieziContainer;

  @NonNull
  public final LinearLayout wealth;

  /**
   * Read by getViewmodel; assigned by whatever implements setViewmodel.
   */
  @Bindable
  protected PersonalCenterViewModel mViewmodel;

  /**
   * Views are stored in constructor order, which must line up with the arguments the concrete
   * subclass passes. Swapping two arguments of the same type, such as two LinearLayouts, would
   * still compile but exchange the references.
   */
  protected FragmentPersonalCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cash, CardView currency, LinearLayout expert,
      LinearLayout fansContainer, LinearLayout focusContainer, LinearLayout gold,
      ConstraintLayout head, CardView login, LinearLayout message, LinearLayout messageCenter,
      TextView nickname, LinearLayout note, ImageView portrait, LinearLayout redDiamond,
      LinearLayout settings, TextView sign, CardView signin, Space space,
      LinearLayout tieziContainer, LinearLayout wealth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cash = cash;
    this.currency = currency;
    this.expert = expert;
    this.fansContainer = fansContainer;
    this.focusContainer = focusContainer;
    this.gold = gold;
    this.head = head;
    this.login = login;
    this.message = message;
    this.messageCenter = messageCenter;
    this.nickname = nickname;
    this.note = note;
    this.portrait = portrait;
    this.redDiamond = redDiamond;
    this.settings = settings;
    this.sign = sign;
    this.signin = signin;
    this.space = space;
    this.tieziContainer = tieziContainer;
    this.wealth = wealth;
  }

  /**
   * Abstract; the concrete binding decides how a new view model reaches the views. Null is
   * allowed.
   */
  public abstract void setViewmodel(@Nullable PersonalCenterViewModel viewmodel);

  @Nullable
  public PersonalCenterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; when attachToRoot is false, root only provides layout params
    // for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the fragment_personal_center layout id, so this class and that layout must stay in
    // step.
    return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, null, false, component);
  }

  public static FragmentPersonalCenterBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_personal_center hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for this layout id being a
    // FragmentPersonalCenterBinding.
    return (FragmentPersonalCenterBinding)bind(component, view, R.layout.fragment_personal_center);
  }
}
