/*
 * Wraps a data-binding object as a RecyclerView row, using the binding's root view as the item
 * view, and forwards clicks on that root to an optional listener.
 */
package com.pribetor.ouhe.adapter;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有数据绑定对象的ViewHolder
 *
 * @param <T> viewbinding
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private T mBinding;
    private AdapterView.OnItemClickListener mListener;

    public BindingViewHolder(T binding, AdapterView.OnItemClickListener listener) {
        super(binding.getRoot());
        mBinding = binding;
        mListener = listener;
        // The click handler is attached only when the listener is non-null, so onClick never runs
        // with a null mListener.
        if (null != listener) {
            binding.getRoot().setOnClickListener(this);
        }
    }

    public T getBinding() {
        return mBinding;
    }

    @Override
    public void onClick(View view) {
        // Reports getLayoutPosition, the position as last laid out, which can differ from the
        // adapter position while updates are pending. The parent argument is passed as null.
        mListener.onItemClick(null, view, getLayoutPosition(), getItemId());
    }
}
