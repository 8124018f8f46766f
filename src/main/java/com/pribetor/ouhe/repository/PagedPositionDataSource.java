/*
 * Loads numbered pages from either the backend or the community API into the Android paging
 * library, using the page number as the page key. Pages start at 0 for the first load, and each
 * full page sets the next key to the current one plus 1. A page shorter than requested ends paging
 * with a null next key. initialLoad and networkState report progress to observers, and a failed
 * load leaves a Runnable in mRetry for retryAllFailed to replay on the network IO executor.
 */
package com.pribetor.ouhe.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.AppExecutors;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.PagedRequest;

import java.util.List;

public class PagedPositionDataSource<T> extends PageKeyedDataSource<Integer, T> {

    protected MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    protected MutableLiveData<NetworkState> initialLoad = new MutableLiveData<>();
    protected PagedRequest mRequest;
    protected Community.Api mCommunityApi;
    /**
     * Only one of the two API fields is set by a constructor, and a non-null mBackendApi takes
     * precedence when loading.
     */
    protected Backend.Api mBackendApi;
    protected Runnable mRetry;

    private PagedPositionDataSource(PagedRequest request){
        mRequest = request;
    }

    PagedPositionDataSource(Backend.Api api, PagedRequest request){
        this(request);
        mBackendApi = api;
    }

    PagedPositionDataSource(Community.Api api, PagedRequest request){
        this(request);
        mCommunityApi = api;
    }

    /**
     * Clears the stored retry before running it, so a repeated call does not launch the same load
     * twice.
     */
    void retryAllFailed() {
        Runnable prevRetry = mRetry;
        mRetry = null;
        if (prevRetry != null) {
            AppExecutors.getInstance().getNetworkIO().execute(prevRetry);
        }
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, T> callback) {

        initialLoad.postValue(NetworkState.LOADING);
        // Resets the append state so a NO_MORE_DATA or error left over from an earlier list is not
        // still shown after a refresh.
        networkState.postValue(NetworkState.SUCCESS);
        // A first load always asks for page 0, whatever the paging library passes in.
        mRequest.setPage(0);
        mRequest.setSize(params.requestedLoadSize);
        if (mBackendApi != null){
            HttpClient.requestByPage(mBackendApi, mRequest, new LifefulApiCallBack<List<T>>(new ApiCallback<List<T>>() {
                @Override
                public void successCallback(List<T> ts) {
                    initialSuccess(ts, params, callback);
                }

                @Override
                public void failedCallback(String code, String message) {
                    // The API success code arriving as a failure means no data rather than an
                    // error, so no retry is kept for it.
                    mRetry = AlphaBallConstants.API_SUCCESS_CODE.equals(code) ? null : () -> loadInitial(params, callback);
                    initialFailed(code, message);
                }
            }, null), true);
        }else{
            HttpClient.requestByPage(mCommunityApi, mRequest, new LifefulApiCallBack<List<T>>(new ApiCallback<List<T>>() {
                @Override
                public void successCallback(List<T> ts) {
                    initialSuccess(ts, params, callback);
                }

                @Override
                public void failedCallback(String code, String message) {
                    mRetry = AlphaBallConstants.API_SUCCESS_CODE.equals(code) ? null : () -> loadInitial(params, callback);
                    initialFailed(code, message);
                }
            }, null), true);
        }
    }

    void initialSuccess(List<T> data, @NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, T> callback) {
        if (data == null || data.isEmpty()) {
            initialLoad.postValue(NetworkState.NO_MORE_DATA);
        } else {
            initialLoad.postValue(NetworkState.SUCCESS);
            // The first load is page 0, so the next page key is 1; a null previous key means
            // nothing is ever loaded before it.
            callback.onResult(data, null, 1);
        }
    }

    void initialFailed(String code, String message) {
        if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
            initialLoad.postValue(NetworkState.NO_MORE_DATA);
        }else{
            initialLoad.postValue(NetworkState.error(code,message));
        }
    }

    /**
     * Backward paging is not supported, so this does nothing.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
        networkState.postValue(NetworkState.LOADING);
        // params.key is the next key returned by the previous load, for example 1 right after the
        // first page.
        mRequest.setPage(params.key);
        mRequest.setSize(params.requestedLoadSize);
        if (mBackendApi != null){
            HttpClient.requestByPage(mBackendApi, mRequest, new LifefulApiCallBack<List<T>>(new ApiCallback<List<T>>() {
                @Override
                public void successCallback(List<T> ts) {
                    afterSuccess(ts, params, callback);
                }

                @Override
                public void failedCallback(String code, String message) {
                    afterFailed(code, message, params, callback);
                }
            }, null), false);
        }else{
            HttpClient.requestByPage(mCommunityApi, mRequest, new LifefulApiCallBack<List<T>>(new ApiCallback<List<T>>() {
                @Override
                public void successCallback(List<T> ts) {
                    afterSuccess(ts, params, callback);
                }

                @Override
                public void failedCallback(String code, String message) {
                    afterFailed(code, message, params, callback);
                }
            }, null), false);
        }
    }

    void afterSuccess(List<T> data, @NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
        if (data == null || data.isEmpty()) {
            networkState.postValue(NetworkState.NO_MORE_DATA);
        } else {
            // A short page is the last one: with requestedLoadSize 20, page 3 returning 7 items is
            // delivered with a null next key, which stops further loads.
            if (data.size() < params.requestedLoadSize) {
                networkState.postValue(NetworkState.NO_MORE_DATA);
                //添加最后一页的数据
                callback.onResult(data, null);
            } else {
                networkState.postValue(NetworkState.SUCCESS);
                // A full page links to the following one: page 2 returning 20 items gives next key
                // 3.
                callback.onResult(data, params.key + 1);
            }
        }
        // Any answer, even an empty one, clears the pending retry.
        mRetry = null;
    }

    void afterFailed(String code, String message, LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
        if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
            mRetry = null;
            networkState.postValue(NetworkState.NO_MORE_DATA);
        }else{
            // The retry replays loadAfter with the same params, so it requests the same page
            // number again.
            mRetry = () -> {
                loadAfter(params, callback);
            };
            networkState.postValue(NetworkState.error(code,message));
        }
    }


    LiveData<NetworkState> getInitialLoad() {
        return initialLoad;
    }

    LiveData<NetworkState> getNetworkState() {
        return networkState;
    }
}
