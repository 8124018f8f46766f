/*
 * Feeds follower rows to a RecyclerView. The caller's map of JSON items is flattened into a
 * JSONArray in the order of the key list, and each row is bound by a CommunityUserFansHolder.
 * setItemModels rebuilds the array the same way, and the caller has to signal the change before
 * the list redraws.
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

public class CommunityUserFansAdapter extends RecyclerView.Adapter<CommunityUserFansHolder> {

	private JSONArray itemModels;
	private Context context;

	public CommunityUserFansAdapter(Map<String, JSONObject> itemModelMap, List<String> list, Context context) {
		JSONArray itemModels = new JSONArray();
		// Order follows the key list, not the map, and duplicate keys give duplicate rows. A key
		// absent from the map leaves a null entry at its position.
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
		// The array is swapped here, but RecyclerView keeps its old count until it is notified of
		// the change.
		this.itemModels = itemModels;
	}

	@NonNull
	@Override
	public CommunityUserFansHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		return new CommunityUserFansHolder(layoutInflater, parent);
	}

	@Override
	public void onBindViewHolder(@NonNull CommunityUserFansHolder holder, int position) {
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
		// The count is that of the built array, so it equals the key list's size.
		return itemModels.size();
	}
}
