/*
 * Defines the abstract binding for the select_match_item layout. It exposes a checkbox view, the
 * league name and score texts, and a bindable CommunityJczqMatch item. The static factories
 * inflate or bind through ViewDataBinding with the layout id, and the subclass implements setItem
 * and the bind pass.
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
import com.pribetor.ouhe.models.CommunityJczqMatch;

public abstract class SelectMatchItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View. The subclass binds no data to it and only finds it by id.
   */
  @NonNull
  public final View checkbox;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView score;

  /**
   * Holds the match shown in the row. getItem reads it here, and the subclass setItem assigns it.
   */
  @Bindable
  protected CommunityJczqMatch mItem;

  /**
   * The three views come already located from the inflated layout, in the order checkbox,
   * leagueName, score.
   */
  protected SelectMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View checkbox, TextView leagueName, TextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.leagueName = leagueName;
    this.score = score;
  }

  public abstract void setItem(@Nullable CommunityJczqMatch Item);

  @Nullable
  public CommunityJczqMatch getItem() {
    return mItem;
  }

  @NonNull
  public static SelectMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<SelectMatchItemBinding>inflateInternal(inflater, R.layout.select_match_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<SelectMatchItemBinding>inflateInternal(inflater, R.layout.select_match_item, null, false, component);
  }

  public static SelectMatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectMatchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of select_match_item and casts the result to this type.
    return (SelectMatchItemBinding)bind(component, view, R.layout.select_match_item);
  }
}
