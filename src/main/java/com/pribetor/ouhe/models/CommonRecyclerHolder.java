/*
 * Holds one RecyclerView row inflated from whatever layout resource the caller passes in.
 */
package com.pribetor.ouhe.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CommonRecyclerHolder extends RecyclerView.ViewHolder {

    public CommonRecyclerHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        super(inflater.inflate(layout, parent, false));
    }

    public View getItemView() {
        return this.itemView;
    }
}
