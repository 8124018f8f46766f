/*
 * Receives the refresh and load-more events that SwipeToLoadLayoutUtil forwards.
 */
package com.pribetor.ouhe.utils;

public interface SwipeToLoadCallback {
    public void refreshCallback();
    public void loadMoreCallback();
}
