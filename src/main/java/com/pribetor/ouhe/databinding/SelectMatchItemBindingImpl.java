/*
 * Binds a CommunityJczqMatch to a match-selection card. The card shows league name and color,
 * kickoff time, home and away teams, and a score field. The score field shows the stored score
 * only when the match state is 2, and "VS" otherwise. setItem sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings takes the bits under lock, computes the values, and reads the score only on
 * the branch that displays it.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class SelectMatchItemBindingImpl extends SelectMatchItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the checkbox is registered by id, at slot 6. The other six views are found by
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public SelectMatchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six tagged views at 0 to 5 plus the checkbox at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectMatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 feeds checkbox, 1 feeds leagueName and 3 feeds score. Slot 0 is the card, 2 the
        // time, 4 the home team and 5 the away team.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on the tagged views only. The checkbox was located by id, so its tag is
        // not cleared.
        this.leagueName.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.score.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and passes the 0x3 mask used below.
                mDirtyFlags = 0x2L;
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
        // 9 is the item variable id. Any other id returns false, and a value of another type
        // throws ClassCastException.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.CommunityJczqMatch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.models.CommunityJczqMatch Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed while keeping other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Reading and clearing under one lock means a setItem during this pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String JsonMatchesItemScore = null;
        java.lang.String JsonMatchesItemHomeTeam = null;
        java.lang.String JsonMatchesItemLeague = null;
        java.lang.Long JsonMatchesItemMatchTime = null;
        java.lang.Integer JsonMatchesItemMatchState = null;
        com.pribetor.ouhe.models.CommunityJczqMatch Item = mItem;
        java.lang.String JsonMatchesItemMatchTimeTransFormTime = null;
        int JsonMatchesItemLeagueColorTransGetColor = 0;
        int JsonMatchesItemMatchStateSafeUnbox = 0;
        boolean JsonMatchesItemMatchStateNot = false;
        java.lang.String JsonMatchesItemAwayTeam = null;
        java.lang.String JsonMatchesItemLeagueColor = null;

        // All item fields are computed when the item changed or on a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all fields stay null. safeUnbox(null) gives 0, which is not 2,
                // so the score text becomes "VS". The league color and time come from
                // GlobalTransfer called with null.
                if (Item != null) {
                    // read Item.getLeague()
                    JsonMatchesItemLeague = Item.getLeague();
                    // read Item.getLeagueColor()
                    JsonMatchesItemLeagueColor = Item.getLeagueColor();
                    // read Item.getHomeTeam()
                    JsonMatchesItemHomeTeam = Item.getHomeTeam();
                    // read Item.getMatchState()
                    JsonMatchesItemMatchState = Item.getMatchState();
                    // read Item.getAwayTeam()
                    JsonMatchesItemAwayTeam = Item.getAwayTeam();
                    // read Item.getMatchTime()
                    JsonMatchesItemMatchTime = Item.getMatchTime();
                }


                // read GlobalTransfer.getColor(Item.getLeagueColor())
                JsonMatchesItemLeagueColorTransGetColor = com.pribetor.ouhe.transfer.GlobalTransfer.getColor(JsonMatchesItemLeagueColor);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.getMatchState())
                JsonMatchesItemMatchStateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(JsonMatchesItemMatchState);
                // read GlobalTransfer.formatTime(Item.getMatchTime(), "MM-dd HH:mm")
                JsonMatchesItemMatchTimeTransFormTime = com.pribetor.ouhe.transfer.GlobalTransfer.formatTime(JsonMatchesItemMatchTime, "MM-dd HH:mm");
                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.getMatchState()) != 2
                JsonMatchesItemMatchStateNot = JsonMatchesItemMatchStateSafeUnbox != 2;
            // Branch bits: 0x8 marks a state other than 2, and 0x4 marks state 2, which is the
            // only case that reads the score.
            if((dirtyFlags & 0x3L) != 0) {
                if(JsonMatchesItemMatchStateNot) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Reads getScore only when the state is 2, because no other state displays it.
        if ((dirtyFlags & 0x4L) != 0) {



                if (Item != null) {
                    // read Item.getScore()
                    JsonMatchesItemScore = Item.getScore();
                }
        }

        // Example: state 2 with score "2:1" shows "2:1", while state 0, 1 or null shows "VS".
        java.lang.String JsonMatchesItemScoreJsonMatchesItemMatchStateNotVsJsonMatchesItemScore = null;
        if ((dirtyFlags & 0x3L) != 0) {




                // read safeUnbox(Item.getMatchState()) != 2 ? "VS" : Item.getScore()
                JsonMatchesItemScoreJsonMatchesItemMatchStateNotVsJsonMatchesItemScore = JsonMatchesItemMatchStateNot ? "VS" : JsonMatchesItemScore;
        }
        // Pushes every computed value on any item change or full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leagueName, JsonMatchesItemLeague);
            // The league text color comes from GlobalTransfer.getColor, which converts the item's
            // color string.
            this.leagueName.setTextColor(JsonMatchesItemLeagueColorTransGetColor);
            // The match time is formatted by GlobalTransfer with the pattern "MM-dd HH:mm".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, JsonMatchesItemMatchTimeTransFormTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, JsonMatchesItemHomeTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, JsonMatchesItemAwayTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, JsonMatchesItemScoreJsonMatchesItemMatchStateNotVsJsonMatchesItemScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
