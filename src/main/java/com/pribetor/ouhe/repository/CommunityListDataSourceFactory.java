/*
 * Creates a new CommunityListDataSource for each load the Paging library starts. It publishes each
 * one through sourceLiveData so the repository can reach its state streams, retry and invalidate.
 */
package com.pribetor.ouhe.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.pribetor.ouhe.api.request.CommunityContentListApiRequest;
import com.pribetor.ouhe.models.ArticleShortModel;

public class CommunityListDataSourceFactory extends DataSource.Factory<Integer, ArticleShortModel> {

    private MutableLiveData<CommunityListDataSource> sourceLiveData = new MutableLiveData<>();

    private CommunityContentListApiRequest mRequest;

    public CommunityListDataSourceFactory(CommunityContentListApiRequest request) {
        this.mRequest = request;
    }

    @Override
    public DataSource<Integer, ArticleShortModel> create() {
        CommunityListDataSource source = new CommunityListDataSource(this.mRequest);
        // Uses postValue because the Paging library may call create off the main thread; observers
        // see the new source once the main thread runs the posted update.
        sourceLiveData.postValue(source);
        return source;
    }


    LiveData<CommunityListDataSource> getDataSource() {
        return sourceLiveData;
    }

    /**
     * Used only by the next create; the current source keeps the request it was built with.
     */
    public void setRequest(CommunityContentListApiRequest request) {
        this.mRequest = request;
    }
}
