// Stand-in for SwipeToLoadLayout (not served by the registry): only the members the app calls.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
