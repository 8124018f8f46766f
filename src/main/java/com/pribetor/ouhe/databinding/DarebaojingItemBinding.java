/*
 * Holds the views and variables for one row of the darebaojing_item layout. Each view with an id
 * is a public final field, alongside two bindable variables: a MatchHotModel item and an int
 * position. The subclass implements setItem and setPosition and fills the views. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a root view that is already inflated. Both use the default binding component when the caller
 * gives none.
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
import com.pribetor.ouhe.models.MatchHotModel;

public abstract class DarebaojingItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView awayTeamLogo;
    @NonNull
    public final TextView awayTeamName;
    @NonNull
    public final TextView awayTeamScore;
    @NonNull
    public final ImageView homeBjMatch;
    @NonNull
    public final ImageView homeJcMatch;
    @NonNull
    public final ImageView homeTeamLogo;
    @NonNull
    public final TextView homeTeamName;
    @NonNull
    public final TextView homeTeamScore;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView league;
    @NonNull
    public final LinearLayout leagueLayout;
    @NonNull
    public final LinearLayout matchHotLayout;
    @NonNull
    public final TextView matchHotNumbberText;
    @NonNull
    public final TextView matchHotText;
    @NonNull
    public final TextView matchVs;
    @NonNull
    public final ImageView recommendImg;
    @NonNull
    public final TextView time;
    /**
     * Holds the model last passed to setItem; when it is null, the subclass binds null names,
     * league and logo values.
     */
    @Bindable
    protected MatchHotModel mItem;
    /**
     * Holds the last value given to setPosition; getPosition returns it unchanged.
     */
    @Bindable
    protected int mPosition;

    /**
     * Receives views that the subclass has already located; _localFieldCount is the number of
     * observed fields the subclass watches, passed straight to the base class.
     */
    protected DarebaojingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView awayTeamLogo, TextView awayTeamName, TextView awayTeamScore, ImageView homeBjMatch,
        ImageView homeJcMatch, ImageView homeTeamLogo, TextView homeTeamName, TextView homeTeamScore,
        LinearLayout itemLayout, TextView league, LinearLayout leagueLayout, LinearLayout matchHotLayout,
        TextView matchHotNumbberText, TextView matchHotText, TextView matchVs, ImageView recommendImg,
        TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awayTeamLogo = awayTeamLogo;
        this.awayTeamName = awayTeamName;
        this.awayTeamScore = awayTeamScore;
        this.homeBjMatch = homeBjMatch;
        this.homeJcMatch = homeJcMatch;
        this.homeTeamLogo = homeTeamLogo;
        this.homeTeamName = homeTeamName;
        this.homeTeamScore = homeTeamScore;
        this.itemLayout = itemLayout;
        this.league = league;
        this.leagueLayout = leagueLayout;
        this.matchHotLayout = matchHotLayout;
        this.matchHotNumbberText = matchHotNumbberText;
        this.matchHotText = matchHotText;
        this.matchVs = matchVs;
        this.recommendImg = recommendImg;
        this.time = time;
    }

    /**
     * The subclass stores the model and schedules a rebind, so the views change later in
     * executeBindings, not inside this call.
     */
    public abstract void setItem(@Nullable MatchHotModel item);

    @Nullable
    public MatchHotModel getItem() {
        return mItem;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    /**
     * Inflates darebaojing_item with root as the parent and attaches it only when attachToRoot is
     * true.
     */
    @NonNull
    public static DarebaojingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DarebaojingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DarebaojingItemBinding>inflateInternal(inflater, R.layout.darebaojing_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static DarebaojingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DarebaojingItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DarebaojingItemBinding>inflateInternal(inflater, R.layout.darebaojing_item, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from darebaojing_item; the cast in the two-argument
     * overload relies on the view coming from that layout.
     */
    public static DarebaojingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DarebaojingItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DarebaojingItemBinding)bind(component, view, R.layout.darebaojing_item);
    }
}
