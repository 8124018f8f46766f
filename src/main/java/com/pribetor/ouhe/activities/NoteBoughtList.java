/*
 * Shows a pull-to-refresh list of purchase rows built from a single section of a
 * SectionedRecyclerViewAdapter with a fixed ten rows. Row 0 acts as a title row with column names,
 * and the remaining rows show the text the cell layout itself holds. Refresh and load-more end
 * their indicators at once, and no data is fetched or changed.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class NoteBoughtList extends BaseActivity {

    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;

    private SectionedRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.note_bought_list);
        this.baseTitleImmersive();

        smartRefreshLayout = (SmartRefreshLayout)findViewById(R.id.note_bought_list_refresh_layout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh indicator straight away; the adapter is not touched, so pulling
                // down only plays the animation.
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does the same: the indicator stops and the ten rows stay as they are.
                smartRefreshLayout.finishLoadMore();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.note_bought_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SectionedRecyclerViewAdapter();
        // Only an item layout is given, so the section has no header or footer views and its item
        // positions run from 0 to 9.
        final SectionParameters shortSectionParameters = SectionParameters.builder()
                .itemResourceId(R.layout.note_bought_cell)
                .build();

        adapter.addSection(new NoteBoughtSection(shortSectionParameters));

        recyclerView.setAdapter(adapter);
    }

    private class NoteBoughtSection extends Section {

        public NoteBoughtSection(@NonNull SectionParameters sectionParameters) {
            super(sectionParameters);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new NoteBoughtShortViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            final NoteBoughtShortViewHolder itemHolder = (NoteBoughtShortViewHolder) holder;
            itemHolder.bindData(position);
        }

        @Override
        public int getContentItemsTotal() {
            // Fixed count of positions 0 to 9: row 0 is the title row and rows 1 to 9 show the
            // layout's text.
            return 10;
        }
    }

    private class NoteBoughtShortViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are read from the freshly inflated cell in the constructor, before any
         * bindData call, so they hold what the layout file sets rather than the header titles.
         */
        private final CharSequence layoutIndexText;
        private final CharSequence layoutDateText;
        private final CharSequence layoutChannelText;
        private final CharSequence layoutMoneyText;

        public NoteBoughtShortViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutIndexText = ((TextView) itemView.findViewById(R.id.note_bought_index)).getText();
            layoutDateText = ((TextView) itemView.findViewById(R.id.note_bought_date)).getText();
            layoutChannelText = ((TextView) itemView.findViewById(R.id.note_bought_channel)).getText();
            layoutMoneyText = ((TextView) itemView.findViewById(R.id.note_bought_money)).getText();
        }

        public void bindData(int index) {
            // The views are looked up again on each bind; the constructor keeps only their
            // starting text.
            TextView indexTextView = (TextView) itemView.findViewById(R.id.note_bought_index);
            TextView dateTextView = (TextView) itemView.findViewById(R.id.note_bought_date);
            TextView channelTextView = (TextView) itemView.findViewById(R.id.note_bought_channel);
            TextView moneyTextView = (TextView) itemView.findViewById(R.id.note_bought_money);
            // Only row 0 is filled, with column titles and an empty index. Other positions get
            // back the layout's own text.
            if (index == 0) {
                indexTextView.setText("");
                dateTextView.setText("时间");
                channelTextView.setText("支付方式");
                moneyTextView.setText("收入");
            } else {
                indexTextView.setText(layoutIndexText);
                dateTextView.setText(layoutDateText);
                channelTextView.setText(layoutChannelText);
                moneyTextView.setText(layoutMoneyText);
            }
        }
    }
}
