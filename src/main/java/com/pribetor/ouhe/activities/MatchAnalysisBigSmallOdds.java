/*
 * Shows one betting company's over/under odds history for a match as table rows, filling in the
 * hooks of MatchAnalysisBaseOdds. resetData fetches the entries for a company id, clears the
 * earlier rows and then adds one inflated row per entry. For each row it compares the entry's two
 * prices with those of the entry after it, so that movement can be marked. setTopBar and ininHead
 * label the screen and the header cells, and actionStart launches the screen with match id,
 * company id and company list extras.
 */
package com.pribetor.ouhe.activities;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.BigSmallOddsDetailRequest;
import com.pribetor.ouhe.models.BigSmallOddsDetailModel;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.views.TitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchAnalysisBigSmallOdds extends MatchAnalysisBaseOdds {
    /**
     * Takes the company id; the match id comes from the inherited matchId field. The formatter is
     * built once per call and is shared by every row of the response.
     */
    @Override
    public void resetData(Integer cid) {
        BigSmallOddsDetailRequest request = new BigSmallOddsDetailRequest(this.matchId, cid);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        HttpClient.request(Backend.Api.bigSmailDetail, request, new LifefulApiCallBack<List<BigSmallOddsDetailModel>>(new ApiCallback<List<BigSmallOddsDetailModel>>() {
            @Override
            public void successCallback(List<BigSmallOddsDetailModel> value) {
                TableLayout table = MatchAnalysisBigSmallOdds.this.findViewById(R.id.euro_odds_detail_data);
                // Keeps the table's first child and removes every later row, so a call for another
                // company replaces the earlier rows instead of appending to them.
                table.removeViews(1, table.getChildCount() - 1);
                // A null or empty list leaves only that first child. A failed request leaves the
                // old rows in place, since failedCallback does nothing.
                if (value != null && !(value.isEmpty())) {
                    for (int i = 0, size = value.size(); i < size; i++) {
                        BigSmallOddsDetailModel item = value.get(i);
                        View view = LayoutInflater.from(MatchAnalysisBigSmallOdds.this).inflate(R.layout.euro_odds_detail_data_item, table, false);
                        TextView win = view.findViewById(R.id.euro_odds_detail_data_item_left);
                        TextView pan = view.findViewById(R.id.euro_odds_detail_data_item_handicap);
                        TextView lose = view.findViewById(R.id.euro_odds_detail_data_item_right);
                        TextView time = view.findViewById(R.id.euro_odds_detail_data_item_time);
                        ImageView winImg = view.findViewById(R.id.euro_odds_detail_data_item_left_img);
                        ImageView loseImg = view.findViewById(R.id.euro_odds_detail_data_item_right_img);

                        // Every entry except the last is compared with the one after it.
                        // Double.compare gives a negative, zero or positive sign: up "0.95"
                        // against "0.90" gives 1. setUpDown gets that sign with the text and the
                        // arrow image. Both strings must parse as numbers, or Double.valueOf
                        // throws.
                        if ((i + 1) < size) {
                            BigSmallOddsDetailModel otherItem = value.get(i + 1);
                            setUpDown(win, item.getUp(), Double.compare(Double.valueOf(item.getUp()), Double.valueOf(otherItem.getUp())), winImg);
                            setUpDown(lose, item.getDown(), Double.compare(Double.valueOf(item.getDown()), Double.valueOf(otherItem.getDown())), loseImg);
                        } else {
                            // The last entry has nothing after it to compare with, so only its
                            // text is set.
                            win.setText(item.getUp());
                            lose.setText(item.getDown());
                        }
                        // A rolling entry (isRoll 1) gets the roll colour whatever its index, and
                        // the null check keeps the Integer from unboxing null. Other rows are
                        // striped: indexes 1, 3 and 5 get the tab colour, and even indexes keep
                        // the layout's own background.
                        if (item.getIsRoll() != null && item.getIsRoll() == 1) {
                            view.setBackgroundColor(colorRollBackground);
                        } else {
                            if ((i % 2) == 1) {
                                view.setBackgroundColor(colorMatchAnlysisTeamTab);
                            }
                        }
                        pan.setText(item.getBet());
                        // oddsTime is read as epoch milliseconds and printed as month-day
                        // hour:minute in the device's time zone.
                        time.setText(format.format(new Date(item.getOddsTime())));
                        table.addView(view);
                    }
                }
            }

            @Override
            public void failedCallback(String code, String msg) {

            }
        }, this));
    }


    /**
     * Starts the screen only when both ids are set and the company list is non-empty; otherwise it
     * does nothing. The list's runtime class must implement Serializable for the cast to succeed,
     * and the receiving screen must read the key under the spelling "companylList".
     */
    public static void actionStart(Context context, Integer matchId, Integer cid, List<OddsCompanyModel> companyModelList) {
        if (matchId != null && cid != null & (companyModelList != null && (!companyModelList.isEmpty()))) {
            Intent detail = new Intent(context, MatchAnalysisBigSmallOdds.class);
            detail.putExtra("matchId", matchId);
            detail.putExtra("cid", cid);
            detail.putExtra("companylList", (Serializable) companyModelList);
            context.startActivity(detail);
        }
    }

    @Override
    public void setTopBar(){
        TitleBar topBar = findViewById(R.id.title_bar);
        topBar.setTitle("大小球");
    }

    /**
     * Labels the header cells in the same order as the row views: left is over ("大"), centre is
     * the line ("盘口"), right is under ("小"), then the update time.
     */
    @Override
    public void ininHead() {
        TextView win = this.findViewById(R.id.left);
        TextView pan = this.findViewById(R.id.center);
        TextView lose = this.findViewById(R.id.right);
        TextView time = this.findViewById(R.id.time);
        win.setText("大");
        pan.setText("盘口");
        lose.setText("小");
        time.setText("更新时间");
    }
}
