/*
 * Shows matches with their bet and vote percentages, grouped into one foldable section per
 * calendar day. fetchData asks the backend for the list, and a non-empty result is stored in
 * BetDistributionService. daysMap is then cleared, and parseData rebuilds it from the stored list.
 * showData then builds a new SectionedRecyclerViewAdapter with one TouzhufenbuSection per map
 * entry. Headers and rows are bound through showDayTop and showMatch, and setWeight sizes each
 * percentage cell by its value. Pull-to-refresh repeats the fetch, while load-more only shows a
 * toast.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.models.BetDistributionModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.BetDistributionService;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.StringUtil;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

public class TouZhuFenBu extends BaseActivity {

    /**
     * Replaced by showData after each successful fetch; the header click handler calls
     * notifyDataSetChanged on whichever instance is current at click time.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;
    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;
    private NetworkStateLayout mNetworkStateLayout;
    /**
     * Keyed by the midnight of each match day and ordered ascending by DateComparator, so sections
     * come out earliest day first; it is cleared before each reparse so a refresh does not append
     * the same matches twice.
     */
    Map<Date, List<BetDistributionModel>> daysMap = new TreeMap<>(new DateComparator());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touzhufenbu);
        baseTitleImmersive();
        mRefreshLayout = findViewById(R.id.swipeToLoadLayout);
        mNetworkStateLayout = findViewById(R.id.networkStateLayout);

        // Pull-to-refresh reruns the whole fetch; both callbacks call finishRefresh, so the
        // spinner stops on success and on failure alike.
        mRefreshLayout.setOnRefreshListener((refreshlayout) -> {
            fetchData();
        });
        // There is no paging here: the load-more gesture only shows a toast and closes the footer
        // at once.
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            Toast.makeText(this, "数据已全部展示", Toast.LENGTH_SHORT).show();
            mRefreshLayout.finishLoadMore();
        });

        recyclerView = findViewById(R.id.swipe_target);
        // The first load runs after recyclerView is looked up, because showData sets its layout
        // manager and adapter.
        fetchData();
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so every section's fold
     * state resets to unfolded after each refresh. Iterating the TreeMap adds sections in
     * ascending date order, and all of them share the same item and header layouts.
     */
    private void showData() {
        // Create an instance of SectionedRecyclerViewAdapter
        sectionAdapter = new SectionedRecyclerViewAdapter();


        // One section per day
        for (Map.Entry<Date, List<BetDistributionModel>> entry : daysMap.entrySet()) {
            SectionParameters updatesBuilder = SectionParameters.builder()
                    .itemResourceId(R.layout.touzhufenbu_item)
                    .headerResourceId(R.layout.touzhufenbu_item_day)
                    .build();
            sectionAdapter.addSection(new TouzhufenbuSection(updatesBuilder, entry.getKey(), entry.getValue()));
        }

        // Create a instance of your LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // Set layoutManager
        recyclerView.setLayoutManager(layoutManager);

        // Set adapter
        recyclerView.setAdapter(sectionAdapter);

    }

    /**
     * Requests the bet distribution list through a LifefulApiCallBack that also holds this
     * activity. A null or empty list only switches to the no-data state and leaves the previous
     * daysMap and adapter as they were. A failure shows an error state built from the server's
     * code and message.
     */
    private void fetchData() {
        HttpClient.request(Backend.Api.betDistributionList, ApiRequestService.getApiRequest(), new LifefulApiCallBack(new ApiCallback<List<BetDistributionModel>>() {
            @Override
            public void successCallback(List<BetDistributionModel> betDistributionModelList) {
                mRefreshLayout.finishRefresh();
                if (betDistributionModelList == null || betDistributionModelList.isEmpty()) {
                    mNetworkStateLayout.setState(NetworkState.NO_MORE_DATA);
                } else {
                    mNetworkStateLayout.setState(NetworkState.SUCCESS);
                    // parseData reads its input back from this service rather than from the
                    // callback argument, so the list must be stored before parseData runs.
                    BetDistributionService.setBetDistributionModels(betDistributionModelList);
                    // Clearing first makes parseData rebuild from scratch; without it each match
                    // would be added to its day again on every refresh.
                    daysMap.clear();
                    parseData();
                    showData();
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                mRefreshLayout.finishRefresh();
                mNetworkStateLayout.setState(NetworkState.error(code, message));
            }
        }, this));
    }

    /**
     * Truncates an epoch-millisecond time to the start of its day in the default time zone by
     * formatting it as yyyy-MM-dd and parsing that back. For example, matches at 09:30 and 21:00
     * on the same day both become that day's 00:00 and so share one map key. Returns null when
     * parsing throws.
     */
    private Date getDayFromTime(Long time) {
        Date dateMatchTime = new Date(time);
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        String strMatchTime = df1.format(dateMatchTime);
        Date day = null;
        try {
            day = df1.parse(strMatchTime);
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), e.getMessage());
        }
        return day;
    }

    /**
     * Appends each stored model to the list for its day, creating the list on the first match of
     * that day, and skips models whose day is null. Within a day, matches keep the order of the
     * fetched list.
     */
    private void parseData() {
        List<BetDistributionModel> betDistributionModels = BetDistributionService.getBetDistributionModels();
        for (BetDistributionModel model : betDistributionModels) {
            Date day = getDayFromTime(model.getMatchTime());
            if (day == null) {
                continue;
            }

            if (daysMap.containsKey(day)) {
                daysMap.get(day).add(model);
            } else {
                List<BetDistributionModel> itemList = new ArrayList<>();
                itemList.add(model);
                daysMap.put(day, itemList);
            }
        }
    }

    /**
     * Binds one match row. Clicking it opens MatchAnalysisActivity with the match id and two fixed
     * labels in the extras. The row shows the league, two market badges, the time, team names with
     * an optional rank, logos, the handicap and two rows of three percentage cells.
     */
    private void showMatch(View view, BetDistributionModel model) {
        view.findViewById(R.id.item_layout).setOnClickListener(v -> {
            Intent intent = new Intent(this, MatchAnalysisActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("alpha_ball_match_no_para_type", model.getMatchId());
            bundle.putString("alpha_ball_match_no_para_second_type", "分布");
            bundle.putString("alpha_ball_match_no_para_third_type", "人气分布");
            intent.putExtras(bundle);
            this.startActivity(intent);
        });

        TextView tvLeague = view.findViewById(R.id.touzhufenbu_item_league);
        tvLeague.setText(model.getLeague());
        // The league colour is applied only when one is given; Color.parseColor accepts forms such
        // as #RRGGBB.
        if(!StringUtil.isBlank(model.getLeagueColor())){
            tvLeague.setTextColor(Color.parseColor(model.getLeagueColor()));
        }
        // 竞
        if (StringUtils.isNotBlank(model.getJcMatchNo())) {
            view.findViewById(R.id.home_jcMatch).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.home_jcMatch).setVisibility(View.GONE);
        }
        // 北
        if (StringUtils.isNotBlank(model.getBjMatchNo())) {
            view.findViewById(R.id.home_bjMatch).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.home_bjMatch).setVisibility(View.GONE);
        }

        TextView tvMatchTime = view.findViewById(R.id.touzhufenbu_item_time);
        Date matchTime = new Date(model.getMatchTime());
        tvMatchTime.setText(DateTimeUtil.parseDateToString(matchTime, "MM-dd HH:mm"));

        TextView tvHomeTeam = view.findViewById(R.id.touzhufenbu_item_home_team_name);
        tvHomeTeam.setText(model.getHomeTeam());
        // A rank, when present, is appended in brackets; for example, a team at rank 3 shows its
        // name followed by [3].
        if (!StringUtil.isBlank(model.getHomeRank())) {
            tvHomeTeam.setText(model.getHomeTeam() + "[" +model.getHomeRank() + "]");
        }else{
            tvHomeTeam.setText(model.getHomeTeam());
        }

        TextView tvAwayTeam = view.findViewById(R.id.touzhufenbu_item_away_team_name);
        tvAwayTeam.setText(model.getAwayTeam());
        if (!StringUtil.isBlank(model.getAwayRank())) {
            tvAwayTeam.setText(model.getAwayTeam() + "[" +model.getAwayRank() + "]");
        }else{
            tvAwayTeam.setText(model.getAwayTeam());
        }

        ImageView ivHomeTeamLogo = view.findViewById(R.id.touzhufenbu_item_home_team_logo);
        // Glide loads the logo with corners rounded by 30dp converted to pixels and falls back to
        // a side-specific mipmap if loading fails; with no URL, a default drawable is set
        // directly.
        if (!StringUtil.isBlank(model.getHomeLogo())) {
            Glide.with(ivHomeTeamLogo.getContext())
                    .load(model.getHomeLogo())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(ivHomeTeamLogo.getContext(), 30))))
                    .error(Glide.with(ivHomeTeamLogo.getContext()).load(R.mipmap.home_logo))
                    .into(ivHomeTeamLogo);
        } else {
            ivHomeTeamLogo.setImageDrawable(getResources().getDrawable(R.drawable.image_default));
        }

        ImageView ivAwayTeamLogo = view.findViewById(R.id.touzhufenbu_item_away_team_logo);
        if (!StringUtil.isBlank(model.getAwayLogo())) {
            Glide.with(ivAwayTeamLogo.getContext())
                    .load(model.getAwayLogo())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(ivAwayTeamLogo.getContext(), 30))))
                    .error(Glide.with(ivAwayTeamLogo.getContext()).load(R.mipmap.away_logo))
                    .into(ivAwayTeamLogo);
        } else {
            ivAwayTeamLogo.setImageDrawable(getResources().getDrawable(R.drawable.image_default));
        }


        TextView tvHandicap = view.findViewById(R.id.touzhufenbu_item_handicap);
        tvHandicap.setText("盘口（" + model.getHandicap() + "）");
        // Only a handicap of exactly "0" drops the prefix; any other string, such as "-1", puts
        // the prefix before each outcome label in both rows.
        String handicapPrefix = "0".equals(model.getHandicap()) ? "" : "让";

        // The smallest of the three bet rates, parsed from strings, decides which cell setWeight
        // lets wrap its height; for example, rates 50, 30 and 20 give a minimum of 20.
        float minBetRate = Math.min(Math.min(Float.valueOf(model.getWinBetRate()), Float.valueOf(model.getLoseBetRate())), Float.valueOf(model.getDrawBetRate()));
        TextView touzhufenbuItemWinBetRate = view.findViewById(R.id.touzhufenbu_item_win_bet_rate);
        touzhufenbuItemWinBetRate.setText(handicapPrefix + "胜(" + model.getWinBetRate() + "%)");
        setWeight(touzhufenbuItemWinBetRate, Float.valueOf(model.getWinBetRate()), minBetRate);

        TextView touzhufenbuItemLoseBetRate = view.findViewById(R.id.touzhufenbu_item_lose_bet_rate);
        touzhufenbuItemLoseBetRate.setText(handicapPrefix + "负(" + model.getLoseBetRate() + "%)");
        setWeight(touzhufenbuItemLoseBetRate, Float.valueOf(model.getLoseBetRate()), minBetRate);

        TextView touzhufenbuItemDrawBetRate = view.findViewById(R.id.touzhufenbu_item_draw_bet_rate);
        touzhufenbuItemDrawBetRate.setText(handicapPrefix + "平(" + model.getDrawBetRate() + "%)");
        setWeight(touzhufenbuItemDrawBetRate, Float.valueOf(model.getDrawBetRate()), minBetRate);

        // Vote rates get their own minimum, so the vote row is weighted apart from the bet row.
        float minVoteRate = Math.min(Math.min(Float.valueOf(model.getWinVoteRate()), Float.valueOf(model.getLoseVoteRate())), Float.valueOf(model.getDrawVoteRate()));
        TextView touzhufenbuItemWinVoteRate = view.findViewById(R.id.touzhufenbu_item_win_vote_rate);
        touzhufenbuItemWinVoteRate.setText(handicapPrefix + "胜(" + model.getWinVoteRate() + "%)");
        setWeight(touzhufenbuItemWinVoteRate, Float.valueOf(model.getWinVoteRate()), minVoteRate);

        TextView touzhufenbuItemLoseVoteRate = view.findViewById(R.id.touzhufenbu_item_lose_vote_rate);
        touzhufenbuItemLoseVoteRate.setText(handicapPrefix + "负(" + model.getLoseVoteRate() + "%)");
        setWeight(touzhufenbuItemLoseVoteRate, Float.valueOf(model.getLoseVoteRate()), minVoteRate);

        TextView touzhufenbuItemDrawVoteRate = view.findViewById(R.id.touzhufenbu_item_draw_vote_rate);
        touzhufenbuItemDrawVoteRate.setText(handicapPrefix + "平(" + model.getDrawVoteRate() + "%)");
        setWeight(touzhufenbuItemDrawVoteRate, Float.valueOf(model.getDrawVoteRate()), minVoteRate);
    }

    /**
     * A rate of 0 or below hides the cell. Any other cell gets width 0 and a weight equal to its
     * rate, with a floor of 20. For example, rates 70, 25 and 5 get weights 70, 25 and 20, so the
     * 5% cell takes 20/115 of the row. If two rates tie for the smallest, both wrap their height.
     */
    private void setWeight(TextView textView, Float rate, Float minRate) {
        if (rate <= 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        // The smallest rate wraps its content, the others fill the height
        int layout_height = minRate.floatValue() == rate.floatValue() ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT;
        Float weight = rate < 20F ? 20F : rate;
        textView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = layout_height;
        layoutParams.weight = weight;
    }

    /**
     * The header text is the formatted date, a space, the match count and a fixed suffix; a day
     * with 4 matches shows its date followed by 4 and the suffix.
     */
    private void showDayTop(View view, Date day, int matchesNum) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        TextView textView = view.findViewById(R.id.touzhufenbu_item_day);
        String words = sdf.format(day) + " " + matchesNum + "场比赛";
        textView.setText(words);
    }

    /**
     * Section holding the matches of one day; the header folds it.
     */
    private class TouzhufenbuSection extends StatelessSection {

        private Date day;
        private List<BetDistributionModel> models;
        /**
         * Defaults to false, so every section starts expanded; the flag lives only as long as the
         * section that showData created.
         */
        private boolean isFold;

        public TouzhufenbuSection(SectionParameters updatesBuilder, Date day, List<BetDistributionModel> models) {
            super(updatesBuilder);
            this.day = day;
            this.models = models;
        }

        @Override
        public int getContentItemsTotal() {
            // A folded section reports zero items, so the adapter draws only its header.
            return isFold ? 0 : models.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new TouzhufenbuViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            TouzhufenbuViewHolder touzhufenbuViewHolder = (TouzhufenbuViewHolder) holder;
            touzhufenbuViewHolder.bindData(models.get(position));
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new TouzhufenbuDayHeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            TouzhufenbuDayHeaderViewHolder headerHolder = (TouzhufenbuDayHeaderViewHolder) holder;
            // The count uses the full list size, so the header still shows the day's total while
            // folded.
            headerHolder.bindData(this.day, this.models.size());
        }

        /**
         * The ViewHolder for the header of the section
         */
        private class TouzhufenbuDayHeaderViewHolder extends RecyclerView.ViewHolder {

            public TouzhufenbuDayHeaderViewHolder(View itemView) {
                super(itemView);

            }

            /**
             * The arrow rotation is set from the current fold state on every bind, since header
             * views are recycled. A click toggles this section's isFold and refreshes the whole
             * adapter, then turns the arrow to 180 when folded or 0 when open.
             */
            public void bindData(Date day, int matchesNum) {
                showDayTop(itemView, day, matchesNum);
                ImageView itemDayFold = itemView.findViewById(R.id.touzhufenbu_item_day_fold);
                itemDayFold.setRotation(isFold ? 180 : 0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isFold = !isFold;
                        sectionAdapter.notifyDataSetChanged();
                        ImageView itemDay = itemView.findViewById(R.id.touzhufenbu_item_day_fold);
                        if (isFold) {
                            itemDay.setRotation(180);
                        } else {
                            itemDay.setRotation(0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Keeps no view references; each bind looks its views up again through showMatch.
     */
    private class TouzhufenbuViewHolder extends RecyclerView.ViewHolder {

        public TouzhufenbuViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(BetDistributionModel model) {
            showMatch(itemView, model);
        }
    }

    /**
     * Orders dates ascending by their millisecond value, so the earliest day comes first.
     */
    private class DateComparator implements Comparator<Date> {
        @Override
        public int compare(Date o1, Date o2) {
            return o1.compareTo(o2);
        }
    }
}
