/*
 * Fills a grid with tiles for the leagues of one continent, whose name arrives as the "title"
 * argument. The name is looked up in ContinentLeagueListService's continent list, and the first
 * continent with the same name supplies the leagues. Each league becomes a tile showing a logo, a
 * name and an access label. Tapping a tile opens the league screen with the league and continent
 * ids. If no continent matches, the grid stays empty.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import android.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.JiShiGuangShiLeagueActivity;
import com.pribetor.ouhe.models.ContinentLeagueListModel;
import com.pribetor.ouhe.models.LeagueModel;
import com.pribetor.ouhe.services.ContinentLeagueListService;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.pribetor.ouhe.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class ContinentPageFragment extends Fragment {
    private GridLayout gridLayout;
    private String continentName;
    /**
     * One shared transform that rounds the corners of every logo loaded below.
     */
    Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(Color.BLACK)
            .cornerRadiusDp(100)
            .oval(false)
            .build();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.jishiguangshi_tab_page, container, false);
        gridLayout = fragmentView.findViewById(R.id.continent_page_gridlayout);
        // The fragment must be created with an arguments bundle holding "title", since equals is
        // called on that value.
        continentName = getArguments().getString("title");
        List<LeagueModel> leagueList = null;
        // Each element is cast to ContinentLeagueListModel, and the scan stops at the first name
        // match.
        for (int i = 0; i < ContinentLeagueListService.getContinents().size(); i++) {
            if (continentName.equals(((ContinentLeagueListModel) ContinentLeagueListService.getContinents().get(i)).getContinentName())) {
                leagueList = ((ContinentLeagueListModel) ContinentLeagueListService.getContinents().get(i)).getLeagueList();
                break;
            }
        }

        // Stays null when no continent matches, and then no tiles are added.
        if (leagueList != null) {
            for (int i = 0; i < leagueList.size(); i++) {
                final LeagueModel leagueModel = leagueList.get(i);
                ConstraintLayout leagueItem = (ConstraintLayout) getLayoutInflater().inflate(R.layout.jishiguangshi_tab_page_item, gridLayout, false);

                Point point = new Point();
                getActivity().getWindowManager().getDefaultDisplay().getSize(point);
                ViewGroup.MarginLayoutParams leagueItemParam = (ViewGroup.MarginLayoutParams)leagueItem.getLayoutParams();
                // The first two items of each row of three get a 1dp right and bottom gap
                int mod = i % 3;
                if (mod == 0 || mod == 1) {
                    // For five leagues, indices 0, 1, 3 and 4 get the 1dp gap and index 2 does
                    // not. dp2px converts the gap to pixels for the device.
                    int rightBottomMargin = ScreenSizeUtil.dp2px(getContext(), 1);
                    leagueItemParam.setMargins(0, 0, rightBottomMargin, rightBottomMargin);
                }

                // The captured leagueModel gives each tile its own ids.
                leagueItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), JiShiGuangShiLeagueActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("alpha_ball_league_id", leagueModel.getLeagueId());
                        bundle.putInt("alpha_ball_continent_id", leagueModel.getContinentId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                ImageView logoView = leagueItem.findViewById(R.id.continent_page_item_logo);
                // A blank logo address goes straight to the default image, and a failed download
                // falls back to the same image through error().
                if (!StringUtil.isBlank(leagueModel.getLeagueLogo())) {
                    Picasso.get().load(leagueModel.getLeagueLogo()).error(R.drawable.image_default).fit().transform(transformation).into(logoView);
                } else {
                    logoView.setImageDrawable(getResources().getDrawable(R.drawable.image_default));
                }

                TextView leagueName = leagueItem.findViewById(R.id.continent_page_item_league_name);
                leagueName.setText(leagueModel.getLeagueName());

                TextView accessLabel = leagueItem.findViewById(R.id.continent_page_item_free);
                // Priority is free first, then tryout, else VIP; a null Boolean counts as false.
                if (leagueModel.getFree() != null && leagueModel.getFree()) {
                    accessLabel.setBackgroundResource(R.drawable.league_strength_free_background);
                    accessLabel.setText("免费");
                } else if (leagueModel.getTryout() != null && leagueModel.getTryout()) {
                    accessLabel.setBackgroundResource(R.drawable.league_strength_vip_background);
                    accessLabel.setText("试用");
                } else {
                    accessLabel.setBackgroundResource(R.drawable.league_strength_vip_background);
                    accessLabel.setText("VIP");
                }

                gridLayout.addView(leagueItem);
            }
        }
        return fragmentView;
    }

}
