/*
 * Implements the leave-message row binding: each setter stores its value, marks a dirty bit and
 * schedules a rebind, and executeBindings later reads the bits to refresh only the affected views.
 * Item changes drive the time, content and reply texts and the reply views' visibility, and
 * position changes drive the row's top padding. mDirtyFlags is shared between the setters and
 * executeBindings, so every access to it locks this instance.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public class LeaveMessageItemBindingImpl extends LeaveMessageItemBinding  {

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
    @NonNull
    private final android.widget.TextView mboundView4;

    public LeaveMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views of the layout into an array indexed 0 to 4;
        // with no includes and no id map, no view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LeaveMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been captured, because the binding tags are only
        // needed while the layout is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view even before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside both masks that executeBindings tests (0x5 and 0x6), so this
                // single bit forces both the item views and the padding to refresh.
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
        // Any other id makes this return false, so a caller setting variables generically can tell
        // this layout does not declare that variable.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.bean.UserMessageListItem) variable);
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
    public void setItem(@Nullable com.pribetor.ouhe.bean.UserMessageListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass rewrites the text and visibility views but
            // leaves the padding alone.
            mDirtyFlags |= 0x1L;
        }
        // The id matches the one setVariable dispatches to setItem, so observers of this property
        // hear about the change.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 alone makes the next pass refresh only the top padding.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.bean.UserMessageListItem item = mItem;
        java.lang.Integer position = mPosition;
        long itemCreateTime = 0;
        java.lang.String itemCreateTimeFormatted = null;
        java.lang.String itemContent = null;
        boolean itemReplyNull = false;
        boolean positionInt0 = false;
        float positionPaddingTop = 0;
        java.lang.String itemReply = null;

        // 0x5 is true when the item changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, createTime stays 0 and content and reply stay null, so
                // formatTime still receives 0 and the reply views are handled as if there were no
                // reply.
                if (item != null) {
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.reply
                    itemReply = item.getReply();
                }


                // read GlobalTransfer.formatTime(item.createTime, "yyyy-MM-dd HH:mm")
                itemCreateTimeFormatted = com.pribetor.ouhe.transfer.GlobalTransfer.formatTime(itemCreateTime, "yyyy-MM-dd HH:mm");
                // read item.reply == null
                itemReplyNull = itemReply == null;
        }
        // 0x6 is true when the position changed (0x2) or everything was invalidated (0x4).
        // safeUnbox turns a null position into 0, so an unset position acts as the first row: 0 or
        // null picks padding_10, while 3 picks zero_dp.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(position) == 0
                positionInt0 = (ViewDataBinding.safeUnbox(position)) == (0);

                if((dirtyFlags & 0x6L) != 0) {
                    if(positionInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read safeUnbox(position) == 0 ? @dimen/padding_10 : @dimen/zero_dp
                positionPaddingTop = this.mboundView0.getResources().getDimension(positionInt0 ? R.dimen.padding_10 : R.dimen.zero_dp);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCreateTimeFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemContent);
            // The same reply-is-null flag goes to bindIsGone for view 3 and for the reply text
            // view 4, so both views switch together.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView3, itemReplyNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemReply);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView4, itemReplyNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // getDimension returned the chosen dimension in pixels as a float, and that value
            // becomes the root layout's top padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, positionPaddingTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(position) == 0 ? @dimen/padding_10 : @dimen/zero_dp
        flag 4 (0x10L): safeUnbox(position) == 0 ? @dimen/padding_10 : @dimen/zero_dp
    flag mapping end*/
}
