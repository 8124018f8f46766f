/*
 * Renders one cell whose position is split into a column, position % 3, and a row, position / 3,
 * with a string map supplying the texts. setItem sets bit 0x1, setPosition sets bit 0x2 and
 * invalidateAll sets bit 0x4, and each then requests a rebind. executeBindings reads and clears
 * the bits under the lock and derives the value text, the name text, a text color and a visibility
 * flag. It applies each one only when a bit it depends on is set: value on 0x5, color and
 * visibility on 0x6, and name on 0x7.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class MatchAnalysisPoissonDistributionTop3ItemBindingImpl extends MatchAnalysisPoissonDistributionTop3ItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    private long mDirtyFlags = -1L;

    public MatchAnalysisPoissonDistributionTop3ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MatchAnalysisPoissonDistributionTop3ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4 pending, which every mask covers, so the first pass sets all views
        // even while the item is null and the position is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (9 == variableId) {
            setItem((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else if (17 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable java.util.Map<java.lang.String, java.lang.String> Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position has its own bit, so a position change alone recomputes color, visibility
            // and the name suffix without re-reading value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.String> item = mItem;
        int position = mPosition;
        java.lang.String itemValue = null;
        java.lang.String itemName = null;
        java.lang.String itemNameText = null;
        boolean positionIsGone = false;
        boolean positionIsSecondRow = false;
        int positionTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.get("value")
                    itemValue = item.get("value");
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Column values: position 4 gives 4 % 3 = 1, so positionIsGone is false and the normal
            // color is used. Position 6 gives 0, so positionIsGone is true and the first color is
            // used. Position 5 gives 2, so it is gone and uses the normal color.
            if ((dirtyFlags & 0x6L) != 0) {
                // read position % 3
                int positionMod3 = (position) % (3);
                // read position % 3 != 1
                positionIsGone = (positionMod3) != (1);
                // read position % 3 == 0
                boolean positionIsFirst = (positionMod3) == (0);
                positionTextColor = ((positionIsFirst) ? (getColorFromResource(mboundView2, R.color.colorMatchAnalysisPoissonDistributionTop3First)) : (getColorFromResource(mboundView2, R.color.colorMatchAnalysisPoissonDistributionTop3Normal)));
            }
            // read position / 3 == 1
            positionIsSecondRow = (position / 3) == (1);
            if (item != null) {
                // read item.get("name")
                itemName = item.get("name");
            }
            // the second row appends "球" to the name
            itemNameText = positionIsSecondRow ? itemName + "球" : itemName;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both side views get the same flag and so change together.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView1, positionIsGone);
            this.mboundView2.setTextColor(positionTextColor);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView4, positionIsGone);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemValue);
        }
        // The name text depends on both item and position, so either bit rewrites it.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemNameText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
