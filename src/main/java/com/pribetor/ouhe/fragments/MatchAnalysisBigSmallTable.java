/*
 * Shows one odds row per company in a RecyclerView, with initial odds and bet beside current odds
 * and bet, and highlights whether each current odds value went up or down. onCreateView builds the
 * views and the adapter. setData is called from outside later to fill them; it sets the state
 * layout, records the match id and a company list, and refreshes the rows. Binding a row calls
 * setNowOdds twice to colour the current values and show or hide their arrows. Tapping a row opens
 * MatchAnalysisBigSmallOdds with the match id, that row's cid and the company list.
 */
package com.pribetor.ouhe.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.MatchAnalysisBigSmallOdds;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.models.MatchAnalysisOddsBigSmallModel;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.services.MatchService;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class MatchAnalysisBigSmallTable extends BaseFragment {

    private View view;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<MatchAnalysisOddsBigSmallModel.Odds> oddsAdapter;
    private NetworkStateLayout networkStateLayout;
    /**
     * Text colour for a current odds value above its initial value; colorMatchAnalysisLose is used
     * when it is below.
     */
    private int colorMatchAnalysisWin;
    private int colorMatchAnalysisLose;
    /**
     * Icon shown beside a current value that rose; xiajiang is shown beside one that fell.
     */
    private Drawable shangsheng;
    private Drawable xiajiang;
    /**
     * matchId and list are filled by setData and read when a row is tapped, so both stay null
     * until setData receives a non-empty list.
     */
    private Integer matchId;
    private List<OddsCompanyModel> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frame_match_analysis_big_small_table, container, false);

        colorMatchAnalysisWin = getResources().getColor(R.color.colorMatchAnalysisWin);
        colorMatchAnalysisLose = getResources().getColor(R.color.colorMatchAnalysisLose);

        shangsheng = getResources().getDrawable(R.mipmap.shagnsheng);
        xiajiang = getResources().getDrawable(R.mipmap.xiajiang);

        networkStateLayout = view.findViewById(R.id.networkStateLayout);
        recyclerView = view.findViewById(R.id.swipe_target);

        oddsAdapter = new BaseRecyclerAdapter<MatchAnalysisOddsBigSmallModel.Odds>(
            R.layout.match_analysis_big_small_odds_handicap_item) {

            @Override
            protected void onBindViewHolder(BaseViewHolder holder, MatchAnalysisOddsBigSmallModel.Odds data, int position) {

                View itemView = holder.itemView;

                TextView cname = itemView.findViewById(R.id.asia_odds_handicap_row_cname);
                TextView initWinOdds = itemView.findViewById(R.id.asia_odds_handicap_row_initWin);
                TextView initBet = itemView.findViewById(R.id.asia_odds_handicap_row_initHandicap);
                TextView initLoseOdds = itemView.findViewById(R.id.asia_odds_handicap_row_initLose);
                TextView nowWinOdds = itemView.findViewById(R.id.asia_odds_handicap_row_nowWin);
                TextView nowBet = itemView.findViewById(R.id.asia_odds_handicap_row_nowHandicap);
                TextView nowLoseOdds = itemView.findViewById(R.id.asia_odds_handicap_row_nowLose);
                ImageView up = itemView.findViewById(R.id.asia_odds_handicap_row_up);
                ImageView down = itemView.findViewById(R.id.asia_odds_handicap_row_down);

                cname.setText(data.getCname());
                initWinOdds.setText(data.getInitOddsUp());
                initBet.setText(data.getInitBet());
                initLoseOdds.setText(data.getInitOddsDown());

                nowBet.setText(data.getNowBet());
                // The up and down values are each compared with their own initial value, so one
                // row can show a rise on one side and a fall on the other.
                setNowOdds(data.getInitOddsUp(), data.getNowOddsUp(), nowWinOdds, up);
                setNowOdds(data.getInitOddsDown(), data.getNowOddsDown(), nowLoseOdds, down);

                itemView.setOnClickListener(v -> {
                    MatchAnalysisBigSmallOdds.actionStart(getContext(), matchId, data.getCid(), list);
                });

                // Odd positions (the second, fourth and so on) get the stripe colour. Even
                // positions are cleared to transparent.
                if (position % 2 == 1) {
                    itemView.setBackgroundColor(getResources().getColor(R.color.colorMatchAnlysisTeamTab));
                } else {
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                }

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(oddsAdapter);

        return this.view;
    }

    /**
     * Must be called after onCreateView, because it uses networkStateLayout and oddsAdapter, which
     * are assigned there. A null or empty list only switches the layout to NO_MORE_DATA and leaves
     * the rows, matchId and list as they were.
     */
    public void setData(List<MatchAnalysisOddsBigSmallModel.Odds> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            networkStateLayout.setState(NetworkState.NO_MORE_DATA);
        } else {
            networkStateLayout.setState(NetworkState.SUCCESS);
            matchId = MatchService.getMatchModel().getMatchId();
            // Rows with cid 0 stay in the table but are left out of the company list; for cids 3,
            // 0 and 8 the list holds two entries, for 3 and 8.
            list = Stream.of(dataList).filter(s -> s.getCid().intValue() != 0).map(s -> OddsCompanyModel.of(s.getCid(), s.getCname())).collect(Collectors.toList());
            oddsAdapter.refresh(dataList);
        }
    }

    /**
     * Both odds strings must parse as doubles, since Double.valueOf throws on anything else. For
     * initial 0.85 and current 0.90 the compare is positive, so the text takes the win colour and
     * shangsheng shows; equal values restore the original colour and hide the icon.
     */
    public void setNowOdds(String initOdds, String nowOdds, TextView view, ImageView imageView) {
        int compare = Double.compare(Double.valueOf(nowOdds), Double.valueOf
                (initOdds));
        // The first call on a view stores its original text colours in the tag, so the equal case
        // can put them back on a recycled row that an earlier bind recoloured.
        if (view.getTag() == null) {
            view.setTag(view.getTextColors());
        }
        if (compare > 0) {
            view.setText(nowOdds + " ");
            view.setTextColor(colorMatchAnalysisWin);
            imageView.setImageDrawable(shangsheng);
            imageView.setVisibility(View.VISIBLE);
        } else  if (compare < 0) {
            view.setText(nowOdds + " ");
            view.setTextColor(colorMatchAnalysisLose);
            imageView.setImageDrawable(xiajiang);
            imageView.setVisibility(View.VISIBLE);
        } else {
            view.setText(nowOdds + "  ");
            view.setTextColor((ColorStateList) view.getTag());
            imageView.setVisibility(View.GONE);
        }
    }

}
