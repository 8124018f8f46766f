/*
 * Fills the darebaojing_item views from a MatchHotModel. setItem stores the model, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the object
 * lock, reads the model's logos, names, league, match time and two match numbers, and pushes them
 * into the views. Bit 0x1 marks a new item and 0x4 a full invalidation, and both are tested
 * together through the mask 0x5.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class DarebaojingItemBindingImpl extends DarebaojingItemBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the views that have an id but no bound value slots 8 to 17 of the bindings array.
        // The bound views take slots 1 to 7 and the root takes slot 0, which is why mapBindings is
        // asked for 18 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 8);
        sViewsWithIds.put(R.id.home_team_name, 9);
        sViewsWithIds.put(R.id.home_team_score, 10);
        sViewsWithIds.put(R.id.league_layout, 11);
        sViewsWithIds.put(R.id.match_vs, 12);
        sViewsWithIds.put(R.id.recommend_img, 13);
        sViewsWithIds.put(R.id.away_team_score, 14);
        sViewsWithIds.put(R.id.match_hot_layout, 15);
        sViewsWithIds.put(R.id.match_hot_numbber_text, 16);
        sViewsWithIds.put(R.id.match_hot_text, 17);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * mapBindings walks the view tree once and returns the 18 views in slot order for the private
     * constructor to cast.
     */
    public DarebaojingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DarebaojingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed; the casts follow the
        // slot numbers, e.g. slot 6 becomes awayTeamLogo and slot 14 awayTeamScore.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.awayTeamLogo.setTag(null);
        this.awayTeamName.setTag(null);
        this.homeBjMatch.setTag(null);
        this.homeJcMatch.setTag(null);
        this.homeTeamLogo.setTag(null);
        this.league.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, because 0x4 alone already
                // passes the 0x5 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setItem or invalidateAll means executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the same id setItem passes to notifyPropertyChanged; any id other than 9 or 17
        // is reported back as false.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.MatchHotModel) variable);
        }
        else if (17 == variableId) {
            // Casts to Integer and unboxes, so a null value for this id throws
            // NullPointerException and a non-Integer throws ClassCastException.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.models.MatchHotModel Item) {
        this.mItem = Item;
        // executeBindings reads and clears mDirtyFlags under the same lock, so a bit set here is
        // either taken by the current pass or kept for the next one, never lost between the read
        // and the clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9 first; the views change only when the requested rebind
        // runs executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields there is nothing observed whose change could
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setItem arriving during this pass
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long itemMatchTime = null;
        boolean itemIsBjMatchNoNull = false;
        java.lang.String itemAwayTeamLogo = null;
        java.lang.String itemAwayTeam = null;
        String timeTimeFormatGlobalTransferFormatTimeItemMatchTimeMMDdHhMm = null;
        java.lang.String itemLeague = null;
        java.lang.String itemBjMatchNo = null;
        java.lang.String itemHomeLogo = null;
        com.pribetor.ouhe.models.MatchHotModel item = mItem;
        boolean itemIsJcMatchNoNull = false;
        java.lang.String itemJcMatchNo = null;

        // Runs when the item changed (0x1) or everything was invalidated (0x4); e.g. after
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 is nonzero.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item every field stays null, so the names, league and logos are bound as
            // null.
            if (item != null) {
                // read item.homeLogo
                itemHomeLogo = item.getHomeLogo();
                // read item.league
                itemLeague = item.getLeague();
                // read item.bjMatchNo
                itemBjMatchNo = item.getBjMatchNo();
                // read item.awayTeam
                itemAwayTeam = item.getAwayTeam();
                // read item.matchTime
                itemMatchTime = item.getMatchTime();
                // read item.jcMatchNo
                itemJcMatchNo = item.getJcMatchNo();
                // read item.awayLogo
                itemAwayTeamLogo = item.getAwayLogo();
            }

            // read StringUtils.isBlank(item.bjMatchNo)
            itemIsBjMatchNoNull = org.apache.commons.lang3.StringUtils.isBlank(itemBjMatchNo);
            // read GlobalTransfer.formatTime(item.matchTime, "MM-dd HH:mm")
            timeTimeFormatGlobalTransferFormatTimeItemMatchTimeMMDdHhMm = com.pribetor.ouhe.transfer.GlobalTransfer.formatTime(itemMatchTime, "MM-dd HH:mm");
            // read StringUtils.isBlank(item.jcMatchNo)
            itemIsJcMatchNoNull = org.apache.commons.lang3.StringUtils.isBlank(itemJcMatchNo);
        }

        // Uses the same mask as the read block, so views are only written when fresh values were
        // just computed.
        if ((dirtyFlags & 0x5L) != 0) {

            // Both logos use size 30 and differ only in the last flag: true for the home logo and
            // false for the away logo.
            com.pribetor.ouhe.adapter.BindingAdapters.bindFootballUrlImg(this.awayTeamLogo, itemAwayTeamLogo, 30, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayTeamName, itemAwayTeam);
            // StringUtils.isBlank is true for a null, empty or whitespace-only number; e.g. a null
            // bjMatchNo passes true for homeBjMatch, and each badge gets its own flag.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.homeBjMatch, itemIsBjMatchNoNull);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.homeJcMatch, itemIsJcMatchNoNull);
            com.pribetor.ouhe.adapter.BindingAdapters.bindFootballUrlImg(this.homeTeamLogo, itemHomeLogo, 30, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.league, itemLeague);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeTimeFormatGlobalTransferFormatTimeItemMatchTimeMMDdHhMm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
