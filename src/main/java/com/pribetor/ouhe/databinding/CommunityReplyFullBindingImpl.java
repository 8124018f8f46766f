/*
 * Copies fields of a CommunityArticleReplyModel into the views of the full reply screen. The
 * constructor maps the layout's views into a 20-slot array, hands them to the superclass, clears
 * their tags and calls invalidateAll to schedule the first pass. setReplyModel and invalidateAll
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later
 * snapshots and clears those bits, reads the model once, derives display values through
 * CommunityTransfer and applies them with binding adapters. Bit 0x1 marks a new model and bit 0x2
 * marks a full invalidation, and either bit triggers the same full refresh.
 */
package com.pribetor.ouhe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.transfer.CommunityTransfer;

public class CommunityReplyFullBindingImpl extends CommunityReplyFullBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Maps view ids to slots 9 to 19 of the bindings array. Slots 0 to 8 are not listed here;
        // they hold the root and the views that executeBindings writes to, whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.community_content_layout, 10);
        sViewsWithIds.put(R.id.louzhu_lable, 11);
        sViewsWithIds.put(R.id.community_article_reply_action_more, 12);
        sViewsWithIds.put(R.id.like_layout, 13);
        sViewsWithIds.put(R.id.reply_img_linear_layout, 14);
        sViewsWithIds.put(R.id.networkStateLayout, 15);
        sViewsWithIds.put(R.id.swipe_target, 16);
        sViewsWithIds.put(R.id.community_edit_layout, 17);
        sViewsWithIds.put(R.id.community_edit, 18);
        sViewsWithIds.put(R.id.community_edit_btn, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Unnamed text view that shows the reply content.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Unnamed text view that shows the comment count followed by a fixed literal suffix.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * 20 is the array size, so slots 0 to 19 cover every view this binding references.
     */
    public CommunityReplyFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the superclass constructor expects; a wrong
     * index would bind a field to the wrong view or throw ClassCastException. The count of 0 means
     * no observable fields are tracked.
     */
    private CommunityReplyFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.pribetor.ouhe.views.NetworkStateLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.pribetor.ouhe.views.TitleBar) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears tags only on the views that executeBindings updates, after their references have
        // been captured.
        this.communityArticleReplyThumbUpCount.setTag(null);
        this.createTime.setTag(null);
        this.likeImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nickName.setTag(null);
        this.userImage.setTag(null);
        this.userTitle.setTag(null);
        // setRootTag links the root view to this binding, so a later DataBindingUtil lookup on
        // that view finds it. invalidateAll then forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2 rather than ORing a bit in. executeBindings tests the mask
        // 0x3, so it treats this the same as a model change.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is set, that is, between a setReplyModel or
        // invalidateAll call and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than 19 leaves the binding untouched and returns false, so callers
        // can tell the variable does not belong to this layout.
        boolean variableSet = true;
        // 19 is the generated id of the replyModel variable
        if (19 == variableId) {
            setReplyModel((com.pribetor.ouhe.models.CommunityArticleReplyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplyModel(@Nullable com.pribetor.ouhe.models.CommunityArticleReplyModel ReplyModel) {
        // Stores the model, sets bit 0x1, notifies listeners of property 19 and then schedules a
        // rebind. Passing null still rebinds; commentNumber then reads as null, and the string
        // concatenation shows the text null followed by the suffix.
        this.mReplyModel = ReplyModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered. Changes inside the
        // model never trigger a rebind by themselves; the caller must call setReplyModel or
        // invalidateAll again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags under the lock. A change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or zero, so with a null model all getter results stay null
        // and the derived values are computed from nulls.
        java.lang.String replyModelContent = null;
        java.lang.Long replyModelSubTime = null;
        java.lang.Integer replyModelLikeNumber = null;
        com.pribetor.ouhe.models.CommunityArticleReplyModel replyModel = mReplyModel;
        java.lang.Long replyModelCreateTime = null;
        java.lang.Integer replyModelNewPortraitType = null;
        android.graphics.drawable.Drawable replyModelLikeDraw = null;
        java.lang.Object replyModelCommentNumber = null;
        java.lang.String replyModelNickName = null;
        java.lang.String replyModelNewPortrait = null;
        java.lang.Integer replyModelIsLike = null;
        java.lang.String replyModelUserTitle = null;
        java.lang.String replyModelCommentNumberText = null;
        java.lang.String replyModelLikeNumberText = null;
        int replyModelLikeDrawColor = 0;
        long safeUnboxReplyModelSubTime = 0;
        long safeUnboxReplyModelCreateTime = 0;

        // 0x3 covers both dirty bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the first pass runs even if setReplyModel was never called.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass, and the results feed both the derived
                // values below and the view updates.
                if (replyModel != null) {
                    // read replyModel.content
                    replyModelContent = replyModel.getContent();
                    // read replyModel.subTime
                    replyModelSubTime = replyModel.getSubTime();
                    // read replyModel.likeNumber
                    replyModelLikeNumber = replyModel.getLikeNumber();
                    // read replyModel.createTime
                    replyModelCreateTime = replyModel.getCreateTime();
                    // read replyModel.newPortraitType
                    replyModelNewPortraitType = replyModel.getNewPortraitType();
                    // read replyModel.commentNumber
                    replyModelCommentNumber = replyModel.getCommentNumber();
                    // read replyModel.nickName
                    replyModelNickName = replyModel.getNickName();
                    // read replyModel.newPortrait
                    replyModelNewPortrait = replyModel.getNewPortrait();
                    // read replyModel.isLike
                    replyModelIsLike = replyModel.getIsLike();
                    // read replyModel.userTitle
                    replyModelUserTitle = replyModel.getUserTitle();
                }


                // read (replyModel.commentNumber + "条回复")
                replyModelCommentNumberText = ((replyModelCommentNumber + "")) + ("条回复");
                // read androidx.databinding.ViewDataBinding.safeUnbox(replyModel.subTime)
                safeUnboxReplyModelSubTime = androidx.databinding.ViewDataBinding.safeUnbox(replyModelSubTime);
                // read androidx.databinding.ViewDataBinding.safeUnbox(replyModel.createTime)
                safeUnboxReplyModelCreateTime = androidx.databinding.ViewDataBinding.safeUnbox(replyModelCreateTime);
                // read CommunityTransfer.getLikeDraw(replyModel.isLike)
                replyModelLikeDraw = CommunityTransfer.getLikeDraw(replyModelIsLike);
                // read CommunityTransfer.getLikeDrawColor(replyModel.isLike)
                replyModelLikeDrawColor = CommunityTransfer.getLikeDrawColor(replyModelIsLike);
                // read CommunityTransfer.getNumberStr(replyModel.likeNumber, "点赞")
                replyModelLikeNumberText = CommunityTransfer.getNumberStr(replyModelLikeNumber, "点赞");
        }
        // Uses the same mask as the read block, so the views are written only in a pass where the
        // values were just derived.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.communityArticleReplyThumbUpCount, replyModelLikeNumberText);
            // The text color comes from the same isLike value as the like drawable, so the icon
            // and the count change together.
            this.communityArticleReplyThumbUpCount.setTextColor(replyModelLikeDrawColor);
            // safeUnbox turns a null subTime or createTime into 0 before both are passed with the
            // fixed pattern yyyy-MM-dd HH:mm.
            com.pribetor.ouhe.adapter.BindingAdapters.bindCreatTime(this.createTime, safeUnboxReplyModelSubTime, safeUnboxReplyModelCreateTime, "yyyy-MM-dd HH:mm");
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeImg, replyModelLikeDraw);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, replyModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, replyModelCommentNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, replyModelNickName);
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.userImage, replyModelNewPortraitType, replyModelNewPortrait, 18);
            com.pribetor.ouhe.adapter.BindingAdapters.bindUserTitle(this.userTitle, replyModelUserTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
