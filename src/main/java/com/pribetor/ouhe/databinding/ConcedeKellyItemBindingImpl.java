/*
 * Fills one row of Kelly values from a MatchAnalysisOddsEuroModel.Odds: a name followed by three
 * initial and three current Kelly strings in seven TextViews. setItem stores the item, sets bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2; executeBindings reads both through the
 * mask 0x3 and rewrites all seven texts together. A position can be stored but is never read while
 * binding. No view has an id-only mapping, so every slot comes from the layout's binding tags.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConcedeKellyItemBindingImpl extends ConcedeKellyItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id, so mapBindings fills all eight slots from binding tags, 0 for
        // the root and 1 to 7 for the texts.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ConcedeKellyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must match the highest binding index plus one; the casts below would
        // otherwise fail on a missing entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConcedeKellyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; as the single mask is 0x3, it rewrites exactly the
                // same views that a new item does.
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
        // Id 17 routes to setPosition and id 9 to setItem; any other id returns false and leaves
        // the binding unchanged.
        if (17 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel.Odds) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the field is stored, with no dirty bit and no rebind, so calling this alone leaves the
     * row's views as they are.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    /**
     * The item is assigned before the dirty bit is set, so the rebind it schedules reads the new
     * item.
     */
    public void setItem(@Nullable com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel.Odds Item) {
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
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel.Odds item = mItem;
        java.lang.String itemCname = null;
        java.lang.String itemInitKelly3 = null;
        java.lang.String itemInitKelly1 = null;
        java.lang.String itemInitKelly0 = null;
        java.lang.String itemNowKelly3 = null;
        java.lang.String itemNowKelly1 = null;
        java.lang.String itemNowKelly0 = null;

        // When the item is null every local stays null, so all seven TextViews receive null and
        // show no text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemCname = item.getCname();
                    itemInitKelly3 = item.getInitKelly3();
                    itemInitKelly1 = item.getInitKelly1();
                    itemInitKelly0 = item.getInitKelly0();
                    itemNowKelly3 = item.getNowKelly3();
                    itemNowKelly1 = item.getNowKelly1();
                    itemNowKelly0 = item.getNowKelly0();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The column order is fixed: the name, then initial Kelly 3, 1 and 0, then current
            // Kelly 3, 1 and 0; a layout that reorders its columns must change these lines to
            // match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemInitKelly3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemInitKelly1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemInitKelly0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemNowKelly3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemNowKelly1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemNowKelly0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
