/*
 * A RecyclerView view holder whose item view is inflated from the no_data layout without attaching
 * it to the parent, leaving attachment to the RecyclerView.
 */
package com.pribetor.ouhe.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;

public class RecyclerViewNoDataItemView extends RecyclerView.ViewHolder {
    public RecyclerViewNoDataItemView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater.inflate(R.layout.no_data, viewGroup, false));
    }
}
