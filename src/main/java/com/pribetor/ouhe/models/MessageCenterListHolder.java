/*
 * Shows one message with its title, content and creation time, plus a selection marker driven by
 * the item's deleteBtnStatus. A status of 0 hides the marker and disables row clicks, 2 shows it
 * checked, and any other value shows it unchecked. A row click calls the fragment's cancleAllBtn
 * and then toggles the status between 1 and 2 in the item itself.
 */
package com.pribetor.ouhe.models;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.fragments.MessageCenterFragment;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

public class MessageCenterListHolder extends RecyclerView.ViewHolder {

	/**
	 * These lookups run after super(), so the inflated layout is available.
	 */
	private TextView messageCenterTitle = (TextView) itemView.findViewById(R.id.message_center_title);
	private TextView messageCenterConter = (TextView) itemView.findViewById(R.id.message_center_content);
	private TextView messageCenterDate = (TextView) itemView.findViewById(R.id.message_center_date);
	private ImageView messageCenterImageView = (ImageView) itemView.findViewById(R.id.message_center_delete_btn);
	/**
	 * Both drawables are loaded once per holder and swapped as the row toggles.
	 */
	private Drawable checkImage = itemView.getResources().getDrawable(R.drawable.pay_channel_item_checked);
	private Drawable uncheckImage = itemView.getResources().getDrawable(R.drawable.radiobutton_background_unchecked);

	public MessageCenterListHolder(LayoutInflater inflater, ViewGroup parent) {
		super(inflater.inflate(R.layout.message_center_item, parent, false));
	}

	public void bind(JSONObject itemModel, Fragment fragment) {
		// A null item skips all updates, so the views keep the previous row's content.
		if (itemModel != null) {
			int deleteBtnStatus = itemModel.getIntValue("deleteBtnStatus");
			if (deleteBtnStatus == 0) {
				messageCenterImageView.setVisibility(View.GONE);
				// Holders are reused, so a status-0 row must clear any toggle listener left by an
				// earlier item.
				itemView.setOnClickListener(null);
			} else {
				if(deleteBtnStatus == 2){
					messageCenterImageView.setImageDrawable(checkImage);
				} else {
					messageCenterImageView.setImageDrawable(uncheckImage);
				}
				messageCenterImageView.setVisibility(View.VISIBLE);
				// The click listener is only attached when the marker is visible, and cleared otherwise.
				itemView.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						((MessageCenterFragment)fragment).cancleAllBtn();

						// The status is read at click time, so repeated clicks alternate: 1
						// becomes 2 and shows checked, then 2 becomes 1 and shows unchecked.
						if (itemModel.getIntValue("deleteBtnStatus") == 2){
							itemModel.put("deleteBtnStatus",1);
							messageCenterImageView.setImageDrawable(uncheckImage);
						} else {
							itemModel.put("deleteBtnStatus",2);
							messageCenterImageView.setImageDrawable(checkImage);
						}
					}
				});
			}

			messageCenterTitle.setText(itemModel.getString("title"));
			messageCenterConter.setText(itemModel.getString("content"));
			// A missing createTime reads as 0 and shows the epoch start in the device's time zone.
			messageCenterDate.setText(DateTimeUtil.parseDateToString(new Date(itemModel.getLongValue("createTime")), "yyyy-MM-dd HH:mm:ss"));
		}
	}

}
