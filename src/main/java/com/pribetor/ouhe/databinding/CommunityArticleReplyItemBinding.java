/*
 * Declares the binding base for one reply item: it holds a final reference to each named view of
 * the reply layout and two bindable variables, the reply model and its position. Static inflate
 * and bind methods create instances from the community_article_reply_item layout and cast what
 * ViewDataBinding returns. A concrete subclass therefore supplies the setters and the binding
 * logic.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.CommunityArticleReplyModel;

/**
 * Abstract because setItem and setPosition are left to a subclass, which is expected to update the
 * bindable fields below and trigger a rebind.
 */
public abstract class CommunityArticleReplyItemBinding extends ViewDataBinding {
    /**
     * View references are public and final and are assigned once in the constructor, so callers
     * reach each view directly without searching the tree.
     */
    public final LinearLayout communityArticleReplyActionMore;
    public final TextView communityArticleReplyContent;
    public final LinearLayout communityArticleReplyContentContainer;
    public final LinearLayout communityArticleReplyReplyContainer;
    public final TextView communityArticleReplyReplyHasMore;
    public final LinearLayout communityArticleReplyReplyHasMoreLayout;
    public final LinearLayout communityArticleReplyReplyLayout;
    public final TextView communityArticleReplyThumbUpCount;
    public final TextView communityArticleUserNickname;
    public final ImageView communityArticleUserPortrait;
    public final TextView communityArticleUserReplyLayer;
    public final TextView communityArticleUserSendTime;
    public final ImageView communityArticleUserTitle;
    public final TextView errorMessage;
    public final ImageView likeImg;
    public final LinearLayout likeLayout;
    public final ImageView louzhuLable;
    public final LinearLayout noDataLayout;
    public final TextView noMoreData;
    public final LinearLayout replyImgLinearLayout;
    /**
     * Current reply model, returned by getItem and written by the subclass's setItem.
     */
    @Bindable
    protected CommunityArticleReplyModel mItem;
    /**
     * Position of this item; as an int field it reads 0 until a value is set.
     */
    @Bindable
    protected int mPosition;

    public abstract void setItem(CommunityArticleReplyModel item);

    public abstract void setPosition(int position);

    public CommunityArticleReplyModel getItem() {
        return this.mItem;
    }

    public int getPosition() {
        return this.mPosition;
    }

    /**
     * Only stores the views the subclass has already looked up. localFieldCount goes straight to
     * ViewDataBinding as the number of observable fields the subclass tracks.
     */
    protected CommunityArticleReplyItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout communityArticleReplyActionMore, TextView communityArticleReplyContent, LinearLayout communityArticleReplyContentContainer, LinearLayout communityArticleReplyReplyContainer, TextView communityArticleReplyReplyHasMore, LinearLayout communityArticleReplyReplyHasMoreLayout, LinearLayout communityArticleReplyReplyLayout, TextView communityArticleReplyThumbUpCount, TextView communityArticleUserNickname, ImageView communityArticleUserPortrait, TextView communityArticleUserReplyLayer, TextView communityArticleUserSendTime, ImageView communityArticleUserTitle, TextView errorMessage, ImageView likeImg, LinearLayout likeLayout, ImageView louzhuLable, LinearLayout noDataLayout, TextView noMoreData, LinearLayout replyImgLinearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.communityArticleReplyActionMore = communityArticleReplyActionMore;
        this.communityArticleReplyContent = communityArticleReplyContent;
        this.communityArticleReplyContentContainer = communityArticleReplyContentContainer;
        this.communityArticleReplyReplyContainer = communityArticleReplyReplyContainer;
        this.communityArticleReplyReplyHasMore = communityArticleReplyReplyHasMore;
        this.communityArticleReplyReplyHasMoreLayout = communityArticleReplyReplyHasMoreLayout;
        this.communityArticleReplyReplyLayout = communityArticleReplyReplyLayout;
        this.communityArticleReplyThumbUpCount = communityArticleReplyThumbUpCount;
        this.communityArticleUserNickname = communityArticleUserNickname;
        this.communityArticleUserPortrait = communityArticleUserPortrait;
        this.communityArticleUserReplyLayer = communityArticleUserReplyLayer;
        this.communityArticleUserSendTime = communityArticleUserSendTime;
        this.communityArticleUserTitle = communityArticleUserTitle;
        this.errorMessage = errorMessage;
        this.likeImg = likeImg;
        this.likeLayout = likeLayout;
        this.louzhuLable = louzhuLable;
        this.noDataLayout = noDataLayout;
        this.noMoreData = noMoreData;
        this.replyImgLinearLayout = replyImgLinearLayout;
    }

    /**
     * Inflates with the default binding component; when attachToParent is true the inflated root
     * is also added to viewGroup.
     */
    public static CommunityArticleReplyItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload does the work: inflateInternal inflates the reply layout and the result is
     * cast to this type, which throws ClassCastException if the layout's binding is of another
     * type.
     */
    @Deprecated
    public static CommunityArticleReplyItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (CommunityArticleReplyItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_article_reply_item, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent, so no parent layout parameters are applied.
     */
    public static CommunityArticleReplyItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityArticleReplyItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Passes a null parent and false, so the new view is left detached for the caller to add.
        return (CommunityArticleReplyItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_article_reply_item, null, false, bindingComponent);
    }

    /**
     * Binds a view that was already inflated from the reply layout, using the default component.
     */
    public static CommunityArticleReplyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityArticleReplyItemBinding bind(View view, Object bindingComponent) {
        // Asks ViewDataBinding to bind the view against the reply layout id and casts the result
        // to this type.
        return (CommunityArticleReplyItemBinding) bind(bindingComponent, view, R.layout.community_article_reply_item);
    }
}
