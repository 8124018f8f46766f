/*
 * Shows the pre-match analysis screen for the current match: team standings, recent form of the
 * home and away sides, head-to-head history and each side's upcoming fixtures. The match comes
 * from MatchService.getMatchModel(). One request fetches a MatchAnalysisModel, which is stored in
 * the data field and drawn section by section by showData. Each results section has a pair of
 * toggle buttons that redraw its table, its goals line, its pie chart and its form strip from a
 * different list in the stored model. The buttons do nothing until the fetch has succeeded.
 */
package com.pribetor.ouhe.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MatchAnalysisApiRequest;
import com.pribetor.ouhe.models.MatchAnalysisGoalsModel;
import com.pribetor.ouhe.models.MatchAnalysisMatchModel;
import com.pribetor.ouhe.models.MatchAnalysisMatchResultModel;
import com.pribetor.ouhe.models.MatchAnalysisModel;
import com.pribetor.ouhe.models.MatchAnalysisRankModel;
import com.pribetor.ouhe.models.MatchAnalysisScheduleMatchModel;
import com.pribetor.ouhe.services.MatchService;
import com.pribetor.ouhe.utils.NetworkUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.pribetor.ouhe.views.MatchAnalysisResultView;
import com.pribetor.ouhe.views.MatchLabelView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Views are looked up once in onCreateView. The request is sent from initData. The draw helpers
 * write into the cached views, so they depend on onCreateView having run first.
 */
public class MatchAnalysisTabMatchPageAnalysis extends LazyAndOnceFragment {
    private static final String TAG = "对阵0-赛事-分析";
    private LinearLayout containerView;
    private LineChart homeResultChart;
    private LinearLayout clashRankContainer;
    private TableRow homeClashRankRow;
    private TableRow awayClashRankRow;
    private MatchLabelView homeNameView;
    private MatchLabelView awayNameView;
    private LinearLayout homeResultContainerView;
    private LinearLayout awayResultContainerView;
    private LinearLayout clashResultContainerView;
    private TableLayout homeResultTableView;
    private TextView homeResultStatisticsView;
    private TableLayout awayResultTableView;
    private TextView awayResultStatisticsView;
    private TableLayout clashResultTableView;
    private TextView clashResultStatisticsView;
    private TextView homeGoalsStatisticsView;
    private TextView awayGoalsStatisticsView;
    private TextView clashGoalsStatisticsView;
    /**
     * Null until the analysis request succeeds. Every toggle handler checks it before reading any
     * list, so clicks made before loading finishes are ignored.
     */
    private MatchAnalysisModel data;
    private TableLayout homeScheduledMatchTableView;
    private TableLayout awayScheduledMatchTableView;
    private MatchLabelView homeScheduledMatchTitleView;
    private MatchLabelView awayScheduledMatchTitleView;
    private LinearLayout homeScheduledMatchContainerView;
    private LinearLayout awayScheduledMatchContainerView;
    private PieChart homePieChart;
    private PieChart awayPieChart;
    private PieChart historyPieChart;

    /**
     * The single drawable instance given to whichever toggle button is selected. The handlers
     * compare backgrounds by reference against this object to tell whether a button is already
     * selected.
     */
    private Drawable selectBtnDraw;
    /**
     * These colours are read from resources once in onCreateView and reused for every row, span
     * and pie slice. The win, draw and lose colours are applied in that order throughout.
     */
    private int colorTextLight;
    private int colorTextLightBg;
    private int colorMatchAnalysisWin;
    private int colorMatchAnalysisDraw;
    private int colorMatchAnalysisLose;
    private int colorWhite;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inherited and kept between calls. When the fragment's view is requested
        // again, the already-built layout and its listeners are returned instead of being inflated
        // a second time.
        if(view!=null){
            return view;
        }
        Log.d(TAG,"onCreateView: ");
        view = inflater.inflate(R.layout.match_analysis_tab_match_page_analysis, container, false);

        // Resources are resolved right after inflation, before any listener can fire, because the
        // click handlers and the draw helpers read these fields.
        selectBtnDraw = view.getResources().getDrawable(R.drawable.rectangle_match_analysis_btn);
        colorWhite = view.getResources().getColor(R.color.colorWhite);
        colorTextLight = view.getResources().getColor(R.color.colorTextLight);
        colorTextLightBg = view.getResources().getColor(R.color.colorTextLightBg);
        colorMatchAnalysisWin = view.getResources().getColor(R.color.colorMatchAnalysisWin);
        colorMatchAnalysisDraw = view.getResources().getColor(R.color.colorMatchAnalysisDraw);
        colorMatchAnalysisLose = view.getResources().getColor(R.color.colorMatchAnalysisLose);

