/*
 * Fills the Asian handicap table from odds already held by MatchAnalysisOddsService; it makes no
 * request of its own. onCreateView inflates the layout and calls fetchData, which leaves the table
 * empty when the model or its odds list is null or empty, and otherwise passes the list to
 * showData. showData adds one row per bookmaker with opening and current values, change arrows and
 * a detail button. The button opens MatchAnalysisAsiaOdds with the match id from MatchService and
 * the list of companies, so both services must be filled before this fragment's view is created.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.MatchAnalysisAsiaOdds;
import com.pribetor.ouhe.models.MatchAnalysisOddsAsiaModel;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.services.MatchAnalysisOddsService;
import com.pribetor.ouhe.services.MatchService;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class MatchAnalysisTabOddsAsiaOddsHandicap extends Fragment {
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_asia_odds_handicap, container,false);

        fetchData();

        return view;
    }

    private void fetchData() {
        MatchAnalysisOddsAsiaModel asiaOdds = MatchAnalysisOddsService.getAsiaModel();
        if (asiaOdds == null) return;

        List<MatchAnalysisOddsAsiaModel.Odds> oddsList = asiaOdds.getOddsList();
        if (oddsList == null || oddsList.isEmpty()) return;

        showData(oddsList);
    }

    private void showData(List<MatchAnalysisOddsAsiaModel.Odds> oddsList) {
        TableLayout tableLayout = view.findViewById(R.id.asia_odds_odds_table);
        // Read once and captured by every row's click listener.
        Integer matchId = MatchService.getMatchModel().getMatchId();

        // Company list for the detail screen: every odds entry except those with cid 0, in list
        // order, built once and shared by all rows.
        List<OddsCompanyModel> companies = Stream.of(oddsList)
                .filter(i -> i.getCid().intValue() != 0)
                .map(i -> OddsCompanyModel.of(i.getCid(), i.getCname()))
                .collect(Collectors.toList());

        for (int i = 0; i < oddsList.size(); i ++) {
            MatchAnalysisOddsAsiaModel.Odds odds = oddsList.get(i);

            // Inflated with a null parent, so the row gets its layout params from
            // TableLayout.addView.
            View tableRow = LayoutInflater.from(getContext()).inflate(R.layout.asia_odds_handicap_item, null);

            TextView cnameView = tableRow.findViewById(R.id.asia_odds_handicap_row_cname);
            TextView initWinView = tableRow.findViewById(R.id.asia_odds_handicap_row_initWin);
            TextView initHandicapView = tableRow.findViewById(R.id.asia_odds_handicap_row_initHandicap);
            TextView initLoseView = tableRow.findViewById(R.id.asia_odds_handicap_row_initLose);
            TextView nowWinView = tableRow.findViewById(R.id.asia_odds_handicap_row_nowWin);
            TextView nowHandicapView = tableRow.findViewById(R.id.asia_odds_handicap_row_nowHandicap);
            TextView nowLoseView = tableRow.findViewById(R.id.asia_odds_handicap_row_nowLose);
            ImageView detailView = tableRow.findViewById(R.id.asia_odds_handicap_row_detail);

            cnameView.setText(odds.getCname());
            initWinView.setText(odds.getInitOddsUp());
            initHandicapView.setText(odds.getInitBet());
            initLoseView.setText(odds.getInitOddsDown());
            // The current handicap is shown as given; only the win and lose odds get change
            // markers.
            nowHandicapView.setText(odds.getNowBet());

            // Each side's current odds are compared with the same side's opening odds.
            setNowOdds(odds.getInitOddsUp(), odds.getNowOddsUp(), nowWinView);
            setNowOdds(odds.getInitOddsDown(), odds.getNowOddsDown(), nowLoseView);

            detailView.setOnClickListener(v -> {
                MatchAnalysisAsiaOdds.actionStart(getContext(), matchId, odds.getCid(), companies);
            });

            // Odd-indexed rows (second, fourth, ...) get the alternate background on the name
            // cell, the detail cell and both inner row containers; even rows keep the layout's
            // colour.
            if (i % 2 != 0) {
                cnameView.setBackgroundColor(getResources().getColor(R.color.tableRow2));
                detailView.setBackgroundColor(getResources().getColor(R.color.tableRow2));
                tableRow.findViewById(R.id.asia_odds_handicap_row1).setBackgroundColor(getResources().getColor(R.color.tableRow2));
                tableRow.findViewById(R.id.asia_odds_handicap_row2).setBackgroundColor(getResources().getColor(R.color.tableRow2));
            }

            tableLayout.addView(tableRow);
        }
    }

    /**
     * Both strings must parse as doubles. With opening "0.90", current "0.95" shows "0.95↑" in the
     * win colour, "0.85" shows "0.85↓" in the lose colour, and an equal value gets two trailing
     * spaces and keeps the current text colour.
     */
    private void setNowOdds(String initOdds, String nowOdds, TextView textView) {
        int state = Double.compare(Double.valueOf(nowOdds), Double.valueOf(initOdds));
        if (state > 0) {
            textView.setText(nowOdds + "↑");
            textView.setTextColor(getResources().getColor(R.color.colorEuroOddsWin));
        } else if (state < 0) {
            textView.setText(nowOdds + "↓");
            textView.setTextColor(getResources().getColor(R.color.colorEuroOddsLose));
        } else {
            textView.setText(nowOdds + "  ");
        }
    }
}
