package com.pribetor.ouhe.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter over a list of items. Subclasses build each page in instantiateItem, add it to the
 * container and return it.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    private final List<T> mDataList = new ArrayList<>();

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the items; every page is rebuilt, since getItemPosition answers POSITION_NONE.
     */
    public void setDataList(List<T> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
