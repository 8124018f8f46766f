/*
 * Builds a LiveData paged list of T over a Backend or Community endpoint and bundles it in a
 * Listing with the current data source's page-load state, first-load state, retry and refresh. The
 * constructors check their inputs and freeze a PagedList.Config with placeholders off. post() then
 * creates a BasePageDataSourceFactory for whichever endpoint was given and hands it to
 * LivePagedListBuilder. Each call to post() starts an independent paged list with its own factory.
 */
package com.pribetor.ouhe.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;

public class BasePagePageRepository<T> {

    private PagedList.Config mConfig;
    private Backend.Api mBackendApi;
    private Community.Api mCommunityApi;
    private BasePageConfig basePageConfig;

    /**
     * Uses the config's page size as both the page size and the initial load size hint, so the
     * first request asks for exactly one page.
     */
    public BasePagePageRepository(Backend.Api api, BasePageConfig basePageConfig) {
        this(api, basePageConfig, new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(basePageConfig.getPageSize())
                .setPageSize(basePageConfig.getPageSize())
                .setPrefetchDistance(basePageConfig.getPrefetchDistance()));
    }

    public BasePagePageRepository(Community.Api api, BasePageConfig basePageConfig) {
        this(api, basePageConfig, new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(basePageConfig.getPageSize())
                .setPageSize(basePageConfig.getPageSize())
                .setPrefetchDistance(basePageConfig.getPrefetchDistance()));
    }


    public BasePagePageRepository(Backend.Api api, BasePageConfig basePageConfig, PagedList.Config.Builder configBuilder) {
        if (api == null) {
            throw new IllegalArgumentException("Backend.Api must be not null");
        }
        if (basePageConfig == null) {
            throw new IllegalArgumentException("BasePageConfig must be not null");
        }

        if (configBuilder == null) {
            throw new IllegalArgumentException("PagedList.Config.Builder must be not null");
        }

        this.mBackendApi = api;
        this.basePageConfig = basePageConfig;
        // Placeholders are turned off here even when a caller's builder enabled them.
        this.mConfig = configBuilder.setEnablePlaceholders(false).build();

    }


    public BasePagePageRepository(Community.Api api, BasePageConfig basePageConfig, PagedList.Config.Builder configBuilder) {
        if (api == null) {
            throw new IllegalArgumentException("Backend.Api must be not null");
        }
        if (basePageConfig == null) {
            throw new IllegalArgumentException("PagedRequest must be not null");
        }

        if (configBuilder == null) {
            throw new IllegalArgumentException("PagedList.Config.Builder must be not null");
        }

        this.mCommunityApi = api;
        this.basePageConfig = basePageConfig;
        this.mConfig = configBuilder.setEnablePlaceholders(false).build();

    }


    public Listing<T> post() {
        BasePageDataSourceFactory<T> factory;
        if (mBackendApi != null) {
            factory = new BasePageDataSourceFactory<T>(this.mBackendApi, this.basePageConfig);
        } else {
            factory = new BasePageDataSourceFactory<T>(this.mCommunityApi, this.basePageConfig);
        }
        LiveData<PagedList<T>> pageList = new LivePagedListBuilder(factory, this.mConfig).build();
        // switchMap re-subscribes whenever the factory publishes a new data source, so both state
        // streams follow the source created after each refresh rather than the first one.
        return new Listing<T>(pageList,
                Transformations.switchMap(
                        factory.getDataSource(),
                        source -> source.getNetworkState()),
                Transformations.switchMap(
                        factory.getDataSource(),
                        source -> source.getInitialLoad()),
                () -> factory.getDataSource().getValue().retryAllFailed()) {


            // Invalidating the current source makes the paged list ask the factory for a fresh
            // one, which reloads from page 0. Retry and refresh both read the factory's current
            // source, so they act only once a source has been created.
            @Override
            public void refresh() {
                factory.getDataSource().getValue().invalidate();
            }
        };

    }

    public BasePageConfig getBasePageConfig() {
        return basePageConfig;
    }

    /**
     * Only later post() calls see the new config; factories already created keep the one they were
     * given.
     */
    public void setBasePageConfig(BasePageConfig basePageConfig) {
        this.basePageConfig = basePageConfig;
    }
}
