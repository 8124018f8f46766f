/*
 * Loads pages of a list from one of two APIs and also publishes the whole response model of each
 * page. The Paging library calls loadInitial for the first page and loadAfter for each later page.
 * Both methods fill the shared request object, send it through HttpClient and hand the model's
 * page list to helpers inherited from PagedPositionDataSource. Each successful response is also
 * posted to a LiveData, so observers can read fields of the model that lie outside the list
 * itself.
 */
package com.pribetor.ouhe.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.PagedRequest;
import com.pribetor.ouhe.models.PagedModel;

/**
 * The MODEL type parameter ties the response type to its item type T, so model.getPageList() gives
 * the items the Paging callback expects.
 */
public class PagedPositionObjectDataSource<T, MODEL extends PagedModel<T>> extends PagedPositionDataSource<T> {

    /**
     * Holds the most recent page model from either load path; it is replaced on every successful
     * response, so it reflects the last page fetched, not the first.
     */
    private MutableLiveData<MODEL> mModel;

    PagedPositionObjectDataSource(final Backend.Api backendApi, PagedRequest request) {
        super(backendApi, request);
        mModel = new MutableLiveData<>();
    }

    PagedPositionObjectDataSource(final Community.Api communityApi, PagedRequest request) {
        super(communityApi, request);
        mModel = new MutableLiveData<>();
    }

    /**
     * Exposed as read-only LiveData so only this source posts to it.
     */
    LiveData<MODEL> getModel() {
        return mModel;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, T> callback) {
        // initialLoad tracks the first page, while networkState is set to SUCCESS here, so a
        // status left from an earlier source does not show during the initial load.
        initialLoad.postValue(NetworkState.LOADING);
        networkState.postValue(NetworkState.SUCCESS);

        // The first page is always requested as page 0, and its size is the library's initial load
        // size, not the page size.
        mRequest.setPage(0);
        mRequest.setSize(params.requestedLoadSize);

        // The constructor fills only one of the two API fields, so a null backend API means the
        // community API is used.
        if (mBackendApi != null) {
            HttpClient.requestByPage(mBackendApi,
                    mRequest,
                    new LifefulApiCallBack<>(new ApiCallback<MODEL>() {
                        @Override
                        public void successCallback(MODEL model) {

                            // A null model is treated as an empty result: the status becomes
                            // NO_MORE_DATA and the Paging callback is not invoked for this load.
                            if (model == null) {
                                initialLoad.postValue(NetworkState.NO_MORE_DATA);
                                return;
                            }

                            // The model is posted before the list is handed on, so observers of
                            // getModel see the same page the list is built from.
                            mModel.postValue(model);

                            initialSuccess(model.getPageList(), params, callback);
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            // A failure that still carries the success code leaves no retry; any
                            // other code stores a closure that repeats this load with the same
                            // params and callback.
                            mRetry = AlphaBallConstants.API_SUCCESS_CODE.equals(code) ? null : () -> loadInitial(params, callback);
                            initialFailed(code, message);
                        }
                    }, null), true);
        } else {
            HttpClient.requestByPage(mCommunityApi,
                    mRequest,
                    new LifefulApiCallBack<>(new ApiCallback<MODEL>() {
                        @Override
                        public void successCallback(MODEL model) {

                            if (model == null) {
                                initialLoad.postValue(NetworkState.NO_MORE_DATA);
                                return;
                            }

                            mModel.postValue(model);

                            initialSuccess(model.getPageList(), params, callback);
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            mRetry = AlphaBallConstants.API_SUCCESS_CODE.equals(code) ? null : () -> loadInitial(params, callback);
                            initialFailed(code, message);
                        }
                    }, null), true);
        }
    }

    /**
     * Loads each page after the first, using the page number the library passes as params.key.
     */
    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
        networkState.postValue(NetworkState.LOADING);

        // The shared request object is changed in place, so these two settings replace whatever
        // loadInitial or an earlier loadAfter left in it.
        mRequest.setPage(params.key);
        mRequest.setSize(params.requestedLoadSize);

        if (mBackendApi != null) {
            HttpClient.requestByPage(mBackendApi,
                    mRequest,
                    new LifefulApiCallBack<>(new ApiCallback<MODEL>() {
                        @Override
                        public void successCallback(MODEL model) {

                            // In this path a null model ends paging through networkState, not
                            // initialLoad, because the first page has already loaded.
                            if (model == null) {
                                networkState.postValue(NetworkState.NO_MORE_DATA);
                                return;
                            }

                            mModel.postValue(model);

                            afterSuccess(model.getPageList(), params, callback);
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            // Failure handling, including any retry, is left to the inherited
                            // afterFailed, which gets the params and callback it needs to repeat
                            // this load.
                            afterFailed(code, message, params, callback);
                        }
                    }, null), false);
        } else {
            HttpClient.requestByPage(mCommunityApi,
                    mRequest,
                    new LifefulApiCallBack<>(new ApiCallback<MODEL>() {
                        @Override
                        public void successCallback(MODEL model) {

                            if (model == null) {
                                networkState.postValue(NetworkState.NO_MORE_DATA);
                                return;
                            }

                            mModel.postValue(model);

                            afterSuccess(model.getPageList(), params, callback);
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            afterFailed(code, message, params, callback);
                        }
                    }, null), false);
        }
    }
}
