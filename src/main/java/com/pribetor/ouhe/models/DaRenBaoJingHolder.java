/*
 * Row holder for DaRenBaoJingAdapter, inflating darebaojing_item into the parent without attaching
 * it.
 */
package com.pribetor.ouhe.models;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

public class DaRenBaoJingHolder extends RecyclerView.ViewHolder{

    /**
     * Built once per holder with corners rounded by 30 dp and a black border. Oval is off, so the
     * shape stays a rounded rectangle.
     */
    Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(Color.BLACK)
            .cornerRadiusDp(30)
            .oval(false)
            .build();

    public DaRenBaoJingHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.darebaojing_item, parent, false));
    }

    public void bind(final MatchHotModel matchModel) {
    }
}
