/*
 * Shows an odds lookup screen where the user picks a company, a league set, an opening or closing
 * odds time and a win, draw and lose odds value, then fetches matching results ten rows per page
 * into a RecyclerView. updateUi is the hub: it rebuilds the picker arrays for the chosen company,
 * applies the default odds until the user confirms their own, refreshes the summary labels and
 * starts a request when at most one odds is the wildcard. A null leaguePicked selects the
 * all-leagues endpoint, with one row per league; any list selects the league endpoint, with one
 * row per match. The two dialogs write picked indices into the shared fields and call updateUi
 * again, while pull-to-refresh and load-more reuse those same fields and append to the lists held
 * by the current adapter section.
 */
package com.pribetor.ouhe.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.DescriptionActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.OddsQueryAllApiRequest;
import com.pribetor.ouhe.api.request.OddsQueryLeagueApiRequest;
import com.pribetor.ouhe.api.response.OddsQueryLeagueApiResponse;
import com.pribetor.ouhe.models.OddsLeagueModel;
import com.pribetor.ouhe.models.OddsMatchModel;
import com.pribetor.ouhe.models.OddsQueryConditionModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.utils.NetworkUtil;
import com.pribetor.ouhe.utils.StringUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.pribetor.ouhe.utils.ToastUtil;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 赔率速查 内容显示
 */
public class PeilvSuChaContent extends BaseFragment {
    /* Views */
    private View view;
    /**
     * These label views are looked up again on every updateUi call rather than once here in
     * onCreateView, so each call rebinds them to the current layout.
     */
    private TextView companyView;
    private TextView leaguesView;
    private TextView oddTimeView;
    private TextView winView;
    private TextView drawView;
    private TextView loseView;
    /**
     * Besides opening the odds picker, this container is the anchor view for the toast that
     * checkOdds shows when more than one odds is the wildcard.
     */
    private ViewGroup matchOddsContainer;
    /**
     * Switched between LOADING, SUCCESS, NO_MORE_DATA and error states by the first-page requests;
     * the load-more paths leave it alone and report failures with a toast instead.
     */
    private NetworkStateLayout networkStateLayout;

    /* States */
    OddsQueryConditionModel queryConditionModel;

    // 选择赔率公司
    private int componyPicked = 0;

    // 选择的赔率时间
    private int oddTimePicked = 0;

    // 赔率 胜 平 负
    private int winPicked = 0;
    /**
     * Like winPicked, drawPicked and losePicked are indices into drawOdds and loseOdds, not odds
     * values; updateData and the pickers keep them inside their arrays.
     */
    private int drawPicked = 0;
    private int losePicked = 0;

    /**
     * An empty list is distinct from null: it comes from a null commit in the filter dialog and
     * routes to the league endpoint with no ids, while null routes to the all-leagues endpoint.
     */
    private List<Integer> leaguePicked; // null 全部

    /**
     * Rebuilt by updateData on every updateUi call; companies is indexed by componyPicked and
     * shares its order with getCompants().
     */
    private String[] companies;
    private String[] leagues;
    /**
     * oddTimePicked indexes this two-entry array, and the same index is sent as the odds time in
     * every request, so 0 and 1 are the only values the picker allows.
     */
    private String[] oddTimes = {"初赔", "终赔"};
    /**
     * Hold the display form of each odds string; adapterOdd turns a display entry back into the
     * server string before it is compared or sent.
     */
    private String[] winOdds;
    private String[] drawOdds;
    private String[] loseOdds;
    /**
     * Its layout manager and adapter are replaced each time showAllOdds or showLeagueOdds builds a
     * fresh list.
     */
    RecyclerView recyclerView;

    /**
     * Next page index to request; it is reset to 0 by a first-page request and advanced only after
     * a page that the paging rules treat as full.
     */
    private int page = 0;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created by showAllOdds or showLeagueOdds; the load-more callbacks call notifyDataSetChanged
     * on it after appending rows to the list its section holds.
     */
    SectionedRecyclerViewAdapter adapter;
    /**
     * Guards the one-time choice of a default company in updateUi, so later calls keep whatever
     * company the user picked.
     */
    private Boolean inited = false;
    /**
     * Stays false until the user confirms a non-default odds trio in MatchOddsPicker; while false,
     * every updateUi call moves the picks back to the default odds.
     */
    private Boolean oddsInited = false;
    /**
     * Compared against the server form of each odds string, that is after adapterOdd, in both
     * setDefaultOdds and checkDefaultOdds.
     */
    private String winOddDefault = "2.50";
    private String drawOddDefault = "3.00";
    private String loseOddDefault = "2.80";


