/*
 * Holds typed references to the four views of fragment_match_live that code reaches directly, plus
 * the MatchLiveViewModel variable. Its factories either inflate the layout or bind to an existing
 * root. All factories end in ViewDataBinding, which builds the concrete subclass. The view model
 * goes in through the abstract setViewModel and comes back from getViewModel.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.viewmodel.MatchLiveViewModel;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class FragmentMatchLiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MatchLiveViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's listener slots for observed fields; the views arrive
   * already located and are stored once.
   */
  protected FragmentMatchLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout filterContainer, ConstraintLayout headContainer, SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContainer = filterContainer;
    this.headContainer = headContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Concrete bindings store the value and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable MatchLiveViewModel viewModel);

  @Nullable
  public MatchLiveViewModel getViewModel() {
    // Null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentMatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchLiveBinding>inflateInternal(inflater, R.layout.fragment_match_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout params are not resolved against a
    // container, and the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchLiveBinding>inflateInternal(inflater, R.layout.fragment_match_live, null, false, component);
  }

  public static FragmentMatchLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_match_live hierarchy; the cast relies on the
    // binding for that layout id being this type.
    return (FragmentMatchLiveBinding)bind(component, view, R.layout.fragment_match_live);
  }
}
