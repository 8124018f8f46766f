/*
 * Adapts a list of GoldBeanDetailListItemModel entries to RecyclerView rows, each bound by a
 * GoldDetailListHolder.
 */
package com.pribetor.ouhe.models;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class GoldDetailListAdapter extends RecyclerView.Adapter<GoldDetailListHolder> {

	private List<GoldBeanDetailListItemModel> itemModels;
	private Context context;

	public GoldDetailListAdapter(List<GoldBeanDetailListItemModel> list, Context context) {
		// The list is kept by reference, so the caller's changes are visible here, but rows redraw
		// only after the adapter is notified.
		this.itemModels = list;
		this.context = context;
	}

	public void setItemModels(List<GoldBeanDetailListItemModel> list) {
		// Replacing the list does not redraw anything on its own; the caller must notify the
		// adapter.
		this.itemModels = list;
	}

	@NonNull
	@Override
	public GoldDetailListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		return new GoldDetailListHolder(layoutInflater, parent);
	}

	@Override
	public void onBindViewHolder(@NonNull GoldDetailListHolder holder, int position) {
		// The position comes from RecyclerView and stays below getItemCount, which is the list's
		// size.
		GoldBeanDetailListItemModel item = itemModels.get(position);
		holder.bind(item);
	}

	@Override
	public int getItemCount() {
		return itemModels.size();
	}
}
