/*
 * Keeps a RecyclerView's selection by adapter position in a SparseBooleanArray and calls
 * notifyItemChanged for each row whose state it changes. An initial selection can be given as a
 * list of keys, the filter. It is applied lazily: isSelected marks a position once it finds that
 * item's key in the filter. Clearing all selection also drops the filter. Positions are stored
 * rather than items, so after the data list changes an entry refers to whatever item now sits at
 * that index.
 */
package com.pribetor.ouhe.utils;

import android.util.SparseBooleanArray;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RecyclerViewSelectionTracker<K, T extends RecyclerViewSelectionTracker.KeyProvider<K>> {
    private SparseBooleanArray selectArray = new SparseBooleanArray();
    @NonNull private RecyclerView.Adapter mAdapter;
    @NonNull private List<T> mData;
    @Nullable private List<K> filter;

    public RecyclerViewSelectionTracker(@Nullable RecyclerView.Adapter adapter, @Nullable List<T> list,
                                        @Nullable List<K> list2) {
        // Despite the @Nullable annotations, the adapter and the list are required; only the key
        // list may be null.
        if (adapter == null || list == null)
            throw new IllegalArgumentException();

        this.mAdapter = adapter;
        this.mData = list;
        filter(list2);
    }

    public RecyclerViewSelectionTracker(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> list) {
        this(adapter, list, null);
    }

    /**
     * 点击
     *
     * @return 点击后的选中状态
     */
    @CheckResult
    public boolean click (int index) {
        // isSelected runs first, so a pending filter key is applied before the toggle. If item 2's
        // key is in the filter, click(2) marks it selected, then flips it and returns false.
        selectArray.put(index, !isSelected(index));
        mAdapter.notifyItemChanged(index);

        return selectArray.get(index);
    }

    /**
     * 执行单选
     *
     * @return 点击后选中状态
     */
    @CheckResult
    public boolean singleClick (int index) {
        // cancelAll deselects every row first, so calling this on a row that is already selected
        // leaves it selected and returns true.
        cancelAll();
        return click(index);
    }

    /**
     * 选中
     */
    public void select (int index) {
        // Reads selectArray directly, so a pending filter key for this row is not consumed here,
        // and the adapter is notified only on a real change.
        if (!selectArray.get(index)) {
            selectArray.put(index, true);
            mAdapter.notifyItemChanged(index);
        }
    }

    /**
     * 取消
     */
    public void deselect (int index) {
        if (isSelected(index)) {
            selectArray.put(index, false);
            mAdapter.notifyItemChanged(index);
        }
    }

    /**
     * 设置选中的数据
     */
    public void filter(@Nullable List<K> list) {
        // 重置之前的选择
        cancelAll();
        if (list == null || list.isEmpty())
            return;

        // Copied into a LinkedList, so the removals made in isSelected never touch the caller's
        // list.
        this.filter = new LinkedList<>(list);
    }

    /**
     * 选中状态
     */
    public boolean isSelected (int index) {
        if (filter != null) {
            int indexKey = filter.indexOf(mData.get(index).getKey());
            if (indexKey > -1) {
                filter.remove(indexKey);
                selectArray.put(index, true);
            }
        }

        return selectArray.get(index);
    }

    /**
     * 全选
     */
    public void selectAll () {
        for (int i = 0; i < mData.size(); i++) {
            select (i);
        }
    }

    /**
     * 取消选择
     */
    public void cancelAll () {
        // 取消过滤器
        filter = null;
        // The filter is cleared first, so the isSelected call inside deselect cannot re-select
        // rows from it.
        for (int i = 0; i < mData.size(); i++) {
            deselect (i);
        }
    }

    /**
     * 反选
     */
    public void reverse () {
        for (int i = 0; i < mData.size(); i++) {
            click (i);
        }
    }

    @CheckResult
    public @NonNull ArrayList<K> getSelectionKey() {
        // 检测全部
        for (int i = 0; i < mData.size(); i++) {
            // Applies any pending filter keys before collecting. Results come out in ascending
            // position order, the key order of SparseBooleanArray.
            isSelected(i);
        }

        ArrayList<K> arrayList = new ArrayList<>();
        for (int i = 0; i < selectArray.size(); i++) {
            if (selectArray.valueAt(i))
                arrayList.add(mData.get(selectArray.keyAt(i)).getKey());
        }

        return arrayList;
    }

    @CheckResult
    public @NonNull ArrayList<T> getSelection() {
        // 检测全部
        for (int i = 0; i < mData.size(); i++) {
            isSelected(i);
        }

        ArrayList<T> arrayList = new ArrayList<>();
        for (int i = 0; i < selectArray.size(); i++) {
            if (selectArray.valueAt(i))
                arrayList.add(mData.get(selectArray.keyAt(i)));
        }

        return arrayList;
    }

    /**
     * 获取当前过滤器，过滤器可以设置默认选中的项，但一旦进入选择，过滤器就失效
     */
    public @NonNull List<K> getFilter() {
        return filter == null ? Collections.emptyList() : filter;
    }

    public interface KeyProvider<K> {

        K getKey();
    }
}
