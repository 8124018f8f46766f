/*
 * Binds one reply row of a community article to a reply model. setItem stores the model, raises a
 * dirty bit and asks for a rebind; executeBindings later reads the model's fields, converts them
 * through CommunityTransfer and BindingAdapters, and pushes them into the row's views. Dirty state
 * lives in mDirtyFlags, guarded by synchronizing on the binding. It is snapshotted and cleared at
 * the start of each bind, so a change arriving during a bind schedules another one. The
 * constructor calls invalidateAll last, so the first pass binds every view even before any item is
 * set.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BindingAdapters;
import com.pribetor.ouhe.transfer.CommunityTransfer;

public class CommunityReplyItemBindingImpl extends CommunityReplyItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and take indices 7 to 10
        // of the 11-slot array. Indices 0 to 6 hold the tagged views whose content is bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.louzhu_lable, 7);
        sViewsWithIds.put(R.id.community_article_reply_action_more, 8);
        sViewsWithIds.put(R.id.like_layout, 9);
        sViewsWithIds.put(R.id.community_article_reply_content, 10);
    }

    public CommunityReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-element array by view index.
        // The count must cover the highest index used below, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommunityReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameter order. localFieldCount is 0
        // because no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the tags that were used to locate these views during mapping. setRootTag then
        // attaches this binding to the root view.
        this.communityArticleReplyContentContainer.setTag(null);
        this.communityArticleReplyThumbUpCount.setTag(null);
        this.communityArticleUserNickname.setTag(null);
        this.communityArticleUserPortrait.setTag(null);
        this.communityArticleUserSendTime.setTag(null);
        this.communityArticleUserTitle.setTag(null);
        this.likeImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 stands for a full rebind. Assigning instead of OR-ing drops only bit 0x1, and
        // the 0x5 mask in executeBindings already covers 0x4, so nothing is lost.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 = item, 17 = position
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.CommunityArticleReplyModel) variable);
        }
        else if (17 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.models.CommunityArticleReplyModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. OR keeps a pending 0x4, so an earlier full
            // invalidation survives; right after construction the flags become 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable item property, using the same id 9 that setVariable
        // maps to setItem.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so the view updates below run outside it. A setItem
        // racing with this pass sets bits again and requests a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.CommunityArticleReplyModel item = mItem;
        boolean itemContentIsEmpty = false;
        java.lang.Integer itemNewPortraitType = null;
        java.lang.Object itemContentId = null;
        java.lang.String itemUserTitle = null;
        java.lang.Long itemCreateTimeJavaLangObjectNull = null;
        java.lang.Long innerItemSubTimeJavaLangObjectNull = null;
        java.lang.String itemNickName = null;
        java.lang.Integer itemIsLike = null;
        java.lang.String itemNewPortrait = null;
        java.lang.Integer itemLikeNumber = null;
        long itemSubTimeJavaLangObject = 0;
        long itemCreateTimeJavaLangObject = 0;
        android.graphics.drawable.Drawable innerItemIsLikeItemLikeDraw = null;
        int innerItemIsLikeItemLikeDrawColor = 0;
        java.lang.String textViewCommunityArticleReplyThumbUpCountString = null;

        // 0x5 is item-changed (0x1) or full invalidation (0x4). Either one needs every value
        // recomputed, since all of them come from the single item.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every field stays null. A null contentId makes
                // itemContentIsEmpty true, so bindIsGone receives true. safeUnbox turns a null
                // createTime or subTime into 0, so bindCreatTime receives (0, 0, pattern).
                if (item != null) {
                    // read item.contentId
                    itemContentId = item.getContentId();
                    // read item.userTitle
                    itemUserTitle = item.getUserTitle();
                    // read item.createTime
                    itemCreateTimeJavaLangObjectNull = item.getCreateTime();
                    // read item.subTime
                    innerItemSubTimeJavaLangObjectNull = item.getSubTime();
                    // read item.nickName
                    itemNickName = item.getNickName();
                    // read item.isLike
                    itemIsLike = item.getIsLike();
                    // read item.newPortrait
                    itemNewPortrait = item.getNewPortrait();
                    // read item.likeNumber
                    itemLikeNumber = item.getLikeNumber();
                    // read item.newPortraitType
                    itemNewPortraitType = item.getNewPortraitType();
                }


                // read (item.contentId) == null
                itemContentIsEmpty = (itemContentId) == (null);
                // read safeUnbox(item.createTime)
                itemCreateTimeJavaLangObject = androidx.databinding.ViewDataBinding.safeUnbox(itemCreateTimeJavaLangObjectNull);
                // read safeUnbox(item.subTime)
                itemSubTimeJavaLangObject = androidx.databinding.ViewDataBinding.safeUnbox(innerItemSubTimeJavaLangObjectNull);


                // read CommunityTransfer.getLikeDraw(item.isLike)
                innerItemIsLikeItemLikeDraw = CommunityTransfer.getLikeDraw(itemIsLike);
                // read CommunityTransfer.getLikeDrawColor(item.isLike)
                innerItemIsLikeItemLikeDrawColor = CommunityTransfer.getLikeDrawColor(itemIsLike);
                // read CommunityTransfer.getNumberStr(item.likeNumber,"点赞")
                textViewCommunityArticleReplyThumbUpCountString = CommunityTransfer.getNumberStr(itemLikeNumber, "点赞");
        }
        // Uses the same mask as the read block, so views are touched only when the values above
        // were recomputed; otherwise they would be overwritten with the blank defaults.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.bindIsGone(this.communityArticleReplyContentContainer, itemContentIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.communityArticleReplyThumbUpCount, textViewCommunityArticleReplyThumbUpCountString);
            this.communityArticleReplyThumbUpCount.setTextColor(innerItemIsLikeItemLikeDrawColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.communityArticleUserNickname, itemNickName);
            BindingAdapters.bindPortrait(this.communityArticleUserPortrait, itemNewPortraitType, itemNewPortrait, 18);
            // Both times arrive as primitive longs, with 0 standing for a missing value because of
            // safeUnbox. subTime is the first argument and createTime the second, followed by a
            // fixed date pattern.
            BindingAdapters.bindCreatTime(this.communityArticleUserSendTime, itemSubTimeJavaLangObject, itemCreateTimeJavaLangObject, "yyyy-MM-dd HH:mm");
            BindingAdapters.bindUserTitle(this.communityArticleUserTitle, itemUserTitle);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeImg, innerItemIsLikeItemLikeDraw);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
