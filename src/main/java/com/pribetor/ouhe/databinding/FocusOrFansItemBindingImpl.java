/*
 * Binds one follow or fan row to its MyFocusOrFansItem and to a MyFocusOrFansPresenter. setItem
 * and setPresenter OR a bit into mDirtyFlags and request a rebind; the three LiveData handlers OR
 * a bit and return true. executeBindings takes and clears the bits under the lock, then recomputes
 * only the parts whose mask matches: the item views (0x28), the presenter's status name, fans
 * count and checked state (0x31, 0x32, 0x34), and the click listeners (0x20). Clicks come back
 * through _internalCallbackOnClick by source id: 1 for the root and 2 for the checkbox.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class FocusOrFansItemBindingImpl extends FocusOrFansItemBinding implements com.pribetor.ouhe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only view7 has an id without a bound value, so it takes slot 6; slots 1 to 5 are bound
        // views and slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.view7, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FocusOrFansItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots, matching slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FocusOrFansItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 local fields, one per LiveData registered in executeBindings: 0 statusName, 1
        // fansNumber, 2 status.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.imageView8.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.userAtStatus.setTag(null);
        this.userFollowStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.pribetor.ouhe.generated.callback.OnClickListener(this, 1);
        // Both listeners exist before invalidateAll, whose 0x20 bit is the only one that makes
        // executeBindings attach them.
        mCallback12 = new com.pribetor.ouhe.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone selects every block, since it is contained in 0x28, 0x31, 0x32, 0x34
                // and the listener test.
                mDirtyFlags = 0x20L;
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
        // 9 and 18 match the ids that setItem and setPresenter pass to notifyPropertyChanged;
        // other ids return false.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.bean.MyFocusOrFansItem) variable);
        }
        else if (18 == variableId) {
            setPresenter((com.pribetor.ouhe.presenter.MyFocusOrFansPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.bean.MyFocusOrFansItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 feeds only the 0x28 mask, so a new item refreshes the portrait, nickname and
            // @ button but not the presenter values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pribetor.ouhe.presenter.MyFocusOrFansPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 is in 0x31, 0x32 and 0x34, so a new presenter rereads all three LiveData
            // and re-registers on them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings;
        // returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterStatusName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterFansNumber((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangePresenterStatus((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterStatusName(androidx.lifecycle.LiveData<java.lang.String> PresenterStatusName, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterStatus(androidx.lifecycle.LiveData<java.lang.Integer> PresenterStatus, int fieldId) {
        // Bit 0x4 feeds the 0x34 mask, which recomputes the checked state from presenter.type and
        // presenter.status.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterFansNumber(androidx.lifecycle.LiveData<java.lang.Integer> PresenterFansNumber, int fieldId) {
        // Bit 0x2 reruns only the fans text block (0x32).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNickName = null;
        java.lang.String presenterStatusNameValue = null;
        int userAtStatusTextColor = 0;
        int userAtStatusTint = 0;
        java.lang.Integer itemNewPortraitType = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presenterStatus = null;
        java.lang.Integer presenterStatusValue = null;
        int statusUnbox = 0;
        java.lang.String presenterFansNumberText = null;
        java.lang.Integer presenterFansNumberValue = null;
        com.pribetor.ouhe.bean.MyFocusOrFansItem item = mItem;
        boolean type0 = false;
        boolean statusUnboxTwo = false;
        androidx.lifecycle.LiveData<java.lang.String> presenterStatusName = null;
        java.lang.String itemNewPortrait = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presenterFansNumber = null;
        com.pribetor.ouhe.presenter.MyFocusOrFansPresenter presenter = mPresenter;
        boolean boolean0 = false;
        boolean statusUnboxNotZero = false;
        java.lang.String userAtStatusText = null;
        int presenterType = 0;
        int itemAtStatus = 0;

        // Runs for a new item (0x8) or a full invalidation (0x20); with a null item atStatus stays
        // 0, so the button shows "+禁止@我" with colorWhite text and a colorAccent tint.
        if ((dirtyFlags & 0x28L) != 0) {

            if (item != null) {
                // read item.nickName
                itemNickName = item.getNickName();
                // read item.atStatus
                itemAtStatus = item.getAtStatus();
                // read item.newPortrait
                itemNewPortrait = item.getNewPortrait();
                // read item.newPortraitType
                itemNewPortraitType = item.getNewPortraitType();
            }

            // read item.atStatus == 1
            boolean atStatus = itemAtStatus == 1;
            if((dirtyFlags & 0x28L) != 0) {
                if(atStatus) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // read item.atStatus == 1 ? colorCommonRightText : colorWhite
            userAtStatusTextColor = atStatus ?  getColorFromResource(userAtStatus, R.color.colorCommonRightText) : getColorFromResource(userAtStatus, R.color.colorWhite);
            // read item.atStatus == 1 ? "禁止@我" : "+禁止@我"
            userAtStatusText = atStatus ? "禁止@我" : "+禁止@我";
            // read item.atStatus == 1 ? colorBtnDisable : colorAccent
            userAtStatusTint = atStatus ? getColorFromResource(userAtStatus, R.color.colorBtnDisable) : getColorFromResource(userAtStatus, R.color.colorAccent);
        }

        // 0x37 combines the three LiveData bits, the presenter bit and the full-invalidation bit;
        // each inner test narrows the work to one LiveData.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // read presenter.statusName
                presenterStatusName = presenter != null ? presenter.getStatusName() : null;

                // Points local field 0 at the current LiveData; a null presenter gives null, which
                // drops the previous registration.
                updateLiveDataRegistration(0, presenterStatusName);

                if (presenterStatusName != null) {
                    // read presenter.statusName.value
                    presenterStatusNameValue = presenterStatusName.getValue();
                }
            }

            // String.valueOf works on the boxed value, so 12 becomes "粉丝12" and a missing value
            // becomes "粉丝null".
            if ((dirtyFlags & 0x32L) != 0) {
                // read presenter.fansNumber
                presenterFansNumber = presenter != null ? presenter.getFansNumber() : null;

                updateLiveDataRegistration(1, presenterFansNumber);

                if (presenterFansNumber != null) {
                    // read presenter.fansNumber.value
                    presenterFansNumberValue = presenterFansNumber.getValue();
                }

                // read "粉丝" + String.valueOf(presenter.fansNumber.value)
                presenterFansNumberText = "粉丝" + java.lang.String.valueOf(presenterFansNumberValue);
            }

            // presenter.type chooses the rule for the checkbox, and a null presenter counts as
            // type 0. The choice is recorded as 0x800 (type 0) or 0x400 (any other type) so the
            // block below computes only the comparison that will be used.
            if ((dirtyFlags & 0x34L) != 0) {
                // read presenter.type
                presenterType = presenter != null ? presenter.getType() : 0;
                // read presenter.type == 0
                type0 = presenterType == 0;

                if((dirtyFlags & 0x34L) != 0) {
                    if(type0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        // Reached only through the 0x400 or 0x800 bits set above, so status is read whenever 0x34
        // matched.
        if ((dirtyFlags & 0xc00L) != 0) {
            // read presenter.status
            presenterStatus = presenter != null ? presenter.getStatus() : null;

            // Local field 2; a later status change sets 0x4 through onChangePresenterStatus.
            updateLiveDataRegistration(2, presenterStatus);

            if (presenterStatus != null) {
                // read presenter.status.value
                presenterStatusValue = presenterStatus.getValue();
            }
            // read safeUnbox(presenter.status.value)
            statusUnbox = androidx.databinding.ViewDataBinding.safeUnbox(presenterStatusValue);

            // safeUnbox turns a null status into 0, so for type 0 a missing status leaves the box
            // unchecked.
            if((dirtyFlags & 0x800L) != 0) {
                    // read safeUnbox(presenter.status.value) == 2
                    statusUnboxTwo = statusUnbox == 2;
            }
            if((dirtyFlags & 0x400L) != 0) {
                    // read safeUnbox(presenter.status.value) != 0
                    statusUnboxNotZero = statusUnbox != 0;
            }
        }

        // Worked cases: type 0 with status 2 is checked and with status 1 unchecked; type 1 with
        // status 1 or 2 is checked and with status 0 unchecked.
        if ((dirtyFlags & 0x34L) != 0) {
                // read presenter.type == 0 ? status == 2 : status != 0
                boolean0 = (type0) ? (statusUnboxTwo) : (statusUnboxNotZero);
        }

        if ((dirtyFlags & 0x28L) != 0) {

            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.imageView8, itemNewPortraitType, itemNewPortrait, 15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAtStatus, userAtStatusText);
            this.userAtStatus.setTextColor(userAtStatusTextColor);
            // setBackgroundTintList exists only from API 21, so older devices keep the
            // background's own tint.
            if(getBuildSdkInt() >= 21) {
                this.userAtStatus.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(userAtStatusTint));
            }
        }
        // Listeners are attached only on a full invalidation, so rebinds caused by item or
        // presenter changes skip this step.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
            this.userFollowStatus.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterFansNumberText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFollowStatus, presenterStatusNameValue);
        }
        // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state differs, so
        // an unchanged value fires no checked-change event.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.userFollowStatus, boolean0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Receives clicks from both OnClickListener instances, keyed by the source id given at
     * construction.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pribetor.ouhe.bean.MyFocusOrFansItem item1 = mItem;
                // item1 != null
                boolean item11 = false;
                item11 = (item1) != (null);
                if (item11) {

                    // A row click passes the clicked view and the item's user id to
                    // GlobalTransfer.gotoCommunityUser; with no item the click does nothing.
                    com.pribetor.ouhe.transfer.GlobalTransfer.gotoCommunityUser(callbackArg_0, item1.getUserId());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pribetor.ouhe.presenter.MyFocusOrFansPresenter presenter = mPresenter;
                // presenter != null
                boolean presenter11 = false;
                presenter11 = (presenter) != (null);
                // The click goes to the presenter together with the clicked checkbox; with no
                // presenter it is ignored.
                if (presenter11) {
                    // presenter.onFocusClick(callbackArg_0)
                    presenter.onFocusClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Created once in the constructor and reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback12;
}
