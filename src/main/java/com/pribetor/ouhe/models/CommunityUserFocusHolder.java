/*
 * Shows one followed user with the same item layout and view ids as the fans list: nickname,
 * portrait, follower count and a follow button drawn from the status field. Clicking the button
 * sends a follow or unfollow request for the row's userId. On success, the returned status and
 * followers are stored in the shared JSON item, and the views are updated only if the holder still
 * shows that item, which it checks through boundModel.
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

public class CommunityUserFocusHolder extends RecyclerView.ViewHolder {

	// The item this holder currently shows.
	private JSONObject boundModel;

	public CommunityUserFocusHolder(LayoutInflater inflater, ViewGroup parent) {
		// The fans item layout is reused, which is why the lookups below use the
		// community_user_fans_item ids.
		super(inflater.inflate(R.layout.community_user_fans_item, parent, false));
	}

	public void bind(JSONObject itemModel) {
		// This is updated on every bind so that late responses can detect that the holder was
		// reused.
		boundModel = itemModel;
		TextView nickname = itemView.findViewById(R.id.community_user_fans_item_nickname);
		TextViewUtil.setText(nickname, itemModel.getString("nickName"));

		ImageView portrait_image = itemView.findViewById(R.id.community_user_fans_item_portrait);
		// The drawable resource id comes from PortraitUtil, keyed by the item's portrait string.
		portrait_image.setImageDrawable(itemView.getResources().getDrawable(PortraitUtil.getPortraitResourceId(itemModel.getString("portrait"))));

		TextView fansCount = itemView.findViewById(R.id.community_user_fans_item_fans_count);
		// A missing followers key reads as 0 through getIntValue.
		TextViewUtil.setText(fansCount, "粉丝：" + itemModel.getIntValue("followers"));

		// status：2-相互关注，1-已关注，其他-未关注
		final TextView focusView = itemView.findViewById(R.id.community_user_fans_item_focus);
		// Read once for display. The click handler reads the item again, so it sees statuses saved
		// by earlier successful clicks.
		int status = itemModel.getIntValue("status");
		if (status == 2) {
			focusView.setBackground(itemView.getResources().getDrawable(R.drawable.community_add_focus_text_background));
			TextViewUtil.setText(focusView, "相互关注");
		} else if (status == 1) {
			focusView.setBackground(itemView.getResources().getDrawable(R.drawable.community_add_focus_text_background));
			TextViewUtil.setText(focusView, "已关注");
		} else {
			focusView.setBackground(itemView.getResources().getDrawable(R.drawable.community_cancel_focus_text_background));
			TextViewUtil.setText(focusView, "+关注");
		}

		// Captured per bind so that the request names this item's user.
		final String userId = itemModel.getString("userId");
		focusView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only status 0 sends 1, and every other value sends 0. For example, 2 sends 0,
				// and an unknown 3 shows +关注 but also sends 0.
				CommunityFollowApiRequest request = new CommunityFollowApiRequest(userId, itemModel.getIntValue("status") == 0 ? 1 : 0);
				CommunityFollowApi.request(request, new ApiCallback<JSONObject>() {
					@Override
					public void successCallback(JSONObject result) {
						// If the holder was rebound while the request ran, the old item's data is
						// updated and this holder's views are left alone.
						if (boundModel != itemModel) {
							itemModel.put("status", result.getIntValue("status"));
							itemModel.put("followers", result.getIntValue("followers"));
							return;
						}
						// The button now reflects the status returned by the server.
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

						// Storing the result makes the next click and the next bind use the new
						// status.
						itemModel.put("status", result.getIntValue("status"));
						itemModel.put("followers", result.getIntValue("followers"));
						TextViewUtil.setText(fansCount, "粉丝：" + itemModel.getIntValue("followers"));
					}

					// An error changes nothing, so the button keeps its previous state.
					@Override
					public void failedCallback(String errorCode, String errorMsg) {

					}
				});
			}
		});
	}

}
