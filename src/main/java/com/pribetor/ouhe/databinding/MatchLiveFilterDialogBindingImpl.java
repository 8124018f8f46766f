/*
 * Implements the dialog binding. A static table maps view ids to slots in the array that
 * mapBindings fills, and the constructor casts those slots into the parent's view fields. Each
 * number setter sets one bit in mDirtyFlags, notifies property observers and requests a rebind.
 * executeBindings then takes all pending bits in one pass and writes a label for each of the four
 * Integer counts into its count TextView, using a fixed fallback label when the count is null.
 * Every read or write of mDirtyFlags happens under the instance lock, so a setter running
 * alongside executeBindings cannot drop a bit.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class MatchLiveFilterDialogBindingImpl extends MatchLiveFilterDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 17 are found by view id. Slots 0 to 4 have no entry here: they hold the root
        // and the four count TextViews, whose tags the constructor clears.
        sViewsWithIds.put(R.id.all, 5);
        sViewsWithIds.put(R.id.all_i, 6);
        sViewsWithIds.put(R.id.all_filter, 7);
        sViewsWithIds.put(R.id.jc, 8);
        sViewsWithIds.put(R.id.jc_i, 9);
        sViewsWithIds.put(R.id.jc_filter, 10);
        sViewsWithIds.put(R.id.bd, 11);
        sViewsWithIds.put(R.id.bd_i, 12);
        sViewsWithIds.put(R.id.bd_filter, 13);
        sViewsWithIds.put(R.id.sfc, 14);
        sViewsWithIds.put(R.id.sfc_i, 15);
        sViewsWithIds.put(R.id.sfc_filter, 16);
        sViewsWithIds.put(R.id.cancel, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MatchLiveFilterDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, one more than the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MatchLiveFilterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // has nothing to handle. Arguments follow the parent constructor's order, not slot order:
        // allCount is bindings[1] while its row all is bindings[5].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            );
        // Clears the tags on the four count views and the root after mapBindings has used them to
        // fill the array.
        this.allCount.setTag(null);
        this.bdCount.setTag(null);
        this.jcCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sfcCount.setTag(null);
        // setRootTag links the root view to this binding so a later bind on the same view can find
        // it. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing the all-ones starting value with just the
                // 0x20 bit. Every guard in executeBindings (0x21, 0x24, 0x28, 0x30) includes 0x20,
                // so one full pass rewrites all four count views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0 to 5 ever reach this field; the null and non-null bits exist only in
            // executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 allNumber, 29 type, 20 sfcNumber, 10 jcNumber, 2 bdNumber
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAllNumber((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setSfcNumber((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setJcNumber((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setBdNumber((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllNumber(@Nullable Integer AllNumber) {
        this.mAllNumber = AllNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable Integer Type) {
        // Only stores the value; it sets no dirty bit and sends no notification, so this call
        // alone schedules no rebind.
        this.mType = Type;
    }

    @Override
    public void setSfcNumber(@Nullable Integer SfcNumber) {
        this.mSfcNumber = SfcNumber;
        synchronized(this) {
            // 0x4 is the sfcNumber bit, and the notified id 20 matches the id setVariable uses for
            // this variable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setJcNumber(@Nullable Integer JcNumber) {
        this.mJcNumber = JcNumber;
        synchronized(this) {
            // 0x8 is the jcNumber bit; notified id 10 matches setVariable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setBdNumber(@Nullable Integer BdNumber) {
        this.mBdNumber = BdNumber;
        synchronized(this) {
            // 0x10 is the bdNumber bit; notified id 2 matches setVariable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers no observable fields (local field count
        // 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter called during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer allNumber = mAllNumber;
        java.lang.Integer sfcNumber = mSfcNumber;
        java.lang.Integer jcNumber = mJcNumber;
        java.lang.Integer bdNumber = mBdNumber;
        boolean allNumberJavaLangObjectNull = false;
        java.lang.String bdStringValue = null;
        boolean bdNumberJavaLangObjectNull = false;
        java.lang.String jcStringValue = null;
        boolean jcNumberJavaLangObjectNull = false;
        java.lang.String sfcStringValue = null;
        java.lang.String allStringValue = null;
        boolean sfcNumberJavaLangObjectNull = false;

        // Each of the four blocks fires on its variable's own bit or the 0x20 full-pass bit. It
        // then adds a null or non-null bit to the local copy only, and that bit decides whether a
        // label string is built below. Example: setAllNumber(null) leaves 0x1; 0x1 & 0x21 is
        // non-zero, allNumber is null, so 0x800 is added and allStringValue stays null.
        if ((dirtyFlags & 0x21L) != 0) {
                if (allNumber == null) {
                    allNumberJavaLangObjectNull = true;
                }
            if ((dirtyFlags & 0x21L) != 0) {
                if (allNumberJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                if (sfcNumber == null) {
                    sfcNumberJavaLangObjectNull = true;
                }
            if ((dirtyFlags & 0x24L) != 0) {
                if (sfcNumberJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                if (jcNumber == null) {
                    jcNumberJavaLangObjectNull = true;
                }
            if ((dirtyFlags & 0x28L) != 0) {
                if (jcNumberJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                if (bdNumber == null) {
                    bdNumberJavaLangObjectNull = true;
                }
            if ((dirtyFlags & 0x30L) != 0) {
                if (bdNumberJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Reached only for a non-null count. The label is a fixed prefix, then the count, then a
        // fixed suffix: a count of 12 places "12" between the literal "(" and the suffix's ")".
        if ((dirtyFlags & 0x400L) != 0) {

                    // read ("\u5168\u90e8\u8d5b\u4e8b("+allNumber)
                allStringValue = ("\u5168\u90e8\u8d5b\u4e8b("+allNumber).toString() + "\u573a)";
        }
        // Same pattern for sfcNumber, gated by its non-null bit 0x1000.
        if ((dirtyFlags & 0x1000L) != 0) {

                    // read ("14\u573a\u8d5b\u4e8b("+sfcNumber)
                sfcStringValue = ("14\u573a\u8d5b\u4e8b("+sfcNumber).toString() + "\u573a)";
        }
        // Same pattern for jcNumber, gated by its non-null bit 0x100.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read ("\u7ade\u8db3\u8d5b\u4e8b("+jcNumber)
                jcStringValue = ("\u7ade\u8db3\u8d5b\u4e8b("+jcNumber).toString() + "\u573a)";
        }
        // Same pattern for bdNumber, gated by its non-null bit 0x40.
        if ((dirtyFlags & 0x40L) != 0) {

                    // read ("\u5317\u5355\u8d5b\u4e8b("+bdNumber)
                bdStringValue = ("\u5317\u5355\u8d5b\u4e8b("+bdNumber).toString() + "\u573a)";
        }
        // Writes only when bdNumber's bit or the full-pass bit was set. A null count shows the
        // fixed label alone, without a number.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bdCount, bdNumberJavaLangObjectNull ? "\u5317\u5355\u8d5b\u4e8b" : bdStringValue);
        }
        // Same rule for jcCount; a null jcNumber gives the bare label.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jcCount, jcNumberJavaLangObjectNull ? "\u7ade\u8db3\u8d5b\u4e8b" : jcStringValue);
        }
        // Same rule for allCount under mask 0x21.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allCount, allNumberJavaLangObjectNull ? "\u5168\u90e8\u8d5b\u4e8b" : allStringValue);
        }
        // Same rule for sfcCount under mask 0x24.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sfcCount, sfcNumberJavaLangObjectNull ? "14\u573a\u8d5b\u4e8b" : sfcStringValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allNumber
        flag 2 (0x4L): sfcNumber
        flag 3 (0x8L): jcNumber
        flag 4 (0x10L): bdNumber
        flag 5 (0x20L): all (invalidateAll)
        flag 6 (0x40L): bdNumber != null
        flag 7 (0x80L): bdNumber == null
        flag 8 (0x100L): jcNumber != null
        flag 9 (0x200L): jcNumber == null
        flag 10 (0x400L): allNumber != null
        flag 11 (0x800L): allNumber == null
        flag 12 (0x1000L): sfcNumber != null
        flag 13 (0x2000L): sfcNumber == null
    flag mapping end*/
}
