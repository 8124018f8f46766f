/*
 * Shows one match's header (team logos and names, kickoff time, state, full-time and half-time
 * scores) above a swipeable set of analysis tabs. onCreateView inflates the layout, reads the
 * match number and extra parameters from the arguments, blanks the header fields and starts an
 * asynchronous MatchApi request. On success the returned match is stored in MatchService, and
 * initUI fills the header, decides from the match state whether a live tab exists, and only then
 * attaches the pager. The inner adapter reads the matchStarted field for its page count, order and
 * titles, so that flag must be set before the adapter is created, and secondPara chooses which tab
 * is selected first.
 */
package com.pribetor.ouhe.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.match.MatchApi;
import com.pribetor.ouhe.apis.match.MatchApiRequest;
import com.pribetor.ouhe.models.MatchModel;
import com.pribetor.ouhe.services.MatchService;
import com.pribetor.ouhe.utils.MatchUtil;
import com.pribetor.ouhe.utils.NetworkUtil;
import com.pribetor.ouhe.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MatchAnalysisFragment extends Fragment {
    private TextView pageNameView;
    private ImageView backView;
    private ConstraintLayout pageContentView;
    private String matchNo;
    private String secondPara;
    private String thirdPara;
    /**
     * Set by initUI: true for match states 1 and 2, false otherwise. The adapter reads it on every
     * call, so it decides whether a live page is placed in front of the others.
     */
    private boolean matchStarted = false;
    /**
     * Kept as a field because initUI runs later, from the network callback, and finds the header
     * views through this root.
     */
    private CoordinatorLayout view;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * One rounded-corner transformation (30dp corners, not oval, black border) shared by the home
     * and away logo loads.
     */
    Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(Color.BLACK)
            .cornerRadiusDp(30)
            .oval(false)
            .build();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = (CoordinatorLayout) inflater.inflate(R.layout.match_analysis, container, false);

        pageContentView = view.findViewById(R.id.match_analysis_page_content);

        backView = view.findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the whole hosting activity; it does not pop a fragment.
                getActivity().finish();
            }
        });

        pageNameView = view.findViewById(R.id.page_name);
        pageNameView.setText("对阵");

        // matchNo keys the match request and is also passed to every tab page as its argument.
        matchNo = MatchUtil.getMatchNo(getArguments());
        secondPara = MatchUtil.getSecondPara(getArguments());
        thirdPara = MatchUtil.getThirdPara(getArguments());
        tabLayout = view.findViewById(R.id.match_analysis_tab_layout);
        viewPager = view.findViewById(R.id.match_analysis_view_pager);

        // Blanks the header text first, so placeholder text from the layout is not shown while the
        // request is pending.
        setDefault(view);
        // Asynchronous: the tabs do not exist until the success callback has run initUI.
        fetchData();

        return view;
    }

    private void fetchData() {
        MatchApiRequest request = new MatchApiRequest(matchNo);
        MatchApi.request(request, new ApiCallback<MatchModel>() {
            @Override
            public void successCallback(MatchModel match) {
                // Stored before the isAdded check, so the shared model is updated even when this
                // fragment is gone; tab fragments such as the handicap table read the match id
                // from MatchService.
                MatchService.setMatchModel(match);
                // A fragment the user already left has no resources or child fragments to build.
                if (!isAdded()) {
                    return;
                }
                initUI(match);
            }

            @Override
            public void failedCallback(String errorCode, String errorText) {
                // On failure NetworkUtil gets the content view to report the error in the page;
                // the header stays blank and no tabs are built.
                NetworkUtil.dealFailedNetwork(errorCode, errorText, pageContentView);
            }
        });
    }

    /**
     * Clears the same eight header text views by id that initUI later fills.
     */
    private void setDefault(View view) {
        TextView homeNameView = view.findViewById(R.id.match_analysis_home_name);
        homeNameView.setText("");

        TextView awayNameView = view.findViewById(R.id.match_analysis_away_name);
        awayNameView.setText("");

        TextView matchTimeView = view.findViewById(R.id.match_analysis_match_time);
        matchTimeView.setText("");

        TextView matchStateView = view.findViewById(R.id.match_analysis_match_state);
        matchStateView.setText("");

        TextView homeScoreView = view.findViewById(R.id.match_analysis_home_score);
        homeScoreView.setText("");

        TextView awayScoreView = view.findViewById(R.id.match_analysis_away_score);
        awayScoreView.setText("");

        TextView homeScoreHalfView = view.findViewById(R.id.match_analysis_home_score_half);
        homeScoreHalfView.setText("");

        TextView awayScoreHalfView = view.findViewById(R.id.match_analysis_away_score_half);
        awayScoreHalfView.setText("");
    }

    private void initUI(MatchModel match) {
        // Title is the first four characters of the match number followed by the league, e.g.
        // "0105xyz" with league "L" gives "0105L"; the match number must have at least four
        // characters.
        pageNameView.setText(match.getMatchNo().substring(0, 4) + match.getLeague());

        ImageView homeLogoView = view.findViewById(R.id.match_analysis_home_logo);
        // A blank logo URL shows the default drawable without any network load; otherwise Picasso
        // sizes the image to the view, rounds it, and falls back to the same default on a load
        // error.
        if (! StringUtil.isBlank(match.getHomeLogo())) {
            Picasso.get().load(match.getHomeLogo()).error(R.drawable.image_default).fit().transform(transformation).into(homeLogoView);
        } else {
            homeLogoView.setImageDrawable(getResources().getDrawable(R.drawable.image_default));
        }

        TextView homeNameView = view.findViewById(R.id.match_analysis_home_name);
        homeNameView.setText(match.getHomeTeam());

        ImageView awayLogoView = view.findViewById(R.id.match_analysis_away_logo);
        if (! StringUtil.isBlank(match.getAwayLogo())) {
            Picasso.get().load(match.getAwayLogo()).error(R.drawable.image_default).fit().transform(transformation).into(awayLogoView);
        } else {
            awayLogoView.setImageDrawable(getResources().getDrawable(R.drawable.image_default));
        }

        TextView awayNameView = view.findViewById(R.id.match_analysis_away_name);
        awayNameView.setText(match.getAwayTeam());

        TextView matchTimeView = view.findViewById(R.id.match_analysis_match_time);
        // The pattern shows month-day and 24-hour time without the year; getMatchTime is read as
        // epoch milliseconds and formatted in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        matchTimeView.setText(sdf.format(new Date(match.getMatchTime())));

        TextView matchStateView = view.findViewById(R.id.match_analysis_match_state);
        matchStateView.setText(match.getMatchStateShow());

        TextView homeScoreView = view.findViewById(R.id.match_analysis_home_score);
        TextView awayScoreView = view.findViewById(R.id.match_analysis_away_score);
        // Cleared before the state check so a match that has not started shows no score.
        homeScoreView.setText("");
        awayScoreView.setText("");

        int matchState = match.getMatchState();
        // States 1 and 2 count as started: the score is split on ':' (e.g. "2:1" gives home "2",
        // away "1"), and any value that does not split into exactly two parts leaves both fields
        // blank.
        if (matchState == 2 || matchState == 1) {
            if (! StringUtil.isBlank(match.getScore())) {
                String[] scores = match.getScore().split(":");
                if (scores.length == 2) {
                    homeScoreView.setText(scores[0]);
                    awayScoreView.setText(scores[1]);
                }
            }

            matchStarted = true;
        }else {
            matchStarted = false;
        }

        TextView homeScoreHalfView = view.findViewById(R.id.match_analysis_home_score_half);
        TextView awayScoreHalfView = view.findViewById(R.id.match_analysis_away_score_half);
        homeScoreHalfView.setText("");
        awayScoreHalfView.setText("");

        // The half-time score appears only in state 2, wrapped in parentheses: "1:0" becomes "(1)"
        // and "(0)".
        if (matchState == 2 && ! StringUtil.isBlank(match.getHalfScore())) {
            String[] scores = match.getHalfScore().split(":");

            if (scores.length == 2) {
                homeScoreHalfView.setText("(" + scores[0] + ")");
                awayScoreHalfView.setText("(" + scores[1] + ")");
            }
        }

        // Runs last because the adapter's page count and order depend on the matchStarted value
        // set just above.
        initTablayout();
    }

    private void initTablayout() {
        // The child fragment manager scopes the tab pages to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new MatchAnalysisAdapter(getChildFragmentManager()));
        // Creates one tab per adapter page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // With no secondPara the pager stays on page 0, the live tab for a started match and the
        // first non-live tab otherwise.
        if (secondPara != null) {
            int tabCount = tabLayout.getTabCount();

            // Select the tab whose title text, read from the tab strip's child views, matches secondPara
            for (int i = 0; i < tabCount; i++) {
                try {
                    // Reads TabLayout's own child views: child 0 is taken as the tab strip and
                    // child 1 of each tab view as its title text; any cast or lookup exception is
                    // caught, and that tab is left unselected.
                    LinearLayout tabTitle = (LinearLayout) tabLayout.getChildAt(0);
                    LinearLayout tabItem = (LinearLayout) tabTitle.getChildAt(i);
                    TextView title = (TextView) tabItem.getChildAt(1);
                    if (title.getText().toString().equals(secondPara)) {
                        // Needs exact text equality; the same title sits one index later when the
                        // live tab is present, e.g. the fourth title in the non-started list is
                        // index 3 there and index 4 when started.
                        tabLayout.getTabAt(i).select();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Builds tab pages from matchStarted as it stands at each call; getItem, getCount and
     * getPageTitle must agree on order and size.
     */
    private class MatchAnalysisAdapter extends FragmentPagerAdapter {

        public MatchAnalysisAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;

            Bundle bundle = new Bundle();
            // Every page receives the match number under this one key.
            bundle.putString("alpha_ball_match_no_para_type", matchNo);

            // A started match puts the live page at index 0 and shifts the remaining six pages up
            // by one; otherwise the records page is index 0.
            if (matchStarted) {
                switch (i) {
                    case 0:
                        fragment = new MatchAnalysisTabLive();
                        break;

                    case 1:
                        fragment = new MatchAnalysisTabRecords();
                        break;

                    case 2:
                        fragment = new MatchAnalysisTabMatch();
                        break;

                    case 3:
                        fragment = new MatchAnalysisTabOdds();
                        break;

                    case 4:
                        fragment = new MatchAnalysisTabLeagueStrength();
                        break;

                    case 5:
                        fragment = new MatchAnalysisTabDistribution();
                        break;

                    case 6:
                        fragment = new MatchAnalysisTabPrediction();
                        break;
                }
            } else {
                switch (i) {
                    case 0:
                        fragment = new MatchAnalysisTabRecords();
                        break;

                    case 1:
                        fragment = new MatchAnalysisTabMatch();
                        break;

                    case 2:
                        fragment = new MatchAnalysisTabOdds();
                        break;

                    case 3:
                        fragment = new MatchAnalysisTabLeagueStrength();
                        break;

                    case 4:
                        fragment = new MatchAnalysisTabDistribution();
                        break;

                    case 5:
                        fragment = new MatchAnalysisTabPrediction();
                        break;
                }
            }
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so the arguments are set once per created page.
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public int getCount() {
            // Seven pages with the live tab, six without, matching the case lists in getItem and
            // getPageTitle.
            return matchStarted ? 7 : 6;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem, so the title at index i names the fragment
            // at index i; initTablayout's secondPara matching compares against these strings.
            if (matchStarted) {
                switch (position) {
                    case 0:
                        return "直播";

                    case 1:
                        return "对阵";

                    case 2:
                        return "赛事";

                    case 3:
                        return "指数";

                    case 4:
                        return "广实";

                    case 5:
                        return "分布";

                    case 6:
                        return "独家";
                }
            } else {
                switch (position) {
                    case 0:
                        return "对阵";

                    case 1:
                        return "赛事";

                    case 2:
                        return "指数";

                    case 3:
                        return "广实";

                    case 4:
                        return "分布";

                    case 5:
                        return "独家";
                }
            }

            // Positions outside the listed cases get no title.
            return null;
        }
    }
}
