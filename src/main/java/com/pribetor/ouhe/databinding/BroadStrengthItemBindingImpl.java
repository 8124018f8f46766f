/*
 * Binds one LeagueModel to a card holding a logo image, a name text and a label text whose wording
 * and background depend on the item's free and tryout flags. Setters and invalidateAll record
 * changes as bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes
 * and clears those bits, reads the item once and writes all four views. Bit 0x1 means the item
 * changed and 0x4 means a full refresh, so the 0x5 mask covers both.
 */
package com.pribetor.ouhe.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BindingAdapters;
import com.pribetor.ouhe.models.LeagueModel;

public class BroadStrengthItemBindingImpl extends BroadStrengthItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final TextView nameView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 alone,
     * so the first pass is a full refresh.
     */
    private long mDirtyFlags = -1L;

    public BroadStrengthItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card at 0, the label at 1, the logo at 2 and the name at 3. No view is
        // mapped by id alone, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BroadStrengthItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        // Each mapped view's tag is cleared once its slot has been read, so the layout's binding
        // tags do not stay on the views.
        this.logo.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which drops any pending item bit, but 0x4 already makes
            // executeBindings read everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a change was recorded since the last executeBindings cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this layout does not hold that
        // variable.
        if (com.pribetor.ouhe.BR.item == variableId) {
            setItem((LeagueModel) variable);
        } else if (com.pribetor.ouhe.BR.position == variableId) {
            // Unboxes the Integer, so a null value throws NullPointerException here.
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LeagueModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Sets bit 0x1 under the lock, then notifies item observers and schedules a rebind.
            // The views change only in a later executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.pribetor.ouhe.BR.item);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a setter that runs during this
            // pass marks a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelText = null;
        String tryoutText = null;
        String itemLeagueName = null;
        String itemLeagueLogo = null;
        Drawable labelBackground = null;

        LeagueModel item = mItem;
        boolean itemFree = false;

        if ((dirtyFlags & 0x5L) != 0) {
            Boolean itemFreeBoxed = null;

            if (item != null) {
                // read item.free
                itemFreeBoxed = item.getFree();
                // read item.leagueLogo
                itemLeagueLogo = item.getLeagueLogo();
                // read item.leagueName
                itemLeagueName = item.getLeagueName();
            }

            // safeUnbox turns a null item or a null free value into false, so such an item is
            // handled as not free and gets the VIP background.
            itemFree = ViewDataBinding.safeUnbox(itemFreeBoxed);
            // Free and non-free items set different derived bits, and only 0x20 is tested below.
            if (itemFree) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }

            // read item.free ? @drawable/broad_strength_free_label : @drawable/broad_strength_vip_label
            labelBackground = itemFree
                    ? getDrawableFromResource(labelView, R.drawable.broad_strength_free_label)
                    : getDrawableFromResource(labelView, R.drawable.broad_strength_vip_label);
        }
        // 0x20 is set when the item is not free, so the tryout label is needed
        if ((dirtyFlags & 0x20L) != 0) {
            // read item.tryout
            boolean itemTryout = ViewDataBinding.safeUnbox(item != null ? item.getTryout() : null);
            // Example: free false and tryout true gives the first string, while free false and
            // tryout false gives VIP. A null item reaches here with tryout false and shows VIP.
            if (itemTryout) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            tryoutText = itemTryout ? "\u8bd5\u7528" : "VIP";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A free item uses the free string and ignores tryout. tryoutText stays null only when
            // the item is free, and in that case it is not chosen.
            labelText = itemFree ? "\u514d\u8d39" : tryoutText;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All four views are written together, even for a null item, which passes a null logo
            // URL and a null name to the adapters.
            BindingAdapters.bindNetworkImg(this.logo, itemLeagueLogo);
            TextViewBindingAdapter.setText(this.labelView, labelText);
            ViewBindingAdapter.setBackground(this.labelView, labelBackground);
            TextViewBindingAdapter.setText(this.nameView, itemLeagueName);
        }
    }
}
