/*
 * Gives the popularity distribution tab layout a typed binding. It exposes the layout's
 * containers, a NetworkStateLayout and twelve plain views as public final fields, and it holds one
 * bindable PopularityDistributionModel that a subclass renders through setPopularityDistribution.
 * The twelve views are named by group (spf or rqspf), by bet or vote, and by win, draw or lose.
 * Every inflate and bind overload resolves to the same layout id, and overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.PopularityDistributionModel;
import com.pribetor.ouhe.views.NetworkStateLayout;

public abstract class MatchAnalysisTabDistributionTabPopularityDistributionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout matchAnalysisFeatureContent;

  @NonNull
  public final LinearLayout matchAnalysisFeatureLayout;

  @NonNull
  public final NetworkStateLayout networkStateLayout;

  /**
   * These are typed as plain View, so only generic View methods apply to them without a cast.
   */
  @NonNull
  public final View rqspfBetDraw;

  @NonNull
  public final View rqspfBetLose;

  @NonNull
  public final View rqspfBetWin;

  @NonNull
  public final View rqspfVoteDraw;

  @NonNull
  public final View rqspfVoteLose;

  @NonNull
  public final View rqspfVoteWin;

  @NonNull
  public final View spfBetDraw;

  @NonNull
  public final View spfBetLose;

  @NonNull
  public final View spfBetWin;

  @NonNull
  public final View spfVoteDraw;

  @NonNull
  public final View spfVoteLose;

  @NonNull
  public final View spfVoteWin;

  /**
   * Holds the last model given to the subclass setter; the getter returns it without starting any
   * binding.
   */
  @Bindable
  protected PopularityDistributionModel mPopularityDistribution;

  protected MatchAnalysisTabDistributionTabPopularityDistributionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout container, LinearLayout matchAnalysisFeatureContent,
      LinearLayout matchAnalysisFeatureLayout, NetworkStateLayout networkStateLayout, View rqspfBetDraw,
      View rqspfBetLose, View rqspfBetWin, View rqspfVoteDraw, View rqspfVoteLose, View rqspfVoteWin,
      View spfBetDraw, View spfBetLose, View spfBetWin, View spfVoteDraw, View spfVoteLose,
      View spfVoteWin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.matchAnalysisFeatureContent = matchAnalysisFeatureContent;
    this.matchAnalysisFeatureLayout = matchAnalysisFeatureLayout;
    this.networkStateLayout = networkStateLayout;
    this.rqspfBetDraw = rqspfBetDraw;
    this.rqspfBetLose = rqspfBetLose;
    this.rqspfBetWin = rqspfBetWin;
    this.rqspfVoteDraw = rqspfVoteDraw;
    this.rqspfVoteLose = rqspfVoteLose;
    this.rqspfVoteWin = rqspfVoteWin;
    this.spfBetDraw = spfBetDraw;
    this.spfBetLose = spfBetLose;
    this.spfBetWin = spfBetWin;
    this.spfVoteDraw = spfVoteDraw;
    this.spfVoteLose = spfVoteLose;
    this.spfVoteWin = spfVoteWin;
  }

  public abstract void setPopularityDistribution(
      PopularityDistributionModel popularityDistribution);

  public PopularityDistributionModel getPopularityDistribution() {
    return mPopularityDistribution;
  }

  @NonNull
  public static MatchAnalysisTabDistributionTabPopularityDistributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchAnalysisTabDistributionTabPopularityDistributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A null component is passed on to inflateInternal as given.
    return ViewDataBinding.<MatchAnalysisTabDistributionTabPopularityDistributionBinding>inflateInternal(inflater, R.layout.match_analysis_tab_distribution_tab_popularity_distribution, root, attachToRoot, component);
  }

  @NonNull
  public static MatchAnalysisTabDistributionTabPopularityDistributionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchAnalysisTabDistributionTabPopularityDistributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached for the caller to add.
    return ViewDataBinding.<MatchAnalysisTabDistributionTabPopularityDistributionBinding>inflateInternal(inflater, R.layout.match_analysis_tab_distribution_tab_popularity_distribution, null, false, component);
  }

  public static MatchAnalysisTabDistributionTabPopularityDistributionBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchAnalysisTabDistributionTabPopularityDistributionBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to this binding type to hold.
    return (MatchAnalysisTabDistributionTabPopularityDistributionBinding)bind(component, view, R.layout.match_analysis_tab_distribution_tab_popularity_distribution);
  }
}
