/*
 * Keeps an in-memory list owned by the adapter and shows each element through one data-binding
 * layout. refresh replaces the list, loadMore and loadData append to it, and removeSize shortens
 * it. Each of these mutations sends RecyclerView the narrowest change notice it can compute.
 * Binding follows the paged adapter: the item and position go into fixed variable ids, then the
 * overridable bindOtherVariable hook runs, then pending bindings are flushed.
 */
package com.pribetor.ouhe.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 绑定列表适配器
 */
public class BaseBindingRecyclerAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * A final list that the adapter mutates in place. refresh copies the caller's elements into it
     * rather than keeping the caller's collection.
     */
    private final List<T> mList = new ArrayList<>();
    private final int mLayoutId;
    /**
     * Stays null unless a listener constructor is used; in that case rows get no click handler.
     */
    private AdapterView.OnItemClickListener mListener;

    public BaseBindingRecyclerAdapter(int layoutId) {

        this.mLayoutId = layoutId;
    }

    public BaseBindingRecyclerAdapter(Collection<T> collection, int layoutId) {
        this(layoutId);
        refresh(collection);
    }


    public BaseBindingRecyclerAdapter(int layoutId, AdapterView.OnItemClickListener listener) {
        this(layoutId);
        mListener = listener;
    }

    public BaseBindingRecyclerAdapter(Collection<T> collection, int layoutId, AdapterView.OnItemClickListener listener) {
        this(layoutId);
        mListener = listener;
        refresh(collection);
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        return new BindingViewHolder<>(binding, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        //数据绑定变量 id
        binding.setVariable(9, get(position));
        binding.setVariable(17, position);
        bindOtherVariable(binding, get(position), position);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 获取当前位置的对象
     *
     * @param position 位置
     * @return 当前位置的对象
     */
    public T get(int position) {
        return mList.get(position);
    }

    public boolean refresh(Collection<T> collection) {
        Collection<T> tempList = collection;
        // A null collection empties the list instead of throwing.
        if (null == tempList) {
            tempList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(tempList);
        notifyDataSetChanged();
        // The result is true on every path.
        return true;
    }

    public boolean refresh(T t) {
        mList.clear();
        // Replaces the whole list with the single element t. ArrayList accepts null, so a null t
        // becomes a one-row list holding null.
        mList.add(t);
        notifyDataSetChanged();
        return true;
    }

    /**
     * 加载的更多数据
     *
     * @param collection 追加到末尾的数据
     */
    public void loadMore(Collection<T> collection) {
        mList.addAll(collection);
        // The range starts at the size before the append. For example, 5 items plus 3 new ones
        // gives size 8, so 3 rows are inserted starting at index 5.
        notifyItemRangeInserted(mList.size() - collection.size(), collection.size());
    }

    /**
     * @return 获取list
     */
    public List<T> getmList() {
        // Returns the live list, not a copy. Changes made through it skip the notify calls, so the
        // caller has to notify the adapter itself.
        return mList;
    }

    /**
     * @param position 删除指定位置的item数据
     */
    public void removeSize(int position) {
        // Positions at or beyond the end are ignored.
        if (position < getItemCount()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * @param commentListBean 追加到末尾的单条数据
     */
    public void loadData(T commentListBean) {
        mList.add(commentListBean);
        // The new element sits at the last index, size minus one.
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * 其余变量
     */
    public void bindOtherVariable(ViewDataBinding binding, T item, int position) {

    }

}
