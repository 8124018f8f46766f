package com.pribetor.ouhe.repository;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

/**
 * What a paged repository's post() returns: the PagedList, the append and first-load states, a
 * retry callback and refresh.
 */
public abstract class Listing<T> {
    private final LiveData<PagedList<T>> pagedList;
    private final LiveData<NetworkState> networkState;
    private final LiveData<NetworkState> refreshState;
    private final Runnable retryCallback;

    public Listing(LiveData<PagedList<T>> pagedList, LiveData<NetworkState> networkState,
                   LiveData<NetworkState> refreshState, Runnable retryCallback) {
        this.pagedList = pagedList;
        this.networkState = networkState;
        this.refreshState = refreshState;
        this.retryCallback = retryCallback;
    }

    public LiveData<PagedList<T>> getPagedList() {
        return pagedList;
    }

    /**
     * State of loading further pages.
     */
    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    /**
     * State of the first load.
     */
    public LiveData<NetworkState> getRefreshState() {
        return refreshState;
    }

    public Runnable getRetryCallback() {
        return retryCallback;
    }

    public abstract void refresh();

    /**
     * Reloads starting at key. Listings that page by position cannot start at a key and reload
     * from the start.
     */
    public void refresh(Object key) {
        refresh();
    }
}
