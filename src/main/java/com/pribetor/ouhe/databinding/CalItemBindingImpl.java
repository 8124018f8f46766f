/*
 * Connects the views of an item layout to the typed fields of its CalItemBinding parent and runs
 * the binding cycle for a layout that binds no variables. mapBindings uses a static id table to
 * place each view in an array slot. The private constructor then passes those slots to the parent
 * in the parent's parameter order. A single long, mDirtyFlags, holds all rebind state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public class CalItemBindingImpl extends CalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 20. Slot 0 holds the root view, which the constructor reads from
        // bindings[0] for the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.league, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.week, 4);
        sViewsWithIds.put(R.id.no, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.middle, 7);
        sViewsWithIds.put(R.id.rq1_dan, 8);
        sViewsWithIds.put(R.id.rq1, 9);
        sViewsWithIds.put(R.id.rq2, 10);
        sViewsWithIds.put(R.id.right, 11);
        sViewsWithIds.put(R.id.home_team, 12);
        sViewsWithIds.put(R.id.vs, 13);
        sViewsWithIds.put(R.id.away_team, 14);
        sViewsWithIds.put(R.id.win1, 15);
        sViewsWithIds.put(R.id.draw1, 16);
        sViewsWithIds.put(R.id.lose1, 17);
        sViewsWithIds.put(R.id.win2, 18);
        sViewsWithIds.put(R.id.draw2, 19);
        sViewsWithIds.put(R.id.lose2, 20);
    }

    public CalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the slot count: the root plus the twenty ids registered above. Adding a view
        // id to the table requires raising this number to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which fits onFieldChange always
        // returning false. Slots are cast and passed in the parent's parameter order rather than
        // slot order. For example, slot 14 (away_team) comes first and slot 3 (constraintLayout)
        // second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.pribetor.ouhe.views.CalOptionView) bindings[16]
            , (com.pribetor.ouhe.views.CalOptionView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.pribetor.ouhe.views.CalOptionView) bindings[17]
            , (com.pribetor.ouhe.views.CalOptionView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (com.pribetor.ouhe.views.SlantedTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.pribetor.ouhe.views.CalOptionView) bindings[15]
            , (com.pribetor.ouhe.views.CalOptionView) bindings[18]
            );
        // Clears the root view's plain tag before setRootTag links the root to this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Starting dirty means the first rebind runs executeBindings once and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit the layout needs. It replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value set at
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and dropped, returning true, because the layout declares
        // no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared. No view values are written because no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
