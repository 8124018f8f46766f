/*
 * Wires an API client and a page config into the paging library and returns a Listing of the paged
 * data with its status streams. post() builds a data source factory and a LivePagedListBuilder
 * over it. It then switchMaps the factory's current-source LiveData to that source's network and
 * first-load states, so the streams follow each new source made after a refresh. Retry and refresh
 * both act on whichever source the factory last published.
 */
package com.pribetor.ouhe.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;

public class BaseItemPageRepository<I, T> {

    private PagedList.Config mConfig;

    private Backend.Api mBackendApi;

    private Community.Api mCommunityApi;

    private BasePageConfig basePageConfig;

    /**
     * Builds the paging config from the page config's page size, prefetch distance and initial
     * load size hint; with the BasePageConfig defaults these are 10, 5 and 15.
     */
    public BaseItemPageRepository(Backend.Api baseClient, BasePageConfig basePageConfig) {
        this(baseClient, basePageConfig, new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(basePageConfig.getInitialLoadSizeHint())
                .setPageSize(basePageConfig.getPageSize())
                .setPrefetchDistance(basePageConfig.getPrefetchDistance()));
    }

    public BaseItemPageRepository(Community.Api communityApi, BasePageConfig basePageConfig) {
        this(communityApi, basePageConfig, new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(basePageConfig.getInitialLoadSizeHint())
                .setPageSize(basePageConfig.getPageSize())
                .setPrefetchDistance(basePageConfig.getPrefetchDistance()));
    }

    /**
     * Rejects a null client, page config or builder with IllegalArgumentException. It forces
     * placeholders off on any builder passed in, matching data sources that call onResult without
     * a total count.
     */
    public BaseItemPageRepository(Backend.Api baseClient, BasePageConfig basePageConfig, PagedList.Config.Builder config) {
        if (null == baseClient) {
            throw new IllegalArgumentException("Backend.Api must be not null");
        }
        if (null == basePageConfig) {
            throw new IllegalArgumentException("BasePageConfig must be not null");
        }
        if (null == config) {
            throw new IllegalArgumentException("PagedList.Config.Builder must be not null");
        }
        this.mBackendApi = baseClient;
        this.basePageConfig = basePageConfig;
        mConfig = config.setEnablePlaceholders(false).build();
    }

    public BaseItemPageRepository(Community.Api communityApi, BasePageConfig basePageConfig, PagedList.Config.Builder config) {
        if (null == communityApi) {
            throw new IllegalArgumentException("Backend.Api must be not null");
        }
        if (null == basePageConfig) {
            throw new IllegalArgumentException("PagedRequest must be not null");
        }
        if (null == config) {
            throw new IllegalArgumentException("PagedList.Config.Builder must be not null");
        }
        this.mCommunityApi = communityApi;
        this.basePageConfig = basePageConfig;
        mConfig = config.setEnablePlaceholders(false).build();
    }


    /**
     * Each call builds its own factory and LiveData, independent of earlier Listings. The page
     * config is captured here, so setBasePageConfig affects only later calls.
     */
    public Listing<T> post() {
        BaseItemDataSourceFactory<I, T> factory;
        if (mBackendApi != null) {
            factory = new BaseItemDataSourceFactory<>(mBackendApi, basePageConfig);
        }else {
            factory = new BaseItemDataSourceFactory<>(mCommunityApi, basePageConfig);
        }
        LivePagedListBuilder<I,T> builder =new LivePagedListBuilder<>(factory, mConfig);

        LiveData<PagedList<T>> data = builder.build();
        // switchMap re-subscribes whenever the factory publishes a new source, so after a refresh
        // these streams report the new source's states instead of the invalidated one's.
        LiveData<NetworkState> refreshState = Transformations.switchMap(factory.getDataSource(), BaseItemListDataSource::getInitialLoad);
        return new Listing<T>(
                data,
                Transformations.switchMap(factory.getDataSource(), BaseItemListDataSource::getNetworkState),
                refreshState,
                () -> factory.getDataSource().getValue().retryAllFailed()
        ) {
            @Override
            public void refresh() {
                // Invalidating the current source makes the LivePagedListBuilder call create()
                // again, which publishes a fresh source and restarts from loadInitial.
                factory.getDataSource().getValue().invalidate();
            }
        };
    }

    public BasePageConfig getBasePageConfig() {
        return basePageConfig;
    }

    public void setBasePageConfig(BasePageConfig basePageConfig) {
        this.basePageConfig = basePageConfig;
    }
}
