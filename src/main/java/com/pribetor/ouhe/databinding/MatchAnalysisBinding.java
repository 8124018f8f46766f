/*
 * Declares the binding for the match_analysis screen: it exposes the app bar, toolbar, team names,
 * logos, scores, status, time, tab strip and pager as public final view references and holds the
 * MatchModel shown in the header as the only bindable variable. The subclass maps the layout and
 * passes every view into the constructor, and its setMatchInfo override decides how the model
 * reaches those views. Static factories inflate match_analysis or bind to an existing view of it,
 * and the forms without a component argument use the default binding component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.MatchModel;
import com.pribetor.ouhe.utils.NoScrollViewPager;
import com.pribetor.ouhe.views.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class MatchAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appText;

  @NonNull
  public final TextView awayText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final ImageView matchAnalysisAwayLogo;

  @NonNull
  public final ImageView matchAnalysisHomeLogo;

  @NonNull
  public final TextView matchAnalysisMatchAwayHalfScore;

  @NonNull
  public final TextView matchAnalysisMatchAwayScore;

  @NonNull
  public final TextView matchAnalysisMatchHomeHalfScore;

  @NonNull
  public final TextView matchAnalysisMatchHomeScore;

  @NonNull
  public final TextView matchAnalysisMatchStatus;

  @NonNull
  public final TextView matchAnalysisMatchTime;

  @NonNull
  public final TextView matchAnalysisMatchVs;

  @NonNull
  public final SlidingTabLayout matchAnalysisTabLayout;

  /**
   * NoScrollViewPager and TitleBar are app view classes, so the layout must declare exactly these
   * types at the matching positions or the casts in the subclass constructor fail.
   */
  @NonNull
  public final NoScrollViewPager matchAnalysisViewPager;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final LinearLayout toolbarBackImg;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Stored by the subclass's setMatchInfo and may be null.
   */
  @Bindable
  protected MatchModel mMatchInfo;

  protected MatchAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView appText, TextView awayText,
      CollapsingToolbarLayout collapsingToolbarLayout, TextView homeText,
      ImageView matchAnalysisAwayLogo, ImageView matchAnalysisHomeLogo,
      TextView matchAnalysisMatchAwayHalfScore, TextView matchAnalysisMatchAwayScore,
      TextView matchAnalysisMatchHomeHalfScore, TextView matchAnalysisMatchHomeScore,
      TextView matchAnalysisMatchStatus, TextView matchAnalysisMatchTime,
      TextView matchAnalysisMatchVs, SlidingTabLayout matchAnalysisTabLayout,
      NoScrollViewPager matchAnalysisViewPager, TitleBar toolbar, LinearLayout toolbarBackImg,
      ConstraintLayout toolbarLayout) {
    // Each argument is stored as given, and the order must match the parameter list exactly,
    // because many consecutive parameters share the TextView type and a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appText = appText;
    this.awayText = awayText;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.homeText = homeText;
    this.matchAnalysisAwayLogo = matchAnalysisAwayLogo;
    this.matchAnalysisHomeLogo = matchAnalysisHomeLogo;
    this.matchAnalysisMatchAwayHalfScore = matchAnalysisMatchAwayHalfScore;
    this.matchAnalysisMatchAwayScore = matchAnalysisMatchAwayScore;
    this.matchAnalysisMatchHomeHalfScore = matchAnalysisMatchHomeHalfScore;
    this.matchAnalysisMatchHomeScore = matchAnalysisMatchHomeScore;
    this.matchAnalysisMatchStatus = matchAnalysisMatchStatus;
    this.matchAnalysisMatchTime = matchAnalysisMatchTime;
    this.matchAnalysisMatchVs = matchAnalysisMatchVs;
    this.matchAnalysisTabLayout = matchAnalysisTabLayout;
    this.matchAnalysisViewPager = matchAnalysisViewPager;
    this.toolbar = toolbar;
    this.toolbarBackImg = toolbarBackImg;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setMatchInfo(@Nullable MatchModel matchInfo);

  @Nullable
  public MatchModel getMatchInfo() {
    // Returns the stored reference; the binding does not observe the model, so edits made to it
    // reach the views only through another setMatchInfo call.
    return mMatchInfo;
  }

  @NonNull
  public static MatchAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates match_analysis and returns the binding tied to its root; with
    // attachToRoot true the root is also added to the given parent.
    return ViewDataBinding.<MatchAnalysisBinding>inflateInternal(inflater, R.layout.match_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static MatchAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned root view itself.
    return ViewDataBinding.<MatchAnalysisBinding>inflateInternal(inflater, R.layout.match_analysis, null, false, component);
  }

  public static MatchAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated match_analysis view and casts it to this type.
    return (MatchAnalysisBinding)bind(component, view, R.layout.match_analysis);
  }
}
