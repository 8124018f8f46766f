/*
 * Binds one plan entry (a NoteShortModel) onto a card: a type label image, match info, publish
 * time, a hit-state label, the title and a price-or-privacy text. setItem stores the model, sets a
 * dirty bit and requests a rebind. The framework later runs executeBindings, which snapshots and
 * clears the bits, derives every display value from the item through GlobalTransfer helpers, and
 * writes the results to six views. Branch bits chosen inside executeBindings decide which price
 * text gets built, so only the branch that will be shown is computed. mDirtyFlags is read and
 * written only under this object's lock.
 */
package com.pribetor.ouhe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public class CommunityUserCenterPlanItemBindingImpl extends CommunityUserCenterPlanItemBinding {

    /**
     * Null because this layout pulls in no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expression to their slots: cardView4 goes to
        // slot 7 and view8 to slot 8, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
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

    public CommunityUserCenterPlanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array (0 to 8). It takes tagged
        // views by their tag index and id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommunityUserCenterPlanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Zero local fields means no observable objects are watched, so onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // The tags used to locate views during mapping are cleared here, which leaves the views
        // free to carry other tags afterwards.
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
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Requests a full rebind so the first executeBindings fills every view even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than ORing them in. 0x2 on its own means everything
                // is stale, and it passes the 0x3 mask that gates all item-derived work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a branch bit left over, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, which is the same id that setItem notifies with. Any
        // other id returns false so the caller knows this layout has no such variable.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.NoteShortModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.models.NoteShortModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item as changed. notifyPropertyChanged informs listeners of id 9, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock, so a setItem arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.NoteShortModel item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String currentItemPublishTimeToStringYyyyMmDdHhMm = null;
        java.lang.Long itemPublishTime = null;
        int itemType = 0;
        android.graphics.drawable.Drawable itemTypeGetOuYaLabel = null;
        com.pribetor.ouhe.models.NoteMatch itemMatch = null;
        com.pribetor.ouhe.models.NoteTeam itemMatchHomeTeam = null;
        com.pribetor.ouhe.models.NoteLeague itemMatchLeague = null;
        java.lang.Long itemMatchTime = null;
        java.lang.Boolean itemIsOpen = null;
        boolean itemIsOpenSafeUnboxItemIsOpen = false;
        int itemMatchHitState = 0;
        com.pribetor.ouhe.models.NoteTeam itemMatchAwayTeam = null;
        java.lang.String itemMatchGetNoteMatchInfo = null;
        android.graphics.drawable.Drawable itemMatchHitStateGetHitLabel = null;
        java.lang.String itemMatchHomeTeamName = null;
        java.lang.String itemMatchAwayTeamName = null;
        java.lang.String itemMatchLeagueName = null;
        long itemPriceSafeUnbox = 0;
        boolean booleanItemPriceLongZero = false;
        java.lang.Integer itemPrice = null;
        java.lang.String itemPriceLongToStringItemPriceLong100 = null;
        java.lang.String stringFree = null;
        java.lang.String stringPrivate = null;
        java.lang.String booleanItemPriceLongZeroStringFreeItemPriceText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: type 0, isOpen false and publish
                // time 0. The entry therefore shows the private text, and the helpers are called
                // with zero values.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.publishTime
                    itemPublishTime = item.getPublishTime();
                    // read item.match
                    itemMatch = item.getMatch();
                    // read item.type
                    itemType = item.getType();
                    // read item.isOpen
                    itemIsOpen = item.getIsOpen();
                }


                // read GlobalTransfer.getOuYaLabel(item.type)
                itemTypeGetOuYaLabel = com.pribetor.ouhe.transfer.GlobalTransfer.getOuYaLabel(itemType);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isOpen)
                itemIsOpenSafeUnboxItemIsOpen = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOpen);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.publishTime)
                long itemPublishTimeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemPublishTime);
                // read GlobalTransfer.publishTimeFormat(safeUnbox(item.publishTime), safeUnbox(item.publishTime), "yyyy-MM-dd HH:mm")
                currentItemPublishTimeToStringYyyyMmDdHhMm = com.pribetor.ouhe.transfer.GlobalTransfer.publishTimeFormat(itemPublishTimeSafeUnbox, itemPublishTimeSafeUnbox, "yyyy-MM-dd HH:mm");

                // A null match leaves the time and hit state at 0, and getHitLabel is still called
                // with 0.
                if (itemMatch != null) {
                    // read item.match.time
                    itemMatchTime = itemMatch.getTime();
                    // read item.match.hitState
                    itemMatchHitState = itemMatch.getHitState();
                }
                // read GlobalTransfer.getHitLabel(item.match.hitState)
                itemMatchHitStateGetHitLabel = com.pribetor.ouhe.transfer.GlobalTransfer.getHitLabel(itemMatchHitState);
                if ((dirtyFlags & 0x3L) != 0) {
                    // Sets a branch bit that lives only for this pass. An open plan gets 0x8, so
                    // the price is read and formatted; a closed plan gets 0x4, so only the private
                    // text is prepared. The price is never read for a closed plan.
                    if (itemIsOpenSafeUnboxItemIsOpen) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                if (itemMatch != null) {
                    // read item.match.homeTeam
                    itemMatchHomeTeam = itemMatch.getHomeTeam();
                    // read item.match.awayTeam
                    itemMatchAwayTeam = itemMatch.getAwayTeam();
                    // read item.match.league
                    itemMatchLeague = itemMatch.getLeague();
                }
                // read (item.match.homeTeam) == (null) ? (null) : (item.match.homeTeam).name
                if (itemMatchHomeTeam != null) {
                    itemMatchHomeTeamName = itemMatchHomeTeam.getName();
                }
                // read (item.match.awayTeam) == (null) ? (null) : (item.match.awayTeam).name
                if (itemMatchAwayTeam != null) {
                    itemMatchAwayTeamName = itemMatchAwayTeam.getName();
                }
                // read (item.match.league) == (null) ? (null) : (item.match.league).name
                if (itemMatchLeague != null) {
                    itemMatchLeagueName = itemMatchLeague.getName();
                }
                // read GlobalTransfer.getNoteMatchInfo(androidx.databinding.ViewDataBinding.safeUnbox(item.match.time), (item.match.league) == (null) ? (null) : (item.match.league).name, (item.match.homeTeam) == (null) ? (null) : (item.match.homeTeam).name, (item.match.awayTeam) == (null) ? (null) : (item.match.awayTeam).name)
                long itemMatchTimeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemMatchTime);
                // The league and team names may each be null when the match or its parts are
                // missing. They are passed to getNoteMatchInfo as they are, together with the
                // unboxed match time, which is 0 when absent.
                itemMatchGetNoteMatchInfo = com.pribetor.ouhe.transfer.GlobalTransfer.getNoteMatchInfo(itemMatchTimeSafeUnbox, itemMatchLeagueName, itemMatchHomeTeamName, itemMatchAwayTeamName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (item != null) {
                    // read item.price
                    itemPrice = item.getPrice();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.price)
                itemPriceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemPrice);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(item.price)) == (0L)
                booleanItemPriceLongZero = (itemPriceSafeUnbox) == (0L);
                // Second split, on the price: a zero price gets 0x20, which leads to the free
                // text; any other price gets 0x10, which leads to the formatted amount.
                if ((dirtyFlags & 0x8L) != 0) {
                    if (booleanItemPriceLongZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Integer division drops the remainder before the unit suffix is appended. For example, a
        // price of 1250 gives 12, and a price of 99 gives 0.
        if ((dirtyFlags & 0x10L) != 0) {

                // read (java.lang.Long.toString(itemPriceSafeUnbox/100))+("红钻")
                itemPriceLongToStringItemPriceLong100 = (java.lang.Long.toString(itemPriceSafeUnbox/100))+("红钻");
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // a zero price is shown as free
                stringFree = "免费";
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // a closed plan is shown as private
                stringPrivate = "私密";
        }
        // Takes the price text from whichever of the two branches above ran.
        if ((dirtyFlags & 0x8L) != 0) {

                if (booleanItemPriceLongZero) {
                    booleanItemPriceLongZeroStringFreeItemPriceText = stringFree;
                }
                else {
                    booleanItemPriceLongZeroStringFreeItemPriceText = itemPriceLongToStringItemPriceLong100;
                }
        }
        java.lang.String itemIsOpenPriceTextStringPrivate = null;
        // Final choice: open plans show the price text and closed plans show the private text. The
        // branch bits were set by this same test, so the chosen value is always the one that was
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemIsOpenSafeUnboxItemIsOpen) {
                    itemIsOpenPriceTextStringPrivate = booleanItemPriceLongZeroStringFreeItemPriceText;
                }
                else {
                    itemIsOpenPriceTextStringPrivate = stringPrivate;
                }
        }
        // All six views are written together whenever the item changed or a full rebind was
        // requested. The branch bits alone never reach this block.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView9, itemTypeGetOuYaLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMatchGetNoteMatchInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, currentItemPublishTimeToStringYyyyMmDdHhMm);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, itemMatchHitStateGetHitLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, itemIsOpenPriceTextStringPrivate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
