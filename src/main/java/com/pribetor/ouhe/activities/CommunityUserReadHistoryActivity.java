/*
 * Shows three tabs over a ViewPager, each backed by a CommunityUserReadHistoryPage. onCreate sets
 * up the back button and header text, attaches a ReadHistoryAdapter built on the support fragment
 * manager, and then links the TabLayout to the pager. The tabs take their labels from the
 * adapter's getPageTitle, and the adapter caches each created fragment in the fragments array by
 * position.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.fragments.CommunityUserReadHistoryPage;
import com.pribetor.ouhe.utils.StatusBarUtil;

/**
 * 个人中心-浏览历史
 */
public class CommunityUserReadHistoryActivity extends AppCompatActivity {

    private ImageView backView;
    private TextView pageNameView;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Created fragments by position; its length must equal getCount.
     */
    private Fragment[] fragments = new Fragment[3];




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);

        setContentView(R.layout.community_user_read_history);
        backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageNameView = findViewById(R.id.page_name);
        pageNameView.setText("浏览历史");
        // viewPager初始化
        viewPager = (ViewPager) findViewById(R.id.community_user_ready_history_view_pager);
        ReadHistoryAdapter adapter = new ReadHistoryAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // use tab layout for viewpager top labels
        tabLayout = (TabLayout) findViewById(R.id.community_user_ready_history_tab_layout);
        // setupWithViewPager creates one tab per adapter page and keeps tab selection and swiping
        // in step.
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * 用于渲染分页逻辑
     */
    private class ReadHistoryAdapter extends FragmentPagerAdapter {

        public ReadHistoryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each position gets one fragment, created on first request and reused; all three are
            // the same page class with no arguments set.
            if(fragments[position] == null) {
                fragments[position] = new CommunityUserReadHistoryPage();
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            // Fixed at 3, matching the fragments array and the three titles.
            return 3;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 and 1 have their own titles; any other position gets the third one.
            if(position == 0) {
                return "全部";
            } else if (position == 1) {
                return "今天";
            } else {
                return "本周";
            }


        }
    }
}