    /**
     * Requires arguments that carry the query condition model under the fixed key; everything
     * after, including the first request started by updateUi, reads its company and league lists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.peilvsucha_content, container, false);
        queryConditionModel = (OddsQueryConditionModel)getArguments().getSerializable(
                "peilvsucha_query_condition_key");

        baseTitleImmersive(view);

        // The close image hides the banner and itself and shows the restore image; clicking the
        // restore image reverses all three, so exactly one of the two toggles is visible at a
        // time.
        final ImageView openVipImage = (ImageView)view.findViewById(R.id.open_vip_image);
        openVipImage.setOnClickListener(v -> {
            DescriptionActivity.actionStart(getContext(), 4);
        });
        final ImageView openVipShouhui = (ImageView)view.findViewById(R.id.open_vip_shouhui);
        final ImageView openVipGuanbi = (ImageView)view.findViewById(R.id.open_vip_guanbi);
        openVipGuanbi.setOnClickListener(v -> {
            openVipShouhui.setVisibility(View.VISIBLE);
            openVipGuanbi.setVisibility(View.GONE);
            openVipImage.setVisibility(View.GONE);
        });

        openVipShouhui.setOnClickListener(v -> {
            openVipShouhui.setVisibility(View.GONE);
            openVipGuanbi.setVisibility(View.VISIBLE);
            openVipImage.setVisibility(View.VISIBLE);
        });

        // Pull-to-refresh reloads page 0 and load-more fetches the next page, both using the
        // current picks.
        smartRefreshLayout =
                view.findViewById(R.id.peilvsucha_content_page_swipe_to_load_layout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        recyclerView = view.findViewById(R.id.peilvsucha_content_page_recycler_view);


        // Tapping the no-permission state opens the same description screen with the same argument
        // as the banner image.
        networkStateLayout = (NetworkStateLayout)view.findViewById((R.id.networkStateLayout));
        networkStateLayout.setNoPermissionListener(v -> {
            DescriptionActivity.actionStart(getContext(), 4);
        });

        // The dialog receives the condition model, the current company index and the current
        // leagues; only its commit callback writes back into the fragment's state.
        ViewGroup companyLeaguesContainer = view.findViewById(R.id.peilvsucha_content_company_league_container);
        companyLeaguesContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OupansuchaFilterDialogFragment dialog = new OupansuchaFilterDialogFragment();
                dialog.setLeagueCondition(queryConditionModel);
                dialog.setCompanyPicked(componyPicked);
                // A copy is passed so that edits made inside the dialog cannot alter leaguePicked
                // before commit; null is passed through to mean all leagues.
                dialog.setSelectLeagues(leaguePicked == null ? null : new ArrayList<>(leaguePicked));
                dialog.setOnCommitListener(new OupansuchaFilterDialogFragment.OnCommitListener() {
                    @Override
                    public void onCommit(int companyIndex, List<Integer> leagueIds) {
                        componyPicked = companyIndex;
                        // Example with five leagues in the model: a five-id list becomes null
                        // (all-leagues endpoint), a two-id list is stored as is, and null becomes
                        // an empty list. Only the count is compared, not which ids are present.
                        if (leagueIds == null) {
                            leaguePicked = Collections.emptyList();
                        } else if (leagueIds.size() == queryConditionModel.getLeagues().size()) {
                            leaguePicked = null;
                        } else {
                            leaguePicked = leagueIds;
                        }

                        updateUi();
                    }
                });
                // The picked company may differ from the current one, so updateUi above rebuilds
                // the odds arrays for it before any request uses them.
                dialog.show(getFragmentManager(), "1");
            }
        });

        matchOddsContainer = view.findViewById(R.id.peilvsucha_content_match_odds_container);
        // A new picker dialog is built on every click, so it always shows the arrays and picks
        // current at that moment.
        matchOddsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MatchOddsPicker picker = new MatchOddsPicker(getContext());
                picker.show();
            }
        });

        // Runs the first full pass: default company, arrays, default odds, labels and the first
        // page request.
        updateUi();

        return view;
    }

    /**
     * Toggles the suffix: "A(VIP)" becomes "A", "A" becomes "A(VIP)", and the literal "全部" entry
     * is returned unchanged.
     */
    private String adaptLeagueName(String leagueNameWithVip) {
        if (leagueNameWithVip.endsWith("(VIP)")) {
            return leagueNameWithVip.substring(0, leagueNameWithVip.length() - "(VIP)".length());
        } else if(leagueNameWithVip.equals("全部")) {
            return leagueNameWithVip;
        } else {
            return leagueNameWithVip + "(VIP)";
        }
    }

    /**
     * Rebuilds the picker arrays for the company at companyIndex while keeping each pick on the
     * same text. Example: win shows ["1.50","2.50"] with winPicked 1, and the new company lists
     * ["2.00","2.20","2.50"], so winPicked becomes 2. If the text is not found, the old index is
     * kept while it is still in range, else it returns to 0. If it occurs more than once, the last
     * match wins, because the loops do not break. On
     * the first call the arrays are still null, so the picks stay as they are.
     */
    private void updateData(int companyIndex) {
        // Captures the currently shown strings before the arrays are replaced, so the loops below
        // can find the same text in the new company's lists; the empty string stands in when no
        // array or valid index exists yet.
        String currentWin = winOdds != null && winOdds.length > winPicked ? winOdds[winPicked] : "";
        String currentDraw = drawOdds != null && drawOdds.length > drawPicked ? drawOdds[drawPicked] : "";
        String currentLose = loseOdds != null && loseOdds.length > losePicked ? loseOdds[losePicked] : "";

        // Throws if companyIndex is outside the company list; callers pass componyPicked, which
        // only the default search and the filter dialog set.
        OddsQueryConditionModel.Company company = queryConditionModel.getCompants().get(companyIndex);

        // The names list is rebuilt for every company each time, although only the array for the
        // chosen company's odds depends on companyIndex.
        companies = new String[queryConditionModel.getCompants().size()];
        for (int i = 0; i < queryConditionModel.getCompants().size(); i++) {
            companies[i] = queryConditionModel.getCompants().get(i).getCname();
        }

        // add 全部
        leagues = new String[queryConditionModel.getLeagues().size() + 1];
        // Slot 0 holds the "全部" entry, so model league i sits at index i + 1 of this array.
        leagues[0] = "全部";
        for (int i = 0; i < queryConditionModel.getLeagues().size(); i++) {
            leagues[i + 1] = adaptLeagueName(queryConditionModel.getLeagues().get(i).getLeagueName());
        }

        // Each server string passes through adapterOdd on the way in, so a wildcard from the
        // server is stored in its suffixed display form.
        winOdds = new String[company.getsOddsList().size()];
        for (int i = 0; i < company.getsOddsList().size(); i++) {
            winOdds[i] = adapterOdd(company.getsOddsList().get(i));
            if (winOdds[i].equals(currentWin)) {
                winPicked = i;
            }
        }
        if (winPicked >= winOdds.length) {
            winPicked = 0;
        }
        drawOdds = new String[company.getpOddsList().size()];
        for (int i = 0; i < company.getpOddsList().size(); i++) {
            drawOdds[i] = adapterOdd(company.getpOddsList().get(i));
            if (drawOdds[i].equals(currentDraw)) {
                drawPicked = i;
            }
        }
        if (drawPicked >= drawOdds.length) {
            drawPicked = 0;
        }
        loseOdds = new String[company.getfOddsList().size()];
        for (int i = 0; i < company.getfOddsList().size(); i++) {
            loseOdds[i] = adapterOdd(company.getfOddsList().get(i));
            if (loseOdds[i].equals(currentLose)) {
                losePicked = i;
            }
        }
        if (losePicked >= loseOdds.length) {
            losePicked = 0;
        }
    }

