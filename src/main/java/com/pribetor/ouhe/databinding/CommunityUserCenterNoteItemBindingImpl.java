/*
 * Fills a note item card from a NoteShortModel: title, type label, match summary, publish time,
 * hit label, and an access text that is either a private marker or a price. setItem stores the
 * model, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2 for a full refresh.
 * executeBindings adds higher bits (0x4 to 0x20) only to its local copy of the flags. Those bits
 * record which branch of the open and price conditions applies during that single pass.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class CommunityUserCenterNoteItemBindingImpl extends CommunityUserCenterNoteItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no bound expressions take slots 7 and 8 of the 9-slot array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.cardView4, 7);
        sViewsWithIds.put(R.id.view8, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public CommunityUserCenterNoteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommunityUserCenterNoteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.imageView9.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView20.setTag(null);
        this.textView21.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value. 0x2 alone still passes the 0x3 checks,
                // so the first pass writes every view.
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
        // Only id 9 is accepted. Any other id returns false and leaves the binding unchanged.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.NoteShortModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribetor.ouhe.models.NoteShortModel Item) {
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setItem during binding schedules another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.NoteShortModel item = mItem;

        java.lang.String itemTitle = null;
        java.lang.Long itemPublishTime = null;
        com.pribetor.ouhe.models.NoteMatch itemMatch = null;
        int itemType = 0;
        java.lang.Boolean itemIsOpen = null;
        android.graphics.drawable.Drawable ouYaLabel = null;
        boolean itemIsOpenUnboxed = false;
        java.lang.String publishTimeString = null;
        android.graphics.drawable.Drawable hitLabel = null;
        java.lang.String noteMatchInfo = null;
        com.pribetor.ouhe.models.NoteTeam homeTeam = null;
        com.pribetor.ouhe.models.NoteTeam awayTeam = null;
        java.lang.Long matchTime = null;
        int matchHitState = 0;
        com.pribetor.ouhe.models.NoteLeague league = null;
        int price = 0;
        boolean isFree = false;
        java.lang.String priceText = null;
        java.lang.String accessText = null;

        // 0x3 covers an item change or a full refresh. A null item leaves itemIsOpen null, which
        // unboxes to false, so the card reads as private.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemPublishTime = item.getPublishTime();
                itemMatch = item.getMatch();
                itemType = item.getType();
                itemIsOpen = item.getIsOpen();
            }
            long publishTime = androidx.databinding.ViewDataBinding.safeUnbox(itemPublishTime);
            ouYaLabel = com.pribetor.ouhe.transfer.GlobalTransfer.getOuYaLabel(itemType);
            itemIsOpenUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOpen);
            // 0x8 marks an open note and 0x4 a closed one. Only 0x8 is tested later, and it gates
            // the price lookup.
            if(itemIsOpenUnboxed) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // With a null match the teams and league stay null and the time and hit state stay 0.
            // These values are still passed to getHitLabel and getNoteMatchInfo.
            if (itemMatch != null) {
                homeTeam = itemMatch.getHomeTeam();
                awayTeam = itemMatch.getAwayTeam();
                matchTime = itemMatch.getTime();
                matchHitState = itemMatch.getHitState();
                league = itemMatch.getLeague();
            }
            com.pribetor.ouhe.transfer.GlobalTransfer.publishTimeFormat(publishTime, publishTime, "yyyy-MM-dd HH:mm");
            // The one publish time is passed for both time arguments.
            publishTimeString = com.pribetor.ouhe.transfer.GlobalTransfer.publishTimeFormat(publishTime, publishTime, "yyyy-MM-dd HH:mm");
            long matchTimeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(matchTime);
            hitLabel = com.pribetor.ouhe.transfer.GlobalTransfer.getHitLabel(matchHitState);
            java.lang.String homeTeamName = homeTeam != null ? homeTeam.getName() : null;
            java.lang.String awayTeamName = awayTeam != null ? awayTeam.getName() : null;
            noteMatchInfo = com.pribetor.ouhe.transfer.GlobalTransfer.getNoteMatchInfo(matchTimeUnboxed, league != null ? league.getName() : null, homeTeamName, awayTeamName);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Reached only for an open note, which needs a non-null item. A missing price unboxes
            // to 0 and counts as free.
            price = androidx.databinding.ViewDataBinding.safeUnbox(item != null ? item.getPrice() : null);
            isFree = price == 0;
            if(isFree) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Integer division by 100: a price of 1250 gives "12红钻", and 99 gives "0红钻".
            priceText = price / 100 + "红钻";
        }
        // For an open note, a free price replaces the text with "免费" and a paid one keeps the text
        // from the 0x10 branch. A closed note gets null here.
        if ((dirtyFlags & 0x8L) != 0) {
            if (isFree) {
                priceText = "免费";
            }
        }
        else {
            priceText = null;
        }

        // private notes show "私密", open ones show their price
        if ((dirtyFlags & 0x3L) != 0) {
            // An open note priced 0 shows "免费" and one priced 1250 shows "12红钻". A closed note
            // never uses priceText.
            accessText = !itemIsOpenUnboxed ? "私密" : priceText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views are rewritten together whenever the item changes, so no path updates
            // just one of them.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView9, ouYaLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noteMatchInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, publishTimeString);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, hitLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, accessText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
