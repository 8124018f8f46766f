/*
 * Pages a list of T from either a Backend or a Community endpoint for the Android Paging library,
 * one numbered page per request. Progress goes out on two LiveData streams: initialLoad for the
 * first page and networkState for each later page. The constructor fixes the endpoint: the Backend
 * call is made whenever mBackendApi is set, and the Community one otherwise. BasePageConfig builds
 * each request, transforms returned items through hanlderData and hears of first-page failures and
 * empty results through hanlderError. A failed load stores in mRetry a Runnable that repeats the
 * same call with the same params and callback, and retryAllFailed runs it once on the network
 * executor.
 */
package com.pribetor.ouhe.repository;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.AppExecutors;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;

import java.util.List;

@Keep
public class BasePageListDataSource<T> extends PageKeyedDataSource<Integer, T> {

    /**
     * Overwritten by every load, so it holds only the request of the most recent page.
     */
    protected ApiRequest apiRequest;
    protected Backend.Api mBackendApi;
    protected Community.Api mCommunityApi;
    protected BasePageConfig<Integer, T> basePageConfig;
    /**
     * Pending repeat of the last failed load; null when there is nothing to retry.
     */
    protected Runnable mRetry;
    protected MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    protected MutableLiveData<NetworkState> initialLoad = new MutableLiveData<>();

    BasePageListDataSource(Backend.Api api, BasePageConfig basePageConfig) {
        this.basePageConfig = basePageConfig;
        this.mBackendApi = api;
    }


    BasePageListDataSource(Community.Api api, BasePageConfig basePageConfig) {
        this.basePageConfig = basePageConfig;
        this.mCommunityApi = api;
    }

    /**
     * Clears mRetry before running it so a second call cannot run the same retry twice; if the
     * repeated load fails again it stores a fresh Runnable. Does nothing when no load has failed.
     */
    void retryAllFailed() {
        Runnable prevRetry = mRetry;
        mRetry = null;
        if (prevRetry != null) {
            AppExecutors.getInstance().getNetworkIO().execute(prevRetry);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, T> callback) {

        // Sets the footer state to SUCCESS so a loading or error footer from an earlier source
        // does not linger while the first page loads.
        initialLoad.postValue(NetworkState.LOADING);
        networkState.postValue(NetworkState.SUCCESS);


        // The first page is always index 0; loadAfter then receives key 1, which initialSuccess
        // passes as the next key.
        apiRequest = basePageConfig.getInitApiRequest(0, params.requestedLoadSize);
        //第一页查询

        if (mBackendApi != null) {
            HttpClient.requestSync(mBackendApi, apiRequest, new LifefulApiCallBack<>(new ApiCallback<List<T>>() {
                @Override
                public void successCallback(List<T> model) {
                    initialSuccess(model, params, callback);

                    //初始化时返回没有数据时，应该告诉页面数据加载完了
                    if (model == null || model.isEmpty()) {
                        basePageConfig.hanlderError(AlphaBallConstants.API_SUCCESS_CODE, "");
                    }
                }

                @Override
                public void failedCallback(String code, String msg) {
                    // The success code arriving as a failure means the server had nothing to
                    // return, so no retry is stored for it; any other code gets a retry that
                    // repeats this exact first-page load.
                    if (!AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                        mRetry = () -> BasePageListDataSource.this.loadInitial(params, callback);
                    }
                    initialFailed(code, msg);
                }
            }, null), true);
        } else {
            HttpClient.requestSync(mCommunityApi, apiRequest, new LifefulApiCallBack<>(new ApiCallback<List<T>>() {
                @Override
                public void successCallback(List<T> model) {
                    initialSuccess(model, params, callback);
                }

                @Override
                public void failedCallback(String code, String msg) {
                    if (!AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                        mRetry = () -> BasePageListDataSource.this.loadInitial(params, callback);
                    }
                    initialFailed(code, msg);
                }
            }, null), true);
        }

    }

    /**
     * A null or empty list posts NO_MORE_DATA without delivering a page. Otherwise the transformed
     * items are delivered with no previous key, so loadBefore is never called, and with next key 1
     * for loadAfter.
     */
    void initialSuccess(List<T> model, @NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, T> callback) {

        if (model == null || model.isEmpty()) {
            initialLoad.postValue(NetworkState.NO_MORE_DATA);
        } else {
            initialLoad.postValue(NetworkState.SUCCESS);
            callback.onResult(basePageConfig.hanlderData(model), null, 1);
        }

    }

    void initialFailed(String code, String msg) {

        // The success code maps to NO_MORE_DATA, as in NetworkState.error, so this branch posts
        // that constant directly; both branches then pass the code and message on to the config.
        if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
            initialLoad.postValue(NetworkState.NO_MORE_DATA);
        } else {
            initialLoad.postValue(NetworkState.error(code, msg));
        }
        basePageConfig.hanlderError(code, msg);

    }

