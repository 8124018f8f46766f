/*
 * Binds a list of MatchHotModel items to DaRenBaoJingHolder rows, and a click on a row opens
 * MatchAnalysisActivity for that row's match.
 */
package com.pribetor.ouhe.models;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.activities.MatchAnalysisActivity;

import java.util.List;

public class DaRenBaoJingAdapter extends RecyclerView.Adapter<DaRenBaoJingHolder> {

    private List<MatchHotModel> itemModels;
    private Context context;

    public DaRenBaoJingAdapter(List<MatchHotModel> itemModels, Context context) {
        this.itemModels = itemModels;
        this.context = context;
    }

    public List<MatchHotModel> getItemModels() {
        return itemModels;
    }

    /**
     * Replaces the list reference without notifying the adapter, so the caller must request a
     * refresh for the rows to match the new list.
     */
    public void setItemModels(List<MatchHotModel> itemModels) {
        this.itemModels = itemModels;
    }

    @Override
    public DaRenBaoJingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        return new DaRenBaoJingHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(DaRenBaoJingHolder holder, int position) {
        final MatchHotModel matchModel = itemModels.get(position);

        holder.bind(matchModel);

        // The listener is set on every bind, so a recycled row opens the match it now shows, not
        // one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MatchAnalysisActivity.class);
                Bundle bundle = new Bundle();
                // putInt stores the match ID as an int, and the second key always carries the same
                // fixed label.
                bundle.putInt("alpha_ball_match_no_para_type", matchModel.getMatchId());
                bundle.putString("alpha_ball_match_no_para_second_type", "对阵");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list makes this call throw, so the list passed in must never be null.
        return itemModels.size();
    }
}
