/*
 * Keeps the community screen's sort label and sort-button state in step with two LiveData values
 * exposed by CommunityHomeViewModel. Setting the view model, or a change in either LiveData, only
 * sets bits in mDirtyFlags and schedules a rebind. executeBindings later snapshots and clears
 * those bits and re-reads only the values whose bits are set. It then re-registers observers on
 * the current LiveData objects and writes the results to the views. Bit 0x1 tracks sort, 0x2
 * currentPage, 0x4 the view model itself and 0x8 a full invalidation.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public class FragmentCommunityBindingImpl extends FragmentCommunityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array filled by mapBindings. Slots 0 to 2 (root,
        // sort button, sort label) are not listed because those views carry bound expressions and
        // are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_background, 3);
        sViewsWithIds.put(R.id.offset, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.community_add_article, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        // The view with id textView5 lands in slot 10, which the constructor passes on as
        // titleBar.
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.publish_content, 11);
        sViewsWithIds.put(R.id.community_tab_layout, 12);
        sViewsWithIds.put(R.id.community_view_pager, 13);
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover the indices 0 to 13 used below; mapBindings walks the inflated tree
        // once and returns the views in an Object array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves listener slots for the sort and currentPage LiveData, matching local
        // field ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.pribetor.ouhe.views.TitleBar) bindings[10]
            );
        // Clearing the tags on the bound views removes the markers mapBindings relied on, leaving
        // each tag free for other uses.
        this.communitySortButton.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first pass to compute every binding even though no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x8 alone falls inside both the 0xd and 0xe masks, so
                // every expression is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted and routed to setViewModel. Any other id returns false,
        // so a caller can tell the variable does not belong to this layout. A value of the wrong
        // type fails the cast.
        if (31 == variableId) {
            setViewModel((com.pribetor.ouhe.viewmodel.CommunityHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pribetor.ouhe.viewmodel.CommunityHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new view model refreshes both the
            // label and the button.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers, then schedules executeBindings rather than running it
        // inline.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of updateLiveDataRegistration in
        // executeBindings: 0 is sort, 1 is currentPage.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSort((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentPage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSort(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSort, int fieldId) {
        // LiveData changes report field id 0. Any other id returns false, and then the base class
        // requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPage(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCurrentPage, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCurrentPageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCurrentPage = null;
        boolean viewModelSortGetValueInt0 = false;
        java.lang.String viewModelSortText = null;
        boolean viewModelCurrentPageGetValueInt0 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSort = null;
        com.pribetor.ouhe.viewmodel.CommunityHomeViewModel viewModel = mViewModel;
        java.lang.Integer viewModelSortGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means sort, the view model or a full invalidation; a change to currentPage alone
            // skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.sort
                    viewModelSort = viewModel.getSort();
                }
                // Switches the observer to the current sort LiveData and drops any previous one; a
                // null view model passes null and leaves nothing observed. Observation also
                // depends on a lifecycle owner being set on the binding.
                updateLiveDataRegistration(0, viewModelSort);

                // safeUnbox turns null into 0, so a missing view model, a null LiveData or an
                // unset value all select community_sort_pubblish. A value of 1 selects
                // community_sort_reply.
                if (viewModelSort != null) {
                    // read viewModel.sort.getValue()
                    viewModelSortGetValue = viewModelSort.getValue();
                }

                // read viewModel.sort.getValue() == 0
                viewModelSortGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSortGetValue) == 0;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSortGetValueInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.sort.getValue() == 0 ? @string/community_sort_pubblish : @string/community_sort_reply
                viewModelSortText = ((viewModelSortGetValueInt0) ? (this.mboundView2.getResources().getString(R.string.community_sort_pubblish)) : (this.mboundView2.getResources().getString(R.string.community_sort_reply)));
            }
            // 0xe means currentPage, the view model or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentPage
                    viewModelCurrentPage = viewModel.getCurrentPage();
                }
                updateLiveDataRegistration(1, viewModelCurrentPage);

                // Same null rule: null becomes 0 and the flag is false, while a page of 2 gives
                // true.
                if (viewModelCurrentPage != null) {
                    // read viewModel.currentPage.getValue()
                    viewModelCurrentPageGetValue = viewModelCurrentPage.getValue();
                }

                // read viewModel.currentPage.getValue() != 0
                viewModelCurrentPageGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentPageGetValue) != 0;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives true only when currentPage is non-zero; what that does to the button is
            // decided by bindIsGoneAnim.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGoneAnim(this.communitySortButton, viewModelCurrentPageGetValueInt0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelSortText is computed only when 0xd is set, so this write uses the same mask
            // and never writes the null default from a skipped block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSortText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
