/*
 * Fills a mention row from a UserAtRecord. setItem stores the item, sets a dirty bit and requests
 * a rebind; executeBindings later reads the item's fields and writes them to the nickname,
 * portrait, time, selection icon and follow label views. One long of dirty bits, guarded by
 * synchronizing on this, is shared between the setters and executeBindings. Bit 0x1 marks a new
 * item and 0x2 a full invalidation, and both lead to the same full refresh because every check
 * uses mask 0x3. The constructor maps seven views, clears their binding tags and invalidates, so
 * the first pass binds even before setItem is called.
 */
package com.pribetor.ouhe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public class MessageCenterAtItemBindingImpl extends MessageCenterAtItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The content view has an id but no binding expression, so it is found by id and stored at
        // index 6, after the tagged views at indexes 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_at_content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;

    public MessageCenterAtItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 5 come from the layout's binding tags and index 6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageCenterAtItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange has no cases;
        // array indexes 6, 3, 2 and 4 feed the public view fields declared by the parent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view's binding tag is reset to null; userAtContent is skipped because it
        // was found by id, not by tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.userNickname.setTag(null);
        this.userPortrait.setTag(null);
        this.userSendTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any leftover branch bits, and 0x2 alone passes
                // the 0x3 check, so every view refreshes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can try elsewhere; the cast throws
        // ClassCastException if the object is not a UserAtRecord.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.bean.UserAtRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.bean.UserAtRecord Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 9, the same id setVariable accepts, so observers of that property hear about the
        // change.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a rebind is never triggered from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a setItem that arrives during
            // binding sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long itemCreateTime = 0;
        long itemSubTime = 0;
        boolean itemDeleteMark = false;
        java.lang.String itemNickName = null;
        java.lang.Integer itemFollowStatus = null;
        java.lang.String itemNewPortrait = null;
        boolean itemFoldMark = false;
        boolean itemFollowStatusJavaLangObjectNull = false;
        boolean itemFollowStatusInt1 = false;
        com.pribetor.ouhe.bean.UserAtRecord item = mItem;
        int itemNewPortraitType = 0;
        boolean itemFollowStatusGone = false;
        android.graphics.drawable.Drawable itemDeleteMarkViewAndroidDrawableMessageCenterCheckedViewAndroidDrawableMessageCenterUnchecked = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: no name, zero times, the
                // unchecked icon, the follow-hidden flag set to true, and the fold flag inverted
                // to true.
                if (item != null) {
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.subTime
                    itemSubTime = item.getSubTime();
                    // read item.deleteMark
                    itemDeleteMark = item.isDeleteMark();
                    // read item.nickName
                    itemNickName = item.getNickName();
                    // read item.followStatus
                    itemFollowStatus = item.getFollowStatus();
                    // read item.newPortrait
                    itemNewPortrait = item.getNewPortrait();
                    // read item.newPortraitType
                    itemNewPortraitType = item.getNewPortraitType();
                    // read item.foldMark
                    itemFoldMark = item.isFoldMark();
                }
            // Records which drawable branch is taken, 0x8 for checked and 0x4 for unchecked; this
            // method never tests these bits again.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemDeleteMark) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.deleteMark ? @drawable/message_center_checked : @drawable/message_center_unchecked
                itemDeleteMarkViewAndroidDrawableMessageCenterCheckedViewAndroidDrawableMessageCenterUnchecked = ((itemDeleteMark) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.message_center_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.message_center_unchecked)));

                    // read item.followStatus == null
                    itemFollowStatusJavaLangObjectNull = itemFollowStatus == null;

                    // read !item.foldMark
                    itemFoldMark = !itemFoldMark;

            // 0x10 marks a non-null follow status, so the unboxing below runs only in that case;
            // 0x20 marks null.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemFollowStatusJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // safeUnbox is reached here only for a non-null value; for example, a followStatus of 1
        // gives false, and 0 or 2 gives true.
        if ((dirtyFlags & 0x10L) != 0) {

                    // read ViewDataBinding.safeUnbox(item.followStatus) != 1
                    itemFollowStatusInt1 = ViewDataBinding.safeUnbox(itemFollowStatus) != 1;
        }
        // A null follow status forces true, so only a status of exactly 1 passes false to
        // bindIsGone for mboundView5.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.followStatus == null ? true : ViewDataBinding.safeUnbox(item.followStatus) != 1
                itemFollowStatusGone = ((itemFollowStatusJavaLangObjectNull) ? (true) : (itemFollowStatusInt1));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // itemFoldMark was inverted above, so a foldMark of true passes false here and a
            // foldMark of false passes true.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView1, itemFoldMark);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, itemDeleteMarkViewAndroidDrawableMessageCenterCheckedViewAndroidDrawableMessageCenterUnchecked);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView5, itemFollowStatusGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNickname, itemNickName);
            // The portrait type, the portrait string and the fixed 18 are passed to the adapter
            // unchanged.
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.userPortrait, itemNewPortraitType, itemNewPortrait, 18);
            // Both the sub time and the create time are handed over with the pattern; the adapter
            // decides how they are used.
            com.pribetor.ouhe.adapter.BindingAdapters.bindCreatTime(this.userSendTime, itemSubTime, itemCreateTime, "yyyy-MM-dd HH:mm");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
