/*
 * Fills the shared odds detail screen with the Asian odds history of one company for one match.
 * actionStart launches it with a match id, company id and company list. The base onCreate reads
 * these, builds the company menu and calls resetData for the selected company; this override
 * requests asiaOddsDetail and rebuilds the data table from the response.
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
import com.pribetor.ouhe.api.request.AsiaOddsDetailRequest;
import com.pribetor.ouhe.models.AsiaOddsDetailModel;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.views.TitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchAnalysisAsiaOdds extends MatchAnalysisBaseOdds {

    @Override
    public void resetData(Integer cid) {
        // matchId is set by the base fetchData before initMenu first calls this.
        AsiaOddsDetailRequest request = new AsiaOddsDetailRequest(matchId, cid);
        // Formats times as month-day hour:minute, e.g. 03-14 20:30.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
        HttpClient.request(Backend.Api.asiaOddsDetail, request, new LifefulApiCallBack(new ApiCallback<List<AsiaOddsDetailModel>>() {
            @Override
            public void successCallback(List<AsiaOddsDetailModel> data) {
                TableLayout dataTable = MatchAnalysisAsiaOdds.this.findViewById(R.id.euro_odds_detail_data);
                // Drops every row except the first child (the header), so switching companies
                // never stacks rows; it runs before the empty check, so an empty response leaves
                // just the header.
                dataTable.removeViews(1, dataTable.getChildCount() - 1);
                if (data == null || data.isEmpty()) {
                    return;
                }
                for (int i = 0; i < data.size(); i = i + 1) {
                    AsiaOddsDetailModel s = data.get(i);
                    View dataRow = LayoutInflater.from(MatchAnalysisAsiaOdds.this).inflate(R.layout.euro_odds_detail_data_item, dataTable, false);
                    TextView up = dataRow.findViewById(R.id.euro_odds_detail_data_item_left);
                    TextView dishu = dataRow.findViewById(R.id.euro_odds_detail_data_item_handicap);
                    TextView down = dataRow.findViewById(R.id.euro_odds_detail_data_item_right);
                    TextView time = dataRow.findViewById(R.id.euro_odds_detail_data_item_time);
                    ImageView upImg = dataRow.findViewById(R.id.euro_odds_detail_data_item_left_img);
                    ImageView downImg = dataRow.findViewById(R.id.euro_odds_detail_data_item_right_img);

                    // Each entry is compared with the next one in the list; e.g. up "0.95" against
                    // a next "0.90" gives 1, so the value shows in the win color with the
                    // shangsheng icon. The last entry has no successor and gets plain text.
                    if (i + 1 < data.size()) {
                        AsiaOddsDetailModel next = data.get(i + 1);
                        setUpDown(up, s.getUp(), Double.compare(Double.valueOf(s.getUp()), Double.valueOf(next.getUp())), upImg);
                        setUpDown(down, s.getDown(), Double.compare(Double.valueOf(s.getDown()), Double.valueOf(next.getDown())), downImg);

                    } else {
                        up.setText(s.getUp());
                        down.setText(s.getDown());
                    }
                    // Rolling entries get the roll background; other rows at odd indexes (1, 3, …)
                    // get the stripe color and even ones keep the default.
                    if (s.getIsRoll() != null && s.getIsRoll() == 1) {
                        dataRow.setBackgroundColor(colorRollBackground);
                    } else {
                        if (i % 2 == 1) {
                            dataRow.setBackgroundColor(colorMatchAnlysisTeamTab);
                        }
                    }
                    dishu.setText(s.getBet());
                    // getOddsTime is read as epoch milliseconds by Date.
                    time.setText(dateFormat.format(new Date(s.getOddsTime())));
                    dataTable.addView(dataRow);
                }
            }

            // On failure the table keeps only its header, as cleared above.
            @Override
            public void failedCallback(String code, String msg) {

            }
        }, this));
    }

    /**
     * Does nothing unless the ids are present and the list is non-empty. The extra keys must match
     * those read in the base fetchData; no "rq" extra is sent, so the base picks the company by
     * cid alone.
     */
    public static void actionStart(Context context, Integer matchId, Integer cid, List<OddsCompanyModel> companyList) {
        if (matchId != null && cid != null & companyList != null && !companyList.isEmpty()) {
            Intent intent = new Intent(context, MatchAnalysisAsiaOdds.class);
            intent.putExtra("matchId", matchId);
            intent.putExtra("cid", cid);
            intent.putExtra("companylList", (Serializable) companyList);
            context.startActivity(intent);
        }

    }

    @Override
    public void setTopBar() {
        TitleBar titleBar = findViewById(R.id.order_title_bar);
        titleBar.setTitle("亚指");
    }
}