    /**
     * Left empty because every page loads forward from page 0 and the initial result reports no
     * previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params,
                           @NonNull LoadCallback<Integer, T> callback) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params,
                          @NonNull LoadCallback<Integer, T> callback) {
        networkState.postValue(NetworkState.LOADING);
        apiRequest = basePageConfig.getApiRequest(params.key, params.requestedLoadSize);
        if (mBackendApi != null) {
            HttpClient.requestSync(mBackendApi, apiRequest, new LifefulApiCallBack<>(new ApiCallback<List<T>>() {
                @Override
                public void successCallback(List<T> model) {
                    afterSuccess(model, params, callback);
                }

                @Override
                public void failedCallback(String code, String msg) {
                    afterFailed(code, msg, params, callback);
                }
            }, null), false);
        } else {
            HttpClient.requestSync(mCommunityApi, apiRequest, new LifefulApiCallBack<>(new ApiCallback<List<T>>() {
                @Override
                public void successCallback(List<T> model) {
                    afterSuccess(model, params, callback);
                }

                @Override
                public void failedCallback(String code, String msg) {
                    afterFailed(code, msg, params, callback);
                }
            }, null), false);
        }
    }

    /**
     * Chooses the next key from the page size. With requestedLoadSize 20 and key 3, 20 items post
     * SUCCESS and give next key 4. 12 items are delivered with next key null, which ends paging,
     * and post NO_MORE_DATA. An empty or null list delivers nothing.
     */
    void afterSuccess(List<T> data, @NonNull LoadParams<Integer> params,
                      @NonNull LoadCallback<Integer, T> callback) {

        if (data == null || data.isEmpty()) {
            networkState.postValue(NetworkState.NO_MORE_DATA);
        } else if (data.size() < params.requestedLoadSize) {
            networkState.postValue(NetworkState.NO_MORE_DATA);
            callback.onResult(basePageConfig.hanlderData(data), null);
        } else {
            networkState.postValue(NetworkState.SUCCESS);
            callback.onResult(basePageConfig.hanlderData(data), params.key + 1);
        }
        // A page came back, so any stored retry is stale.
        mRetry = null;
    }

    void afterFailed(String code, String msg, @NonNull LoadParams<Integer> params,
                     @NonNull LoadCallback<Integer, T> callback) {
        if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
            mRetry = null;
            networkState.postValue(NetworkState.NO_MORE_DATA);
        } else {
            // The retry repeats this same page with the same key and callback.
            mRetry = () -> BasePageListDataSource.this.loadAfter(params, callback);
            networkState.postValue(NetworkState.error(code, msg));
        }
    }


    /**
     * Returned as read-only LiveData so observers cannot post states themselves.
     */
    LiveData<NetworkState> getInitialLoad() {

        return initialLoad;
    }

    LiveData<NetworkState> getNetworkState() {
        return networkState;
    }
}
