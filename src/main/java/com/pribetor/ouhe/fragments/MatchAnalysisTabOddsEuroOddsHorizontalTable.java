/*
 * Lists one row per odds company in a RecyclerView, showing the initial and current win/draw/lose
 * odds. showData stores the first-open company id and the match id, builds a list of companies
 * with a nonzero cid, and hands the rows to the adapter. onBindViewHolder reads these fields while
 * binding, so showData must set them before rows bind. Tapping a row with a nonzero cid opens
 * MatchAnalysisEuroOdds with the match id, that cid and the company list. setNowOdds colours each
 * current value against its initial one.
 */
package com.pribetor.ouhe.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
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

public class MatchAnalysisTabOddsEuroOddsHorizontalTable extends LazyAndOnceFragment {
    private static final String TAG = "对盘0-指数-欧指-横排";

    private Drawable shangsheng;
    private Drawable xiajiang;
    private RecyclerView recyclerView;
    private NetworkStateLayout networkStateLayout;
    /**
     * A row whose cid equals this id shows the euro_odds_zzkp marker view. The field is set only
     * in showData.
     */
    private Long firstOpenCompany;
    private Integer matchId;
    private BaseRecyclerAdapter<MatchAnalysisOddsEuroModel.Odds> oddsAdapter;
    /**
     * Holds only companies whose cid is not 0, the same rows that get a click target. It is passed
     * whole to the detail screen.
     */
    private List<OddsCompanyModel> list;
    private int colorMatchAnlysisTeamTab;
    private int colorMatchAnalysisLose;
    private int colorMatchAnalysisWin;

    // 横排
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view prevents a second inflation and a second adapter being built.
        if (view != null) return view;

