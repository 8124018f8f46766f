/*
 * Builds the paged community article list with a fixed page size of 20 and a prefetch distance of
 * 10. The list is wrapped in a CommunityListing that adds the current data source's pinned items,
 * notices and top content, to the usual page state, first-load state, retry and refresh. post()
 * creates the factory that setRequest later updates.
 */
package com.pribetor.ouhe.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pribetor.ouhe.api.request.CommunityContentListApiRequest;
import com.pribetor.ouhe.models.ArticleShortModel;

import java.util.List;

public class CommunityListDataRepository {

    private CommunityContentListApiRequest mRequest;

    private PagedList.Config mConfig;

    private CommunityListDataSourceFactory factory;

    public CommunityListDataRepository(CommunityContentListApiRequest request ) {
        this(request, new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(20)
                .setPageSize(20)
                .setPrefetchDistance(10));


    }

    private CommunityListDataRepository(CommunityContentListApiRequest request, PagedList.Config.Builder configBuilder) {
        this.mRequest = request;
        this.mConfig = configBuilder.setEnablePlaceholders(false).build();
    }

    /**
     * post() must have run first, since the factory is created there. The new request takes effect
     * for the next data source the factory creates, for example after refresh.
     */
    public void setRequest(CommunityContentListApiRequest request) {
        this.mRequest = request;
        this.factory.setRequest(request);
    }

    public CommunityListing post() {

        // Replaces any previous factory, so later setRequest calls reach only the list made by the
        // latest post().
        factory = new CommunityListDataSourceFactory(this.mRequest);

        LiveData<PagedList<ArticleShortModel>> pageList = new LivePagedListBuilder(factory, this.mConfig).build();


        // Each stream is switchMapped off the factory's source LiveData so it follows the newest
        // source after each refresh.
        return new CommunityListing(pageList,
                Transformations.switchMap(
                        factory.getDataSource(), source ->
                                source.getTopContent()),
                Transformations.switchMap(
                        factory.getDataSource(),
                        source -> source.getNetworkState()),
                Transformations.switchMap(
                        factory.getDataSource(),
                        source -> source.getInitialLoad()),
                () -> factory.getDataSource().getValue().retryAllFailed()) {

            @Override
            public void refresh() {
                factory.getDataSource().getValue().invalidate();
            }
        };
    }


    /**
     * A Listing with one extra stream for pinned items; subclasses still supply refresh.
     */
    public static abstract class CommunityListing extends Listing<ArticleShortModel> {

        private LiveData<List<ArticleShortModel>> topContent;

        public CommunityListing(LiveData<PagedList<ArticleShortModel>> pagedList, LiveData<List<ArticleShortModel>> topContent, LiveData<NetworkState> networkState, LiveData<NetworkState> refreshState, Runnable retry) {
            super(pagedList, networkState, refreshState, retry);
            this.topContent = topContent;
        }

        public LiveData<List<ArticleShortModel>> getTopContent() {
            return topContent;
        }
    }

}
