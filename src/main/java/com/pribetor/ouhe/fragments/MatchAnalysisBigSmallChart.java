/*
 * Shows two pie charts of home and away percentages for one rate model, or a no-data state
 * instead. onCreateView inflates the layout and finds the NetworkStateLayout, so setData must be
 * called after it because it uses both fields. setData chooses the state and then draws each pie
 * through getPieChart. The pie's center label is sized by generateCenterSpannableText.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.MatchAnalysisOddsBigSmallModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class MatchAnalysisBigSmallChart extends BaseFragment {

    private View view;
    private NetworkStateLayout networkStateLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frame_match_analysis_big_small_chart, container, false);
        networkStateLayout = view.findViewById(R.id.networkStateLayout);
        return view;
    }

    public void setData(MatchAnalysisOddsBigSmallModel.Rate scoreRate) {
        // A null rate, or home and away totals that sum to zero, shows NO_MORE_DATA and leaves the
        // charts untouched. Totals 0 and 0 take this branch; 0 and 5 do not.
        if (scoreRate == null || scoreRate.getHomeTotal() + scoreRate.getAwayTotal() == 0) {
            networkStateLayout.setState(NetworkState.NO_MORE_DATA);

        } else {
            networkStateLayout.setState(NetworkState.SUCCESS);
            view.findViewById(R.id.big_small_pie_chart).setVisibility(View.VISIBLE);
            TextView pieTv = view.findViewById(R.id.big_small_pie_chart_text);
            pieTv.setText(scoreRate.getDesc());
            PieChart homeChart = view.findViewById(R.id.big_small_home_pie_chart);
            PieChart awayChart = view.findViewById(R.id.big_small_away_pie_chart);

            // The home and away win values arrive as strings and are parsed to ints to become each
            // pie's percentage. The two pies differ only in their front color.
            getPieChart(homeChart, Integer.parseInt(scoreRate.getHomeWin()), view.getResources().getColor(R.color.colorMatchAnalysisWin), view.getResources().getColor(R.color.colorBackground));
            getPieChart(awayChart, Integer.parseInt(scoreRate.getAwayWin()), view.getResources().getColor(R.color.colorMatchAnalysisDraw), view.getResources().getColor(R.color.colorBackground));

            TextView homeTv = view.findViewById(R.id.big_small_home_pie_chart_text);
            homeTv.setText("主队近" + scoreRate.getHomeTotal() +"场比赛");
            TextView awayTv = view.findViewById(R.id.big_small_away_pie_chart_text);
            awayTv.setText("客队近" + scoreRate.getAwayTotal() +"场比赛");
        }
    }

    /**
     * Draws a two-slice pie from homePercent and the remainder 100 - homePercent, so 65 gives
     * slices of 65 and 35. It expects a percentage from 0 to 100.
     */
    public void getPieChart(PieChart pieChart, int homePercent, int frontColor, int backColor) {
        List<PieEntry> pieEntryList = new ArrayList<>();

        pieEntryList.add(new PieEntry(homePercent, ""));
        pieEntryList.add(new PieEntry(100 - homePercent, ""));

        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(frontColor);
        colors.add(backColor);
        pieDataSet.setColors(colors);
        pieChart.setCenterText(generateCenterSpannableText(homePercent +"%"));
        pieChart.setCenterTextColor(frontColor);
        PieData pieData = new PieData(pieDataSet);
        // Text size 0 hides the slice value labels, leaving the center text as the only number
        // shown.
        pieData.setValueTextSize(0);
        // 不显示图表的描述和标题
        pieChart.getDescription().setEnabled(false);
        // 不显示图例
        pieChart.getLegend().setEnabled(false);
        // Hole radius and transparent circle radius are both 70 percent of the pie, which turns it
        // into a ring.
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(70f);
        // 饼图动画
        pieChart.animateXY(800, 800);
        // 设置透明圈半径
        pieChart.setTransparentCircleRadius(70f);
        // 是否可以点击
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setData(pieData);
        // invalidate redraws with the new data, and the chart is made visible only after setup is
        // complete.
        pieChart.invalidate();
        pieChart.setVisibility(View.VISIBLE);
    }
    /**
     * Wraps the whole text in an AbsoluteSizeSpan, with 15dp converted to pixels through
     * DensityUtil using the application context.
     */
    public SpannableString generateCenterSpannableText(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 15)), 0, text.length(), 0);
        return spannableString;
    }

}
