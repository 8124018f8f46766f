/*
 * Shows the second page of the European-odds analysis: a description text and six bars, three for
 * rise counts and three for fall counts. The counts come from the Change part of the model held by
 * MatchAnalysisOddsService. Each bar's height is scaled against the largest of the six counts, so
 * the largest bar gets the full MAX_HEIGHT. The layout must be inflated into view before fetchData
 * runs, because showData looks up every widget through that field.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel;
import com.pribetor.ouhe.services.MatchAnalysisOddsService;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.annimon.stream.Stream;

import java.math.BigDecimal;
import java.util.Arrays;

public class MatchAnalysisTabOddsEuroOddsPage2 extends Fragment {
    private View view;
    /**
     * Full bar height before dp2px conversion; it is the height a count equal to the maximum
     * receives.
     */
    private static final int MAX_HEIGHT = 46;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_euro_odds_pager2, container, false);
        // Runs after view is assigned, since showData reads it.
        fetchData();
        return view;
    }

    private void fetchData() {
        // If the model or its Change is missing, the page keeps the inflated layout unchanged.
        MatchAnalysisOddsEuroModel euroModel = MatchAnalysisOddsService.getEuroModel();
        if (euroModel == null) {
            return;
        }

        MatchAnalysisOddsEuroModel.Change change = euroModel.getChange();
        if (change == null) {
            return;
        }

        showData(change);
    }

    private void showData(MatchAnalysisOddsEuroModel.Change change) {
        TextView desc = view.findViewById(R.id.euro_odds_page2_desc);
        desc.setText(change.getDesc());


        int s = change.getRise3();
        int p = change.getRise1();
        int f = change.getRise0();

        int downS = change.getFall3();
        int downP = change.getFall1();
        int downF = change.getFall0();

        TextView upSName = view.findViewById(R.id.euro_odds_page2_up_s_name);
        TextView upPName = view.findViewById(R.id.euro_odds_page2_up_p_name);
        TextView upFName = view.findViewById(R.id.euro_odds_page2_up_f_name);

        TextView downSName = view.findViewById(R.id.euro_odds_page2_down_s_name);
        TextView downPName = view.findViewById(R.id.euro_odds_page2_down_p_name);
        TextView downFName = view.findViewById(R.id.euro_odds_page2_down_f_name);

        // Each label is the count followed by the suffix 家, for example 3 becomes "3家".
        upSName.setText(s + "家");
        upPName.setText(p + "家");
        upFName.setText(f + "家");

        downSName.setText(downS + "家");
        downPName.setText(downP + "家");
        downFName.setText(downF + "家");


        ImageView upSV = view.findViewById(R.id.euro_odds_page2_up_s_value);
        ImageView upPV = view.findViewById(R.id.euro_odds_page2_up_p_value);
        ImageView upFV = view.findViewById(R.id.euro_odds_page2_up_f_value);

        ImageView downSV = view.findViewById(R.id.euro_odds_page2_down_s_value);
        ImageView downPV = view.findViewById(R.id.euro_odds_page2_down_p_value);
        ImageView downFV = view.findViewById(R.id.euro_odds_page2_down_f_value);

        // The scale reference is the largest of all six counts, rises and falls together. get()
        // cannot fail because the list always has six elements.
        Integer total = Stream.of(Arrays.asList(f, p, s, downS, downP, downF)).max((a, b) -> a.compareTo(b)).get();

        // Setting the height field directly takes effect because this runs inside onCreateView,
        // before the view is first laid out.
        upSV.getLayoutParams().height = ScreenSizeUtil.dp2px(getContext(), getHeight(total, s));
        upPV.getLayoutParams().height = ScreenSizeUtil.dp2px(getContext(), getHeight(total, p));
        upFV.getLayoutParams().height = ScreenSizeUtil.dp2px(getContext(), getHeight(total, f));

        downSV.getLayoutParams().height = ScreenSizeUtil.dp2px(getContext(), getHeight(total, downS));
        downPV.getLayoutParams().height = ScreenSizeUtil.dp2px(getContext(), getHeight(total, downP));
        downFV.getLayoutParams().height = ScreenSizeUtil.dp2px(getContext(), getHeight(total, downF));

    }

    private static int getHeight(int total, int number) {
        // When the maximum is zero, every bar gets height 0 and BigDecimal division by zero is
        // avoided.
        if (total == 0) {
            return 0;
        }
        // The ratio is rounded to two decimals and then multiplied, and intValue truncates. For
        // example, number 3 and total 7 give 0.43, times 46 is 19.78, giving 19.
        return new BigDecimal(number).divide(new BigDecimal(total), 2, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(MAX_HEIGHT)).intValue();
    }
}
