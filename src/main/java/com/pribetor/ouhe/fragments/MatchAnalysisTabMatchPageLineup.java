/*
 * Loads the lineup data for the current match and builds the page from it. The page has a fixed
 * info block with squad value, age and height for both teams, followed by up to three collapsible
 * two-column tables appended to a LinearLayout container. onCreateView inflates once and caches
 * the inflater, the even-row background colour and the container. onResume calls the inherited
 * init(), whose initData hook starts the request. On success, showData fills the info block, adds
 * the tables through showLineup and showLineupTableRow, and then appends bottom spacing; a null
 * result or a failure only switches NetworkStateLayout to an empty or error state.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MatchLineupApiRequest;
import com.pribetor.ouhe.models.MatchLineupModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.services.MatchService;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.pribetor.ouhe.views.NetworkStateLayout;

public class MatchAnalysisTabMatchPageLineup extends LazyAndOnceFragment {
    private final static String TAG = "对阵0-赛事-阵容";

    /**
     * Kept from onCreateView so that tables and rows can be inflated later, when the response
     * arrives.
     */
    private LayoutInflater inflater;

    /**
     * Resolved once from resources; showLineupTableRow paints it on rows with an even index.
     */
    private int textLightBg;

    private NetworkStateLayout networkStateLayout;

    private LinearLayout pageContextView;

    /**
     * Collapsed flags for the starters, substitutes and injury tables. All start false, meaning
     * the table is shown, and each click on a table's header flips only that table's flag.
     */
    private boolean hideLineupTable = false;
    private boolean hideBackupTable = false;
    private boolean hideInjoryTable = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view inflated on the first call, so any tables already added to its container
        // survive.
        if (null != view) {
            return view;
        }

        Log.d(TAG, "onCreateView: ");
        View mainView = inflater.inflate(R.layout.match_analysis_tab_match_page_lineup, container, false);

        this.view = mainView;

        this.networkStateLayout = this.view.findViewById(R.id.networkStateLayout);
        this.textLightBg = mainView.getResources().getColor(R.color.colorTextLightBg);
        this.inflater = inflater;

        this.pageContextView = this.view.findViewById(R.id.match_analysis_match_lineup_container);

        return this.view;
    }

    @Override
    public void onResume() {

        super.onResume();

        Log.d(TAG, "onResume: ");

        this.init();
    }

    @Override
    protected void initData() {

        Log.d(TAG, "initData: ");

        this.fetchData();
    }

    private void fetchData() {

        // The match id is read from the shared model in MatchService and sent as a string, so that
        // model must be set before this page loads.
        String matchId = String.valueOf(MatchService.getMatchModel().getMatchId());

        MatchLineupApiRequest request = new MatchLineupApiRequest(matchId);

        HttpClient.request(Backend.Api.matchLineup, request, new LifefulApiCallBack(new ApiCallback<MatchLineupModel>() {
            @Override
            public void successCallback(MatchLineupModel model) {
                // A null body counts as no data rather than as an error, so the page shows the
                // NO_MORE_DATA state and builds no tables.
                if (null == model) {
                    networkStateLayout.setState(NetworkState.NO_MORE_DATA);
                } else {
                    showData(model);
                }
            }

            @Override
            public void failedCallback(String errorCode, String errorMsg) {
                // On failure the error code and message go to the state layout, and no tables are
                // built.
                networkStateLayout.setState(NetworkState.error(errorCode, errorMsg));
            }
        }, MatchAnalysisTabMatchPageLineup.this));
    }

    private void showData(MatchLineupModel data) {

        // The info fields are looked up by id in this.view, while the tables are appended to
        // pageContextView, so the spacer added last ends up below every table.
        this.showInfoTable(data);

        this.showLineup(data);

        // add bottom padding
        TextView bottomPaddingView = new TextView(getContext());
        bottomPaddingView.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenSizeUtil.dp2px(getContext(), 24)));
        this.pageContextView.addView(bottomPaddingView);
    }

    private void showInfoTable(MatchLineupModel data) {
        // Prices are shown in units of ten thousand. longValue drops any fraction and integer
        // division then truncates, so 12,345,678 shows as 1234万 and 9,999 as 0万; a null price
        // shows --.
        TextViewUtil.setText((TextView)this.view.findViewById(R.id.match_analysis_match_lineup_home_price),
                null == data.getHomePrice() ? "--" : data.getHomePrice().longValue() / 10000L + "万");
        TextViewUtil.setText((TextView)this.view.findViewById(R.id.match_analysis_match_lineup_away_price),
                null == data.getAwayPrice() ? "--" : data.getAwayPrice().longValue() / 10000L + "万");

        // Age and height are passed through unchanged, including null, and TextViewUtil.setText
        // decides how they render.
        TextViewUtil.setText((TextView)this.view.findViewById(R.id.match_analysis_match_lineup_home_age), data.getHomeAge());
        TextViewUtil.setText((TextView)this.view.findViewById(R.id.match_analysis_match_lineup_away_age), data.getAwayAge());

        TextViewUtil.setText((TextView)this.view.findViewById(R.id.match_analysis_match_lineup_home_tall), data.getHomeHeight());
        TextViewUtil.setText((TextView)this.view.findViewById(R.id.match_analysis_match_lineup_away_tall), data.getAwayHeight());
    }

    /**
     * Builds up to three tables in a fixed order: starters, then substitutes, then injuries, each
     * added only if it has at least one row.
     */
    private void showLineup(MatchLineupModel data) {

        int maxRowCount = 0;
        CardView tableView;
        TableLayout tableLayout;

        // getDisplay() is a Boolean, so null and false both skip the starters and substitutes
        // tables; the injury table below is built either way.
        if (null != data.getDisplay() && data.getDisplay()) {

            // The row count is the longer of the two team lists, with a null list counting as 0.
            // With 11 home and 9 away starters, the table gets 11 rows.
            maxRowCount = 0;
            if (null != data.getHomeLineup()) {
                maxRowCount = data.getHomeLineup().size();
            }
            if (null != data.getAwayLineup() && data.getAwayLineup().size() > maxRowCount) {
                maxRowCount = data.getAwayLineup().size();
            }
            if (maxRowCount > 0) {
                // Inflated against the container only for its layout params (attachToRoot false),
                // then added explicitly.
                tableView = (CardView) this.inflater.inflate(R.layout.match_analysis_tab_match_page_lineup_table, this.pageContextView, false);
                this.pageContextView.addView(tableView);

                // set header title
                TextView headerTitle = tableView.findViewById(R.id.match_analysis_match_lineup_table_header);
                TextViewUtil.setText(headerTitle, "预测首发阵容");

                ImageView hideView = tableView.findViewById(R.id.match_analysis_match_lineup_hide_indicator);
                tableLayout = tableView.findViewById(R.id.match_analysis_match_lineup_table);

                // add event
                LinearLayout headerContainer = tableView.findViewById(R.id.match_analysis_match_lineup_table_header_container);
                // A final local so the click listener can capture this table; it is a plain
                // reference, not a WeakReference.
                final TableLayout tableLayoutWeakRef = tableLayout;
                headerContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Collapsing sets the rows to GONE so they take no space and turns the
                        // indicator to 0 degrees; expanding restores VISIBLE and 180 degrees. The
                        // header itself always stays visible.
                        MatchAnalysisTabMatchPageLineup.this.hideLineupTable = !MatchAnalysisTabMatchPageLineup.this.hideLineupTable;
                        if (MatchAnalysisTabMatchPageLineup.this.hideLineupTable) {
                            tableLayoutWeakRef.setVisibility(View.GONE);
                            hideView.setRotation(0);
                        } else {
                            tableLayoutWeakRef.setVisibility(View.VISIBLE);
                            hideView.setRotation(180);
                        }
                    }
                });

                // add rows
                for (int i = 0; i < maxRowCount; i++) {
                    // Each cell is read in its own try, so a short or null list only blanks that
                    // one cell. In the 11-versus-9 case, rows 9 and 10 hit
                    // IndexOutOfBoundsException on the away side and keep null in both away cells,
                    // while the home cells fill normally.
                    String homeName = null;
                    try {
                        homeName = data.getHomeLineup().get(i).getName();
                    } catch (Exception e) {
                    }
                    String homeRole = null;
                    try {
                        homeRole = data.getHomeLineup().get(i).getPosition();
                    } catch (Exception e) {
                    }
                    String awayName = null;
                    try {
                        awayName = data.getAwayLineup().get(i).getName();
                    } catch (Exception e) {
                    }
                    String awayRole = null;
                    try {
                        awayRole = data.getAwayLineup().get(i).getPosition();
                    } catch (Exception e) {
                    }

                    this.showLineupTableRow(tableLayout, homeName, homeRole, awayName, awayRole, i);
                }
            }

            // Substitutes use the same row-count rule and table layout, but their second column
            // takes getNumber() instead of the position.
            maxRowCount = 0;
            if (null != data.getHomeBackup()) {
                maxRowCount = data.getHomeBackup().size();
            }
            if (null != data.getAwayBackup() && data.getAwayBackup().size() > maxRowCount) {
                maxRowCount = data.getAwayBackup().size();
            }
            if (maxRowCount > 0) {
                tableView = (CardView) this.inflater.inflate(R.layout.match_analysis_tab_match_page_lineup_table, this.pageContextView, false);
                this.pageContextView.addView(tableView);

                // set header title
                TextView headerTitle = tableView.findViewById(R.id.match_analysis_match_lineup_table_header);
                TextViewUtil.setText(headerTitle, "预测替补名单");

                ImageView hideView = tableView.findViewById(R.id.match_analysis_match_lineup_hide_indicator);
                tableLayout = tableView.findViewById(R.id.match_analysis_match_lineup_table);

                // add event
                LinearLayout headerContainer = tableView.findViewById(R.id.match_analysis_match_lineup_table_header_container);
                final TableLayout tableLayoutWeakRef = tableLayout;
                headerContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same toggle as the starters table, but on its own hideBackupTable flag,
                        // so each table collapses independently.
                        MatchAnalysisTabMatchPageLineup.this.hideBackupTable = !MatchAnalysisTabMatchPageLineup.this.hideBackupTable;
                        if (MatchAnalysisTabMatchPageLineup.this.hideBackupTable) {
                            tableLayoutWeakRef.setVisibility(View.GONE);
                            hideView.setRotation(0);
                        } else {
                            tableLayoutWeakRef.setVisibility(View.VISIBLE);
                            hideView.setRotation(180);
                        }
                    }
                });

                // add rows
                for (int i = 0; i < maxRowCount; i++) {
                    String homeName = null;
                    try {
                        homeName = data.getHomeBackup().get(i).getName();
                    } catch (Exception e) {
                    }
                    String homeRole = null;
                    try {
                        homeRole = data.getHomeBackup().get(i).getNumber();
                    } catch (Exception e) {
                    }
                    String awayName = null;
                    try {
                        awayName = data.getAwayBackup().get(i).getName();
                    } catch (Exception e) {
                    }
                    String awayRole = null;
                    try {
                        awayRole = data.getAwayBackup().get(i).getNumber();
                    } catch (Exception e) {
                    }

                    this.showLineupTableRow(tableLayout, homeName, homeRole, awayName, awayRole, i);
                }
            }
        }

        // The injury table ignores getDisplay() and appears whenever either team has an entry; its
        // second column holds getReason().
        maxRowCount = 0;
        if (null != data.getHomeInjury()) {
            maxRowCount = data.getHomeInjury().size();
        }
        if (null != data.getAwayInjury() && data.getAwayInjury().size() > maxRowCount) {
            maxRowCount = data.getAwayInjury().size();
        }
        if (maxRowCount > 0) {

            tableView = (CardView) this.inflater.inflate(R.layout.match_analysis_tab_match_page_lineup_table, this.pageContextView, false);
            this.pageContextView.addView(tableView);

            // set header title
            TextView headerTitle = tableView.findViewById(R.id.match_analysis_match_lineup_table_header);
            TextViewUtil.setText(headerTitle, "伤病名单");

            ImageView hideView = tableView.findViewById(R.id.match_analysis_match_lineup_hide_indicator);
            tableLayout = tableView.findViewById(R.id.match_analysis_match_lineup_table);

            // add event
            LinearLayout headerContainer = tableView.findViewById(R.id.match_analysis_match_lineup_table_header_container);
            final TableLayout tableLayoutWeakRef = tableLayout;
            headerContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MatchAnalysisTabMatchPageLineup.this.hideInjoryTable = !MatchAnalysisTabMatchPageLineup.this.hideInjoryTable;
                    if (MatchAnalysisTabMatchPageLineup.this.hideInjoryTable) {
                        tableLayoutWeakRef.setVisibility(View.GONE);
                        hideView.setRotation(0);
                    } else {
                        tableLayoutWeakRef.setVisibility(View.VISIBLE);
                        hideView.setRotation(180);
                    }
                }
            });

            // add rows
            for (int i = 0; i < maxRowCount; i++) {
                String homeName = null;
                try {
                    homeName = data.getHomeInjury().get(i).getName();
                } catch (Exception e) {
                }
                String homeRole = null;
                try {
                    homeRole = data.getHomeInjury().get(i).getReason();
                } catch (Exception e) {
                }
                String awayName = null;
                try {
                    awayName = data.getAwayInjury().get(i).getName();
                } catch (Exception e) {
                }
                String awayRole = null;
                try {
                    awayRole = data.getAwayInjury().get(i).getReason();
                } catch (Exception e) {
                }

                this.showLineupTableRow(tableLayout, homeName, homeRole, awayName, awayRole, i);
            }
        }
    }

    /**
     * Adds one row of four cells to parentView; any of the four strings may be null when one
     * team's list is shorter or missing.
     */
    private void showLineupTableRow(TableLayout parentView,
                                    String homeName, String homeRole, String awayName, String awayRole, int index) {

        // Inflated against parentView for layout params only, then added, so rows appear in the
        // order of the calls.
        TableRow rowView = (TableRow) this.inflater.inflate(R.layout.match_analysis_tab_match_page_lineup_table_row, parentView, false);
        parentView.addView(rowView);

        // index restarts at 0 for every table, so each table's first row and every second row
        // after it get textLightBg, while odd rows keep the row layout's own background.
        if (index % 2 == 0) {
            rowView.setBackgroundColor(this.textLightBg);
        }

        TextViewUtil.setText((TextView)rowView.findViewById(R.id.match_analysis_match_lineup_table_row_home_player_name), homeName);
        TextViewUtil.setText((TextView)rowView.findViewById(R.id.match_analysis_match_lineup_table_row_home_player_role), homeRole);

        TextViewUtil.setText((TextView)rowView.findViewById(R.id.match_analysis_match_lineup_table_row_away_player_name), awayName);
        TextViewUtil.setText((TextView)rowView.findViewById(R.id.match_analysis_match_lineup_table_row_away_player_role), awayRole);
    }
}
