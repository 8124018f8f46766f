/*
 * Lays out a read-history page: a SwipeToLoadLayout wrapping a RecyclerView, whose sectioned
 * adapter holds one section of rows inflated from community_user_read_history_page_item. The
 * refresh gesture and the load-more gesture each dismiss their indicator as soon as they fire.
 * Rows are divided by a vertical divider decoration and stacked by a linear layout manager.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class CommunityUserReadHistoryPage extends BaseFragment {

  private SwipeToLoadLayout swipeToLoadLayout;
  private RecyclerView recyclerView;
  private SectionedRecyclerViewAdapter adapter;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.community_user_read_history_page, container, false);

    swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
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

    // SwipeToLoadLayout finds its scrolling content by the swipe_target id, so the list must keep
    // that id in the layout.
    recyclerView = view.findViewById(R.id.swipe_target);

    adapter = new SectionedRecyclerViewAdapter();
    SectionParameters params =
        SectionParameters.builder().itemResourceId(R.layout.community_user_read_history_page_item)
            .build();
    // The section is built without a header resource, so it adds only item rows to the adapter.
    adapter.addSection(new ArticleShortSection(params));
    DividerItemDecoration decoration = new DividerItemDecoration(getContext(),
        DividerItemDecoration.VERTICAL);
    recyclerView.addItemDecoration(decoration);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);

    return view;
  }

  private void refreshData() {
    // The refresh indicator is dismissed as soon as the gesture fires, which leaves the layout
    // ready for the next pull.
    swipeToLoadLayout.setRefreshing(false);
  }

  private void loadMoreData() {
    // In the same way, the load-more indicator is dismissed at once, so the footer does not stay
    // visible.
    swipeToLoadLayout.setLoadingMore(false);
  }

  private void fetchData() {

  }

  private class ArticleShortSection extends StatelessSection {

    public ArticleShortSection(SectionParameters parameters) {
      super(parameters);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
      return new ArticleShortViewHolder(view);
    }

    /**
     * The cast holds because getItemViewHolder is the only place where this section creates
     * holders, and it always returns an ArticleShortViewHolder.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((ArticleShortViewHolder) holder).bindData();
    }

    /**
     * The section always reports 15 rows, whatever data exists, so the adapter lays out 15 item
     * views.
     */
    @Override
    public int getContentItemsTotal() {
      return 15;
    }

    private class ArticleShortViewHolder extends RecyclerView.ViewHolder {

      public ArticleShortViewHolder(View itemView) {
        super(itemView);
      }

      public void bindData() {

      }
    }

  }

}
