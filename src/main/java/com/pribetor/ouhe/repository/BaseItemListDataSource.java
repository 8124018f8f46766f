/*
 * Loads a list keyed by item, calling one of two API clients and turning each reply into paging
 * results and status updates. Every load asks the page config for a request, sends it, and in the
 * callback hands the items to the paging callback. It also posts to two LiveData streams:
 * initialLoad for the first page and networkState for later pages. A failure whose code is not the
 * success code stores a Runnable in mRetry, and retryAllFailed runs it on the network executor.
 * getKey lets the paging library derive the key of the next or previous load from a loaded item.
 */
package com.pribetor.ouhe.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import com.pribetor.ouhe.AppExecutors;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.pribetor.ouhe.AlphaBallConstants.API_SUCCESS_CODE;
import static com.pribetor.ouhe.repository.NetworkState.LOADING;
import static com.pribetor.ouhe.repository.NetworkState.NO_DATA_INIT;
import static com.pribetor.ouhe.repository.NetworkState.NO_MORE_DATA;
import static com.pribetor.ouhe.repository.NetworkState.SUCCESS;

public class BaseItemListDataSource<I, T> extends ItemKeyedDataSource<I, T> {

    /**
     * The two-argument constructors set one of these clients. Every load uses the backend client
     * when it is non-null and the community client otherwise.
     */
    protected Backend.Api mBackendApi;

    protected Community.Api mCommunityApi;

    /**
     * Status of loads after the first page. loadInitial also posts here to say whether more pages
     * may follow, and loadBefore posts its errors here.
     */
    protected MutableLiveData<NetworkState> networkState = new MutableLiveData<>();

    /**
     * Status of the first load only; the repository exposes it as the refresh state of a Listing.
     */
    protected MutableLiveData<NetworkState> initialLoad = new MutableLiveData<>();

    protected BasePageConfig<I, T> basePageConfig;

    public BaseItemListDataSource(@NonNull BasePageConfig basePageConfig) {
        this.basePageConfig = basePageConfig;
    }


    public BaseItemListDataSource(Backend.Api api, BasePageConfig basePageConfig) {
        this(basePageConfig);
        this.mBackendApi = api;
    }

    public BaseItemListDataSource(Community.Api api, BasePageConfig basePageConfig) {
        this(basePageConfig);
        this.mCommunityApi = api;
    }

    /**
     * Overwritten by each load method, so it holds the request built by the most recent load call.
     */
    protected ApiRequest apiRequest;
    /**
     * Set by a failing load to repeat the same call with its original params and callback. It is
     * cleared by retryAllFailed and by later loads that succeed or fail with the success code.
     */
    protected Runnable mRetry;

    @Override
    public void loadInitial(@NonNull LoadInitialParams<I> params, @NonNull LoadInitialCallback<T> callback) {
        // Marks the first load as running before any request is built or sent.
        initialLoad.postValue(LOADING);
        // The requested initial key may be null, as the paging library allows; the config decides
        // which request that means.
        apiRequest = basePageConfig.getInitApiRequest(params.requestedInitialKey, params.requestedLoadSize);
        if (mBackendApi != null) {
            HttpClient.requestSync(mBackendApi, apiRequest, new LifefulApiCallBack(
                    new ApiCallback<List<T>>() {
                        @Override
                        public void successCallback(List<T> data) {
                            // A short first page means the end was reached. With
                            // initialLoadSizeHint 15, a reply of 12 items posts NO_MORE_DATA to
                            // networkState, while a reply of 15 posts SUCCESS.
                            if (data != null && !data.isEmpty()) {
                                initialLoad.postValue(SUCCESS);
                                callback.onResult(data);
                                if (data.size() < params.requestedLoadSize) {
                                    networkState.postValue(NO_MORE_DATA);
                                } else {
                                    networkState.postValue(SUCCESS);
                                }

                            } else {
                                // An empty or null reply marks the list as empty from the start:
                                // NO_DATA_INIT goes to networkState and NO_MORE_DATA to
                                // initialLoad.
                                networkState.postValue(NO_DATA_INIT);
                                initialLoad.postValue(NO_MORE_DATA);
                            }
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            // A failure carrying the success code is read as an empty result, the
                            // same as an empty list. Any other code is posted as an error on
                            // initialLoad only, and a retry of this first load is stored.
                            if (API_SUCCESS_CODE.equals(code)) {
                                networkState.postValue(NO_DATA_INIT);
                                initialLoad.postValue(NO_MORE_DATA);
                            } else {
                                mRetry = () -> loadInitial(params, callback);
                                initialLoad.postValue(NetworkState.error(code, message));
                            }
                        }
                    }
                    , null
            ), true);
        } else {
            // Same handling as the backend branch above, sent through the community client.
            HttpClient.requestSync(mCommunityApi, apiRequest, new LifefulApiCallBack(
                    new ApiCallback<List<T>>() {
                        @Override
                        public void successCallback(List<T> data) {
                            if (data != null && !data.isEmpty()) {
                                initialLoad.postValue(SUCCESS);
                                callback.onResult(data);
                                if (data.size() < params.requestedLoadSize) {
                                    networkState.postValue(NO_MORE_DATA);
                                } else {
                                    networkState.postValue(SUCCESS);
                                }

                            } else {
                                networkState.postValue(NO_DATA_INIT);
                                initialLoad.postValue(NO_MORE_DATA);
                            }
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            if (API_SUCCESS_CODE.equals(code)) {
                                networkState.postValue(NO_DATA_INIT);
                                initialLoad.postValue(NO_MORE_DATA);
                            } else {
                                mRetry = () -> loadInitial(params, callback);
                                initialLoad.postValue(NetworkState.error(code, message));
                            }
                        }
                    }
                    , null
            ), true);
        }
    }

