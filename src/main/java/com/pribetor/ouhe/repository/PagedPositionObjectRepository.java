/*
 * Builds a listing that, besides the paged items and load states, exposes the full response model
 * of the last page loaded. post() wires a new factory into a LivePagedListBuilder and derives each
 * stream from the factory's current-source LiveData with switchMap. The streams therefore follow
 * whichever data source is active after a refresh.
 */
package com.pribetor.ouhe.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.request.PagedRequest;
import com.pribetor.ouhe.models.PagedModel;

public class PagedPositionObjectRepository<T, MODEL extends PagedModel<T>>
        extends PagedPositionRepository<T> {

    public PagedPositionObjectRepository(Backend.Api backendApi, PagedRequest request) {
        super(backendApi, request);
    }

    public PagedPositionObjectRepository(Community.Api communityApi, PagedRequest request) {
        super(communityApi, request);
    }

    public PagedPositionObjectRepository(Backend.Api backendApi, PagedRequest request, PagedList.Config.Builder configBuilder) {
        super(backendApi, request, configBuilder);
    }

    public PagedPositionObjectRepository(Community.Api communityApi, PagedRequest request, PagedList.Config.Builder configBuilder) {
        super(communityApi, request, configBuilder);
    }

    /**
     * Each call creates a new factory and a new paged-list LiveData, so two calls give two
     * separate listings that share only the request object.
     */
    @Override
    public ObjectListing<T, MODEL> post() {

        PagedPositionObjectDataSourceFactory<T, MODEL> sourceFactory;

        if (mBackendApi != null) {
            sourceFactory = new PagedPositionObjectDataSourceFactory<>(mBackendApi, mRequest);
        } else {
            sourceFactory = new PagedPositionObjectDataSourceFactory<>(mCommunityApi, mRequest);
        }

        // mConfig comes from the base constructor, which always turns placeholders off.
        LiveData<PagedList<T>> livePagedList = new LivePagedListBuilder<>(sourceFactory, mConfig).build();
        LiveData<PagedPositionObjectDataSource<T, MODEL>> dataSource = sourceFactory.getCurrentDataSource();

        // Each switchMap re-subscribes to the new source's LiveData when the factory posts a
        // replacement, so the network state, initial load and model streams never stay tied to an
        // invalidated source.
        return new ObjectListing<T, MODEL>(livePagedList,
                Transformations.switchMap(dataSource, (input) -> input.getNetworkState()),
                Transformations.switchMap(dataSource, (input) -> input.getInitialLoad()),
                Transformations.switchMap(dataSource, (input) -> input.getModel()),
                () -> dataSource.getValue().retryAllFailed()) {

            @Override
            public void refresh() {
                // The null check covers the window before the first source has been created or
                // posted; invalidating the source makes the library call create() for a new one.
                if (dataSource.getValue() != null) {
                    dataSource.getValue().invalidate();
                }
            }
        };
    }
}
