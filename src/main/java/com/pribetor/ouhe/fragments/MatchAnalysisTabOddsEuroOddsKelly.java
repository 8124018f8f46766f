/*
 * Lists one row per odds company, with initial and current win/draw/lose odds, return rates and
 * Kelly values. showData either hands the list to the adapter or sets NO_MORE_DATA. Each bound row
 * passes three odds pairs and three Kelly pairs to setNowOdds. That method colours each current
 * value and picks its icon by the direction of change from the initial value. The return rates are
 * shown as given, with no comparison.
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
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.views.NetworkStateLayout;

import java.util.List;

public class MatchAnalysisTabOddsEuroOddsKelly extends LazyAndOnceFragment {
    private static final String TAG = "对盘0-指数-欧指-凯利";

    private BaseRecyclerAdapter<MatchAnalysisOddsEuroModel.Odds> oddsAdapter;
    private int colorMatchAnalysisWin;
    private int colorMatchAnalysisLose;
    private Drawable shangsheng;
    private Drawable xiajiang;
    private NetworkStateLayout networkStateLayout;
    private RecyclerView recyclerView;

    // 凯利
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view keeps the layout and adapter from being rebuilt when the view is
        // requested again.
        if (view != null)return view;

        Log.d(TAG, "onCreateView: ");
        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_euro_odds_kelly, container, false);
        // Colours and drawables are loaded once and shared by every row that setNowOdds updates.
        colorMatchAnalysisWin = getResources().getColor(R.color.colorMatchAnalysisWin);
        colorMatchAnalysisLose = getResources().getColor(R.color.colorMatchAnalysisLose);
        shangsheng = getResources().getDrawable(R.mipmap.shagnsheng);
        xiajiang = getResources().getDrawable(R.mipmap.xiajiang);

        networkStateLayout = view.findViewById(R.id.networkStateLayout);
        recyclerView = view.findViewById(R.id.swipe_target);
        oddsAdapter = new BaseRecyclerAdapter<MatchAnalysisOddsEuroModel.Odds>(R.layout.euro_odds_kelly_item) {
            @Override
            protected void onBindViewHolder(BaseViewHolder holder, MatchAnalysisOddsEuroModel.Odds data, int position) {
                View itemView = holder.itemView;
                TextView cname = itemView.findViewById(R.id.euro_odds_cname);

                TextView oddsInitWin = itemView.findViewById(R.id.odds_init_win);
                TextView oddsInitDraw = itemView.findViewById(R.id.odds_init_draw);
                TextView oddsInitLose = itemView.findViewById(R.id.odds_init_lose);

                TextView kellyInitWin = itemView.findViewById(R.id.kelly_init_win);
                TextView kellyInitDraw = itemView.findViewById(R.id.kelly_init_draw);
                TextView kellyInitLose = itemView.findViewById(R.id.kelly_init_lose);

                TextView rateInit = itemView.findViewById(R.id.rate_init);


                TextView oddsNowWin = itemView.findViewById(R.id.odds_now_win);
                TextView oddsNowDraw = itemView.findViewById(R.id.odds_now_draw);
                TextView oddsNowLose = itemView.findViewById(R.id.odds_now_lose);

                TextView rateNow = itemView.findViewById(R.id.rate_now);

                TextView kellyNowWin = itemView.findViewById(R.id.kelly_now_win);
                TextView kellyNowDraw = itemView.findViewById(R.id.kelly_now_draw);
                TextView kellyNowLose = itemView.findViewById(R.id.kelly_now_lose);

                ImageView oddsNowWinImg = itemView.findViewById(R.id.odds_now_win_img);
                ImageView oddsNowDrawImg = itemView.findViewById(R.id.odds_now_draw_img);
                ImageView oddsNowLoseImg = itemView.findViewById(R.id.odds_now_lose_img);

                ImageView kellyNowWinImg = itemView.findViewById(R.id.kelly_now_win_img);
                ImageView kellyNowDrawImg = itemView.findViewById(R.id.kelly_now_draw_img);
                ImageView kellyNowLoseImg = itemView.findViewById(R.id.kelly_now_lose_img);

                cname.setText(data.getCname());

                oddsInitWin.setText(data.getInitOddsWin());
                oddsInitDraw.setText(data.getInitOddsDraw());
                oddsInitLose.setText(data.getInitOddsLose());

                rateInit.setText(data.getInitReturnRates());
                rateNow.setText(data.getNowReturnRates());

                // The suffixes 3, 1 and 0 map to the win, draw and lose columns, matching the odds
                // fields above.
                kellyInitWin.setText(data.getInitKelly3());
                kellyInitDraw.setText(data.getInitKelly1());
                kellyInitLose.setText(data.getInitKelly0());

                setNowOdds(data.getInitOddsWin(), data.getNowOddsWin(), oddsNowWin, oddsNowWinImg);
                setNowOdds(data.getInitOddsDraw(), data.getNowOddsDraw(), oddsNowDraw, oddsNowDrawImg);
                setNowOdds(data.getInitOddsLose(), data.getNowOddsLose(), oddsNowLose, oddsNowLoseImg);

                // Kelly values go through the same comparison as the odds. A rising Kelly value
                // therefore also gets the win colour and the shagnsheng icon.
                setNowOdds(data.getInitKelly3(), data.getNowKelly3(), kellyNowWin, kellyNowWinImg);
                setNowOdds(data.getInitKelly1(), data.getNowKelly1(), kellyNowDraw, kellyNowDrawImg);
                setNowOdds(data.getInitKelly0(), data.getNowKelly0(), kellyNowLose, kellyNowLoseImg);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(oddsAdapter);
        return view;
    }

    public void showData(List<MatchAnalysisOddsEuroModel.Odds> oddsList) {
        // A null or empty list sets NO_MORE_DATA and returns, leaving the adapter's earlier rows
        // in place.
        if (oddsList == null || oddsList.isEmpty()) {
            networkStateLayout.setState(NetworkState.NO_MORE_DATA);
            return;
        }
        // SUCCESS is set before the refresh, so the state layout switches even while the adapter
        // is updating.
        networkStateLayout.setState(NetworkState.SUCCESS);
        oddsAdapter.refresh(oddsList);
    }
    /**
     * Parses both strings with Double.valueOf, so a non-numeric value throws
     * NumberFormatException. If either value is null, the current value is shown as it is in the
     * default colour and the icon is hidden. A higher
     * current value gets the win colour and shagnsheng, and a lower one gets the lose colour and
     * xiajiang. Equal values get two trailing spaces instead of one, and the icon is hidden.
     */
    public void setNowOdds(String initOdds, String nowOdds, TextView textView, ImageView imageView) {
        // The tag is overwritten with the view's current colours whenever it does not already hold
        // a ColorStateList. This keeps the casts below from failing on a tag of another type.
        if (!(textView.getTag() instanceof ColorStateList)) textView.setTag(textView.getTextColors());
        if (initOdds == null || nowOdds == null) {
            textView.setText(nowOdds);
            textView.setTextColor((ColorStateList) textView.getTag());
            imageView.setVisibility(View.GONE);
            return;
        }
        // Worked example: an initial value of "1.95" and a current value of "1.80" give a negative
        // diff, so the text becomes "1.80 " in the lose colour with the xiajiang icon.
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
