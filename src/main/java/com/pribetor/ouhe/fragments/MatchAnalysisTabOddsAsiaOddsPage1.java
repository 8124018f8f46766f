/*
 * Shows two win-rate rings on the Asian handicap page, one for the home side and one for the away
 * side, using the model that MatchAnalysisOddsService.getAsiaModel() returns. onCreateView
 * inflates the layout, keeps it in the view field and then calls fetchData, so every later lookup
 * searches that inflated tree. fetchData draws empty rings when data is missing. Otherwise
 * showData fills in the texts and turns each percentage into a sweep angle for setView1 or
 * setView2.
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
import com.pribetor.ouhe.models.MatchAnalysisOddsAsiaModel;
import com.pribetor.ouhe.services.MatchAnalysisOddsService;
import com.pribetor.ouhe.views.MatchAnalysisOddsView;

import java.math.BigDecimal;

public class MatchAnalysisTabOddsAsiaOddsPage1 extends Fragment {

  private View view;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    this.view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_asia_odds_pager1, container, false);

    this.fetchData();

    return this.view;
  }

  private void fetchData(){
    MatchAnalysisOddsAsiaModel matchAnalysisOddsAsiaModel = MatchAnalysisOddsService.getAsiaModel();
    // With no model, both rings are drawn at zero degrees, and the counts, rates and description
    // keep whatever the layout defines.
    if(matchAnalysisOddsAsiaModel == null){
      this.setView1(0F);
      this.setView2(0F);
      return;
    }

    MatchAnalysisOddsAsiaModel.WinRate winRate = matchAnalysisOddsAsiaModel.getWinRate();
    if(winRate == null){
      this.setView1(0F);
      this.setView2(0F);
      return;
    }

    this.showData(winRate);
  }

  private void showData(MatchAnalysisOddsAsiaModel.WinRate winRate){

    // A zero total skips the count and rate text for that side and only draws an empty ring.
    if(winRate.getHomeTotal() == 0){
      this.setView1(0F);
    } else {
      String homeTotalText = "主队近" + winRate.getHomeTotal() + "场比赛";
      ((TextView)this.view.findViewById(R.id.asia_odds_page1_home_total)).setText(homeTotalText);

      TextView homeWin = (TextView)this.view.findViewById(R.id.asia_odds_page1_home_win_rate);

      BigDecimal homeWinRate = new BigDecimal(winRate.getHomeWin());
      homeWin.setText(winRate.getHomeWin() + "%");

      // Converts a percentage to degrees by dividing by 100, truncating to two decimal places and
      // then scaling by 360. For example, a win value of 57 gives 0.57 × 360 = 205.2 degrees.
      BigDecimal percent = homeWinRate.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(360));

      this.setView1(percent.floatValue());
    }

    if(winRate.getAwayTotal() == 0){
      this.setView2(0F);
    } else {
      String awayTotalText = "客队近" + winRate.getAwayTotal() + "场比赛";
      ((TextView)this.view.findViewById(R.id.asia_odds_page1_away_total)).setText(awayTotalText);

      TextView awayWin = (TextView)this.view.findViewById(R.id.asia_odds_page1_away_win_rate);

      BigDecimal awayWinRate = new BigDecimal(winRate.getAwayWin());
      awayWin.setText(winRate.getAwayWin() + "%");

      BigDecimal percent = awayWinRate.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(360));

      this.setView2(percent.floatValue());
    }

    // The description is set whenever a win-rate object exists, even when both totals are zero.
    TextView desc = (TextView)this.view.findViewById(R.id.asia_odds_page1_desc);
    desc.setText(winRate.getDesc());
  }

  /**
   * Both rings use the same colours and the same two numeric arguments, so they differ only in the
   * angle passed in.
   */
  private void setView1(float angle){
    MatchAnalysisOddsView view = this.view.findViewById(R.id.asia_odds_page1_odds_view1);
    view.setData(angle,
      R.color.colorAsiaBigForeignBackground,
      R.color.colorAsiaSmallBackground,
      R.color.colorAsiaBigDomesticBackground,
      40,
      30
    );
  }

  private void setView2(float angle){
    MatchAnalysisOddsView view = this.view.findViewById(R.id.asia_odds_page1_odds_view2);
    view.setData(angle,
      R.color.colorAsiaBigForeignBackground,
      R.color.colorAsiaSmallBackground,
      R.color.colorAsiaBigDomesticBackground,
      40,
      30
    );
  }
}
