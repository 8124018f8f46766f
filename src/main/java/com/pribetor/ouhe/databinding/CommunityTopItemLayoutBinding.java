/*
 * Abstract binding for the community top-item layout. Its static inflate and bind helpers create a
 * binding for R.layout.community_top_item_layout or attach one to an existing view. Concrete
 * subclasses implement setItem to store an ArticleShortModel in mItem and schedule a rebind.
 * Overloads without a component pass the default DataBindingComponent from DataBindingUtil.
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

public abstract class CommunityTopItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public static CommunityTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, so every inflation goes through inflateInternal
        // with the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommunityTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommunityTopItemLayoutBinding>inflateInternal(inflater, R.layout.community_top_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static CommunityTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommunityTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<CommunityTopItemLayoutBinding>inflateInternal(inflater, R.layout.community_top_item_layout, null, false, component);
    }
    public static CommunityTopItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommunityTopItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an already inflated view. The cast assumes the view was inflated from this
        // layout.
        return (CommunityTopItemLayoutBinding)bind(component, view, R.layout.community_top_item_layout);
    }
    public abstract void setItem(@Nullable com.pribetor.ouhe.models.ArticleShortModel item);
    @Nullable
    public com.pribetor.ouhe.models.ArticleShortModel getItem() { return mItem; }
    /**
     * The root and local field count go straight to ViewDataBinding; this class holds no view
     * fields of its own.
     */
    protected CommunityTopItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    @Bindable
    protected com.pribetor.ouhe.models.ArticleShortModel mItem;

}
