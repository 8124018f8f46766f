/*
 * Shows two cards for a match from the two parts of a model, Trans and Change: a pie card with
 * three donut charts and trend icons, and a bar card with six bars sized by count. onCreateView
 * inflates the layout once and caches it. showData then looks up every widget in that cached view,
 * so onCreateView must have run first. Each card hides itself when its part is null or holds only
 * zeros. When both cards end up hidden, the state layout switches to NO_MORE_DATA. getPieChart and
 * generateCenterSpannableText build each donut.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class MatchAnalysisTabOddsEuroOddsChart extends LazyAndOnceFragment {
    private static final String TAG = "对盘0-指数-欧指-图解";

    private NetworkStateLayout networkStateLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view means inflation and the networkStateLayout lookup happen only
        // once, however often the view is requested again.
        if (view != null)return view;

        Log.d(TAG, "onCreateView: ");
        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_euro_odds_chart, container, false);
        networkStateLayout = view.findViewById(R.id.networkStateLayout);
        return view;
    }

    public void showData(MatchAnalysisOddsEuroModel.Trans trans, MatchAnalysisOddsEuroModel.Change change) {
        // When both parts are null, the method returns before touching either card, so their
        // visibility stays as it was.
        if (trans == null && change == null) {
            networkStateLayout.setState(NetworkState.NO_MORE_DATA);
            return;
        }

        CardView pieChartCard = view.findViewById(R.id.odds_pie_chart);

        if (trans != null) {
            // A trans whose three probabilities are all 0 is treated like a null one, and the pie
            // card is hidden.
            if (trans.getProb3() != 0 || trans.getProb1() != 0 || trans.getProb0() != 0) {
                pieChartCard.setVisibility(View.VISIBLE);

                TextView pieChartText = view.findViewById(R.id.odds_pie_chart_text);
                pieChartText.setText(trans.getDesc());

                PieChart winPieChart = view.findViewById(R.id.odds_win_pie_chart);
                PieChart drawPieChart = view.findViewById(R.id.odds_draw_pie_chart);
                PieChart losePieChart = view.findViewById(R.id.odds_lose_pie_chart);

                ImageView nowWinImg = view.findViewById(R.id.odds_now_win_img);
                ImageView nowDrawImg = view.findViewById(R.id.odds_now_draw_img);
                ImageView nowLoseImg = view.findViewById(R.id.odds_now_lose_img);

                // The suffixes 3, 1 and 0 feed the win, draw and lose views in that order. The
                // same mapping holds for the probabilities below.
                getTransImage(trans.getTrend3(), nowWinImg);
                getTransImage(trans.getTrend1(), nowDrawImg);
                getTransImage(trans.getTrend0(), nowLoseImg);

                // Each chart gets its own probability and slice colour. All three share one
                // background colour for the remainder of the ring.
                getPieChart(winPieChart, trans.getProb3(), view.getResources().getColor(R.color.colorMatchAnalysisWin), view.getResources().getColor(R.color.colorBackground));
                getPieChart(drawPieChart, trans.getProb1(), view.getResources().getColor(R.color.colorMatchAnalysisDraw), view.getResources().getColor(R.color.colorBackground));
                getPieChart(losePieChart, trans.getProb0(), view.getResources().getColor(R.color.colorMatchAnalysisLose), view.getResources().getColor(R.color.colorBackground));
            } else {
                pieChartCard.setVisibility(View.GONE);
            }
        } else {
            pieChartCard.setVisibility(View.GONE);
        }

        CardView barChartCard = view.findViewById(R.id.odds_bar_chart);

        if (change == null) {
            barChartCard.setVisibility(View.GONE);
        } else {
            // The largest of the six counts becomes the divisor for every bar height below. For
            // that reason it is checked against zero before any division.
            int maxNumber = Math.max(change.getRise3(), change.getRise1());
            maxNumber = Math.max(maxNumber, change.getRise0());
            maxNumber = Math.max(maxNumber, change.getFall3());
            maxNumber = Math.max(maxNumber, change.getFall1());
            maxNumber = Math.max(maxNumber, change.getFall0());

            // When every count is zero, the card is hidden, and the bar-height division never runs
            // with a zero divisor.
            if (maxNumber == 0 ) {
                barChartCard.setVisibility(View.GONE);
            } else {
                barChartCard.setVisibility(View.VISIBLE);
                LinearLayout barChartUpWin = view.findViewById(R.id.odds_up_win);
                LinearLayout barChartUpDraw = view.findViewById(R.id.odds_up_draw);
                LinearLayout barChartUpLose = view.findViewById(R.id.odds_up_lose);

                LinearLayout barChartDownWin = view.findViewById(R.id.odds_down_win);
                LinearLayout barChartDownDraw = view.findViewById(R.id.odds_down_draw);
                LinearLayout barChartDownLose = view.findViewById(R.id.odds_down_lose);

                TextView barChartUpWinNumber = view.findViewById(R.id.odds_up_win_text);
                TextView barChartUpDrawNumber = view.findViewById(R.id.odds_up_draw_text);
                TextView barChartUpLoseNumber = view.findViewById(R.id.odds_up_lose_text);

                TextView barChartDownWinNumber = view.findViewById(R.id.odds_down_win_text);
                TextView barChartDownDrawNumber = view.findViewById(R.id.odds_down_draw_text);
                TextView barChartDownLoseNumber = view.findViewById(R.id.odds_down_lose_text);
                TextView barChartText = view.findViewById(R.id.odds_bar_chart_text);
                barChartText.setText(change.getDesc());
                // Each count is shown as its number followed by a fixed suffix character.
                barChartUpWinNumber.setText(change.getRise3() + "家");
                barChartUpDrawNumber.setText(change.getRise1() + "家");
                barChartUpLoseNumber.setText(change.getRise0() + "家");
                barChartDownWinNumber.setText(change.getFall3() + "家");
                barChartDownDrawNumber.setText(change.getFall1() + "家");
                barChartDownLoseNumber.setText(change.getFall0() + "家");

                // Bar heights scale to the largest count (50dp), with a 10dp minimum
                barChartUpWin.getLayoutParams().height = DensityUtil.dip2px(getContext(), Math.max((float) change.getRise3() * 1f / maxNumber * 50, 10));
                // Worked example with rise3 = 8, rise1 = 2 and max 8: the up-win bar gets 8/8*50 =
                // 50dp and the up-draw bar 2/8*50 = 12.5dp. A count of 1 gives 6.25, which is
                // raised to the 10dp floor. A zero count still draws a 10dp stub. The dp value is
                // passed through DensityUtil.dip2px before it becomes the layout height.
                barChartUpDraw.getLayoutParams().height = DensityUtil.dip2px(getContext(), Math.max((float) change.getRise1()* 1f / maxNumber * 50, 10));
                barChartUpLose.getLayoutParams().height = DensityUtil.dip2px(getContext(), Math.max((float) change.getRise0()* 1f / maxNumber * 50, 10));
                barChartDownWin.getLayoutParams().height = DensityUtil.dip2px(getContext(), Math.max((float) change.getFall3()* 1f / maxNumber * 50, 10));
                barChartDownDraw.getLayoutParams().height = DensityUtil.dip2px(getContext(), Math.max((float) change.getFall1()* 1f / maxNumber * 50, 10));
                barChartDownLose.getLayoutParams().height = DensityUtil.dip2px(getContext(), Math.max((float) change.getFall0()* 1f / maxNumber * 50, 10));

            }
        }

        // Only the NO_MORE_DATA case is set here. When at least one card is visible, the state
        // layout is left unchanged.
        if (barChartCard.getVisibility() == View.GONE && pieChartCard.getVisibility() == View.GONE) {
            networkStateLayout.setState(NetworkState.NO_MORE_DATA);
        }
    }

    /**
     * A positive trend picks shagnsheng, a negative one xiajiang, and zero picks pingxing. NaN
     * also falls through to pingxing, because both comparisons are false for it.
     */
    private void getTransImage(double transNumber, ImageView imageView) {
        if (transNumber > 0) {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.shagnsheng));
        } else if (transNumber < 0) {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.xiajiang));
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.pingxing));
        }
    }

    /**
     * Builds a two-slice donut from percent and 100 - percent. For example, 45 gives slices of 45
     * and 55 and a centre text of "45%" in the slice colour.
     */
    public void getPieChart(PieChart pieChart, int percent, int progressColor, int bgColor) {

        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(percent, ""));
        entries.add(new PieEntry(100 - percent, ""));

        PieDataSet dataSet = new PieDataSet(entries, "");

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(progressColor);
        colors.add(bgColor);

        dataSet.setColors(colors);
        pieChart.setCenterText(generateCenterSpannableText(percent + "%"));
        pieChart.setCenterTextColor(progressColor);

        PieData data = new PieData(dataSet);
        // A text size of 0 hides the slice value labels, so the percentage appears only in the
        // centre text.
        data.setValueTextSize(0);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(70);
        // Animates over 800ms on both axes. Tapping a slice does not highlight it.
        pieChart.animateXY(800, 800);
        pieChart.setTransparentCircleRadius(70f);
        pieChart.setHighlightPerTapEnabled(false);
        // The data is set before invalidate so that the redraw uses the new entries.
        pieChart.setData(data);

        pieChart.invalidate();
        pieChart.setVisibility(View.VISIBLE);
    }

    public SpannableString generateCenterSpannableText(String str) {

        SpannableString s = new SpannableString(str);
        // The absolute size covers the whole string, from index 0 to its length. The context comes
        // from App.getContext rather than from the fragment.
        s.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 15)), 0, str.length(), 0);
        return s;
    }
}
