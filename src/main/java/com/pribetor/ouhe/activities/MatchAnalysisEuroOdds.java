/*
 * Shows one company's win/draw/lose odds history for a match as table rows. It uses the same
 * base-class hooks as the over/under screen and the same table and row layouts. resetData fetches
 * the entries for a company id, clears earlier rows and adds one row per entry. Each row holds
 * three prices, a computed return rate and the update time, and each price is compared with the
 * next entry's to mark movement. ininHead also reveals the return-rate header column.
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
import com.pribetor.ouhe.api.request.EuroOddsDetailRequest;
import com.pribetor.ouhe.models.EuroOddsDetailModel;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.views.TitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchAnalysisEuroOdds extends MatchAnalysisBaseOdds {
    /**
     * Replaces the table's rows with the entries for company cid of the inherited matchId. A
     * failed request leaves the current rows untouched.
     */
    @Override
    public void resetData(Integer cid) {
        EuroOddsDetailRequest request = new EuroOddsDetailRequest(this.matchId, cid);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        HttpClient.request(Backend.Api.euroOddsDetail, request, new LifefulApiCallBack<List<EuroOddsDetailModel>>(new ApiCallback<List<EuroOddsDetailModel>>() {
            @Override
            public void successCallback(List<EuroOddsDetailModel> value) {
                TableLayout table = findViewById(R.id.euro_odds_detail_data);
                // The first child is kept and every later row is removed before the new rows are
                // added.
                table.removeViews(1, table.getChildCount() - 1);
                if (value != null && !(value.isEmpty())) {
                    for (int i = 0, size = value.size(); i < size; i++) {
                        EuroOddsDetailModel item = value.get(i);
                        View view = LayoutInflater.from(MatchAnalysisEuroOdds.this).inflate(R.layout.euro_odds_detail_data_item, table, false);
                        TextView win = view.findViewById(R.id.euro_odds_detail_data_item_left);
                        TextView pan = view.findViewById(R.id.euro_odds_detail_data_item_handicap);
                        TextView lose = view.findViewById(R.id.euro_odds_detail_data_item_right);
                        TextView time = view.findViewById(R.id.euro_odds_detail_data_item_time);
                        TextView rate = view.findViewById(R.id.euro_odds_detail_data_item_return);
                        ImageView winImg = view.findViewById(R.id.euro_odds_detail_data_item_left_img);
                        ImageView loseImg = view.findViewById(R.id.euro_odds_detail_data_item_right_img);
                        ImageView panImg = view.findViewById(R.id.euro_odds_detail_data_item_handicap_img);
                        // Made visible on each row here; the over/under screen inflates the same
                        // row layout and never touches this view.
                        rate.setVisibility(View.VISIBLE);
                        // The return rate is the reciprocal of the summed implied probabilities,
                        // times 100, to one decimal. Win 2.00, draw 3.00 and lose 4.00 give
                        // 1/(0.5+0.333+0.25) = 0.923, shown as "92.3". A price of "0" makes the
                        // sum infinite and prints "0.0". The format uses the default locale, so
                        // the decimal mark can be a comma.
                        rate.setText(String.format("%.1f", (1 / ((1 / Double.valueOf(item.getWin())) + (1 / Double.valueOf(item.getDraw())) + (1 / Double.valueOf(item.getLose())))) * 100));

                        // Each of the three prices is compared with the following entry's price,
                        // and the sign goes to setUpDown with that column's arrow. Here the centre
                        // column holds the draw price, not a handicap.
                        if ((i + 1) < size) {
                            EuroOddsDetailModel otherItem = value.get(i + 1);
                            setUpDown(win, item.getWin(), Double.compare(Double.valueOf(item.getWin()), Double.valueOf(otherItem.getWin())), winImg);
                            setUpDown(pan, item.getDraw(), Double.compare(Double.valueOf(item.getDraw()), Double.valueOf(otherItem.getDraw())), panImg);
                            setUpDown(lose, item.getLose(), Double.compare(Double.valueOf(item.getLose()), Double.valueOf(otherItem.getLose())), loseImg);
                        } else {
                            // The last entry only gets plain text, with no comparison.
                            win.setText(item.getWin());
                            pan.setText(item.getDraw());
                            lose.setText(item.getLose());
                        }
                        // This screen has no rolling-entry colour, only striping on odd indexes.
                        if ((i % 2) == 1) {
                            view.setBackgroundColor(colorMatchAnlysisTeamTab);
                        }
                        // oddsTime is epoch milliseconds, printed as month-day hour:minute in the
                        // device's time zone.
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
     * Starts the screen only with both ids set and a non-empty company list. The list must be
     * Serializable at runtime for the cast to work.
     */
    public static void actionStart(Context context, Integer matchId, Integer cid, List<OddsCompanyModel> companyModelList) {
        if (matchId != null && cid != null & (companyModelList != null && (!companyModelList.isEmpty()))) {
            Intent detail = new Intent(context, MatchAnalysisEuroOdds.class);
            detail.putExtra("matchId", matchId);
            detail.putExtra("cid", cid);
            detail.putExtra("companylList", (Serializable) companyModelList);
            context.startActivity(detail);
        }
    }

    @Override
    public void setTopBar(){
        TitleBar topBar = findViewById(R.id.title_bar);
        topBar.setTitle("欧指");
    }

    /**
     * Sets the header cells to win, draw and lose ("胜", "平", "负") plus the update time. The
     * return-rate header is made visible to line up with the rate view that every row shows.
     */
    @Override
    public void ininHead() {
        TextView win = this.findViewById(R.id.left);
        TextView pan = this.findViewById(R.id.center);
        TextView lose = this.findViewById(R.id.right);
        TextView time = this.findViewById(R.id.time);
        this.findViewById(R.id.return_rate).setVisibility(View.VISIBLE);
        win.setText("胜");
        pan.setText("平");
        lose.setText("负");
        time.setText("更新时间");
    }
}
