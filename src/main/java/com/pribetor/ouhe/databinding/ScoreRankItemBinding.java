/*
 * Defines the abstract binding for the score_rank_item layout. It keeps seven public view
 * references, a bindable ScoreRank item and an int position. The static inflate and bind factories
 * resolve the layout id through ViewDataBinding and return the concrete subclass. The subclass
 * implements setItem and setPosition, and its bind pass reads the two bindable fields.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.ScoreRank;

public abstract class ScoreRankItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView noteRankHit;

  @NonNull
  public final TextView noteRankHitContinuance;

  @NonNull
  public final TextView noteRankHitStatistics;

  @NonNull
  public final TextView noteRankReturn;

  @NonNull
  public final ImageView noteRankTop3;

  @NonNull
  public final TextView noteRankTopOther;

  @NonNull
  public final TextView noteRankUserNickname;

  /**
   * Holds the ScoreRank the row shows. getItem reads it here, and only the subclass setItem
   * assigns it.
   */
  @Bindable
  protected ScoreRank mItem;

  /**
   * The subclass treats this as a zero-based rank: it shows position + 1 and picks the top-three
   * logo when it is below 3.
   */
  @Bindable
  protected int mPosition;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0. The seven views arrive already located from the inflated layout.
   */
  protected ScoreRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noteRankHit, TextView noteRankHitContinuance, TextView noteRankHitStatistics,
      TextView noteRankReturn, ImageView noteRankTop3, TextView noteRankTopOther,
      TextView noteRankUserNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteRankHit = noteRankHit;
    this.noteRankHitContinuance = noteRankHitContinuance;
    this.noteRankHitStatistics = noteRankHitStatistics;
    this.noteRankReturn = noteRankReturn;
    this.noteRankTop3 = noteRankTop3;
    this.noteRankTopOther = noteRankTopOther;
    this.noteRankUserNickname = noteRankUserNickname;
  }

  public abstract void setItem(@Nullable ScoreRank Item);

  @Nullable
  public ScoreRank getItem() {
    return mItem;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ScoreRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ScoreRankItemBinding>inflateInternal(inflater, R.layout.score_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ScoreRankItemBinding>inflateInternal(inflater, R.layout.score_rank_item, null, false, component);
  }

  public static ScoreRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreRankItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of score_rank_item. The cast to this type relies on the
    // layout id passed along.
    return (ScoreRankItemBinding)bind(component, view, R.layout.score_rank_item);
  }
}