        Log.d(TAG, "onCreateView: ");
        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_euro_odds_horizontal, container, false);

        // Colours and drawables are loaded once here, and every bound row reuses the same
        // instances.
        colorMatchAnalysisWin = getResources().getColor(R.color.colorMatchAnalysisWin);
        colorMatchAnalysisLose = getResources().getColor(R.color.colorMatchAnalysisLose);
        colorMatchAnlysisTeamTab = getResources().getColor(R.color.colorMatchAnlysisTeamTab);
        shangsheng = getResources().getDrawable(R.mipmap.shagnsheng);
        xiajiang = getResources().getDrawable(R.mipmap.xiajiang);
        networkStateLayout = view.findViewById(R.id.networkStateLayout);
        recyclerView = view.findViewById(R.id.swipe_target);
        oddsAdapter = new BaseRecyclerAdapter<MatchAnalysisOddsEuroModel.Odds>(R.layout.match_analysis_tab_odds_tab_euro_odds_horizontal_item) {
            @Override
            protected void onBindViewHolder(BaseViewHolder holder, MatchAnalysisOddsEuroModel.Odds data, int position) {
                View itemView = holder.itemView;
                TextView cname = itemView.findViewById(R.id.euro_odds_cname);
                TextView oddsInitWin = itemView.findViewById(R.id.odds_init_win);
                TextView oddsInitDraw = itemView.findViewById(R.id.odds_init_draw);
                TextView oddsInitLose = itemView.findViewById(R.id.odds_init_lose);

                TextView oddsNowWin = itemView.findViewById(R.id.odds_now_win);
                TextView oddsNowDraw = itemView.findViewById(R.id.odds_now_draw);
                TextView oddsNowLose = itemView.findViewById(R.id.odds_now_lose);

                ImageView handicapDetailImg = itemView.findViewById(R.id.odds_handicap_row_detail);

                ImageView oddsNowWinImg = itemView.findViewById(R.id.odds_now_win_img);
                ImageView oddsNowDrawImg = itemView.findViewById(R.id.odds_now_draw_img);
                ImageView oddsNowLoseImg = itemView.findViewById(R.id.odds_now_lose_img);

                final View zzkp = itemView.findViewById(R.id.euro_odds_zzkp);
                // Comparing long values rather than the Long objects means equal ids held in
                // different boxed instances still match.
                if (data.getCid().longValue() == firstOpenCompany.longValue()) {
                    zzkp.setVisibility(View.VISIBLE);
                } else {
                    zzkp.setVisibility(View.GONE);
                }

                cname.setText(data.getCname());

                oddsInitWin.setText(data.getInitOddsWin());
                oddsInitDraw.setText(data.getInitOddsDraw());
                oddsInitLose.setText(data.getInitOddsLose());

                setNowOdds(data.getInitOddsWin(), data.getNowOddsWin(), oddsNowWin, oddsNowWinImg);
                setNowOdds(data.getInitOddsDraw(), data.getNowOddsDraw(), oddsNowDraw, oddsNowDrawImg);
                setNowOdds(data.getInitOddsLose(), data.getNowOddsLose(), oddsNowLose, oddsNowLoseImg);

                // Odd positions get the tint and even positions are set transparent. Both branches
                // assign a background, so a recycled row does not keep a stripe from its previous
                // position.
                if (position % 2 == 1) {
                    itemView.setBackgroundColor(colorMatchAnlysisTeamTab);
                } else {
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                }

                // Rows with cid 0 get INVISIBLE rather than GONE, so the arrow keeps its space and
                // the columns stay aligned. They also get an empty listener, which replaces any
                // listener left on a recycled row.
                if (data.getCid().intValue() != 0) {
                    handicapDetailImg.setVisibility(View.VISIBLE);
                    // The lambda reads matchId and list when it is clicked, not when it is bound,
                    // so a later showData changes what an existing row sends.
                    itemView.setOnClickListener(v -> MatchAnalysisEuroOdds.actionStart(MatchAnalysisTabOddsEuroOddsHorizontalTable.this.getContext(), matchId, data.getCid(), MatchAnalysisTabOddsEuroOddsHorizontalTable.this.list));
                } else {
                    handicapDetailImg.setVisibility(View.INVISIBLE);
                    itemView.setOnClickListener(v -> {});
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(oddsAdapter);
        return view;
    }


    public void showData(List<MatchAnalysisOddsEuroModel.Odds> oddsList, Long firstOpenCompany) {
        // A null or empty list sets NO_MORE_DATA and returns. The fields and the adapter's earlier
        // rows are then left unchanged.
        if (oddsList == null || oddsList.isEmpty()) {
            networkStateLayout.setState(NetworkState.NO_MORE_DATA);
            return;
        }
        this.firstOpenCompany = firstOpenCompany;
        networkStateLayout.setState(NetworkState.SUCCESS);

        // The match id is read from MatchService again on every call.
        matchId = MatchService.getMatchModel().getMatchId();

        // This uses the same cid-not-0 rule as the detail arrow, so the list holds exactly the
        // companies whose rows can be tapped.
        list = Stream.of(oddsList).filter(odds -> odds.getCid().intValue() != 0).map(odds -> OddsCompanyModel.of(odds.getCid(), odds.getCname())).collect(Collectors.toList());

        oddsAdapter.refresh(oddsList);
    }


    /**
     * Compares the current odds with the initial odds as doubles. For example, "2.10" becoming
     * "2.35" shows the win colour and the shagnsheng icon. If either value is null, the text is
     * cleared and the icon is hidden. Equal values get two trailing spaces instead of one, and the icon is hidden.
     */
    public void setNowOdds(String initOdds, String nowOdds, TextView textView, ImageView imageView) {
        // The first call stores the view's original text colours in its tag. Later calls restore
        // those colours when a recycled view had been given the win or lose colour.
        if (textView.getTag() == null) textView.setTag(textView.getTextColors());
        if (initOdds == null || nowOdds == null) {
            textView.setText("");
            textView.setTextColor((ColorStateList) textView.getTag());
            imageView.setVisibility(View.GONE);
            return;
        }
        // Both strings go through Double.valueOf, so a non-numeric value throws
        // NumberFormatException. The comparison is numeric: "2.10" and "2.1" count as equal.
        int diff = Double.compare(Double.valueOf(nowOdds), Double.valueOf(initOdds));
        if (diff > 0) {
            textView.setText(nowOdds + " ");
            textView.setTextColor(colorMatchAnalysisWin);
            imageView.setImageDrawable(shangsheng);
            imageView.setVisibility(View.VISIBLE);
        } else if (diff < 0) {
            textView.setText(nowOdds + " ");
            textView.setTextColor(colorMatchAnalysisLose);
            imageView.setImageDrawable(xiajiang);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(nowOdds + "  ");
            textView.setTextColor((ColorStateList) textView.getTag());
            imageView.setVisibility(View.GONE);
        }
    }
}
