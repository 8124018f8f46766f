/*
 * Shows a table of European odds for the current match, one row per company, with each current odd
 * colored and marked against its opening odd. showData receives the rows from outside. It stores
 * the company id to flag and a filtered company list in fields, then hands the raw rows to the
 * adapter. The binder created in onCreateView reads those fields back each time a row is drawn,
 * and calls setNowOdds once per outcome column. Tapping a row whose cid is nonzero opens
 * MatchAnalysisEuroOdds with the match id, that row's cid and the whole company list.
 */
package com.pribetor.ouhe.fragments;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.MatchAnalysisEuroOdds;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.services.MatchService;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class MatchAnalysisTabOddsEuroOddsTable extends LazyAndOnceFragment {
    private static final String TAG = "对阵0-指数-欧指-指数";
    private RecyclerView recyclerView;
    private NetworkStateLayout networkStateLayout;
    private Integer matchId;
    private Drawable shangsheng;
    private Drawable xiajiang;
    private int colorMatchAnalysisWin;
    private int colorMatchAnalysisLose;
    /**
     * Companies with a nonzero cid, built by showData and passed whole to the detail screen on a
     * row tap; it stays null until showData has run with a non-empty list.
     */
    private List<OddsCompanyModel> list;
    private BaseRecyclerAdapter<MatchAnalysisOddsEuroModel.Odds> oddsAdapter;
    /**
     * Id of the company whose row shows the euro_odds_zzkp marker. showData sets it before
     * refreshing the adapter, so rows bound after the refresh compare against the new value.
     */
    private Long firstOpenCompany;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view inflated on an earlier call, so the adapter, cached colors and
        // drawables are set up only once per fragment instance and shown rows survive the view
        // being requested again.
        if (null != view) {
            return view;
        }
        Log.d(TAG, "onCreateView: ");
        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_euro_odds_odds, container, false);
        // Colors and arrow drawables are resolved once here and reused by setNowOdds for every
        // cell, instead of being looked up on each bind.
        colorMatchAnalysisWin = getResources().getColor(R.color.colorMatchAnalysisWin);
        colorMatchAnalysisLose = getResources().getColor(R.color.colorMatchAnalysisLose);
        shangsheng = getResources().getDrawable(R.mipmap.shagnsheng);
        xiajiang = getResources().getDrawable(R.mipmap.xiajiang);
        networkStateLayout = view.findViewById(R.id.networkStateLayout);
        recyclerView = view.findViewById(R.id.swipe_target);
        // The binder runs for every visible row, including rows that are being recycled, so every
        // view it touches is set on both branches below.
        oddsAdapter = new BaseRecyclerAdapter<MatchAnalysisOddsEuroModel.Odds>(R.layout.euro_odds_odds_item) {
            @Override
            protected void onBindViewHolder(BaseViewHolder baseViewHolder, MatchAnalysisOddsEuroModel.Odds odds, int position) {
                View root = baseViewHolder.itemView;
                TextView euroOddsCname = root.findViewById(R.id.euro_odds_cname);
                TextView oddsInitWin = root.findViewById(R.id.odds_init_win);
                TextView oddsInitDraw = root.findViewById(R.id.odds_init_draw);
                TextView oddsInitLose = root.findViewById(R.id.odds_init_lose);
                TextView rateInit = root.findViewById(R.id.rate_init);
                TextView oddsNowWin = root.findViewById(R.id.odds_now_win);
                TextView oddsNowDraw = root.findViewById(R.id.odds_now_draw);
                TextView oddsNowLose = root.findViewById(R.id.odds_now_lose);
                ImageView oddsHandicapRowDetail = root.findViewById(R.id.odds_handicap_row_detail);
                TextView rateNow = root.findViewById(R.id.rate_now);
                ImageView oddsNowWinImg = root.findViewById(R.id.odds_now_win_img);
                ImageView oddsNowDrawImg = root.findViewById(R.id.odds_now_draw_img);
                ImageView oddsNowLoseImg = root.findViewById(R.id.odds_now_lose_img);

                // The marker is set to GONE or VISIBLE on every bind because a recycled row would
                // otherwise keep the visibility of the company it showed before.
                int visiable = View.GONE;
                if (odds.getCid().longValue() == firstOpenCompany){
                    visiable = View.VISIBLE;
                }
                root.findViewById(R.id.euro_odds_zzkp).setVisibility(visiable);

                euroOddsCname.setText(odds.getCname());
                oddsInitWin.setText(odds.getInitOddsWin());
                oddsInitDraw.setText(odds.getInitOddsDraw());
                oddsInitLose.setText(odds.getInitOddsLose());
                rateInit.setText(odds.getInitReturnRates());
                rateNow.setText(odds.getNowReturnRates());

                // One call per outcome: win, draw and lose each compare their own opening and
                // current values and update their own text and arrow.
                setNowOdds(odds.getInitOddsWin(), odds.getNowOddsWin(), oddsNowWin, oddsNowWinImg);
                setNowOdds(odds.getInitOddsDraw(), odds.getNowOddsDraw(), oddsNowDraw, oddsNowDrawImg);
                setNowOdds(odds.getInitOddsLose(), odds.getNowOddsLose(), oddsNowLose, oddsNowLoseImg);

                // Rows with cid 0 get no detail arrow; INVISIBLE rather than GONE keeps the
                // arrow's space in the row. The empty listener replaces any listener left on a
                // recycled row that had a real cid.
                if (odds.getCid().intValue() != 0){
                    oddsHandicapRowDetail.setVisibility(View.VISIBLE);
                    root.setOnClickListener(v ->
                        MatchAnalysisEuroOdds.actionStart(getContext(), matchId, odds.getCid(), list));
                }else {
                    oddsHandicapRowDetail.setVisibility(View.INVISIBLE);
                    root.setOnClickListener(v -> {});
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(oddsAdapter);
        return view;
    }

    public void showData(List<MatchAnalysisOddsEuroModel.Odds> list, Long firstOpenCompany) {
        // On a null or empty list only the state layout changes. The adapter, list and
        // firstOpenCompany keep whatever an earlier call gave them.
        if (list == null || list.isEmpty()){
            networkStateLayout.setState(NetworkState.NO_MORE_DATA);
            return;
        }
        this.firstOpenCompany = firstOpenCompany;
        networkStateLayout.setState(NetworkState.SUCCESS);
        // The match id is read from MatchService when data arrives and is captured later by each
        // row's click listener.
        matchId = MatchService.getMatchModel().getMatchId();
        // Keeps only rows with a nonzero cid for the detail screen. For example, rows with cids 0,
        // 12 and 35 give two companies, 12 and 35, in the same order.
        this.list = Stream.of(list)
                .filter(odds -> odds.getCid().intValue() != 0)
                .map(odds -> OddsCompanyModel.of(odds.getCid(), odds.getCname()))
                .collect(Collectors.toList());
        // This is the parameter list, not the field, so every row, including cid 0 rows, is shown
        // in the table.
        oddsAdapter.refresh(list);
    }

    /**
     * Compares now against init as numbers, e.g. init "1.95", now "2.05" gives the win color with
     * shangsheng. Both strings must parse as doubles. If either is null, the text is cleared and
     * the icon is hidden.
     */
    public void setNowOdds(String init, String now, TextView textView, ImageView imageView) {
        // On the first call for a TextView its original ColorStateList is saved in the tag, so the
        // null and equal branches can restore it after an earlier call colored the text. The tag
        // is written only once per view.
        if (textView.getTag() == null){
            textView.setTag(textView.getTextColors());
        }
        if (init == null || now == null){
            textView.setText("");
            textView.setTextColor((ColorStateList) textView.getTag());
            imageView.setVisibility(View.GONE);
            return;
        }
        // Compares the parsed numbers rather than the strings, so "2.0" and "2.00" count as equal
        // and go to the last branch.
        int resault = Double.compare(Double.valueOf(now), Double.valueOf(init));
        if (resault > 0) {
            textView.setText(now + " ");
            textView.setTextColor(colorMatchAnalysisWin);
            imageView.setImageDrawable(shangsheng);
            imageView.setVisibility(View.VISIBLE);
        } else if (resault < 0) {
            textView.setText(now + " ");
            textView.setTextColor(colorMatchAnalysisLose);
            imageView.setImageDrawable(xiajiang);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // Equal values hide the image and show the view's own text color.
            textView.setText(now + "  ");
            textView.setTextColor((ColorStateList) textView.getTag());
            imageView.setVisibility(View.GONE);
        }
    }
}
