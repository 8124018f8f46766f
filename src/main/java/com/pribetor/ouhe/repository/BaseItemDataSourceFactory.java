/*
 * Builds a fresh item-keyed list data source each time the paging library calls create(). It
 * passes on whichever API client was given, together with the shared page config, and publishes
 * every new source through a LiveData. A repository observes that LiveData to follow load state
 * and to retry or invalidate the live source.
 */
package com.pribetor.ouhe.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;

public class BaseItemDataSourceFactory<I, T> extends DataSource.Factory<I, T> {

    /**
     * One of these two clients is set by whichever package-private constructor was used. create()
     * uses the backend client when it is non-null and the community client otherwise.
     */
    private Backend.Api mBackendApi;
    private Community.Api mCommunityApi;

    private BasePageConfig basePageConfig;


    private MutableLiveData<BaseItemListDataSource<I, T>> sourceLiveData = new MutableLiveData<>();

    private BaseItemDataSourceFactory(BasePageConfig basePageConfig) {
        this.basePageConfig = basePageConfig;
    }

    BaseItemDataSourceFactory(Backend.Api backendApi, BasePageConfig basePageConfig) {
        this(basePageConfig);
        this.mBackendApi = backendApi;
    }

    BaseItemDataSourceFactory(Community.Api communityApi, BasePageConfig basePageConfig) {
        this(basePageConfig);
        this.mCommunityApi = communityApi;
    }

    @NonNull
    @Override
    public DataSource<I, T> create() {
        BaseItemListDataSource<I, T> listDataSource;
        if (mBackendApi != null) {
            listDataSource = new BaseItemListDataSource<>(mBackendApi, basePageConfig);
        } else {
            listDataSource = new BaseItemListDataSource<>(mCommunityApi, basePageConfig);
        }
        sourceLiveData.postValue(listDataSource);
        return listDataSource;
    }

    LiveData<BaseItemListDataSource<I, T>> getDataSource() {
        return sourceLiveData;
    }
}
