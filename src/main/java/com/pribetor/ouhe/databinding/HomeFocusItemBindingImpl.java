/*
 * Binds one "today focus" row: the constructor maps nine views out of the layout tree, clears
 * their tags and marks everything dirty. setItem or setVariable stores a model, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears the dirty bits under a lock, reads
 * the model's league, teams, logos and match time, formats the time with MatchTransfer, then
 * writes text and logo images into the views. Position is stored but feeds no view.
 */
package com.pribetor.ouhe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public class HomeFocusItemBindingImpl extends HomeFocusItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two layout views without binding expressions to fixed slots 7 and 8 of the bindings
     * array; the other slots are found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_focus_layout, 7);
        sViewsWithIds.put(R.id.home_focus_feature, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Starts with every bit set so a pass runs before any setter; bit 0x1 means the item changed
     * and 0x4 means all bindings are invalid.
     */
    private long mDirtyFlags = -1L;
    public HomeFocusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates nine slots, matching index 0 for the root card up to index 8 for the feature
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeFocusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the tag that mapBindings used to find each view, so those tags are free again
        // after binding.
        this.homeFocusLeague.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.oddsPieChart.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views get filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only 0x4, which the 0x5 mask in
                // executeBindings still treats as needing a full rebind.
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
        // An unknown id returns false without touching state; a null position would throw when
        // unboxed to int.
        boolean variableSet = true;
        // 17 is the variable id of position, 9 the one of item
        if (17 == variableId) {
            setPosition((int) variable);
        }
        else if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.TodayFocusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.models.TodayFocusModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered for id 9, the same id setVariable maps to item.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // With no dirty bit and no rebind request, changing only the position leaves the views as
        // they were.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, the local field count being 0, so field changes
        // never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setItem during this pass sets a fresh bit
        // and causes another pass, not a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.TodayFocusModel item = mItem;
        java.lang.String itemAwayLogo = null;
        java.lang.String itemHomeLogo = null;
        java.lang.String itemHomeTeam = null;
        java.lang.String MatchTransfergetMatchTimeItemMatchTime = null;
        java.lang.Long itemMatchTime = null;
        java.lang.String itemLeague = null;
        java.lang.String itemAwayTeam = null;

        // After setItem, flags hold 0x1 and 0x1 & 0x5 = 1; after invalidateAll, 0x4 & 0x5 = 4.
        // Either way the item is re-read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves every value null, so each text view is set to null, and
                // MatchTransfer still gets a null time.
                if (item != null) {
                    // read item.awayLogo
                    itemAwayLogo = item.getAwayLogo();
                    // read item.homeLogo
                    itemHomeLogo = item.getHomeLogo();
                    // read item.homeTeam
                    itemHomeTeam = item.getHomeTeam();
                    // read item.matchTime
                    itemMatchTime = item.getMatchTime();
                    // read item.league
                    itemLeague = item.getLeague();
                    // read item.awayTeam
                    itemAwayTeam = item.getAwayTeam();
                }


                // read MatchTransfer.getMatchTime(item.matchTime)
                MatchTransfergetMatchTimeItemMatchTime = com.pribetor.ouhe.transfer.MatchTransfer.getMatchTime(itemMatchTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeFocusLeague, itemLeague);
            // The home logo passes true and the away logo false, with the same size argument of
            // 30.
            com.pribetor.ouhe.adapter.BindingAdapters.bindFootballUrlImg(this.mboundView2, itemHomeLogo, 30, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemHomeTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, MatchTransfergetMatchTimeItemMatchTime);
            com.pribetor.ouhe.adapter.BindingAdapters.bindFootballUrlImg(this.mboundView5, itemAwayLogo, 30, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemAwayTeam);
        }
    }
}
