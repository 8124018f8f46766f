/*
 * Holds typed, non-null references to the views of the activity_cal layout so callers reach them
 * as fields instead of looking them up by id. The class is abstract: the static inflate and bind
 * methods hand the layout id to ViewDataBinding, which creates the concrete binding and passes the
 * views it found into the protected constructor. The overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil's default component, so every path ends in
 * inflateInternal or the base bind.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.views.CalMultipleView;
import com.pribetor.ouhe.views.TitleBar;

/**
 * Each public field is final and is assigned once, in the constructor.
 */
public abstract class ActivityCalBinding extends ViewDataBinding {
  @NonNull
  public final TextView beishu;

  @NonNull
  public final CardView beishuCard;

  @NonNull
  public final TextView bfBtn;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final TextView bonusStr;

  @NonNull
  public final TextView bonusStr2;

  @NonNull
  public final TextView bqcBtn;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final CalMultipleView calBeishu;

  @NonNull
  public final ConstraintLayout calPanel;

  @NonNull
  public final TextView choose;

  @NonNull
  public final CardView chooseCard;

  @NonNull
  public final TextView chooseNum;

  /**
   * chuan1 through chuan8 each pair a TextView with a CardView field of the same number; all
   * sixteen are set in the constructor.
   */
  @NonNull
  public final TextView chuan1;

  @NonNull
  public final CardView chuan1Card;

  @NonNull
  public final TextView chuan2;

  @NonNull
  public final CardView chuan2Card;

  @NonNull
  public final TextView chuan3;

  @NonNull
  public final CardView chuan3Card;

  @NonNull
  public final TextView chuan4;

  @NonNull
  public final CardView chuan4Card;

  @NonNull
  public final TextView chuan5;

  @NonNull
  public final CardView chuan5Card;

  @NonNull
  public final TextView chuan6;

  @NonNull
  public final CardView chuan6Card;

  @NonNull
  public final TextView chuan7;

  @NonNull
  public final CardView chuan7Card;

  @NonNull
  public final TextView chuan8;

  @NonNull
  public final CardView chuan8Card;

  @NonNull
  public final TextView clean;

  @NonNull
  public final CardView cleanCard;

  @NonNull
  public final ExpandableListView matchList;

  @NonNull
  public final TextView money;

  @NonNull
  public final ConstraintLayout moneyPanel;

  @NonNull
  public final TextView moneyStr;

  @NonNull
  public final TextView moneyStr2;

  @NonNull
  public final CardView playTypeCard;

  @NonNull
  public final ConstraintLayout playTypePanel;

  @NonNull
  public final TextView playTypeStr;

  @NonNull
  public final TextView spfBtn;

  @NonNull
  public final TextView submit;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView zjqBtn;

  /**
   * Parameters follow the field order, and a subclass must pass views in exactly this order, since
   * swapping two arguments of the same type, such as chuan1 and chuan2, would compile yet bind the
   * wrong views.
   */
  protected ActivityCalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beishu, CardView beishuCard, TextView bfBtn, TextView bonus, TextView bonusStr,
      TextView bonusStr2, TextView bqcBtn, ConstraintLayout btnLayout, CalMultipleView calBeishu,
      ConstraintLayout calPanel, TextView choose, CardView chooseCard, TextView chooseNum,
      TextView chuan1, CardView chuan1Card, TextView chuan2, CardView chuan2Card, TextView chuan3,
      CardView chuan3Card, TextView chuan4, CardView chuan4Card, TextView chuan5,
      CardView chuan5Card, TextView chuan6, CardView chuan6Card, TextView chuan7,
      CardView chuan7Card, TextView chuan8, CardView chuan8Card, TextView clean, CardView cleanCard,
      ExpandableListView matchList, TextView money, ConstraintLayout moneyPanel, TextView moneyStr,
      TextView moneyStr2, CardView playTypeCard, ConstraintLayout playTypePanel,
      TextView playTypeStr, TextView spfBtn, TextView submit, CardView submitCard,
      TitleBar titleBar, TextView zjqBtn) {
    // The base class receives the binding component, the root view and the count of observed local
    // fields, which the subclass gives as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.beishu = beishu;
    this.beishuCard = beishuCard;
    this.bfBtn = bfBtn;
    this.bonus = bonus;
    this.bonusStr = bonusStr;
    this.bonusStr2 = bonusStr2;
    this.bqcBtn = bqcBtn;
    this.btnLayout = btnLayout;
    this.calBeishu = calBeishu;
    this.calPanel = calPanel;
    this.choose = choose;
    this.chooseCard = chooseCard;
    this.chooseNum = chooseNum;
    this.chuan1 = chuan1;
    this.chuan1Card = chuan1Card;
    this.chuan2 = chuan2;
    this.chuan2Card = chuan2Card;
    this.chuan3 = chuan3;
    this.chuan3Card = chuan3Card;
    this.chuan4 = chuan4;
    this.chuan4Card = chuan4Card;
    this.chuan5 = chuan5;
    this.chuan5Card = chuan5Card;
    this.chuan6 = chuan6;
    this.chuan6Card = chuan6Card;
    this.chuan7 = chuan7;
    this.chuan7Card = chuan7Card;
    this.chuan8 = chuan8;
    this.chuan8Card = chuan8Card;
    this.clean = clean;
    this.cleanCard = cleanCard;
    this.matchList = matchList;
    this.money = money;
    this.moneyPanel = moneyPanel;
    this.moneyStr = moneyStr;
    this.moneyStr2 = moneyStr2;
    this.playTypeCard = playTypeCard;
    this.playTypePanel = playTypePanel;
    this.playTypeStr = playTypeStr;
    this.spfBtn = spfBtn;
    this.submit = submit;
    this.submitCard = submitCard;
    this.titleBar = titleBar;
    this.zjqBtn = zjqBtn;
  }

  /**
   * Inflates the layout into an optional parent, attaching it only when attachToRoot is true, with
   * the default binding component.
   */
  @NonNull
  public static ActivityCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_cal and returns its binding, typed by the
    // explicit generic argument.
    return ViewDataBinding.<ActivityCalBinding>inflateInternal(inflater, R.layout.activity_cal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the resulting view is not attached and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the parent-taking overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityCalBinding>inflateInternal(inflater, R.layout.activity_cal, null, false, component);
  }

  public static ActivityCalBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_cal, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind gets the expected layout id, and the cast assumes the binding it returns for
    // that id is an ActivityCalBinding.
    return (ActivityCalBinding)bind(component, view, R.layout.activity_cal);
  }
}
