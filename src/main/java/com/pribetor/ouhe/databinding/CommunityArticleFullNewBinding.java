/*
 * Holds references to the views of the community_article_full_new layout and two bindable values:
 * an article model and a sort description string. It also provides factories to inflate or bind
 * that layout. The getters read the protected fields mContentDetail and mSortDesc. The setters
 * meant to fill those fields are abstract here. Each inflate or bind overload without a component
 * takes DataBindingUtil's default and forwards to the overload that calls inflateInternal or bind
 * with R.layout.community_article_full_new. The view fields are final and set once by the
 * protected constructor.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.CommunityArticleFullModel;
import com.pribetor.ouhe.views.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CommunityArticleFullNewBinding extends ViewDataBinding {
    @Bindable
    protected CommunityArticleFullModel mContentDetail;
    /**
     * Like mContentDetail, this stays null until set, so getSortDesc can return null.
     */
    @Bindable
    protected String mSortDesc;

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView collectImg;
    @NonNull
    public final LinearLayout collectLayout;
    @NonNull
    public final CardView communityContentLayout;
    @NonNull
    public final LinearLayout communityDelete;
    /**
     * communityEdit is the only editable input among these fields.
     */
    @NonNull
    public final EditText communityEdit;
    @NonNull
    public final TextView communityEditBtn;
    @NonNull
    public final LinearLayout communityEditLayout;
    @NonNull
    public final LinearLayout communityImgLinearLayout;
    @NonNull
    public final LinearLayout communityMatchLinearLayout;
    @NonNull
    public final LinearLayout communityReplyAddImg;
    @NonNull
    public final LinearLayout communityReplyAddOther;
    @NonNull
    public final LinearLayout communityReplyGuanzhu;
    @NonNull
    public final ViewPager communityReplyPager;
    @NonNull
    public final SlidingTabLayout communityReplyTabs;
    @NonNull
    public final TextView communityRewardBtn;
    @NonNull
    public final LinearLayout communityRewardLayout;
    @NonNull
    public final TextView communityRewardText;
    @NonNull
    public final LinearLayout communityShare;
    /**
     * communityVoteBtn is the only Button field. The other tappable areas are LinearLayouts or
     * TextViews.
     */
    @NonNull
    public final Button communityVoteBtn;
    @NonNull
    public final LinearLayout communityVoteLinearLayout;
    @NonNull
    public final TextView communityVoteTotalNumber;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final ImageView fineView;
    @NonNull
    public final TextView followView;
    @NonNull
    public final ImageView likeImg;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final LinearLayout replyAllLayout;
    @NonNull
    public final LinearLayout replyTimeLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final ImageView userTitle;
    @NonNull
    public final TextView voteLableView;
    /**
     * Parameters follow the alphabetical order of the field names. Many share a type; for example,
     * sixteen are LinearLayouts. Passing two of them in swapped order would still compile but
     * would wire the wrong views, so callers must keep this exact order.
     */
    protected CommunityArticleFullNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageView collectImg
        , LinearLayout collectLayout
        , CardView communityContentLayout
        , LinearLayout communityDelete
        , EditText communityEdit
        , TextView communityEditBtn
        , LinearLayout communityEditLayout
        , LinearLayout communityImgLinearLayout
        , LinearLayout communityMatchLinearLayout
        , LinearLayout communityReplyAddImg
        , LinearLayout communityReplyAddOther
        , LinearLayout communityReplyGuanzhu
        , ViewPager communityReplyPager
        , SlidingTabLayout communityReplyTabs
        , TextView communityRewardBtn
        , LinearLayout communityRewardLayout
        , TextView communityRewardText
        , LinearLayout communityShare
        , Button communityVoteBtn
        , LinearLayout communityVoteLinearLayout
        , TextView communityVoteTotalNumber
        , TextView createTime
        , ImageView fineView
        , TextView followView
        , ImageView likeImg
        , LinearLayout likeLayout
        , TextView nickName
        , LinearLayout replyAllLayout
        , LinearLayout replyTimeLayout
        , LinearLayout rootLayout
        , TitleBar titleBar
        , ImageView userImage
        , ImageView userTitle
        , TextView voteLableView
    ) {
        // Java requires the super call first. It hands the observable field count to
        // ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collectImg = collectImg;
        this.collectLayout = collectLayout;
        this.communityContentLayout = communityContentLayout;
        this.communityDelete = communityDelete;
        this.communityEdit = communityEdit;
        this.communityEditBtn = communityEditBtn;
        this.communityEditLayout = communityEditLayout;
        this.communityImgLinearLayout = communityImgLinearLayout;
        this.communityMatchLinearLayout = communityMatchLinearLayout;
        this.communityReplyAddImg = communityReplyAddImg;
        this.communityReplyAddOther = communityReplyAddOther;
        this.communityReplyGuanzhu = communityReplyGuanzhu;
        this.communityReplyPager = communityReplyPager;
        this.communityReplyTabs = communityReplyTabs;
        this.communityRewardBtn = communityRewardBtn;
        this.communityRewardLayout = communityRewardLayout;
        this.communityRewardText = communityRewardText;
        this.communityShare = communityShare;
        this.communityVoteBtn = communityVoteBtn;
        this.communityVoteLinearLayout = communityVoteLinearLayout;
        this.communityVoteTotalNumber = communityVoteTotalNumber;
        this.createTime = createTime;
        this.fineView = fineView;
        this.followView = followView;
        this.likeImg = likeImg;
        this.likeLayout = likeLayout;
        this.nickName = nickName;
        this.replyAllLayout = replyAllLayout;
        this.replyTimeLayout = replyTimeLayout;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.userImage = userImage;
        this.userTitle = userTitle;
        this.voteLableView = voteLableView;
    }
    /**
     * Abstract, so how the model reaches the views is decided by the implementing subclass. Null
     * is allowed.
     */
    public abstract void setContentDetail(@Nullable CommunityArticleFullModel ContentDetail);
    /**
     * Returns the last stored model, or null if none has been stored.
     */
    public CommunityArticleFullModel getContentDetail() {
        return mContentDetail;
    }
    /**
     * Abstract like setContentDetail. A null description is allowed.
     */
    public abstract void setSortDesc(@Nullable String SortDesc);
    /**
     * Returns the stored sort description, or null before one is set.
     */
    public String getSortDesc() {
        return mSortDesc;
    }

    @NonNull
    public static CommunityArticleFullNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommunityArticleFullNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new layout is added to root. Otherwise root, which may be
        // null, only provides layout params.
        return ViewDataBinding.<CommunityArticleFullNewBinding>inflateInternal(inflater, R.layout.community_article_full_new, root, attachToRoot, component);
    }
    @NonNull
    public static CommunityArticleFullNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommunityArticleFullNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates a detached layout that has no parent layout params.
        return ViewDataBinding.<CommunityArticleFullNewBinding>inflateInternal(inflater, R.layout.community_article_full_new, null, false, component);
    }
    public static CommunityArticleFullNewBinding bind(@NonNull View view) {
        // Supplies the default component for binding an existing view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommunityArticleFullNewBinding bind(@NonNull View view, @Nullable Object component) {
        // bind resolves the binding for the community_article_full_new layout id. The cast is
        // valid only for a view inflated from that layout.
        return (CommunityArticleFullNewBinding)bind(component, view, R.layout.community_article_full_new);
    }
}
