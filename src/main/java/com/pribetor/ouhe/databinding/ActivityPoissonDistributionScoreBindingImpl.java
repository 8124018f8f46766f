/*
 * Binds four nullable strings to a screen layout: a title shown in the TitleBar and three texts in
 * the TextViews at binding indices 2 to 4. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies listeners and asks for a rebind. executeBindings later takes and clears
 * the bits under a lock and rewrites only the views whose bit, or the full-refresh bit 0x10, is
 * set. The RecyclerView is only handed to the superclass and is never written here.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class ActivityPoissonDistributionScoreBindingImpl extends ActivityPoissonDistributionScoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the RecyclerView is found by id, at index 5, because no expression binds it;
        // indices 0 to 4 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityPoissonDistributionScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: 0 is the root LinearLayout, 1 the TitleBar, 2 to 4
        // the bound TextViews and 5 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPoissonDistributionScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pribetor.ouhe.views.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate each view,
        // leaving the view's tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings pass write every bound view, even
        // views whose string was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x10 is part of every mask in
                // executeBindings and already selects every view.
                mDirtyFlags = 0x10L;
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
        // Routes each variable id to its typed setter, 28 to setTitle and 25, 26 and 27 to
        // setText1 to setText3; any other id leaves nothing changed and returns false.
        if (28 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setText1((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setText2((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setText3((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its own bit (0x1, 0x2, 0x4 or 0x8),
     * notify, then schedule a rebind, so the next pass sees the new value.
     */
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setText1(@Nullable java.lang.String Text1) {
        this.mText1 = Text1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setText2(@Nullable java.lang.String Text2) {
        this.mText2 = Text2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setText3(@Nullable java.lang.String Text3) {
        this.mText3 = Text3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the same lock means a setter running during
            // this pass sets fresh bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String text1 = mText1;
        java.lang.String text2 = mText2;
        java.lang.String text3 = mText3;

        // For example, after only setText2 the flags are 0x4; 0x4 & 0x14 is non-zero while the
        // other three masks give 0, so only mboundView3 is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {

            this.titleBar.setTitle(title);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text1);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, text3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
