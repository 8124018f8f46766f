/*
 * Concrete paged adapter for layouts that need only the item and position variables. It fixes the
 * binding type to ViewDataBinding and leaves bindOtherVariable empty. Each constructor passes its
 * layout, retry callback, optional click listener and diff callback straight to the parent.
 */
package com.pribetor.ouhe.adapter;

import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

public class BindingPagedAdapter<T> extends AbstractBindingPagedAdapter<T, ViewDataBinding> {
    public BindingPagedAdapter(int layoutId, Runnable retryCallback, DiffUtil.ItemCallback<T> diffCallback) {
        super(layoutId, retryCallback, diffCallback);
    }

    public BindingPagedAdapter(int layoutId, Runnable retryCallback, AdapterView.OnItemClickListener listener, DiffUtil.ItemCallback<T> diffCallBack) {
        super(layoutId, retryCallback, listener, diffCallBack);
    }

    @Override
    public void bindOtherVariable(ViewDataBinding binding, T item, int position) {

    }
}
