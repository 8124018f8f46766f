/*
 * Shows one league's strength page: an introduction with a tappable link, the league logo, a
 * last-update line and a table of team strength rows. On first creation the view is inflated, the
 * league id is read from the arguments and a network request is started. Later creations return
 * the cached view and do not fetch again. The success callback stores the response in
 * LeagueStrengthService under the league id, and initRecyclerView then builds the UI from that
 * stored copy, so the store must come first. Each table row is followed by a 1px divider view.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.LeagueCenterActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.LeagueStrengthApiRequest;
import com.pribetor.ouhe.models.LeagueStrengthModel;
import com.pribetor.ouhe.models.TeamStrengthModel;
import com.pribetor.ouhe.services.LeagueStrengthService;
import com.pribetor.ouhe.transfer.GlobalTransfer;
import com.pribetor.ouhe.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class JishiguangshiLeagueFragment extends LazyAndOnceFragment {
    /**
     * Shared Picasso transformation for the logo: 150dp corner radius, oval disabled, black border
     * color. It is built once per fragment instance and reused on every load.
     */
    Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(Color.BLACK)
            .cornerRadiusDp(150)
            .oval(false)
            .build();
    private TextView introduceView;
    private int leagueId;
    private int continentId;
    private ImageView logoView;
    private TableLayout tableLayout;
    private TextView updateTime;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // If we have a previous view, return it
        if (view != null) {
            return view;
        }

        // The layout is inflated only once per fragment instance. `view` is the field inherited
        // from LazyAndOnceFragment, and keeping it non-null is what makes the early return above
        // work.
        view = inflater.inflate(R.layout.jishiguangshi_league_view_page_jishiguangshi, container, false);
        // Both ids fall back to -1 when their argument key is absent. leagueId is both the request
        // parameter and the service key.
        this.leagueId = getLeagueId();
        this.continentId = getContinentId();
        this.introduceView = view.findViewById(R.id.jishiguangshi_league_description);
        this.logoView = view.findViewById(R.id.jishiguangshi_league_logo);
        this.tableLayout = view.findViewById(R.id.jishiguangshi_league_table_layout);
        this.updateTime = view.findViewById(R.id.update_time);

        // Runs only on the first creation, because later calls leave through the early return. The
        // result arrives asynchronously and fills the views found above.
        fetchLeagueStrength();
        return view;
    }
    /**
     * Reads the id stored under alpha_ball_league_id, returning -1 when the bundle is empty or
     * lacks that key.
     */
    private int getLeagueId() {
        Bundle bundle = getArguments();
        if (!bundle.isEmpty() && bundle.containsKey("alpha_ball_league_id")) {
            return bundle.getInt("alpha_ball_league_id");
        }
        return -1;
    }
    private int getContinentId() {
        Bundle bundle = getArguments();
        if (!bundle.isEmpty() && bundle.containsKey("alpha_ball_continent_id")) {
            return bundle.getInt("alpha_ball_continent_id");
        }
        return -1;
    }

    private void fetchLeagueStrength() {

        LeagueStrengthApiRequest request = new LeagueStrengthApiRequest(leagueId);

        // The anonymous callback is wrapped in a LifefulApiCallBack together with this fragment
        // before it is handed to HttpClient. The failure branch leaves every view unchanged.
        HttpClient.request(Backend.Api.leagueStrength, request, new LifefulApiCallBack<LeagueStrengthModel>(new ApiCallback<LeagueStrengthModel>() {
            @Override
            public void successCallback(LeagueStrengthModel modelList) {
                // The timestamp line is set only when the list has at least one entry, and it uses
                // the first entry's modify time. An empty list leaves the line's previous text.
                if (modelList != null && modelList.getList() != null && !modelList.getList().isEmpty()) {
                    updateTime.setText(GlobalTransfer.formatTime(modelList.getList().get(0).getModifyTime(), "最近一次更新时间：yyyy-MM-dd HH:mm:ss"));
                }
                // A null model stops here, so neither the store nor the build runs. A non-null
                // model with an empty list still continues and renders the introduction and logo
                // with no table rows.
                if (modelList == null) {
                    return;
                }
                // Storing before initRecyclerView matters, because that method reads the model
                // back from the service by leagueId instead of taking it as a parameter.
                LeagueStrengthService.setLeagueStrength(leagueId, modelList);
                initRecyclerView();
            }

            @Override
            public void failedCallback(String paramString1, String paramString2) {

            }
        }, this));

    }

    /**
     * Builds all visible content from the model stored for leagueId. Rows are appended to
     * tableLayout without clearing it, so each call adds another full set.
     */
    private void initRecyclerView() {

        LeagueStrengthModel model = LeagueStrengthService.getLeagueStrength(leagueId);
        // The description is the introduction followed by a fixed 7-character link suffix that
        // starts at index introduce.length(), the start of every span below. For a 10-character
        // introduction the suffix covers indices 10 to 17.
        String descriptionString = model.getIntroduce() + "查看详情 >>";
        SpannableString spannableString = new SpannableString(descriptionString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(colorSpan, model.getIntroduce().length(), descriptionString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only the first four characters of the suffix are underlined (10 to 14 in the example
        // above). The color span and the click span cover the whole suffix.
        spannableString.setSpan(underlineSpan, model.getIntroduce().length(), model.getIntroduce().length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), LeagueCenterActivity.class);
                intent.putExtra("PARAM_LEAGUE_ID", leagueId);
                // A cup flag of 1 opens LeagueCenterActivity in cup mode; any other value opens it
                // in league mode.
                intent.putExtra(LeagueCenterActivity.PARAM_TYPE, model.getCup() == 1 ? LeagueCenterActivity.PARAM_TYPE_CUP : LeagueCenterActivity.PARAM_TYPE_LEAGUE);
                startActivity(intent);
            }
        }, model.getIntroduce().length(), descriptionString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. Without it the
        // suffix is colored but does nothing when tapped.
        introduceView.setMovementMethod(LinkMovementMethod.getInstance());
        introduceView.setText(spannableString);

        // A blank logo URL shows the default drawable directly. A failed load of a non-blank URL
        // falls back to the same drawable through error().
        if (!StringUtil.isBlank(model.getLeagueLogo())) {
            Picasso.get()
                    .load(model.getLeagueLogo())
                    .error(R.drawable.image_default)
                    .fit()
                    .transform(transformation)
                    .into(logoView);
        } else {
            logoView.setImageDrawable(getResources().getDrawable(R.drawable.image_default));
        }

        // The count comes from the stored model, the same object as model above. An empty list
        // adds no header and no rows.
        int size = LeagueStrengthService.getLeagueStrength(leagueId).getList().size();

        for(int i = 0; i < size; i ++) {
            // The header row and its divider are added only before the first data row. They reuse
            // the data row layout, with accent-colored labels in place of data.
            if (i == 0) {
                TableRow headerRow = (TableRow) getLayoutInflater().inflate(R.layout.match_analysis_tab_league_strength_tab_league_strength_row, tableLayout, false);
                headerRow.setBackgroundColor(Color.parseColor("#F7FAFE"));

                int colorPrice = getResources().getColor(R.color.colorAccent);

                TextView headerNo = headerRow.findViewById(R.id.match_analysis_tab_league_strength_row_no);
                headerNo.setTextColor(colorPrice);
                headerNo.setText("序列");

                TextView headerTeam = headerRow.findViewById(R.id.match_analysis_tab_league_strength_team);
                headerTeam.setTextColor(colorPrice);
                headerTeam.setText("球队");

                TextView headerStrength = headerRow.findViewById(R.id.match_analysis_tab_league_strength_guangshi);
                headerStrength.setTextColor(colorPrice);
                headerStrength.setText("广实");

                TextView headerPrice = headerRow.findViewById(R.id.match_analysis_tab_league_strength_price);
                headerPrice.setTextColor(colorPrice);
                headerPrice.setText("身价（W€）");

                tableLayout.addView(headerRow);
                ImageView lineRow = new ImageView(getContext());
                lineRow.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1));
                lineRow.setBackgroundColor(Color.parseColor("#E8E8E8"));
                tableLayout.addView(lineRow);
            }
            TeamStrengthModel model1 = model.getList().get(i);

            TableRow view = (TableRow) getLayoutInflater().inflate(R.layout.match_analysis_tab_league_strength_tab_league_strength_row, tableLayout, false);

            // Backgrounds alternate by index: even rows, including the first, use colorWhite, and
            // odd rows use the same fixed color as the header.
            if (i % 2 == 0) {
                view.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            } else {
                view.setBackgroundColor(Color.parseColor("#F7FAFE"));
            }


            TextView no = view.findViewById(R.id.match_analysis_tab_league_strength_row_no);
            no.setText(String.valueOf(model1.getId()));
            TextView team = view.findViewById(R.id.match_analysis_tab_league_strength_team);
            // Names of seven or more characters are cut to their first six, so an 8-character name
            // keeps characters 0 to 5. Names of six characters or fewer are shown whole.
            if (model1.getTeamName().length() >=7) {
                team.setText(model1.getTeamName().substring(0,6));
            } else {
                team.setText(model1.getTeamName());
            }
            TextView guangshi = view.findViewById(R.id.match_analysis_tab_league_strength_guangshi);
            guangshi.setText(model1.getSection());
            TextView price = view.findViewById(R.id.match_analysis_tab_league_strength_price);
            if (!StringUtil.isBlank(model1.getTeamPrice())) {
                // The price string is parsed as a long and integer-divided by 10000, dropping the
                // remainder, so "12345678" shows as 1234. A blank price leaves the cell empty.
                price.setText(String.valueOf(Long.valueOf(model1.getTeamPrice())/10000));
            } else {
                price.setText("");
            }

            tableLayout.addView(view);
            // A new MATCH_PARENT-wide, 1px-high divider follows every data row, just as after the
            // header.
            ImageView lineRow = new ImageView(getContext());
            lineRow.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1));
            lineRow.setBackgroundColor(Color.parseColor("#E8E8E8"));
            tableLayout.addView(lineRow);

        }
    }


}
