/*
 * Binds a ScoreRank and a list position to a ranking card. The item fills the nickname, portrait,
 * expert badge and four statistic texts, each hidden when its source value is null. The position
 * chooses between a top-three logo and a plain rank number. setItem sets bit 0x1 and setPosition
 * bit 0x2, while invalidateAll sets 0x4. executeBindings recomputes the item part under mask 0x5
 * and the position part under 0x6, so a change to one input leaves the other group of views
 * untouched.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.transfer.ScoreRankTransfer;

public class ScoreRankItemBindingImpl extends ScoreRankItemBinding  {

    /**
     * No includes and no id lookups: all ten views are found through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ScoreRankItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover the root card, the seven views passed to the superclass and two image
        // views kept privately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScoreRankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field order: 9 hit, 7 hit continuance, 6 hit statistics, 8 return, 1 top-three
        // image, 2 other rank text, 5 nickname. mboundView3 and mboundView4 take slots 3 and 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.noteRankHit.setTag(null);
        this.noteRankHitContinuance.setTag(null);
        this.noteRankHitStatistics.setTag(null);
        this.noteRankReturn.setTag(null);
        this.noteRankTop3.setTag(null);
        this.noteRankTopOther.setTag(null);
        this.noteRankUserNickname.setTag(null);
        setRootTag(root);
        // Forces a first full pass covering both the item and the position groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x6, so this single bit refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the item and id 17 the position. For the position, the cast unboxes an Integer,
        // so a null value throws NullPointerException and a non-Integer throws ClassCastException.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.bean.ScoreRank) variable);
        }
        else if (17 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.bean.ScoreRank Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 schedules only the item-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 schedules only the position-driven views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter that runs mid-pass sets a new
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double jsonMatchesItemPaybackRate = null;
        java.lang.String jsonMatchesItemNickName = null;
        java.lang.String jsonMatchesItemPaybackRateTransPayba = null;
        com.pribetor.ouhe.bean.ScoreRank mItem = this.mItem;
        java.lang.Double jsonMatchesItemHits = null;
        boolean jsonMatchesItemPaybackRate2 = false;
        boolean jsonMatchesItemCertifiedExpert = false;
        java.lang.String jsonMatchesItemNewPortrait = null;
        java.lang.Integer jsonMatchesItemNewPortraitType = null;
        java.lang.String jsonMatchesItemHitsTransHits = null;
        boolean jsonMatchesItemCertifiedExpertNot = false;
        boolean jsonMatchesPositionValueInt2 = false;
        java.lang.Integer jsonMatchesItemMaxHit = null;
        boolean jsonMatchesPositionValueUser = false;
        java.lang.String jsonMatchesItemNearHit = null;
        int jsonMatchesPositionValue = 0;
        android.graphics.drawable.Drawable jsonMatchesPositionGetTop3Logo = null;
        java.lang.String jsonMatchesPositionValueUserTransformedString = null;
        boolean jsonMatchesItemHits3 = false;
        java.lang.String jsonMatchesItemNearHitTransJjzj = null;
        boolean jsonMatchesPositionValueUser2 = false;
        boolean jsonMatchesPositionValueInt2Not = false;
        java.lang.Integer jsonMatchesItemAmount = null;
        java.lang.String jsonMatchesItemMaxHitTransMaxHi = null;
        int jsonMatchesPosition = 0;

        // This runs when the item changed (0x1) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every value stays null or false. Each ScoreRankTransfer call
                // then receives null, every "== null" flag becomes true, and the expert flag is
                // false, so its negation passes true for the badge.
                if (mItem != null) {
                    // read Item.getPaybackRate()
                    jsonMatchesItemPaybackRate = mItem.getPaybackRate();
                    // read Item.getNickName()
                    jsonMatchesItemNickName = mItem.getNickName();
                    // read Item.isCertifiedExpert()
                    jsonMatchesItemCertifiedExpert = mItem.isCertifiedExpert();
                    // read Item.getNewPortrait()
                    jsonMatchesItemNewPortrait = mItem.getNewPortrait();
                    // read Item.getAmount()
                    jsonMatchesItemAmount = mItem.getAmount();
                    // read Item.getHits()
                    jsonMatchesItemHits = mItem.getHits();
                    // read Item.getNewPortraitType()
                    jsonMatchesItemNewPortraitType = mItem.getNewPortraitType();
                    // read Item.getMaxHit()
                    jsonMatchesItemMaxHit = mItem.getMaxHit();
                    // read Item.getNearHit()
                    jsonMatchesItemNearHit = mItem.getNearHit();
                }


                // read ScoreRankTransfer.transPaybackRate(Item.getPaybackRate())
                jsonMatchesItemPaybackRateTransPayba = ScoreRankTransfer.transPaybackRate(jsonMatchesItemPaybackRate);
                // read (Item.getPaybackRate()) == (null)
                jsonMatchesItemPaybackRate2 = (jsonMatchesItemPaybackRate) == (null);
                // read !Item.isCertifiedExpert()
                jsonMatchesItemCertifiedExpertNot = !jsonMatchesItemCertifiedExpert;
                // read ScoreRankTransfer.transHits(Item.getHits(), Item.getAmount())
                jsonMatchesItemHitsTransHits = ScoreRankTransfer.transHits(jsonMatchesItemHits, jsonMatchesItemAmount);
                // read (Item.getHits()) == (null)
                jsonMatchesItemHits3 = (jsonMatchesItemHits) == (null);
                // read ScoreRankTransfer.transMaxHit(Item.getMaxHit())
                jsonMatchesItemMaxHitTransMaxHi = ScoreRankTransfer.transMaxHit(jsonMatchesItemMaxHit);
                // read (Item.getMaxHit()) == (null)
                jsonMatchesPositionValueUser2 = (jsonMatchesItemMaxHit) == (null);
                // read ScoreRankTransfer.transJjzj(Item.getNearHit())
                jsonMatchesItemNearHitTransJjzj = ScoreRankTransfer.transJjzj(jsonMatchesItemNearHit);
                // read (Item.getNearHit()) == (null)
                jsonMatchesPositionValueInt2Not = (jsonMatchesItemNearHit) == (null);
        }
        // This runs on a position change (0x2) or a full invalidation. Example: position 0 gives
        // "< 3" true, "> 2" false and text "1". Position 4 gives "< 3" false, "> 2" true and text
        // "5".
        if ((dirtyFlags & 0x6L) != 0) {



                // read Position
                jsonMatchesPosition = getPosition();


                // read (Position) < (3)
                jsonMatchesPositionValueUser = (jsonMatchesPosition) < (3);
                // read ScoreRankTransfer.getTop3Logo(Position)
                jsonMatchesPositionGetTop3Logo = ScoreRankTransfer.getTop3Logo(jsonMatchesPosition);
                // read (Position) > (2)
                jsonMatchesPositionValueInt2 = (jsonMatchesPosition) > (2);
                // read Position + 1
                jsonMatchesPositionValue = (jsonMatchesPosition) + (1);

                // read String.valueOf(Position + 1)
                jsonMatchesPositionValueUserTransformedString = String.valueOf(jsonMatchesPositionValue);
        }
        // Item-driven view updates, using the same mask as the computation block above.
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the portrait type, the portrait string and the constant 18 to the app's
            // bindPortrait adapter for mboundView3.
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.mboundView3, jsonMatchesItemNewPortraitType, jsonMatchesItemNewPortrait, 18);
            // mboundView4 receives the negated expert flag, so true is passed for non-experts.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView4, jsonMatchesItemCertifiedExpertNot);
            // Each statistic view gets bindIsGone(true) when its source value is null, so a null
            // hits value hides noteRankHit.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteRankHit, jsonMatchesItemHits3);
            // Despite their names, the flag given to noteRankHitContinuance is getMaxHit() == null
            // and the flag given to noteRankHitStatistics is getNearHit() == null.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteRankHitContinuance, jsonMatchesPositionValueUser2);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteRankHitStatistics, jsonMatchesPositionValueInt2Not);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteRankReturn, jsonMatchesItemPaybackRate2);

            // Texts come from the ScoreRankTransfer formatters. transHits combines hits with
            // amount, so a change to either value needs a new setItem to show.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteRankHit, jsonMatchesItemHitsTransHits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteRankHitContinuance, jsonMatchesItemMaxHitTransMaxHi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteRankHitStatistics, jsonMatchesItemNearHitTransJjzj);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteRankReturn, jsonMatchesItemPaybackRateTransPayba);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteRankUserNickname, jsonMatchesItemNickName);
        }
        // Position-driven updates, using the same mask as the position computation.
        if ((dirtyFlags & 0x6L) != 0) {

            // Positions 3 and above pass true for the logo image, and lower positions pass false.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteRankTop3, jsonMatchesPositionValueInt2);
            // The drawable comes from ScoreRankTransfer.getTop3Logo for the raw zero-based
            // position.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.noteRankTop3, jsonMatchesPositionGetTop3Logo);
            // Shows the one-based rank, such as "4" for position 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteRankTopOther, jsonMatchesPositionValueUserTransformedString);
            // The numeric rank gets the opposite flag to the logo: true for positions below 3, so
            // the two views swap at the boundary.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteRankTopOther, jsonMatchesPositionValueUser);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
