/*
 * Shows one entry of a string map in two text views: its "name" goes into the inner text view and
 * its "value" goes into the inherited view field called name. setItem stores the map, sets bit 0x1
 * in mDirtyFlags and requests a rebind. executeBindings later reads and clears the bits under the
 * lock, and it rewrites both texts when bit 0x1 or the full-invalidate bit 0x4 is set.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MatchAnalysisPoissonDistributionBfItemBindingImpl extends MatchAnalysisPoissonDistributionBfItemBinding {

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
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = -1L;

    public MatchAnalysisPoissonDistributionBfItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the three bound views into the array slots that the private constructor reads:
        // slot 0 is the root, slot 1 the inner text view and slot 2 the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MatchAnalysisPoissonDistributionBfItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which the 0x5 mask in executeBindings catches, so the first pass writes
        // both texts; they stay null until an item arrives.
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
        // Any id other than 9 or 17 returns false. For 17 the Object is unboxed to int, so a null
        // value throws NullPointerException.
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
    /**
     * Only stores the value: no dirty bit is set and executeBindings never reads it, so no rebind
     * follows.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter that runs during this pass
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.String> item = mItem;
        java.lang.String itemValue = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null map or a missing key leaves that text null, and null is sent to the view.
                if (item != null) {
                    // read item.get("value")
                    itemValue = item.get("value");
                    // read item.get("name")
                    itemName = item.get("name");
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
