/*
 * Base fragment for one-time lazy loading. It records the visibility hint, and init calls the
 * subclass hook initData at most once, only after a subclass has assigned the view field.
 */
package com.pribetor.ouhe.fragments;

import android.view.View;

public abstract class LazyAndOnceFragment extends BaseFragment {
    public boolean isVisible;
    public boolean isLoad;
    /**
     * Subclasses assign this in onCreateView, and init treats null as "not yet created".
     */
    protected View view;

    /**
     * 在fragment页面可见性变化的时候，该方法被回调，记录当前是否可见
     * @param isVisibleToUser true表示当前界面可见 false 不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    /**
     * 执行懒加载
     */
    protected void init() {
        //当view创建完成，并且尚未加载的时候才执行初始化数据操作
        //view创建完成之前，懒加载不应该执行 initData 方法
        if(view == null || isLoad) {
            return;
        } else {
            initData();
            isLoad = true;
        }
    }

    /**
     * 执行加载数据方法，供子类重写
     */
    protected void initData() {

    }
}
