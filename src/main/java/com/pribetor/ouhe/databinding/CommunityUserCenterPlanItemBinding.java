/*
 * Gives typed access to the views of the community_user_center_plan_item layout and holds one
 * bound NoteShortModel. It has the same fields and methods as the note item binding, differing
 * only in the layout it inflates and binds. Callers create it with inflate or bind and pass data
 * through setItem.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.NoteShortModel;

public abstract class CommunityUserCenterPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final View view8;

  /**
   * Set only through setItem, and null until then. getItem returns it directly.
   */
  @Bindable
  protected NoteShortModel mItem;

  /**
   * The views arrive already resolved from the inflated layout and are stored once in final fields
   * for every later rebind.
   */
  protected CommunityUserCenterPlanItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView4, ImageView imageView9, TextView textView20,
      TextView textView21, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView4 = cardView4;
    this.imageView9 = imageView9;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.view8 = view8;
  }

  public abstract void setItem(@Nullable NoteShortModel item);

  @Nullable
  public NoteShortModel getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static CommunityUserCenterPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityUserCenterPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id keeps the inflated views in line with this class's fields.
    return ViewDataBinding.<CommunityUserCenterPlanItemBinding>inflateInternal(inflater, R.layout.community_user_center_plan_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityUserCenterPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityUserCenterPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityUserCenterPlanItemBinding>inflateInternal(inflater, R.layout.community_user_center_plan_item, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating. The cast assumes the view came from
   * community_user_center_plan_item.
   */
  public static CommunityUserCenterPlanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityUserCenterPlanItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommunityUserCenterPlanItemBinding)bind(component, view, R.layout.community_user_center_plan_item);
  }
}
