/*
 * Fills a note row from a UserNoteItem. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind; executeBindings reads the title, content, creation time and two flags and writes them to
 * the five bound views. The dirty long is shared between the setters and executeBindings under a
 * lock on this. 0x2 marks a full invalidation, and every check uses mask 0x3, so either bit causes
 * the same full refresh. Unlike the mention row, the creation time is formatted here before it
 * reaches the text view.
 */
package com.pribetor.ouhe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public class MessageCenterItemNewBindingImpl extends MessageCenterItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five views come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MessageCenterItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, one for each tagged view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageCenterItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills the views even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR clears any leftover branch bits.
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
        // Other ids return false; an object that is not a UserNoteItem throws ClassCastException
        // on the cast.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.bean.UserNoteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.bean.UserNoteItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 9, the same id setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a concurrent setItem is not lost
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long itemCreateTime = 0;
        boolean itemDeleteMark = false;
        com.pribetor.ouhe.bean.UserNoteItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        boolean itemFoldMark = false;
        java.lang.String itemCreateTimeStringyyyyMMddHHHHMm = null;
        android.graphics.drawable.Drawable itemDeleteMarkViewAndroidDrawableMessageCenterCheckedViewAndroidDrawableMessageCenterUnchecked = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title and content empty, the time at 0, the icon
                // unchecked, and a fold flag that becomes true after inversion.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.deleteMark
                    itemDeleteMark = item.getDeleteMark();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.foldMark
                    itemFoldMark = item.getFoldMark();
                }
            // 0x8 or 0x4 records the drawable branch; neither bit is read again in this method.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemDeleteMark) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read GlobalTransfer.formatTime(item.createTime, "yyyy-MM-dd HH:mm")
                itemCreateTimeStringyyyyMMddHHHHMm = com.pribetor.ouhe.transfer.GlobalTransfer.formatTime(itemCreateTime, "yyyy-MM-dd HH:mm");
                // read item.deleteMark ? @drawable/message_center_checked : @drawable/message_center_unchecked
                itemDeleteMarkViewAndroidDrawableMessageCenterCheckedViewAndroidDrawableMessageCenterUnchecked = ((itemDeleteMark) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.message_center_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.message_center_unchecked)));
                    // read !item.foldMark
                    itemFoldMark = !itemFoldMark;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView1, itemFoldMark);
            // The drawable is resolved from mboundView1's context on every pass rather than kept
            // between passes.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, itemDeleteMarkViewAndroidDrawableMessageCenterCheckedViewAndroidDrawableMessageCenterUnchecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemCreateTimeStringyyyyMMddHHHHMm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
