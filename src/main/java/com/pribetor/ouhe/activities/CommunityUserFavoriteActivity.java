/*
 * Shows a pull-to-refresh list with one section of fifteen rows, each built from the read-history
 * item layout. The refresh and load-more gestures are wired to methods that end their spinners at
 * once. Rows are bound with no data, so the screen shows the same layout fifteen times.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

public class CommunityUserFavoriteActivity extends BaseActivity {

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private SectionedRecyclerViewAdapter adapter;
    /**
     * Section whose row count is fixed at 15; the library inflates each row from the item layout
     * passed in SectionParameters.
     */
    private class ArticleShortSection extends StatelessSection {
        public ArticleShortSection(@NonNull SectionParameters sectionParameters) {
            super(sectionParameters);
        }

        @Override
        public int getContentItemsTotal() {
            return 15;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ArticleShortViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because getItemViewHolder is the only source of item holders for this
            // section.
            ArticleShortViewHolder viewHolder = (ArticleShortViewHolder) holder;
            viewHolder.bindData();
        }

        private class ArticleShortViewHolder extends RecyclerView.ViewHolder {
            public ArticleShortViewHolder(final View itemView) {
                super(itemView);
            }

            public void bindData() {

            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_user_favorites);

        baseTitleImmersive();

        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        // Pulling down calls refreshData, which only stops the refresh animation.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
        // SwipeToLoadLayout finds its scrolling child by the swipe_target id, so this RecyclerView
        // is the list it drags.
        recyclerView = findViewById(R.id.swipe_target);

        adapter = new SectionedRecyclerViewAdapter();
        SectionParameters section = SectionParameters.builder().itemResourceId(R.layout.community_user_read_history_page_item).build();
        adapter.addSection(new ArticleShortSection(section));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void refreshData() {
        // Resetting the flag at once ends the pull-to-refresh indicator; no data is reloaded.
        swipeToLoadLayout.setRefreshing(false);
    }

    private void loadMoreData() {
        // Likewise ends the load-more footer at once without adding rows.
        swipeToLoadLayout.setLoadingMore(false);
    }

}
