/*
 * Declares the typed view handles and bindable variables for the huangjinzhizhen_item layout. That
 * layout is one match row with team names, logos, scores, league, time and several badge images.
 * The static inflate and bind methods obtain an instance for R.layout.huangjinzhizhen_item through
 * ViewDataBinding, which picks the concrete subclass. Callers then assign the match with setItem
 * and the row index with setPosition. The constructor only stores the view references it is
 * handed, and each field is final. The abstract setters leave it to the subclass to decide which
 * variable changes cause the views to be refilled.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.TriangleMatchModel;

public abstract class HuangjinzhizhenItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeBjMatch;

  @NonNull
  public final ImageView homeJcMatch;

  @NonNull
  public final TextView huangjinzhizhenCommon;

  @NonNull
  public final ImageView huangjinzhizhenItemAwayTeamLogo;

  @NonNull
  public final TextView huangjinzhizhenItemAwayTeamName;

  @NonNull
  public final TextView huangjinzhizhenItemAwayTeamScore;

  @NonNull
  public final ImageView huangjinzhizhenItemHomeTeamLogo;

  @NonNull
  public final TextView huangjinzhizhenItemHomeTeamName;

  @NonNull
  public final TextView huangjinzhizhenItemHomeTeamScore;

  @NonNull
  public final TextView huangjinzhizhenItemLeague;

  @NonNull
  public final ImageView huangjinzhizhenItemLock;

  @NonNull
  public final TableLayout huangjinzhizhenItemRateTable;

  @NonNull
  public final ImageView huangjinzhizhenItemRecommendImg;

  @NonNull
  public final TextView huangjinzhizhenItemTime;

  @NonNull
  public final TextView huangjinzhizhenItemVs;

  @NonNull
  public final TextView huangjinzhizhenStrength;

  @NonNull
  public final TextView huangjinzhizhenWeek;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout leagueLayout;

  /**
   * Match whose fields fill the text and image views. It stays null until setItem is called, and
   * getItem returns it as stored.
   */
  @Bindable
  protected TriangleMatchModel mItem;

  /**
   * Row index returned by getPosition. It holds 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  /**
   * Receives each view already located by the subclass in the inflated hierarchy. _localFieldCount
   * goes to the base class as the number of observable fields the binding tracks.
   */
  protected HuangjinzhizhenItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeBjMatch, ImageView homeJcMatch, TextView huangjinzhizhenCommon,
      ImageView huangjinzhizhenItemAwayTeamLogo, TextView huangjinzhizhenItemAwayTeamName,
      TextView huangjinzhizhenItemAwayTeamScore, ImageView huangjinzhizhenItemHomeTeamLogo,
      TextView huangjinzhizhenItemHomeTeamName, TextView huangjinzhizhenItemHomeTeamScore,
      TextView huangjinzhizhenItemLeague, ImageView huangjinzhizhenItemLock,
      TableLayout huangjinzhizhenItemRateTable, ImageView huangjinzhizhenItemRecommendImg,
      TextView huangjinzhizhenItemTime, TextView huangjinzhizhenItemVs,
      TextView huangjinzhizhenStrength, TextView huangjinzhizhenWeek, LinearLayout itemLayout,
      LinearLayout leagueLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBjMatch = homeBjMatch;
    this.homeJcMatch = homeJcMatch;
    this.huangjinzhizhenCommon = huangjinzhizhenCommon;
    this.huangjinzhizhenItemAwayTeamLogo = huangjinzhizhenItemAwayTeamLogo;
    this.huangjinzhizhenItemAwayTeamName = huangjinzhizhenItemAwayTeamName;
    this.huangjinzhizhenItemAwayTeamScore = huangjinzhizhenItemAwayTeamScore;
    this.huangjinzhizhenItemHomeTeamLogo = huangjinzhizhenItemHomeTeamLogo;
    this.huangjinzhizhenItemHomeTeamName = huangjinzhizhenItemHomeTeamName;
    this.huangjinzhizhenItemHomeTeamScore = huangjinzhizhenItemHomeTeamScore;
    this.huangjinzhizhenItemLeague = huangjinzhizhenItemLeague;
    this.huangjinzhizhenItemLock = huangjinzhizhenItemLock;
    this.huangjinzhizhenItemRateTable = huangjinzhizhenItemRateTable;
    this.huangjinzhizhenItemRecommendImg = huangjinzhizhenItemRecommendImg;
    this.huangjinzhizhenItemTime = huangjinzhizhenItemTime;
    this.huangjinzhizhenItemVs = huangjinzhizhenItemVs;
    this.huangjinzhizhenStrength = huangjinzhizhenStrength;
    this.huangjinzhizhenWeek = huangjinzhizhenWeek;
    this.itemLayout = itemLayout;
    this.leagueLayout = leagueLayout;
  }

  /**
   * The subclass decides whether storing the item also marks the views for rebinding.
   */
  public abstract void setItem(@Nullable TriangleMatchModel item);

  @Nullable
  public TriangleMatchModel getItem() {
    return mItem;
  }

  /**
   * As with setItem, the subclass decides whether a new position has any effect on the views.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true the row is added to
   * root; otherwise root only supplies layout parameters for the new view.
   */
  @NonNull
  public static HuangjinzhizhenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the component is passed explicitly to the base class
   * instead of the default one; null is accepted.
   */
  @Deprecated
  @NonNull
  public static HuangjinzhizhenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HuangjinzhizhenItemBinding>inflateInternal(inflater, R.layout.huangjinzhizhen_item, root, attachToRoot, component);
  }

  /**
   * Inflates a detached row with no parent. The root element's layout attributes are therefore not
   * resolved against a container until the view is added to one.
   */
  @NonNull
  public static HuangjinzhizhenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HuangjinzhizhenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HuangjinzhizhenItemBinding>inflateInternal(inflater, R.layout.huangjinzhizhen_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component, instead of
   * inflating a new one.
   */
  public static HuangjinzhizhenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from R.layout.huangjinzhizhen_item, since that layout
   * id is what the base bind receives.
   */
  @Deprecated
  public static HuangjinzhizhenItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HuangjinzhizhenItemBinding)bind(component, view, R.layout.huangjinzhizhen_item);
  }
}
