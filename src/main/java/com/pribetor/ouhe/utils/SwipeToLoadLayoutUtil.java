/*
 * Connects a SwipeToLoadLayout to one SwipeToLoadCallback by registering refresh and load-more
 * listeners that forward each event to the matching callback method.
 */
package com.pribetor.ouhe.utils;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class SwipeToLoadLayoutUtil {

    public static void setup(SwipeToLoadLayout swipeToLoadLayout, SwipeToLoadCallback callback) {
        // Both listeners hold the same callback object, so one object handles both gestures.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                callback.refreshCallback();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                callback.loadMoreCallback();
            }
        });
    }

}
