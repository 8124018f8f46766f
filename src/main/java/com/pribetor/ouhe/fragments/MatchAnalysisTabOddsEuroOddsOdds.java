/*
 * Builds the European odds table, with one row per entry of the Euro model's odds list showing
 * each company's opening and current win, draw and loss prices. onCreateView inflates the table
 * layout and calls fetchData. fetchData returns without adding rows when the model or list is
 * missing or empty. showData inflates and appends the rows, marks each current price against its
 * opening price via setNowOdds, and wires a detail icon that opens the per-company odds screen for
 * the current match.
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
import com.pribetor.ouhe.activities.MatchAnalysisEuroOdds;
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.services.MatchAnalysisOddsService;
import com.pribetor.ouhe.services.MatchService;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class MatchAnalysisTabOddsEuroOddsOdds extends Fragment {

  private View view;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    this.view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_euro_odds_odds, container, false);
    this.fetchData();

    return this.view;
  }

  private void fetchData() {
    MatchAnalysisOddsEuroModel matchAnalysisOddsEuroModel = MatchAnalysisOddsService.getEuroModel();
    if (matchAnalysisOddsEuroModel == null) {
      return;
    }

    List<MatchAnalysisOddsEuroModel.Odds> odds = matchAnalysisOddsEuroModel.getOddsList();
    if (odds == null || odds.isEmpty()) {
      return;
    }

    this.showData(odds);
  }

  private void showData(List<MatchAnalysisOddsEuroModel.Odds> oddsList) {
    TableLayout tableLayout = (TableLayout) this.view.findViewById(R.id.euro_odds_odds_table);

    // Read once before the loop, so every row's click handler launches the detail screen with the
    // same match id.
    Integer matchId = MatchService.getMatchModel().getMatchId();

    // Only entries with a non-zero company id go into this list. Every clickable row hands the
    // same full list to the detail screen along with its own company id.
    List<OddsCompanyModel> companyModels = Stream.of(oddsList)
      .filter(odds -> odds.getCid().intValue() != 0)
      .map(odds -> OddsCompanyModel.of(odds.getCid(), odds.getCname()))
      .collect(Collectors.toList());

    for (int i = 0; i < oddsList.size(); i++) {
      MatchAnalysisOddsEuroModel.Odds odds = oddsList.get(i);

      // Each row is inflated without a parent and then appended to the table, which becomes its
      // only parent.
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.euro_odds_odds_item, null);
      TextView cname = view.findViewById(R.id.euro_odds_odds_row_cname);
      TextView initWin = view.findViewById(R.id.euro_odds_odds_row_initOddsWin);
      TextView initDraw = view.findViewById(R.id.euro_odds_odds_row_initOddsDraw);
      TextView initLose = view.findViewById(R.id.euro_odds_odds_row_initOddsLose);

      TextView nowWin = view.findViewById(R.id.euro_odds_odds_row_nowOddsWin);
      TextView nowDraw = view.findViewById(R.id.euro_odds_odds_row_nowOddsDraw);
      TextView nowLose = view.findViewById(R.id.euro_odds_odds_row_nowOddsLose);

      ImageView detailIcon = view.findViewById(R.id.euro_odds_odds_row_detail);

      cname.setText(odds.getCname());
      initWin.setText(odds.getInitOddsWin());
      initDraw.setText(odds.getInitOddsDraw());
      initLose.setText(odds.getInitOddsLose());

      this.setNowOdds(odds.getInitOddsWin(), odds.getNowOddsWin(), nowWin);
      this.setNowOdds(odds.getInitOddsDraw(), odds.getNowOddsDraw(), nowDraw);
      this.setNowOdds(odds.getInitOddsLose(), odds.getNowOddsLose(), nowLose);

      // Rows with company id 0 get no detail screen. INVISIBLE rather than GONE keeps the icon's
      // space, so the columns stay aligned with the other rows.
      if(odds.getCid().intValue() != 0){
        detailIcon.setOnClickListener(target -> {
          MatchAnalysisEuroOdds.actionStart(this.getContext(), matchId, odds.getCid(), companyModels);
        });
      } else {
        detailIcon.setVisibility(View.INVISIBLE);
      }

      // Odd indexes (the second, fourth and later rows) get the alternate background on the name
      // cell and both sub-rows, which gives the table its stripes.
      if (i % 2 != 0) {
        cname.setBackgroundColor(this.getResources().getColor(R.color.tableRow2));
        view.findViewById(R.id.euro_odds_odds_row1).setBackgroundColor(this.getResources().getColor(R.color.tableRow2));
        view.findViewById(R.id.euro_odds_odds_row2).setBackgroundColor(this.getResources().getColor(R.color.tableRow2));
      }

      tableLayout.addView(view);
    }
  }

  /**
   * Both strings must parse as numbers, otherwise Double.valueOf throws. A higher current price
   * gets an up arrow in the win colour, and a lower one gets a down arrow in the lose colour; for
   * example, opening 1.85 and current 1.90 shows "1.90↑". Equal prices show the number padded with
   * two spaces and keep the default colour.
   */
  private void setNowOdds(final String initOdds, final String nowOdds, TextView textView) {
    int result = Double.compare(Double.valueOf(nowOdds), Double.valueOf(initOdds));
    if (result > 0) {
      textView.setText(nowOdds + '\u2191');
      textView.setTextColor(this.getResources().getColor(R.color.colorEuroOddsWin));
    } else if (result < 0) {
      textView.setText(nowOdds + '\u2193');
      textView.setTextColor(this.getResources().getColor(R.color.colorEuroOddsLose));
    } else {
      textView.setText(nowOdds + "  ");
    }
  }
}
