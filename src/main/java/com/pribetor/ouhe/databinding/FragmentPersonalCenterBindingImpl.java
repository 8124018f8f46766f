package com.pribetor.ouhe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

/**
 * Binds a PersonalCenterViewModel to the personal-center layout. Each low bit of mDirtyFlags marks
 * one input: 0x1 contentCount, 0x2 focusCount, 0x4 user, 0x8 fansCount, 0x10 login, 0x20 the
 * viewmodel variable and 0x40 a full refresh. Higher bits are set only inside executeBindings, to
 * record which side of a condition was taken.
 */
public class FragmentPersonalCenterBindingImpl extends FragmentPersonalCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression take slots 17 to 28 of the bindings array, and
        // bound views take 0 to 16. The highest slot, 28, is why mapBindings is asked for 29
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 17);
        sViewsWithIds.put(R.id.space, 18);
        sViewsWithIds.put(R.id.currency, 19);
        sViewsWithIds.put(R.id.cash, 20);
        sViewsWithIds.put(R.id.gold, 21);
        sViewsWithIds.put(R.id.red_diamond, 22);
        sViewsWithIds.put(R.id.wealth, 23);
        sViewsWithIds.put(R.id.note, 24);
        sViewsWithIds.put(R.id.message_center, 25);
        sViewsWithIds.put(R.id.message, 26);
        sViewsWithIds.put(R.id.expert, 27);
        sViewsWithIds.put(R.id.settings, 28);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    private long mDirtyFlags = -1L;
    public FragmentPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 must stay one more than the highest slot used in the constructor or in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of watched LiveData slots, 0 to 4. This must match the cases in
        // onFieldChange and the first argument of each updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.Space) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            );
        this.fansContainer.setTag(null);
        this.focusContainer.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nickname.setTag(null);
        this.portrait.setTag(null);
        this.sign.setTag(null);
        this.signin.setTag(null);
        this.tieziContainer.setTag(null);
        setRootTag(root);
        // Every input starts dirty, so the first pass fills all views even if no viewmodel is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so this one bit reruns
                // every block. Plain assignment is enough because no other bit adds anything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the variable id of viewmodel
        if (32 == variableId) {
            setViewmodel((com.pribetor.ouhe.viewmodel.PersonalCenterViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id, and the object
            // is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pribetor.ouhe.viewmodel.PersonalCenterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 is in every block's mask, so a new viewmodel, or null, rereads and re-registers
            // all five LiveData. With null, every value keeps its default: counts null, user null,
            // login false.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. The cast in each case must
        // match the LiveData type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelContentCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFocusCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelUser((androidx.lifecycle.MutableLiveData<com.pribetor.ouhe.models.User>) object, fieldId);
            case 3 :
                return onChangeViewmodelFansCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelContentCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelContentCount, int fieldId) {
        // Only a whole-value change (BR._all) marks the view dirty. A change reported for any
        // other field id returns false and schedules nothing.
        if (fieldId == com.pribetor.ouhe.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFocusCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFocusCount, int fieldId) {
        if (fieldId == com.pribetor.ouhe.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUser(androidx.lifecycle.MutableLiveData<com.pribetor.ouhe.models.User> ViewmodelUser, int fieldId) {
        if (fieldId == com.pribetor.ouhe.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFansCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFansCount, int fieldId) {
        if (fieldId == com.pribetor.ouhe.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelLogin, int fieldId) {
        if (fieldId == com.pribetor.ouhe.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives mid-pass then
        // sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.viewmodel.PersonalCenterViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelContentCount = null;
        java.lang.String viewmodelContentCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFocusCount = null;
        java.lang.String viewmodelFocusCountGetValue = null;
        androidx.lifecycle.MutableLiveData<com.pribetor.ouhe.models.User> viewmodelUser = null;
        com.pribetor.ouhe.models.User viewmodelUserValue = null;
        boolean viewmodelUserIsSignin = false;
        java.lang.Long viewmodelUserDiamond = null;
        int viewmodelUserUnreadSize = 0;
        int viewmodelUserGoldCoin = 0;
        java.lang.Long viewmodelUserCash = null;
        java.lang.String viewmodelUserNewPortrait = null;
        int viewmodelUserAtUnreadSize = 0;
        java.lang.Integer viewmodelUserNewPortraitType = null;
        java.lang.String signinText = null;
        android.graphics.drawable.Drawable signinDrawable = null;
        boolean viewmodelUserDiamondNull = false;
        java.lang.String goldCoinText = null;
        java.lang.String cashText = null;
        int unreadTotal = 0;
        boolean unreadHidden = false;
        boolean unreadBelowCap = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFansCount = null;
        java.lang.String viewmodelFansCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelLogin = null;
        boolean viewmodelLoginGetValueViewDataBindingSafeUnbox = false;
        boolean notLoggedIn = false;

        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.contentCount
                        viewmodelContentCount = viewmodel.getContentCount();
                    }
                    // Registration runs even when viewmodelContentCount is null, so slot 0 always
                    // follows the current viewmodel's LiveData.
                    updateLiveDataRegistration(0, viewmodelContentCount);
                    if (viewmodelContentCount != null) {
                        // read viewmodel.contentCount.getValue()
                        viewmodelContentCountGetValue = viewmodelContentCount.getValue();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.focusCount
                        viewmodelFocusCount = viewmodel.getFocusCount();
                    }
                    updateLiveDataRegistration(1, viewmodelFocusCount);
                    if (viewmodelFocusCount != null) {
                        // read viewmodel.focusCount.getValue()
                        viewmodelFocusCountGetValue = viewmodelFocusCount.getValue();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.user
                        viewmodelUser = viewmodel.getUser();
                    }
                    updateLiveDataRegistration(2, viewmodelUser);
                    if (viewmodelUser != null) {
                        // read viewmodel.user.getValue()
                        viewmodelUserValue = viewmodelUser.getValue();
                    }
                    // With no user value, every field keeps its default: not signed in, diamond
                    // null, gold 0, both unread counts 0, cash and portrait null.
                    if (viewmodelUserValue != null) {
                        viewmodelUserIsSignin = viewmodelUserValue.isSignin();
                        viewmodelUserDiamond = viewmodelUserValue.getDiamond();
                        viewmodelUserUnreadSize = viewmodelUserValue.getUnreadSize();
                        viewmodelUserGoldCoin = viewmodelUserValue.getGoldCoin();
                        viewmodelUserCash = viewmodelUserValue.getCash();
                        viewmodelUserNewPortrait = viewmodelUserValue.getNewPortrait();
                        viewmodelUserAtUnreadSize = viewmodelUserValue.getAtUnreadSize();
                        viewmodelUserNewPortraitType = viewmodelUserValue.getNewPortraitType();
                    }
                    if (viewmodelUserIsSignin) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }

                    // read user.isSignin() ? "已签到" : "签到"
                    signinText = ((viewmodelUserIsSignin) ? ("已签到") : ("签到"));
                    // the gold icon is only shown while not signed in yet
                    signinDrawable = ((viewmodelUserIsSignin) ? (null) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView12.getContext(), R.drawable.personal_center_gold)));
                    // A null diamond picks 0x1000, and the text falls back to "红钻 0" further down.
                    // A non-null diamond picks 0x800; for example, diamond 12 gives "红钻 12".
                    viewmodelUserDiamondNull = (viewmodelUserDiamond == null);
                    // read "金豆 " + user.goldCoin
                    goldCoinText = ("金豆 " + viewmodelUserGoldCoin);
                    // read " " + GlobalTransfer.transCash(user.cash)
                    cashText = (" " + com.pribetor.ouhe.transfer.GlobalTransfer.transCash(viewmodelUserCash));
                    // read user.unreadSize + user.atUnreadSize
                    unreadTotal = viewmodelUserUnreadSize + viewmodelUserAtUnreadSize;
                    if (viewmodelUserDiamondNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    // The sum of both unread counts decides visibility and the cap. A total of 0
                    // or less hides the badge, and 99 or more shows "99"; for example, 60 + 40 =
                    // 100 shows "99".
                    unreadHidden = (unreadTotal <= 0);
                    unreadBelowCap = (unreadTotal < 99);
                    if (unreadHidden) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                    if (unreadBelowCap) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.fansCount
                        viewmodelFansCount = viewmodel.getFansCount();
                    }
                    updateLiveDataRegistration(3, viewmodelFansCount);
                    if (viewmodelFansCount != null) {
                        // read viewmodel.fansCount.getValue()
                        viewmodelFansCountGetValue = viewmodelFansCount.getValue();
                    }
                }
                // 0x74 includes the user bit as well as login, because nickname and signature at
                // the end depend on both. A change to user alone still refreshes them.
                if ((dirtyFlags & 0x74L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.login
                        viewmodelLogin = viewmodel.getLogin();
                    }
                    updateLiveDataRegistration(4, viewmodelLogin);
                    // read ViewDataBinding.safeUnbox(viewmodel.login.getValue())
                    viewmodelLoginGetValueViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLogin != null ? viewmodelLogin.getValue() : null);
                    if (viewmodelLoginGetValueViewDataBindingSafeUnbox) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }

                    // 0x70 leaves out the user bit because visibility depends on login only. A
                    // change to user alone skips notLoggedIn and the visibility updates below.
                    if ((dirtyFlags & 0x70L) != 0) {
                        notLoggedIn = !viewmodelLoginGetValueViewDataBindingSafeUnbox;
                    }
                }
        }
        java.lang.String diamondText = null;
        if ((dirtyFlags & 0x800L) != 0) {
            // read "红钻 " + user.diamond
            diamondText = ("红钻 " + viewmodelUserDiamond);
        }
        java.lang.String unreadText = null;
        if ((dirtyFlags & 0x40000L) != 0) {
            // read "" + user.unreadSize
            unreadText = ("" + viewmodelUserUnreadSize);
        }
        java.lang.String nicknameText = null;
        java.lang.String signatureText = null;
        // 0x104000 is set only when logged in. The user LiveData is read again here because this
        // pass may come from a login change alone, in which case the 0x64 block above did not run.
        if ((dirtyFlags & 0x104000L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.user
                viewmodelUser = viewmodel.getUser();
            }
            updateLiveDataRegistration(2, viewmodelUser);
            if (viewmodelUser != null) {
                // read viewmodel.user.getValue()
                viewmodelUserValue = viewmodelUser.getValue();
            }
            if ((dirtyFlags & 0x100000L) != 0 && viewmodelUserValue != null) {
                // read user.nickname
                nicknameText = viewmodelUserValue.getNickname();
            }
            if ((dirtyFlags & 0x4000L) != 0 && viewmodelUserValue != null) {
                // read user.signature
                signatureText = viewmodelUserValue.getSignature();
            }
        }
        // Outside a user pass these values are never shown, because the setText calls for them
        // share the 0x64 test.
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewmodelUserDiamondNull) {
                diamondText = "红钻 0";
            }
            if (!unreadBelowCap) {
                unreadText = "99";
            }
        }
        else {
            diamondText = null;
            unreadText = null;
        }
        // When logged out, the fixed guest nickname and signature are shown whatever the user
        // value is. When logged in, the user's own values are shown, or null if there is no user.
        if ((dirtyFlags & 0x74L) != 0) {
            if (!viewmodelLoginGetValueViewDataBindingSafeUnbox) {
                signatureText = "登录享更多优惠政策";
                nicknameText = "游客";
            }
        }
        else {
            nicknameText = null;
            signatureText = null;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.fansContainer, notLoggedIn);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.focusContainer, notLoggedIn);
            // The login view is hidden when logged in. The fans, focus, signin and tiezi views are
            // hidden when logged out.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.login, viewmodelLoginGetValueViewDataBindingSafeUnbox);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.signin, notLoggedIn);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.tieziContainer, notLoggedIn);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewmodelFocusCountGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, signinText);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView12, signinDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, cashText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, goldCoinText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, diamondText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, unreadText);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView16, unreadHidden);
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.portrait, viewmodelUserNewPortraitType, viewmodelUserNewPortrait, 25);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelContentCountGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelFansCountGetValue);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, nicknameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sign, signatureText);
        }
    }
}
