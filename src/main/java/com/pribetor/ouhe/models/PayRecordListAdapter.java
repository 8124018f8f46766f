/*
 * Shows payment records held in a fastjson JSONArray inside a RecyclerView. Each row is a
 * PayRecordListHolder inflated with the adapter's context, and binding hands the JSONObject at
 * that row's position to the holder's bind method.
 */
package com.pribetor.ouhe.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class PayRecordListAdapter extends RecyclerView.Adapter<PayRecordListHolder> {
    private Context context;

    private JSONArray itemModels;

    public PayRecordListAdapter(JSONArray itemModels, Context context) {
        this.itemModels = itemModels;
        this.context = context;
    }

    /**
     * Only swaps the array reference; callers must notify the adapter themselves for the list to
     * redraw.
     */
    public void setItemModels(JSONArray itemModels){
        this.itemModels = itemModels;
    }

    @Override
    public PayRecordListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new PayRecordListHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(PayRecordListHolder holder, int position) {
        // Position comes from RecyclerView and stays below getItemCount, so the index is in range
        // for the current array.
        JSONObject item = itemModels.getJSONObject(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // The array must not be null here, or counting the rows throws NullPointerException.
        return itemModels.size();
    }
}
