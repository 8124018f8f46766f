/*
 * Integer-keyed counterpart of the item-keyed factory. Each create() builds a new
 * BasePageListDataSource from whichever API client was given and the shared page config, publishes
 * it through sourceLiveData, and returns it to the paging library. Callers read getDataSource() to
 * reach the latest source for its state or to invalidate it.
 */
package com.pribetor.ouhe.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;

public class BasePageDataSourceFactory<T> extends DataSource.Factory<Integer, T> {

    /**
     * Set by one of the two package-private constructors; create() uses the backend client when it
     * is non-null and the community client otherwise.
     */
    private Backend.Api mBackendApi;
    private Community.Api mCommunityApi;

    private BasePageConfig basePageConfig;


    private MutableLiveData<BasePageListDataSource<T>> sourceLiveData = new MutableLiveData<>();

    private BasePageDataSourceFactory(BasePageConfig basePageConfig) {
        this.basePageConfig = basePageConfig;
    }

    BasePageDataSourceFactory(Backend.Api backendApi, BasePageConfig basePageConfig) {
        this(basePageConfig);
        this.mBackendApi = backendApi;
    }

    BasePageDataSourceFactory(Community.Api communityApi, BasePageConfig basePageConfig) {
        this(basePageConfig);
        this.mCommunityApi = communityApi;
    }

    @NonNull
    @Override
    public DataSource<Integer, T> create() {
        BasePageListDataSource<T> listDataSource;
        if (mBackendApi != null) {
            listDataSource = new BasePageListDataSource<>(mBackendApi, basePageConfig);
        }else {
            listDataSource = new BasePageListDataSource<>(mCommunityApi, basePageConfig);
        }
        sourceLiveData.postValue(listDataSource);
        return listDataSource;
    }

    LiveData<BasePageListDataSource<T>> getDataSource() {
        return sourceLiveData;
    }
}
