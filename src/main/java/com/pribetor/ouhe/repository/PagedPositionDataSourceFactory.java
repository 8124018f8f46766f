/*
 * Creates a PagedPositionDataSource for the paging library on each create call, bound to whichever
 * API the factory was built with, and publishes it through sourceLiveData so observers can follow
 * the current source.
 */
package com.pribetor.ouhe.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.request.PagedRequest;

public class PagedPositionDataSourceFactory<T> extends DataSource.Factory<Integer, T> {

    private MutableLiveData<PagedPositionDataSource<T>> sourceLiveData = new MutableLiveData<>();
    protected Backend.Api mBackendApi;
    protected Community.Api mCommunityApi;
    protected PagedRequest mRequest;

    private PagedPositionDataSourceFactory(PagedRequest request){
        mRequest = request;
    }

    PagedPositionDataSourceFactory(Backend.Api api, PagedRequest request){
        this(request);
        mBackendApi = api;
    }

    PagedPositionDataSourceFactory(Community.Api api, PagedRequest request){
        this(request);
        mCommunityApi = api;
    }

    @Override
    public DataSource<Integer, T> create() {

        PagedPositionDataSource<T> data;
        // Each factory holds only one API, set by its constructor; the backend API is checked
        // first, and otherwise the community API, possibly null, is passed on.
        if (mBackendApi != null) {
            data = new PagedPositionDataSource<T>(mBackendApi, mRequest);
        }else{
            data = new PagedPositionDataSource<T>(mCommunityApi, mRequest);
        }
        // postValue hands the new source to observers asynchronously, so getDataSource may still
        // show the previous source for a moment after create returns.
        sourceLiveData.postValue(data);
        return data;
    }

    LiveData<PagedPositionDataSource<T>> getDataSource() {
        return sourceLiveData;
    }
}
