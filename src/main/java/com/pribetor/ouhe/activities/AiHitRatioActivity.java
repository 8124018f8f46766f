/*
 * Shows hit-rate statistics both as a list of rows and as a line chart. onCreate locks and styles
 * the chart, reads pageType from the intent extras, then calls fetchData. fetchData picks one of
 * two backend endpoints from pageType and, on success, inflates one row and builds one chart point
 * per statistic. The chart is set up before any data arrives, so its no-data text shows until a
 * response fills it, and a failed or empty response leaves the screen that way.
 */
package com.pribetor.ouhe.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class AiHitRatioActivity extends BaseActivity {

    private LineChart chart;
    private LinearLayout container;
    /**
     * The default is replaced in onCreate by the pageType extra, and only "asiaRecommend" makes
     * isAsia pick the big/small endpoint.
     */
    private String pageType = "aituijian";
    /**
     * Read once in onCreate, because the success callback uses it for the line, the circles and
     * the value text.
     */
    private int colorAccent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setWithPage(this);

        setContentView(R.layout.activity_ai_hit_ratio);

        baseTitleImmersive();

        chart = findViewById(R.id.chart);
        container = findViewById(R.id.ai_hit_ratio_container);

        interactionWithChart(chart);
        setChartStyle(chart);

        Bundle bundle = getIntent().getExtras();
        pageType = bundle.getString("pageType");

        colorAccent = getResources().getColor(R.color.colorAccent);

        fetchData();
    }

    private boolean isAsia() {
        return "asiaRecommend".equals(pageType);
    }

    private void fetchData() {
        // asiaRecommend pages request bigSmallHitRate, and every other pageType, including a
        // missing one, requests recommendHitRate.
        Backend.Api url = isAsia() ? Backend.Api.bigSmallHitRate : Backend.Api.recommendHitRate;
        HttpClient.request(url, ApiRequestService.getApiRequest(), new LifefulApiCallBack(new ApiCallback<List<JSONObject>>() {
            @Override
            public void successCallback(List<JSONObject> statisticList) {
                // Returning early adds no rows and leaves the chart showing its no-data text.
                if (statisticList == null || statisticList.isEmpty()) return;

                List<Entry> entries = new ArrayList<>();
                List<String> xAxisValues = new ArrayList<>();

                for (int i = 0; i < statisticList.size(); i++) {
                    JSONObject statistic = statisticList.get(i);

                    View item = getLayoutInflater().inflate(R.layout.ai_hit_ratio_item, container, false);

                    TextView time = item.findViewById(R.id.ai_hit_ratio_time);
                    TextView score = item.findViewById(R.id.ai_hit_ratio_score);
                    TextView percent = item.findViewById(R.id.ai_hit_ratio_percent);

                    time.setText(statistic.getString("startDay") + "-" + statistic.getString("endDay"));

                    // Shows the total count, the character 中, then the hit count, so all=10 and
                    // hit=7 gives 10中7.
                    score.setText(statistic.getIntValue("all") + "中" + statistic.getIntValue("hit"));
                    percent.setText(statistic.getString("percent") + "%");

                    // 隐藏最后一行分割线
                    if (i == statisticList.size() - 1) {
                        // Only the last row hides its divider, so the list doesn't end on a
                        // separator line.
                        item.findViewById(R.id.ai_hit_ratio_line).setVisibility(View.GONE);
                    }

                    // 加入父容器
                    container.addView(item);

                    // 为折线图准备的值
                    JSONObject data = statisticList.get(statisticList.size() - i - 1);
                    // The chart walks the list backwards while the rows walk it forwards. With
                    // three statistics, x=0 takes element 2, x=1 takes element 1 and x=2 takes
                    // element 0, so the last element of the response is plotted leftmost. The y
                    // value is that element's percent as a float.
                    Entry value = new Entry(i, data.getDouble("percent").floatValue());
                    entries.add(value);
                    // Labels are added in the same reversed order as the entries, so
                    // IndexAxisValueFormatter shows, at x=i, the label of the point plotted there.
                    xAxisValues.add(data.getString("date"));

                }

                chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValues));

                LineDataSet dataSet = new LineDataSet(entries, null); // add entries to dataset
                dataSet.setColor(colorAccent);
                dataSet.setCircleColor(colorAccent);
                dataSet.setCircleRadius(3f);
                dataSet.setDrawCircles(true);
                dataSet.setValueTextSize(9f);
                dataSet.setValueTextColor(colorAccent);
                dataSet.setLineWidth(1f);
                dataSet.setDrawFilled(true);
                dataSet.setFillDrawable(getResources().getDrawable(R.drawable.ai_hit_ration_chart_bg));
                dataSet.setDrawCircleHole(false);

                XAxis xAxis = chart.getXAxis();
                xAxis.setTextSize(10f);
                // These settings replace the 11f text size set in setChartStyle, so the axis
                // labels use 10f once data has loaded.
                xAxis.setTextColor(getResources().getColor(R.color.colorTextLight));

                YAxis yAxis = chart.getAxisLeft();
                yAxis.setAxisMinimum(0f);

                LineData lineData = new LineData(dataSet);
                chart.setData(lineData);
                // invalidate redraws the chart with the new data, replacing the no-data text.
                chart.invalidate();
            }

            @Override
            public void failedCallback(String responseStr, String errorMessage) {}
        }, this));
    }

    /**
     * 设置图表交互
     */
    private void interactionWithChart(LineChart chart) {
        // Touch, drag and every zoom mode are turned off, so the chart is a static display.
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);
    }

    /**
     * 设置图表样式
     */
    private void setChartStyle(LineChart chart) {
        // 设置无数据时的文本
        chart.setNoDataText("暂无数据");
        // 背景网格
        chart.setDrawGridBackground(false);
        // 是否显示边框
        chart.setDrawBorders(false);
        // 不显示Y轴
        chart.getAxisRight().setEnabled(false);
        // Both Y axes are disabled, so only the X axis labels and the line's own value text show
        // the numbers.
        chart.getAxisLeft().setEnabled(false);
        // X轴设置
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //图例
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        //描述
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);
    }
}
