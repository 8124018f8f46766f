/*
 * Feeds a list of JSON objects to a spinner-style view. Each row is a newly built, centered
 * TextView showing the object's selectName string, padded by 5 dp horizontally and 2 dp
 * vertically.
 */
package com.pribetor.ouhe.models;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class SpinnerModelAdapter extends BaseAdapter {
    private Context mContext;
    private List<JSONObject> mList;

    public SpinnerModelAdapter(Context context, List<JSONObject> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, or counting throws NullPointerException.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LinearLayout.LayoutParams textView_para = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView textView = TextViewUtil.creatTextView(mContext, mList.get(i).getString("selectName"),
                textView_para, Gravity.CENTER);
        // The dp values are turned into pixels for the screen density, left and right 5 dp, top
        // and bottom 2 dp.
        textView.setPadding(DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 2), DensityUtil.dip2px(mContext, 5),
                DensityUtil.dip2px(mContext, 2));
        return textView;
    }
}
