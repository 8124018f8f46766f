/*
 * Shows a match's win-rate and odds-change figures in two cards: two ring charts give the home and
 * away win percentages, and four vertical bars give the rise, fall, high and low counts.
 * onCreateView inflates the layout once and keeps it in the inherited view field. showData looks
 * up children of that view and uses networkStateLayout, so it must run after onCreateView. Each
 * card is hidden when its data is null or all zero, and when both cards end up hidden the state
 * layout switches to the no-data state.
 */
package com.pribetor.ouhe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.MatchAnalysisOddsAsiaModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class MatchAnalysisTabOddsAsiaOddsChart extends LazyAndOnceFragment {
    private static final String TAG = "对阵0-指数-亚指-图解";
    private NetworkStateLayout networkStateLayout;

    /**
     * A public no-argument constructor lets the framework re-create the fragment; all setup
     * happens in onCreateView.
     */
    public MatchAnalysisTabOddsAsiaOddsChart(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips inflating and looking up views again, so the charts keep
        // their content when the view is requested a second time.
        if (view != null) {
            return view;
        }
        Log.d(TAG, "onCreateView: ");
        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_asia_odds_chart, container, false);
        networkStateLayout = view.findViewById(R.id.networkStateLayout);
        return view;
    }

    public void showData(MatchAnalysisOddsAsiaModel.WinRate winRateInfo, MatchAnalysisOddsAsiaModel.Change change){
        // When both inputs are null, all card work is skipped and the no-data state is shown; the
        // cards keep whatever visibility they already had.
        if (winRateInfo == null && change == null){
            //设置无数据状态
            networkStateLayout.setState(NetworkState.NO_MORE_DATA);
            return;
        }

        CardView odd_pie_chart = view.findViewById(R.id.odds_pie_chart);
        // The pie card is hidden when there is no win-rate object or both match totals are zero,
        // so no ring is drawn over zero matches.
        if (winRateInfo == null || (winRateInfo.getHomeTotal() == 0 && winRateInfo.getAwayTotal() == 0)){
            odd_pie_chart.setVisibility(View.GONE);
        }else{
            odd_pie_chart.setVisibility(View.VISIBLE);

            ((TextView)view.findViewById(R.id.odds_pie_chart_text)).setText(winRateInfo.getDesc());

            PieChart chart_home = view.findViewById(R.id.odds_home_pie_chart);
            PieChart chart_away = view.findViewById(R.id.odds_away_pie_chart);
            // The win values arrive as strings and are parsed as whole percentages; for example
            // "60" draws a 60/40 ring. Text that is not an integer makes parseInt throw
            // NumberFormatException.
            getPieChart(chart_home, Integer.parseInt(winRateInfo.getHomeWin()),
                    view.getResources().getColor(R.color.colorMatchAnalysisWin),
                    view.getResources().getColor(R.color.colorBackground));
            getPieChart(chart_away, Integer.parseInt(winRateInfo.getAwayWin()),
                    view.getResources().getColor(R.color.colorMatchAnalysisDraw),
                    view.getResources().getColor(R.color.colorBackground));

            ((TextView)view.findViewById(R.id.odds_home_pie_chart_text)).setText("主队近"+winRateInfo.getHomeTotal()+"场比赛");
            ((TextView)view.findViewById(R.id.odds_away_pie_chart_text)).setText("客队近"+winRateInfo.getAwayTotal()+"场比赛");
        }

        CardView odd_bar_chart = view.findViewById(R.id.odds_bar_chart);
        if (change == null){
            odd_bar_chart.setVisibility(View.GONE);
        }else{
            // barTotal is the largest of the four counts, not their sum, so the largest count
            // fills the full 50 dp and the other bars scale against it.
            int barTotal = Math.max(Math.max(Math.max(change.getRise(), change.getFall()), change.getHigh()), change.getLow());
            // A zero maximum hides the card, which also keeps the height calculations below from
            // dividing by zero.
            if (barTotal == 0){
                odd_bar_chart.setVisibility(View.GONE);
            }else{
                odd_bar_chart.setVisibility(View.VISIBLE);
                LinearLayout bet_up_bar = view.findViewById(R.id.bet_up_bar);
                LinearLayout bet_down_bar = view.findViewById(R.id.bet_down_bar);
                LinearLayout level_up_bar = view.findViewById(R.id.level_up_bar);
                LinearLayout level_down_bar = view.findViewById(R.id.level_down_bar);

                TextView bet_up_text = view.findViewById(R.id.bet_up_text);
                TextView bet_down_text = view.findViewById(R.id.bet_down_text);
                TextView level_up_text = view.findViewById(R.id.level_up_text);
                TextView level_down_text = view.findViewById(R.id.level_down_text);
                bet_up_text.setText(change.getRise() + "家");
                bet_down_text.setText(change.getFall() + "家");
                level_up_text.setText(change.getHigh() + "家");
                level_down_text.setText(change.getLow() + "家");

                // Each height is count / barTotal * 50 dp with a floor of 10 dp, so a zero count
                // still shows a stub. For example, rise 3 with barTotal 6 gives 25 dp, and fall 0
                // gives 10 dp. dip2px then turns the dp value into pixels.
                bet_up_bar.getLayoutParams().height = DensityUtil.dip2px(getContext(), Math.max(change.getRise() * 1.0f / barTotal * 50.0f, 10.0f));
                bet_down_bar.getLayoutParams().height = DensityUtil.dip2px(getContext(), Math.max(change.getFall() * 1.0f / barTotal * 50.0f, 10.0f));
                level_up_bar.getLayoutParams().height = DensityUtil.dip2px(getContext(), Math.max(change.getHigh() * 1.0f / barTotal * 50.0f, 10.0f));
                level_down_bar.getLayoutParams().height = DensityUtil.dip2px(getContext(), Math.max(change.getLow() * 1.0f / barTotal * 50.0f, 10.0f));
            }
        }

        // This runs only when the pie card is hidden and change was null or all zero, so a single
        // visible card is enough to keep the content on screen.
        if (odd_bar_chart.getVisibility() == View.GONE && odd_pie_chart.getVisibility() == View.GONE){
            //设置无数据状态
            networkStateLayout.setState(NetworkState.NO_MORE_DATA);
            return;
        }
    }

    /**
     * Fills one ring with two slices: the win percentage and what remains of 100. For example, win
     * 65 gives slices of 65 and 35 and the center text "65%". The center text takes the win
     * colour.
     */
    public void getPieChart(PieChart pieChart, int win, int winColor, int loseColor){
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(win, ""));
        entries.add(new PieEntry(100 - win, ""));

        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colorItems = new ArrayList<Integer>();
        colorItems.add(winColor);
        colorItems.add(loseColor);
        // Colours are applied in entry order, so winColor goes to the win slice and loseColor to
        // the remainder.
        dataSet.setColors(colorItems);
        pieChart.setCenterText(generateCenterSpannableText(win +"%"));
        pieChart.setCenterTextColor(winColor);
        PieData data = new PieData(dataSet);
        // A value text size of 0 hides the slice labels, so the percentage appears only as center
        // text.
        data.setValueTextSize(0);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        // The hole and the transparent circle are both at 70 percent of the radius, which leaves a
        // thin ring around the center text.
        pieChart.setHoleRadius(70);
        pieChart.animateXY(800, 800);
        pieChart.setTransparentCircleRadius(70f);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setData(data);
        // invalidate asks the chart to redraw now that its data has been set.
        pieChart.invalidate();
        pieChart.setVisibility(View.VISIBLE);
    }

    /**
     * Applies a single absolute-size span of 15 dp, converted to pixels with the application
     * context, over the whole text.
     */
    public SpannableString generateCenterSpannableText(String text) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 15)), 0, text.length(), 0);
        return s;
    }
}