    /**
     * The order matters: the company default must be set before updateData builds arrays for it,
     * and the arrays must exist before setDefaultOdds and the label lookups index them.
     */
    private void updateUi() {
        // 设置默认公司
        if (!inited) {
            // Picks the first company whose name starts with the fixed prefix; if none matches,
            // componyPicked keeps its value, 0 on first use.
            inited = true;
            for (int i = 0; i < queryConditionModel.getCompants().size(); i++) {
                if (queryConditionModel.getCompants().get(i).getCname().startsWith("威廉")) {
                    componyPicked = i;
                    break;
                }
            }
        }
        updateData(componyPicked);

        // Until the user confirms custom odds, each pass moves the picks back to the defaults; a
        // default that the new company lacks leaves the pick that updateData carried over.
        if (!oddsInited) {
            setDefaultOdds();
        }

        companyView = view.findViewById(R.id.peilvsucha_content_company);
        leaguesView = view.findViewById(R.id.peilvsucha_content_leagues);
        oddTimeView = view.findViewById(R.id.peilvsucha_content_odd_time);
        winView = view.findViewById(R.id.peilvsucha_content_win_odd);
        drawView = view.findViewById(R.id.peilvsucha_content_draw_odd);
        loseView = view.findViewById(R.id.peilvsucha_content_lose_odd);

        // The label indices are valid because updateData clamped each pick to its freshly built
        // array just above.
        TextViewUtil.setText(companyView, companies[componyPicked]);

        // Null means all leagues and shows the "全部" label; an empty list joins to an empty string.
        List<OddsQueryConditionModel.League> selectedLeagues = getSelectLeagues();
        // 赛事
        if (selectedLeagues != null) {
            // Here the suffix is always appended, without the toggle that adaptLeagueName applies
            // for the picker array, and names follow the model's order rather than the pick order.
            List<String> showNames = Stream.of(selectedLeagues)
                    .map(league -> league.getLeagueName() + "(VIP)")
                    .collect(Collectors.toList());

            String leagueNms = StringUtils.join(showNames, ",");
            TextViewUtil.setText(leaguesView, leagueNms);
        } else {
            TextViewUtil.setText(leaguesView, "全部");
        }
        TextViewUtil.setText(oddTimeView, oddTimes[oddTimePicked]);
        TextViewUtil.setText(winView, winOdds[winPicked]);
        TextViewUtil.setText(drawView, drawOdds[drawPicked]);
        TextViewUtil.setText(loseView, loseOdds[losePicked]);
        TextViewUtil.setText(oddTimeView, oddTimes[oddTimePicked]);

        // When two or more odds are the wildcard, checkOdds shows a toast and no request is sent,
        // so the list keeps its previous rows.
        if (checkOdds()) {
            if (leaguePicked == null) {
                requestAllOdds();
            } else {
                requestLeagueOdds();
            }
        }
    }

    /**
     * Keeps the model's leagues whose id, as an int, appears in leaguePicked; ids in leaguePicked
     * that match no league are silently dropped from the label.
     */
    private List<OddsQueryConditionModel.League> getSelectLeagues() {
        if (leaguePicked == null) {
            return null;
        }
        return Stream.of(queryConditionModel.getLeagues())
                .filter(league -> leaguePicked.contains(league.getLeagueId().intValue()))
                .collect(Collectors.toList());
    }

    /**
     * Swaps the wildcard between its plain and suffixed forms and passes every other string
     * through, so applying it twice returns the input: a server "所有" is shown as "所有(VIP)" and
     * mapped back before sending.
     */
    private String adapterOdd(String odd) {
        if (odd.equals("所有(VIP)")) {
            return "所有";
        } else if (odd.equals("所有")) {
            return "所有(VIP)";
        } else {
            return odd;
        }
    }

