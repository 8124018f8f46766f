/*
 * Binds the community user articles screen to a CommunityUserViewModel. setViewModel stores the
 * model and marks bit 0x4. executeBindings reads two LiveData values from it, editName and
 * userInfo, plus a plain title. It registers both LiveData in local field slots 0 and 1, so their
 * changes arrive in onFieldChange, which marks bit 0x1 or 0x2 and causes another rebind. Each
 * group of views is refreshed only when a bit it depends on is set, so a userInfo change leaves
 * the edit button text and the title alone.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class CommunityUserArticlesBindingImpl extends CommunityUserArticlesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views referenced only by id take indices 7 to 15 of the 16-slot array. Indices 0 to 6
        // are tagged views that carry bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_background, 7);
        sViewsWithIds.put(R.id.head_container, 8);
        sViewsWithIds.put(R.id.titleBar, 9);
        sViewsWithIds.put(R.id.action_more, 10);
        sViewsWithIds.put(R.id.delete_img, 11);
        sViewsWithIds.put(R.id.cardView3, 12);
        sViewsWithIds.put(R.id.linearLayout2, 13);
        sViewsWithIds.put(R.id.community_user_articles_tab_layout, 14);
        sViewsWithIds.put(R.id.community_user_articles_view_pager, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public CommunityUserArticlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15 across both tagged and id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CommunityUserArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for editName and 1 for userInfo. The
        // argument order must match the parent constructor.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.pribetor.ouhe.views.TitleBar) bindings[9]
            );
        // The root layout and the image at index 6 have no field in the parent, so they are kept
        // here. The image shows the drawable derived from the user title.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.otherUserInfoEdit.setTag(null);
        this.otherUserInfoFans.setTag(null);
        this.otherUserInfoNickname.setTag(null);
        this.otherUserInfoPortrait.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is included in every mask tested in
                // executeBindings: 0xf, 0xe, 0xd and 0xc.
                mDirtyFlags = 0x8L;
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
        // 31 = viewModel
        if (31 == variableId) {
            setViewModel((com.pribetor.ouhe.viewmodel.CommunityUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pribetor.ouhe.viewmodel.CommunityUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 means the view model reference changed. Every derived value depends on it,
            // so each mask includes it too.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. A slot with
        // no case returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((androidx.lifecycle.LiveData<com.pribetor.ouhe.models.OtherUserInfoModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditName(androidx.lifecycle.LiveData<java.lang.String> ViewModelEditName, int fieldId) {
        // 0 = whole object changed
        if (fieldId == 0) {
            // Sets bit 0x1, which only the 0xd mask tests, so only the edit button text is
            // refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(androidx.lifecycle.LiveData<com.pribetor.ouhe.models.OtherUserInfoModel> ViewModelUserInfo, int fieldId) {
        // Bit 0x2 is tested only by the 0xe mask, which refreshes the portrait, nickname, follower
        // text and title image.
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
            // Snapshot and clear under the lock; any notification arriving mid-pass sets bits
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEditNameValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEditName = null;
        com.pribetor.ouhe.viewmodel.CommunityUserViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        androidx.lifecycle.LiveData<com.pribetor.ouhe.models.OtherUserInfoModel> viewModelUserInfo = null;

        // 0xf is the union of all four bits. When none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the editName bit 0x1, the view model bit 0x4 and the full bit 0x8.
            // Registration runs even with a null view model, in which case it passes null for slot
            // 0.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.editName
                        viewModelEditName = viewModel.getEditName();
                    }
                    updateLiveDataRegistration(0, viewModelEditName);
            }

            // 0xe combines the userInfo bit 0x2 with 0x4 and 0x8. Re-registering here moves slot 1
            // onto the LiveData held by the current view model after a swap.
            if((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userInfo
                        viewModelUserInfo = viewModel.getUserInfo();
                    }
                    updateLiveDataRegistration(1, viewModelUserInfo);
            }


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelEditName != null) {
                        // read viewModel.editName.getValue()
                        viewModelEditNameValue = viewModelEditName.getValue();
                    }
            }
            // The title is a plain getter, not LiveData, so only 0x4 or 0x8 refresh it. A later
            // change inside the model shows only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
            }
        }
        java.lang.String viewModelUserInfoNikename = null;
        com.pribetor.ouhe.models.OtherUserInfoModel viewModelUserInfoValue = null;
        int viewModelUserInfoFollowers = 0;
        java.lang.String viewModelUserInfoUserTitle = null;
        java.lang.String viewModelUserInfoFollowersText = null;
        java.lang.String viewModelUserInfoNewPortrait = null;
        boolean viewModelUserInfoNikenameIsEmpty = false;
        java.lang.String viewModelUserInfoNikenameJavaLangObjectNull = null;
        android.graphics.drawable.Drawable viewModelUserInfoUserTitleGetCommunityUserCenterTitleViewModelUserInfoUserTitle = null;
        int viewModelUserInfoNewPortraitType = 0;

        // userInfo LiveData is assigned above under the same 0xe mask, so it is the current one
        // whenever this block runs.
        if ((dirtyFlags & 0xeL) != 0) {



                // A null LiveData or a null value leaves every field at its default: nickname
                // null, followers 0, portrait type 0, and other strings null.
                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.getValue()
                    viewModelUserInfoValue = viewModelUserInfo.getValue();
                }


                if (viewModelUserInfoValue != null) {
                    // read viewModel.userInfo.getValue().nikename
                    viewModelUserInfoNikename = viewModelUserInfoValue.getNikename();
                    // read viewModel.userInfo.getValue().followers
                    viewModelUserInfoFollowers = viewModelUserInfoValue.getFollowers();
                    // read viewModel.userInfo.getValue().userTitle
                    viewModelUserInfoUserTitle = viewModelUserInfoValue.getUserTitle();
                    // read viewModel.userInfo.getValue().newPortrait
                    viewModelUserInfoNewPortrait = viewModelUserInfoValue.getNewPortrait();
                    // read viewModel.userInfo.getValue().newPortraitType
                    viewModelUserInfoNewPortraitType = viewModelUserInfoValue.getNewPortraitType();
                }
                // read (viewModel.userInfo.getValue().nikename) == (null)
                viewModelUserInfoNikenameIsEmpty = (viewModelUserInfoNikename) == (null);
            // Records in the local snapshot which branch the nickname fallback takes: 0x20 when
            // the nickname is null, 0x10 otherwise. These bits lie outside the 0xf masks and do
            // not change which views are set.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelUserInfoNikenameIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read com.pribetor.ouhe.transfer.GlobalTransfer.getCommunityUserCenterTitle(viewModel.userInfo.getValue().userTitle)
                viewModelUserInfoUserTitleGetCommunityUserCenterTitleViewModelUserInfoUserTitle = com.pribetor.ouhe.transfer.GlobalTransfer.getCommunityUserCenterTitle(viewModelUserInfoUserTitle);
                // read (viewModel.userInfo.getValue().nikename) == (null)? ("--") : (viewModel.userInfo.getValue().nikename)
                viewModelUserInfoNikenameJavaLangObjectNull = ((viewModelUserInfoNikenameIsEmpty) ? ("--") : (viewModelUserInfoNikename));
                // read "粉丝" + viewModel.userInfo.getValue().followers
                viewModelUserInfoFollowersText = "粉丝" + viewModelUserInfoFollowers;
        }
        // Views fed by userInfo. With no user info the nickname shows "--", the follower text is
        // the fixed prefix followed by 0, and bindPortrait receives type 0 and a null path.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelUserInfoUserTitleGetCommunityUserCenterTitleViewModelUserInfoUserTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherUserInfoFans, viewModelUserInfoFollowersText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherUserInfoNickname, viewModelUserInfoNikenameJavaLangObjectNull);
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.otherUserInfoPortrait, viewModelUserInfoNewPortraitType, viewModelUserInfoNewPortrait, 24);
        }
        // The edit button text depends only on the editName LiveData, the view model or a full
        // rebind.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherUserInfoEdit, viewModelEditNameValue);
        }
        // The title view is refreshed only on a view model change or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
