/*
 * Abstract binding for the note_short layout. It holds final references to the layout's views, set
 * once by the constructor, and the bindable item field that a concrete subclass fills through
 * setItem. Static inflate and bind methods create or attach instances through ViewDataBinding and
 * DataBindingUtil. Overloads without a component delegate to the ones with one, passing the
 * default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.NoteShortModel;

public abstract class NoteShortBinding extends ViewDataBinding {

  @Bindable
  protected NoteShortModel mItem;
  @NonNull
  public final ImageView certifiedExpert;

  @NonNull
  public final LinearLayout collectButton;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final TextView collectNumber;

  @NonNull
  public final TextView freeLabel;

  @NonNull
  public final TextView homeVsAway;

  @NonNull
  public final LinearLayout noteHitContainer;

  @NonNull
  public final TextView noteHitContinuance;

  @NonNull
  public final TextView noteHitOdd;

  @NonNull
  public final TextView noteHitStatistics;

  @NonNull
  public final TextView notePayback;

  @NonNull
  public final LinearLayout notePaybackContainer;

  @NonNull
  public final TextView notePrice;

  @NonNull
  public final ImageView noteUserImage;

  @NonNull
  public final TextView returnLabel;

  @NonNull
  public final TextView showTime;

  /**
   * Views are supplied in constructor order by the generated subclass; _localFieldCount is the
   * number of observable fields the base class should track.
   */
  protected NoteShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView certifiedExpert, LinearLayout collectButton, ImageView collectImg,
      TextView collectNumber, TextView freeLabel, TextView homeVsAway,
      LinearLayout noteHitContainer, TextView noteHitContinuance, TextView noteHitOdd,
      TextView noteHitStatistics, TextView notePayback, LinearLayout notePaybackContainer,
      TextView notePrice, ImageView noteUserImage, TextView returnLabel, TextView showTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certifiedExpert = certifiedExpert;
    this.collectButton = collectButton;
    this.collectImg = collectImg;
    this.collectNumber = collectNumber;
    this.freeLabel = freeLabel;
    this.homeVsAway = homeVsAway;
    this.noteHitContainer = noteHitContainer;
    this.noteHitContinuance = noteHitContinuance;
    this.noteHitOdd = noteHitOdd;
    this.noteHitStatistics = noteHitStatistics;
    this.notePayback = notePayback;
    this.notePaybackContainer = notePaybackContainer;
    this.notePrice = notePrice;
    this.noteUserImage = noteUserImage;
    this.returnLabel = returnLabel;
    this.showTime = showTime;
  }

  /**
   * An implementation must store the item in mItem and schedule a rebind so the views pick it up.
   */
  public abstract void setItem(@Nullable NoteShortModel Item);

  @Nullable
  public NoteShortModel getItem() {
    return mItem;
  }

  @NonNull
  public static NoteShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.note_short into root; attachToRoot follows LayoutInflater's meaning of
    // adding the view to root or only using root for layout params.
    return ViewDataBinding.<NoteShortBinding>inflateInternal(inflater, R.layout.note_short, root, attachToRoot, component);
  }

  @NonNull
  public static NoteShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<NoteShortBinding>inflateInternal(inflater, R.layout.note_short, null, false, component);
  }

  public static NoteShortBinding bind(@NonNull View view) {
    // For a view already inflated from note_short; no inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteShortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from note_short, since the binding is looked up by
    // that layout id.
    return (NoteShortBinding)bind(component, view, R.layout.note_short);
  }
}
