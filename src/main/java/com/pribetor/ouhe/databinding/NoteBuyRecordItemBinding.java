/*
 * Backs a note list row. It holds twelve references into the note_buy_record_item layout (a card,
 * images, texts, a constraint container, a linear layout and a plain view) and one NoteShortModel
 * item. Code that changes the row directly uses these public final fields, while the item's values
 * reach the views through the subclass's setItem. The static inflate and bind overloads all route
 * to the ViewDataBinding helpers with the same layout id, and the shorter forms supply the default
 * binding component.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.NoteShortModel;

public abstract class NoteBuyRecordItemBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, by the constructor, from views the subclass passes
   * in.
   */
  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView certifiedExpert;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView noteHitContinuance;

  @NonNull
  public final TextView noteHitStatistics;

  @NonNull
  public final TextView notePrice;

  @NonNull
  public final ImageView noteUserImage;

  @NonNull
  public final TextView returnLabel;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final View view8;

  /**
   * The item last given to setItem; getItem returns this same reference.
   */
  @Bindable
  protected NoteShortModel mItem;

  /**
   * Argument order must match the order the subclass passes views in; swapping two views of the
   * same type still compiles but wires the wrong view to each field.
   */
  protected NoteBuyRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView4, ImageView certifiedExpert, ConstraintLayout headContainer,
      ImageView imageView9, LinearLayout linearLayout, TextView noteHitContinuance,
      TextView noteHitStatistics, TextView notePrice, ImageView noteUserImage,
      TextView returnLabel, TextView textView20, View view8) {
    // The local field count goes to ViewDataBinding, which uses it for observable tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView4 = cardView4;
    this.certifiedExpert = certifiedExpert;
    this.headContainer = headContainer;
    this.imageView9 = imageView9;
    this.linearLayout = linearLayout;
    this.noteHitContinuance = noteHitContinuance;
    this.noteHitStatistics = noteHitStatistics;
    this.notePrice = notePrice;
    this.noteUserImage = noteUserImage;
    this.returnLabel = returnLabel;
    this.textView20 = textView20;
    this.view8 = view8;
  }

  /**
   * Null is accepted according to the annotation.
   */
  public abstract void setItem(@Nullable NoteShortModel item);

  @Nullable
  public NoteShortModel getItem() {
    return mItem;
  }

  @NonNull
  public static NoteBuyRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteBuyRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters.
    return ViewDataBinding.<NoteBuyRecordItemBinding>inflateInternal(inflater, R.layout.note_buy_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static NoteBuyRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteBuyRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<NoteBuyRecordItemBinding>inflateInternal(inflater, R.layout.note_buy_record_item, null, false, component);
  }

  public static NoteBuyRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteBuyRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from note_buy_record_item.
    return (NoteBuyRecordItemBinding)bind(component, view, R.layout.note_buy_record_item);
  }
}
