/*
 * Feeds a RecyclerView with one row per JSON object in a fastjson array of the user's replies,
 * each row built by MyContentReplyHolder. On bind, the row's more-action callback asks the owning
 * fragment to drop that reply. A tap on the row opens the full article whose id is the reply's
 * contentId. The array and fragment are held for the adapter's lifetime, and the row count is read
 * from the array each time.
 */
package com.pribetor.ouhe.models;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.fragments.CommunityUserArticlesReply;
import com.pribetor.ouhe.utils.MoreActionListener;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class MyContentReplyAdapter extends RecyclerView.Adapter<MyContentReplyHolder> {

    private JSONArray itemModels;
    private Context context;

    /**
     * Used only in the more-action callback, where it is cast to CommunityUserArticlesReply, so it
     * must be that type or the cast throws.
     */
    private Fragment fragment;

    public MyContentReplyAdapter(JSONArray itemModels, Context context, Fragment fragment) {
        this.itemModels = itemModels;
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Only swaps the array reference; rows on screen change once the RecyclerView is told to
     * refresh.
     */
    public void setItemModels(JSONArray itemModels) {
        this.itemModels = itemModels;
    }

    @NonNull
    @Override
    public MyContentReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        return new MyContentReplyHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull MyContentReplyHolder holder, int position) {
        // Declared final so both anonymous listeners below can capture the same object for this
        // row.
        final JSONObject itemModel = this.itemModels.getJSONObject(position);

        holder.bind(itemModel, new MoreActionListener() {
            @Override
            public void moreClicked() {
                CommunityUserArticlesReply communityUserArticlesReply = (CommunityUserArticlesReply)fragment;
                communityUserArticlesReply.removeData(itemModel);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommunityArticleFullActivity.class);
                Bundle bundle = new Bundle();
                // getLong returns a boxed value that putLong unboxes, so the reply must carry a
                // contentId.
                bundle.putLong("community_article_id",itemModel.getLong("contentId"));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemModels.size();
    }
}
