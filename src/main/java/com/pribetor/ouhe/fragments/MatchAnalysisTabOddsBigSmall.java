/*
 * Loads the over/under odds for the current match and shows them in two child fragments under a
 * segment tab, along with a recommendation panel. After initData calls fetchData, a successful
 * response is stored in MatchAnalysisOddsService. bind then reads it back from there and passes
 * the odds list to the table fragment, the rate to the chart fragment and the recommendation to
 * showRecommend. onCreateView must have run before any response arrives, because it creates the
 * child fragments and the view that bind and showRecommend use. onDestroy clears the stored model.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import anet.channel.util.StringUtils;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.BigSmallRequest;
import com.pribetor.ouhe.listener.LockImageListener;
import com.pribetor.ouhe.models.MatchAnalysisOddsBigSmallModel;
import com.pribetor.ouhe.services.MatchAnalysisOddsService;
import com.pribetor.ouhe.services.MatchService;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;

public class MatchAnalysisTabOddsBigSmall extends LazyAndOnceFragment {
    private static final String TAG = "对阵0-指数-大小球";
    /**
     * Both fields are typed as Fragment and are cast back to their concrete classes wherever data
     * is pushed into them.
     */
    private Fragment matchAnalysisBigSmallTable;
    private Fragment matchAnalysisBigSmallChart;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the already inflated view keeps the same child fragment instances that bind
        // and the request callbacks cast and feed.
        if (view != null) {
            return view;
        }

        Log.d(TAG, "onCreateView: ");
        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_big_small, container, false);
        SegmentTabLayout tabLayout = view.findViewById(R.id.big_small_bottom_tab_layout);
        ArrayList<Fragment> fragments = new ArrayList<>();
        matchAnalysisBigSmallTable = new MatchAnalysisBigSmallTable();
        matchAnalysisBigSmallChart = new MatchAnalysisBigSmallChart();

        fragments.add(matchAnalysisBigSmallTable);
        fragments.add(matchAnalysisBigSmallChart);

        String[] tabs = {"大小球", "图解"};
        // The fragments are hosted in big_small_frame_layout in list order, so tab 0 shows the
        // table and tab 1 shows the chart.
        tabLayout.setTabData(tabs, getActivity(), R.id.big_small_frame_layout, fragments);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        init();
    }

    @Override
    protected void initData() {
        Log.d(TAG, "initData: ");
        fetchData();
    }

    private void bind() {
        MatchAnalysisOddsBigSmallModel model = MatchAnalysisOddsService.getBigSmallModel();
        // A null model clears both children but does not call showRecommend, so the recommendation
        // container keeps whatever state it had before.
        if (model == null) {
            ((MatchAnalysisBigSmallTable)matchAnalysisBigSmallTable).setData(null);
            ((MatchAnalysisBigSmallChart)matchAnalysisBigSmallChart).setData(null);
        } else {
            ((MatchAnalysisBigSmallTable)matchAnalysisBigSmallTable).setData(model.getOddsList());
            ((MatchAnalysisBigSmallChart)matchAnalysisBigSmallChart).setData(model.getRate());
            // 大小推荐
            showRecommend(model.getRecommend());
        }
    }

    private void showRecommend(MatchAnalysisOddsBigSmallModel.Recommend recommend) {
        View container = view.findViewById(R.id.big_small_recommend_container);
        if (recommend == null) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            // 未开通
            View lockView = view.findViewById(R.id.big_small_lock);
            // 已开通
            View recommendView = view.findViewById(R.id.big_small_recommend);
            TextView hit = view.findViewById(R.id.big_small_hit);
            TextView handicap = view.findViewById(R.id.big_small_recommend_handicap);
            TextView content = view.findViewById(R.id.big_small_recommend_content);
            // Non-blank content counts as unlocked, and the handicap and recommendation text are
            // shown with their prefixes. Blank or null content shows the lock view instead.
            if (StringUtils.isNotBlank(recommend.getContent())) {
                lockView.setVisibility(View.GONE);
                recommendView.setVisibility(View.VISIBLE);
                handicap.setText("盘口" + recommend.getHandicap());
                content.setText("推荐：" + recommend.getContent());
            } else {
                lockView.setVisibility(View.VISIBLE);
                recommendView.setVisibility(View.GONE);
                // The unlock request carries type 6 and the match id as key. The lambda given to
                // LockImageListener re-runs fetchData, so a fresh response can replace the lock
                // with content.
                JSONObject params = new JSONObject();
                params.put("type", 6);
                params.put("key", MatchService.getMatchModel().getMatchId());
                lockView.setOnClickListener(new LockImageListener(getContext(), params, () -> {
                    fetchData();
                }));
            }

            // The hit code picks the badge: 1 shows the hit image and text, 3 shows the push image
            // and text, and 0 or any other value shows the miss image and text. A null code hides
            // the badge.
            if (recommend.getHit() != null) {
                hit.setVisibility(View.VISIBLE);
                switch (recommend.getHit()) {
                    case 1:
                        hit.setBackgroundResource(R.mipmap.big_small_hit);
                        hit.setText("荐中");
                        break;
                    case 3:
                        hit.setBackgroundResource(R.mipmap.big_small_zou);
                        hit.setText("走盘");
                        break;
                    case 0:
                    default:
                        hit.setBackgroundResource(R.mipmap.big_small_unhit);
                        hit.setText("未中");
                }
            } else {
                hit.setVisibility(View.GONE);
            }
        }
    }

    private void fetchData() {
        BigSmallRequest request = new BigSmallRequest(String.valueOf(MatchService.getMatchModel().getMatchId()));
        HttpClient.request(Backend.Api.bigSmall, request, new LifefulApiCallBack<>(new ApiCallback<MatchAnalysisOddsBigSmallModel>() {
            @Override
            public void successCallback(MatchAnalysisOddsBigSmallModel result) {
                // The result must be stored before bind runs, because bind reads the model from
                // the service rather than from this parameter.
                MatchAnalysisOddsService.setBigSmallModel(result);
                bind();
            }

            // On failure, both children are cleared and the recommendation panel is left
            // untouched.
            @Override
            public void failedCallback(String errCode, String msg) {
                ((MatchAnalysisBigSmallTable)matchAnalysisBigSmallTable).setData(null);
                ((MatchAnalysisBigSmallChart)matchAnalysisBigSmallChart).setData(null);
            }
        }, this));
    }

    @Override
    public void onDestroy() {
        // Clearing the model here keeps this match's data from lingering in the shared service
        // after the fragment is gone.
        super.onDestroy();
        // 释放数据
        MatchAnalysisOddsService.setBigSmallModel(null);
    }
}
