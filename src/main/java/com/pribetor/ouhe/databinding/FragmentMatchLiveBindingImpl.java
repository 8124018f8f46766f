/*
 * Drives the match-live header from four LiveData values on MatchLiveViewModel. They feed a
 * match-type label, a count line built from the total and hidden totals, and a type-dependent
 * section visibility plus view pager top padding. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and schedule a rebind. executeBindings takes and clears the bits, recomputes each
 * group whose mask matches, re-registers observers and writes the views. Bits are 0x1
 * currentTotal, 0x2 currentHideTotal, 0x4 currentType, 0x8 currentMatchType, 0x10 the view model
 * and 0x20 a full invalidation.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public class FragmentMatchLiveBindingImpl extends FragmentMatchLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views found by id are listed; the views in slots 0 to 4 carry binding expressions
        // and are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_container, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.filter_container, 7);
    }
    /**
     * Slots 0 to 3 hold the root, the match-type label, the section toggled by currentType and the
     * count line.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentMatchLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots match the indices 0 to 7 referenced by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMatchLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four listener slots, one per observed LiveData, matching local field ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // viewPager has a bound padding, so its marker tag is cleared like those of the unnamed
        // views.
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside the 0x33, 0x34 and 0x38 masks, so the first pass computes all
                // three groups.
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
        // Only id 31 maps to setViewModel; other ids return false, and a value of the wrong type
        // fails the cast.
        if (31 == variableId) {
            setViewModel((com.pribetor.ouhe.viewmodel.MatchLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pribetor.ouhe.viewmodel.MatchLiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask, so replacing the view model recomputes all three
            // outputs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 follow the updateLiveDataRegistration calls: currentTotal, currentHideTotal,
        // currentType, currentMatchType.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentTotal((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentHideTotal((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentType((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentMatchType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTotal(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCurrentTotal, int fieldId) {
        // Only field id 0, the id LiveData changes report, marks the total dirty; returning true
        // makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentHideTotal(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCurrentHideTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentType(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCurrentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentMatchType(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentMatchType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets changes that arrive mid-pass queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCurrentTypeGetValueInt30 = false;
        float viewPagerPaddingTop = 0.0f;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentMatchType = null;
        com.pribetor.ouhe.viewmodel.MatchLiveViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCurrentTotal = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCurrentHideTotal = null;
        java.lang.String viewModelCurrentMatchTypeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCurrentType = null;
        java.lang.Integer viewModelCurrentHideTotalGetValue = null;
        java.lang.String concatViewModelCurrentTotalGetValue = null;
        java.lang.Integer viewModelCurrentTypeGetValue = null;
        java.lang.Integer viewModelCurrentTotalGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x33 means either count, the view model or invalidation; both counts are read
            // together because one string uses both.
            if ((dirtyFlags & 0x33L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentTotal
                    viewModelCurrentTotal = viewModel.getCurrentTotal();
                    // read viewModel.currentHideTotal
                    viewModelCurrentHideTotal = viewModel.getCurrentHideTotal();
                }
                // Observers switch to the current LiveData objects; a null from a missing view
                // model unregisters that slot.
                updateLiveDataRegistration(0, viewModelCurrentTotal);
                updateLiveDataRegistration(1, viewModelCurrentHideTotal);

                // String concatenation renders a null count as the text null; for a total of 12
                // with 3 hidden, the result is 共12场（筛选隐藏3场）.
                if (viewModelCurrentTotal != null) {
                    // read viewModel.currentTotal.getValue()
                    viewModelCurrentTotalGetValue = viewModelCurrentTotal.getValue();
                }
                if (viewModelCurrentHideTotal != null) {
                    // read viewModel.currentHideTotal.getValue()
                    viewModelCurrentHideTotalGetValue = viewModelCurrentHideTotal.getValue();
                }

                // read ("共"+ViewModel.currentTotal.getValue()+"场" + "（筛选隐藏"+ViewModel.currentHideTotal.getValue()+"场）")
                concatViewModelCurrentTotalGetValue = ((("共") + (viewModelCurrentTotalGetValue)) + ("场") + "（筛选隐藏") + (viewModelCurrentHideTotalGetValue) + "场）";
            }
            // 0x34 means currentType, the view model or invalidation.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentType
                    viewModelCurrentType = viewModel.getCurrentType();
                }
                updateLiveDataRegistration(2, viewModelCurrentType);

                // safeUnbox maps null to 0, so only an actual 3 sets the flag, while 1 or null
                // gives false. The same flag then picks dp_5 or zero_dp for the pager's top
                // padding.
                if (viewModelCurrentType != null) {
                    // read viewModel.currentType.getValue()
                    viewModelCurrentTypeGetValue = viewModelCurrentType.getValue();
                }

                // read ViewModel.currentType.getValue().intValue() == 3
                viewModelCurrentTypeGetValueInt30 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTypeGetValue) == 3;
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelCurrentTypeGetValueInt30) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read ViewModel.currentType.getValue().intValue() == 3 ? @dimen/dp_5 : @dimen/zero_dp
                viewPagerPaddingTop = this.viewPager.getResources().getDimension((viewModelCurrentTypeGetValueInt30) ? (R.dimen.dp_5) : (R.dimen.zero_dp));
            }
            // 0x38 means currentMatchType, the view model or invalidation; the string is shown
            // as-is, null included.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentMatchType
                    viewModelCurrentMatchType = viewModel.getCurrentMatchType();
                }
                updateLiveDataRegistration(3, viewModelCurrentMatchType);

                if (viewModelCurrentMatchType != null) {
                    // read ViewModel.currentMatchType.getValue()
                    viewModelCurrentMatchTypeGetValue = viewModelCurrentMatchType.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Written under the same mask that computed the value, so a skipped block never
            // overwrites the label with its null default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCurrentMatchTypeGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // True only when currentType is 3; the visibility effect is up to bindIsGone.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView2, viewModelCurrentTypeGetValueInt30);
            // getDimension returns pixels as a float: dp_5 when the type is 3, otherwise zero_dp.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.viewPager, viewPagerPaddingTop);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Written only when 0x33 is set, the same mask that rebuilt the string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, concatViewModelCurrentTotalGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
