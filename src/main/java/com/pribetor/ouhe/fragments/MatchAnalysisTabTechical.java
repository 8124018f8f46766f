/*
 * Shows a football match's technical statistics as pairs of home and away numbers, each with a
 * horizontal bar whose width is proportional to that side's share. onCreateView inflates the
 * layout, records the screen width in pixels and then starts fetchData. The success callback of
 * fetchData splits the returned list into a home record and an away record and hands each
 * statistic to getTechnical. getTechnical finds the two text views and two bar views by id in the
 * stored root view, writes the texts and resizes the bars from the shared width field. The root
 * view and the width must both be set before the response arrives, which is why fetchData runs
 * last in onCreateView.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MatchApiRequest;
import com.pribetor.ouhe.models.FootballMatchTechnical;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.services.MatchService;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.views.NetworkStateLayout;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MatchAnalysisTabTechical extends BaseFragment {
    /**
     * Screen width in pixels, read in onCreateView; getTechnical derives every bar width from it,
     * so it stays 0 until then.
     */
    private int width = 0;
    /**
     * Root view kept so getTechnical can find the statistic rows after onCreateView has returned.
     */
    private View view;
    private NetworkStateLayout mNetworkStateLayout;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        this.view = inflater.inflate(
            R.layout.match_analysis_tab_techical,
            container,
            false
        );
        // Looked up once here; both response callbacks switch it to NO_MORE_DATA.
        mNetworkStateLayout = view.findViewById(R.id.networkStateLayout);

        // Uses the hosting activity's default display, so the fragment must be attached when its
        // view is created.
        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        // Called only after width and view are assigned, because the response handler reads both.
        fetchData();
        return this.view;
    }

    private void fetchData() {
        HttpClient.request(
            Backend.Api.matchTechical,
            new MatchApiRequest(MatchService.getMatchModel().getMatchId()),
            new LifefulApiCallBack<List<FootballMatchTechnical>>(
                new ApiCallback<List<FootballMatchTechnical>>() {
                    @Override
                    public void successCallback(
                        List<FootballMatchTechnical> technicals
                    ) {
                        // A null or empty list shows the no-data state and leaves every statistic
                        // row untouched.
                        if (
                            technicals == null || technicals.isEmpty()
                        ) {
                            mNetworkStateLayout.setState(NetworkState.NO_MORE_DATA);
                            return;
                        }
                        // A side with no matching record in the list keeps this empty-constructed
                        // object; StringUtils treats null text as blank, so a missing value leaves
                        // that side's text unchanged and counts as 0.
                        FootballMatchTechnical home = new FootballMatchTechnical();
                        FootballMatchTechnical away = new FootballMatchTechnical();
                        // Any item whose isHome is 1 becomes home and any other item becomes away;
                        // when several items fall on the same side, the last one in list order
                        // wins.
                        for (FootballMatchTechnical item : technicals) {
                            if (item.getIsHome() == 1) {
                                home = item;
                            } else {
                                away = item;
                            }
                        }
                        // Possession and completed passes are already strings and are passed on
                        // unchanged, so they may carry a percent sign that switches getTechnical
                        // to a 0 to 100 scale.
                        getTechnical(
                            home.getPossession(),
                            away.getPossession(),
                            R.id.possession_home_text,
                            R.id.possession_away_text,
                            R.id.possession_home,
                            R.id.possession_away
                        );
                        getTechnical(
                            home.getPassesCompleted(),
                            away.getPassesCompleted(),
                            R.id.passes_completed_home_text,
                            R.id.passes_completed_away_text,
                            R.id.passes_completed_home,
                            R.id.passes_completed_away
                        );
                        // The remaining statistics are turned into text here, with null mapped to
                        // an empty string that isNotBlank rejects, so getTechnical counts it as 0.
                        getTechnical(
                            home.getShots() == null ?
                                "" :
                                home.getShots() + "",
                            away.getShots() == null ?
                                "" :
                                away.getShots() + "",
                            R.id.shots_home_text,
                            R.id.shots_away_text,
                            R.id.shots_home,
                            R.id.shots_away
                        );

                        getTechnical(
                            home.getShotsOnTarget() == null ?
                                "" :
                                home.getShotsOnTarget() + "",
                            away.getShotsOnTarget() == null ?
                                "" :
                                away.getShotsOnTarget() + "",
                            R.id.shots_on_target_home_text,
                            R.id.shots_on_target_away_text,
                            R.id.shots_on_target_home,
                            R.id.shots_on_target_away
                        );

                        getTechnical(
                            home.getFoulsCommitted() == null ?
                                "" :
                                home.getFoulsCommitted() + "",
                            away.getFoulsCommitted() == null ?
                                "" :
                                away.getFoulsCommitted() + "",
                            R.id.fouls_committed_home_text,
                            R.id.fouls_committed_away_text,
                            R.id.fouls_committed_home,
                            R.id.fouls_committed_away
                        );

                        getTechnical(
                            home.getCornerKick() == null ?
                                "" :
                                home.getCornerKick() + "",
                            away.getCornerKick() == null ?
                                "" :
                                away.getCornerKick() + "",
                            R.id.corner_kick_home_text,
                            R.id.corner_kick_away_text,
                            R.id.corner_kick_home,
                            R.id.corner_kick_away
                        );

                        getTechnical(
                            home.getFreeKick() == null ?
                                "" :
                                home.getFreeKick() + "",
                            away.getFreeKick() == null ?
                                "" :
                                away.getFreeKick() + "",
                            R.id.free_kick_home_text,
                            R.id.free_kick_away_text,
                            R.id.free_kick_home,
                            R.id.free_kick_away
                        );

                        getTechnical(
                            home.getOffside() == null ?
                                "" :
                                home.getOffside() + "",
                            away.getOffside() == null ?
                                "" :
                                away.getOffside() + "",
                            R.id.offside_home_text,
                            R.id.offside_away_text,
                            R.id.offside_home,
                            R.id.offside_away
                        );

                        getTechnical(
                            home.getYellowCard() == null ?
                                "" :
                                home.getYellowCard() + "",
                            away.getYellowCard() == null ?
                                "" :
                                away.getYellowCard() + "",
                            R.id.yellow_card_home_text,
                            R.id.yellow_card_away_text,
                            R.id.yellow_card_home,
                            R.id.yellow_card_away
                        );

                        getTechnical(
                            home.getRedCard() == null ?
                                "" :
                                home.getRedCard() + "",
                            away.getRedCard() == null ?
                                "" :
                                away.getRedCard() + "",
                            R.id.red_card_home_text,
                            R.id.red_card_away_text,
                            R.id.red_card_home,
                            R.id.red_card_away
                        );

                        getTechnical(
                            home.getAttack() == null ?
                                "" :
                                home.getAttack() + "",
                            away.getAttack() == null ?
                                "" :
                                away.getAttack() + "",
                            R.id.attack_home_text,
                            R.id.attack_away_text,
                            R.id.attack_home,
                            R.id.attack_away
                        );
                    }

                    // Only a failure whose code equals API_SUCCESS_CODE switches to the no-data
                    // state; any other code leaves the layout as it is.
                    @Override
                    public void failedCallback(String code, String msg) {
                        if (
                            AlphaBallConstants.API_SUCCESS_CODE.equals(code)
                        ) {
                            mNetworkStateLayout.setState(NetworkState.NO_MORE_DATA);
                        }
                    }
                },
                this
            )
        );
    }

    /**
     * Fills one statistic row: homeValId and awayValId are the text views, homeWidthId and
     * awayWidthId the bars. Values must be integer text, optionally with percent signs, or
     * Integer.parseInt throws NumberFormatException.
     */
    private void getTechnical(
        String homeVal,
        String awayVal,
        int homeValId,
        int awayValId,
        int homeWidthId,
        int awayWidthId
    ) {
        // 设置值
        TextView homeTextView = this.view.findViewById(homeValId);
        TextView awayTextView = this.view.findViewById(awayValId);
        View homeView = this.view.findViewById(homeWidthId);
        View awayView = this.view.findViewById(awayWidthId);
        // A blank value keeps the text view's current content and counts as 0.
        int home = 0;
        if (StringUtils.isNotBlank(homeVal)) {
            homeTextView.setText(homeVal);
            home = Integer.parseInt(homeVal.replace("%", ""));
        }
        int away = 0;
        if (StringUtils.isNotBlank(awayVal)) {
            awayTextView.setText(awayVal);
            away = Integer.parseInt(awayVal.replace("%", ""));
        }
        int total = home + away;
        // When both sides are 0 no bar is resized, which also avoids a division by zero.
        if (total > 0) {
            int maxWidth;
            // A percent sign on either side means the values are shares of 100; otherwise the two
            // counts are scaled against their sum, so together the two bars span the whole track.
            if (StringUtils.contains(homeVal, "%") || StringUtils.contains(awayVal, "%")) {
                maxWidth = 100;
            } else {
                maxWidth = total;
            }
            // 设置首先宽度
            ViewGroup.LayoutParams homeLayoutParams = homeView.getLayoutParams();
            // Each bar can span half the screen minus 80dp. Example: a width of 1080 and an 80dp
            // conversion of 240 px leave 300 px; possession "60%" and "40%" give bars of 180 and
            // 120 px, while shots 6 and 2 give maxWidth 8 and bars of 225 and 75 px.
            homeLayoutParams.width =
                (int)
                    (
                        ((width / 2) - DensityUtil.dip2px(getContext(), 80)) *
                        (1.0 * home / maxWidth)
                    );
            homeView.setLayoutParams(homeLayoutParams);
            // Same formula for the away side, truncated toward zero by the int cast.
            ViewGroup.LayoutParams awayLayoutParams = awayView.getLayoutParams();
            awayLayoutParams.width =
                (int)
                    (
                        ((width / 2) - DensityUtil.dip2px(getContext(), 80)) *
                        (1.0 * away / maxWidth)
                    );
            awayView.setLayoutParams(awayLayoutParams);
        }
    }
}
