/*
 * Bottom dialog that loads and shows a clash analysis for the match whose id, team names and
 * league id come in a JSON parameter object. onCreate sets up the window, caches colors and a
 * drawable, finds the team name views, and starts the request only for a nonzero matchId. On
 * success most panels are filled through MatchAnalysisUtil, while the score, the home and away
 * strength sections and the theory handicap panel are filled here. Locked content shows a lock
 * icon wired to LockImageListener. Its PayCallback calls fetchDate again, so the whole sheet is
 * redrawn from a fresh response. A failure shows the server message as a toast.
 */
package com.pribetor.ouhe.listener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.Lifeful;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MatchClashAnalysisApiRequest;
import com.pribetor.ouhe.utils.MatchAnalysisUtil;
import com.pribetor.ouhe.utils.PayCallback;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class CommunityMatchAnlysisListener extends Dialog implements View.OnClickListener {
    private JSONObject parameter;
    private View view;
    protected TextView homeView, awayView;
    private long matchId;
    private Context context;
    private Drawable oddsTextBackground;

    /**
     * These are resolved once in onCreate and passed to MatchAnalysisUtil each time a response
     * arrives.
     */
    private int colorDraw, colorWin, colorLose, colorTextLight;

    public CommunityMatchAnlysisListener(Context context, JSONObject parameter) {
        super(context);
        this.parameter = parameter;
        this.context = context;
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window mWindow = getWindow();
        // Gravity and animation are set on the window before the content view, and the width is
        // then widened to match the parent.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.bottom_menu_animation);
        setContentView(R.layout.community_match_anlysis);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        view = this.findViewById(R.id.community_match_anlysis);
        colorDraw = context.getResources().getColor(R.color.colorMatchAnalysisDraw);
        colorWin = context.getResources().getColor(R.color.colorMatchAnalysisWin);
        colorLose = context.getResources().getColor(R.color.colorMatchAnalysisLose);
        colorTextLight = context.getResources().getColor(R.color.colorTextLight);
        oddsTextBackground = context.getResources().getDrawable(R.drawable.rectangle_match_analysis_btn);
        // 初始化队名
        homeView = view.findViewById(R.id.community_match_analysis_home);
        awayView = view.findViewById(R.id.community_match_analysis_away);

        // fastjson's getLongValue gives 0 for a missing key, so a parameter without matchId never
        // sends a request and the sheet keeps its layout defaults.
        matchId = parameter.getLongValue("matchId");
        if (matchId != 0) {
            fetchDate();
        }
        view.findViewById(R.id.community_match_analysis_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private void fetchDate() {
        HttpClient.request(Backend.Api.clashAnalysis,
                new MatchClashAnalysisApiRequest(matchId),
                new LifefulApiCallBack<>(new ApiCallback<JSONObject>() {
                    @Override
                    public void successCallback(JSONObject analysis) {
                        // An empty object lets the containsKey and getString calls below run, so
                        // every panel falls to its no-data branch.
                        if (analysis == null) {
                            analysis = new JSONObject();
                        }
                        // This local object is handed to the lock listeners. The later put calls
                        // change the same instance that setSection already passed on.
                        JSONObject parameter = new JSONObject();
                        parameter.put("type", 5);
                        parameter.put("key", CommunityMatchAnlysisListener.this.parameter.getString("leagueId"));
                        MatchAnalysisUtil.showTeamBaseInfo(view, analysis, colorWin, colorTextLight, colorLose, false);
                        // Team names come from the caller's parameter rather than the response,
                        // and they are rendered as HTML.
                        homeView.setText(Html.fromHtml(CommunityMatchAnlysisListener.this.parameter.getString("homeTeam")));
                        awayView.setText(Html.fromHtml(CommunityMatchAnlysisListener.this.parameter.getString("awayTeam")));
                        if (analysis.containsKey("score")) {
                            TextView scoreView = (TextView) view.findViewById(R.id.community_match_analysis_score);
                            scoreView.setText(analysis.getString("score"));
                        }

                        // Only the presence of the key counts; its value is never read.
                        boolean isPerm = analysis.containsKey("sectionPermission");
                        setSection(analysis.getString("homeSection"), isPerm, R.id.match_analysis_home_strength, R.id.match_analysis_home_strength_lock, parameter);
                        setSection(analysis.getString("awaySection"), isPerm, R.id.match_analysis_away_strength, R.id.match_analysis_away_strength_lock, parameter);
                        // 展示战绩分析
                        parameter.put("type", 1);
                        parameter.put("key", matchId);
                        MatchAnalysisUtil.showHistory(view, analysis);

                        //设置赔率信息
                        MatchAnalysisUtil.showOdds(view, analysis, oddsTextBackground, null, colorWin, colorLose, colorTextLight);
                        // 设置比分分布
                        MatchAnalysisUtil.showDistribution(view, analysis);
                        // 理论盘
                        JSONObject section = analysis.getJSONObject("section");
                        View layout = view.findViewById(R.id.match_analysis_theory_layout);
                        // There are three cases. Full theory data shows the table and hides the
                        // lock. A permission key with no data shows the lock and hides only the
                        // table. Anything else hides the whole theory layout.
                        if (section != null && !section.isEmpty() && section.containsKey("theoryHandicap")) {
                            layout.setVisibility(View.VISIBLE);
                            TableLayout table = view.findViewById(R.id.match_analysis_theory_table);
                            table.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.match_analysis_theory_lock).setVisibility(View.GONE);
                            int level = section.getIntValue("theoryLevel");
                            // The sign of the level picks the prefix: -2 shows "客2区" and 3 shows
                            // "3区".
                            TextViewUtil.setText(view.findViewById(R.id.match_analysis_theory_section), (level < 0 ? "客" : "") + Math.abs(level) + "区");
                            TextViewUtil.setText(view.findViewById(R.id.match_analysis_theory_pan), section.getString("theoryHandicap"));
                            TextViewUtil.setText(view.findViewById(R.id.match_analysis_theory_level), section.getString("feature"));
                        } else if (section != null && section.containsKey("permission")) {
                            ImageView lockView = view.findViewById(R.id.match_analysis_theory_lock);
                            lockView.setVisibility(View.VISIBLE);
                            // After a successful payment, fetchDate reloads the analysis and
                            // redraws every panel, including this one.
                            lockView.setOnClickListener(new LockImageListener(getContext(), parameter, new PayCallback() {
                                @Override
                                public void successCallback() {
                                    fetchDate();
                                }
                            }));
                            // 隐藏下面表格
                            TableLayout table = view.findViewById(R.id.match_analysis_theory_table);
                            table.setVisibility(View.GONE);
                        } else {
                            layout.setVisibility(View.GONE);
                        }


                    }

                    @Override
                    public void failedCallback(String errorCode, String message) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, (Lifeful) context));
    }

    /**
     * A non-blank strength text is shown and its lock hidden. A blank text with the permission key
     * hides the text and shows a clickable lock. A blank text without that key leaves both views
     * as they are.
     */
    private void setSection(String strength, boolean isPerm, int strengthViewId, int lockViewId, final JSONObject parameter) {
        if (StringUtils.isNotBlank(strength)) {
            view.findViewById(strengthViewId).setVisibility(View.VISIBLE);
            // The strength text is rendered as HTML through TextViewUtil, just like the team
            // names.
            TextViewUtil.setHtmlText(view.findViewById(strengthViewId), strength);
            ImageView lockView = view.findViewById(lockViewId);
            lockView.setVisibility(View.GONE);
        } else if (isPerm) {
            view.findViewById(strengthViewId).setVisibility(View.GONE);
            ImageView lockView = view.findViewById(lockViewId);
            lockView.setVisibility(View.VISIBLE);
            lockView.setOnClickListener(new LockImageListener(getContext(), parameter, new PayCallback() {
                @Override
                public void successCallback() {
                    fetchDate();
                }
            }));
        }
    }

    @Override
    public void onClick(View v) {
        // Shows this dialog when a view it is registered on is clicked, which in turn runs
        // onCreate and the fetch on first show.
        this.show();
    }
}
