/*
 * Fills the reward layout from one UserReward: the portrait image, the nickname and a line giving
 * the reward count. setUserReward stores the bean, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings reads both bits through the mask 0x3 and rewrites
 * the same three views whichever bit is set. The button, money text, RecyclerView and TitleBar are
 * located by id and handed to the superclass but are not written here.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class ActivityRewardBindingImpl extends ActivityRewardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views carry ids but no expressions, so they sit at indices 4 to 7, after the
        // root and the three bound views at 0 to 3.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.reward_price_layout, 5);
        sViewsWithIds.put(R.id.reward_diamon_btn, 6);
        sViewsWithIds.put(R.id.reward_money_btn, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots cover the root LinearLayout, the ImageView and two TextViews at 1 to 3,
        // and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pribetor.ouhe.views.TitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; because the only mask used is 0x3, it rewrites the
                // same views as a changed reward.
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
        // Only id 30 is accepted; any other id returns false and changes nothing.
        if (30 == variableId) {
            setUserReward((com.pribetor.ouhe.bean.UserReward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters: the field is assigned before the dirty bit is set, so the rebind it
     * schedules reads the new bean.
     */
    public void setUserReward(@Nullable com.pribetor.ouhe.bean.UserReward UserReward) {
        this.mUserReward = UserReward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, so a null reward clears the portrait arguments and the
        // nickname and leaves the count at 0.
        com.pribetor.ouhe.bean.UserReward userReward = mUserReward;
        java.lang.Integer userRewardNewPortraitType = null;
        java.lang.String userRewardNewPortrait = null;
        java.lang.String userRewardNickName = null;
        java.lang.String userRewardRewardNumberText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                int userRewardRewardNumber = 0;
                if (userReward != null) {
                    userRewardNewPortraitType = userReward.getNewPortraitType();
                    userRewardNewPortrait = userReward.getNewPortrait();
                    userRewardNickName = userReward.getNickName();
                    userRewardRewardNumber = userReward.getRewardNumber();
                }
                // The count is always embedded, even when it is 0; for example, a rewardNumber of
                // 12 gives "已有12人打赏" and a null reward gives "已有0人打赏".
                userRewardRewardNumberText = ("已有") + (userRewardRewardNumber) + ("人打赏");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The portrait type and URL go to BindingAdapters.bindPortrait together with the fixed
            // value 50, which is passed through as it stands.
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.mboundView1, userRewardNewPortraitType, userRewardNewPortrait, 50);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userRewardNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userRewardRewardNumberText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
