/*
 * Static helpers that fill one match analysis screen from a fastjson JSONObject: team ranks and
 * win/draw/lose records, head-to-head history, the result distribution under a handicap, and
 * initial versus current odds from three sources. Each show method looks up its views by id inside
 * the passed view, so that view must contain all the ids used. Every history and distribution ring
 * goes through getHistoryPieChart, which draws one share against the rest of a total. The three
 * odds sources share one table of views that showOddsDetail overwrites, and showOdds wires three
 * buttons so the table shows whichever source was picked last.
 */
package com.pribetor.ouhe.utils;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.services.MatchService;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MatchAnalysisUtil {

    /**
     * Fills the rank, record and recommend views. A null or empty rank object, record object or
     * blank recommend string leaves its views as they were. The team name row is shown only when
     * full is true.
     */
    public static void showTeamBaseInfo(View view, JSONObject data, int colorWin, int colorDraw, int colorLose, boolean full) {
        JSONObject matchRank = data.getJSONObject("rank");
        if (matchRank != null && !matchRank.isEmpty()) {
            // Each rank piece is added only if present: homeRank 5 and homeHomeRank 3 give "全5主3",
            // only homeRank 5 gives "全5", and neither gives an empty text.
            String homeRank = matchRank.getInteger("homeRank") == null ? "" : "全" + matchRank.getInteger("homeRank");
            homeRank += matchRank.getInteger("homeHomeRank") == null ? "" : "主" + matchRank.getInteger("homeHomeRank");
            String awayRank = matchRank.getInteger("awayRank") == null ? "" : "全" + matchRank.getInteger("awayRank");
            awayRank += matchRank.getInteger("awayAwayRank") == null ? "" : "客" + matchRank.getInteger("awayAwayRank");
            TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_home_rank), homeRank);
            TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_away_rank), awayRank);
        }

        if (full) {
            view.findViewById(R.id.match_analysis_teamName).setVisibility(View.VISIBLE);
            // Team names come from the shared MatchService model, not from data.
            TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_home), handTeamName(MatchService.getMatchModel().getHomeTeam()));
            TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_away), handTeamName(MatchService.getMatchModel().getAwayTeam()));
        } else {
            view.findViewById(R.id.match_analysis_teamName).setVisibility(View.GONE);
        }
        // Overall and venue records for both teams; getSpfHtml skips any object that is null or
        // empty.
        getSpfHtml(data.getJSONObject("homeResult"), (TextView) view.findViewById(R.id.match_analysis_total_home));
        getSpfHtml(data.getJSONObject("homeHomeResult"), (TextView) view.findViewById(R.id.match_analysis_home_home));
        getSpfHtml(data.getJSONObject("awayResult"), (TextView) view.findViewById(R.id.match_analysis_total_away));
        getSpfHtml(data.getJSONObject("awayAwayResult"), (TextView) view.findViewById(R.id.match_analysis_away_away));

        // Each recommend string is colored letter by letter in getRecommend.
        getRecommend((TextView) view.findViewById(R.id.match_analysis_home_bet), data.getString("homeRecommend"), colorWin, colorDraw, colorLose);
        getRecommend((TextView) view.findViewById(R.id.match_analysis_away_bet), data.getString("awayRecommend"), colorWin, colorDraw, colorLose);
    }

    /**
     * Null, empty or whitespace-only names give ""; longer names are cut to their first four
     * chars, so a seven-char name keeps four.
     */
    public static String handTeamName(String name) {
        if (StringUtils.isBlank(name)) return "";

        return name.length() > 4 ? name.substring(0, 4) : name;
    }

    public static void getSpfHtml(JSONObject spf, TextView textView) {
        if (spf == null || spf.isEmpty()) return;

        // getIntValue gives 0 for a missing key, so {win:3, lose:2} renders "3胜0平2负".
        String spfStr = "" + spf.getIntValue("win") + "胜" + spf.getIntValue("draw") + "平" + spf.getIntValue("lose") + "负";
        TextViewUtil.setHtmlText(textView, spfStr);
    }

    /**
     * Shows the head-to-head record: a placeholder text when there is no data, else a colored
     * summary line plus one ring per outcome measured against the sum of the three counts.
     */
    public static void showHistory(View view, JSONObject data) {
        LinearLayout his = (LinearLayout) view.findViewById(R.id.match_analysis_his_layout);
        TextView tvDescription = his.findViewById(R.id.match_analysis_history_text);
        JSONObject history = data.getJSONObject("clashMatch");
        // All three counts at zero also counts as no data, so the rings are drawn only when the
        // total has something to split. This branch neither fills nor hides the charts.
        if (history == null || (history.getIntValue("homeWin") == 0 && history.getIntValue("homeDraw") == 0 && history.getIntValue("homeLose") == 0)) {
            tvDescription.setText("暂无交锋数据");
        } else {
            int homeWin = history.getIntValue("homeWin");
            int homeDraw = history.getIntValue("homeDraw");
            int homeLose = history.getIntValue("homeLose");
            int count = homeWin + homeDraw + homeLose;

            tvDescription.setText(Html.fromHtml("<font color='#6C6C6C'>主队 - </font>" +
                    "<font color='#E00303'>" + homeWin + "胜</font>" +
                    "<font color='#054394'>" + homeDraw + "平</font>" +
                    "<font color='#069F02'>" + homeLose + "负</font>"));

            PieChart vs_win = his.findViewById(R.id.match_analysis_history_win);
            PieChart vs_draw = his.findViewById(R.id.match_analysis_history_draw);
            PieChart vs_lose = his.findViewById(R.id.match_analysis_history_lose);
            // With homeWin 3, homeDraw 1 and homeLose 1, count is 5 and the win ring shows 3
            // against 2, labelled "3胜".
            getHistoryPieChart(vs_win, homeWin, count, view.getResources().getColor(R.color.colorMatchAnalysisWin), view.getResources().getColor(R.color.colorBackground),
                    homeWin + "胜");

            getHistoryPieChart(vs_draw, homeDraw, count, view.getResources().getColor(R.color.colorMatchAnalysisDraw), view.getResources().getColor(R.color.colorBackground),
                    homeDraw + "平");

            getHistoryPieChart(vs_lose, homeLose, count, view.getResources().getColor(R.color.colorMatchAnalysisLose), view.getResources().getColor(R.color.colorBackground),
                    homeLose + "负");
        }
    }

    /**
     * Draws a donut of two slices, win and count - win, in color and bgColor, with s as the center
     * label in the slice color. Both the history and distribution sections use it. A zero value
     * text size hides the per-slice numbers, and taps do not highlight slices.
     */
    public static void getHistoryPieChart(PieChart vs_win, int win, int count, int color, int bgColor, String s) {
        List<PieEntry> pieEntryList = new ArrayList<>();
        pieEntryList.add(new PieEntry(win, ""));
        pieEntryList.add(new PieEntry(count - win, ""));

        PieDataSet dataSet_win = new PieDataSet(pieEntryList, "");
        ArrayList<Integer> winColors = new ArrayList<Integer>();
        winColors.add(color);
        winColors.add(bgColor);
        dataSet_win.setColors(winColors);
        PieData data_win = new PieData(dataSet_win);
        data_win.setValueTextSize(0f);

        vs_win.setCenterText(generateCenterSpannableText(s));
        vs_win.setCenterTextColor(color);
        vs_win.getDescription().setEnabled(false);
        vs_win.getLegend().setEnabled(false);
        vs_win.setDrawHoleEnabled(true);
        vs_win.setHoleRadius(70.0f);
        // 270 degrees starts the first slice at the top of the ring.
        vs_win.setRotationAngle(270.0f);
        vs_win.animateXY(800, 800);
        vs_win.setTransparentCircleRadius(70.0f);
        vs_win.setHighlightPerTapEnabled(false);
        vs_win.setData(data_win);
        vs_win.invalidate();
        vs_win.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the center label sizes, passed through DensityUtil.dip2px: a text starting with "让" is
     * all size 12; otherwise the last char is 12 and any chars before it 16. So "3胜" has "3" at 16
     * and "胜" at 12, a single char such as "胜" is all 16, and an empty text gets no span.
     */
    private static SpannableString generateCenterSpannableText(String centerText) {
        SpannableString s = new SpannableString(centerText);
        if (centerText.startsWith("让")) {
            s.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 12)), 0, centerText.length(), 0);
        } else if (centerText.length() >= 2) {
            s.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 16)), 0, centerText.length() - 1, 0);
            s.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 12)), centerText.length() - 1, s.length(), 0);
        } else if (centerText.length() == 1) {
            s.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(App.getContext(), 16)), 0, s.length(), 0);
        }
        return s;
    }

    /**
     * Strips spaces and wraps each W, D and L in a font tag carrying the matching color int, so "W
     * D L" becomes three tagged letters with no gaps. The inserted tags hold only lowercase
     * letters, digits and a possible minus sign, so each later replace touches only the letters of
     * the original text.
     */
    private static void getRecommend(TextView tv, String bet, int colorWin, int colorDraw, int colorLose) {
        if (StringUtils.isNotBlank(bet)) {
            bet = bet.replaceAll(" ", "");
            bet = bet.replaceAll("W", "<font color='" + colorWin + "'>W</font>");
            bet = bet.replaceAll("D", "<font color='" + colorDraw + "'>D</font>");
            bet = bet.replaceAll("L", "<font color='" + colorLose + "'>L</font>");
            TextViewUtil.setHtmlText(tv, bet);
        }
    }

    /**
     * Shows the outcome shares under the handicap, hiding the whole section when distribution is
     * null or empty.
     */
    public static void showDistribution(View view, JSONObject data) {
        JSONObject distribution = data.getJSONObject("distribution");
        LinearLayout layout = view.findViewById(R.id.match_analysis_distribution_layout);
        if (distribution == null || distribution.isEmpty()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);

            String handicap = "";
            // A handicap that is missing or reads as 0 becomes the text "0", which the labels
            // below test to drop the "让" prefix; any other value is kept as its raw string, such
            // as "-1".
            if (distribution.getIntValue("handicap") == 0) {
                handicap += distribution.getIntValue("handicap");
            } else {
                handicap += distribution.getString("handicap");
            }
            TextViewUtil.setHtmlText(view.findViewById(R.id.match_analysis_distribution_title), "盘口：" + handicap);
            float win = distribution.getFloatValue("win");
            float draw = distribution.getFloatValue("draw");
            float lose = distribution.getFloatValue("lose");

            PieChart distribution_win = view.findViewById(R.id.match_analysis_distribution_win);
            PieChart distribution_draw = view.findViewById(R.id.match_analysis_distribution_draw);
            PieChart distribution_lose = view.findViewById(R.id.match_analysis_distribution_lose);

            // The shares are scaled by 100 and truncated to ints so the rings keep two decimals:
            // with 45.5, 30.25 and 24.25, count is 10000 and the win ring shows 4550 against 5450.
            int count = (int) ((win + draw + lose) * 100);//小数后两位
            // A nonzero handicap puts "让" before each label, which makes
            // generateCenterSpannableText set the whole label at size 12; with handicap "0" the
            // label is one char at size 16.
            getHistoryPieChart(distribution_win, (int) (win * 100), count, view.getResources().getColor(R.color.colorMatchAnalysisWin),
                    view.getResources().getColor(R.color.colorBackground), ("0".equals(handicap) ? "" : "让") + "胜");

            getHistoryPieChart(distribution_draw, (int) (draw * 100), count, view.getResources().getColor(R.color.colorMatchAnalysisDraw),
                    view.getResources().getColor(R.color.colorBackground), ("0".equals(handicap) ? "" : "让") + "平");

            getHistoryPieChart(distribution_lose, (int) (lose * 100), count, view.getResources().getColor(R.color.colorMatchAnalysisLose),
                    view.getResources().getColor(R.color.colorBackground), ("0".equals(handicap) ? "" : "让") + "负");

            // The percent labels use the raw values to two decimals, so 45.5 shows as "45.50%".
            TextViewUtil.setHtmlText(view.findViewById(R.id.match_analysis_distribution_win_text), String.format("%.2f", win) + "%");
            TextViewUtil.setHtmlText(view.findViewById(R.id.match_analysis_distribution_draw_text), String.format("%.2f", draw) + "%");
            TextViewUtil.setHtmlText(view.findViewById(R.id.match_analysis_distribution_lose_text), String.format("%.2f", lose) + "%");
        }
    }

    /**
     * Shows odds from three sources read from data, making the first source with initial odds the
     * one shown, and wires the three buttons to switch between them. The click handlers compare
     * backgrounds to the selected and unselected Drawables by reference, so those same instances
     * must be used for every setBackground on these buttons.
     */
    public static void showOdds(View view, JSONObject data, Drawable selected, Drawable unselected, int winColor, int loseColor, int textLight) {
        //威廉希尔      立博     bet365
        TextView weilian_btn = (TextView) view.findViewById(R.id.weilian_btn);
        TextView libo_btn = (TextView) view.findViewById(R.id.libo_btn);
        TextView bet365_btn = (TextView) view.findViewById(R.id.bet365_btn);

        JSONObject weilian = data.getJSONObject("section");
        JSONObject libo = data.getJSONObject("libo");
        JSONObject bet365 = data.getJSONObject("bet365");

        final int BUTTON_COLOR = textLight;
        final int BUTTON_SELECT_COLOR = view.getResources().getColor(R.color.colorWhite);

        // Every button starts unselected so its click handler will accept it; showOddsDetail then
        // marks the one it shows as selected.
        weilian_btn.setBackground(unselected);
        libo_btn.setBackground(unselected);
        bet365_btn.setBackground(unselected);
        weilian_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when this button is not already the selected one; after filling the
                // table it resets the other two buttons and recolors the text so only this button
                // is white.
                if (weilian_btn.getBackground() == unselected) {
                    showOddsDetail(view, selected, unselected, weilian_btn, weilian, "威廉", winColor, loseColor,textLight);
                    libo_btn.setBackground(unselected);
                    bet365_btn.setBackground(unselected);

                    weilian_btn.setTextColor(BUTTON_SELECT_COLOR);
                    libo_btn.setTextColor(BUTTON_COLOR);
                    bet365_btn.setTextColor(BUTTON_COLOR);
                }
            }
        });
        libo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (libo_btn.getBackground() == unselected) {
                    showOddsDetail(view, selected, unselected, libo_btn, libo, "立博", winColor, loseColor,textLight);
                    weilian_btn.setBackground(unselected);
                    bet365_btn.setBackground(unselected);

                    libo_btn.setTextColor(BUTTON_SELECT_COLOR);
                    weilian_btn.setTextColor(BUTTON_COLOR);
                    bet365_btn.setTextColor(BUTTON_COLOR);
                }
            }
        });
        bet365_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bet365_btn.getBackground() == unselected) {
                    showOddsDetail(view, selected, unselected, bet365_btn, bet365, "bet365", winColor, loseColor,textLight);
                    weilian_btn.setBackground(unselected);
                    libo_btn.setBackground(unselected);

                    bet365_btn.setTextColor(BUTTON_SELECT_COLOR);
                    weilian_btn.setTextColor(BUTTON_COLOR);
                    libo_btn.setTextColor(BUTTON_COLOR);
                }
            }
        });
        // Sources are tried in order until one has data; while result stays 0, each showOddsDetail
        // call finds nothing and hides that button. Once a source is shown, the later ones are not
        // rendered, only hidden if their object is null or empty. So with the first source present
        // and the second empty, the second button is hidden and the third stays unselected and
        // visible if it has an object.
        int result = showOddsDetail(view, selected, unselected, weilian_btn, weilian, "威廉",winColor, loseColor,textLight);
        if (result == 0) {
            result = showOddsDetail(view, selected, unselected, libo_btn, libo, "立博", winColor, loseColor,textLight);
        } else {
            if (libo == null || libo.isEmpty()) {
                libo_btn.setVisibility(View.GONE);
            }
        }
        if (result == 0) {
            result = showOddsDetail(view, selected, unselected, bet365_btn, bet365, "bet365", winColor, loseColor,textLight);
        } else {
            if (bet365 == null || bet365.isEmpty()) {
                bet365_btn.setVisibility(View.GONE);
            }
        }

        // No source had initial odds, so the whole odds layout is hidden.
        if (result == 0) view.findViewById(R.id.match_analysis_weilain_layout).setVisibility(View.GONE);
    }

    /**
     * Fills the shared odds table from one source, marks selectBtn as selected and returns 1. It
     * returns 0 and hides selectBtn when odd is null, empty or has a blank "odds3Init". Since
     * every source writes the same views, the table shows the last source passed here.
     */
    public static int showOddsDetail(View view, Drawable selected, Drawable unselected, TextView selectBtn,
                                     JSONObject odd, String tableTitle, int winColor, int loseColor,int textLight) {
        int result = 0;
        if (odd == null || odd.isEmpty() || StringUtils.isBlank(odd.getString("odds3Init"))) {
            selectBtn.setVisibility(View.GONE);
            selectBtn.setBackground(unselected);
        } else {
            result = 1;
            // The layout is shown whenever a source has data, which undoes an earlier hide.
            view.findViewById(R.id.match_analysis_weilain_layout).setVisibility(View.VISIBLE);
            // A nonzero section level shows as its absolute value plus "区", with "客" in front when
            // negative: -2 gives "客2区" and 3 gives "3区". Zero, which getIntValue also returns for
            // a missing key, shows "--".
            int section = odd.getIntValue("sectionLevelInit");
            if (section != 0) {
                TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_weilain_init_section), (section < 0 ? "客" : "") + Math.abs(section) + "区");
            } else {
                TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_weilain_init_section), "--");
            }

            TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_weilain_init_win), "" + odd.getString("odds3Init"));
            TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_weilain_init_draw), "" + odd.getString("odds1Init"));
            TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_weilain_init_lose), "" + odd.getString("odds0Init"));

            section = odd.getIntValue("sectionLevel");
            if (section != 0) {
                TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_weilain_now_section), (section < 0 ? "客" : "") + Math.abs(section) + "区");
            } else {
                TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_weilain_now_section), "--");
            }

            TextView now_win = ((TextView) view.findViewById(R.id.match_analysis_weilain_now_win));
            TextView now_draw = ((TextView) view.findViewById(R.id.match_analysis_weilain_now_draw));
            TextView now_lose = ((TextView) view.findViewById(R.id.match_analysis_weilain_now_lose));
            now_win.setText(odd.getString("odds3"));
            now_draw.setText(odd.getString("odds1"));
            now_lose.setText(odd.getString("odds0"));

            Drawable shangsheng = view.getResources().getDrawable(R.mipmap.shagnsheng);
            Drawable xiajiang = view.getResources().getDrawable(R.mipmap.xiajiang);
            // Arrows are cleared first because the same TextViews are reused across sources;
            // without this an unchanged odd would keep the arrow from the previous source.
            now_win.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            now_draw.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            now_lose.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            // Current odds are compared with the initial ones as doubles: higher gets the
            // shagnsheng icon and winColor, equal gets textLight and no icon, lower gets the
            // xiajiang icon and loseColor. For example, 2.10 now against 2.00 at first counts as
            // higher. The draw and lose columns below follow the same rule.
            if (odd.getDoubleValue("odds3") > odd.getDoubleValue("odds3Init")) {
                now_win.setCompoundDrawablesWithIntrinsicBounds(null, null, shangsheng, null);
                now_win.setTextColor(winColor);
            } else if (odd.getDoubleValue("odds3") == odd.getDoubleValue("odds3Init")) {
                now_win.setTextColor(textLight);
            } else {
                now_win.setCompoundDrawablesWithIntrinsicBounds(null, null, xiajiang, null);
                now_win.setTextColor(loseColor);
            }

            if (odd.getDoubleValue("odds1") > odd.getDoubleValue("odds1Init")) {
                now_draw.setCompoundDrawablesWithIntrinsicBounds(null, null, shangsheng, null);
                now_draw.setTextColor(winColor);
            } else if (odd.getDoubleValue("odds1") == odd.getDoubleValue("odds1Init")) {
                now_draw.setTextColor(textLight);
            } else {
                now_draw.setCompoundDrawablesWithIntrinsicBounds(null, null, xiajiang, null);
                now_draw.setTextColor(loseColor);
            }

            if (odd.getDoubleValue("odds0") > odd.getDoubleValue("odds0Init")) {
                now_lose.setCompoundDrawablesWithIntrinsicBounds(null, null, shangsheng, null);
                now_lose.setTextColor(winColor);
            } else if (odd.getDoubleValue("odds0") == odd.getDoubleValue("odds0Init")) {
                now_lose.setTextColor(textLight);
            } else {
                now_lose.setCompoundDrawablesWithIntrinsicBounds(null, null, xiajiang, null);
                now_lose.setTextColor(loseColor);
            }

            // Marks this source's button as selected; the click handlers in showOdds reset the
            // other buttons.
            selectBtn.setVisibility(View.VISIBLE);
            selectBtn.setBackground(selected);
            selectBtn.setTextColor(view.getResources().getColor(R.color.colorWhite));
            TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_weilain_table_name), tableTitle);
        }
        return result;
    }
}
