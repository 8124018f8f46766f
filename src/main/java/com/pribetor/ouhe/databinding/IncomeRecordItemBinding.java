/*
 * Declares the income record row binding. It exposes the three views that have ids as fields and
 * holds four bindable variables (item, size, position and type), whose abstract setters the
 * subclass implements. The static inflate and bind methods obtain an instance for
 * R.layout.income_record_item through ViewDataBinding, using the default component unless one is
 * passed. Callers then set the variables, and the subclass turns them into text and visibility.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.IncomeRecordItem;

public abstract class IncomeRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView circle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView money;

  /**
   * Record supplying memo, creation time, status and amount. It is null until setItem runs.
   */
  @Bindable
  protected IncomeRecordItem mItem;

  /**
   * Read together with mPosition in the subclass: position 0, and size equal to position + 1, each
   * switch a view's visibility. Both default to 0.
   */
  @Bindable
  protected int mSize;

  @Bindable
  protected int mPosition;

  /**
   * In the subclass's money text, type 1 gives the amount a plus sign and any other value a minus
   * sign.
   */
  @Bindable
  protected int mType;

  /**
   * Keeps only the views that have ids; views bound only by expressions stay private to the
   * subclass.
   */
  protected IncomeRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView circle, LinearLayout container, TextView money) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.container = container;
    this.money = money;
  }

  public abstract void setItem(@Nullable IncomeRecordItem item);

  @Nullable
  public IncomeRecordItem getItem() {
    return mItem;
  }

  public abstract void setSize(int size);

  public int getSize() {
    return mSize;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the row is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static IncomeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncomeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncomeRecordItemBinding>inflateInternal(inflater, R.layout.income_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncomeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null as root with false leaves the row detached from any parent.
   */
  @Deprecated
  @NonNull
  public static IncomeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncomeRecordItemBinding>inflateInternal(inflater, R.layout.income_record_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, with the default component, instead of
   * inflating again.
   */
  public static IncomeRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncomeRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncomeRecordItemBinding)bind(component, view, R.layout.income_record_item);
  }
}
