/*
 * Shows a two-tab pager of DaRenBaoJingFragment instances and a help icon that opens an
 * explanation dialog. It also shows three hit counters, filled from a backend statistics call made
 * once in onCreate.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.fragments.DaRenBaoJingFragment;
import com.pribetor.ouhe.models.Adapter;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;

public class DaReBaoJing extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.darebaojing);

        baseTitleImmersive();

        final ViewPager viewPager = findViewById(R.id.darenbaojing_viewpage);
        final SlidingTabLayout slidingTab = findViewById(R.id.darenbaojing_tabs);

        setupViewPager(viewPager);

        slidingTab.setViewPager(viewPager);

        // This view is made visible here and opens the fixed explanation dialog on tap.
        View view = findViewById(R.id.question);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(item -> show());

        fetch();
    }

    private void fetch() {
        // A null payload or a failed call leaves the counters at their layout values.
        HttpClient.request(Backend.Api.matchHotAnalysis, ApiRequestService.getApiRequest(), new LifefulApiCallBack(new ApiCallback<JSONObject>() {
            @Override
            public void successCallback(JSONObject payload) {
                if (payload != null) {
                    show(payload);
                }
            }

            @Override
            public void failedCallback(String code, String message) {

            }
        }, this));
    }


    private void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.confirm_close);
        AlertDialog dialog = builder.create();
        // The dialog's custom view is installed only once it is shown, so the findViewById calls
        // below must come after show().
        dialog.show();

        TextView title = dialog.findViewById(R.id.confirm_title);
        TextView content = dialog.findViewById(R.id.confirm_message);

        title.setText("大热报警说明");
        content.setText("大热报警利用计算机AI-RHOT指数值算法，对GIS用户的分布和权重分配深度学习生成指数Time-Map，对各赛事期望值进行大热判断。报警按程度主要分为热、大热和极热。从风控的角度来看，博彩公司对热门的选项打出的期望值偏低。在接近比赛临场时刻，分布趋近稳定，大热报警可以辅助分析赛事。目前在AI-RHOT指数值算法下，极热的选项未能打出超过75%，具备极佳的投资参考价值。");

        // The close view only dismisses the dialog.
        dialog.findViewById(R.id.confirm_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    private void show(JSONObject jsonObject) {
        // Each counter reads hits/total: with 3 hits out of 4 it shows 3/4, and a missing key
        // concatenates as null.
        TextViewUtil.setText((TextView) findViewById(R.id.hot_extreme_count), jsonObject.getInteger("hotExtremeHitCount") + "/" + jsonObject.getInteger("hotExtremeCount"));
        TextViewUtil.setText((TextView) findViewById(R.id.hot_big_count), jsonObject.getInteger("hotBigHitCount") + "/" + jsonObject.getInteger("hotBigCount"));
        TextViewUtil.setText((TextView) findViewById(R.id.hot_count), jsonObject.getInteger("hotHitCount") + "/" + jsonObject.getInteger("hotCount"));
    }

    private void setupViewPager(ViewPager viewPager) {
        Adapter adapter = new Adapter(getSupportFragmentManager());
        // The two tabs differ only in the integer passed to newInstance: 1 for the first title and
        // 2 for the second.
        adapter.addFragment(DaRenBaoJingFragment.newInstance(1), "今日赛事");
        adapter.addFragment(DaRenBaoJingFragment.newInstance(2), "历史回顾");
        viewPager.setAdapter(adapter);
    }
}
