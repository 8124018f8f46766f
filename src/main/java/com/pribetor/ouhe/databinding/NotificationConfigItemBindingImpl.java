/*
 * Shows one NotificationConfigItem in a row: the config name and memo go into two text views, and
 * configSwitch sets the Switch. setItem stores the item and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings reads and clears the bits under this object's lock, then rewrites all
 * three views when either bit was set. Only the item variable is handled, and no fields inside the
 * item are observed.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationConfigItemBindingImpl extends NotificationConfigItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id alone; all four views in bindings slots 0 to 3 are matched from
     * their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public NotificationConfigItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 3 is the Switch passed to the superclass, and slots 0 to 2 are kept here. Each view's
     * tag is cleared once it has been mapped.
     */
    private NotificationConfigItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.switchBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x2, which lies inside the 0x3 mask, so the next pass rewrites all three views.
     * The starting value of -1 keeps hasPendingBindings true until then.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 9 goes to setItem. Any other id returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.bean.NotificationConfigItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed: the pass then writes null text to both labels and leaves the switch
     * unchecked.
     */
    @Override
    public void setItem(@Nullable com.pribetor.ouhe.bean.NotificationConfigItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No fields are observed, so a change inside the item shows only after another setItem.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock so a concurrent setItem re-marks the mask and is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.bean.NotificationConfigItem item = mItem;
        java.lang.String itemConfigMemo = null;
        java.lang.String itemConfigName = null;
        int itemConfigSwitch = 0;
        boolean itemConfigSwitchInt = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Only a configSwitch of exactly 1 checks the switch. A value of 0 or 2, or a null
                // item, leaves it unchecked.
                if (item != null) {
                    // read item.configMemo
                    itemConfigMemo = item.getConfigMemo();
                    // read item.configName
                    itemConfigName = item.getConfigName();
                    // read item.configSwitch
                    itemConfigSwitch = item.getConfigSwitch();
                }


                // read item.configSwitch == 1
                itemConfigSwitchInt = itemConfigSwitch == 1;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read item.configName
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemConfigName);
                // read item.configMemo
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemConfigMemo);
                // Pushes the model value to the switch; nothing in this class writes a user's
                // toggle back into the item.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchBtn, itemConfigSwitchInt);
        }
    }
}
