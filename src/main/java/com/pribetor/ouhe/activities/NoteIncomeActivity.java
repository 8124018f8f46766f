/*
 * Shows the user's note income screen: a withdraw button opens WithdrawActivity, and a tab strip
 * pages between two IncomeRecordFragment instances. The two tabs differ only in the TYPE_KEY
 * argument, TYPE_INCOME or TYPE_WITHDRAW. setupViewPager attaches the adapter before the tab
 * layout is bound to the pager.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.fragments.IncomeRecordFragment;
import com.pribetor.ouhe.models.Adapter;
import com.flyco.tablayout.SlidingTabLayout;

public class NoteIncomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_income);
        baseTitleImmersive();

        findViewById(R.id.withdraw_button).setOnClickListener(v -> {
            Intent intent = new Intent(this, WithdrawActivity.class);
            startActivity(intent);
        });

        ViewPager viewPager = findViewById(R.id.note_income_viewpage);
        SlidingTabLayout tabLayout = findViewById(R.id.note_income_tabs);

        setupViewPager(viewPager);
        tabLayout.setViewPager(viewPager);

    }

    private void setupViewPager(ViewPager viewPager) {

        // Tabs appear in the order the fragments are added, and each label is the title passed
        // with its fragment.
        Adapter adapter = new Adapter(getSupportFragmentManager());

        IncomeRecordFragment fragment1 = new IncomeRecordFragment();
        Bundle args1 = new Bundle();
        args1.putInt(IncomeRecordFragment.TYPE_KEY, IncomeRecordFragment.TYPE_INCOME);
        fragment1.setArguments(args1);
        adapter.addFragment(fragment1, "收入");

        IncomeRecordFragment fragment2 = new IncomeRecordFragment();
        Bundle args2 = new Bundle();
        args2.putInt(IncomeRecordFragment.TYPE_KEY, IncomeRecordFragment.TYPE_WITHDRAW);
        fragment2.setArguments(args2);
        adapter.addFragment(fragment2, "提现");

        viewPager.setAdapter(adapter);

    }
}
