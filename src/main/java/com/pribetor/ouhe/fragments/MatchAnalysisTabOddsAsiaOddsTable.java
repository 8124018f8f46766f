/*
 * Lists each odds company in a row with its opening and current odds, handicap line, two kelly
 * values and return rate. Current odds and current kelly values are coloured and given an arrow
 * according to how they changed from the opening value. onCreateView inflates the layout once,
 * caches the colours and arrow drawables, and builds the adapter. showData replaces the rows and
 * stores the match id and the filtered company list that a row click hands to the detail screen.
 * setNowOdds keeps each text view's original colour in that view's tag, so every view resets to
 * its own default instead of a shared one.
 */
package com.pribetor.ouhe.fragments;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.MatchAnalysisAsiaOdds;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.models.MatchAnalysisOddsAsiaModel;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.services.MatchService;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class MatchAnalysisTabOddsAsiaOddsTable extends LazyAndOnceFragment {
    private static final String TAG = "对阵0-指数-亚指-亚指";
    private NetworkStateLayout networkStateLayout;
    private RecyclerView recyclerView;
    private Integer matchId;
    /**
     * Holds companies with a non-zero cid, in row order, and is rebuilt by each showData call; row
     * clicks read it when clicked.
     */
    private List<OddsCompanyModel> list;
    private int colorMatchAnalysisWin, colorMatchAnalysisLose;
    private Drawable shangsheng, xiajiang;

    public MatchAnalysisTabOddsAsiaOddsTable(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view keeps the existing adapter and rows instead of inflating and
        // building them again.
        if (view != null) {
            return view;
        }
        Log.d(TAG, "onCreateView: ");
        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_asia_odds_handicap, container, false);
        // Colours and arrow drawables are resolved once here and shared by every row binding.
        colorMatchAnalysisWin = getResources().getColor(R.color.colorMatchAnalysisWin);
        colorMatchAnalysisLose = getResources().getColor(R.color.colorMatchAnalysisLose);
        shangsheng = getResources().getDrawable(R.mipmap.shagnsheng);
        xiajiang = getResources().getDrawable(R.mipmap.xiajiang);

        networkStateLayout = view.findViewById(R.id.networkStateLayout);
        recyclerView = view.findViewById(R.id.swipe_target);

        // Rows get no alternating background here. Only the four values passed to setNowOdds are
        // coloured; handicap lines and return rates are shown as plain text.
        oddsAdapter = new BaseRecyclerAdapter<MatchAnalysisOddsAsiaModel.Odds>(R.layout.match_analysis_asia_odds_handicap_item) {
            @Override
            protected void onBindViewHolder(BaseViewHolder holder, MatchAnalysisOddsAsiaModel.Odds data, int position) {
                View convertView = holder.itemView;
                TextView asia_odds_handicap_row_cname =  convertView.findViewById(R.id.asia_odds_handicap_row_cname);
                TextView odds_init_left = convertView.findViewById(R.id.odds_init_left);
                TextView odds_init_level = convertView.findViewById(R.id.odds_init_level);
                TextView odds_init_right = convertView.findViewById(R.id.odds_init_right);
                TextView kelly_init_left = convertView.findViewById(R.id.kelly_init_left);
                TextView kelly_init_right = convertView.findViewById(R.id.kelly_init_right);
                TextView rate_init = convertView.findViewById(R.id.rate_init);
                TextView odds_now_left = convertView.findViewById(R.id.odds_now_left);
                TextView odds_now_level = convertView.findViewById(R.id.odds_now_level);
                TextView odds_now_right = convertView.findViewById(R.id.odds_now_right);
                TextView kelly_now_left = convertView.findViewById(R.id.kelly_now_left);
                TextView kelly_now_right = convertView.findViewById(R.id.kelly_now_right);
                TextView rate_now = convertView.findViewById(R.id.rate_now);

                ImageView odds_now_left_img = convertView.findViewById(R.id.odds_now_left_img);
                ImageView odds_now_right_img = convertView.findViewById(R.id.odds_now_right_img);
                ImageView kelly_now_left_img = convertView.findViewById(R.id.kelly_now_left_img);
                ImageView kelly_now_right_img = convertView.findViewById(R.id.kelly_now_right_img);

                asia_odds_handicap_row_cname.setText(data.getCname());
                odds_init_left.setText(data.getInitOddsUp());
                odds_init_level.setText(data.getInitBet());
                odds_init_right.setText(data.getInitOddsDown());
                // Kelly3 goes in the left column and Kelly0 in the right, matching the up/down
                // order of the odds; the current values below use the same pairing.
                kelly_init_left.setText(data.getInitKelly3());
                kelly_init_right.setText(data.getInitKelly0());
                rate_init.setText(data.getInitReturnRates());
                odds_now_level.setText(data.getNowBet());
                rate_now.setText(data.getNowReturnRates());

                // Each current value is compared against its own opening counterpart: up odds with
                // up odds, down odds with down odds, and kelly3 and kelly0 with their opening
                // values.
                setNowOdds(data.getInitOddsUp(),  data.getNowOddsUp(), odds_now_left, odds_now_left_img);
                setNowOdds(data.getInitOddsDown(),  data.getNowOddsDown(), odds_now_right, odds_now_right_img);
                setNowOdds(data.getInitKelly3(),  data.getNowKelly3(), kelly_now_left, kelly_now_left_img);
                setNowOdds(data.getInitKelly0(),  data.getNowKelly0(), kelly_now_right, kelly_now_right_img);

                //绑定事件
                convertView.setOnClickListener(v -> MatchAnalysisAsiaOdds.actionStart(getContext(), matchId, data.getCid(), MatchAnalysisTabOddsAsiaOddsTable.this.list));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(oddsAdapter);
        return view;
    }

    /**
     * The adapter is assigned in onCreateView, so showData must not be called before the view
     * exists.
     */
    private BaseRecyclerAdapter<MatchAnalysisOddsAsiaModel.Odds> oddsAdapter;

    public void showData(List<MatchAnalysisOddsAsiaModel.Odds> data){
        // A null or empty input clears the old rows with an empty refresh before the no-data state
        // is shown.
        if (data == null || data.isEmpty()){
            oddsAdapter.refresh(new ArrayList<>());
            networkStateLayout.setState(NetworkState.NO_MORE_DATA);
            return ;
        }else{
            networkStateLayout.setState(NetworkState.SUCCESS);
        }

        // The match id comes from MatchService's current match model, not from the rows.
        matchId = MatchService.getMatchModel().getMatchId();

        // Rows with cid 0 stay in the table but are left out of the company list. For example,
        // cids 3, 0 and 7 show three rows but give a list of two companies.
        list = Stream.of(data).filter(o -> o.getCid() != 0).map(o -> OddsCompanyModel.of(o.getCid(), o.getCname())).collect(Collectors.toList());

        oddsAdapter.refresh(data);
    }

    /**
     * When either value is null, the current value is shown in the default colour with no arrow. Otherwise both are parsed as doubles, and
     * non-numeric text throws NumberFormatException.
     */
    public void setNowOdds(String init, String now, TextView textView, ImageView nowOddsImg){
        // The tag is set only once per view, before any colour change, so it holds that view's
        // default ColorStateList and later calls on recycled rows restore from it. Any other value
        // placed in this tag would break the casts below.
        if (textView.getTag() == null){
            textView.setTag(textView.getTextColors());
        }
        if (init == null || now == null){
            textView.setText(now);
            textView.setTextColor((ColorStateList) textView.getTag());
            nowOddsImg.setVisibility(View.GONE);
            return ;
        }

        // The values are compared as numbers. For example, init 1.02 and now 0.98 give a negative
        // result, which means the lose colour and the down arrow.
        int syj1Comp = Double.compare(Double.valueOf(now), Double.valueOf(init));
        if (syj1Comp > 0){
            textView.setText(now + " ");
            textView.setTextColor(colorMatchAnalysisWin);
            nowOddsImg.setImageDrawable(shangsheng);
            nowOddsImg.setVisibility(View.VISIBLE);
        }else if(syj1Comp < 0){
            textView.setText(now + " ");
            textView.setTextColor(colorMatchAnalysisLose);
            nowOddsImg.setImageDrawable(xiajiang);
            nowOddsImg.setVisibility(View.VISIBLE);
        }else{
            // In the unchanged case the arrow is hidden and the colour stored in the tag is
            // restored, so a recycled view drops the arrow and colour from a previous row.
            textView.setText(now + "  ");
            textView.setTextColor((ColorStateList) textView.getTag());
            nowOddsImg.setVisibility(View.GONE);
        }
    }
}
