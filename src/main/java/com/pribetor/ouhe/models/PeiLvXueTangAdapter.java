/*
 * Shows a list of ContentModel items in ContentViewHistoryHolder rows and opens the detail screen
 * for a tapped item. onBindViewHolder fills the row and sets a click listener that puts the item's
 * id into a Bundle under "peilvxuetang_index" and starts PeiLvXueTangItemDetail. The list and
 * context given to the constructor are used for the adapter's lifetime.
 */
package com.pribetor.ouhe.models;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribetor.ouhe.activities.PeiLvXueTangItemDetail;

import java.util.List;

public class PeiLvXueTangAdapter  extends RecyclerView.Adapter<ContentViewHistoryHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up in getItemCount and the
     * next bind.
     */
    private List<ContentModel> itemModels;
    private Context context;

    public PeiLvXueTangAdapter (List<ContentModel> itemModels, Context context) {
        this.itemModels = itemModels;
        this.context = context;
    }

    @NonNull
    @Override
    public ContentViewHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        return new ContentViewHistoryHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHistoryHolder holder, int position) {
        holder.bind(itemModels.get(position));

        // The listener reads the item again by position at tap time rather than capturing the
        // model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PeiLvXueTangItemDetail.class);
                Bundle bundle = new Bundle();
                bundle.putLong("peilvxuetang_index", itemModels.get(position).getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return itemModels.size();
    }


}
