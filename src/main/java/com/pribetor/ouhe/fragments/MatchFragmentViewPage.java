/*
 * Shows one list of matches, chosen by the integer type in the fragment arguments (0 live, 1
 * finished, 2 followed), as sections grouped by day with a foldable header. fetchData and
 * matchRefresh ask the server for the list, store it in MatchLiveService, point the static daysMap
 * at the stored map and call initRecyclerView, which builds a new sectioned adapter. Before each
 * request the layout manager state is saved, and after the rebuild it is restored, so the scroll
 * position survives. For type 0 a Handler loop repeats matchRefresh every 5 seconds until it is
 * stopped or the view is destroyed. Folded days live in collapsedDays so that each rebuild keeps
 * them folded, and item rows open the analysis screen or toggle following through a separate API.
 */
package com.pribetor.ouhe.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MatchAnalysisActivity;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.matchFocus.MatchFocusApi;
import com.pribetor.ouhe.apis.matchFocus.MatchFocusApiRequest;
import com.pribetor.ouhe.apis.matchLiveList.MatchLiveListApi;
import com.pribetor.ouhe.apis.matchLiveList.MatchLiveListApiRequest;
import com.pribetor.ouhe.apis.myMatchFocus.MyMatchFocusApi;
import com.pribetor.ouhe.apis.myMatchFocus.MyMatchFocusApiRequest;
import com.pribetor.ouhe.models.MatchLiveListApiResponseModel;
import com.pribetor.ouhe.models.MatchLiveModel;
import com.pribetor.ouhe.services.MatchLiveService;
import com.pribetor.ouhe.services.MatchTabLayoutService;
import com.pribetor.ouhe.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MatchFragmentViewPage extends Fragment {

    /**
     * Captured in onCreateView and used only to build the list divider.
     */
    Context context;

    private RecyclerView recyclerView;
    /**
     * Layout manager snapshot taken before each request and re-applied after initRecyclerView
     * installs a new layout manager; it is also filled from the restored bundle so the first
     * rebuild after a restore keeps the position.
     */
    private Parcelable savedRecyclerLayoutState;
    /**
     * Bundle key under which onSaveInstanceState stores the layout manager state.
     */
    private static final String BUNDLE_RECYCLER_LAYOUT = "match_fragment_recycler_layout";

    //类型(0:即时1:完场,2:关注)
    private int matchType = -1;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Static, so every instance of this fragment shares one reference; each instance points it at
     * its own type's map in MatchLiveService just before initRecyclerView reads it.
     */
    private static Map<Date, List<MatchLiveModel>> daysMap;

    /**
     * Replaced on every rebuild; fold clicks call notifyDataSetChanged on whichever adapter is
     * current.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * Days the user has folded, kept across rebuilds of the sections.
     */
    private final Set<Date> collapsedDays = new HashSet<>();

    /**
     * Runs the 5-second polling loop; onDestroyView removes every pending callback from it.
     */
    private Handler handler = new Handler();

    /**
     * Set only in onCreateView when no view exists yet; it decides whether onCreateView starts the
     * first fetch.
     */
    boolean needLoadData = false;

    /**
     * Read by the polling runnable on each tick; false ends the loop at its next tick.
     */
    boolean needRefreshData = true;
    /**
     * True while a polling runnable is scheduled, so startLoopRefreshMatch never posts a second
     * concurrent loop.
     */
    boolean isRefreshingData = false;

    /**
     * Picasso transformation shared by both team logos: 30dp corner radius, not oval, black border
     * colour.
     */
    Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(Color.BLACK)
            .cornerRadiusDp(30)
            .oval(false)
            .build();

    /**
     * Reads matchType before anything else, because fetchData and the polling decision both branch
     * on it. Pull-to-refresh calls fetchData. Load-more has no paging behind it: it finishes at
     * once and shows a toast saying there is no more data. Only type 0 starts polling.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getView() == null) {
            needLoadData = true;
        }
        this.matchType = getMatchType();
        context = this.getContext();
        View contentView = inflater.inflate(R.layout.fragment_match_view_page, container, false);
        // A freshly generated id keeps several inflated copies of this layout in one hierarchy
        // from sharing an id, which Android's view state saving keys on.
        contentView.setId(View.generateViewId());

        smartRefreshLayout = contentView.findViewById(R.id.match_vi_page_refresh_layout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MatchFragmentViewPage.this.fetchData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "数据已全部展示", Toast.LENGTH_SHORT).show();
                }
            }
        });

        this.recyclerView = contentView.findViewById(R.id.swipe_target);
        DividerItemDecoration divider = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.match_divider));
        this.recyclerView.addItemDecoration(divider);

        // The layout manager is only set once data arrives (initRecyclerView or showNoData), so
        // until then the list is empty.
        if (needLoadData) {
            fetchData();
            if (matchType == 0) {
                startLoopRefreshMatch();
            }
        }
        return contentView;
    }

    /**
     * Re-arms needRefreshData and posts a self-repeating runnable only when none is running. Each
     * tick calls matchRefresh and posts itself again 5000 ms later. When a tick finds
     * needRefreshData false it clears isRefreshingData and stops. Example: stop and then start
     * again before the next tick leaves isRefreshingData true, so nothing new is posted and the
     * existing loop simply carries on.
     */
    public void startLoopRefreshMatch() {
        needRefreshData = true;
        if (!isRefreshingData) {
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    if (!needRefreshData) {
                        isRefreshingData = false;
                        return;
                    }

                    matchRefresh();
                    // The next tick is scheduled right after the request is sent, not after its
                    // response, so ticks stay 5 s apart even when responses are slow.
                    handler.postDelayed(this, 5000);
                }
            }, 5000);
            // Set after posting; the runnable clears it again when it ends the loop.
            isRefreshingData = true;
        }
    }

    /**
     * Only clears the flag, so the pending runnable fires once more, calls nothing and ends the
     * loop, up to 5 s later.
     */
    public void stopLoopRefreshMatch() {
        needRefreshData = false;
    }

    /**
     * Removing all callbacks keeps a tick from touching the destroyed list; isRefreshingData is
     * reset here because the removed runnable can no longer reset it itself.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        needRefreshData = false;
        handler.removeCallbacksAndMessages(null);
        isRefreshingData = false;
    }

    /**
     * Stores the current scroll state so that onViewStateRestored can bring it back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        //保存位置
        // Save list state
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            outState.putParcelable(BUNDLE_RECYCLER_LAYOUT,
                    recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    /**
     * The layout manager is usually still null here, because one is only created after data
     * arrives, so the state is also kept in savedRecyclerLayoutState for initRecyclerView to apply
     * later.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Retrieve list state and list/item positions
        if (savedInstanceState != null) {
            savedRecyclerLayoutState = savedInstanceState.getParcelable(BUNDLE_RECYCLER_LAYOUT);

            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
            }


        }
    }

    /**
     * Expects arguments to have been set on the fragment; returns -1 when the type key is absent.
     * With -1, fetchData sends request type 0 and initRecyclerView builds from whatever daysMap
     * last held.
     */
    private int getMatchType() {
        Bundle bundle = this.getArguments();

        if (!bundle.isEmpty() && bundle.containsKey("alpha_ball_match_fragment_para_type")) {
            int type = bundle.getInt("alpha_ball_match_fragment_para_type");
            return type;
        } else {
            return -1;
        }
    }

    /**
     * Swaps in a fresh adapter with one placeholder row and a new layout manager; no scroll state
     * is restored.
     */
    private void showNoData() {
        sectionAdapter = new SectionedRecyclerViewAdapter();
        SectionParameters sectionParameters = SectionParameters.builder()
                .itemResourceId(R.layout.no_data)
                .build();
        sectionAdapter.addSection(new NoDataSection(sectionParameters));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(sectionAdapter);
    }

    /**
     * Followed-match fetch for type 2. An empty list shows the placeholder and returns without
     * calling setFavoriteMatchsMap, so the service keeps its previous favourites. A failure that
     * carries the success code is treated as "nothing followed"; any other code shows the server
     * message. Both paths end the pull-to-refresh animation.
     */
    private void fetchFavoriteData() {
        MyMatchFocusApiRequest apiRequest = new MyMatchFocusApiRequest();
        MyMatchFocusApi.request(apiRequest, new ApiCallback<MatchLiveListApiResponseModel>() {
            @Override
            public void successCallback(MatchLiveListApiResponseModel response) {
                smartRefreshLayout.finishRefresh();
                if (response.getList().size() == 0) {
                    showNoData();
                    return;
                }

                MatchLiveService.setFavoriteMatchsMap(response.getList());
                initRecyclerView();
            }

            @Override
            public void failedCallback(String errorCode, String message) {
                smartRefreshLayout.finishRefresh();
                if (errorCode != null && errorCode.equals(AlphaBallConstants.API_SUCCESS_CODE)) {
                    showNoData();
                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Saves the scroll state first, then maps matchType to the request type: 0 sends 1, 1 sends 2,
     * and 2 goes to the favourites call instead. Success stores the list in the service and
     * rebuilds; either callback ends the pull-to-refresh animation.
     */
    public void fetchData() {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            savedRecyclerLayoutState = recyclerView.getLayoutManager().onSaveInstanceState();
        }
        int type = 0;
        if (this.matchType == 0) {
            type = 1;
        } else if (this.matchType == 1) {
            type = 2;
        } else if (this.matchType == 2) {
            fetchFavoriteData();
            return;
        }
        MatchLiveListApiRequest apiRequest = new MatchLiveListApiRequest(type);

        MatchLiveListApi.request(apiRequest, new ApiCallback<MatchLiveListApiResponseModel>() {
            @Override
            public void successCallback(MatchLiveListApiResponseModel response) {
                smartRefreshLayout.finishRefresh();

                // initRecyclerView repeats this assignment, so daysMap is correct even when it is
                // called from elsewhere.
                if (matchType == 0) {
                    MatchLiveService.setLiveMatchesMap(response.getList());
                    daysMap = MatchLiveService.getLiveMatchesMap();
                } else if (matchType == 1) {
                    MatchLiveService.setFinishedMatchsMap(response.getList());
                    daysMap = MatchLiveService.getFinishedMatchsMap();
                }
                initRecyclerView();
            }

            @Override
            public void failedCallback(String errorCode, String message) {
                smartRefreshLayout.finishRefresh();
                // A failure with the success code does nothing here, so the old list stays;
                // matchRefresh instead clears the list in that case.
                if (errorCode == null || !errorCode.equals(AlphaBallConstants.API_SUCCESS_CODE)) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Re-reads this type's map, then builds one section per map entry in the map's own iteration
     * order, each with a day header and one row per match. Each section's folded state comes from
     * collapsedDays. A new LinearLayoutManager starts at the top, so the saved snapshot is applied
     * last to keep the scroll position.
     */
    private void initRecyclerView() {
        if (this.matchType == 0) {
            daysMap = MatchLiveService.getLiveMatchesMap();
        } else if (this.matchType == 1) {
            daysMap = MatchLiveService.getFinishedMatchsMap();
        } else if (this.matchType == 2) {
            daysMap = MatchLiveService.getFavoriteMatchsMap();
        }
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // daysMap must be non-null here; for types 0 to 2 it is taken from the service just above.
        for (Map.Entry<Date, List<MatchLiveModel>> entry : daysMap.entrySet()) {
            SectionParameters sectionParameters = SectionParameters.builder()
                    .itemResourceId(R.layout.fragment_match_view_page_item)
                    .headerResourceId(R.layout.fragment_match_view_page_item_day_header)
                    .build();
            sectionAdapter.addSection(new MatchLiveDaySection(sectionParameters, entry.getKey(), entry.getValue()));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(sectionAdapter);

        if (savedRecyclerLayoutState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
        }
    }


    /**
     * Polling refresh, called by the 5-second loop. If the list or its layout manager does not
     * exist yet (no data has arrived), the exception is caught and the tick does nothing. It does
     * not touch the pull-to-refresh animation.
     */
    public void matchRefresh() {
        try {
            savedRecyclerLayoutState = recyclerView.getLayoutManager().onSaveInstanceState();
        } catch (Exception e) {
            return;
        }


        // Same type mapping as fetchData: 0 to 1, 1 to 2, and 2 goes to the favourites refresh.
        int paraType = 0;
        if (this.matchType == 0) {
            paraType = 1;
        } else if (this.matchType == 1) {
            paraType = 2;
        } else if (this.matchType == 2) {
            matchFavoriteRefresh();
            return;
        }

        MatchLiveListApiRequest apiRequest = new MatchLiveListApiRequest(paraType);
        MatchLiveListApi.request(apiRequest, new ApiCallback<MatchLiveListApiResponseModel>() {
            @Override
            public void successCallback(MatchLiveListApiResponseModel response) {
                if (matchType == 0) {
                    MatchLiveService.setLiveMatchesMap(response.getList());
                    daysMap = MatchLiveService.getLiveMatchesMap();
                } else if (matchType == 1) {
                    MatchLiveService.setFinishedMatchsMap(response.getList());
                    daysMap = MatchLiveService.getFinishedMatchsMap();
                }
                initRecyclerView();
            }

            @Override
            public void failedCallback(String errorCode, String message) {
                // The success code on the failure path is treated as an empty list: the stored map
                // is cleared and the list is rebuilt with no sections at all, not with the
                // placeholder row.
                if (errorCode != null && errorCode.equals(AlphaBallConstants.API_SUCCESS_CODE)) {
                    if (matchType == 0) {
                        MatchLiveService.setLiveMatchesMap(new ArrayList<>());
                        daysMap = MatchLiveService.getLiveMatchesMap();
                    } else if (matchType == 1) {
                        MatchLiveService.setFinishedMatchsMap(new ArrayList<>());
                        daysMap = MatchLiveService.getFinishedMatchsMap();
                    }
                    initRecyclerView();
                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Favourites counterpart of matchRefresh; it reads the layout manager without the try/catch
     * guard used there.
     */
    private void matchFavoriteRefresh() {
        savedRecyclerLayoutState = recyclerView.getLayoutManager().onSaveInstanceState();

        MyMatchFocusApiRequest apiRequest = new MyMatchFocusApiRequest();
        MyMatchFocusApi.request(apiRequest, new ApiCallback<MatchLiveListApiResponseModel>() {
            @Override
            public void successCallback(MatchLiveListApiResponseModel response) {
                if (response.getList() == null || response.getList().size() == 0) {
                    showNoData();
                }

                MatchLiveService.setFavoriteMatchsMap(response.getList());
                daysMap = MatchLiveService.getFavoriteMatchsMap();
                initRecyclerView();
            }

            @Override
            public void failedCallback(String errorCode, String message) {
                // A success code on the failure path clears the stored favourites and shows the
                // placeholder; other codes only show the server message.
                if (errorCode != null && errorCode.equals(AlphaBallConstants.API_SUCCESS_CODE)) {
                    MatchLiveService.setFavoriteMatchsMap(new ArrayList<>());
                    showNoData();
                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Section with exactly one row and no header, used for the empty-list placeholder.
     */
    private class NoDataSection extends StatelessSection {
        public NoDataSection(SectionParameters sp) {
            super(sp);

        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new NoDataViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            NoDataViewHolder itemHolder = (NoDataViewHolder) holder;
            itemHolder.bind();
        }

        @Override
        public int getContentItemsTotal() {
            return 1;
        }

        private class NoDataViewHolder extends RecyclerView.ViewHolder {
            public NoDataViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            public void bind() {
                ((TextView) this.itemView.findViewById(R.id.no_data)).setText("无赛事");
            }
        }

    }

    /**
     * One section per day. Its header is always shown, and its rows are either all of that day's
     * matches or none when folded. The folded state starts from collapsedDays, so a rebuild every
     * 5 s keeps what the user folded.
     */
    private class MatchLiveDaySection extends StatelessSection {

        private boolean expanded = true;
        private Date day;
        private List<MatchLiveModel> models;

        public MatchLiveDaySection(SectionParameters sp, Date day, List<MatchLiveModel> models) {
            super(sp);
            this.day = day;
            this.models = models;
            this.expanded = !collapsedDays.contains(day);
        }

        @Override
        public int getContentItemsTotal() {
            // Folding reports zero rows, so the adapter shows only the header.
            return expanded ? models.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The library passes the position within this section, so it indexes straight into
            // this day's list.
            itemHolder.bindData(MatchLiveDaySection.this.models.get(position));
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.bindData();
        }


        /**
         * The header shows the day's match count (the full count even when folded), the date as
         * yyyy-MM-dd, and an arrow turned 0° when open and 180° when folded.
         */
        private class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            public void bindData() {
                ((TextView) this.itemView.findViewById(R.id.match_live_item_day_header_day_number)).setText(String.valueOf(MatchLiveDaySection.this.models.size()));
                ((TextView) this.itemView.findViewById(R.id.match_live_item_day_header_day)).setText(new SimpleDateFormat("yyyy-MM-dd").format(MatchLiveDaySection.this.day));
                final ImageView foldView = this.itemView.findViewById(R.id.match_live_item_day_header_day_fold);
                foldView.setRotation(expanded ? 0 : 180);
                // The click flips this section and mirrors the change into collapsedDays so the
                // next rebuild creates the section the same way. A full notifyDataSetChanged is
                // used because the section's row count changes.
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expanded = !expanded;
                        if (expanded) {
                            collapsedDays.remove(day);
                            foldView.setRotation(0);
                        } else {
                            collapsedDays.add(day);
                            foldView.setRotation(180);
                        }

                        sectionAdapter.notifyDataSetChanged();
                    }
                });
            }


        }

        /**
         * One match row; holders are recycled, so every bind sets each view's text, visibility and
         * colour on both branches.
         */
        private class ItemViewHolder extends RecyclerView.ViewHolder {

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            /**
             * matchNo is read as an 8-character yyyyMMdd date followed by the number shown on the
             * row. For example, "20190301001" shows "001" and gives the weekday for 2019-03-01. A
             * click opens MatchAnalysisActivity with the matchNo, then records the tab position.
             */
            public void bindData(MatchLiveModel model) {
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), MatchAnalysisActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("alpha_ball_match_no_para_type", model.getMatchNo());
                        intent.putExtras(bundle);
                        startActivity(intent);

                        // The position equals matchType for 0, 1 and 2, and is 0 for any other
                        // value.
                        int position = 0;
                        if (matchType == 0) {
                            position = 0;
                        } else if (matchType == 1) {
                            position = 1;
                        } else if (matchType == 2) {
                            position = 2;
                        }

                        MatchTabLayoutService.setPosition(position);
                    }
                });
                ((TextView) this.itemView.findViewById(R.id.match_view_page_item_match_number)).setText(model.getMatchNo().substring(8));

                TextView leagueV = this.itemView.findViewById(R.id.match_view_page_item_league_name);
                leagueV.setText(model.getLeague());


                // The league colour goes through Color.parseColor (for example "#FF0000"), and SRC
                // mode paints the whole background shape in that colour. A blank value falls back
                // to opaque black.
                if (!StringUtil.isBlank(model.getLeagueColor())) {

                    Drawable background = getResources().getDrawable(R.drawable.league_background);
                    background.setColorFilter(new PorterDuffColorFilter(Color.parseColor(model.getLeagueColor()), PorterDuff.Mode.SRC));
                    leagueV.setBackground(background);

                } else {
                    Drawable background = getResources().getDrawable(R.drawable.league_background);
                    background.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FF000000"), PorterDuff.Mode.SRC));
                    leagueV.setBackground(background);
                }

                // These formats use the device's default locale and time zone, so EEEE gives the
                // full weekday name in the user's language.
                DateFormat dateFormatWeek = new SimpleDateFormat("EEEE");
                DateFormat dateFormatTime = new SimpleDateFormat("MM-dd HH:mm");
                DateFormat dateFormatDay = new SimpleDateFormat("yyyyMMdd");

                // The weekday comes from the matchNo prefix, and the kick-off time from matchTime
                // in epoch milliseconds. Any parse or format error is swallowed, and any field not
                // yet set stays empty.
                ((TextView) this.itemView.findViewById(R.id.match_view_page_item_week)).setText("");
                ((TextView) this.itemView.findViewById(R.id.match_view_page_item_match_time)).setText("");
                try {
                    // For example, a prefix of "20190301" parses to a Friday; matchTime is then
                    // formatted as MM-dd HH:mm in local time.
                    Date day = dateFormatDay.parse(model.getMatchNo().substring(0, 8));
                    ((TextView) this.itemView.findViewById(R.id.match_view_page_item_week)).setText(dateFormatWeek.format(day));
                    ((TextView) this.itemView.findViewById(R.id.match_view_page_item_match_time)).setText(dateFormatTime.format(new Date(model.getMatchTime())));
                } catch (Exception e) {

                }


                // Picasso loads and fits the logo and applies the rounded transformation, falling
                // back to the default image on error. A blank URL sets the default image directly,
                // which replaces any logo left from a recycled row.
                ImageView hostLogoView = this.itemView.findViewById(R.id.match_view_page_item_host_logo);
                if (!StringUtil.isBlank(model.getHomeLogo())) {
                    Picasso.get()
                            .load(model.getHomeLogo())
                            .error(R.drawable.image_default)
                            .fit()
                            .transform(transformation)
                            .into(hostLogoView);
                } else {
                    hostLogoView.setImageDrawable(getResources().getDrawable(R.drawable.image_default));
                }


                // Same loading rules as the host logo.
                ImageView guestLogoView = this.itemView.findViewById(R.id.match_view_page_item_guest_logo);
                if (!StringUtil.isBlank(model.getAwayLogo())) {
                    Picasso.get()
                            .load(model.getAwayLogo())
                            .error(R.drawable.image_default)
                            .fit()
                            .transform(transformation)
                            .into(guestLogoView);
                } else {
                    guestLogoView.setImageDrawable(getResources().getDrawable(R.drawable.image_default));
                }

                ((TextView) this.itemView.findViewById(R.id.match_view_page_item_matcher_host)).setText(model.getHomeTeam());
                ((TextView) this.itemView.findViewById(R.id.match_view_page_item_matcher_guest)).setText(model.getAwayTeam());

                // A blank handicap is shown as "0".
                TextView handicapView = this.itemView.findViewById(R.id.match_view_page_item_handicap_number);
                if (!StringUtil.isBlank(model.getHandicap())) {
                    handicapView.setText(model.getHandicap());
                } else {
                    handicapView.setText("0");
                }

                TextView hostScoreView = this.itemView.findViewById(R.id.match_view_page_item_host_score);
                TextView guestScoreView = this.itemView.findViewById(R.id.match_view_page_item_guest_score);
                // Scores appear only for state 1 or 2 with a non-blank score, split on ":". For
                // example, "2:1" shows 2 and 1. "2:1:0" gives three parts and "2:" gives one part
                // (split drops trailing empties), so both show dashes.
                if (model.getMatchState() != null && (model.getMatchState() == 1 || model.getMatchState() == 2) && !StringUtil.isBlank(model.getScore())) {
                    String[] scores = model.getScore().split(":");
                    if (scores.length == 2) {
                        hostScoreView.setText(scores[0]);
                        guestScoreView.setText(scores[1]);
                    } else {
                        hostScoreView.setText("-");
                        guestScoreView.setText("-");
                    }
                } else {
                    hostScoreView.setText("-");
                    guestScoreView.setText("-");
                }

                ImageView ongoingView = this.itemView.findViewById(R.id.match_view_page_item_ongoing_animation);


                // Colour and animation are reset before the state branches because a recycled row
                // may carry a previous match's look.
                TextView stateV = this.itemView.findViewById(R.id.match_view_page_item_state);
                stateV.setTextColor(getResources().getColor(R.color.colorTextDefault));
                ongoingView.setVisibility(View.GONE);

                // State 1 shows the minute text, with the animated indicator unless the minute
                // equals the literal "中场". State 1 without a minute, and every other state, show
                // matchStateShow. States 3 to 6 also switch to the highlight colour.
                if (model.getMatchState() != null) {
                    int state = model.getMatchState();
                    if (state == 1) {
                        if (model.getMinute()!=null) {
                            if (model.getMinute().equals("中场")) {
                                ongoingView.setVisibility(View.GONE);
                                stateV.setText(model.getMinute());
                            } else {
                                ongoingView.setVisibility(View.VISIBLE);
                                // Glide bound to this fragment stops the load when the fragment's
                                // lifecycle ends.
                                Glide.with(MatchFragmentViewPage.this)
                                        .load(R.drawable.match_onging_2)
                                        .into(ongoingView);
                                stateV.setText(model.getMinute());
                            }
                        }else{
                            ongoingView.setVisibility(View.GONE);
                            stateV.setText(model.getMatchStateShow());
                        }
                    } else if (state == 2) {
                        stateV.setText(model.getMatchStateShow());
                    } else if (state == 3 || state == 4 || state == 5 || state == 6) {
                        stateV.setText(model.getMatchStateShow());
                        stateV.setTextColor(getResources().getColor(R.color.colorMatchStateTextColor));
                    } else {
                        stateV.setText(model.getMatchStateShow());
                    }
                } else {
                    ongoingView.setVisibility(View.GONE);
                    stateV.setText(model.getMatchStateShow());
                }

                //推荐
                ImageView recommendView = this.itemView.findViewById(R.id.match_view_page_item_recommend);
                // A non-null hit wins over recommend: 1 shows the hit icon, 2 the missed icon, and
                // any other value hides the icon even when recommend is true. INVISIBLE keeps the
                // icon's space in the layout.
                if (model.getHit() != null) {
                    recommendView.setVisibility(View.VISIBLE);
                    if (model.getHit() == 1) {
                        //红色 hit
                        recommendView.setImageDrawable(getResources().getDrawable(R.drawable.handicap_reminder_hit));
                    } else if (model.getHit() == 2) {
                        //绿色 missed
                        recommendView.setImageDrawable(getResources().getDrawable(R.drawable.handicap_reminder_missed));
                    } else {
                        recommendView.setVisibility(View.INVISIBLE);
                    }
                } else if (model.getRecommend() != null && model.getRecommend()) {
                    recommendView.setVisibility(View.VISIBLE);
                    recommendView.setImageDrawable(getResources().getDrawable(R.drawable.handicap_reminder_recommend));
                } else {
                    recommendView.setVisibility(View.INVISIBLE);
                }

                //关注
                ImageView favoriteView = this.itemView.findViewById(R.id.match_view_page_item_favorite);
                TextView favoriteTextView = this.itemView.findViewById(R.id.match_view_page_item_favorite_text);

                // Both drawables are loaded fresh on each bind. The click and response handlers
                // find the current state by comparing the displayed drawable with this exact
                // favoriteImage instance, and a rebind resets the state from model.getFocus().
                Drawable unFavoriteImage = getResources().getDrawable(R.drawable.un_favorite_pic);
                Drawable favoriteImage = getResources().getDrawable(R.drawable.favorite_pic);
                if (model.getFocus() != null && model.getFocus()) {
                    favoriteView.setImageDrawable(favoriteImage);
                    favoriteView.setBackgroundResource(0);
                    favoriteTextView.setText("已关注");
                } else {
                    favoriteView.setImageDrawable(unFavoriteImage);
                    favoriteView.setBackgroundResource(R.drawable.match_favorate_background);
                    favoriteTextView.setText("点击关注");
                }

                favoriteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sent with the matchNo: 1 when the row shows as not followed, 2 when it
                        // shows as followed.
                        int actionType = 1;
                        if (favoriteView.getDrawable() == favoriteImage) {
                            //已关注，点击取消
                            actionType = 2;
                        }

                        MatchFocusApiRequest apiRequest = new MatchFocusApiRequest(model.getMatchNo(), actionType);
                        // Copied into an effectively final variable so the anonymous callback can
                        // read it.
                        int finalActionType = actionType;
                        MatchFocusApi.request(apiRequest, new ApiCallback() {
                            @Override
                            public void successCallback(Object apiResponseJsonModel) {

                                // On success the icon and label flip according to the drawable
                                // shown when the response arrives, not according to actionType.
                                if (favoriteView.getDrawable() == favoriteImage) {
                                    //已关注，点击取消
                                    favoriteView.setImageDrawable(unFavoriteImage);
                                    favoriteView.setBackgroundResource(R.drawable.match_favorate_background);
                                    favoriteTextView.setText("点击关注");
                                } else {
                                    favoriteView.setImageDrawable(favoriteImage);
                                    favoriteView.setBackgroundResource(0);
                                    favoriteTextView.setText("已关注");
                                }

                                // Following adds 1 and unfollowing subtracts 1. The parent
                                // fragment must be a MatchFragmentContext, because the result is
                                // cast to it.
                                int delta = 1;
                                if (finalActionType == 2) {
                                    delta = -1;
                                }
                                ((MatchFragmentContext) getParentFragment()).addFavoriteCount(delta);

                            }

                            @Override
                            public void failedCallback(String errorCode, String message) {
                                // Only the not-logged-in code is handled, by opening
                                // LoginActivity; any other failure leaves the icon unchanged and
                                // shows nothing.
                                if (errorCode != null && errorCode.equals(AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN)) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });

            }


        }

    }


}
