/*
 * Shows a fastjson JSONArray of match objects as RecyclerView rows, one array element per row.
 * Each bind hands the element at that position, together with the fragment, to a
 * HuangJinZhiZhenHolder. A tap on the row starts MatchAnalysisActivity with that match's id.
 */
package com.pribetor.ouhe.models;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribetor.ouhe.activities.MatchAnalysisActivity;
import com.pribetor.ouhe.fragments.HuangJinZhiZhengFragment;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class HuangJinZhiZhenAdapter extends RecyclerView.Adapter<HuangJinZhiZhenHolder> {

    private JSONArray itemModels;
    private Context context;
    private HuangJinZhiZhengFragment huangJinZhiZhengFragment;

    public HuangJinZhiZhenAdapter(JSONArray itemModels, Context context,HuangJinZhiZhengFragment huangJinZhiZhengFragment) {
        this.itemModels = itemModels;
        this.context = context;
        this.huangJinZhiZhengFragment = huangJinZhiZhengFragment;
    }

    public JSONArray getItemModels() {
        return itemModels;
    }

    /**
     * Only replaces the reference. RecyclerView redraws rows only after one of the adapter's
     * notify methods is called.
     */
    public void setItemModels(JSONArray itemModels) {
        this.itemModels = itemModels;
    }

    @NonNull
    @Override
    public HuangJinZhiZhenHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new HuangJinZhiZhenHolder(inflater,viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull final HuangJinZhiZhenHolder holder, int i) {
        // The element is read once per bind and captured as final, so the click listener opens the
        // match that was shown at bind time even if the array is replaced later.
        final JSONObject matchModel = itemModels.getJSONObject(i);
        holder.bind(matchModel,huangJinZhiZhengFragment);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MatchAnalysisActivity.class);
                Bundle bundle = new Bundle();
                // getInteger yields an Integer that putInt unboxes, so an element without matchId
                // throws when its row is tapped.
                bundle.putInt("alpha_ball_match_no_para_type",matchModel.getInteger("matchId"));
                bundle.putString("alpha_ball_match_no_para_second_type", "独家");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemModels.size();
    }
}
