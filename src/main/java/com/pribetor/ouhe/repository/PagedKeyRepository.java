/*
 * Builds a paged list over key-anchored server data and exposes it as a Listing. post wires a
 * PagedKeyDataSourceFactory into a LivePagedListBuilder and derives both network-state streams
 * from whichever data source is current. The Listing's retry and refresh actions go back through
 * that same factory, so they act on the live source.
 */
package com.pribetor.ouhe.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.request.PagedKeyRequest;

public class PagedKeyRepository<Key, Value extends PagedKeyDataSource.PagedKey<Key>> {


    private PagedKeyRequest<Key> mRequest;
    private Community.Api mCommunityApi;
    private PagedList.Config mConfig;

    /**
     * Defaults: pages of 20 for both the first and later loads, with the next load starting when
     * 10 items remain unseen.
     */
    public PagedKeyRepository(Community.Api api, PagedKeyRequest<Key> request) {
        this(api, request, new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(20)
                .setPageSize(20)
                .setPrefetchDistance(10));
    }

    public PagedKeyRepository(Community.Api api, PagedKeyRequest<Key> request, PagedList.Config.Builder builder) {
        if (api == null) {
            throw new IllegalArgumentException("Community.Api must be not null");
        }
        if (request == null) {
            throw new IllegalArgumentException("PagedRequest must be not null");
        }
        if (builder == null) {
            throw new IllegalArgumentException("PagedList.Config.Builder must be not null");
        }
        mCommunityApi = api;
        mRequest = request;
        // Placeholders are switched off even on a caller's builder, since these data sources never
        // report a total item count.
        mConfig = builder.setEnablePlaceholders(false).build();
    }

    public Listing<Value> post() {

        PagedKeyDataSourceFactory<Key, Value> factory = new PagedKeyDataSourceFactory<>(mCommunityApi, mRequest);

        LiveData<PagedList<Value>> pagedList = new LivePagedListBuilder<>(factory, mConfig).build();

        // switchMap re-subscribes whenever the factory publishes a new data source, so state keeps
        // flowing after a refresh replaces the old one.
        LiveData<NetworkState> networkState = Transformations.switchMap(factory.getDataSource(), dataSource -> {
            return dataSource.getNetworkState();
        });

        LiveData<NetworkState> initialLoad = Transformations.switchMap(factory.getDataSource(), dataSource -> {
            return dataSource.getInitialLoad();
        });


        return new Listing<Value>(pagedList, networkState, initialLoad, () -> {
            // Reads the current source at call time instead of capturing one, so retry reaches the
            // source created by the latest refresh.
            PagedKeyDataSource<Key, Value> dataSource = factory.getDataSource().getValue();
            dataSource.retryAllFailed();
        }) {
            /**
             * 重新请求（所有）
             */
            @Override
            public void refresh() {
                factory.refresh(null);
            }

            /**
             * 重新请求（从传入的参数开始）
             *
             * @param key 开始的key
             */
            @Override
            public void refresh(Object key) {
                // Unchecked cast: the caller must pass a value of this repository's Key type.
                factory.refresh((Key) key);
            }
        };
    }

}
