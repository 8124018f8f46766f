package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.pribetor.ouhe.views.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base activity for odds detail screens, with hooks setTopBar, resetData and ininHead for
 * subclasses. onCreate resolves colors and trend icons, wires the company overlay, then calls
 * setTopBar, fetchData and ininHead in that order. fetchData reads the intent extras and initMenu
 * builds the company menu, highlights the matching company and triggers the first resetData;
 * tapping another entry moves the highlight and calls resetData again. Subclasses share the color
 * fields, matchId and setUpDown to style their rows.
 */
public class MatchAnalysisBaseOdds extends BaseActivity {

    /**
     * Resolved once in onCreate and reused by subclasses when styling rows.
     */
    public int colorMatchAnalysisWin;
    public int colorMatchAnalysisLose;
    public int colorMatchAnlysisTeamTab;
    public int colorRollBackground;
    public int colorMatchAnalysisMatchText;
    public int colorWhite;
    public int colorTextLight;


    public Integer matchId;
    /**
     * Optional extra; when present, initial selection needs both cid and rq to match an entry.
     */
    private String rq;
    public TextView compantTextView;
    public TextView compantRqTextView;

    public LinearLayout companyLayout;
    /**
     * The highlighted menu entry; its R.id.cid and R.id.rq tags carry the values passed to
     * resetData.
     */
    public TextView selectCompany;

