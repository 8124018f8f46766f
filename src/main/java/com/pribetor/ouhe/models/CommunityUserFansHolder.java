/*
 * Shows one follower from a JSON item: nickname, a portrait drawable chosen by the item's portrait
 * key, the follower count, and a follow button whose label and background follow the status field.
 * A click sends a follow request for the row's userId. On success, the returned status and
 * followers are written back into the same JSON object the adapter holds, so a later rebind shows
 * them. The boundModel field lets the callback tell whether the holder has since been reused for
 * another item; in that case only the data is updated.
 */
package com.pribetor.ouhe.models;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.communityFollow.CommunityFollowApi;
import com.pribetor.ouhe.apis.communityFollow.CommunityFollowApiRequest;
import com.pribetor.ouhe.utils.PortraitUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.alibaba.fastjson.JSONObject;

public class CommunityUserFansHolder extends RecyclerView.ViewHolder {

	// The item this holder currently shows.
	private JSONObject boundModel;

	public CommunityUserFansHolder(LayoutInflater inflater, ViewGroup parent) {
		// attachToRoot is false because RecyclerView attaches the row view itself.
		super(inflater.inflate(R.layout.community_user_fans_item, parent, false));
	}

	public void bind(JSONObject itemModel) {
		// Each bind overwrites this field, so a response that arrives after the holder was rebound
		// finds a different object here.
		boundModel = itemModel;
		TextView nickname = itemView.findViewById(R.id.community_user_fans_item_nickname);
		TextViewUtil.setText(nickname, itemModel.getString("nickName"));

		ImageView portrait_image = itemView.findViewById(R.id.community_user_fans_item_portrait);
		// PortraitUtil turns the item's portrait string into a drawable resource id, and that
		// drawable is loaded from the row's resources.
		portrait_image.setImageDrawable(itemView.getResources().getDrawable(PortraitUtil.getPortraitResourceId(itemModel.getString("portrait"))));

		TextView fansCount = itemView.findViewById(R.id.community_user_fans_item_fans_count);
		// fastjson's getIntValue gives 0 for a missing key, so an item without followers shows
		// 粉丝：0.
		TextViewUtil.setText(fansCount, "粉丝：" + itemModel.getIntValue("followers"));

		// status：2-相互关注，1-已关注，其他-未关注
		final TextView focusView = itemView.findViewById(R.id.community_user_fans_item_focus);
		// Status 2 gets the mutual label, 1 the followed label; every other value shows "+关注".
		if (itemModel.getIntValue("status") == 2) {
			focusView.setBackground(itemView.getResources().getDrawable(R.drawable.community_add_focus_text_background));
			TextViewUtil.setText(focusView, "相互关注");
		} else if (itemModel.getIntValue("status") == 1) {
			focusView.setBackground(itemView.getResources().getDrawable(R.drawable.community_add_focus_text_background));
			TextViewUtil.setText(focusView, "已关注");
		} else {
			focusView.setBackground(itemView.getResources().getDrawable(R.drawable.community_cancel_focus_text_background));
			TextViewUtil.setText(focusView, "+关注");
		}
		// The userId is captured per bind, so a click always targets the user of the item bound at
		// that time.
		final String userId = itemModel.getString("userId");
		focusView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Status is read at click time, not bind time, so a second click uses the status
				// saved by the previous success. The request sends 0 when the row is followed (1)
				// or mutual (2) and 1 otherwise.
				CommunityFollowApiRequest request = new CommunityFollowApiRequest(userId, (itemModel.getIntValue("status") == 2 || itemModel.getIntValue("status") == 1) ? 0 : 1);
				// The response comes back through the callback. The button stays as it is until
				// successCallback runs.
				CommunityFollowApi.request(request, new ApiCallback<JSONObject>() {
					@Override
					public void successCallback(JSONObject result) {
						// This is a reference comparison. If the holder now shows another row,
						// only the old item's data is updated, so its next bind shows the new
						// status, and views that now belong to another row are left alone.
						if (boundModel != itemModel) {
							itemModel.put("status", result.getIntValue("status"));
							itemModel.put("followers", result.getIntValue("followers"));
							return;
						}
						// The label follows the status the server returns, not the value that was
						// sent.
						if (result.getIntValue("status") == 2) {
							focusView.setBackground(itemView.getResources().getDrawable(R.drawable.community_add_focus_text_background));
							TextViewUtil.setText(focusView, "相互关注");
						} else if (result.getIntValue("status") == 1) {
							focusView.setBackground(itemView.getResources().getDrawable(R.drawable.community_add_focus_text_background));
							TextViewUtil.setText(focusView, "已关注");
						} else {
							focusView.setBackground(itemView.getResources().getDrawable(R.drawable.community_cancel_focus_text_background));
							TextViewUtil.setText(focusView, "+关注");
						}

						// The status is saved so that the next click builds its request from it;
						// for example, a returned 1 makes the next click send 0.
						itemModel.put("status", result.getIntValue("status"));
						itemModel.put("followers", result.getIntValue("followers"));
						// The count label is refreshed from the stored value, which keeps the view
						// and the data in step.
						TextViewUtil.setText(fansCount, "粉丝：" + itemModel.getIntValue("followers"));
					}

					// On failure, neither the views nor the item change, so the next click sends
					// the same request again.
					@Override
					public void failedCallback(String errorCode, String errorMsg) {

					}
				});
			}
		});
	}

}
