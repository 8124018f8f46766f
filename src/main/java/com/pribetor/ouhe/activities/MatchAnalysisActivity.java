/*
 * Shows the analysis screen for one match. onCreate reads a match id, an optional tab title and an
 * inside index from the intent extras, asks DataViewModel for the match LiveData and observes it
 * with initUI. Each emission rebinds the header, hands the model to MatchService, recomputes
 * matchStarted and replaces the app bar listener. Only the first usable emission builds the tab
 * pager through setupViewPager, so the tab set follows the match state at that first load.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.request.MatchApiRequest;
import com.pribetor.ouhe.databinding.MatchAnalysisBinding;
import com.pribetor.ouhe.fragments.MatchAnalysisTabDistribution;
import com.pribetor.ouhe.fragments.MatchAnalysisTabLeagueStrength;
import com.pribetor.ouhe.fragments.MatchAnalysisTabLiveMatch;
import com.pribetor.ouhe.fragments.MatchAnalysisTabMatch;
import com.pribetor.ouhe.fragments.MatchAnalysisTabNote;
import com.pribetor.ouhe.fragments.MatchAnalysisTabOdds;
import com.pribetor.ouhe.fragments.MatchAnalysisTabPrediction;
import com.pribetor.ouhe.fragments.MatchAnalysisTabRecords;
import com.pribetor.ouhe.models.Adapter;
import com.pribetor.ouhe.models.MatchModel;
import com.pribetor.ouhe.services.MatchService;
import com.pribetor.ouhe.transfer.MatchTransfer;
import com.pribetor.ouhe.utils.AppBarStateChangeListener;
import com.pribetor.ouhe.utils.MatchUtil;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.pribetor.ouhe.viewmodel.DataViewModel;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import org.apache.commons.lang3.StringUtils;

/**
 * 分析页
 */
