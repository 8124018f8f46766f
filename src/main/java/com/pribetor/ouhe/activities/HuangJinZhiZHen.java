/*
 * Screen with a back button and two swipeable tabs, each a HuangJinZhiZhengFragment built with a
 * different numeric argument, with a sliding tab strip bound to the pager.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.fragments.HuangJinZhiZhengFragment;
import com.pribetor.ouhe.models.Adapter;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.flyco.tablayout.SlidingTabLayout;

public class HuangJinZhiZHen extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huangjinzhizhen);
        baseTitleImmersive();

        /* Setup window bar */
        {
            NewStatusBarUtil.darkMode(this, false);
        }
        {

            findViewById(R.id.toolbar_back_img).setOnClickListener(v->{finish();});

        }

        /* Setup ViewPage */
        {
            ViewPager viewPager = (ViewPager)findViewById(R.id.huangjinzhizhen_viewpage);
            SlidingTabLayout tabLayout = (SlidingTabLayout)findViewById(R.id.huangjinzhizhen_tabs);
            // setupViewPager runs first so the pager already has its two pages and titles when the
            // tab strip is attached.
            setupViewPager(viewPager);
            tabLayout.setViewPager(viewPager);
        }

    }

    private void setupViewPager(ViewPager viewPager) {
        Adapter adapter = new Adapter(getSupportFragmentManager());
        // The first tab passes 2 to newInstance and the second passes 1; tabs appear in the order
        // they are added.
        adapter.addFragment(HuangJinZhiZhengFragment.newInstance(2), "今日黄金指针");
        adapter.addFragment(HuangJinZhiZhengFragment.newInstance(1), "昨日回顾");
        viewPager.setAdapter(adapter);

    }


}