    /**
     * Trend icons that setUpDown shows for rising and falling values.
     */
    public Drawable shangsheng;
    public Drawable xiajiang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_analysis_euro_odds);
        baseTitleImmersive();
        NewStatusBarUtil.darkMode(this,false);
        colorMatchAnalysisWin = getResources().getColor(R.color.colorMatchAnalysisWin);
        colorMatchAnalysisLose = getResources().getColor(R.color.colorMatchAnalysisLose);
        colorMatchAnlysisTeamTab = getResources().getColor(R.color.colorMatchAnlysisTeamTab);
        colorRollBackground = getResources().getColor(R.color.colorRollBackground);
        colorMatchAnalysisMatchText = getResources().getColor(R.color.colorMatchAnalysisMatchText);
        colorWhite = getResources().getColor(R.color.colorWhite);
        colorTextLight = getResources().getColor(R.color.colorTextLight);
        compantTextView = findViewById(R.id.euro_odds_detail_company_text);
        compantRqTextView = findViewById(R.id.euro_odds_detail_company_rq);

        shangsheng = getResources().getDrawable(R.mipmap.shagnsheng);
        xiajiang = getResources().getDrawable(R.mipmap.xiajiang);


        companyLayout = findViewById(R.id.company_layout);
        // Tapping the company header shows the overlay; the cancel button and the area outside it
        // hide it again.
        findViewById(R.id.euro_odds_detail_company_layout).setOnClickListener((v) -> {
            companyLayout.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.company_cancle).setOnClickListener((v) -> {
            companyLayout.setVisibility(View.GONE);
        });
        findViewById(R.id.company_other_layout).setOnClickListener((v) -> {

            companyLayout.setVisibility(View.GONE);
        });


        // fetchData ends in the first resetData, so every view a subclass uses there must already
        // be looked up above.
        setTopBar();
        fetchData();
        ininHead();

    }

    private void fetchData() {
        Intent intent = getIntent();
        List<OddsCompanyModel> companyList = (List<OddsCompanyModel>) intent.getSerializableExtra("companylList");
        // Missing extras give 0 for both ids, so a company is preselected only if one has cid 0.
        matchId = intent.getIntExtra("matchId", 0);
        Integer cid = intent.getIntExtra("cid", 0);
        rq = intent.getStringExtra("rq");
        initMenu(companyList, cid);
    }

    private void initMenu(List<OddsCompanyModel> companyList, Integer cid) {
        if (companyList != null && !companyList.isEmpty()) {
            LinearLayout menu = findViewById(R.id.match_analysis_euro_odds_menu);
            Map<Integer, TextView> menuButtonPosition = new HashMap<>();

            for (OddsCompanyModel s : companyList) {
                TextView cname = (TextView) LayoutInflater.from(this).inflate(R.layout.euro_odds_detail_menu_item, menu, false).findViewById(R.id.euro_odds_detail_item_cname);
                // With an rq, the label becomes two lines and the span shrinks the part from "("
                // to the end to 10sp; e.g. name "A" and rq "0.5" give "A\n(0.5)", with "(0.5)"
                // smaller.
                if (s.getRq() != null) {
                    String first = s.getCname() + "\n(" + s.getRq() + ")";
                    SpannableString spannableString = new SpannableString(first);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenSizeUtil.sp2px(cname.getContext(), 10));
                    spannableString.setSpan(absoluteSizeSpan, first.indexOf("("), first.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    cname.setText(spannableString);
                } else {
                    cname.setText(s.getCname());
                }
                // With an rq extra both cid and rq must equal the entry's; without one, cid alone
                // decides. Each match overwrites selectCompany, so the last matching entry becomes
                // the selection.
                if (cid.intValue() == s.getCid().intValue() && rq != null && rq.equals(s.getRq())) {
                    selectCompany = cname;
                    selectCompany.setBackgroundColor(colorMatchAnalysisMatchText);
                    selectCompany.setTextColor(colorWhite);
                    selectCompany.setTag(R.id.cid, s.getCid());
                    selectCompany.setTag(R.id.rq, s.getRq());
                    compantTextView.setText(s.getCname());
                    // 选择的时候带着让分
                    if (s.getRq() != null) {
                        compantRqTextView.setText("(" + s.getRq() + ")");
                    }
                } else if (cid.intValue() == s.getCid().intValue() && rq == null) {
                    selectCompany = cname;
                    selectCompany.setBackgroundColor(colorMatchAnalysisMatchText);
                    selectCompany.setTextColor(colorWhite);
                    selectCompany.setTag(R.id.cid, s.getCid());
                    selectCompany.setTag(R.id.rq, s.getRq());
                    compantTextView.setText(s.getCname());
                    if (s.getRq() != null) {
                        compantRqTextView.setText("(" + s.getRq() + ")");
                    }
                }
                // A tap removes the old highlight, marks this entry, closes the overlay and
                // reloads, using the rq overload of resetData when the entry has an rq.
                cname.setOnClickListener((v) -> {
                    if (!s.isSelected()) {

                        if (selectCompany != null) {
                            selectCompany.setBackground(null);
                            selectCompany.setTextColor(colorTextLight);
                        }
                        selectCompany = cname;
                        selectCompany.setTag(R.id.cid, s.getCid());
                        selectCompany.setTag(R.id.rq, s.getRq());
                        selectCompany.setBackgroundColor(colorMatchAnalysisMatchText);
                        selectCompany.setTextColor(colorWhite);
                        compantTextView.setText(s.getCname());
                        if (s.getRq() != null) {
                            compantRqTextView.setText("(" + s.getRq() + ")");
                        }
                        companyLayout.setVisibility(View.GONE);
                        Object rq = selectCompany.getTag(R.id.rq);
                        if (rq != null) {
                            // The cid tag is turned into a string and parsed back into an int.
                            resetData(Integer.parseInt("" + selectCompany.getTag(R.id.cid)), rq.toString());
                        } else {
                            resetData(Integer.parseInt("" + selectCompany.getTag(R.id.cid)));
                        }

                    }

                });
                // The entry is not yet attached, so getRootView returns the inflated item root,
                // which is what gets added to the menu.
                menu.addView(cname.getRootView());
                menuButtonPosition.put(s.getCid(), cname);
            }
            // The first load runs once, after the whole menu exists; if no entry matched, nothing
            // is loaded until the user taps one.
            if (selectCompany != null) {
                Object rq = selectCompany.getTag(R.id.rq);
                if (rq != null) {
                    resetData(Integer.parseInt("" + selectCompany.getTag(R.id.cid)), rq.toString());
                } else {
                    resetData(Integer.parseInt("" + selectCompany.getTag(R.id.cid)));
                }
            }
        }
    }

    /**
     * Empty hook; subclasses load the company's data here. The overload below is the one called
     * when the selected entry carries an rq.
     */
    public void resetData(Integer cid) {

    }

    public void resetData(Integer cid, String rq) {

    }


    /**
     * result is the sign of a comparison: positive gives the win color and shangsheng, negative
     * the lose color and xiajiang; zero pads with two spaces, hides the icon and leaves the text
     * color unchanged.
     */
    public void setUpDown(TextView view, String value, int result, ImageView imageView) {
        if (result > 0) {
            view.setText(value + " ");
            view.setTextColor(colorMatchAnalysisWin);
            imageView.setImageDrawable(shangsheng);
            imageView.setVisibility(View.VISIBLE);
        } else if (result < 0) {
            view.setText(value + " ");
            view.setTextColor(colorMatchAnalysisLose);
            imageView.setImageDrawable(xiajiang);
            imageView.setVisibility(View.VISIBLE);
        } else {
            view.setText(value + "  ");
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Default title, replaced by subclasses through an override.
     */
    public void setTopBar() {
        TitleBar titleBar = findViewById(R.id.order_title_bar);
        titleBar.setTitle("亚指");
    }

    /**
     * Empty hook called after fetchData, so the first resetData has already been started when it
     * runs.
     */
    public void ininHead() {

    }


}
