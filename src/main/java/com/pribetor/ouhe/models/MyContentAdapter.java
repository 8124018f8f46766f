/*
 * Lists a user's articles. Each row is bound by a MyContentHolder with a more-action callback that
 * asks the owning CommunityUserArticlesMain fragment to remove that article. Tapping a row opens
 * CommunityArticleFullActivity with the article's id in the extras.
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
import com.pribetor.ouhe.fragments.CommunityUserArticlesMain;
import com.pribetor.ouhe.utils.MoreActionListener;

import java.util.List;

public class MyContentAdapter extends RecyclerView.Adapter<MyContentHolder> {

	/**
	 * The list is kept by reference, and the row count follows its current size.
	 */
	private List<ArticleShortModel> itemModels;
	private Context context;
	private Fragment fragment;

	public MyContentAdapter(List<ArticleShortModel> list, Context context, Fragment fragment) {
		this.itemModels = list;
		this.context = context;
		this.fragment = fragment;
	}

	public void setItemModels(List<ArticleShortModel> list) {
		this.itemModels = list;
	}

	@NonNull
	@Override
	public MyContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		return new MyContentHolder(layoutInflater, parent);
	}

	@Override
	public void onBindViewHolder(@NonNull MyContentHolder holder, int position) {
		// The item is final so that both anonymous listeners capture this exact object. The
		// removal call passes the object, not its position.
		final ArticleShortModel itemModel = itemModels.get(position);
		// The fragment must be a CommunityUserArticlesMain, or the cast throws when the more
		// action fires.
		holder.bind(itemModel, new MoreActionListener() {
			@Override
			public void moreClicked() {
				((CommunityUserArticlesMain)fragment).removeData(itemModel);
			}
		});

		// A new listener replaces any set on this recycled view by an earlier bind.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CommunityArticleFullActivity.class);
				Bundle bundle = new Bundle();
				// The value is stored as a long under community_article_id, so the receiving side
				// has to read it as a long.
				bundle.putLong("community_article_id", itemModel.getContentId().intValue());
				intent.putExtras(bundle);
				// The activity is started from the adapter's context; a context that is not an
				// Activity needs FLAG_ACTIVITY_NEW_TASK for this call.
				context.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		// After setItemModels, the caller must notify the adapter so that this count and the rows
		// on screen agree.
		return itemModels.size();
	}
}