    /**
     * Counts the picks whose server form is the wildcard. Example: win and draw both show
     * "所有(VIP)", giving a count of 2, so it returns false; a single wildcard or none returns true.
     */
    private boolean checkOdds() {
        int allCount = 0;

        if (adapterOdd(winOdds[winPicked]).equals("所有")) {
            allCount++;
        }
        if (adapterOdd(drawOdds[drawPicked]).equals("所有")) {
            allCount++;
        }
        if (adapterOdd(loseOdds[losePicked]).equals("所有")) {
            allCount++;
        }

        if (allCount > 1) {
            ToastUtil.displayToastAboveButton(matchOddsContainer, "只可以选择一个赔率为所有");
            return false;
        }

        return true;
    }

    /**
     * True only when all three current picks equal the defaults in server form; MatchOddsPicker
     * uses it to decide whether a confirm counts as the user choosing odds.
     */
    private boolean checkDefaultOdds() {
        return adapterOdd(winOdds[winPicked]).equals(winOddDefault)
                && adapterOdd(drawOdds[drawPicked]).equals(drawOddDefault)
                && adapterOdd(loseOdds[losePicked]).equals(loseOddDefault);
    }

    /**
     * Each loop takes the first index whose server form matches the default. Example: win shows
     * ["2.30","2.50","所有(VIP)"], so winPicked becomes 1; with no match the pick is left unchanged.
     */
    private void setDefaultOdds() {
        // 设置默认赔率
        for (int i = 0; i < winOdds.length; i++) {
            if (adapterOdd(winOdds[i]).equals(winOddDefault)) {
                winPicked = i;
                break;
            }
        }
        for (int i = 0; i < drawOdds.length; i++) {
            if (adapterOdd(drawOdds[i]).equals(drawOddDefault)) {
                drawPicked = i;
                break;
            }
        }
        for (int i = 0; i < loseOdds.length; i++) {
            if (adapterOdd(loseOdds[i]).equals(loseOddDefault)) {
                losePicked = i;
                break;
            }
        }
    }

    /**
     * Shared with the adapter sections built in showAllOdds and showLeagueOdds, which keep these
     * same list objects, so appending here and notifying the adapter is enough to show new rows.
     */
    private List<OddsLeagueModel> oddsLeagueModels = new ArrayList<>();
    private List<OddsMatchModel> oddsMatchModels = new ArrayList<>();

    /**
     * Set on an empty first page or on a short later page; the load-more methods check it before
     * sending anything.
     */
    private boolean noMoreData = false;