    @Override
    public void loadAfter(@NonNull LoadParams<I> params, @NonNull LoadCallback<T> callback) {
        // Each later page first marks networkState as LOADING; initialLoad is left untouched.
        networkState.postValue(LOADING);
        // params.key is what getKey returned for the last loaded item.
        apiRequest = basePageConfig.getApiRequest(params.key, params.requestedLoadSize);
        if (mBackendApi != null) {
            HttpClient.request(mBackendApi, apiRequest, new LifefulApiCallBack(
                    new ApiCallback<List<T>>() {
                        @Override
                        public void successCallback(List<T> data) {
                            if (data != null && !data.isEmpty()) {
                                // Same end test as the first load, but against the page size. With
                                // pageSize 10, a reply of 7 items posts NO_MORE_DATA and a reply
                                // of 10 posts SUCCESS; the status is posted before the items are
                                // delivered.
                                if (data.size() < params.requestedLoadSize) {
                                    networkState.postValue(NO_MORE_DATA);
                                } else {
                                    networkState.postValue(SUCCESS);
                                }
                                callback.onResult(data);
                            } else {
                                // An empty or null reply ends forward loading by posting
                                // NO_MORE_DATA.
                                networkState.postValue(NO_MORE_DATA);
                            }
                            mRetry = null;
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            // A success-coded failure is read as the end of the list and drops any
                            // stored retry. Other codes store a retry of this same page and post
                            // the error to networkState, leaving initialLoad as it was.
                            if (API_SUCCESS_CODE.equals(code)) {
                                mRetry = null;
                                networkState.postValue(NO_MORE_DATA);
                            } else {
                                mRetry = () -> loadAfter(params, callback);
                                networkState.postValue(NetworkState.error(code, message));
                            }
                        }
                    }
                    , null
            ));
        } else {
            // Mirror of the backend branch, sent through the community client.
            HttpClient.request(mCommunityApi, apiRequest, new LifefulApiCallBack(
                    new ApiCallback<List<T>>() {
                        @Override
                        public void successCallback(List<T> data) {
                            if (data != null && !data.isEmpty()) {
                                if (data.size() < params.requestedLoadSize) {
                                    networkState.postValue(NO_MORE_DATA);
                                } else {
                                    networkState.postValue(SUCCESS);
                                }
                                callback.onResult(data);
                            } else {
                                networkState.postValue(NO_MORE_DATA);
                            }
                            mRetry = null;
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            if (API_SUCCESS_CODE.equals(code)) {
                                mRetry = null;
                                networkState.postValue(NO_MORE_DATA);
                            } else {
                                mRetry = () -> loadAfter(params, callback);
                                networkState.postValue(NetworkState.error(code, message));
                            }
                        }
                    }
                    , null
            ));
        }
    }

    @Override
    public void loadBefore(@NonNull LoadParams<I> params, @NonNull LoadCallback<T> callback) {
        // params.key is the key of the first loaded item. A null request from the config means
        // there is nothing before it, so an empty result is passed on and the paging library stops
        // asking for earlier items.
        apiRequest = basePageConfig.getLoadBeforeApiRequest(params.key, params.requestedLoadSize);
        if (apiRequest == null) {
            callback.onResult(new ArrayList<>());
            return;
        }
        if (mBackendApi != null) {
            HttpClient.request(mBackendApi, apiRequest, new LifefulApiCallBack(
                    new ApiCallback<List<T>>() {
                        @Override
                        public void successCallback(List<T> data) {
                            if (data != null && !data.isEmpty()) {
                                // Items are reversed before delivery, so a reply of [c, b, a]
                                // reaches the paging list as [a, b, c].
                                Collections.reverse(data);
                                callback.onResult(data);
                            }
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            if (API_SUCCESS_CODE.equals(code)) {
                                // A success-coded failure ends backward loading with an empty
                                // list. Other codes store a retry and post the error to
                                // networkState, as loadAfter does.
                                callback.onResult(new ArrayList<>());
                            } else {
                                mRetry = () -> loadBefore(params, callback);
                                networkState.postValue(NetworkState.error(code, message));
                            }
                        }
                    }
                    , null
            ));
        } else {
            HttpClient.request(mCommunityApi, apiRequest, new LifefulApiCallBack(
                    new ApiCallback<List<T>>() {
                        @Override
                        public void successCallback(List<T> data) {
                            if (data != null && !data.isEmpty()) {
                                Collections.reverse(data);
                            }
                            // A null reply is passed on as an empty list, which ends backward
                            // loading.
                            callback.onResult(data != null ? data : new ArrayList<>());
                        }

                        @Override
                        public void failedCallback(String code, String message) {

                        }
                    }
                    , null
            ));
        }
    }

    LiveData<NetworkState> getInitialLoad() {
        return initialLoad;
    }

    LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    @NonNull
    @Override
    public I getKey(@NonNull T item) {
        // Delegates to the config. The key returned for the last item feeds the next loadAfter,
        // and the key for the first item feeds the next loadBefore.
        return basePageConfig.getKey(item);
    }

    void retryAllFailed() {
        // mRetry is cleared before the Runnable is queued, so a retry that fails again can store
        // its own Runnable without it being wiped. A repeated call with nothing pending does
        // nothing.
        Runnable prevRetry = mRetry;
        mRetry = null;
        if (prevRetry != null) {
            // The retry runs on the network I/O executor rather than on the caller's thread.
            AppExecutors.getInstance().getNetworkIO().execute(prevRetry);
        }
    }
}
