/*
 * Keeps one row of the short-article list: the constructor inflates the row and loads the gray and
 * red thumb images once, and each bind hands the row, its model and both images to
 * CommunityArticleShortUtil to fill the views.
 */
package com.pribetor.ouhe.models;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.CommunityArticleShortUtil;
import com.pribetor.ouhe.utils.MoreActionListener;

public class MyContentHolder extends RecyclerView.ViewHolder {

    /**
     * Loaded once per holder and reused on every rebind, so recycled rows do not load the image
     * again.
     */
    private Drawable upThumbGray;

    private Drawable upThumbRed;

    public MyContentHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.community_article_short, parent, false));

        upThumbGray = itemView.getResources().getDrawable(R.drawable.up_thumb_gray);
        upThumbRed = itemView.getResources().getDrawable(R.drawable.up_thumb_red);
    }

    /**
     * The listener is passed through unchanged, so the caller decides what the row's more-action
     * does.
     */
    public void bind(ArticleShortModel model, MoreActionListener moreActionListener) {
        CommunityArticleShortUtil.showArticleShort(itemView, model, upThumbGray, upThumbRed,moreActionListener);

    }
}
