/*
 * Shows league strength in tabs, one page per continent. onCreate wires the back button and title,
 * then requests the continent league list. On success the list is stored in
 * ContinentLeagueListService, and only then are the ViewPager adapter and the TabLayout set up, so
 * the screen has no tabs until data arrives. On failure a toast shows the server message and the
 * pager stays empty.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.leagueStrengthList.LeagueStrengthListApi;
import com.pribetor.ouhe.models.ContinentLeagueListModel;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.ContinentLeagueListService;
import com.pribetor.ouhe.utils.StatusBarUtil;

import java.util.List;

public class JiShiGuangShi extends AppCompatActivity {

    private ImageView backView;
    private TextView pageNameView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ContinentViewPageAdapter continentViewPageAdapter;
    private List<ContinentLeagueListModel> continentLeagueListModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setWithPage(this);

        setContentView(R.layout.jishiguangshi);

        backView = findViewById(R.id.back);
        backView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        pageNameView = findViewById(R.id.page_name);
        pageNameView.setText("即时广实");

        tabLayout = findViewById(R.id.jishiguangshi_tablayout);
        viewPager = findViewById(R.id.jishiguangshi_page);

        // Uses the shared request built by ApiRequestService.
        LeagueStrengthListApi.request(ApiRequestService.getApiRequest(), new ApiCallback<List<ContinentLeagueListModel>>() {
            @Override
            public void successCallback(List<ContinentLeagueListModel> data) {
                ContinentLeagueListService.setContinentLeagueListModels(data);
                setupView();
            }

            @Override
            public void failedCallback(String code, String message) {
                if (JiShiGuangShi.this != null) {
                    Toast.makeText(JiShiGuangShi.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void setupView() {
        // 设置viewpager显示界面
        continentViewPageAdapter = new ContinentViewPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(continentViewPageAdapter);

        // Builds the tabs from the pager adapter's pages and keeps tab selection and swiping in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

}
