/*
 * Sets up a screen with status-bar styling, its layout, a back arrow that finishes the activity, a
 * fixed title and a swipe-to-load layout configured by SwipeToLoadLayoutUtil.setup. A refresh
 * request from that layout runs fetchCapitalDetails, and a load-more request runs a callback that
 * does nothing.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.pribetor.ouhe.utils.SwipeToLoadCallback;
import com.pribetor.ouhe.utils.SwipeToLoadLayoutUtil;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class CapitalDetailsActivity extends AppCompatActivity {
    private ImageView backView;
    private TextView pageNameView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView capitalDetailsRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        setContentView(R.layout.activity_capital_details);

        // for back button
        backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pageNameView = findViewById(R.id.page_name);
        pageNameView.setText("资金明细");

        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        // The anonymous callback is what connects the layout's gestures to this activity:
        // refreshCallback routes each pull-to-refresh to fetchCapitalDetails.
        SwipeToLoadLayoutUtil.setup(swipeToLoadLayout, new SwipeToLoadCallback() {
            @Override
            public void refreshCallback() {
                fetchCapitalDetails();
            }

            @Override
            public void loadMoreCallback() {
            }
        });

    }

    private void fetchCapitalDetails() {
    }

}