public class MatchAnalysisActivity extends BaseActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private Integer matchId;
    /**
     * Tab title to preselect; initUI compares it with each tab's title text.
     */
    private String secondPara;
    // 进步一分析的锚点
    private int insideFragmentIndex = -1;
    // 比赛是否已经开始
    private boolean matchStarted = false;

    private MatchAnalysisBinding bind;

    private DataViewModel<MatchModel> matchInfoViewModel;
    private MutableLiveData<MatchModel> matchInfoLiveData;
    private AppBarLayout mAppBarLayout;
    private TextView barTextView;
    private TextView homeScoreTextView;
    private TextView awayScoreTextView;

    /**
     * Keeps the pager from being rebuilt; it turns false only once a model with a match id has
     * arrived, so later updates reuse the existing tabs.
     */
    private boolean initLoad = true;

    /**
     * Held so the previous listener can be removed before a new one is added for a newer model.
     */
    private AppBarStateChangeListener appBarStateListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.match_analysis);
        NewStatusBarUtil.immersive(this);
        matchId = MatchUtil.getMatchId(getIntent().getExtras());
        secondPara = MatchUtil.getSecondPara(getIntent().getExtras());
        insideFragmentIndex = MatchUtil.getInsidePara(getIntent().getExtras());
        matchInfoViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        matchInfoLiveData = matchInfoViewModel
                .getBackendRepoResult(Backend.Api.match, new MatchApiRequest(matchId), this);
        // Tied to this activity's lifecycle, so initUI runs on each posted value; LiveData
        // delivers only once the activity is started, after the view lookups below have run.
        matchInfoLiveData.observe(this, this::initUI);

        viewPager = findViewById(R.id.match_analysis_view_pager);
        tabLayout = findViewById(R.id.match_analysis_tab_layout);

        findViewById(R.id.toolbar_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchAnalysisActivity.this.finish();
            }
        });
        mAppBarLayout = findViewById(R.id.app_bar);
        barTextView = findViewById(R.id.app_text);
        homeScoreTextView = findViewById(R.id.home_text);
        awayScoreTextView = findViewById(R.id.away_text);
    }


    private void initUI(MatchModel matchModel) {
        // Returning here on first load leaves initLoad true, so a later valid emission still
        // builds the pager.
        if (matchModel == null || matchModel.getMatchId() == null) {
            return;
        }
        // The listener captures this emission's model, so the league center opens with the latest
        // league id and type.
        findViewById(R.id.app_text).setOnClickListener(v->{
            Intent intent = new Intent(this,LeagueCenterActivity.class);
            intent.putExtra("PARAM_LEAGUE_ID",matchModel.getLeagueId());
            intent.putExtra("PARAM_TYPE",matchModel.getLeagueType());
            startActivity(intent);
        });
        bind.setMatchInfo(matchModel);
        MatchService.setMatchModel(matchModel);
        // State 1 or 2 counts as started and any other value, e.g. 0, does not; it must be set
        // before setupViewPager, which reads it to decide on the live tab.
        matchStarted = matchModel.getMatchState() == 1 ||
                matchModel.getMatchState() == 2 ? true : false;
        if (initLoad&&matchModel != null) {
            initLoad = false;
            setupViewPager();
            // Selects the first tab whose title equals secondPara; e.g. with no live tab, a match
            // on the third title selects index 2. An exception for one index is ignored and the
            // loop goes on, and with no match the pager keeps its default tab.
            if(StringUtils.isNotBlank(secondPara)){
                int count =tabLayout.getTabCount();
                for(int i =0;i<count;i++){
                    try {
                        if (tabLayout.getTitleView(i).getText().equals(secondPara)) {
                            tabLayout.setCurrentTab(i);
                            break;
                        }
                    } catch (Exception e) {

                    }

                }
            }

        }
        // Without this removal each emission would stack another listener, and older ones holding
        // stale models would also rewrite the bar.
        if (appBarStateListener != null) {
            mAppBarLayout.removeOnOffsetChangedListener(appBarStateListener);
        }
        // Expanded shows the full title with scores hidden; collapsed shows the bar title with
        // both scores visible; other states leave the views as they are.
        appBarStateListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                //展开状态
                if(state == State.EXPANDED){
                    barTextView.setText(MatchTransfer.getMatchTitle(matchModel));
                    homeScoreTextView.setVisibility(View.GONE);
                    awayScoreTextView.setVisibility(View.GONE);
                }else if(state == State.COLLAPSED){
                    barTextView.setText(MatchTransfer.getMatchBarTitle(matchModel));
                    homeScoreTextView.setVisibility(View.VISIBLE);
                    awayScoreTextView.setVisibility(View.VISIBLE);
                }
            }
        };
        mAppBarLayout.addOnOffsetChangedListener(appBarStateListener);
    }


    private void setupViewPager() {
        Adapter adapter = new Adapter(getSupportFragmentManager());
        // One bundle is shared by every tab fragment: match id, inside index and the tab title
        // from the intent.
        Bundle bundle = new Bundle();
        bundle.putInt("alpha_ball_match_no_para_type", matchId);
        bundle.putInt("alpha_ball_match_inside_index", insideFragmentIndex);
        bundle.putString("alpha_ball_match_no_para_second_type", secondPara);
        // 直播
        if (matchStarted) {
            MatchAnalysisTabLiveMatch liveMatchTab = new MatchAnalysisTabLiveMatch();
            liveMatchTab.setArguments(bundle);
            adapter.addFragment(liveMatchTab, "\u76f4\u64ad");
        }
        // 对阵
        MatchAnalysisTabRecords recordsTab = new MatchAnalysisTabRecords();
        recordsTab.setArguments(bundle);
        adapter.addFragment(recordsTab, "\u5bf9\u9635");
        // 赛事
        MatchAnalysisTabMatch matchTab = new MatchAnalysisTabMatch();
        matchTab.setArguments(bundle);
        adapter.addFragment(matchTab, "\u8d5b\u4e8b");
        // 指数
        MatchAnalysisTabOdds oddsTab = new MatchAnalysisTabOdds();
        oddsTab.setArguments(bundle);
        adapter.addFragment(oddsTab, "\u6307\u6570");
        // 广实
        MatchAnalysisTabLeagueStrength strengthTab = new MatchAnalysisTabLeagueStrength();
        strengthTab.setArguments(bundle);
        adapter.addFragment(strengthTab, "\u5e7f\u5b9e");
        // 分布
        MatchAnalysisTabDistribution distributionTab = new MatchAnalysisTabDistribution();
        distributionTab.setArguments(bundle);
        adapter.addFragment(distributionTab, "\u5206\u5e03");
        // 独家
        MatchAnalysisTabPrediction predictionTab = new MatchAnalysisTabPrediction();
        predictionTab.setArguments(bundle);
        adapter.addFragment(predictionTab, "\u72ec\u5bb6");
        // 笔记
        MatchAnalysisTabNote matchAnalysisTabNote = new MatchAnalysisTabNote();
        matchAnalysisTabNote.setArguments(bundle);
        adapter.addFragment(matchAnalysisTabNote, "\u7b14\u8bb0");
        // The adapter must be set before the tab layout is attached, since the tab titles come
        // from the pager's adapter; the preselect loop in initUI runs after this.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }
}
