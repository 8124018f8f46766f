/*
 * Declares the binding for the match_live_item layout. It exposes twenty-four public final view
 * references and three bindable variables: a MatchLiveModel item and two Integers, type and
 * matchType. The views include team and league names, score and time TextViews, lock and note
 * containers, focus and live-state frames, and a Barrier. The concrete subclass implements the
 * three setters, and the getters return the fields those setters write. inflate and bind overloads
 * hand R.layout.match_live_item to ViewDataBinding and cast the result to this type.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.MatchLiveModel;

public abstract class MatchLiveItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aiContainer;

  @NonNull
  public final ImageView aiImg;

  @NonNull
  public final LinearLayout aiLock;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final LinearLayout bigSmallLock;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView dxqImg;

  @NonNull
  public final FrameLayout focus;

  @NonNull
  public final ImageView focusImg;

  /**
   * A ConstraintLayout Barrier draws nothing and only serves as a layout guide built from other
   * views. It is kept here like any other view reference.
   */
  @NonNull
  public final Barrier headBarrier;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final FrameLayout liveStateContainer;

  @NonNull
  public final ImageView living;

  @NonNull
  public final TextView matchScore;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final TextView ouF;

  @NonNull
  public final TextView ouP;

  @NonNull
  public final TextView ouS;

  @NonNull
  public final TextView typeNumber;

  @NonNull
  public final TextView yaEnd;

  @NonNull
  public final TextView yaHandicap;

  @NonNull
  public final TextView yaStart;

  /**
   * Holds the model for this item; null until setItem is called, and the getter returns whatever
   * the subclass last stored.
   */
  @Bindable
  protected MatchLiveModel mItem;

  @Bindable
  protected Integer mType;

  @Bindable
  protected Integer mMatchType;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored in the field
   * of the same name, so a subclass must keep this exact parameter order.
   */
  protected MatchLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aiContainer, ImageView aiImg, LinearLayout aiLock, TextView awayName,
      LinearLayout bigSmallLock, ConstraintLayout bottomContainer, ImageView dxqImg,
      FrameLayout focus, ImageView focusImg, Barrier headBarrier, TextView homeName,
      TextView leagueName, FrameLayout liveStateContainer, ImageView living, TextView matchScore,
      TextView matchTime, LinearLayout noteContainer, TextView ouF, TextView ouP, TextView ouS,
      TextView typeNumber, TextView yaEnd, TextView yaHandicap, TextView yaStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiContainer = aiContainer;
    this.aiImg = aiImg;
    this.aiLock = aiLock;
    this.awayName = awayName;
    this.bigSmallLock = bigSmallLock;
    this.bottomContainer = bottomContainer;
    this.dxqImg = dxqImg;
    this.focus = focus;
    this.focusImg = focusImg;
    this.headBarrier = headBarrier;
    this.homeName = homeName;
    this.leagueName = leagueName;
    this.liveStateContainer = liveStateContainer;
    this.living = living;
    this.matchScore = matchScore;
    this.matchTime = matchTime;
    this.noteContainer = noteContainer;
    this.ouF = ouF;
    this.ouP = ouP;
    this.ouS = ouS;
    this.typeNumber = typeNumber;
    this.yaEnd = yaEnd;
    this.yaHandicap = yaHandicap;
    this.yaStart = yaStart;
  }

  /**
   * Abstract, so the concrete binding decides which dirty bits a new item sets and which views it
   * refreshes.
   */
  public abstract void setItem(@Nullable MatchLiveModel item);

  @Nullable
  public MatchLiveModel getItem() {
    return mItem;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setMatchType(@Nullable Integer matchType);

  @Nullable
  public Integer getMatchType() {
    return mMatchType;
  }

  @NonNull
  public static MatchLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot true adds the inflated view to root
    // at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.match_live_item and returns its binding; the cast fails if
    // that layout is bound to another class.
    return ViewDataBinding.<MatchLiveItemBinding>inflateInternal(inflater, R.layout.match_live_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the view to a container before it gets
    // layout params.
    return ViewDataBinding.<MatchLiveItemBinding>inflateInternal(inflater, R.layout.match_live_item, null, false, component);
  }

  public static MatchLiveItemBinding bind(@NonNull View view) {
    // Delegates with the default component to the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchLiveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when the view came from
    // match_live_item.
    return (MatchLiveItemBinding)bind(component, view, R.layout.match_live_item);
  }
}
