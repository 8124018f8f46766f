/*
 * Renders one tab of a league's standard odds: a vertical list of sections, each with a section
 * label, a handicap and a table of odds rows. newInstance packs the league id and tab position
 * into the arguments. onCreateView reads them back, caches two colors and calls showData, which
 * looks up the entry at that position in LeagueStandardOddService. The parent pager fragment
 * stores that list before creating these tabs, and the lookup depends on that order.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.LeagueStandardOddModel;
import com.pribetor.ouhe.models.LeagueStandardOddModelData;
import com.pribetor.ouhe.models.LeagueStandardOddModelDataOdds;
import com.pribetor.ouhe.services.LeagueStandardOddService;

public class JishiguangshiLeagueGujiapeilvTabFragment extends BaseFragment {

    private LinearLayout linearLayout;
    private int position;
    private int leagueId;
    private int colorMatchAnlysisTeamTab;
    private int colorWhite;

    /**
     * Binds the tab to entry `position` of the list stored for leagueId. Both values travel in the
     * arguments so they are restored with the fragment.
     */
    public static JishiguangshiLeagueGujiapeilvTabFragment newInstance(int leagueId, int position) {
        JishiguangshiLeagueGujiapeilvTabFragment fragment = new JishiguangshiLeagueGujiapeilvTabFragment();
        Bundle args = new Bundle();
        args.putInt("alpha_ball_league_id", leagueId);
        args.putInt("alpha_ball_league_return_rate_position", position);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.leagueId = getLeagueId();
        this.position = getPosition();
        View view = inflater.inflate(R.layout.jishiguangshi_league_view_page_gujiapeilv_tab, container, false);
        linearLayout = view.findViewById(R.id.jishiguangshi_league_gujiapeilv_tab);
        // The two stripe colors are resolved once here and reused for every row in showData.
        colorWhite = view.getResources().getColor(R.color.colorWhite);
        colorMatchAnlysisTeamTab = view.getResources().getColor(R.color.colorMatchAnlysisTeamTab);
        showData();
        return view;
    }

    private void showData() {
        LeagueStandardOddModel model = LeagueStandardOddService.getModelMap(leagueId).get(position);
        LayoutInflater inflatera = getLayoutInflater();
        // count runs across all sections instead of restarting per section, so the stripes
        // continue between sections. With 3 rows in the first section (count 0, 1, 2: tab color,
        // white, tab color), the next section's first row gets count 3 and is white.
        int count = 0;
        for (int i = 0, s = model.getData().size(); i < s; i ++) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflatera.inflate(R.layout.match_analysis_tab_league_strength_tab_standard_odds_item, linearLayout, false);
            // Each section item is added to linearLayout before it is filled, and its inner layout
            // gets a white background.
            linearLayout.addView(constraintLayout);
            LeagueStandardOddModelData dataModel = model.getData().get(i);
            TextView sectionTv = constraintLayout.findViewById(R.id.match_analysis_tab_league_strength_gujiapeilv_table_left_item_section);
            sectionTv.setText(dataModel.getSection());

            View cl0 = constraintLayout.findViewById(R.id.match_analysis_tab_league_layout);
            cl0.setBackgroundColor(colorWhite);
            TextView handicapTv = constraintLayout.findViewById(R.id.match_analysis_league_strength_gujiapeilv_table_left_item_handicap);
            handicapTv.setText(dataModel.getHandicap());

            TableLayout tableRight = constraintLayout.findViewById(R.id.match_analysis_league_strength_gujiapeilv_table_right);
            // Appends one inflated row to this section's right-hand table for each odds entry.
            for (int z = 0; z < dataModel.getOdds().size(); z ++) {
                LeagueStandardOddModelDataOdds dataOdds = dataModel.getOdds().get(z);
                TableRow row = (TableRow) inflatera.inflate(R.layout.match_analysis_tab_league_strength_tab_standard_odds_item_row,  tableRight, false);
                tableRight.addView(row);
                if (count % 2 == 0) {
                    row.setBackgroundColor(colorMatchAnlysisTeamTab);
                }else {
                    row.setBackgroundColor(colorWhite);
                }
                count ++;

                // A non-null type overrides the stripe color: 1, 2 and 3 each map to their own
                // color resource, and null or any other value keeps the stripe set above. count
                // still advances, so later stripes are not shifted.
                if (dataOdds.getType() != null) {
                    if (dataOdds.getType() == 1 ) {
                        row.setBackgroundColor(getResources().getColor(R.color.colorFirstOdd));
                    } else if (dataOdds.getType() == 2) {
                        row.setBackgroundColor(getResources().getColor(R.color.colorOddStandard));
                    } else if (dataOdds.getType() == 3) {
                        row.setBackgroundColor(getResources().getColor(R.color.colorOddFirstStandardBoth));
                    }
                }

                TextView returnRateTv = row.findViewById(R.id.match_analysis_league_strength_standard_odds_cell_returnRate);
                TextView winOddTv = row.findViewById(R.id.match_analysis_league_strength_standard_odds_cell_win_odd);
                TextView matchOddTv = row.findViewById(R.id.match_analysis_league_strength_standard_odds_cell_draw_odd);
                TextView loseOddTv = row.findViewById(R.id.match_analysis_league_strength_standard_odds_cell_lose_odd);

                // The win, draw and lose cells are filled from getOdds3, getOdds1 and getOdds0
                // respectively. The return rate gets a percent sign appended.
                winOddTv.setText(dataOdds.getOdds3());
                matchOddTv.setText(dataOdds.getOdds1());
                loseOddTv.setText(dataOdds.getOdds0());
                returnRateTv.setText(dataOdds.getReturnRate() + "%");
            }
        }
    }

    /**
     * Both argument readers return -1 when the bundle is empty or the key is absent.
     */
    private int getLeagueId() {
        Bundle bundle = getArguments();
        if (!bundle.isEmpty() && bundle.containsKey("alpha_ball_league_id")) {
            return bundle.getInt("alpha_ball_league_id");
        }
        return -1;
    }

    private int getPosition() {
        Bundle bundle = getArguments();
        if (!bundle.isEmpty() && bundle.containsKey("alpha_ball_league_return_rate_position")) {
            return bundle.getInt("alpha_ball_league_return_rate_position");
        }
        return -1;
    }
}
