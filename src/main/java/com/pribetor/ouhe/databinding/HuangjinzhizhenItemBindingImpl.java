/*
 * Implements the match row binding. It maps the inflated card's views into an array, hands them to
 * the base constructor, and fills them from a TriangleMatchModel when executeBindings runs. State
 * is a single dirty-flag word guarded by synchronized(this): setItem and invalidateAll set bits
 * and request a rebind. executeBindings takes and clears those bits, then pushes team names,
 * logos, league, formatted match time and the visibility of two match-number badges into the
 * views. Position is stored, but no binding expression reads it, so changing it sets no flag and
 * requests no rebind.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class HuangjinzhizhenItemBindingImpl extends HuangjinzhizhenItemBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 9 to 19 for views that have ids but no binding expression.
     * Slots 0 to 8 are filled from the binding tags on the expression-bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 9);
        sViewsWithIds.put(R.id.huangjinzhizhen_item_home_team_score, 10);
        sViewsWithIds.put(R.id.league_layout, 11);
        sViewsWithIds.put(R.id.huangjinzhizhen_item_vs, 12);
        sViewsWithIds.put(R.id.huangjinzhizhen_item_recommend_img, 13);
        sViewsWithIds.put(R.id.huangjinzhizhen_item_away_team_score, 14);
        sViewsWithIds.put(R.id.huangjinzhizhen_item_rate_table, 15);
        sViewsWithIds.put(R.id.huangjinzhizhen_strength, 16);
        sViewsWithIds.put(R.id.huangjinzhizhen_common, 17);
        sViewsWithIds.put(R.id.huangjinzhizhen_week, 18);
        sViewsWithIds.put(R.id.huangjinzhizhen_item_lock, 19);
    }
    /**
     * Root CardView at slot 0, held so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public HuangjinzhizhenItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 20 must cover the highest slot in use, 19. mapBindings walks root once and
        // places each view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HuangjinzhizhenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must agree with the tag numbers in the layout and with sViewsWithIds.
        // The 0 tells the base class no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TableLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the binding tags that mapBindings read, so the mapped views keep no leftover tag.
        this.homeBjMatch.setTag(null);
        this.homeJcMatch.setTag(null);
        this.huangjinzhizhenItemAwayTeamLogo.setTag(null);
        this.huangjinzhizhenItemAwayTeamName.setTag(null);
        this.huangjinzhizhenItemHomeTeamLogo.setTag(null);
        this.huangjinzhizhenItemHomeTeamName.setTag(null);
        this.huangjinzhizhenItemLeague.setTag(null);
        this.huangjinzhizhenItemTime.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Assigning rather than OR-ing replaces the initial
                // all-ones value, since a full pass recomputes everything anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 17 are the same ids used with notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.TriangleMatchModel) variable);
        }
        else if (17 == variableId) {
            // setPosition takes an int, so a null Integer here throws NullPointerException on
            // unboxing.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribetor.ouhe.models.TriangleMatchModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask tested in executeBindings, so a new item refreshes
            // every bound view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of variable 9 before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Only stores the value. No flag is set and no rebind is requested, so the views do not
        // change with position.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.TriangleMatchModel item = mItem;
        java.lang.Long itemMatchTime = null;
        boolean itemBjMatchNoIsBlank = false;
        java.lang.String matchTransferGetMatchTimeItemMatchTime = null;
        boolean itemJcMatchNoIsBlank = false;
        java.lang.String itemAwayTeam = null;
        java.lang.String itemAwayLogo = null;
        java.lang.String itemHomeTeam = null;
        java.lang.String itemBjMatchNo = null;
        java.lang.String itemJcMatchNo = null;
        java.lang.String itemHomeLogo = null;
        java.lang.String itemLeague = null;

        // Mask 0x5 is item or full refresh; every value computed below depends only on the item.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every local stays null: both isBlank checks yield true, the
                // text setters receive null, and getMatchTime is called with null.
                if (item != null) {
                    // read item.homeTeam
                    itemHomeTeam = item.getHomeTeam();
                    // read item.homeLogo
                    itemHomeLogo = item.getHomeLogo();
                    // read item.League
                    itemLeague = item.getLeague();
                    // read item.bjMatchNo
                    itemBjMatchNo = item.getBjMatchNo();
                    // read item.awayTeam
                    itemAwayTeam = item.getAwayTeam();
                    // read item.MatchTime
                    itemMatchTime = item.getMatchTime();
                    // read item.jcMatchNo
                    itemJcMatchNo = item.getJcMatchNo();
                    // read item.awayLogo
                    itemAwayLogo = item.getAwayLogo();
                }


                // read StringUtils.isBlank(item.bjMatchNo)
                itemBjMatchNoIsBlank = org.apache.commons.lang3.StringUtils.isBlank(itemBjMatchNo);
                // read MatchTransfer.getMatchTime(item.MatchTime)
                matchTransferGetMatchTimeItemMatchTime = com.pribetor.ouhe.transfer.MatchTransfer.getMatchTime(itemMatchTime);
                // read StringUtils.isBlank(item.jcMatchNo)
                itemJcMatchNoIsBlank = org.apache.commons.lang3.StringUtils.isBlank(itemJcMatchNo);
        }
        // Example: a null or whitespace-only bjMatchNo passes true to bindIsGone for homeBjMatch,
        // and a non-blank one passes false. jcMatchNo drives homeJcMatch the same way.
        if ((dirtyFlags & 0x5L) != 0) {

            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.homeBjMatch, itemBjMatchNoIsBlank);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.homeJcMatch, itemJcMatchNoIsBlank);
            // Both logo calls pass the same size argument 30 and differ only in the boolean: false
            // for the away logo, true for the home logo.
            com.pribetor.ouhe.adapter.BindingAdapters.bindFootballUrlImg(this.huangjinzhizhenItemAwayTeamLogo, itemAwayLogo, 30, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.huangjinzhizhenItemAwayTeamName, itemAwayTeam);
            com.pribetor.ouhe.adapter.BindingAdapters.bindFootballUrlImg(this.huangjinzhizhenItemHomeTeamLogo, itemHomeLogo, 30, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.huangjinzhizhenItemHomeTeamName, itemHomeTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.huangjinzhizhenItemLeague, itemLeague);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.huangjinzhizhenItemTime, matchTransferGetMatchTimeItemMatchTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
