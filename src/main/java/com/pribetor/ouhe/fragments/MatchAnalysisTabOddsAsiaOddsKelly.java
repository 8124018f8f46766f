/*
 * Fills the Asian-odds Kelly table from the model cached in MatchAnalysisOddsService, without a
 * request of its own. fetchData leaves the table empty when the model or its Kelly list is null or
 * empty; otherwise showData inflates one row per entry with the company name, two probabilities,
 * two Kelly values and the return rate.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.MatchAnalysisOddsAsiaModel;
import com.pribetor.ouhe.services.MatchAnalysisOddsService;

import java.util.List;

public class MatchAnalysisTabOddsAsiaOddsKelly extends Fragment {
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_asia_odds_kelly, container,false);

        fetchData();

        return view;
    }

    private void fetchData() {
        MatchAnalysisOddsAsiaModel asiaOdds = MatchAnalysisOddsService.getAsiaModel();
        if (asiaOdds == null) return;

        List<MatchAnalysisOddsAsiaModel.Kelly> kellyList = asiaOdds.getKellyList();
        if (kellyList == null || kellyList.isEmpty()) return;

        showData(kellyList);
    }

    /**
     * Values are copied into the cells as the given strings, with no parsing, formatting or
     * comparison.
     */
    private void showData(List<MatchAnalysisOddsAsiaModel.Kelly> kellyList) {
        TableLayout tableLayout = view.findViewById(R.id.asia_odds_kelly_table);

        for (int i = 0; i < kellyList.size(); i ++) {
            MatchAnalysisOddsAsiaModel.Kelly kelly = kellyList.get(i);

            // Inflated with a null parent; TableLayout.addView supplies the row's layout params.
            View tableRow = LayoutInflater.from(getContext()).inflate(R.layout.asia_odds_kelly_item, null);

            TextView cnameView = tableRow.findViewById(R.id.asia_odds_kelly_row_cname);
            TextView prob3View = tableRow.findViewById(R.id.asia_odds_kelly_row_prob3);
            TextView prob0View = tableRow.findViewById(R.id.asia_odds_kelly_row_prob0);
            TextView kelly3View = tableRow.findViewById(R.id.asia_odds_kelly_row_kelly3);
            TextView kelly0View = tableRow.findViewById(R.id.asia_odds_kelly_row_kelly0);
            TextView returnRatesView = tableRow.findViewById(R.id.asia_odds_kelly_row_returnRates);

            cnameView.setText(kelly.getCname());
            prob3View.setText(kelly.getProb3());
            prob0View.setText(kelly.getProb0());
            kelly3View.setText(kelly.getKelly3());
            kelly0View.setText(kelly.getKelly0());
            returnRatesView.setText(kelly.getReturnRates());

            // Odd-indexed rows get the alternate background on the name cell, the return-rate cell
            // and both inner row containers, giving striped rows.
            if (i % 2 != 0) {
                cnameView.setBackgroundColor(getResources().getColor(R.color.tableRow2));
                returnRatesView.setBackgroundColor(getResources().getColor(R.color.tableRow2));
                tableRow.findViewById(R.id.asia_odds_kelly_row1).setBackgroundColor(getResources().getColor(R.color.tableRow2));
                tableRow.findViewById(R.id.asia_odds_kelly_row2).setBackgroundColor(getResources().getColor(R.color.tableRow2));
            }

            // Rows are appended in list order.
            tableLayout.addView(tableRow);
        }
    }
}
