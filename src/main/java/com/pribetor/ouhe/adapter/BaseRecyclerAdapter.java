/*
 * Shows a list of elements through one plainly inflated layout and leaves all view filling to the
 * subclass's three-argument onBindViewHolder. That method receives the holder, the element already
 * looked up, and the position. Elements live in a list owned by the adapter: refresh replaces it
 * wholesale and loadMore appends to it, each followed by the matching RecyclerView notice.
 */
package com.pribetor.ouhe.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 旧式文本列表适配器
 */

public abstract  class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<T> mList = new ArrayList<T>();
    /**
     * Null unless a listener constructor is used; BaseViewHolder then adds no click handler and no
     * pressed-state background.
     */
    private AdapterView.OnItemClickListener mListener;
    private final int mLayoutId;

    public BaseRecyclerAdapter( int layoutId) {

        this.mLayoutId = layoutId;
    }

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId) {
        this(layoutId);
        refresh(collection);
    }

    public BaseRecyclerAdapter( int layoutId, AdapterView.OnItemClickListener listener) {
        this(layoutId);
        mListener = listener;
    }

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId, AdapterView.OnItemClickListener listener) {
        this(layoutId);
        mListener = listener;
        refresh(collection);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new BaseViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Delegates with the element already fetched, so subclasses never index mList themselves.
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T get(int position) {
        return mList.get(position);
    }

    public void refresh(Collection<T> collection) {
        mList.clear();
        // Needs a non-null collection: addAll on null throws, and by then clear has already
        // emptied the list.
        mList.addAll(collection);
        notifyDataSetChanged();
    }

    public void loadMore(Collection<T> collection) {
        mList.addAll(collection);
        // The range starts at the size before the append. For example, 4 items plus 2 new ones
        // inserts positions 4 and 5.
        notifyItemRangeInserted(mList.size() - collection.size(), collection.size());
    }

    protected abstract void onBindViewHolder(BaseViewHolder holder, T t, int position);

}
