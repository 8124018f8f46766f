/*
 * Feeds message-center rows from a JSONArray and passes the owning fragment to each holder so that
 * row clicks can call back into it.
 */
package com.pribetor.ouhe.models;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class MessageCenterListAdapter extends RecyclerView.Adapter<MessageCenterListHolder> {

	private JSONArray itemModels;
	private Context context;
	private Fragment fragment;

	public MessageCenterListAdapter(JSONArray list, Context context, Fragment fragment) {
		// The array is kept by reference. Holders write deleteBtnStatus into its objects, so the
		// selection state lives in this shared data and survives view recycling.
		this.itemModels = list;
		this.context = context;
		this.fragment = fragment;
	}

	public void setItemModels(JSONArray list) {
		// Swapping the array does not redraw; the caller must notify the adapter.
		this.itemModels = list;
	}

	@NonNull
	@Override
	public MessageCenterListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		return new MessageCenterListHolder(layoutInflater, parent);
	}

	@Override
	public void onBindViewHolder(@NonNull MessageCenterListHolder holder, int position) {
		// Each row gets the same fragment, which its holder later casts to MessageCenterFragment.
		JSONObject item = itemModels.getJSONObject(position);
		holder.bind(item, fragment);
	}

	@Override
	public int getItemCount() {
		return itemModels.size();
	}
}
