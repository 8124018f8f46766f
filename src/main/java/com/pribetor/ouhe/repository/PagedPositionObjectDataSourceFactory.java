/*
 * Creates the data sources that the Paging library asks for and publishes each new one through
 * LiveData. Because every create() yields a fresh source, observers of getCurrentDataSource can
 * switch their status and model streams to whichever source is now active.
 */
package com.pribetor.ouhe.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.request.PagedRequest;
import com.pribetor.ouhe.models.PagedModel;

public class PagedPositionObjectDataSourceFactory<T, MODEL extends PagedModel<T>> extends PagedPositionDataSourceFactory<T> {
    /**
     * Holds the most recently created source, so callers can reach its model, status and retry
     * logic.
     */
    private MutableLiveData<PagedPositionObjectDataSource<T, MODEL>> sourceLiveData;

    PagedPositionObjectDataSourceFactory(final Backend.Api backendApi, PagedRequest request) {
        super(backendApi, request);
        sourceLiveData = new MutableLiveData<>();
    }

    PagedPositionObjectDataSourceFactory(final Community.Api communityApi, PagedRequest request) {
        super(communityApi, request);
        sourceLiveData = new MutableLiveData<>();
    }

    /**
     * The Paging library calls this for the first load and again after each invalidate(); each
     * call builds a new source over the same API and request object.
     */
    @NonNull
    @Override
    public DataSource<Integer, T> create() {
        PagedPositionObjectDataSource<T, MODEL> dataSource;

        if (mBackendApi != null) {
            dataSource = new PagedPositionObjectDataSource<>(mBackendApi, mRequest);
        } else {
            dataSource = new PagedPositionObjectDataSource<>(mCommunityApi, mRequest);
        }

        // postValue delivers the value later on the main thread, so the getValue() of this
        // LiveData may briefly still return the previous source.
        sourceLiveData.postValue(dataSource);

        return dataSource;
    }

    /**
     * Typed with MODEL, unlike the base factory, so callers can reach getModel() on the current
     * source.
     */
    LiveData<PagedPositionObjectDataSource<T, MODEL>> getCurrentDataSource() {
        return sourceLiveData;
    }
}
