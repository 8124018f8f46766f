/*
 * Shows score rankings in two tabs, each a ScoreRankFragment whose period (ScoreRankFragment.SEVEN
 * or THIRTY) comes from the TYPE_KEY argument. The tab strip is linked only after the adapter is
 * set on the pager. actionStart opens the screen without finishing the caller.
 */
package com.pribetor.ouhe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.fragments.ScoreRankFragment;
import com.pribetor.ouhe.models.Adapter;
import com.flyco.tablayout.SlidingTabLayout;

public class ScoreRankActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_rank);
        baseTitleImmersive();
        SlidingTabLayout tabs = (SlidingTabLayout) findViewById(R.id.score_rank_tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.score_view_pager);
        Adapter adapter = new Adapter(getSupportFragmentManager());
        // 新增内置fragment

        Bundle data1 = new Bundle();
        // Each page gets its own Bundle, so the two fragments differ only in the TYPE_KEY value.
        data1.putInt(ScoreRankFragment.TYPE_KEY, ScoreRankFragment.SEVEN);
        Fragment s1 = new ScoreRankFragment();
        s1.setArguments(data1);

        Bundle data2 = new Bundle();
        data2.putInt(ScoreRankFragment.TYPE_KEY, ScoreRankFragment.THIRTY);
        Fragment s2 = new ScoreRankFragment();
        s2.setArguments(data2);

        // Tab order follows add order, so 7 days comes first.
        adapter.addFragment(s1, "近7天");
        adapter.addFragment(s2, "近30天");
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
    }

    /**
     * Unlike the pay screens, this starter leaves the calling screen open.
     */
    public static void actionStart(Context c) {
        Intent intent = new Intent(c, ScoreRankActivity.class);
        c.startActivity(intent);
    }

}
