/*
 * Implements the income record row. It maps the inflated ConstraintLayout into an array of nine
 * views and, when executeBindings runs, fills in a title from the memo, a formatted creation time
 * and a signed amount. It also sets the visibility of three views from position, size and status.
 * Each setter sets its own dirty bit and requests a rebind, while invalidateAll sets the
 * full-refresh bit 0x10. executeBindings snapshots and clears the bits, then recomputes only the
 * expressions whose mask overlaps them. Along the way it adds local bits recording which branch of
 * a null or equality test holds, so dependent values are computed only on that branch.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class IncomeRecordItemBindingImpl extends IncomeRecordItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only circle and container are found by id, at slots 7 and 8. Slots 0 to 6 come from the
        // binding tags on the expression-bound views.
        sViewsWithIds.put(R.id.circle, 7);
        sViewsWithIds.put(R.id.container, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public IncomeRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncomeRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the money TextView. It has both an id and a binding expression, so it is a
        // public field and still has its tag cleared below.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Expression-bound views without ids are held privately, and each tag is cleared once
        // mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.money.setTag(null);
        setRootTag(root);
        // Schedules a first pass with the full-refresh bit, so every view gets a value even if no
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask executeBindings tests (0x11, 0x12, 0x15 and 0x1a),
                // so every expression runs.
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
        // Ids 9, 17, 29 and 21 match the ids that setItem, setPosition, setType and setSize pass
        // to notifyPropertyChanged.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.bean.IncomeRecordItem) variable);
        }
        else if (17 == variableId) {
            // Position, type and size are ints, so a null Integer here throws NullPointerException
            // on unboxing.
            setPosition((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribetor.ouhe.bean.IncomeRecordItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in masks 0x11 and 0x15. A new item therefore refreshes the title, time,
            // status visibility and money text, but not the two position-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is in masks 0x12 and 0x1a, the two visibility checks that use position.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x15, so a new type rewrites just the money text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setSize(int Size) {
        this.mSize = Size;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x1a, the size-based visibility check.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets setters called during this pass queue
        // their bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.bean.IncomeRecordItem item = mItem;
        int position = mPosition;
        int type = mType;
        int size = mSize;
        long itemCreateTime = 0;
        java.lang.String itemMemo = null;
        java.lang.Integer itemStatus = null;
        long itemMoney = 0;
        java.lang.String globalTransferFormatTimeItemCreateTime = null;
        boolean itemMemoNull = false;
        boolean itemStatusNull = false;
        boolean typeInt1 = false;
        java.lang.String moneyText = null;
        boolean positionInt0 = false;
        boolean sizeInt1 = false;
        boolean sizePositionInt1 = false;
        boolean itemStatusNot2 = false;
        java.lang.String itemMemoIncome = null;
        java.lang.String itemMemoTitle = null;
        boolean itemStatusNullOrNot2 = false;
        boolean sizeInt1OrSizePositionInt1 = false;

        // Mask 0x15 covers item, type and full refresh, the inputs of the money text. The memo,
        // time and status reads inside are limited further to item or full refresh.
        if ((dirtyFlags & 0x15L) != 0) {


                if ((dirtyFlags & 0x11L) != 0) {
                    // A null item leaves createTime and money at 0 and memo and status null. The
                    // title then takes the null-memo branch, and the status view's flag becomes
                    // true.
                    if (item != null) {
                        // read item.CreateTime
                        itemCreateTime = item.getCreateTime();
                        // read item.Memo
                        itemMemo = item.getMemo();
                        // read item.status
                        itemStatus = item.getStatus();
                    }


                    // read GlobalTransfer.formatTime(item.CreateTime,"MM/dd HH:mm")
                    globalTransferFormatTimeItemCreateTime = com.pribetor.ouhe.transfer.GlobalTransfer.formatTime(itemCreateTime, "MM/dd HH:mm");
                    // read item.Memo == null
                    itemMemoNull = (itemMemo) == (null);
                    // read item.status == null
                    itemStatusNull = (itemStatus) == (null);
                    // These branch bits go only into the local copy: 0x100 or 0x80 for memo, 0x40
                    // or 0x20 for status. Later blocks use them to concatenate the memo or unbox
                    // the status only when that value is not null.
                    if(itemMemoNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    if(itemStatusNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                if (item != null) {
                    // read item.money
                    itemMoney = item.getMoney();
                }


                // read type == 1
                typeInt1 = (type) == (1);
                // Example: type 1 with money m yields "+", then transCash(m), then the suffix.
                // Type 0 or 2 yields "-" in front instead.
                if(typeInt1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read (type == 1 ? "+" : "-") + GlobalTransfer.transCash(item.money) + "元"
                moneyText = ((typeInt1) ? ("+") : ("-")) + com.pribetor.ouhe.transfer.GlobalTransfer.transCash(itemMoney) + "元";
        }

        // Recomputed only when position changes or on full refresh; true for the row at position
        // 0.
        if ((dirtyFlags & 0x12L) != 0) {

                // read position == 0
                positionInt0 = (position) == (0);
        }

        if ((dirtyFlags & 0x1aL) != 0) {

                // read size == 1
                sizeInt1 = (size) == (1);
                // 0x1000 or 0x800 records which branch of size == 1 holds. Only the 0x800 branch
                // needs the position comparison below.
                if(sizeInt1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }

        // Example: size 3 and position 2 give 3 == 2 + 1, true. With size 1 this block is skipped,
        // and sizeInt1 alone decides.
        if ((dirtyFlags & 0x800L) != 0) {

                // read size == position + 1
                sizePositionInt1 = (size) == (position + 1);
        }

        // Reached only when status is not null, so safeUnbox is never given null here.
        if ((dirtyFlags & 0x20L) != 0) {

                // read item.status != 2
                itemStatusNot2 = androidx.databinding.ViewDataBinding.safeUnbox(itemStatus) != 2;
        }

        // Only a non-null memo is concatenated, so a null memo never becomes part of the title
        // string.
        if ((dirtyFlags & 0x80L) != 0) {

                // read item.Memo + "收入"
                itemMemoIncome = itemMemo + "收入";
        }

        // Example: status 2 makes the status flag false, while status null or any other value
        // makes it true. A null memo gives the fixed title literal; otherwise the title is the
        // memo followed by the suffix.
        if ((dirtyFlags & 0x11L) != 0) {

                // read item.status == null || item.status != 2
                itemStatusNullOrNot2 = (itemStatusNull) || (itemStatusNot2);
                // read item.Memo == null ? "提现" : item.Memo + "收入"
                itemMemoTitle = ((itemMemoNull) ? ("提现") : (itemMemoIncome));
        }

        // True for a one-row list or the row where size equals position + 1. When this block is
        // skipped both parts stay false, but the view below is not rebound either.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read size == 1 || size == position + 1
                sizeInt1OrSizePositionInt1 = (sizeInt1) || (sizePositionInt1);
        }

        // Each view update below uses the same mask as the value it reads, so a view is rewritten
        // only when one of its inputs may have changed.
        if ((dirtyFlags & 0x12L) != 0) {
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView1, positionInt0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView2, sizeInt1OrSizePositionInt1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMemoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, globalTransferFormatTimeItemCreateTime);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView6, itemStatusNullOrNot2);
        }
        // The money text depends on both item and type, hence the wider 0x15 mask.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.money, moneyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): type
        flag 3 (0x8L): size
        flag 4 (0x10L): null
        flag 5 (0x20L): item.status != null
        flag 6 (0x40L): item.status == null
        flag 7 (0x80L): item.Memo != null
        flag 8 (0x100L): item.Memo == null
        flag 9 (0x200L): type != 1
        flag 10 (0x400L): type == 1
        flag 11 (0x800L): size != 1
        flag 12 (0x1000L): size == 1
    flag mapping end*/
}
