/*
 * Creates a new PagedKeyDataSource each time the paging library asks for one and publishes it
 * through sourceLiveData, so observers always see the current source. refresh records a start key
 * and invalidates that source, which makes the library call create again with the key handed over.
 */
package com.pribetor.ouhe.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.request.PagedKeyRequest;

public class PagedKeyDataSourceFactory<Key, Value extends PagedKeyDataSource.PagedKey<Key>> extends DataSource.Factory<Key, Value> {

    private MutableLiveData<PagedKeyDataSource<Key, Value>> sourceLiveData = new MutableLiveData<>();
    private PagedKeyRequest<Key> mRequest;
    private Community.Api mCommunityApi;
    private Key initialKey;

    private PagedKeyDataSourceFactory(PagedKeyRequest<Key> request) {
        mRequest = request;
    }

    PagedKeyDataSourceFactory(Community.Api api, PagedKeyRequest<Key> request) {
        this(request);
        mCommunityApi = api;
    }

    @Override
    public DataSource<Key, Value> create() {
        PagedKeyDataSource data = new PagedKeyDataSource<>(mCommunityApi, mRequest);
        // The pending key goes to the new source and is cleared here, so a later invalidation not
        // started by refresh begins from a null key.
        data.setInitialKey(initialKey);
        initialKey = null;
        sourceLiveData.postValue(data);
        return data;
    }

    LiveData<PagedKeyDataSource<Key, Value>> getDataSource() {
        return sourceLiveData;
    }

    /**
     * 重新请求
     */
    public void refresh(Key key) {
        initialKey = key;
        // Invalidation makes the paging library call create(), which is where the key stored above
        // is used.
        sourceLiveData.getValue().invalidate();
    }
}
