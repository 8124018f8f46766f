/*
 * Abstract per-list settings for the paging code. It supplies the sizes for the PagedList config,
 * with defaults of page size 10, prefetch distance 5 and initial load hint 15. Subclasses supply
 * the hooks that extract an item's key and build the requests for the first page, later pages and
 * earlier pages.
 */
package com.pribetor.ouhe.repository;

import androidx.paging.ItemKeyedDataSource;

import com.pribetor.ouhe.api.ApiRequest;

import java.util.List;

public abstract class BasePageConfig<I, T> {

    public BasePageConfig() {
        pageSize = 10;
        prefetchDistance = 5;
        initialLoadSizeHint = 15;
    }

    public int pageSize;

    public int prefetchDistance;

    public int initialLoadSizeHint;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPrefetchDistance() {
        return prefetchDistance;
    }

    public void setPrefetchDistance(int prefetchDistance) {
        this.prefetchDistance = prefetchDistance;
    }

    public int getInitialLoadSizeHint() {
        return initialLoadSizeHint;
    }

    public void setInitialLoadSizeHint(int initialLoadSizeHint) {
        this.initialLoadSizeHint = initialLoadSizeHint;
    }

    public abstract I getKey(T item);

    public void hanlderError(String code, String message) {

    }

    public void noDataHanlder(ItemKeyedDataSource.LoadInitialCallback<T> callback) {

    }

    /**
     * 可以对请求得出的数据做一些预处理
     */
    public List<T> hanlderData(List<T> data) {
        return data;
    }

    public abstract ApiRequest getInitApiRequest(I key, int loadSize);

    public abstract ApiRequest getApiRequest(I key, int loadSize);

    /**
     * Returning null disables loading before the first item; the item list data source then passes
     * an empty result without sending a request.
     */
    public abstract ApiRequest getLoadBeforeApiRequest(I key, int loadSize);
}
