/*
 * Builds a pager with three tabs, each a PeiLxXueTangFragment created with its own index from 1 to
 * 3 and its own title, and links the sliding tab strip to that pager.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.fragments.PeiLxXueTangFragment;
import com.pribetor.ouhe.models.Adapter;
import com.flyco.tablayout.SlidingTabLayout;

public class PeiLvXueTang extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.peilvxuetang);
        baseTitleImmersive();
        ViewPager viewPager =  findViewById(R.id.peilvxuetang_viewpage);
        SlidingTabLayout tabLayout = findViewById(R.id.peilvxuetang_tabs);
        setupViewPager(viewPager);
        // setupViewPager has to run first, because the tab strip builds its tabs from the pager's
        // adapter.
        tabLayout.setViewPager(viewPager);
    }


    private void  setupViewPager(ViewPager viewPager){
        Adapter adapter = new Adapter(getSupportFragmentManager());
        // Tabs appear in the order they are added; only the int passed to newInstance tells the
        // pages apart.
        adapter.addFragment(PeiLxXueTangFragment.newInstance(1), "技术资讯");
        adapter.addFragment(PeiLxXueTangFragment.newInstance(2), "欧指");
        adapter.addFragment(PeiLxXueTangFragment.newInstance(3), "亚指");
        viewPager.setAdapter(adapter);
    }

}
