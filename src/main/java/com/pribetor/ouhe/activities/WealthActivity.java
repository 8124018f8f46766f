/*
 * Shows the user's gold coin, diamond and cash balances, and each of the three rows opens its own
 * detail screen. Click handlers are set once in onCreate. onResume reads the user from UserService
 * again each time the screen returns to the foreground, so balances changed on the detail screens
 * appear on return.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.StatusBarUtil;

public class WealthActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wealth);
        StatusBarUtil.setWithPage(this);
        baseTitleImmersive();

        findViewById(R.id.wealth_gold_layout).setOnClickListener(view -> {
            goToActivity(GoldBeanActivity.class);
        });

        findViewById(R.id.wealth_money_layout).setOnClickListener(view -> {
            goToActivity(NoteIncomeActivity.class);
        });

        findViewById(R.id.wealth_diamond_layout).setOnClickListener(view -> {
            goToActivity(DiamondRecordsActivity.class);
        });
    }

    private void goToActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        this.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = UserService.getUserInstance();
        // With no user, every balance view keeps its layout default and the cash row is not made
        // visible.
        if (user == null) {
            return;
        }

        TextView goldCoin = findViewById(R.id.wealth_gold_number);
        goldCoin.setText(user.getGoldCoin() + "个");

        TextView diamond = findViewById(R.id.wealth_diamond_number);
        // The diamond text is set only when a value exists; otherwise the view keeps whatever it
        // showed before.
        if (user.getDiamond() != null) {
            diamond.setText(user.getDiamond().longValue() + "个");
        }

        TextView cash = findViewById(R.id.wealth_money_number);
        // For example, 12345 cents shows as 123.45 with the currency suffix, and a null cash value
        // shows 0.00.
        if (user.getCash() != null) {
            // Cash is stored in cents
            cash.setText(String.format("%.2f", (user.getCash().longValue() / 100.0)) + "元");
        } else {
            cash.setText("0.00元");
        }
        // The cash row and its two divider lines are made visible only on this path, after a user
        // has been found.
        findViewById(R.id.wealth_money_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.wealth_money_top_line).setVisibility(View.VISIBLE);
        findViewById(R.id.wealth_money_bottom_line).setVisibility(View.VISIBLE);

    }
}
