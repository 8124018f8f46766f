/*
 * Lets the user pick up to three matches from a list grouped by day and returns the picks as the
 * activity result. onCreate reads the caller's preselected IDs, wires the back, confirm and swipe
 * controls, then calls fetchData once. On success, showData has parseData bucket matches by local
 * calendar day into daysMap and add preselected ones to selectedMatches, then builds one foldable
 * section per day. Row checkboxes add to and remove from selectedMatches, and the confirm button
 * turns that list into CommunityArticleMatchRelated entries returned with RESULT_OK.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.jczqMatchList.JczqMatchListApi;
import com.pribetor.ouhe.models.CommunityArticleMatchRelated;
import com.pribetor.ouhe.models.CommunityJczqMatch;
import com.pribetor.ouhe.models.CommunityJczqMatchListModel;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.pribetor.ouhe.utils.StringUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.pribetor.ouhe.utils.ToastUtil;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

public class CommunitySelectMatchActivity extends AppCompatActivity {
    private ImageView backView;
    private TextView pageNameView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private Button confirmView;
    private SectionedRecyclerViewAdapter adapter;
    /**
     * IDs already chosen by the caller. Matches are checked against them when the list is parsed,
     * and they are never changed here.
     */
    private long[] matchIdsSelected;

    /**
     * Day buckets are keyed by the midnight Date that getDayFromTime returns, so matches on the
     * same local day share one list. Because this is a TreeMap with DateComparator, showData
     * visits the days in ascending order, and that sets the section order on screen. parseData
     * fills it and nothing here clears it.
     */
    private Map<Date, List<CommunityJczqMatch>> daysMap = new TreeMap<>(new DateComparator());

    /**
     * One Picasso transformation is shared by both team logos in every row. It rounds the corners
     * by 32dp with a black border, and oval(false) keeps the shape a rounded rectangle.
     */
    Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(Color.BLACK)
            .cornerRadiusDp(32)
            .oval(false)
            .build();

    /**
     * Ticked matches, capped at 3 by the checkbox listener. Preselected matches are added when
     * the list is parsed.
     */
    private List<CommunityJczqMatch> selectedMatches = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        setContentView(R.layout.community_select_matches);

        // The caller must supply extras with this key. getExtras() is dereferenced directly, and
        // parseData iterates the array.
        matchIdsSelected = getIntent().getExtras().getLongArray("community_article_matches_selected");

        backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pageNameView = findViewById(R.id.page_name);
        pageNameView.setText("选择赛事");

        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        // Both swipe listeners only reset the layout's indicator through refreshData and
        // loadMoreData. Neither calls fetchData, so the list is loaded just once per onCreate.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }

        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
        recyclerView = findViewById(R.id.swipe_target);
        confirmView = findViewById(R.id.community_select_matches_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result holds selectedMatches, which includes preselected matches found in
                // the list.
                Intent intent = new Intent();

                // Entries follow selectedMatches order: first the preselected matches found during
                // parsing, then ticks in the order made. A match that was unticked is absent.
                List<CommunityArticleMatchRelated> selectedMatchesWithNames = new ArrayList<>();
                // make select match data
                for (CommunityJczqMatch selectedMatch : selectedMatches) {
                    selectedMatchesWithNames.add(new CommunityArticleMatchRelated(selectedMatch.getHomeTeam(),
                            selectedMatch.getAwayTeam(),
                            selectedMatch.getMatchTime(),
                            selectedMatch.getMatchId()));
                }
                Bundle bundle = new Bundle();
                // The cast holds because the list is an ArrayList. Its elements are serialized
                // with it when the Bundle is parcelled, so CommunityArticleMatchRelated has to be
                // serializable too.
                bundle.putSerializable("community_article_selected_matches_with_names",
                        (Serializable) selectedMatchesWithNames);
                intent.putExtras(bundle);

                // Only this path sets RESULT_OK. Leaving through the back arrow keeps the
                // activity's default cancelled result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        fetchData();
    }

    private void fetchData() {
        // ApiRequestService.getApiRequest() supplies the request. Success goes straight to
        // showData, and failure leaves the screen unchanged without any message.
        JczqMatchListApi.request(ApiRequestService.getApiRequest(), new ApiCallback<CommunityJczqMatchListModel>() {
            @Override
            public void successCallback(CommunityJczqMatchListModel response) {
                showData(response);
            }

            @Override
            public void failedCallback(String message, String code) {
            }
        });
    }

    /**
     * Truncates a millisecond timestamp to local midnight by formatting it as yyyy-MM-dd in the
     * default time zone and parsing that text back. For example, a morning kick-off and a
     * late-evening kick-off on the same local day map to equal Dates, so they land in one daysMap
     * bucket. A parse failure is logged and yields null, which parseData skips.
     */
    private Date getDayFromTime(Long timeStamp) {
        Date date = new Date(timeStamp);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String day = dateFormat.format(date);
        Date dateTruncated = null;
        try {
            dateTruncated = dateFormat.parse(day);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), ex.getMessage());
        }
        return dateTruncated;
    }

    /**
     * Fills daysMap and seeds selectedMatches in one pass. Rows bound later read selectedMatches
     * to set their ticks, so this must finish before the adapter is attached, and showData calls
     * it first.
     */
    private void parseData(List<CommunityJczqMatch> jczqMatches) {
        for (CommunityJczqMatch jczqMatch : jczqMatches) {
            Date date = getDayFromTime(jczqMatch.getMatchTime());
            // A match with no usable day is dropped before the preselection check, so its ID never
            // reaches selectedMatches even if the caller passed it.
            if (date == null) {
                continue;
            }
            // Every match is compared with every preselected ID. The contains check stops a match
            // from being added twice when its ID appears twice in the array. This path applies no
            // limit of three; only the checkbox listener checks that.
            for (long matchId : matchIdsSelected) {
                if (Long.valueOf(matchId).equals(jczqMatch.getMatchId()) && !selectedMatches.contains(jczqMatch)) {
                    selectedMatches.add(jczqMatch);
                }
            }
            // Matches are appended in the order the API list gives them, so each day's rows keep
            // that order.
            if (daysMap.containsKey(date)) {
                daysMap.get(date).add(jczqMatch);
            } else {
                // add new day
                List<CommunityJczqMatch> match = new ArrayList<>();
                match.add(jczqMatch);
                daysMap.put(date, match);
            }
        }
    }

    private void showData(CommunityJczqMatchListModel communityJczqMatchListModel) {
        // A null model, a null list or an empty list returns before any adapter is set, which
        // leaves the RecyclerView empty.
        if (communityJczqMatchListModel == null || communityJczqMatchListModel.getJczqMatchList() == null
                || communityJczqMatchListModel.getJczqMatchList().size() == 0) {
            return;
        }
        parseData(communityJczqMatchListModel.getJczqMatchList());

        adapter = new SectionedRecyclerViewAdapter();
        recyclerView = findViewById(R.id.swipe_target);

        adapter = new SectionedRecyclerViewAdapter();
        // Adds one section per day in ascending date order. Each section holds the same list
        // object stored in daysMap, not a copy.
        for (Map.Entry<Date, List<CommunityJczqMatch>> entry : daysMap.entrySet()) {
            final SectionParameters parameters = SectionParameters.builder()
                    .itemResourceId(R.layout.community_select_match)
                    .headerResourceId(R.layout.community_select_match_header)
                    .build();
            adapter.addSection(new CommunityMatchSection(parameters, entry.getKey(), entry.getValue()));
        }
        DividerItemDecoration divider = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Holds one day's group: a header row with the date and match count, followed by that day's
     * match rows unless folded. isFold belongs to each section, so folding one day leaves the
     * others open.
     */
    private class CommunityMatchSection extends StatelessSection {
        private List<CommunityJczqMatch> jczqMatchList;
        private Date day;
        private boolean isFold = false;

        public CommunityMatchSection(SectionParameters parameters, Date date, List<CommunityJczqMatch> jczqMatchZcList) {
            super(parameters);
            jczqMatchList = jczqMatchZcList;
            day = date;
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View itemView) {
            return new CommunityMatchHeaderViewHolder(itemView);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            super.onBindHeaderViewHolder(holder);
            CommunityMatchHeaderViewHolder viewHolder = (CommunityMatchHeaderViewHolder) holder;
            // The count is the full list size, so it stays the same whether the section is folded
            // or open.
            viewHolder.bindData(day, jczqMatchList.size());

        }

        /**
         * Reporting zero items while folded is what hides the rows. The adapter still counts the
         * header, so a folded day shows only its header.
         */
        @Override
        public int getContentItemsTotal() {
            if (isFold) {
                return 0;
            }
            return jczqMatchList.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View itemView) {
            return new CommunityMatchViewHolder(itemView);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            CommunityMatchViewHolder viewHolder = (CommunityMatchViewHolder) holder;
            // position is relative to this section's content, so it indexes jczqMatchList
            // directly.
            CommunityJczqMatch match = jczqMatchList.get(position);
            viewHolder.bindData(match);
        }

        private class CommunityMatchHeaderViewHolder extends RecyclerView.ViewHolder {

            public CommunityMatchHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            public void bindData(Date date, int count) {

                showDayTop(itemView, date, count);
                // Each bind replaces the click listener. The holder is an inner class of the
                // section that created it, so isFold here is that section's flag. Toggling it and
                // calling notifyDataSetChanged makes the adapter query getContentItemsTotal again
                // for every section.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isFold = !isFold;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

        private class CommunityMatchViewHolder extends RecyclerView.ViewHolder {
            public CommunityMatchViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            /**
             * Sets the row's fields again on every call, because the view may be recycled from
             * another match. This covers the tick, league badge, time, logos, names, handicap,
             * scores and state.
             */
            public void bindData(CommunityJczqMatch match) {
                CheckBox checkBox = itemView.findViewById(R.id.community_select_match_match_select);
                // drop the listener of a recycled view before resetting its state
                checkBox.setOnCheckedChangeListener(null);
                // Recycled rows keep their old tick, so it is cleared before the current selection
                // is reapplied.
                checkBox.setChecked(false);
                // The tick follows selectedMatches, so the user's choices survive rebinding.
                if (selectedMatches.contains(match)) {
                    checkBox.setChecked(true);
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton checkBoxInner, boolean checked) {
                        // Example with three matches already selected: ticking a fourth shows the
                        // toast and calls setChecked(false). That fires this listener again with
                        // checked false, and remove(match) finds nothing to remove, so
                        // selectedMatches stays at three.
                        if (checked) {
                            if (selectedMatches.size() >= 3) {
                                // 最多只能选择3场赛事
                                ToastUtil.displayToastAboveButton(checkBoxInner, "最多只能选择3场比赛");
                                checkBox.setChecked(false);
                            } else {
                                selectedMatches.add(match);
                            }
                        } else {
                            // Removal uses equals on CommunityJczqMatch, the same test contains
                            // uses when the row is rebound.
                            selectedMatches.remove(match);
                        }
                    }
                });

                // 星期
                TextView week = itemView.findViewById(R.id.community_select_match_week);
                DateFormat simpleDateformat = new SimpleDateFormat("EEEE");
                try {
                    // The first eight characters of matchNo are read as yyyyMMdd and shown as the
                    // full weekday name in the default locale. The rest of matchNo, from index 8,
                    // is shown below as the match number. Any parse or substring failure here is
                    // swallowed and leaves the weekday text as it was.
                    TextViewUtil.setText(week, simpleDateformat.format(new SimpleDateFormat("yyyyMMdd").parse(match.getMatchNo().substring(0, 8))));
                } catch (Exception ex) {
                }
                // 对阵编号
                TextViewUtil.setText((TextView) itemView.findViewById(R.id.community_select_match_match_number), match.getMatchNo().substring(8));
                // 联赛
                TextView league = itemView.findViewById(R.id.community_select_match_league);
                TextViewUtil.setText(league, match.getLeague());
                Drawable draw = itemView.getResources().getDrawable(R.drawable.league_background);
                // The league colour string goes through Color.parseColor, which accepts forms such
                // as #RRGGBB and throws IllegalArgumentException otherwise. SRC mode applies that
                // colour in place of the drawable's own colours.
                draw.setColorFilter(new PorterDuffColorFilter(Color.parseColor(match.getLeagueColor()), PorterDuff.Mode.SRC));
                league.setBackground(draw);
                // 开赛时间
                TextViewUtil.setText((TextView) itemView.findViewById(R.id.community_select_match_time), new SimpleDateFormat("HH:mm").format(new Date(match.getMatchTime())));
                // 主队logo
                ImageView homeTeamLogo = itemView.findViewById(R.id.community_select_match_home_team_logo);
                // A non-blank URL is loaded by Picasso, which fits the image to the view's
                // measured size, applies the rounded transformation and falls back to
                // image_default on error. A blank or null URL sets image_default directly, so a
                // recycled row does not keep another team's logo.
                if (StringUtils.isNotBlank(match.getHomeLogo())) {
                    Picasso.get()
                            .load(match.getHomeLogo())
                            .error(R.drawable.image_default)
                            .fit()
                            .transform(transformation)
                            .into(homeTeamLogo);
                } else {
                    homeTeamLogo.setImageDrawable(getResources().getDrawable(R.drawable.image_default));
                }
                // 主队名称
                TextViewUtil.setText((TextView) itemView.findViewById(R.id.community_select_match_home_team_name), match.getHomeTeam());
                // 客队logo
                ImageView awayTeamLogo = itemView.findViewById(R.id.community_select_match_away_team_logo);
                // The away logo follows the same rule as the home logo.
                if (StringUtils.isNotBlank(match.getAwayLogo())) {
                    Picasso.get()
                            .load(match.getAwayLogo())
                            .error(R.drawable.image_default)
                            .fit()
                            .transform(transformation)
                            .into(awayTeamLogo);
                } else {
                    awayTeamLogo.setImageDrawable(getResources().getDrawable(R.drawable.image_default));
                }
                // 客队名称
                TextViewUtil.setText((TextView) itemView.findViewById(R.id.community_select_match_away_team_name), match.getAwayTeam());
                // 让球
                if (match.getHandicap() != null) {
                    ((TextView) itemView.findViewById(R.id.community_select_match_handicap)).setText(match.getHandicap());
                } else {
                    ((TextView) itemView.findViewById(R.id.community_select_match_handicap)).setText("");
                }

                // 客队分数
                TextView awayTeamSorce = itemView.findViewById(R.id.community_select_match_away_sorce);
                // 主队分数
                TextView homeTeamSorce = itemView.findViewById(R.id.community_select_match_home_sorce);
                // Scores show only for status 1 or 2 with a non-blank score. The score is split on
                // ':' and the first part goes to the away view, the second to the home view, so
                // "2:1" gives away 2 and home 1. Any other shape shows dashes, such as "2:1:0", or
                // "2:" because split drops the trailing empty part.
                if (match.getMatchStatus() != null && (match.getMatchStatus() == 1 || match.getMatchStatus() == 2)
                        && !StringUtil.isBlank(match.getScore())) {
                    String[] sorce = match.getScore().split(":");
                    if (sorce.length == 2) {
                        awayTeamSorce.setText(sorce[0]);
                        homeTeamSorce.setText(sorce[1]);
                    } else {
                        awayTeamSorce.setText("-");
                        homeTeamSorce.setText("-");
                    }
                } else {
                    awayTeamSorce.setText("-");
                    homeTeamSorce.setText("-");
                }

                // 运行时动画
                ImageView matchAnimation = itemView.findViewById(R.id.community_select_match_animation);
                TextView matchState = itemView.findViewById(R.id.community_select_match_match_state);
                // Colour and animation visibility are reset on every bind, because only statuses 3
                // to 6 change the colour and only status 1 shows the animation. Without the reset,
                // a recycled row would keep them.
                matchState.setTextColor(getResources().getColor(R.color.colorTextDefault));
                // 默认隐藏动画
                matchAnimation.setVisibility(View.GONE);
                // A null status is shown as 未开赛 with no animation.
                if (match.getMatchStatus() == null) {
                    matchAnimation.setVisibility(View.GONE);
                    matchState.setText("未开赛");
                } else {
                    // Statuses 0 and 2, and any value outside 0 to 6, show getMatchStatusName in
                    // the default colour. Statuses 3 to 6 show it in colorMatchStateTextColor.
                    switch (match.getMatchStatus()) {
                        case 0:
                            matchState.setText(match.getMatchStatusName());
                            break;
                        // Status 1 shows the minute text. "中场" shows no animation, any other
                        // minute shows the animated drawable, and a null minute hides the
                        // animation and clears the state text.
                        case 1:
                            if (match.getMinute() != null) {
                                if (match.getMinute().equals("中场")) {
                                    matchAnimation.setVisibility(View.GONE);
                                    matchState.setText(match.getMinute());
                                } else {
                                    matchAnimation.setVisibility(View.VISIBLE);
                                    // Glide loads the match_onging_2 drawable resource into the
                                    // animation view, with the request tied to this activity's
                                    // lifecycle.
                                    Glide.with(CommunitySelectMatchActivity.this).load(R.drawable.match_onging_2).into(matchAnimation);
                                    matchState.setText(match.getMinute());
                                }
                            } else {
                                matchAnimation.setVisibility(View.GONE);
                                matchState.setText("");
                            }
                            break;
                        case 2:
                            matchState.setText(match.getMatchStatusName());
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            matchState.setText(match.getMatchStatusName());
                            matchState.setTextColor(getResources().getColor(R.color.colorMatchStateTextColor));
                            break;
                        default:
                            matchState.setText(match.getMatchStatusName());
                    }
                }

            }
        }
    }

    /**
     * Fills a day header with the day key formatted as yyyy-MM-dd and the number of matches in
     * that day's list.
     */
    private void showDayTop(View itemView, Date day, int dayCount) {
        // date
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ((TextView) itemView.findViewById(R.id.community_select_match_day)).setText(formatter.format(day));
        // day number
        ((TextView) itemView.findViewById(R.id.community_select_match_day_number)).setText(String.valueOf(dayCount));
    }


    /**
     * Orders days by Date.compareTo, earliest first, which is the same as Date's natural ordering.
     */
    private class DateComparator implements Comparator<Date> {
        @Override
        public int compare(Date o1, Date o2) {
            return o1.compareTo(o2);
        }
    }


    /**
     * Ends the refresh indicator at once without fetching, so pulling down leaves the list and the
     * selections as they are.
     */
    private void refreshData() {
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Ends the load-more indicator at once; no further page is requested.
     */
    private void loadMoreData() {
        swipeToLoadLayout.setLoadingMore(false);
    }
}
