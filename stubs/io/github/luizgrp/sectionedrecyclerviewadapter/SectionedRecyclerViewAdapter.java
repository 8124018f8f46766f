// Stand-in for SectionedRecyclerViewAdapter (not served by the registry): only the members the app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Section> mSections = new ArrayList<>();

    public String addSection(Section section) {
        mSections.add(section);
        return UUID.randomUUID().toString();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : mSections) count += section.getSectionItemsTotal();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < mSections.size(); i++) {
            Section section = mSections.get(i);
            // Encodes the section index times two, plus 0 for a header and 1 for an item, so an
            // item of the third section is 5; the library's types also cover footers and section
            // states.
            if (position < section.getSectionItemsTotal()) return i * 2 + (section.hasHeader() && position == 0 ? 0 : 1);
            position -= section.getSectionItemsTotal();
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = mSections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        for (Section section : mSections) {
            if (position < section.getSectionItemsTotal()) {
                if (!section.hasHeader()) section.onBindItemViewHolder(holder, position);
                else if (position == 0) section.onBindHeaderViewHolder(holder);
                else section.onBindItemViewHolder(holder, position - 1);
                return;
            }
            position -= section.getSectionItemsTotal();
        }
    }
}
