/*
 * Fills one reply row from a fastjson object: author portrait, nickname, display time, elite
 * badge, reply text, the title of the article replied to and its comment count. Each bind looks
 * the views up again with findViewById, so nothing is cached between rows. The more icon gets a
 * CommunityDeleteReplyListener built from the reply's id and the caller's callback, which ties
 * deletion to the adapter that supplied it.
 */
package com.pribetor.ouhe.models;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.listener.CommunityDeleteReplyListener;
import com.pribetor.ouhe.utils.MoreActionListener;
import com.pribetor.ouhe.utils.PortraitUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.pribetor.ouhe.utils.TimeUtil;
import com.alibaba.fastjson.JSONObject;

public class MyContentReplyHolder extends RecyclerView.ViewHolder {

    public MyContentReplyHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.community_user_reply_one_article,parent,false));
    }

    public void bind(JSONObject itemModel, MoreActionListener moreActionListener) {
        ImageView userPortrait = itemView.findViewById(R.id.community_article_user_portrait);
        // The stored portrait number is mapped to a drawable resource by PortraitUtil before
        // loading.
        userPortrait.setImageDrawable(itemView.getResources().getDrawable(PortraitUtil.getPortraitResourceId(itemModel.getIntValue("portrait"))));

        TextView nickName = itemView.findViewById(R.id.community_article_user_nickname);
        TextViewUtil.setText(nickName,itemModel.getString("nickName"));

        TextView subTime = itemView.findViewById(R.id.community_article_user_send_time);
        // TimeUtil receives both subTime and createTime; getLongValue gives 0 for either key when
        // it is absent.
        TextViewUtil.setText(subTime, TimeUtil.getShowTime(itemModel.getLongValue("subTime"),itemModel.getLongValue("createTime")));

        ImageView isFine = itemView.findViewById(R.id.community_article_user_elite);
        // Any nonzero isFine shows the badge; a missing key reads as 0 and hides it.
        if(itemModel.getIntValue("isFine") != 0) {
            isFine.setVisibility(View.VISIBLE);
        }
        else {
            isFine.setVisibility(View.GONE);
        }

        TextView content = itemView.findViewById(R.id.community_user_reply_content);
        TextViewUtil.setText(content, itemModel.getString("content"));

        View replyTime = itemView.findViewById(R.id.community_user_reply_time);
        // The reply-time view stays hidden in this list, since the shown time comes from the
        // header above.
        replyTime.setVisibility(View.GONE);

        TextView articleTitle = itemView.findViewById(R.id.community_article_short_title);
        // The article title is prefixed with a fixed label so it reads as the post being replied
        // to.
        TextViewUtil.setText(articleTitle,"  原帖：" + itemModel.getString("contentTitle"));

        TextView replyCount = itemView.findViewById(R.id.community_article_reply_count);
        TextViewUtil.setText(replyCount, itemModel.getLongValue("commentNumber"));

        final ImageView moreView = itemView.findViewById(R.id.community_article_user_action_more);

        // A new listener is attached on every bind, replacing the one from the row's previous
        // item.
        moreView.setOnClickListener(new CommunityDeleteReplyListener(itemView.getContext(),itemModel.getLong("contentReplyId"),moreActionListener));
    }
}
