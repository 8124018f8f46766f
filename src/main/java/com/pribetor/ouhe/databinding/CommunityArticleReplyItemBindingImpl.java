/*
 * Binds one reply entry of a community article to its views. The constructor maps the inflated
 * hierarchy into a 21-slot array and passes the typed views to the parent. It then clears their
 * tags and schedules a full bind through invalidateAll. setItem stores the new reply model, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and pushes the model's values into the views. Every access to mDirtyFlags
 * after construction happens inside synchronized(this), because writers and executeBindings share
 * it.
 */
package com.pribetor.ouhe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public class CommunityArticleReplyItemBindingImpl extends CommunityArticleReplyItemBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns array slots 9 to 20 to views found by resource id. Slots 0 to 8 are the root and
        // the eight views that take bound values, which is why 21 is passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.louzhu_lable, 9);
        sViewsWithIds.put(R.id.community_article_reply_action_more, 10);
        sViewsWithIds.put(R.id.like_layout, 11);
        sViewsWithIds.put(R.id.community_article_reply_content, 12);
        sViewsWithIds.put(R.id.reply_img_linear_layout, 13);
        sViewsWithIds.put(R.id.community_article_reply_reply_layout, 14);
        sViewsWithIds.put(R.id.community_article_reply_reply_container, 15);
        sViewsWithIds.put(R.id.community_article_reply_reply_has_more_layout, 16);
        sViewsWithIds.put(R.id.community_article_reply_reply_has_more, 17);
        sViewsWithIds.put(R.id.no_more_data, 18);
        sViewsWithIds.put(R.id.no_data_layout, 19);
        sViewsWithIds.put(R.id.error_message, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommunityArticleReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must reach the highest slot, 20; a smaller count would make the casts below
        // index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CommunityArticleReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. The casts below must
        // follow the parent's parameter order, so each slot number picks one specific view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views, once mapping is done.
        this.communityArticleReplyContentContainer.setTag(null);
        this.communityArticleReplyThumbUpCount.setTag(null);
        this.communityArticleUserNickname.setTag(null);
        this.communityArticleUserPortrait.setTag(null);
        this.communityArticleUserReplyLayer.setTag(null);
        this.communityArticleUserSendTime.setTag(null);
        this.communityArticleUserTitle.setTag(null);
        this.likeImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs only after every field is assigned, because it sets the dirty bit that makes the
        // first executeBindings write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them. Bit 0x4 alone covers every expression,
        // since each check in executeBindings masks with 0x5.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a value was changed but not yet written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.CommunityArticleReplyModel) variable);
        }
        else if (17 == variableId) {
            // The Integer is unboxed for setPosition, so passing null here throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribetor.ouhe.models.CommunityArticleReplyModel Item) {
        // The field is written before the dirty bit is set, so a bind triggered by the rebind
        // request sees the new model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9, then asks for an executeBindings pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // Only stores the value. executeBindings reads no position, and nothing here sets a dirty
        // bit or requests a rebind.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field-change callback never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. Changes that arrive during the bind then
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object itemContentId = null;
        java.lang.Integer itemLayer = null;
        boolean itemContentIdIsNull = false;
        // Reads mItem once, so every view in this pass is filled from the same model even if
        // setItem runs meanwhile.
        com.pribetor.ouhe.models.CommunityArticleReplyModel Item = mItem;
        java.lang.String itemUserTitle = null;
        java.lang.Long itemCreateTime = null;
        java.lang.Long itemSubTime = null;
        java.lang.String itemNickName = null;
        java.lang.String itemNewPortrait = null;
        java.lang.Integer itemNewPortraitType = null;
        java.lang.Integer itemLikeNumber = null;
        java.lang.Integer itemIsLike = null;

        // 0x5 means item (0x1) or full invalidate (0x4). After construction the flags are 0x4, and
        // 0x4 & 0x5 is nonzero, so all reads run.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every local stays null, so contentId counts as null and the
                // adapters below receive nulls.
                if (Item != null) {
                    // read Item.contentId
                    itemContentId = Item.getContentId();
                    // read Item.layer
                    itemLayer = Item.getLayer();
                    // read Item.isLike
                    itemIsLike = Item.getIsLike();
                    // read Item.userTitle
                    itemUserTitle = Item.getUserTitle();
                    // read Item.createTime
                    itemCreateTime = Item.getCreateTime();
                    // read Item.subTime
                    itemSubTime = Item.getSubTime();
                    // read Item.nickName
                    itemNickName = Item.getNickName();
                    // read Item.newPortrait
                    itemNewPortrait = Item.getNewPortrait();
                    // read Item.likeNumber
                    itemLikeNumber = Item.getLikeNumber();
                    // read Item.newPortraitType
                    itemNewPortraitType = Item.getNewPortraitType();
                }


                // read Item.contentId == null
                itemContentIdIsNull = itemContentId == null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes whether the reply lacks a contentId to bindIsGone for the content container.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.communityArticleReplyContentContainer, itemContentIdIsNull);
            // The like count text and its colour both come from CommunityTransfer, using the like
            // number and the isLike value as inputs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.communityArticleReplyThumbUpCount, com.pribetor.ouhe.transfer.CommunityTransfer.getNumberStr(itemLikeNumber, "\u70b9\u8d5e"));
            this.communityArticleReplyThumbUpCount.setTextColor(com.pribetor.ouhe.transfer.CommunityTransfer.getLikeDrawColor(itemIsLike));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.communityArticleUserNickname, itemNickName);
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.communityArticleUserPortrait, itemNewPortraitType, itemNewPortrait, 18);
            // Concatenation turns the layer into text: layer 3 gives "3" followed by the fixed
            // suffix, and a null layer is written as the text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.communityArticleUserReplyLayer, itemLayer + "\u697c \u2022 ");
            // safeUnbox turns a null time into 0, so bindCreatTime always receives two primitive
            // longs plus the date pattern.
            com.pribetor.ouhe.adapter.BindingAdapters.bindCreatTime(this.communityArticleUserSendTime, ViewDataBinding.safeUnbox(itemSubTime), ViewDataBinding.safeUnbox(itemCreateTime), "yyyy-MM-dd HH:mm");
            com.pribetor.ouhe.adapter.BindingAdapters.bindUserTitle(this.communityArticleUserTitle, itemUserTitle);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeImg, com.pribetor.ouhe.transfer.CommunityTransfer.getLikeDraw(itemIsLike));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
