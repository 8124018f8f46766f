/*
 * Declares the binding for the poisson_distribution_score_item layout, whose only variable is a
 * String-to-String map. It holds no view fields, and a subclass supplies setItem. Every inflate
 * and bind factory resolves to ViewDataBinding.inflateInternal or bind with that layout id, and
 * the shorter forms fill in DataBindingUtil's default component.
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

import java.util.Map;

public abstract class PoissonDistributionScoreItemBinding extends ViewDataBinding {

    /**
     * Returned by getItem and written by a subclass's setItem; it may be null.
     */
    @Bindable
    protected Map<String,String> mItem;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking
     * of observable fields.
     */
    protected PoissonDistributionScoreItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable Map<String,String> Item);

    @Nullable
    public Map<String,String> getItem() {
        return mItem;
    }

    /**
     * attachToRoot decides whether the new view is added to root. When it is false, root still
     * supplies the layout parameters.
     */
    @NonNull
    public static PoissonDistributionScoreItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PoissonDistributionScoreItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PoissonDistributionScoreItemBinding>inflateInternal(inflater, R.layout.poisson_distribution_score_item, root, attachToRoot, component);
    }

    @NonNull
    public static PoissonDistributionScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the view gets no layout parameters from a container.
     */
    @NonNull
    @Deprecated
    public static PoissonDistributionScoreItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PoissonDistributionScoreItemBinding>inflateInternal(inflater, R.layout.poisson_distribution_score_item, null, false, component);
    }

    /**
     * Binds an existing view inflated from poisson_distribution_score_item, using the default
     * component.
     */
    public static PoissonDistributionScoreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PoissonDistributionScoreItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (PoissonDistributionScoreItemBinding)bind(component, view, R.layout.poisson_distribution_score_item);
    }
}
