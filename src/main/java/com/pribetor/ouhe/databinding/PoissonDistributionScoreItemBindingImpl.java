/*
 * Shows one row of a score table, bound to a Map<String, String> item, in a LinearLayout with
 * three TextViews. The row displays the map's "name", "jcOdds" and "possionOdds" values, and tints
 * the two odds texts with a highlight color only when "isMax" is exactly "1". setItem and
 * invalidateAll only set dirty bits and request a rebind. executeBindings later takes and clears
 * those bits under the same lock, then reads the map and pushes text and colors to the views.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class PoissonDistributionScoreItemBindingImpl extends PoissonDistributionScoreItemBinding  {

    /**
     * Both tables stay null because the layout has no included layouts and no view is looked up by
     * id; mapBindings finds all four views through their binding tags.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PoissonDistributionScoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of binding slots, which are filled as indices 0 to 3 and cast in the
        // private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PoissonDistributionScoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each mapped view's tag removes the binding marker once the view is stored in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The constructor ends here so the first frame gets a full bind even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "bind everything" bit. Plain assignment drops any pending 0x1, which
                // loses nothing, because executeBindings tests the mask 0x3 and 0x2 alone passes
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor calls invalidateAll, the field still holds its all-ones start
            // value, so the binding reports pending work from creation on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the item variable, and any other id returns false. The unchecked cast
        // accepts any Map, but a non-Map value throws ClassCastException here.
        if (9 == variableId) {
            setItem((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable java.util.Map<java.lang.String, java.lang.String> Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any other pending bit, such as 0x2 set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 9 are notified before the rebind is scheduled. The rebind runs
        // later, not inside this call.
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
            // The flags are read and reset under one lock, so a setItem that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int jsonMatchesItemIsMaxValueUserTop3ScoreGetColorPrimary = 0;
        java.util.Map<java.lang.String, java.lang.String> Item = mItem;
        java.lang.String jsonMatchesItemIsMax = null;
        java.lang.String possionOdds = null;
        java.lang.String jcOdds = null;
        boolean jsonMatchesItemIsMaxValueUser = false;
        int jsonMatchesItemIsMaxValueUserTop3ScoreGetColorLight = 0;
        java.lang.String Item2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null map every string stays null, so the three texts are cleared and the
                // "isMax" test below is false, which gives both odds views colorTextLight.
                if (Item != null) {
                    // read Item.get("name")
                    Item2 = Item.get("name");
                    // read Item.get("isMax")
                    jsonMatchesItemIsMax = Item.get("isMax");
                    // read Item.get("possionOdds")
                    possionOdds = Item.get("possionOdds");
                    // read Item.get("jcOdds")
                    jcOdds = Item.get("jcOdds");
                }


                // read "1".equals(Item.get("isMax"))
                jsonMatchesItemIsMaxValueUser = "1".equals(jsonMatchesItemIsMax);
            // 0x8 and 0x20 record the highlighted branch and 0x4 and 0x10 the plain one; the view
            // updates below test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                // The test is exact string equality, so "1" highlights while "true", " 1" or a
                // missing key fall to colorTextLight.
                if(jsonMatchesItemIsMaxValueUser) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read isMax ? R.color.colorMatchAnalysisPoissonDistributionTop3First : R.color.colorTextLight
                jsonMatchesItemIsMaxValueUserTop3ScoreGetColorPrimary = jsonMatchesItemIsMaxValueUser ? getColorFromResource(mboundView2, R.color.colorMatchAnalysisPoissonDistributionTop3First) : getColorFromResource(mboundView2, R.color.colorTextLight);
                // read isMax ? R.color.colorMatchAnalysisPoissonDistributionTop3First : R.color.colorTextLight
                jsonMatchesItemIsMaxValueUserTop3ScoreGetColorLight = jsonMatchesItemIsMaxValueUser ? getColorFromResource(mboundView3, R.color.colorMatchAnalysisPoissonDistributionTop3First) : getColorFromResource(mboundView3, R.color.colorTextLight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 gets the name, mboundView2 the jcOdds value and mboundView3 the
            // possionOdds value; the two odds views also get the color chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Item2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, jcOdds);
            this.mboundView2.setTextColor(jsonMatchesItemIsMaxValueUserTop3ScoreGetColorPrimary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, possionOdds);
            this.mboundView3.setTextColor(jsonMatchesItemIsMaxValueUserTop3ScoreGetColorLight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
