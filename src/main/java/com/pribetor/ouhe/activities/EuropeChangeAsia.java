/*
 * The activity takes three decimal odds for win, draw and lose plus a water-sum constant picked
 * from a spinner, and sends them through HttpClient.request to Backend.Api.eaExchange. onCreate
 * binds every view and listener and resolves the colours once. The submit handler validates the
 * input before any request is made. Its success callback rebuilds three collapsible tables through
 * createAsiaRow and fills three half-circle gauges through getSpfPieChart, both of which reuse the
 * view and colour fields set in onCreate. Correct-score cells pass through getRowText, which
 * stacks a three-character score above its odds in two styles.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.EuropeChangeAsiaRequest;
import com.pribetor.ouhe.models.SpinnerModelAdapter;
import com.pribetor.ouhe.utils.CheckUtils;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.NetworkUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EuropeChangeAsia extends BaseActivity {

    private Button clearView;
    private EditText europeChangeAsiaWin;
    private EditText europeChangeAsiaDraw;
    private EditText europeChangeAsiaLose;
    private Spinner europeChangeAsiaCompany;
    private ImageView asiaImg;
    ImageView smallImg;
    private Button sumbitBtn;
    /**
     * Colour for the score part of correct-score cells, applied by getRowText to characters 0 to
     * 2.
     */
    private int colorCommonRightText;
    /**
     * Colours for the win, draw and lose results, shared by the gauge fills, their centre text and
     * the three correct-score columns.
     */
    int colorEuropeChangeAsiaWin;
    int colorEuropeChangeAsiaDraw;
    int colorEuropeChangeAsiaLose;
    ImageView bfImg;
    /**
     * The three result tables are emptied and refilled on every successful response; the tab
     * headers only toggle their visibility.
     */
    TableLayout europeChangeAsiaAsialayout;
    TableLayout europeChangeAsiaBigSmallGoallayout;
    TableLayout europeChangeAsiaBflayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_europe_change_asia);
        baseTitleImmersive();

        clearView = (Button) findViewById(R.id.europe_change_asia_clear);
        // The banner opens DescriptionActivity with the argument 5.
        ImageView openVipImage = (ImageView)this.findViewById(R.id.open_vip_image);
        openVipImage.setOnClickListener(v->{
            DescriptionActivity.actionStart(EuropeChangeAsia.this,5);
        });
        ImageView openVipShouhui = (ImageView)this.findViewById(R.id.open_vip_shouhui);
        ImageView openVipGuanbi = (ImageView)this.findViewById(R.id.open_vip_guanbi);
        // Close and shouhui are mirror images: after either click, either the shouhui handle alone
        // is visible or the banner and close button are.
        openVipGuanbi.setOnClickListener(v->{
            openVipShouhui.setVisibility(View.VISIBLE);
            openVipGuanbi.setVisibility(View.GONE);
            openVipImage.setVisibility(View.GONE);
        });

        openVipShouhui.setOnClickListener(v->{
            openVipShouhui.setVisibility(View.GONE);
            openVipGuanbi.setVisibility(View.VISIBLE);
            openVipImage.setVisibility(View.VISIBLE);
        });

        europeChangeAsiaWin = (EditText) findViewById(R.id.europe_change_asia_win);
        europeChangeAsiaDraw = (EditText) findViewById(R.id.europe_change_asia_draw);
        europeChangeAsiaLose = (EditText) findViewById(R.id.europe_change_asia_lose);
        europeChangeAsiaCompany = (Spinner) findViewById(R.id.europe_change_asia_company);

        colorCommonRightText = getResources().getColor(R.color.colorCommonRightText);
        colorEuropeChangeAsiaWin = getResources().getColor(R.color.colorEuropeChangeAsiaWin);
        colorEuropeChangeAsiaDraw = getResources().getColor(R.color.colorEuropeChangeAsiaDraw);
        colorEuropeChangeAsiaLose = getResources().getColor(R.color.colorEuropeChangeAsiaLose);

        // Each spinner entry pairs a label (selectName) with the numeric string (valueName) that
        // the submit handler reads back with getDoubleValue. List order is significant because the
        // selected item id is used as an index into this list. Index 0 holds 3.80, which the clear
        // button restores.
        List<JSONObject> list = new ArrayList<>();
        JSONObject mSpinItem = new JSONObject();
        mSpinItem.put("selectName", "上盘水+下盘水=3.80");
        mSpinItem.put("valueName", "3.80");
        list.add(mSpinItem);
        mSpinItem = new JSONObject();
        mSpinItem.put("selectName", "上盘水+下盘水=3.85");
        mSpinItem.put("valueName", "3.85");
        list.add(mSpinItem);
        mSpinItem = new JSONObject();
        mSpinItem.put("selectName", "上盘水+下盘水=3.90");
        mSpinItem.put("valueName", "3.90");
        list.add(mSpinItem);
        mSpinItem = new JSONObject();
        mSpinItem.put("selectName", "上盘水+下盘水=3.95");
        mSpinItem.put("valueName", "3.95");
        list.add(mSpinItem);

        SpinnerModelAdapter mSpinnerModelAdapter = new SpinnerModelAdapter(EuropeChangeAsia.this, list);
        europeChangeAsiaCompany.setAdapter(mSpinnerModelAdapter);

        // Clearing resets only the inputs and the spinner; tables and gauges from an earlier
        // response stay on screen.
        clearView.setOnClickListener(v -> {
            europeChangeAsiaWin.setText("");
            europeChangeAsiaDraw.setText("");
            europeChangeAsiaLose.setText("");
            europeChangeAsiaCompany.setSelection(0);
        });

        europeChangeAsiaAsialayout = (TableLayout) findViewById(R.id.europe_change_asia_asia_layout);
        europeChangeAsiaBigSmallGoallayout = (TableLayout) findViewById(R.id.europe_change_asia_big_small_goal_layout);
        europeChangeAsiaBflayout = (TableLayout) findViewById(R.id.europe_change_asia_bf_layout);

        asiaImg = (ImageView) findViewById(R.id.europe_change_asia_asia_img);
        // The Asian table toggles on visibility alone. The arrow sits at 0 degrees while the table
        // is shown and at 180 while it is hidden.
        findViewById(R.id.europe_change_asia_asia_tab).setOnClickListener(v -> {
            if (europeChangeAsiaAsialayout.getVisibility() == View.GONE) {
                europeChangeAsiaAsialayout.setVisibility(View.VISIBLE);
                asiaImg.setRotation(0);
            } else {
                europeChangeAsiaAsialayout.setVisibility(View.GONE);
                asiaImg.setRotation(180);
            }
        });

        smallImg = (ImageView) findViewById(R.id.europe_change_asia_big_small_goal_img);
        findViewById(R.id.europe_change_asia_big_small_goal_tab).setOnClickListener(v -> {
            // Unlike the Asian tab, this tab never opens a table with no rows. On a fresh screen
            // the child count is 0, so every tap keeps it GONE with the arrow at 180 until a
            // response adds rows.
            if (europeChangeAsiaBigSmallGoallayout.getVisibility() != View.GONE || europeChangeAsiaBigSmallGoallayout.getChildCount() <= 0) {
                europeChangeAsiaBigSmallGoallayout.setVisibility(View.GONE);
                smallImg.setRotation(180);
            } else {
                europeChangeAsiaBigSmallGoallayout.setVisibility(View.VISIBLE);
                smallImg.setRotation(0);
            }
        });

        bfImg = (ImageView) findViewById(R.id.europe_change_asia_bf_img);
        findViewById(R.id.europe_change_asia_bf_tab).setOnClickListener(v -> {
            // Same guard as the big/small tab: an empty correct-score table stays collapsed
            // however often its header is tapped.
            if (europeChangeAsiaBflayout.getVisibility() != View.GONE || europeChangeAsiaBflayout.getChildCount() <= 0) {
                europeChangeAsiaBflayout.setVisibility(View.GONE);
                bfImg.setRotation(180);
            } else {
                europeChangeAsiaBflayout.setVisibility(View.VISIBLE);
                bfImg.setRotation(0);
            }
        });

        sumbitBtn = (Button) findViewById(R.id.europe_change_asia_sumbit);
        sumbitBtn.setOnClickListener(v -> {
            // If any of the three texts fails CheckUtils.isNumber, a toast is shown and no request
            // is sent.
            if (!CheckUtils.isNumber(europeChangeAsiaWin.getText().toString()) ||
                    !CheckUtils.isNumber(europeChangeAsiaDraw.getText().toString()) ||
                    !CheckUtils.isNumber(europeChangeAsiaLose.getText().toString())) {
                Toast.makeText(this, "请输入有效的赔率", Toast.LENGTH_SHORT).show();
            } else {
                // The selected item id is cast to int and used as the list index, so the adapter's
                // ids must match list positions. For example, id 2 gives 3.90.
                double selectOdd = list.get((int) europeChangeAsiaCompany.getSelectedItemId()).getDoubleValue("valueName");
                double eaWin = Double.parseDouble(europeChangeAsiaWin.getText().toString());
                double eaDraw = Double.parseDouble(europeChangeAsiaDraw.getText().toString());
                double eaLose = Double.parseDouble(europeChangeAsiaLose.getText().toString());
                // The request carries the constant and the three odds. The ApiCallback is wrapped
                // in LifefulApiCallBack together with this activity.
                HttpClient.request(Backend.Api.eaExchange, new EuropeChangeAsiaRequest(selectOdd, eaWin, eaDraw, eaLose), new LifefulApiCallBack(
                        new ApiCallback<JSONObject>() {
                            @Override
                            public void successCallback(JSONObject data) {
                                // percent and asianArray are used directly below. bigSmallArray
                                // and scoreObject are fetched here even if absent, and their
                                // branches test containsKey before dereferencing them.
                                JSONObject percent = data.getJSONObject("percent");
                                JSONArray asianArray = data.getJSONArray("asianArray");
                                JSONArray bigSmallArray = data.getJSONArray("bigSmallArray");
                                JSONObject scoreObject = data.getJSONObject("scoreObject");

                                LinearLayout europeChangeAsiaSpf = (LinearLayout) findViewById(R.id.europe_change_asia_spf);
                                // An empty percent object hides the whole gauge block, including
                                // the return-rate line.
                                if (percent.isEmpty()) {
                                    europeChangeAsiaSpf.setVisibility(View.GONE);
                                } else {
                                    europeChangeAsiaSpf.setVisibility(View.VISIBLE);
                                    PieChart europeChangeAsiaSpfWin = (PieChart) findViewById(R.id.europe_change_asia_spf_win);
                                    PieChart europeChangeAsiaSpfDraw = (PieChart) findViewById(R.id.europe_change_asia_spf_draw);
                                    PieChart europeChangeAsiaSpfLose = (PieChart) findViewById(R.id.europe_change_asia_spf_lose);
                                    // Each percentage is drawn against a maximum of 100, with the
                                    // same background colour for the unfilled part of every gauge.
                                    getSpfPieChart(europeChangeAsiaSpfWin, percent.getDoubleValue("win"), 100, colorEuropeChangeAsiaWin, getResources().getColor(R.color.colorBackground), "胜");
                                    getSpfPieChart(europeChangeAsiaSpfDraw, percent.getDoubleValue("draw"), 100, colorEuropeChangeAsiaDraw, getResources().getColor(R.color.colorBackground), "平");
                                    getSpfPieChart(europeChangeAsiaSpfLose, percent.getDoubleValue("lose"), 100, colorEuropeChangeAsiaLose, getResources().getColor(R.color.colorBackground), "负");

                                    // The rate string gets a fixed suffix and is rendered through
                                    // TextViewUtil.setHtmlText.
                                    TextViewUtil.setHtmlText((TextView) findViewById(R.id.europe_change_asia_spf_return_rate), percent.getString("rate") + "(返还率)");
                                }

                                // Both branches clear the table, force it visible and add a header
                                // row first. removeAllViews keeps repeated submits from stacking
                                // results under old ones. An empty array adds a no-data view via
                                // NetworkUtil.showNoData after the header.
                                if (asianArray.isEmpty()) {
                                    europeChangeAsiaAsialayout.removeAllViews();
                                    europeChangeAsiaAsialayout.setVisibility(View.VISIBLE);
                                    // The header passes position 1, so it takes the striped
                                    // colour. Data rows start at 0, making the first data row
                                    // white and the second striped like the header.
                                    createAsiaRow(europeChangeAsiaAsialayout, "主队", "盘口", "客队", 1, false);
                                    NetworkUtil.showNoData(europeChangeAsiaAsialayout, "", false);
                                } else {
                                    europeChangeAsiaAsialayout.removeAllViews();
                                    europeChangeAsiaAsialayout.setVisibility(View.VISIBLE);
                                    createAsiaRow(europeChangeAsiaAsialayout, "主队", "盘口", "客队", 1, false);
                                    for (int i = 0; i < asianArray.size(); i++) {
                                        JSONObject asianObject = asianArray.getJSONObject(i);
                                        createAsiaRow(europeChangeAsiaAsialayout, asianObject.getString("home"), asianObject.getString("handicap"), asianObject.getString("away"), i, false);
                                    }
                                }

                                // With the key absent, the table is emptied and the arrow turned,
                                // but its visibility is left as is. Because it now has no
                                // children, the tab listener will refuse to reopen it.
                                if (!data.containsKey("bigSmallArray")) {
                                    europeChangeAsiaBigSmallGoallayout.removeAllViews();
                                    smallImg.setRotation(180);
                                } else if (bigSmallArray.isEmpty()) {
                                    europeChangeAsiaBigSmallGoallayout.removeAllViews();
                                    europeChangeAsiaBigSmallGoallayout.setVisibility(View.VISIBLE);
                                    // The surrounding card turns white once the table has content,
                                    // or a no-data view, to show.
                                    findViewById(R.id.europe_change_asia_big_small_goal_card).setBackgroundColor(getResources().getColor(R.color.colorWhite));
                                    createAsiaRow(europeChangeAsiaBigSmallGoallayout, "大球", "盘口", "小球", 1, false);
                                    NetworkUtil.showNoData(europeChangeAsiaBigSmallGoallayout, "", false);
                                } else {
                                    europeChangeAsiaBigSmallGoallayout.removeAllViews();
                                    europeChangeAsiaBigSmallGoallayout.setVisibility(View.VISIBLE);
                                    findViewById(R.id.europe_change_asia_big_small_goal_card).setBackgroundColor(getResources().getColor(R.color.colorWhite));
                                    createAsiaRow(europeChangeAsiaBigSmallGoallayout, "大球", "盘口", "小球", 1, false);
                                    for (int i = 0; i < bigSmallArray.size(); i++) {
                                        JSONObject bigSmallObject = bigSmallArray.getJSONObject(i);
                                        createAsiaRow(europeChangeAsiaBigSmallGoallayout, bigSmallObject.getString("big"), bigSmallObject.getString("handicap"), bigSmallObject.getString("small"), i, false);
                                    }
                                }

                                if (!data.containsKey("scoreObject")) {
                                    europeChangeAsiaBflayout.removeAllViews();
                                    bfImg.setRotation(180);
                                } else if (scoreObject.isEmpty()) {
                                    europeChangeAsiaBflayout.removeAllViews();
                                    europeChangeAsiaBflayout.setVisibility(View.VISIBLE);
                                    findViewById(R.id.europe_change_asia_bf_card).setBackgroundColor(getResources().getColor(R.color.colorWhite));
                                    // Header labels shorter than three characters skip the
                                    // score/odds split in createAsiaRow. Only the middle one also
                                    // gets the draw colour via setTextColor.
                                    createAsiaRow(europeChangeAsiaBflayout, "胜", "平", "负", 1, true);
                                    NetworkUtil.showNoData(europeChangeAsiaBflayout, "", false);
                                } else {
                                    europeChangeAsiaBflayout.removeAllViews();
                                    europeChangeAsiaBflayout.setVisibility(View.VISIBLE);
                                    findViewById(R.id.europe_change_asia_bf_card).setBackgroundColor(getResources().getColor(R.color.colorWhite));
                                    // Each array holds objects with a score and an odds field, one
                                    // array per result column.
                                    JSONArray winArray = scoreObject.getJSONArray("win");
                                    JSONArray loseArray = scoreObject.getJSONArray("lose");
                                    JSONArray drawArray = scoreObject.getJSONArray("draw");
                                    createAsiaRow(europeChangeAsiaBflayout, "胜", "平", "负", 1, true);
                                    // The table gets as many rows as the longest array, and
                                    // shorter columns are padded with empty cells. Example: win 3,
                                    // draw 1 and lose 2 entries give 3 rows. Rows 1 and 2 have an
                                    // empty draw cell, and row 2 an empty lose cell.
                                    int max = Math.max(Math.max(winArray.size(), loseArray.size()), drawArray.size());
                                    for (int i = 0; i < max; i++) {
                                        String winScore = "";
                                        String winOdds = "";
                                        String drawScore = "";
                                        String drawOdds = "";
                                        String loseScore = "";
                                        String loseOdds = "";
                                        if (winArray.size() > i) {
                                            winScore = winArray.getJSONObject(i).getString("score");
                                            winOdds = winArray.getJSONObject(i).getString("odds");
                                        }
                                        if (drawArray.size() > i) {
                                            drawScore = drawArray.getJSONObject(i).getString("score");
                                            drawOdds = drawArray.getJSONObject(i).getString("odds");
                                        }
                                        if (loseArray.size() > i) {
                                            loseScore = loseArray.getJSONObject(i).getString("score");
                                            loseOdds = loseArray.getJSONObject(i).getString("odds");
                                        }
                                        // Score and odds are joined with no separator, and
                                        // createAsiaRow splits each cell after character 3. The
                                        // split lands correctly only for three-character scores: a
                                        // score such as 2:1 with odds 8.50 becomes "2:1\n8.50".
                                        createAsiaRow(europeChangeAsiaBflayout, winScore + winOdds, drawScore + drawOdds, loseScore + loseOdds, i, true);
                                    }
                                }

                            }

                            @Override
                            public void failedCallback(String code, String message) {
                                // On failure, the server's message is shown as-is and the tables
                                // keep their previous content.
                                Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        }, this));
            }
        });

    }

    /**
     * Adds a three-column row to the table. For correct-score rows the first three
     * characters (the score) are split onto their own line above the odds.
     */
    public TableRow createAsiaRow(TableLayout createTableRowView, String left, String middle, String right,
                                  int position, boolean isBf) {
        // The row is inflated with attachToRoot false so it takes the table's layout params, then
        // it is added explicitly at the end.
        TableRow mTableRow = (TableRow) getLayoutInflater().inflate(R.layout.europe_change_asia_item, createTableRowView, false);
        TextView euroAsiaHome = (TextView) mTableRow.findViewById(R.id.euro_asia_home);
        TextView euroAsiaHandicap = (TextView) mTableRow.findViewById(R.id.euro_asia_handicap);
        TextView euroAsiaAway = (TextView) mTableRow.findViewById(R.id.euro_asia_away);

        if (isBf) {
            // Blank text or text shorter than three characters is set plainly, and this covers the
            // empty padding cells. Any other text reaching getRowText is at least four characters
            // long after the newline is inserted, e.g. "2:1" becomes "2:1\n", which keeps its span
            // ranges in bounds.
            if (!StringUtils.isNotBlank(left) || left.length() < 3) {
                euroAsiaHome.setText(left);
            } else {
                euroAsiaHome.setText(getRowText(left.substring(0, 3) + "\n" + left.substring(3), colorEuropeChangeAsiaWin));
            }
            // The plain middle cell is tinted with the draw colour. The plain left and right cells
            // keep the layout's text colour.
            if (!StringUtils.isNotBlank(middle) || middle.length() < 3) {
                euroAsiaHandicap.setText(middle);
                euroAsiaHandicap.setTextColor(colorEuropeChangeAsiaDraw);
            } else {
                euroAsiaHandicap.setText(getRowText(middle.substring(0, 3) + "\n" + middle.substring(3), colorEuropeChangeAsiaDraw));
            }
            if (!StringUtils.isNotBlank(right) || right.length() < 3) {
                euroAsiaAway.setText(right);
            } else {
                euroAsiaAway.setText(getRowText(right.substring(0, 3) + "\n" + right.substring(3), colorEuropeChangeAsiaLose));
            }
        } else {
            euroAsiaHome.setText(left);
            euroAsiaHandicap.setText(middle);
            euroAsiaAway.setText(right);
        }

        // Odd positions get the striped colour and even positions white, so alternate rows
        // contrast.
        if (position % 2 == 1) {
            mTableRow.setBackgroundColor(getResources().getColor(R.color.colorTableRow));
        } else {
            mTableRow.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        createTableRowView.addView(mTableRow);
        return mTableRow;
    }

    /**
     * Draws a half-circle gauge showing value out of maxValue.
     */
    public void getSpfPieChart(PieChart europeChangeOddsSpfWinPie, double value, int maxValue, int valueColor,
                               int otherColor, String centerText) {

        List<PieEntry> pie_entries = new ArrayList<PieEntry>();
        // Both slices are truncated to int while the centre text keeps the raw double. Example:
        // value 45.5 gives slices 45 and (int) 54.5 = 54, with centre text "45.5%". A whole value
        // such as 45 prints as "45.0%".
        pie_entries.add(new PieEntry((int) value, ""));
        pie_entries.add(new PieEntry((int) (maxValue - value), ""));

        PieDataSet oddsDataSet = new PieDataSet(pie_entries, "");

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(valueColor);
        colors.add(otherColor);

        oddsDataSet.setColors(colors);

        PieData barData = new PieData(oddsDataSet);
        // A text size of 0 hides the per-slice value labels, leaving the centre text as the only
        // readout.
        barData.setValueTextSize(0f);

        // The label and the percentage sit on separate lines, sized 11 and 10 dp through the two
        // span helpers, and the whole centre text takes the result colour.
        europeChangeOddsSpfWinPie.setCenterText(TextUtils.concat(getOddsCenterText(centerText), "\n", getOddsCenterOddsText(value + "%")));
        europeChangeOddsSpfWinPie.setCenterTextColor(valueColor);
        europeChangeOddsSpfWinPie.getDescription().setEnabled(false);
        europeChangeOddsSpfWinPie.getLegend().setEnabled(false);
        europeChangeOddsSpfWinPie.setDrawHoleEnabled(true);
        // An 80% hole and an 80% transparent circle leave a thin ring. A rotation of 180 with a
        // max angle of 180 starts the ring at the left edge and sweeps half a circle.
        europeChangeOddsSpfWinPie.setHoleRadius(80);
        europeChangeOddsSpfWinPie.setRotationAngle(180);
        europeChangeOddsSpfWinPie.setMaxAngle(180);
        europeChangeOddsSpfWinPie.animateXY(800, 800);
        europeChangeOddsSpfWinPie.setTransparentCircleRadius(80);
        // Tap highlighting is off, so touching a gauge does not pull out a slice.
        europeChangeOddsSpfWinPie.setHighlightPerTapEnabled(false);
        // The data is set after the styling calls, and invalidate forces a redraw with the new
        // entries.
        europeChangeOddsSpfWinPie.setData(barData);
        europeChangeOddsSpfWinPie.invalidate();
        europeChangeOddsSpfWinPie.setVisibility(View.VISIBLE);
    }

    private SpannableString getOddsCenterText(String title) {
        SpannableString barSpanString = new SpannableString(title);
        // The absolute size is converted from 11 dp to pixels through DensityUtil.dip2px and spans
        // the whole title.
        barSpanString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 11.0f)), 0, title.length(), 0);
        return barSpanString;
    }

    private SpannableString getOddsCenterOddsText(String title) {
        SpannableString barSpanString = new SpannableString(title);
        // The same as the label helper but at 10 dp, so the percentage line is slightly smaller
        // than the label above it.
        barSpanString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 10.0f)), 0, title.length(), 0);
        return barSpanString;
    }

    /**
     * The title must have the form "XYZ\nrest" with the newline at index 3 and a length of at
     * least 4, or setSpan throws IndexOutOfBoundsException. Characters 0 to 2 get 11 dp in the
     * common text colour. Everything from index 4 gets 13 dp in paramsColor. The newline itself is
     * left unstyled.
     */
    private SpannableString getRowText(String title, int paramsColor) {
        SpannableString barSpanString = new SpannableString(title);
        barSpanString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 11.0f)), 0, 3, 0);
        barSpanString.setSpan(new ForegroundColorSpan(colorCommonRightText), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        barSpanString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 13.0f)), 4, title.length(), 0);
        barSpanString.setSpan(new ForegroundColorSpan(paramsColor), 4, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return barSpanString;
    }

}
