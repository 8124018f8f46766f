/*
 * Shows the trend summary of the European odds: a description, the home win, draw and away win
 * probabilities as percentages, and an up, down or flat marker for each. onCreateView inflates the
 * layout and runs fetchData. fetchData leaves the layout untouched when the model or its trans
 * section is missing; otherwise showData fills in the texts.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel;
import com.pribetor.ouhe.services.MatchAnalysisOddsService;

public class MatchAnalysisTabOddsEuroOddsPage1 extends Fragment {

  private View view;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    this.view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_euro_odds_pager1, container, false);

    this.fetchData();

    return this.view;
  }

  private void fetchData() {
    MatchAnalysisOddsEuroModel matchAnalysisOddsEuroModel = MatchAnalysisOddsService.getEuroModel();
    if (matchAnalysisOddsEuroModel == null) {
      return;
    }

    MatchAnalysisOddsEuroModel.Trans trans = matchAnalysisOddsEuroModel.getTrans();
    if (trans == null) {
      return;
    }

    this.showData(trans);
  }

  private void showData(MatchAnalysisOddsEuroModel.Trans trans) {
    TextView desc = (TextView) this.view.findViewById(R.id.euro_odds_page1_desc);
    desc.setText(trans.getDesc());

    TextView zhuWinRate = (TextView) this.view.findViewById(R.id.euro_odds_page1_s); // 主胜概率
    TextView pingRate = (TextView) this.view.findViewById(R.id.euro_odds_page1_p); // 平局概率
    TextView keWinRate = (TextView) this.view.findViewById(R.id.euro_odds_page1_f); // 客胜概率

    zhuWinRate.setText(trans.getProb3() + "%");
    pingRate.setText(trans.getProb1() + "%");
    keWinRate.setText(trans.getProb0() + "%");

    TextView zhuUpDown = (TextView) this.view.findViewById(R.id.euro_odds_page1_s_up_down);
    TextView pingUpDown = (TextView) this.view.findViewById(R.id.euro_odds_page1_p_up_down);
    TextView keUpDown = (TextView) this.view.findViewById(R.id.euro_odds_page1_f_up_down);

    // Each trend uses the same numeric suffix as its probability above, so it lands in the cell of
    // the matching outcome.
    this.upDown(zhuUpDown, trans.getTrend3());
    this.upDown(pingUpDown, trans.getTrend1());
    this.upDown(keUpDown, trans.getTrend0());
  }

  /**
   * Picks the marker from the sign of the trend: a positive value gives an up arrow, a negative
   * value a down arrow and zero a horizontal bar, each with its own colour. A NaN fails both
   * comparisons and also shows the bar.
   */
  private void upDown(TextView upDown, double trend){
    if(trend > 0){
      upDown.setText("↑");
      upDown.setTextColor(this.getResources().getColor(R.color.colorHandicapReminderMatchResultBackgroundWin));
    } else if(trend < 0){
      upDown.setText("↓");
      upDown.setTextColor(this.getResources().getColor(R.color.colorMeBackground));
    } else {
      upDown.setText("\u2015");
      upDown.setTextColor(this.getResources().getColor(R.color.colorHandicapReminderMatchResultBackgroundLose));
    }
  }
}
