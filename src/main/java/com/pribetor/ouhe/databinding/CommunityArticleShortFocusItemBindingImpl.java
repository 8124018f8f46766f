/*
 * Binds one CommunityFollowModel entry to a root layout, a portrait ImageView and a nickname
 * TextView, with a start padding that depends on the position. The constructor takes the three
 * views from a three-slot array, clears their tags and schedules a full bind. setItem and
 * setPosition each set their own dirty bit and request a rebind. executeBindings snapshots and
 * clears the bits under the lock and updates only the views whose inputs changed; bit 0x4 stands
 * for everything.
 */
package com.pribetor.ouhe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public class CommunityArticleShortFocusItemBindingImpl extends CommunityArticleShortFocusItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by resource id; all three come from bound slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CommunityArticleShortFocusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the portrait ImageView at 1 and the nickname TextView
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommunityArticleShortFocusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first executeBindings writes the padding, the portrait and
        // the nickname.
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
        // Ids 9 and 17 route to setItem and setPosition, and other ids return false. A null
        // position throws NullPointerException when the Integer is unboxed.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.CommunityFollowModel) variable);
        }
        else if (17 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribetor.ouhe.models.CommunityFollowModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        // Bit 0x2 only drives the padding, so a position change leaves the portrait and the
        // nickname untouched.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so updates made during this pass set
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer NewPortraitTypeItem = null;
        float positionPaddingStart = 0f;
        com.pribetor.ouhe.models.CommunityFollowModel Item = mItem;
        java.lang.String NewPortraitItem = null;
        java.lang.String NickNameItem = null;
        boolean positionGt0 = false;
        int Position = mPosition;

        // 0x6 means position (0x2) or full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // read Position > 0
                positionGt0 = Position > 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(positionGt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Position > 0? @dimen/community_focus_start_margin:@dimen/zero_dp
                positionPaddingStart = ((positionGt0) ? (mboundView0.getResources().getDimension(R.dimen.community_focus_start_margin)) : (mboundView0.getResources().getDimension(R.dimen.zero_dp)));
        }
        // 0x5 means item (0x1) or full invalidate (0x4). With a null item, the portrait and
        // nickname adapters receive nulls.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Item != null) {
                    // read Item.newPortrait
                    NewPortraitItem = Item.getNewPortrait();
                    // read Item.newPortraitType
                    NewPortraitTypeItem = Item.getNewPortraitType();
                    // read Item.nickName
                    NickNameItem = Item.getNickName();
                }
        }
        // The padding write uses the same mask as its computation, so positionPaddingStart is
        // never applied while still at its 0f default.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, positionPaddingStart);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.mboundView1, NewPortraitTypeItem, NewPortraitItem, 18);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, NickNameItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
        flag 3 (0x8L): Position > 0 is false
        flag 4 (0x10L): Position > 0 is true
    flag mapping end*/
}
