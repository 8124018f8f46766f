/*
 * Holds typed references to the views of the fragment_community layout, together with the
 * CommunityHomeViewModel variable bound to it. Its static factories either inflate that layout or
 * attach to a root that is already inflated. Every factory hands off to ViewDataBinding, which
 * builds the concrete subclass and passes the located views into the protected constructor. The
 * view model is stored through the abstract setViewModel and read back with getViewModel.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.viewmodel.CommunityHomeViewModel;
import com.pribetor.ouhe.views.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentCommunityBinding extends ViewDataBinding {
  @NonNull
  public final CardView communityAddArticle;

  @NonNull
  public final LinearLayout communitySortButton;

  @NonNull
  public final SlidingTabLayout communityTabLayout;

  @NonNull
  public final ViewPager communityViewPager;

  @NonNull
  public final View headBackground;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final View offset;

  @NonNull
  public final TextView publishContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Read by getViewModel; the concrete subclass assigns it in setViewModel, which also schedules a
   * rebind, so assigning it any other way leaves the views stale.
   */
  @Bindable
  protected CommunityHomeViewModel mViewModel;

  /**
   * Receives views already located by the subclass and stores each once. _localFieldCount tells
   * the base class how many observable fields the subclass will register listeners for.
   */
  protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView communityAddArticle, LinearLayout communitySortButton,
      SlidingTabLayout communityTabLayout, ViewPager communityViewPager, View headBackground,
      ImageView imageView3, View offset, TextView publishContent, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView textView3, TextView textView4, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityAddArticle = communityAddArticle;
    this.communitySortButton = communitySortButton;
    this.communityTabLayout = communityTabLayout;
    this.communityViewPager = communityViewPager;
    this.headBackground = headBackground;
    this.imageView3 = imageView3;
    this.offset = offset;
    this.publishContent = publishContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.titleBar = titleBar;
  }

  /**
   * Abstract so the concrete binding can also mark the view model dirty and schedule a rebind; a
   * null argument is allowed.
   */
  public abstract void setViewModel(@Nullable CommunityHomeViewModel viewModel);

  @Nullable
  public CommunityHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument form; with
    // attachToRoot true the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup happen inside inflateInternal using the fragment_community layout
    // id, so the layout file and this class must describe the same views.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, null, false, component);
  }

  public static FragmentCommunityBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_community; the view should be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is a FragmentCommunityBinding.
    return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
  }
}
