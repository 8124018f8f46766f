/*
 * Binds a top article row to an ArticleShortModel. setItem stores the model and marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings reads the title and type and fills two TextViews.
 * The type is unboxed and mapped by CommunityHomeTransfer to a string resource, a text color and a
 * background, all applied to the first text view; the title goes to the second. All three views
 * are found through binding tags, so no id table is needed.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommunityTopItemLayoutBindingImpl extends CommunityTopItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view here is tagged for binding and none is located by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CommunityTopItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, and indices 1 and 2 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommunityTopItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no objects are observed and onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind. The 0x3 mask in executeBindings tests it together with
                // the item bit.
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
        // 9 = item
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.ArticleShortModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.models.ArticleShortModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending full invalidation; right after construction the flags become
            // 0x3.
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
        // Snapshot and clear under the lock. Changes made during this pass set bits again for a
        // later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.ArticleShortModel item = mItem;
        int innerItemTypeGetTypeStringItemType = 0;
        java.lang.String itemTitle = null;
        java.lang.Integer itemType = null;
        int innerItemTypeGetTypeColorItemType = 0;
        android.graphics.drawable.Drawable innerItemTypeGetTopBackgroundItemType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null type unboxes to 0, so the three CommunityHomeTransfer
                // calls always receive a primitive int, which is 0 in that case.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.type
                    itemType = item.getType();
                }


                // read com.pribetor.ouhe.transfer.CommunityHomeTransfer.getTypeString(androidx.databinding.ViewDataBinding.safeUnbox(item.type))
                innerItemTypeGetTypeStringItemType = com.pribetor.ouhe.transfer.CommunityHomeTransfer.getTypeString(androidx.databinding.ViewDataBinding.safeUnbox(itemType));
                // read com.pribetor.ouhe.transfer.CommunityHomeTransfer.getTypeColor(androidx.databinding.ViewDataBinding.safeUnbox(item.type))
                innerItemTypeGetTypeColorItemType = com.pribetor.ouhe.transfer.CommunityHomeTransfer.getTypeColor(androidx.databinding.ViewDataBinding.safeUnbox(itemType));
                // read com.pribetor.ouhe.transfer.CommunityHomeTransfer.getTopBackground(androidx.databinding.ViewDataBinding.safeUnbox(item.type))
                innerItemTypeGetTopBackgroundItemType = com.pribetor.ouhe.transfer.CommunityHomeTransfer.getTopBackground(androidx.databinding.ViewDataBinding.safeUnbox(itemType));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, innerItemTypeGetTopBackgroundItemType);
            // setText(int) treats the value as a string resource id. getTypeString must therefore
            // return an id that exists, or the resource lookup throws.
            this.mboundView1.setText(innerItemTypeGetTypeStringItemType);
            this.mboundView1.setTextColor(innerItemTypeGetTypeColorItemType);
            // Runs only when a 0x3 bit was set. The title comes straight from the model with no
            // conversion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
