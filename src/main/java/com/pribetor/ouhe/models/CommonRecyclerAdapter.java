/*
 * Abstract RecyclerView adapter that inflates the same layoutId for every row into a
 * CommonRecyclerHolder and keeps the item list. Subclasses must supply onBindViewHolder. Lists are
 * swapped or appended with a full refresh.
 */
package com.pribetor.ouhe.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器
 * 这里只需要把xml布局的id传入进来就可以了。
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerHolder> {

    private Context context;
    private int layoutId;
    private List<T> itemModels;


    public CommonRecyclerAdapter(Context context, int layoutId, List<T> itemModels) {
        this.itemModels = itemModels;
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * This replaces the reference and redraws every row. Passing null is allowed and yields a
     * count of 0.
     */
    public void setItemModels(List<T> itemModels) {
        this.itemModels = itemModels;
        this.notifyDataSetChanged();
    }

    /**
     * Items are appended into the existing list object, which may be the caller's list. A null
     * argument throws.
     */
    public void addItemModels(List<T> itemModels) {
        if (this.itemModels == null) {
            this.itemModels = new ArrayList<>();
        }
        this.itemModels.addAll(itemModels);
        this.notifyDataSetChanged();
    }

    @Override
    public CommonRecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CommonRecyclerHolder(LayoutInflater.from(context), viewGroup, layoutId);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty rather than throwing.
        return itemModels == null ? 0 : itemModels.size();
    }

    /**
     * This throws if the list is null or the position is out of range.
     */
    public T getItem(int position) {
        return itemModels.get(position);
    }

}