        containerView = view.findViewById(R.id.match_analysis_match_analysis_container);

        // 分析-队排名容器
        clashRankContainer = view.findViewById(R.id.match_analysis_match_analysis_team_clash_rank_container);
        homeClashRankRow = view.findViewById(R.id.match_analysis_match_analysis_home_clash_rank_row);
        awayClashRankRow = view.findViewById(R.id.match_analysis_match_analysis_away_clash_rank_row);

        // 分析-主队容器
        homeResultContainerView = view.findViewById(R.id.home_result_container);
        // 分析-客队容器
        awayResultContainerView = view.findViewById(R.id.away_result_container);
        // 分析-历史交锋容器
        clashResultContainerView = view.findViewById(R.id.history_result_container);

        // 主队名称
        homeNameView = view.findViewById(R.id.match_analysis_home_name);
        // 客队名称
        awayNameView = view.findViewById(R.id.match_analysis_away_name);

        // 主队赛事结果表格
        homeResultTableView = view.findViewById(R.id.home_result_table);
        // 主队赛事结果统计
        homeResultStatisticsView = view.findViewById(R.id.home_result_statistics);
        // 主队饼状图
        homePieChart = view.findViewById(R.id.home_result_statistics_piechart);
        // 客队饼状图
        awayPieChart = view.findViewById(R.id.away_result_statistics_piechart);
        // 历史对阵饼状图
        historyPieChart = view.findViewById(R.id.history_result_statistics_piechart);

        // The two buttons form a toggle pair for the home section. The first shows all of the home
        // team's recent matches; the second shows the list the model exposes through
        // getHomeHomeMatch.
        final TextView homeButton = view.findViewById(R.id.home_btn);
        final TextView homeHomeButton = view.findViewById(R.id.home_home_btn);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // 验证状态，是否发生了变更
                  if(homeButton.getBackground() == selectBtnDraw || data == null){
                      return ;
                  }

                // Selecting a button gives it the shared drawable and white text and clears its
                // partner. The reference check above then stops a repeated click on this button
                // from redrawing.
                homeButton.setBackground(selectBtnDraw);
                homeButton.setTextColor(colorWhite);
                homeHomeButton.setBackground(null);
                homeHomeButton.setTextColor(colorTextLight);
                // The home section is always evaluated from the home team's point of view (isHome
                // true), so wins and losses are counted for the home team id.
                drawMatchResultsTable(homeResultTableView,
                        data.getHomeMatch(),
                        homeResultStatisticsView,
                        true,
                        homePieChart);

