package com.pribetor.ouhe.repository;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.pribetor.ouhe.models.PagedModel;

/**
 * Immutable data that is returned when a PagedList request is made to the database. It contains
 * livedata for the PagedList, information about the network requests and retry and refresh
 * callbacks.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ObjectListing<T, MODEL extends PagedModel<T>> extends Listing<T> {

    private LiveData<MODEL> modelLiveData;

    public ObjectListing(LiveData<PagedList<T>> pagedList,
                         LiveData<NetworkState> refreshState,
                         LiveData<NetworkState> networkState, LiveData<MODEL> modelLiveData,
                         Runnable retry) {
        super(pagedList,refreshState,networkState,retry);
        this.modelLiveData = modelLiveData;
    }

    public LiveData<MODEL> getModel(){
        return modelLiveData;
    }
}
