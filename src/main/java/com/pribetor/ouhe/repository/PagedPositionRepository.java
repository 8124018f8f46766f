/*
 * Sets up position-paged lists over one of two API types with a single request object and a paging
 * config. Constructors check their arguments and store the config with placeholders always
 * disabled. post() connects a data source factory to a LivePagedListBuilder and returns a Listing
 * whose status streams follow the factory's current data source. The subclass replaces post() to
 * add the response model.
 */
package com.pribetor.ouhe.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.request.PagedRequest;

public class PagedPositionRepository<T> {

    /**
     * Built once in the constructor and reused by every post() call.
     */
    protected PagedList.Config mConfig;
    protected PagedRequest mRequest;
    /**
     * Only one of these two API fields is set, depending on the constructor, and factories and
     * data sources pick their API by checking the backend field for null.
     */
    protected Backend.Api mBackendApi;
    protected Community.Api mCommunityApi;

    /**
     * Defaults to pages of 20 items, a first load of 20 and a prefetch distance of 10, so the next
     * page is requested when the user is within 10 items of the end.
     */
    public PagedPositionRepository(Backend.Api backendApi, PagedRequest request) {
        this(backendApi, request, new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(20)
                .setPageSize(20)
                .setPrefetchDistance(10));
    }

    public PagedPositionRepository(Community.Api communityApi, PagedRequest request) {
        this(communityApi, request, new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(20)
                .setPageSize(20)
                .setPrefetchDistance(10));
    }

    /**
     * Rejects null arguments with IllegalArgumentException at construction rather than when the
     * first load runs.
     */
    public PagedPositionRepository(Backend.Api backendApi, PagedRequest request, PagedList.Config.Builder configBuilder) {
        if (backendApi == null) {
            throw new IllegalArgumentException("Backend.Api must be not null");
        }

        if (request == null) {
            throw new IllegalArgumentException("PagedRequest must be not null");
        }

        if (configBuilder == null) {
            throw new IllegalArgumentException("PagedList.Config.Builder must be not null");
        }

        this.mBackendApi = backendApi;

        this.mRequest = request;

        // Placeholders are forced off even in a builder passed in by the caller, so the item count
        // stays unknown and lists grow page by page.
        this.mConfig = configBuilder.setEnablePlaceholders(false).build();
    }

    /**
     * Same checks as the backend constructor; only the community API field is stored.
     */
    public PagedPositionRepository(Community.Api communityApi, PagedRequest request, PagedList.Config.Builder configBuilder) {
        if (communityApi == null) {
            throw new IllegalArgumentException("Backend.Api must be not null");
        }

        if (request == null) {
            throw new IllegalArgumentException("PagedRequest must be not null");
        }

        if (configBuilder == null) {
            throw new IllegalArgumentException("PagedList.Config.Builder must be not null");
        }

        this.mCommunityApi = communityApi;

        this.mRequest = request;

        this.mConfig = configBuilder.setEnablePlaceholders(false).build();
    }


    /**
     * Builds a new factory and paged-list LiveData on each call; the returned Listing bundles the
     * list, its two status streams, a retry action and a refresh override.
     */
    public Listing<T> post() {

        PagedPositionDataSourceFactory<T> sourceFactory;

        if (mBackendApi != null) {
            sourceFactory = new PagedPositionDataSourceFactory<>(mBackendApi, mRequest);
        } else {
            sourceFactory = new PagedPositionDataSourceFactory<>(mCommunityApi, mRequest);
        }

        LiveData<PagedList<T>> livePagedList = new LivePagedListBuilder<>(sourceFactory, mConfig).build();
        return new Listing<T>(livePagedList,
                Transformations.switchMap(sourceFactory.getDataSource(), (input) -> input.getNetworkState()),
                Transformations.switchMap(sourceFactory.getDataSource(), (input) -> input.getInitialLoad()),
                () -> sourceFactory.getDataSource().getValue().retryAllFailed()) {

            @Override
            public void refresh() {
                // Invalidating the current source makes the Paging library create a new one
                // through the factory, which reloads from page 0.
                sourceFactory.getDataSource().getValue().invalidate();
            }
        };
    }
}
