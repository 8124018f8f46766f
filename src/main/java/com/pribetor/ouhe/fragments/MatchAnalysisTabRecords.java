/*
 * Fills the head-to-head analysis tab for the current match from one clashAnalysis request. The
 * view is inflated once, and the colors and the tab argument are cached. onResume decides whether
 * to load, and initData starts fetchDate. The success callback walks the response section by
 * section: team info, home and away strength, history, odds, briefings, distribution, theory
 * handicap, summary keywords, analysis text and the AI verdict. For each section it shows the
 * data, shows a lock image, or hides the section. Every lock image's payment success callback runs
 * fetchDate again, so the whole tab is redrawn with the newly returned content.
 */
package com.pribetor.ouhe.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MatchClashAnalysisApiRequest;
import com.pribetor.ouhe.listener.LockImageListener;
import com.pribetor.ouhe.services.MatchService;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.MatchAnalysisUtil;
import com.pribetor.ouhe.utils.MatchUtil;
import com.pribetor.ouhe.utils.PayCallback;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class MatchAnalysisTabRecords extends LazyAndOnceFragment {
    private static final String TAG = "对阵0-对阵";
    /**
     * Re-read from MatchService in onCreateView and again on every onResume; fetchDate sends
     * whatever value it holds at that moment.
     */
    protected Integer matchId;
    private int colorWin;
    private int colorLose;
    private int colorTextLight;
    private int colorMatchAnalysisBg;
    private Drawable oddsTextBackground;
    /**
     * Tab name taken from the fragment arguments; onResume uses it once to skip loading when it
     * names a different tab.
     */
    private String secondPara;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view from an earlier call, so the cached colors, secondPara and all filled-in
        // sections stay as they are.
        if (null != view) {
            return view;
        }
        Log.d(TAG, "onCreateView: ");
        view = inflater.inflate(R.layout.match_analysis_tab_records, container, false);
        matchId = MatchService.getMatchModel().getMatchId();
        colorWin = getResources().getColor(R.color.colorMatchAnalysisWin);
        colorLose = getResources().getColor(R.color.colorMatchAnalysisLose);
        colorTextLight = getResources().getColor(R.color.colorTextLight);
        oddsTextBackground = getResources().getDrawable(R.drawable.rectangle_match_analysis_btn);
        secondPara = MatchUtil.getSecondPara(getArguments());
        colorMatchAnalysisBg = getResources().getColor(R.color.colorMatchAnalysisBg);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        matchId = MatchService.getMatchModel().getMatchId();
        // If the argument names some other tab, this resume clears it and returns without loading.
        // The next onResume finds it blank and goes on. For example, a value of "X" means the
        // first resume does nothing and a later resume calls init.
        if (StringUtils.isNotBlank(secondPara) && !secondPara.equals("对阵")){
            secondPara = "";
            return;
        }
        // With no match id nothing is requested, and the tab keeps its current content.
        if (matchId != null) {
            init();
        }
    }

    private void fetchDate() {
        // The callback is wrapped in LifefulApiCallBack together with this fragment, and both
        // branches below run on the response of this single request.
        HttpClient.request(Backend.Api.clashAnalysis, new MatchClashAnalysisApiRequest(matchId),
                new LifefulApiCallBack<JSONObject>(new ApiCallback<JSONObject>() {

                    @Override
                    public void successCallback(JSONObject result) {
                        // A null response becomes an empty object, so every lookup below returns
                        // null and each section falls into its hide or lock branch instead of
                        // failing.
                        if (result == null) {
                            result = new JSONObject();
                        }

                        // One payload object is shared by every LockImageListener created below,
                        // and its fields are overwritten part way through.
                        JSONObject jsonObject = new JSONObject();

                        MatchAnalysisUtil.showTeamBaseInfo(view, result, colorWin,
                                colorTextLight, colorLose, true);
                        // The payload holds type 5 and the league id at the moment the two
                        // strength locks are wired.
                        jsonObject.put("type", 5);
                        jsonObject.put("key", MatchService.getMatchModel().getLeagueId());
                        // Only the presence of the key matters, not its value, so a key holding
                        // false still counts as permission.
                        boolean sectionPermission = result.containsKey("sectionPermission");
                        setSection(result.getString("homeSection"), sectionPermission,
                                R.id.match_analysis_home_strength,
                                R.id.match_analysis_home_strength_lock, jsonObject);
                        setSection(result.getString("awaySection"), sectionPermission,
                                R.id.match_analysis_away_strength,
                                R.id.match_analysis_away_strength_lock, jsonObject);

                        MatchAnalysisUtil.showHistory(view, result);
                        MatchAnalysisUtil.showOdds(view, result,  oddsTextBackground, null,
                                colorWin, colorLose, colorTextLight);

                        // From here on the payload holds type 1 and the match id. The theory,
                        // summary, analysis and AI locks are all created after this point.
                        jsonObject.put("type", 1);
                        jsonObject.put("key", MatchService.getMatchModel().getMatchId());
                        //  战报
                        JSONArray homeBriefing = result.getJSONArray("homeBriefing");
                        JSONArray awayBriefing = result.getJSONArray("awayBriefing");
                        View briefHead = view.findViewById(R.id.match_analysis_briefing_layout);
                        // The briefing block is shown when either side has at least one entry. A
                        // side that is missing is then treated as empty, so the loop can index
                        // both arrays.
                        if ((homeBriefing != null && !homeBriefing.isEmpty())
                                || (awayBriefing != null && !awayBriefing.isEmpty())){
                            briefHead.setVisibility(View.VISIBLE);
                            // one side may be missing while the other has entries
                            if (homeBriefing == null) {
                                homeBriefing = new JSONArray();
                            }
                            if (awayBriefing == null) {
                                awayBriefing = new JSONArray();
                            }

                            // The loop runs to the longer of the two lists.
                            int size;
                            if (homeBriefing.size() > awayBriefing.size()){
                                size = homeBriefing.size();
                            } else {
                                size = awayBriefing.size();
                            }

                            StringBuilder homeText = new StringBuilder();
                            StringBuilder awayText = new StringBuilder();
                            // Row i takes entry i from each side if that side has one. For
                            // example, with home [h1, h2, h3] and away [a1], the home text is h1,
                            // h2, h3 and the away text is a1 followed by two empty slots.
                            for (int i = 0; i < size; i++) {
                                if (homeBriefing.size() > i){
                                    homeText.append(homeBriefing.get(i));
                                }
                                if (awayBriefing.size() > i){
                                    awayText.append(awayBriefing.get(i));
                                }
                                // The blank-line separator is appended on every pass even when a
                                // side has no entry at i, so both columns end with the same number
                                // of separators.
                                homeText.append("\n\n");
                                awayText.append("\n\n");
                            }
                            ((TextView) view.findViewById(R.id.match_analysis_home_briefing)).setText(homeText.toString());
                            ((TextView) view.findViewById(R.id.match_analysis_away_briefing)).setText(awayText.toString());
                        }else {
                            briefHead.setVisibility(View.GONE);
                        }

                        //   分布
                        MatchAnalysisUtil.showDistribution(view, result);

                        // 对阵
                        JSONObject section = result.getJSONObject("section");
                        View theoryLayout = view.findViewById(R.id.match_analysis_theory_layout);
                        // The theory table is shown only when the section has a theoryHandicap
                        // key. Otherwise a permission key in the section shows the lock and hides
                        // the table, and with no permission the whole layout is hidden.
                        if (section == null || section.isEmpty() || !section.containsKey("theoryHandicap")) {
                            // In the lock branch theoryLayout's own visibility is not set, so it
                            // keeps its state from the layout or an earlier fetch.
                            if (section != null && section.containsKey("permission")){
                                ImageView lockTheory = view.findViewById(R.id.match_analysis_theory_lock);
                                lockTheory.setVisibility(View.VISIBLE);
                                lockTheory.setOnClickListener(new LockImageListener(getContext(), jsonObject, new PayCallback() {
                                    @Override
                                    public void successCallback() {
                                        fetchDate();
                                    }
                                }));
                                ((TableLayout) view.findViewById(R.id.match_analysis_theory_table)).setVisibility(View.GONE);
                            }else {
                                theoryLayout.setVisibility(View.GONE);
                            }
                        } else {
                            theoryLayout.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.match_analysis_theory_lock).setVisibility(View.GONE);
                            TableLayout matchAnalysisTheoryTable = view.findViewById(R.id.match_analysis_theory_table);
                            matchAnalysisTheoryTable.setVisibility(View.VISIBLE);
                            // A missing level reads as 0. Negative levels get the "客" prefix with
                            // the absolute value: -2 gives "客2区", 3 gives "3区" and 0 gives "0区".
                            int theoryLevel = section.getIntValue("theoryLevel");
                            TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_theory_section),
                                    (theoryLevel < 0 ? "客" : "") + Math.abs(theoryLevel) + "区");
                            TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_theory_pan),
                                    section.getString("theoryHandicap"));
                            TextViewUtil.setText((TextView) view.findViewById(R.id.match_analysis_theory_level),
                                    section.getString("feature"));
                        }

                        //  关键字
                        JSONArray summary = result.getJSONArray("summary");
                        LinearLayout matchAnalysisSummaryLayout = view.findViewById(R.id.match_analysis_summary_layout);
                        LinearLayout featureWrapper = view.findViewById(R.id.match_analysis_summary_feature);
                        CardView featureCard = view.findViewById(R.id.match_analysis_summary_feature_layout);
                        // An empty or missing summary shows a lock, clearing and hiding the
                        // keyword rows, when summaryPermission is present; otherwise the whole
                        // summary layout is hidden.
                        if (summary == null || summary.isEmpty()) {
                            if (result.containsKey("summaryPermission")){
                                ImageView summaryLock = view.findViewById(R.id.match_analysis_summary_lock);
                                summaryLock.setVisibility(View.VISIBLE);
                                summaryLock.setOnClickListener(new LockImageListener(getContext(), jsonObject, new PayCallback() {
                                    @Override
                                    public void successCallback() {
                                        fetchDate();
                                    }
                                }));
                                ((LinearLayout) view.findViewById(R.id.match_analysis_summary_feature)).removeAllViews();
                                ((LinearLayout) view.findViewById(R.id.match_analysis_summary_feature)).setVisibility(View.GONE);
                                ((CardView) view.findViewById(R.id.match_analysis_summary_feature_layout)).setVisibility(View.GONE);
                            }else {
                                matchAnalysisSummaryLayout.setVisibility(View.GONE);
                            }
                        } else {
                            matchAnalysisSummaryLayout.setVisibility(View.VISIBLE);
                            // Old rows are removed before adding new ones, so a refetch after
                            // unlocking does not duplicate keywords.
                            featureWrapper.removeAllViews();
                            featureWrapper.setVisibility(View.VISIBLE);
                            featureCard.setVisibility(View.VISIBLE);

                            // Both parameter objects are shared by every row's label and text
                            // views. featureParams gives the text a weight of 1 and zero width, so
                            // it takes the space left after the label.
                            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            LinearLayout.LayoutParams featureParams = new LinearLayout.LayoutParams(
                                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                            // Each summary entry becomes one horizontal row: a padded label with
                            // the lable background at 9sp, followed by the feature text at 11sp.
                            for (int i = 0; i < summary.size(); i++) {
                                JSONObject featureJson = summary.getJSONObject(i);
                                LinearLayout lineLayout = new LinearLayout(getContext());
                                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                lineLayout.setLayoutParams(lineParams);
                                // The margin is set on the same object already attached to the
                                // row, so the 4.5dp bottom gap still applies when the row is laid
                                // out.
                                lineParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 4.5f));
                                lineLayout.setGravity(Gravity.CENTER_VERTICAL);

                                TextView labelView = TextViewUtil.creatTextView(getContext(),
                                        featureJson.getString("label"), labelParams, Gravity.CENTER);
                                labelView.setPadding(DensityUtil.dip2px(getContext(), 7), DensityUtil.dip2px(getContext(), 5),
                                        DensityUtil.dip2px(getContext(), 7), DensityUtil.dip2px(getContext(), 5));
                                labelView.setBackground(getResources().getDrawable(R.mipmap.match_analysis_ai_lable));
                                labelView.setTextColor(colorMatchAnalysisBg);
                                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);

                                TextView featureView = TextViewUtil.creatTextView(getContext(),
                                        featureJson.getString("feature"), featureParams, Gravity.LEFT);
                                featureView.setPadding(DensityUtil.dip2px(getContext(), 7),0,0,0);
                                TextViewUtil.setLayout(featureView, LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                                featureView.setTextColor(getResources().getColor(R.color.colorTextLight));
                                featureView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

                                lineLayout.addView(labelView);
                                lineLayout.addView(featureView);

                                featureWrapper.addView(lineLayout);
                            }
                        }

                        // 分析
                        View descLayout = view.findViewById(R.id.match_analysis_desc_layout);
                        // The analysis block has three states: text shown with the lock hidden,
                        // lock shown with the text card hidden when descPermission is present, or
                        // the whole block hidden.
                        String desc = result.getString("desc");
                        if (StringUtils.isNotBlank(desc)) {
                            descLayout.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.match_analysis_desc_card).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.match_analysis_desc_lock).setVisibility(View.GONE);
                            TextViewUtil.setText(((TextView) view.findViewById(R.id.match_analysis_desc_text)), desc);
                        } else if(result.containsKey("descPermission")){
                            ImageView lockView = (ImageView) view.findViewById(R.id.match_analysis_desc_lock);
                            lockView.setVisibility(View.VISIBLE);
                            descLayout.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.match_analysis_desc_card).setVisibility(View.GONE);
                            lockView.setOnClickListener(new LockImageListener(getContext(), jsonObject, new PayCallback() {
                                @Override
                                public void successCallback() {
                                    fetchDate();
                                }
                            }));
                        } else {
                            descLayout.setVisibility(View.GONE);
                        }

                        //  AI
                        JSONObject ai = result.getJSONObject("ai");
                        CardView resultLayout = view.findViewById(R.id.match_analysis_result_layout);
                        TextView resultText = view.findViewById(R.id.match_analysis_result);
                        // Without AI data, the card is shown with only the lock when aiPermission
                        // is present; otherwise the card is hidden.
                        if (ai == null || ai.isEmpty() ) {
                            if (result.containsKey("aiPermission")){
                                ImageView resultLock = view.findViewById(R.id.match_analysis_result_lock);
                                resultLock.setOnClickListener(new LockImageListener(getContext(), jsonObject, new PayCallback() {
                                    @Override
                                    public void successCallback() {
                                        fetchDate();
                                    }
                                }));
                                resultLock.setVisibility(View.VISIBLE);
                                resultLayout.setVisibility(View.VISIBLE);
                                resultText.setVisibility(View.GONE);
                            }else {
                                resultLayout.setVisibility(View.GONE);
                            }
                        } else {
                            resultLayout.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.match_analysis_result_lock).setVisibility(View.GONE);
                            resultText.setVisibility(View.VISIBLE);
                            // The features are joined with a comma after each one, then the last
                            // comma is cut off. For example, ["A","B"] becomes "A,B,", which is
                            // shown as "A,B".
                            JSONArray features = ai.getJSONArray("feature");
                            String feature = "";
                            for (int j = 0; j < features.size(); j++) {
                                feature += features.getString(j) + ",";
                            }
                            // The blank check keeps an empty feature list as "" and avoids cutting
                            // a character from an empty string.
                            TextViewUtil.setText(resultText, StringUtils.isNotBlank(feature) ? feature.substring(0, feature.length() - 1) : feature);

                            ImageView matchAnalysisHit = view.findViewById(R.id.match_analysis_hit);
                            // A hit value of 1, 2 or 3 picks the jianzhong, weizhong or zoupan
                            // icon; any other value, including a missing one (read as 0), hides
                            // the icon.
                            if (ai.getIntValue("hit") == 1) {
                                matchAnalysisHit.setVisibility(View.VISIBLE);
                                matchAnalysisHit.setImageDrawable(getResources().getDrawable(R.mipmap.jianzhong));
                            }else if (ai.getIntValue("hit") == 2) {
                                matchAnalysisHit.setVisibility(View.VISIBLE);
                                matchAnalysisHit.setImageDrawable(getResources().getDrawable(R.mipmap.weizhong));
                            }else if (ai.getIntValue("hit") == 3) {
                                matchAnalysisHit.setVisibility(View.VISIBLE);
                                matchAnalysisHit.setImageDrawable(getResources().getDrawable(R.mipmap.zoupan));
                            } else {
                                matchAnalysisHit.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void failedCallback(String code, String error) {
                        // The context is checked because the response can arrive after the
                        // fragment is detached, and a Toast needs a context.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this));
    }

    /**
     * Shows the HTML text and hides the lock when html is not blank. Otherwise, with permission,
     * it hides the text and shows a lock whose payment success runs fetchDate. With neither,
     * nothing changes and both views keep their earlier state.
     */
    private void setSection(String html, boolean permission, int textViewId, int lockImageId, JSONObject jsonObject) {
        if (StringUtils.isNotBlank(html)){
            view.findViewById(textViewId).setVisibility(View.VISIBLE);
            TextViewUtil.setHtmlText((TextView) view.findViewById(textViewId), html);
            ((ImageView) view.findViewById(lockImageId)).setVisibility(View.GONE);
        }else if (permission) {
            view.findViewById(textViewId).setVisibility(View.GONE);

            ImageView lockView = (ImageView) view.findViewById(lockImageId);
            lockView.setVisibility(View.VISIBLE);
            lockView.setOnClickListener(new LockImageListener(getContext(), jsonObject, new PayCallback() {
                @Override
                public void successCallback() {
                    fetchDate();
                }
            }));
        }
    }

    @Override
    protected void initData() {
        Log.d(TAG, "initData: ");
        // Loading goes straight to fetchDate. Unlock callbacks reach the same request again, so
        // every redraw of the tab passes through the one success callback above.
        fetchDate();
    }
}
