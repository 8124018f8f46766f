// Stand-in for GroupedRecyclerViewAdapter (not served by the registry): only the members the app calls.
package com.donkingliang.groupedadapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T get(int id) {
        return itemView.findViewById(id);
    }
}
