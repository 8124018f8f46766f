/*
 * Loads the community article list page by page for the Paging library through a shared
 * CommunityContentListApiRequest, rewriting its page and size before each call. The first page
 * also carries pinned items: notices and top content are merged into the topContent LiveData, kept
 * apart from the paged content. Loading states go to the inherited initialLoad and networkState
 * streams, and failures store a repeat of the same load in the inherited mRetry.
 */
package com.pribetor.ouhe.repository;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.CommunityContentListApiRequest;
import com.pribetor.ouhe.models.ArticleShortModel;
import com.pribetor.ouhe.models.CommunityContensModel;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CommunityListDataSource extends PagedPositionDataSource<ArticleShortModel> {

    /**
     * Has no value until a first page arrives with at least one notice or top item.
     */
    private MutableLiveData<List<ArticleShortModel>> topContent = new MutableLiveData<>();


    public CommunityListDataSource(CommunityContentListApiRequest request) {
        // A request of type 2 reads from contentCollectList; any other type reads from
        // contentList.
        super(request.getType() == 2 ? Community.Api.contentCollectList : Community.Api.contentList, request);
    }


    @SuppressLint("CheckResult")
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, ArticleShortModel> callback) {

        initialLoad.postValue(NetworkState.LOADING);

        networkState.postValue(NetworkState.SUCCESS);


        // The request object is shared with the factory and the repository, so resetting the page
        // to 0 here undoes the page left by an earlier loadAfter.
        mRequest.setPage(0);
        mRequest.setSize(params.requestedLoadSize);

        HttpClient.requestByPage(mCommunityApi, mRequest, new LifefulApiCallBack<CommunityContensModel>(new ApiCallback<CommunityContensModel>() {
            @Override
            public void successCallback(CommunityContensModel model) {
                if (model == null) {
                    initialLoad.postValue(NetworkState.NO_MORE_DATA);
                } else {

                    List<ArticleShortModel> shortModels = new ArrayList<>();
                    // Notices go before top content in the merged list; an empty merge posts
                    // nothing and leaves topContent as it was.
                    if (model.getNotice() != null) {
                        shortModels.addAll(model.getNotice());
                    }
                    if (model.getTopContent() != null) {
                        shortModels.addAll(model.getTopContent());
                    }
                    if (!shortModels.isEmpty()) {
                        topContent.postValue(shortModels);
                    }
                    if (model.getContent() == null || model.getContent().isEmpty()) {
                        initialLoad.postValue(NetworkState.NO_MORE_DATA);
                    } else {
                        initialLoad.postValue(NetworkState.SUCCESS);
                        // Only the content list is paged. Next key 1 points loadAfter at the
                        // second page, and with no previous key loadBefore is never used.
                        callback.onResult(model.getContent(), null, 1);
                    }

                }
            }

            @Override
            public void failedCallback(String code, String msg) {
                // The success code reported as a failure is read as an empty result: NO_MORE_DATA
                // and no retry.
                if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                    initialLoad.postValue(NetworkState.NO_MORE_DATA);
                } else {
                    mRetry = () -> CommunityListDataSource.this.loadInitial(params, callback);
                    initialLoad.postValue(NetworkState.error(code, msg));
                }
            }
        }, null), true);
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params,
                          @NonNull LoadCallback<Integer, ArticleShortModel> callback) {
        networkState.postValue(NetworkState.LOADING);
        // Pages are numbered from 0, so the key received here is already the index to request.
        mRequest.setPage(params.key);
        mRequest.setSize(params.requestedLoadSize);

        HttpClient.requestByPage(mCommunityApi, mRequest, new LifefulApiCallBack<CommunityContensModel>(new ApiCallback<CommunityContensModel>() {
            @Override
            public void successCallback(CommunityContensModel model) {

                if (model == null) {
                    networkState.postValue(NetworkState.NO_MORE_DATA);
                    return;
                }
                if (model.getContent() == null || model.getContent().isEmpty()) {
                    networkState.postValue(NetworkState.NO_MORE_DATA);
                } else if (model.getContent().size() < params.requestedLoadSize) {
                    networkState.postValue(NetworkState.NO_MORE_DATA);
                    callback.onResult(model.getContent(), null);
                } else {
                    networkState.postValue(NetworkState.SUCCESS);
                    callback.onResult(model.getContent(), params.key + 1);
                }
                // A page arrived, so any stored retry is stale.
                mRetry = null;
            }

            @Override
            public void failedCallback(String code, String msg) {
                if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                    mRetry = null;

                    networkState.postValue(NetworkState.NO_MORE_DATA);
                } else {
                    // The retry repeats this page with the same key and callback.
                    mRetry = () -> CommunityListDataSource.this.loadAfter(params, callback);
                    networkState.postValue(NetworkState.error(code, msg));
                }
            }
        }, null), false);
    }

    public LiveData<List<ArticleShortModel>> getTopContent() {
        return topContent;
    }
}