                drawMatchGoals(homeGoalsStatisticsView, data.getHomeMatchGoals(), MatchService.getMatchModel().getHomeTeam());
                // After a toggle, the form strip is not taken from the server's precomputed result
                // list. trans instead rebuilds it from the selected match list, from the
                // perspective of the given team id.
                drawChart(homeResultContainerView,trans(data.getHomeMatch(),MatchService.getMatchModel().getHomeTeamId()));
            }
        });
        homeHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证状态，是否发生了变更
                if(homeHomeButton.getBackground() == selectBtnDraw || data == null){
                    return ;
                }

                // Mirror of the handler above, but it switches the home section to the home-home
                // lists for the table, the goals and the form strip.
                homeHomeButton.setBackground(selectBtnDraw);
                homeHomeButton.setTextColor(colorWhite);
                homeButton.setBackground(null);
                homeButton.setTextColor(colorTextLight);
                drawMatchResultsTable(homeResultTableView,
                        data.getHomeHomeMatch(),
                        homeResultStatisticsView,
                        true,
                        homePieChart);

                drawMatchGoals(homeGoalsStatisticsView, data.getHomeHomeMatchGoals(), MatchService.getMatchModel().getHomeTeam());
                drawChart(homeResultContainerView,trans(data.getHomeHomeMatch(),MatchService.getMatchModel().getHomeTeamId()));
            }
        });

        // 客队赛事结果表格
        awayResultTableView = view.findViewById(R.id.away_result_table);
        // 客队赛事结果统计
        awayResultStatisticsView = view.findViewById(R.id.away_result_statistics);

        final TextView awayButton = view.findViewById(R.id.away_btn);
        final TextView awayAwayButton = view.findViewById(R.id.away_away_btn);

        awayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证状态，是否发生了变更
                if(awayButton.getBackground() == selectBtnDraw || data == null){
                    return ;
                }

                awayButton.setBackground(selectBtnDraw);
                awayButton.setTextColor(colorWhite);
                awayAwayButton.setBackground(null);
                awayAwayButton.setTextColor(colorTextLight);
                // The away section passes isHome false, so drawMatchResultsTable resolves the away
                // team id and judges each result from the away side.
                drawMatchResultsTable(awayResultTableView,
                        data.getAwayMatch(),
                        awayResultStatisticsView,
                        false,
                        awayPieChart);

                drawMatchGoals(awayGoalsStatisticsView, data.getAwayMatchGoals(), MatchService.getMatchModel().getAwayTeam());
                drawChart(awayResultContainerView,trans(data.getAwayMatch(),MatchService.getMatchModel().getAwayTeamId()));
            }
        });
        awayAwayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证状态，是否发生了变更
                if(awayAwayButton.getBackground() == selectBtnDraw || data == null){
                    return ;
                }

                awayAwayButton.setBackground(selectBtnDraw);
                awayAwayButton.setTextColor(colorWhite);
                awayButton.setBackground(null);
                awayButton.setTextColor(colorTextLight);
                drawMatchResultsTable(awayResultTableView,
                        data.getAwayAwayMatch(),
                        awayResultStatisticsView,
                        false,
                        awayPieChart);

                drawMatchGoals(awayGoalsStatisticsView, data.getAwayAwayMatchGoals(), MatchService.getMatchModel().getAwayTeam());
                drawChart(awayResultContainerView,trans(data.getAwayAwayMatch(),MatchService.getMatchModel().getAwayTeamId()));
            }
        });

        MatchLabelView clashLabelView = view.findViewById(R.id.history_home_team);
        // The head-to-head section is labelled with, and evaluated from, the home team of the
        // current match.
        clashLabelView.setLabeText("历史交锋-" + MatchService.getMatchModel().getHomeTeam());

        // 历史交锋赛事结果表格
        clashResultTableView = view.findViewById(R.id.history_result_table);
        // 历史交锋赛事结果统计
        clashResultStatisticsView = view.findViewById(R.id.history_result_statistics);

        final TextView historyButton = view.findViewById(R.id.history_btn);
        final TextView historyHomeButton = view.findViewById(R.id.history_home_btn);

        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证状态，是否发生了变更
                if(historyButton.getBackground() == selectBtnDraw || data == null){
                    return ;
                }

                historyButton.setBackground(selectBtnDraw);
                historyButton.setTextColor(colorWhite);
                historyHomeButton.setBackground(null);
                historyHomeButton.setTextColor(colorTextLight);
                // Head-to-head results are counted from the home team's perspective (isHome true)
                // for both toggle states. The goals line is also attributed to the home team.
                drawMatchResultsTable(clashResultTableView,
                        data.getClashMatch(),
                        clashResultStatisticsView,
                        true,
                        historyPieChart);

                drawMatchGoals(clashGoalsStatisticsView,data.getClashMatchGoals(),MatchService.getMatchModel().getHomeTeam());
                drawChart(clashResultContainerView,trans(data.getClashMatch(),MatchService.getMatchModel().getHomeTeamId()));
            }
        });
        historyHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证状态，是否发生了变更
                if(historyHomeButton.getBackground() == selectBtnDraw || data == null){
                    return ;
                }

                historyHomeButton.setBackground(selectBtnDraw);
                historyHomeButton.setTextColor(colorWhite);
                historyButton.setBackground(null);
                historyButton.setTextColor(colorTextLight);
                drawMatchResultsTable(clashResultTableView,
                        data.getClashHomeMatch(),
                        clashResultStatisticsView,
                        true,
                        historyPieChart);

                drawMatchGoals(clashGoalsStatisticsView,data.getClashHomeMatchGoals(),MatchService.getMatchModel().getHomeTeam());
                drawChart(clashResultContainerView,trans(data.getClashHomeMatch(),MatchService.getMatchModel().getHomeTeamId()));
            }
        });

        // 初始化 主队-未来赛事
        homeScheduledMatchContainerView = view.findViewById(R.id.match_analysis_match_analysis_home_scheduled_match_container);
        homeScheduledMatchTableView = view.findViewById(R.id.match_analysis_match_analysis_home_scheduled_match_table);
        homeScheduledMatchTitleView = view.findViewById(R.id.match_analysis_match_analysis_home_scheduled_match_title);


        // 初始化 客队-未来赛事
        awayScheduledMatchContainerView = view.findViewById(R.id.match_analysis_match_analysis_away_scheduled_match_container);
        awayScheduledMatchTableView = view.findViewById(R.id.match_analysis_match_analysis_away_scheduled_match_table);
        awayScheduledMatchTitleView = view.findViewById(R.id.match_analysis_match_analysis_away_scheduled_match_title);
        // The scheduled-match views are only cached here. Whether they are shown, and what they
        // contain, is decided in showData once data arrives.
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"onResume: ");
        // init is inherited from the base fragment and runs on every resume. Any once-only
        // behaviour of the fetch depends on that base class.
        init();
    }

    @Override
    protected void initData() {
        Log.d(TAG,"initData: ");
        // Overrides the base fragment's data hook. This is the only place that starts the analysis
        // request.
        fetchData();
    }

    private void fetchData() {
        // The match id is converted to text for the request body. The request always targets
        // whichever match MatchService currently holds.
        final String matchIdText = String.valueOf(MatchService.getMatchModel().getMatchId());
        MatchAnalysisApiRequest request = new MatchAnalysisApiRequest(matchIdText);
        HttpClient.request(Backend.Api.matchAnalysis, request, new LifefulApiCallBack<MatchAnalysisModel>(new ApiCallback<MatchAnalysisModel>() {
            @Override
            public void successCallback(MatchAnalysisModel data) {
                // The model is stored before showData runs. This order is required because
                // showData reads the schedule lists through this.data, and the toggle handlers
                // read the field later.
                MatchAnalysisTabMatchPageAnalysis.this.data = data;

                showData(data);
            }

            @Override
            public void failedCallback(String code, String message) {
                // If the request fails, the whole analysis container is hidden rather than showing
                // partial or empty sections.
                containerView.setVisibility(View.GONE);
            }
        }, this));
    }

    private void showData(MatchAnalysisModel data) {
        // Ranks are drawn first. The sections then follow in page order: headers, form strips,
        // results tables with goals lines, and finally upcoming fixtures.
        drawRanks(data);

        homeNameView.setLabeText(MatchService.getMatchModel().getHomeTeam() + "近期战绩");
        awayNameView.setLabeText(MatchService.getMatchModel().getAwayTeam() + "近期战绩");
        // On first load, the form strips use the server-supplied result lists. Toggle clicks later
        // replace them with lists computed by trans.
        drawChart(homeResultContainerView, data.getHomeResult());
        drawChart(awayResultContainerView, data.getAwayResult());
        drawChart(clashResultContainerView,data.getClashResult());
        
        drawMatchResultsTable(homeResultTableView,
                data.getHomeMatch(),
                homeResultStatisticsView ,
                true,
                homePieChart);
        // The goals views are looked up here, not in onCreateView. The toggle handlers that write
        // to them are safe only because they wait until data is non-null, which happens just
        // before this method runs.
        homeGoalsStatisticsView = view.findViewById(R.id.home_score_statistics);
        drawMatchGoals(homeGoalsStatisticsView, data.getHomeMatchGoals(),MatchService.getMatchModel().getHomeTeam());

        drawMatchResultsTable(awayResultTableView,
                data.getAwayMatch(),
                awayResultStatisticsView ,
                false,
                awayPieChart);
        awayGoalsStatisticsView = view.findViewById(R.id.away_score_statistics);
        drawMatchGoals(awayGoalsStatisticsView,data.getAwayMatchGoals(),MatchService.getMatchModel().getAwayTeam());

        drawMatchResultsTable(clashResultTableView,
                data.getClashMatch(),
                clashResultStatisticsView,
                true,
                historyPieChart);
        clashGoalsStatisticsView = view.findViewById(R.id.history_score_statistics);
        drawMatchGoals(clashGoalsStatisticsView,data.getClashMatchGoals(),MatchService.getMatchModel().getHomeTeam());

        // 渲染未来赛事-主队
        if(null == this.data.getHomeScheduleMatch()){
            homeScheduledMatchContainerView.setVisibility(View.GONE);
        }else{
            // The title includes the list size. An empty, non-null list keeps the section visible
            // with a count of 0 and no table rows.
            homeScheduledMatchTitleView.setLabeText(MatchService.getMatchModel().getHomeTeam() + "未来" + this.data.getHomeScheduleMatch().size()+"场比赛");
            drawScheduledMatches(homeScheduledMatchTableView,data.getHomeScheduleMatch(),true);
        }

        // 渲染未来赛事-客队
        if(null == this.data.getAwayScheduleMatch()){
            awayScheduledMatchContainerView.setVisibility(View.GONE);
        }else{
            awayScheduledMatchTitleView.setLabeText(MatchService.getMatchModel().getAwayTeam() + "未来" + this.data.getAwayScheduleMatch().size()+"场比赛");
            drawScheduledMatches(awayScheduledMatchTableView,data.getAwayScheduleMatch(),false);
        }
    }

    // 初始化赛事③-分析②-未来赛事-行
    private void drawScheduledMatches(TableLayout tableLayout,List<MatchAnalysisScheduleMatchModel> list,boolean isHome) {
        // A null list leaves the table unchanged. The rows are appended to whatever the table
        // already holds, because this method does not clear it first.
        if(null == list){
            return ;
        }

        int teamId = isHome ? MatchService.getMatchModel().getHomeTeamId():MatchService.getMatchModel().getAwayTeamId();      // 主队或客队ID

        // Dates are formatted as two-digit year, month and day. getMatchTime is passed to Date,
        // which reads it as epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
        LayoutInflater inflater = this.getLayoutInflater();

        TableRow tr;
        MatchAnalysisScheduleMatchModel model;
        for(int i = 0,size=list.size();i<size;i++){
            model = list.get(i);
            // The header row is inflated only once, before the first data row, so an empty list
            // produces no header at all.
            if(0 == i){
                tr = (TableRow) inflater.inflate(R.layout.match_analysis_tab_match_page_analysis_match_scheduled_row_title, tableLayout,false);
                tableLayout.addView(tr);
            }
            tr = (TableRow) inflater.inflate(R.layout.match_analysis_tab_match_page_analysis_match_scheduled_row, tableLayout,false);
            tableLayout.addView(tr);

            // Each fixture gets its own row, containing the date, the league, and the two team
            // names.
            TextViewUtil.setText((TextView) tr.findViewById(R.id.match_analysis_match_analysis_match_scheduled_row_date), sdf.format(new Date(model.getMatchTime())));
                TextViewUtil.setText((TextView) tr.findViewById(R.id.match_analysis_match_analysis_match_scheduled_row_league), model.getLeague(), 4);

            TextView team = (TextView) tr.findViewById(R.id.match_analysis_match_analysis_match_scheduled_row_home_team);
            TextViewUtil.setText(team, model.getHomeTeam(), 6);
                // Whichever side of the fixture is the team being described is highlighted: the
                // win colour when it plays as the home side, the draw colour when it plays away.
                if(teamId == model.getHomeTeamId()){
                    team.setTextColor(colorMatchAnalysisWin);
                }
            team = (TextView) tr.findViewById(R.id.match_analysis_match_analysis_match_scheduled_row_away_team);
            TextViewUtil.setText(team, model.getAwayTeam(), 6);
                if(teamId == model.getAwayTeamId()){
                    team.setTextColor(colorMatchAnalysisDraw);
                }
        }
    }

    // 分析-②-战况统计-主队/客队/历史交锋
    private void drawMatchGoals(final TextView view, MatchAnalysisGoalsModel data,String name) {
        // 进6球失4球
        view.setText(name + "进" + data.getGoals() + "球失" + data.getLoseGoals() + "球");
    }

    // 初始化赛事③-分析-队排名
    private void drawRanks(MatchAnalysisModel data) {
        // The visibility rules cover three cases. When both ranks are missing, the whole block is
        // hidden. When only one is missing, just that team's row is hidden.
        if (data.getHomeRank() == null && data.getAwayRank() == null) {
            clashRankContainer.setVisibility(View.GONE);
        } else if (data.getHomeRank() == null) {
            homeClashRankRow.setVisibility(View.GONE);
        } else if (data.getAwayRank() == null) {
            awayClashRankRow.setVisibility(View.GONE);
        }

        // When a home rank exists, the container is made visible again. This undoes a GONE state
        // that an earlier draw may have left.
        if (data.getHomeRank() != null) {
            clashRankContainer.setVisibility(View.VISIBLE);


        // The rank row shows the position, the short team name, W/D/L as "win/draw/lose", goals as
        // "for/against" and points. For example, 10 wins, 5 draws and 3 losses produce "10/5/3".
        MatchAnalysisRankModel rank = data.getHomeRank();
            TextViewUtil.setText( (TextView)view.findViewById(R.id.match_analysis_match_analysis_home_rank), rank.getRank());
            TextViewUtil.setText( (TextView)view.findViewById(R.id.match_analysis_match_analysis_home_name_short), MatchService.getMatchModel().getHomeTeam());
            ((TextView)view.findViewById(R.id.match_analysis_match_analysis_home_win_draw_lose)).setText(rank.getWin() + "/" + rank.getDraw() + "/" + rank.getLose());
            ((TextView)view.findViewById(R.id.match_analysis_match_analysis_home_score_or_lose_score)).setText(rank.getWinGoals() + "/" + rank.getLoseGoals());
            TextViewUtil.setText( (TextView) view.findViewById(R.id.match_analysis_match_analysis_home_points), rank.getScore());
        }
        // The away row is filled in the same way from the away rank, using the away team's name
        // from MatchService.
        if (data.getAwayRank() != null) {
        MatchAnalysisRankModel rank = data.getAwayRank();
            TextViewUtil.setText( (TextView)view.findViewById(R.id.match_analysis_match_analysis_away_rank), rank.getRank());
            TextViewUtil.setText( (TextView)view.findViewById(R.id.match_analysis_match_analysis_away_name_short), MatchService.getMatchModel().getAwayTeam());
            ((TextView)view.findViewById(R.id.match_analysis_match_analysis_away_win_draw_lose)).setText(rank.getWin() + "/" + rank.getDraw() + "/" + rank.getLose());
            ((TextView)view.findViewById(R.id.match_analysis_match_analysis_away_score_or_lose_score)).setText(rank.getWinGoals() + "/" + rank.getLoseGoals());
            TextViewUtil.setText( (TextView) view.findViewById(R.id.match_analysis_match_analysis_away_points), rank.getScore());
        }
    }

    /**
     * 渲染赛事表格
     */
    private void drawMatchResultsTable(TableLayout tableLayout, List<MatchAnalysisMatchModel> matches, TextView statisticsView,boolean isHome,PieChart chart) {
        // The table is cleared first, so toggling between lists replaces the rows instead of
        // stacking them. If the new list is empty, the statistics text and the pie chart keep
        // their previous contents.
        tableLayout.removeAllViews();

        // The team id picks the perspective: the home team when isHome is true, otherwise the away
        // team. Every row and every count below is judged against this id.
        int teamId = isHome ? MatchService.getMatchModel().getHomeTeamId():MatchService.getMatchModel().getAwayTeamId();      // 主队或客队ID
        LayoutInflater inflater = this.getLayoutInflater();

        // A null or empty list draws nothing more, so the table is left empty.
        if (matches != null && !matches.isEmpty()) {
            int winCount = 0;
            int drawCount = 0;
            int loseCount = 0;

            TableRow tr;
            MatchAnalysisMatchModel mathModel;
            for(int i = 0,size=matches.size();i<size;i++){
                mathModel = matches.get(i);

                // The header row is added once, ahead of the first data row.
                if(0 == i){
                    tr = (TableRow) inflater.inflate(R.layout.match_analysis_tab_match_page_analysis_match_result_row_title, tableLayout,false);
                    tableLayout.addView(tr);
                }

                tr = (TableRow) inflater.inflate(R.layout.match_analysis_tab_match_page_analysis_match_result_row, tableLayout,false);
                tableLayout.addView(tr);
                // 设置背景色
                if(i%2 == 1){
                    // Every second data row (indexes 1, 3, 5…) gets the light background, which
                    // produces alternating stripes.
                    tr.setBackgroundColor(colorTextLightBg);
                }

                TextView hostTV = tr.findViewById(R.id.match_result);
                int hostScore = mathModel.getHomeScore();
                int guestScore = mathModel.getAwayScore() ;
                // 日期
                TextViewUtil.setText( (TextView) tr.findViewById(R.id.match_date), new SimpleDateFormat("yy-MM-dd").format(new Date(mathModel.getMatchTime())));
                // 联赛
                TextViewUtil.setText( (TextView) tr.findViewById(R.id.match_league),mathModel.getLeague());

                 TextView tv = tr.findViewById(R.id.match_score);
                 String txt="";

                // When the focus team played at home, its name is shown in the first colour and
                // the rest in grey. A home score above the away score counts as a win for it. A
                // lower score counts as a loss, and equal scores count as a draw.
                if (teamId == mathModel.getHomeTeamId()) {
                    txt = "<font color='#E00303'> "+handTeamName(mathModel.getHomeTeam())+"  </font><font color='#6c6c6c'>"+mathModel.getHomeScore()+"-"+mathModel.getAwayScore()+"  "+ handTeamName(mathModel.getAwayTeam())+"</font>";


                    if (hostScore > guestScore) {
                        hostTV.setText("胜");
                        hostTV.setTextColor(colorMatchAnalysisWin);
                        winCount += 1;
                    } else if (hostScore < guestScore) {
                        hostTV.setText("负");
                        hostTV.setTextColor(colorMatchAnalysisLose);
                        loseCount += 1;
                    } else {
                        hostTV.setTextColor(colorMatchAnalysisDraw);
                        hostTV.setText("平");
                        drawCount += 1;
                    }
                } else if (teamId == mathModel.getAwayTeamId()) {
                    // When the focus team played away, the comparison is reversed: a higher home
                    // score is its loss. Rows where neither side's id matches get empty score
                    // text, no result mark, and are left out of every count.
                    txt = "<font color='#6c6c6c'>"+handTeamName(mathModel.getHomeTeam())+"  "+mathModel.getHomeScore()+"-"+mathModel.getAwayScore()+"  </font><font color='#054394'> "+ handTeamName(mathModel.getAwayTeam())+"</font>";
                    if (hostScore > guestScore) {
                        hostTV.setText("负");
                        hostTV.setTextColor(colorMatchAnalysisLose);
                        loseCount += 1;
                    } else if (hostScore < guestScore) {
                        hostTV.setText("胜");
                        hostTV.setTextColor(colorMatchAnalysisWin);
                        winCount += 1;
                    } else {
                        hostTV.setText("平");
                        hostTV.setTextColor(colorMatchAnalysisDraw);
                        drawCount += 1;
                    }
                }
                // The score cell is built as HTML so the two team segments can carry different
                // font colours. Each team name is cut to at most 4 characters by handTeamName.
                tv.setText(Html.fromHtml(txt));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
            }
            // 统计数

            String winCountStr = String.valueOf(winCount);
            String drawCountStr = String.valueOf(drawCount);
            String loseCountStr = String.valueOf(loseCount);
            // The summary reads like "12胜3平5负". Each count string is followed by a one-character
            // label, which is why every span boundary adds 1.
            SpannableString spanText = new SpannableString(winCountStr + "胜" + drawCountStr + "平" + loseCountStr + "负");
            // Worked example for "12胜3平5负": the win span covers 0 to 3, the draw span covers 3 to
            // 5 and the lose span covers 5 to 7. Each number is coloured together with its label.
            spanText.setSpan(new ForegroundColorSpan(colorMatchAnalysisWin), 0, winCountStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(colorMatchAnalysisDraw), winCountStr.length() + 1, winCountStr.length() + 1 + drawCountStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(colorMatchAnalysisLose), winCountStr.length() + 1 + drawCountStr.length() + 1, winCountStr.length() + 1 + drawCountStr.length() + 1 + loseCountStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            statisticsView.setText(spanText);

            // 饼状图数据
            if(null != chart){
                // There are always three slices in win, draw, lose order. The colour list below
                // matches them by index. A zero count simply yields an empty slice.
                List<PieEntry> values = new ArrayList<PieEntry>();
                values.add(new PieEntry(winCount,""));
                values.add(new PieEntry(drawCount,""));
                values.add(new PieEntry(loseCount,""));


                PieDataSet dataSet = new PieDataSet(values,"");
                // 添加颜色
                ArrayList<Integer> colors = new ArrayList<Integer>();
                colors.add(colorMatchAnalysisWin);
                colors.add(colorMatchAnalysisDraw);
                colors.add(colorMatchAnalysisLose);

                dataSet.setColors(colors);

                PieData pieData = new PieData(dataSet);
                // A value text size of 0, together with the empty labels and the disabled legend
                // and description, leaves a bare coloured pie.
                pieData.setValueTextSize(0);

                chart.getDescription().setEnabled(false);
                chart.getLegend().setEnabled(false);
                chart.setDrawHoleEnabled(false);
                // 内圆半径设为0
                chart.setHoleRadius(0);
                // The animation is restarted on every call, so each toggle re-animates the pie.
                // The chart is made visible only after data has been set.
                chart.animateXY(800,800);

                chart.setTransparentCircleRadius(70);
                chart.setHighlightPerTapEnabled(false);
                chart.setData(pieData);
                chart.invalidate();
                chart.setVisibility(View.VISIBLE);
            }
        }
    }

    // 只允许显示 4个字符
    private String handTeamName(String teamName) {
        // Null, empty or whitespace-only names become an empty string, so the HTML built from them
        // never contains "null".
        if(StringUtils.isBlank(teamName)){
            return "";
        }

        // Names longer than 4 characters are cut to their first 4. For example, a 6-character name
        // keeps characters 0 to 3.
        if(teamName.length()  > 4){
            return teamName.substring(0,4);
        }else{
            return teamName;
        }
    }

    /**
     * 渲染历史统计对阵
     */
    private void drawChart(LinearLayout chartView, List<MatchAnalysisMatchResultModel> matchResults) {
        // The previous strip is removed first. The container then holds either a single result
        // view that fills it or the no-data placeholder.
        chartView.removeAllViews();
        if (matchResults != null && !matchResults.isEmpty()) {
            MatchAnalysisResultView resultView =new MatchAnalysisResultView(this.getContext(),matchResults);
            resultView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
            chartView.addView(resultView);
        } else {
            // A null or empty list replaces the strip with a "no matching data" message inside the
            // same container.
            NetworkUtil.showNoData(chartView, "暂无相关对阵数据", false);
        }
    }

    /**
     * Turns raw matches into form entries. Each entry is tagged "home" when the team played at
     * home and "away" otherwise, with 3 for a win, 1 for a draw and 0 for a loss, all from the
     * team's side. A null input yields an empty list.
     */
    private List<MatchAnalysisMatchResultModel> trans(List<MatchAnalysisMatchModel> allMatchResults,int teamID) {
        // 3:胜 1:平 0:负
        LinkedList<MatchAnalysisMatchResultModel> list = new LinkedList<MatchAnalysisMatchResultModel>();
        MatchAnalysisMatchResultModel resultModel;
        String homeVal="",vsVal="";


        if(null == allMatchResults){
            return list;
        }
        for(MatchAnalysisMatchModel matchModel : allMatchResults){
            // Each match starts as a draw on the away side. These defaults stand when the scores
            // are equal, or when the team was not the home side.
            homeVal = "1";
            vsVal = "away";
            // 主队
            if(teamID == matchModel.getHomeTeamId() ){
                // As the home side, a 2-1 result gives "3" and a 1-2 result gives "0".
                if(matchModel.getHomeScore() > matchModel.getAwayScore() ){
                    homeVal = "3";
                }else if(matchModel.getHomeScore() < matchModel.getAwayScore()) {
                    homeVal = "0";
                }

                // 主场
                vsVal = "home";

            }else{
                // Any match where the team is not the home side is scored as if it were the away
                // side: a 2-1 home win gives "0" and a 1-2 gives "3".
                if(matchModel.getHomeScore() > matchModel.getAwayScore() ){
                    homeVal = "0";
                }else if(matchModel.getHomeScore() < matchModel.getAwayScore()) {
                    homeVal = "3";
                }
            }
            resultModel = new MatchAnalysisMatchResultModel(vsVal,homeVal) ;
            // Adding each entry at the front reverses the input order. Matches A, B, C produce
            // entries C, B, A.
            list.addFirst(resultModel);
        }
        return list;

    }

}