    /**
     * Starts a fresh first-page query for all leagues: both result lists are cleared and paging
     * restarts, so rows from an earlier query never mix with the new ones.
     */
    private void requestAllOdds() {
        oddsLeagueModels.clear();
        oddsMatchModels.clear();
        noMoreData = false;

        page = 0;
        networkStateLayout.setState(NetworkState.LOADING);

        // Switches the list area into its loading display until a callback replaces it.
        NetworkUtil.showRequiringData(getContext(), recyclerView);

        OddsQueryConditionModel.Company company = queryConditionModel.getCompants().get(componyPicked);

        // The odds time index is sent as a Long, the three odds in server form, then the page
        // index and a page size of 10, the same size the load-more checks compare against.
        OddsQueryAllApiRequest request = new OddsQueryAllApiRequest(
                company.getCid(),
                Long.valueOf(oddTimePicked),
                adapterOdd(winOdds[winPicked]),
                adapterOdd(drawOdds[drawPicked]),
                adapterOdd(loseOdds[losePicked]),
                page,
                10);

        HttpClient.request(Backend.Api.oddsQueryAll, request,
                new LifefulApiCallBack(new ApiCallback<List<OddsLeagueModel>>() {
                    @Override
                    public void successCallback(List<OddsLeagueModel> model) {
                        smartRefreshLayout.finishRefresh();
                        // A first page counts as the end only when it is empty; a short but
                        // non-empty first page still advances page, so load-more asks once more.
                        if (model == null || model.isEmpty()) {
                            noMoreData = true;
                            networkStateLayout.setState(NetworkState.NO_MORE_DATA);
                        } else {
                            noMoreData = false;
                            networkStateLayout.setState(NetworkState.SUCCESS);
                            page++;
                        }
                        // An empty result still reaches showAllOdds, which then shows the
                        // empty-result view instead of a list.
                        if (model != null) {
                            oddsLeagueModels.addAll(model);
                        }

                        showAllOdds();
                    }

                    @Override
                    public void failedCallback(String code, String message) {
                        smartRefreshLayout.finishRefresh();
                        networkStateLayout.setState(NetworkState.error(code, message));
                        // Besides the error state, a not-logged-in code opens the login screen;
                        // other error codes only change the state layout.
                        if (code != null && code.equals(AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN)) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }, this));
    }

    /**
     * Same flow as requestAllOdds but sends the picked league ids and fills only the match list.
     */
    private void requestLeagueOdds() {
        oddsMatchModels.clear();
        noMoreData = false;

        page = 0;
        networkStateLayout.setState(NetworkState.LOADING);

        NetworkUtil.showRequiringData(getContext(), recyclerView);

        OddsQueryConditionModel.Company company = queryConditionModel.getCompants().get(componyPicked);

        // leaguePicked is passed as is, so an empty list sends the request with no league ids.
        OddsQueryLeagueApiRequest request = new OddsQueryLeagueApiRequest(
                company.getCid(),
                Long.valueOf(oddTimePicked),
                leaguePicked,
                adapterOdd(winOdds[winPicked]),
                adapterOdd(drawOdds[drawPicked]),
                adapterOdd(loseOdds[losePicked]),
                page,
                10);

        HttpClient.request(Backend.Api.oddsQueryLeague, request,
                new LifefulApiCallBack(new ApiCallback<OddsQueryLeagueApiResponse.Data>() {
                    @Override
                    public void successCallback(OddsQueryLeagueApiResponse.Data data) {
                        smartRefreshLayout.finishRefresh();

                        if (data.getList() == null || data.getList().isEmpty()) {
                            noMoreData = true;
                            networkStateLayout.setState(NetworkState.NO_MORE_DATA);
                        } else {
                            noMoreData = false;
                            networkStateLayout.setState(NetworkState.SUCCESS);
                            page++;
                        }

                        if (data.getList() != null) {
                            oddsMatchModels.addAll(data.getList());
                        }

                        showLeagueOdds();
                    }

                    @Override
                    public void failedCallback(String code, String message) {
                        smartRefreshLayout.finishRefresh();
                        networkStateLayout.setState(NetworkState.error(code, message));
                        if (code != null && code.equals(AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN)) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }, this));
    }

    /**
     * Reloads page 0 with the endpoint chosen by leaguePicked, as updateUi does, but without
     * rebuilding arrays or labels.
     */
    private void refreshData() {
        if (checkOdds()) {
            if (leaguePicked == null) {
                requestAllOdds();
            } else {
                requestLeagueOdds();
            }
        }

        // Stops the refresh spinner at once, which also covers the case where checkOdds rejected
        // the odds and no request was sent; the callbacks stop it again when the response arrives.
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Appends a page using the same endpoint choice as refreshData; a rejected odds set ends the
     * load-more without a request.
     */
    private void loadMoreData() {
        if (checkOdds()) {
            if (leaguePicked == null) {
                loadMoreAllOdds();
            } else {
                loadMoreLeadgueOdds();
            }
        }

        // Ends the load-more at once, including when checkOdds rejects the odds; the callbacks end
        // it again after the response.
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Requests page `page` with the current picks and appends the result to oddsLeagueModels
     * without resetting anything.
     */
    private void loadMoreAllOdds() {
        // Once the end is reached, only a toast is shown until a first-page request clears the
        // flag.
        if (noMoreData) {
            Toast.makeText(getContext(), "已显示全部数据", Toast.LENGTH_SHORT).show();
            smartRefreshLayout.finishLoadMore();
            return;
        }

        OddsQueryConditionModel.Company company = queryConditionModel.getCompants().get(componyPicked);

        OddsQueryAllApiRequest request = new OddsQueryAllApiRequest(
                company.getCid(),
                Long.valueOf(oddTimePicked),
                adapterOdd(winOdds[winPicked]),
                adapterOdd(drawOdds[drawPicked]),
                adapterOdd(loseOdds[losePicked]),
                page,
                10);

        HttpClient.request(Backend.Api.oddsQueryAll, request,
                new LifefulApiCallBack(new ApiCallback<List<OddsLeagueModel>>() {
                    @Override
                    public void successCallback(List<OddsLeagueModel> model) {
                        smartRefreshLayout.finishLoadMore();
                        // A later page shorter than 10 marks the end and leaves page unchanged.
                        // Example: first page of 10 moves page to 1; page 1 returns 4 rows, so
                        // noMoreData becomes true and the next load-more only shows the toast.
                        if (model == null || model.size() < 10) {
                            noMoreData = true;
                        } else {
                            noMoreData = false;
                            page++;
                        }
                        if (model != null) {
                            oddsLeagueModels.addAll(model);
                        }

                        // No new adapter is built; the existing section already holds
                        // oddsLeagueModels, so notifying redraws it with the appended rows.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failedCallback(String code, String message) {
                        smartRefreshLayout.finishLoadMore();
                        // Load-more failures show a toast and keep the list and page as they were,
                        // so a later load-more asks for the same page again.
                        Toast.makeText(getContext(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }
                }, this));
    }

    /**
     * League-mode twin of loadMoreAllOdds: same end-of-data and short-page rules, appending to
     * oddsMatchModels.
     */
    private void loadMoreLeadgueOdds() {
        if (noMoreData) {
            Toast.makeText(getContext(), "已显示全部数据", Toast.LENGTH_SHORT).show();
            smartRefreshLayout.finishLoadMore();
            return;
        }

        OddsQueryConditionModel.Company company = queryConditionModel.getCompants().get(componyPicked);

        OddsQueryLeagueApiRequest request = new OddsQueryLeagueApiRequest(
                company.getCid(),
                Long.valueOf(oddTimePicked),
                leaguePicked,
                adapterOdd(winOdds[winPicked]),
                adapterOdd(drawOdds[drawPicked]),
                adapterOdd(loseOdds[losePicked]),
                page,
                10);

        HttpClient.request(Backend.Api.oddsQueryLeague, request,
                new LifefulApiCallBack(new ApiCallback<OddsQueryLeagueApiResponse.Data>() {
                    @Override
                    public void successCallback(OddsQueryLeagueApiResponse.Data data) {
                        smartRefreshLayout.finishLoadMore();

                        // Uses the same page-size rule as the all-leagues path: fewer than 10
                        // matches means the end.
                        if (data.getList() == null || data.getList().size() < 10) {
                            noMoreData = true;
                        } else {
                            noMoreData = false;
                            page++;
                        }

                        if (data.getList() != null) {
                            oddsMatchModels.addAll(data.getList());
                        }

                        // Relies on the existing OddsMatchSection holding oddsMatchModels, as with
                        // the all-leagues path.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failedCallback(String code, String message) {
                        smartRefreshLayout.finishLoadMore();
                        Toast.makeText(getContext(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }
                }, this));
    }

    /**
     * 显示所有 odds
     */
    private void showAllOdds() {
        // Called only after a first-page response; an empty list shows the empty-result view
        // through dealFailedNetwork with the success code and leaves the previous adapter in
        // place.
        if (oddsLeagueModels.size() == 0) {
            NetworkUtil.dealFailedNetwork(AlphaBallConstants.API_SUCCESS_CODE, "", getContext(), recyclerView);
            return;
        }

        // A new adapter with a single section per call, so a refresh fully replaces what the list
        // showed.
        adapter = new SectionedRecyclerViewAdapter();
        SectionParameters sectionParameters = SectionParameters.builder()
                .itemResourceId(R.layout.peilvsucha_content_league)
                .build();

        OddsLeagueSection oddsLeagueSection =
                new OddsLeagueSection(sectionParameters, oddsLeagueModels);
        adapter.addSection(oddsLeagueSection);

        // The layout manager is set again on every call, together with the new adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Mirror of showAllOdds for match rows, using the match item layout and OddsMatchSection.
     */
    private void showLeagueOdds() {
        if (oddsMatchModels.size() == 0) {
            NetworkUtil.dealFailedNetwork(AlphaBallConstants.API_SUCCESS_CODE, "", getContext(), recyclerView);
            return;
        }

        adapter = new SectionedRecyclerViewAdapter();
        SectionParameters sectionParameters = SectionParameters.builder()
                .itemResourceId(R.layout.peilvsucha_content_match)
                .build();

        OddsMatchSection oddsLeagueSection =
                new OddsMatchSection(sectionParameters, oddsMatchModels);
        adapter.addSection(oddsLeagueSection);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * One section whose items are league summaries; it keeps the list it is given rather than a
     * copy, which the load-more paths depend on.
     */
    private class OddsLeagueSection extends Section {
        private List<OddsLeagueModel> models;

        public OddsLeagueSection(SectionParameters sectionParameters, List<OddsLeagueModel> models) {
            super(sectionParameters);
            this.models = models;
        }

        @Override
        public int getContentItemsTotal() {
            // The section's item count follows the shared list's size, so rows added by load-more
            // are counted after notifyDataSetChanged.
            return models.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new LeagueViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            LeagueViewHolder leagueViewHolder = (LeagueViewHolder) holder;

            OddsLeagueModel model = models.get(position);
            leagueViewHolder.bindData(model);
        }

        /**
         * Binds one league row by looking up child views on each bind, without caching them in the
         * holder.
         */
        private class LeagueViewHolder extends RecyclerView.ViewHolder {
            public LeagueViewHolder(View itemView) {
                super(itemView);
            }

            public void bindData(OddsLeagueModel model) {
                // 联赛简称
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_league_name),
                        model.getCnNameAbbr());

                // 联赛颜色
                if (!StringUtil.isBlank(model.getLeagueColor())) {
                    // Color.parseColor throws on a string it cannot parse; blank strings are
                    // skipped above, and then both backgrounds keep whatever color the recycled
                    // view last had.
                    int color = Color.parseColor(model.getLeagueColor());
                    itemView.findViewById(R.id.peilvsucha_content_league_name_back1)
                            .setBackgroundColor(color);
                    ((CardView)itemView.findViewById(R.id.peilvsucha_content_league_name_back2))
                            .setCardBackgroundColor(color);
                }

                // 胜 平 负
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_league_win_odd),
                        "胜 - " + model.getOddsWin());
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_league_draw_odd),
                        "平 - " + model.getOddsDraw());
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_league_lose_odd),
                        "负 - " + model.getOddsLose());

                // 胜平负 百分比
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_league_win_rate),
                        model.getWinPercent());
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_league_draw_rate),
                        model.getDrawPercent());
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_league_lose_rate),
                        model.getLosePercent());

                // 总场，胜，平，负 场次
                TextView matches = itemView.findViewById(R.id.peilvsucha_content_league_matches);
                // Builds the summary sentence from the total and the win, draw and lose match
                // counts of the league.
                matches.setText("比赛共"+ model.getTotal() + "场，其中胜" + model.getWin() + "场，"
                        + "平" + model.getDraw() + "场，"
                        + "负" + model.getLose() + "场");
            }
        }
    }

    /**
     * One section whose items are single matches, again holding the shared match list itself.
     */
    private class OddsMatchSection extends StatelessSection {
        private List<OddsMatchModel> models;

        public OddsMatchSection(SectionParameters sectionParameters, List<OddsMatchModel> models) {
            super(sectionParameters);
            this.models = models;
        }

        @Override
        public int getContentItemsTotal() {
            return models.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new MatchViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            MatchViewHolder viewHolder = (MatchViewHolder) holder;
            viewHolder.bindData(models.get(position));
        }

        private class MatchViewHolder extends RecyclerView.ViewHolder {
            public MatchViewHolder(View itemView) {
                super(itemView);
            }

            /**
             * Sets teams and scores, the kickoff time, initial and current odds with rise or fall
             * marks, return rates and the result badge.
             */
            public void bindData(OddsMatchModel model) {
                // 球队比分
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_match_home_team),
                        model.getHomeTeam());
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_match_away_team),
                        model.getAwayTeam());
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_match_home_score),
                        model.getHomeScore());
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_match_away_score),
                        model.getAwayScore());
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_match_home_half_score),
                        "(" + model.getHomeHalfScore() + ")");
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_match_away_half_score),
                        "(" + model.getAwayHalfScore() + ")");

                // 比赛日期时间
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                TextView matchDateTime = (TextView)itemView.findViewById(R.id.peilvsucha_content_match_date_time);
                // The match time string is read as milliseconds since the epoch and formatted in
                // the device's default time zone; any failure in parsing or formatting leaves the
                // label empty instead of failing the bind.
                try {
                    TextViewUtil.setText(matchDateTime,
                            format.format(new Date(Long.valueOf(model.getMatchTime()))));
                } catch (Exception e) {
                    matchDateTime.setText("");
                }
                
                // 初始赔率  胜 平 负
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_team_odd_start_win),
                        model.getInitOddsWin());
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_team_odd_start_draw),
                        model.getInitOddsDraw());
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_team_odd_start_lose),
                        model.getInitOddsLose());

                // setCompoundDrawables uses each drawable's own bounds, so the bounds are set to
                // the minimum size here; without them the arrows would not show at all.
                Drawable oddsUpDrawable = getResources().getDrawable(R.drawable.odds_up);
                oddsUpDrawable.setBounds(0, 0, oddsUpDrawable.getMinimumWidth(),
                        oddsUpDrawable.getMinimumHeight());
                Drawable oddsDownDrawable = getResources().getDrawable(R.drawable.odds_down);
                oddsDownDrawable.setBounds(0, 0, oddsDownDrawable.getMinimumWidth(),
                        oddsDownDrawable.getMinimumHeight());


                // 终赔赔率 胜 平 负
                TextView textView = (TextView)itemView.findViewById(R.id.peilvsucha_content_team_odd_end_win);
                // Compares the current odds with the initial odds through compareTo: higher gets
                // the rise color and up arrow, lower the fall color and down arrow, equal the
                // light text color and no icon. Draw, lose and the return rate below follow the
                // same rule.
                if (model.getNowOddsWin().compareTo(model.getInitOddsWin()) > 0) {
                    TextViewUtil.setText(textView, model.getNowOddsWin());
                    textView.setTextColor(Color.parseColor("#E00303"));
                    textView.setCompoundDrawables(null, null, oddsUpDrawable, null);
                } else if (model.getNowOddsWin().compareTo(model.getInitOddsWin()) < 0) {
                    TextViewUtil.setText(textView, model.getNowOddsWin());
                    textView.setTextColor(Color.parseColor("#069F02"));
                    textView.setCompoundDrawables(null, null, oddsDownDrawable, null);
                } else {
                    TextViewUtil.setText(textView, model.getNowOddsWin());
                    textView.setTextColor(getResources().getColor(R.color.colorTextLight));
                    textView.setCompoundDrawables(null, null, null, null);
                }

                textView = (TextView)itemView.findViewById(R.id.peilvsucha_content_team_odd_end_draw);
                if (model.getNowOddsDraw().compareTo(model.getInitOddsDraw()) > 0) {
                    TextViewUtil.setText(textView, model.getNowOddsDraw());
                    textView.setTextColor(Color.parseColor("#E00303"));
                    textView.setCompoundDrawables(null, null, oddsUpDrawable, null);
                } else if (model.getNowOddsDraw().compareTo(model.getInitOddsDraw()) < 0) {
                    TextViewUtil.setText(textView, model.getNowOddsDraw());
                    textView.setTextColor(Color.parseColor("#069F02"));
                    textView.setCompoundDrawables(null, null, oddsDownDrawable, null);
                } else {
                    TextViewUtil.setText(textView, model.getNowOddsDraw());
                    textView.setTextColor(getResources().getColor(R.color.colorTextLight));
                    textView.setCompoundDrawables(null, null, null, null);
                }

                textView = (TextView)itemView.findViewById(R.id.peilvsucha_content_team_odd_end_lose);
                if (model.getNowOddsLose().compareTo(model.getInitOddsLose()) > 0) {
                    TextViewUtil.setText(textView, model.getNowOddsLose());
                    textView.setTextColor(Color.parseColor("#E00303"));
                    textView.setCompoundDrawables(null, null, oddsUpDrawable, null);
                } else if (model.getNowOddsLose().compareTo(model.getInitOddsLose()) < 0) {
                    TextViewUtil.setText(textView, model.getNowOddsLose());
                    textView.setTextColor(Color.parseColor("#069F02"));
                    textView.setCompoundDrawables(null, null, oddsDownDrawable, null);
                } else {
                    TextViewUtil.setText(textView, model.getNowOddsLose());
                    textView.setTextColor(getResources().getColor(R.color.colorTextLight));
                    textView.setCompoundDrawables(null, null, null, null);
                }

                // 返奖率
                TextViewUtil.setText((TextView)itemView.findViewById(R.id.peilvsucha_content_team_odd_start_refund),
                        model.getInitReturnRate());
                textView = (TextView)itemView.findViewById(R.id.peilvsucha_content_team_odd_end_refund);
                TextViewUtil.setText(textView, model.getNowReturnRate());

                // Same three-way rule as the odds, applied to the current return rate against the
                // initial one.
                if (model.getNowReturnRate().compareTo(model.getInitReturnRate()) > 0) {
                    TextViewUtil.setText(textView, model.getNowReturnRate());
                    textView.setTextColor(Color.parseColor("#E00303"));
                    textView.setCompoundDrawables(null, null, oddsUpDrawable, null);
                } else if (model.getNowReturnRate().compareTo(model.getInitReturnRate()) < 0) {
                    TextViewUtil.setText(textView, model.getNowReturnRate());
                    textView.setTextColor(Color.parseColor("#069F02"));
                    textView.setCompoundDrawables(null, null, oddsDownDrawable, null);
                } else {
                    TextViewUtil.setText(textView, model.getNowReturnRate());
                    textView.setTextColor(getResources().getColor(R.color.colorTextLight));
                    textView.setCompoundDrawables(null, null, null, null);
                }

                // 比分结果
                TextView matchResult = (TextView)itemView.findViewById(R.id.peilvsucha_content_team_match_result);
                ImageView matchResultImage = (ImageView) itemView.findViewById(R.id.peilvsucha_content_team_match_result_back);
                // The badge compares the full-time home and away scores: home ahead gives the win
                // label and image, behind gives lose, level gives draw.
                if (model.getHomeScore() > model.getAwayScore()) {
                    matchResult.setText("胜");
                    matchResultImage.setImageResource(R.drawable.oupansucha_win);
                } else if (model.getHomeScore() < model.getAwayScore()) {
                    matchResult.setText("负");
                    matchResultImage.setImageResource(R.drawable.oupansucha_lose);
                } else {
                    matchResult.setText("平");
                    matchResultImage.setImageResource(R.drawable.oupansucha_draw);
                }
            }
        }
    }

    /**
     * Bottom-sheet dialog with four wheels for odds time, win, draw and lose; as an inner class it
     * reads the fragment's arrays and writes the picked indices back only on confirm.
     */
    private class MatchOddsPicker extends Dialog {
        public MatchOddsPicker(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            Window window = getWindow();
            // Anchors the window to the bottom edge; the width is widened to the full screen below
            // once the content is set.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_menu_animation); //添加动画
            setContentView(R.layout.peilvsucha_content_value_picker_company_match_results);

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
            setCanceledOnTouchOutside(true);

            // Only two entries exist, so the time wheel is limited to values 0 and 1.
            final NumberPickerView oddTimePicker = (NumberPickerView) findViewById(R.id.peilvsucha_content_value_picker_odd_time);
            oddTimePicker.setDisplayedValues(oddTimes);
            oddTimePicker.setMinValue(0);
            oddTimePicker.setMaxValue(1);
            oddTimePicker.setValue(oddTimePicked);

            final NumberPickerView winPicker = (NumberPickerView) findViewById(R.id.peilvsucha_content_value_picker_win);
            winPicker.setDisplayedValues(winOdds);
            // The value range 0..length-1 makes each wheel value a direct index into its odds
            // array, which the confirm handler relies on.
            winPicker.setMaxValue(winOdds.length - 1);
            winPicker.setMinValue(0);
            winPicker.setValue(winPicked);

            final NumberPickerView drawPicker = (NumberPickerView) findViewById(R.id.peilvsucha_content_value_picker_draw);
            drawPicker.setDisplayedValues(drawOdds);
            drawPicker.setMaxValue(drawOdds.length - 1);
            drawPicker.setMinValue(0);
            drawPicker.setValue(drawPicked);

            final NumberPickerView losePicker = (NumberPickerView) findViewById(R.id.peilvsucha_content_value_picker_lose);
            losePicker.setDisplayedValues(loseOdds);
            losePicker.setMaxValue(loseOdds.length - 1);
            losePicker.setMinValue(0);
            losePicker.setValue(losePicked);

            TextView cancel = findViewById(R.id.peilvsucha_content_value_picker_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MatchOddsPicker.this.dismiss();
                }
            });

            TextView confirm = findViewById(R.id.peilvsucha_content_value_picker_confirm);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs the same wildcard count as checkOdds, but on the wheel values before
                    // any field changes, so a rejected choice keeps the dialog open and leaves the
                    // fragment's picks untouched.
                    int allCount = 0;

                    if (adapterOdd(winOdds[winPicker.getValue()]).equals("所有")) {
                        allCount++;
                    }
                    if (adapterOdd(drawOdds[drawPicker.getValue()]).equals("所有")) {
                        allCount++;
                    }
                    if (adapterOdd(loseOdds[losePicker.getValue()]).equals("所有")) {
                        allCount++;
                    }

                    if (allCount > 1) {
                        Toast.makeText(getContext(), "只可以选择一个赔率为所有", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Picks are written only after validation, then updateUi reads them to refresh
                    // labels and start a new first-page request.
                    oddTimePicked = oddTimePicker.getValue();
                    winPicked = winPicker.getValue();
                    drawPicked = drawPicker.getValue();
                    losePicked = losePicker.getValue();

                    // 点击确定且选择的赔率不是默认赔率才算主动选择赔率
                    if (!oddsInited && !checkDefaultOdds()) {
                        // Once set, oddsInited never goes back to false, so later company changes
                        // no longer reset the odds to the defaults; confirming exactly the
                        // defaults leaves it false.
                        oddsInited = true;
                    }

                    // Runs before dismiss so the new query starts with the picks just confirmed.
                    updateUi();
                    MatchOddsPicker.this.dismiss();
                }
            });
        }
    }
}
