/*
 * Feeds the rows of followed users to a RecyclerView. A map of JSON items is flattened into a
 * JSONArray in the order of the key list, and each row is bound by a CommunityUserFocusHolder.
 * setItemModels rebuilds the array the same way, and the caller must notify the adapter before the
 * rows change.
 */
package com.pribetor.ouhe.models;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class CommunityUserFocusAdapter extends RecyclerView.Adapter<CommunityUserFocusHolder> {

	private JSONArray itemModels;
	private Context context;

	public CommunityUserFocusAdapter(Map<String, JSONObject> itemModelMap, List<String> list, Context context) {
		JSONArray itemModels = new JSONArray();
		// Rows follow the key list's order, and duplicate keys repeat a row. A key missing from
		// the map adds a null entry at that position.
		for (String key : list) {
			itemModels.add(itemModelMap.get(key));
		}
		this.itemModels = itemModels;
		this.context = context;
	}

	public void setItemModels(Map<String, JSONObject> itemModelMap, List<String> list) {
		JSONArray itemModels = new JSONArray();
		for (String key : list) {
			itemModels.add(itemModelMap.get(key));
		}
		// Only the array is replaced here; RecyclerView learns of the change only when it is
		// notified.
		this.itemModels = itemModels;
	}

	@NonNull
	@Override
	public CommunityUserFocusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		return new CommunityUserFocusHolder(layoutInflater, parent);
	}

	@Override
	public void onBindViewHolder(@NonNull CommunityUserFocusHolder holder, int position) {
		JSONObject item = itemModels.getJSONObject(position);
		holder.bind(item);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
	}

	@Override
	public int getItemCount() {
		// The count equals the size of the key list used in the last build.
		return itemModels.size();
	}
}
