/*
 * Serves key-anchored pages of Value items to the Android paging library by turning each load
 * request into an HttpClient.requestByPage call through the community API, and reports progress
 * through two LiveData streams. loadInitial, loadAfter and loadBefore all reuse the one mRequest,
 * setting its key, size and direction just before each call. initialLoad describes only the first
 * page, while networkState covers later loads and also acts as a stop flag once it holds
 * NO_MORE_DATA. A failed load stores a Runnable in mRetry, and retryAllFailed later replays it on
 * the network IO executor.
 */
package com.pribetor.ouhe.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.AppExecutors;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.PagedKeyRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PagedKeyDataSource<Key, Value extends PagedKeyDataSource.PagedKey<Key>> extends ItemKeyedDataSource<Key, Value> {

    /**
     * State of the append and prepend loads; loadAfter also reads it to stop requesting once the
     * end of data has been posted.
     */
    protected MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    /**
     * State of the first-page request only, kept apart so the UI can tell a full refresh from
     * paging further.
     */
    protected MutableLiveData<NetworkState> initialLoad = new MutableLiveData<>();
    /**
     * Shared, mutable request object: every load overwrites its key, size and type before sending,
     * so its values always reflect the most recent call.
     */
    protected PagedKeyRequest<Key> mRequest;
    protected Community.Api mCommunityApi;
    /**
     * Last failed load, or null; a successful append or an end-of-data answer clears it.
     */
    protected Runnable mRetry;
    /**
     * Starting key for the next loadInitial only; it is consumed and reset to null, so a later
     * invalidation without setInitialKey starts from a null key.
     */
    private Key initialKey;
    public static List<Item> testData = new ArrayList<>();

    private PagedKeyDataSource(PagedKeyRequest<Key> request) {
        mRequest = request;
    }

    PagedKeyDataSource(Community.Api api, PagedKeyRequest<Key> request) {
        this(request);
        mCommunityApi = api;
    }

    /**
     * Takes the stored retry and clears the field before running it, so a second call cannot
     * replay the same load twice; the replay runs on the network IO executor rather than the
     * caller's thread.
     */
    void retryAllFailed() {
        Runnable prevRetry = mRetry;
        mRetry = null;
        if (prevRetry != null) {
            AppExecutors.getInstance().getNetworkIO().execute(prevRetry);
        }
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Key> params, @NonNull LoadInitialCallback<Value> callback) {
        initialLoad.postValue(NetworkState.LOADING);
        // A null initialKey is sent as is, which asks the server for the first page.
        mRequest.setKey(initialKey);
        mRequest.setSize(params.requestedLoadSize);
        mRequest.setType(PagedKeyRequest.Type.NEXT);
        // Kept in a local because the field is cleared on the next line, and a retry must restart
        // from this same key.
        final Key startKey = initialKey;
        initialKey = null;
        HttpClient.requestByPage(mCommunityApi, mRequest, new LifefulApiCallBack<>(new ApiCallback<List<Value>>() {
            @Override
            public void successCallback(List<Value> values) {
                if (values == null || values.isEmpty()) {
                    callback.onResult(new ArrayList<>());
                    initialLoad.postValue(NetworkState.NO_MORE_DATA);
                } else {
                    initialLoad.postValue(NetworkState.SUCCESS);
                    // A short first page means nothing follows: with requestedLoadSize 20 and 12
                    // items returned, NO_MORE_DATA is posted so the first loadAfter answers empty
                    // without a network call.
                    if (values.size() < params.requestedLoadSize) {
                        networkState.postValue(NetworkState.NO_MORE_DATA);
                    }
                    callback.onResult(values);
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                // A failure carrying the API success code is treated as an empty result rather
                // than an error, and the callback is still invoked so the paged list can finish
                // its first load.
                if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                    initialLoad.postValue(NetworkState.NO_MORE_DATA);
                    //必须回调，即使没有数据
                    callback.onResult(new ArrayList<>());
                }else{
                    // The retry puts startKey back into initialKey before calling loadInitial
                    // again, because loadInitial reads the field and not its params.
                    mRetry = () -> {
                        initialKey = startKey;
                        loadInitial(params, callback);
                    };
                    initialLoad.postValue(NetworkState.error(code,message));
                }

            }
        }, null), true);

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Key> params, @NonNull LoadCallback<Value> callback) {
        // Once the end has been reached, any later append gets an empty list at once, which tells
        // the paging library there is nothing more after this item.
        if (networkState.getValue() == NetworkState.NO_MORE_DATA) {
            callback.onResult(new ArrayList<>());
            return;
        }

        networkState.postValue(NetworkState.LOADING);
        mRequest.setKey(params.key);
        mRequest.setSize(params.requestedLoadSize);
        mRequest.setType(PagedKeyRequest.Type.NEXT);
        HttpClient.requestByPage(mCommunityApi, mRequest, new LifefulApiCallBack<>(new ApiCallback<List<Value>>() {
            @Override
            public void successCallback(List<Value> values) {
                if (values == null || values.isEmpty()) {
                    networkState.postValue(NetworkState.NO_MORE_DATA);
                    callback.onResult(new ArrayList<>());
                } else if (values.size() < params.requestedLoadSize){
                    networkState.postValue(NetworkState.NO_MORE_DATA);
                    callback.onResult(values);
                } else {
                    networkState.postValue(NetworkState.SUCCESS);
                    callback.onResult(values);
                }
                mRetry = null;
            }

            @Override
            public void failedCallback(String code, String message) {
                if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                    mRetry = null;
                    networkState.postValue(NetworkState.NO_MORE_DATA);
                    //必须回调，即使没有数据
                    callback.onResult(new ArrayList<>());
                } else {
                    // The retry reuses the same params, so the replay asks for the page after the
                    // same anchor key.
                    mRetry = () -> loadAfter(params, callback);
                    networkState.postValue(NetworkState.error(code, message));
                }
            }
        }, null), false);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Key> params, @NonNull LoadCallback<Value> callback) {
        // When the request does not allow backward paging, nothing is requested and the callback
        // is not invoked.
        if (!mRequest.enableBefore()) {
            return;
        }

        mRequest.setKey(params.key);
        mRequest.setSize(params.requestedLoadSize);
        // PREV asks for items before params.key, which the paging library takes from the first
        // loaded item through getKey.
        mRequest.setType(PagedKeyRequest.Type.PREV);
        HttpClient.requestByPage(mCommunityApi, mRequest, new LifefulApiCallBack<>(new ApiCallback<List<Value>>() {
            @Override
            public void successCallback(List<Value> values) {
                if (values == null || values.isEmpty()) {
                    callback.onResult(new ArrayList<>());
                } else {
                    callback.onResult(values);
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                    callback.onResult(new ArrayList<>());
                } else {
                    // Prepend errors are reported on the same networkState as appends, so a single
                    // retry path covers both.
                    mRetry = () -> loadBefore(params, callback);
                    networkState.postValue(NetworkState.error(code, message));
                }
            }
        }, null), false);
    }


    /**
     * The paging library calls this to find the anchor key: the last item's key for loadAfter and
     * the first item's key for loadBefore.
     */
    @NonNull
    @Override
    public Key getKey(@NonNull Value item) {
        return item.getKey();
    }


    public void setInitialKey(Key key) {
        initialKey = key;
    }

    LiveData<NetworkState> getInitialLoad(){
        return initialLoad;
    }

    LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    /**
     * Integer-keyed PagedKey whose equality and hash depend only on the key, so two wraps of the
     * same number match in list lookups such as indexOf.
     */
    public static class Item implements PagedKey<Integer>{

        Integer key;

        Item(Integer key) {
            this.key = key;
        }

        static Item wrap(Integer key){
            return new Item(key);
        }

        @Override
        public Integer getKey() {
            return key;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Item item = (Item) o;

            return new EqualsBuilder()
                    .append(key, item.key)
                    .isEquals();
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder(17, 37)
                    .append(key)
                    .toHashCode();
        }

        @Override
        public String toString() {
            return key.toString();
        }
    }


    private static List<Item> getBefore(Integer key, int count){
        Item keyItem;
        if (key == null){
            keyItem = testData.get(0);
        }else{
            keyItem = Item.wrap(key);
        }
        int index = testData.indexOf(keyItem);
        if (index == -1){
            for (int i = testData.size() - 1;i >= 0;i--){
                if (testData.get(i).getKey() < keyItem.getKey()){
                    index = testData.get(i).getKey();
                }
            }
        }
        if (index == -1){
            return new ArrayList<>();
        }
        int start = index - count >=0 ? index - count : 0;
        return testData.subList(start,index);
    }

    private static List<Item> getAfter(Integer key, int count){
        int index = 0;
        if (key == null){
            Item i = testData.get(0);
            index = testData.indexOf(i);
            if (index == -1){
                return new ArrayList<>();
            }
        }else{
            index = testData.indexOf(Item.wrap(key));
            if (index == -1){
                for (Item i:testData){
                    if (i.getKey() > key){
                        index = i.getKey();
                        break;
                    }
                }
            }
            if (index == -1){
                return new ArrayList<>();
            }else{
                index = index + 1;
            }
        }
        int end = index + count > testData.size() ? testData.size() : index + count;
        return testData.subList(index, end);
    }

    /**
     * Contract that every paged value must satisfy: the key it returns is the anchor sent to the
     * server for the next or previous page.
     */
    public interface PagedKey<K> {
        K getKey();
    }
}
