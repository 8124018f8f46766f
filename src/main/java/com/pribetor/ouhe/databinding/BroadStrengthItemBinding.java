/*
 * Base binding for the broad_strength_item layout. It exposes the logo ImageView and two bindable
 * variables, item (a LeagueModel) and position, whose setters are left abstract for a subclass to
 * implement. The static inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and bind attaches to an already inflated view. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.LeagueModel;

public abstract class BroadStrengthItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logo;
    /**
     * The bindable fields start as null and 0. The getters return them as stored, and the abstract
     * setters decide how a new value reaches the views.
     */
    @Bindable
    protected LeagueModel mItem;
    @Bindable
    protected int mPosition;
    protected BroadStrengthItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
    }
    public abstract void setItem(@Nullable LeagueModel Item);
    @Nullable
    public LeagueModel getItem() {
        return mItem;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    /**
     * Uses the default binding component; with attachToRoot false, the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static BroadStrengthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BroadStrengthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BroadStrengthItemBinding>inflateInternal(inflater, R.layout.broad_strength_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and the
     * caller must add it to a container.
     */
    @NonNull
    public static BroadStrengthItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BroadStrengthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BroadStrengthItemBinding>inflateInternal(inflater, R.layout.broad_strength_item, null, false, component);
    }
    /**
     * Wraps an already inflated broad_strength_item view instead of inflating a new one.
     */
    public static BroadStrengthItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BroadStrengthItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BroadStrengthItemBinding)bind(component, view, R.layout.broad_strength_item);
    }
}
