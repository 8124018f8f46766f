/*
 * Abstract binding for the community user articles screen, built from
 * R.layout.community_user_articles by the static inflate and bind helpers. The constructor
 * receives each referenced view already located and stores it in a public final field that callers
 * use directly. These views include a header, a title bar, user info widgets, and a tab layout
 * with a ViewPager. The view model lives in the bindable mViewModel, which the subclass's
 * setViewModel sets while also scheduling a rebind.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public abstract class CommunityUserArticlesBinding extends ViewDataBinding {
    @NonNull
    public static CommunityUserArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default DataBindingComponent to the overload that does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommunityUserArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommunityUserArticlesBinding>inflateInternal(inflater, R.layout.community_user_articles, root, attachToRoot, component);
    }
    @NonNull
    public static CommunityUserArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommunityUserArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller places the returned root view itself.
        return ViewDataBinding.<CommunityUserArticlesBinding>inflateInternal(inflater, R.layout.community_user_articles, null, false, component);
    }
    public static CommunityUserArticlesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommunityUserArticlesBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from this layout; the cast relies on that.
        return (CommunityUserArticlesBinding)bind(component, view, R.layout.community_user_articles);
    }

    /**
     * Each view field is final and set once in the constructor from the subclass's mapped view
     * array, so it stays fixed for the binding's lifetime.
     */
    public final android.widget.FrameLayout actionMore;
    @NonNull
    public final androidx.cardview.widget.CardView cardView3;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout communityUserArticlesTabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager communityUserArticlesViewPager;
    @NonNull
    public final android.widget.ImageView deleteImg;
    @NonNull
    public final android.widget.FrameLayout headBackground;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headContainer;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.Button otherUserInfoEdit;
    @NonNull
    public final android.widget.TextView otherUserInfoFans;
    @NonNull
    public final android.widget.TextView otherUserInfoNickname;
    @NonNull
    public final android.widget.ImageView otherUserInfoPortrait;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.pribetor.ouhe.views.TitleBar titleBar;
    @Bindable
    protected com.pribetor.ouhe.viewmodel.CommunityUserViewModel mViewModel;

    /**
     * The parameter order decides which view lands in which field. A subclass passing views by
     * position must follow this exact order, or its casts fail or fields receive the wrong views.
     */
    protected CommunityUserArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout actionMore, androidx.cardview.widget.CardView cardView3, com.flyco.tablayout.SlidingTabLayout communityUserArticlesTabLayout, androidx.viewpager.widget.ViewPager communityUserArticlesViewPager, android.widget.ImageView deleteImg, android.widget.FrameLayout headBackground, androidx.constraintlayout.widget.ConstraintLayout headContainer, android.widget.LinearLayout linearLayout2, android.widget.Button otherUserInfoEdit, android.widget.TextView otherUserInfoFans, android.widget.TextView otherUserInfoNickname, android.widget.ImageView otherUserInfoPortrait, android.widget.TextView title, com.pribetor.ouhe.views.TitleBar titleBar) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionMore = actionMore;
        this.cardView3 = cardView3;
        this.communityUserArticlesTabLayout = communityUserArticlesTabLayout;
        this.communityUserArticlesViewPager = communityUserArticlesViewPager;
        this.deleteImg = deleteImg;
        this.headBackground = headBackground;
        this.headContainer = headContainer;
        this.linearLayout2 = linearLayout2;
        this.otherUserInfoEdit = otherUserInfoEdit;
        this.otherUserInfoFans = otherUserInfoFans;
        this.otherUserInfoNickname = otherUserInfoNickname;
        this.otherUserInfoPortrait = otherUserInfoPortrait;
        this.title = title;
        this.titleBar = titleBar;
    }
    /**
     * Implementations store the model in mViewModel and request a rebind. getViewModel only
     * returns the stored reference.
     */
    public abstract void setViewModel(@Nullable com.pribetor.ouhe.viewmodel.CommunityUserViewModel viewModel);
    @Nullable
    public com.pribetor.ouhe.viewmodel.CommunityUserViewModel getViewModel() {
        return mViewModel;
    }
}
