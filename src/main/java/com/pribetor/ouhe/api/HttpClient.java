/*
 * Turns an API enum constant plus a request object into a Retrofit call and routes the outcome to
 * a LifefulApiCallBack. Each public method creates a Backend or Community proxy from a lazily
 * built shared Retrofit instance. It then finds the interface method named by the constant's
 * toString whose single parameter is the request's exact runtime class, invokes it reflectively
 * and casts the result to Call. The call is enqueued, or run on the calling thread when a sync
 * flag is true, and its response goes to ApiUtils.checkResponse while transport failures go to
 * failedCallback.
 */
package com.pribetor.ouhe.api;

import android.util.Log;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.activities.NetworkActivity;
import com.pribetor.ouhe.api.request.PagedKeyRequest;
import com.pribetor.ouhe.api.request.PagedRequest;
import com.pribetor.ouhe.utils.ApiUtils;

import java.io.IOException;
import java.lang.reflect.Method;

import lombok.SneakyThrows;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpClient {

    private static final String TAG = "HttpClient";

    /**
     * Null until getBackedRetrofit first builds it, then reused by every Backend call.
     */
    private static Retrofit backedRetrofit;

    /**
     * Same lazy single instance as backedRetrofit, built for the Community base URL.
     */
    private static Retrofit communityRetrofit;

    /**
     * Class.getMethod matches parameter types exactly, so a request whose runtime class differs
     * from the declared parameter, even a subclass, fails lookup with NoSuchMethodException.
     */
    public static <REQUEST extends ApiRequest> void request(Backend.Api api, REQUEST request, LifefulApiCallBack lifefulApiCallBack) {
        Backend backend = getBackedRetrofit().create(Backend.class);
        try {
            Method method = Backend.class.getMethod(api.toString(), request.getClass());
            Call call = (Call) method.invoke(backend, request);
            enqueue(call, lifefulApiCallBack);
        } catch (Exception e) {
            Log.e(TAG, "BackendAPI调用错误", e);
            throw new IllegalStateException("BackendAPI调用错误");
        }
    }

    /**
     * With sync true the request runs on the current thread through execute. An unchecked
     * exception from checkResponse or the callback then also lands in the catch below and becomes
     * IllegalStateException.
     */
    public static <REQUEST extends PagedRequest> void requestByPage(Backend.Api api, REQUEST request, LifefulApiCallBack lifefulApiCallBack, boolean sync) {
        Backend backend = getBackedRetrofit().create(Backend.class);
        try {
            Method method = Backend.class.getMethod(api.toString(), request.getClass());
            Call call = (Call) method.invoke(backend, request);

            if (sync) {
                execute(call, lifefulApiCallBack);
            } else {
                enqueue(call, lifefulApiCallBack);
            }
        } catch (Exception e) {
            Log.e(TAG, "BackendAPI调用错误", e);
            throw new IllegalStateException("BackendAPI调用错误");
        }
    }

    /**
     * Community variant for PagedKeyRequest types; otherwise it follows the Backend paged flow
     * using the Community proxy.
     */
    public static <REQUEST extends PagedKeyRequest> void requestByPage(Community.Api api, REQUEST request, LifefulApiCallBack lifefulApiCallBack, boolean sync) {
        Community community = getCommunityRetrofit().create(Community.class);
        try {
            Method method = Community.class.getMethod(api.toString(), request.getClass());
            Call call = (Call) method.invoke(community, request);

            if (sync) {
                execute(call, lifefulApiCallBack);
            } else {
                enqueue(call, lifefulApiCallBack);
            }
        } catch (Exception e) {
            Log.e(TAG, "CommunityAPI调用错误", e);
            throw new IllegalStateException("BackendAPI调用错误");
        }
    }

    public static <REQUEST extends ApiRequest> void request(Community.Api api, REQUEST request, LifefulApiCallBack lifefulApiCallBack) {
        Community community = getCommunityRetrofit().create(Community.class);
        try {
            Method method = Community.class.getMethod(api.toString(), request.getClass());
            Call call = (Call) method.invoke(community, request);
            enqueue(call, lifefulApiCallBack);
        } catch (Exception e) {
            Log.e(TAG, "CommunityAPI调用错误", e);
            throw new IllegalStateException("BackendAPI调用错误");
        }
    }

    /**
     * Community paged call for PagedRequest types, with the sync flag choosing execute or enqueue.
     */
    public static <REQUEST extends PagedRequest> void requestByPage(Community.Api api, REQUEST request, LifefulApiCallBack lifefulApiCallBack, boolean sync) {
        Community community = getCommunityRetrofit().create(Community.class);
        try {
            Method method = Community.class.getMethod(api.toString(), request.getClass());
            Call call = (Call) method.invoke(community, request);
            if (sync) {
                execute(call, lifefulApiCallBack);
            } else {
                enqueue(call, lifefulApiCallBack);
            }
        } catch (Exception e) {
            Log.e(TAG, "CommunityAPI调用错误", e);
            throw new IllegalStateException("BackendAPI调用错误");
        }
    }

    /**
     * The response check here receives the NetworkActivity instead of the Call, through the
     * three-argument enqueue.
     */
    public static <REQUEST extends ApiRequest> void request(Backend.Api api, NetworkActivity activity, REQUEST request, LifefulApiCallBack lifefulApiCallBack) {
        Backend backend = getBackedRetrofit().create(Backend.class);
        try {
            Method method = Backend.class.getMethod(api.toString(), request.getClass());
            Call call = (Call) method.invoke(backend, request);

            enqueue(call, lifefulApiCallBack, activity);
        } catch (Exception e) {
            Log.e(TAG, "BackendAPI调用错误", e);
            throw new IllegalStateException("BackendAPI调用错误");
        }
    }

    /**
     * Retrofit calls onResponse or onFailure later, off the caller's stack, so exceptions thrown
     * there never reach the public method's catch.
     */
    private static void enqueue(Call call, LifefulApiCallBack apiCallback, NetworkActivity networkActivity) {
        call.enqueue(new Callback() {

            // SneakyThrows lets checked exceptions from checkResponse escape this override, which
            // declares none.
            @SneakyThrows
            @Override
            public void onResponse(Call call, Response response) {
                // Retrofit leaves body() null for an unsuccessful HTTP status, and an empty string
                // is passed in that case.
                if(response != null && response.body() != null){
                    logRequest(call.request(), response.body().toString());
                }else {
                    logRequest(call.request(), "");
                }
                ApiUtils.checkResponse(networkActivity, response, apiCallback);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // The null code becomes 9999 inside LifefulApiCallBack.failedCallback, and the
                // fixed network-error text is passed on instead of t's message.
                logRequest(call.request(), "请求网络错误: " +  t.getMessage());
                apiCallback.failedCallback(null, "网络错误");
            }
        });
    }

    private static void logRequest(Request request, String result){
    }

    /**
     * Same flow as the three-argument enqueue, but checkResponse receives the Call itself.
     */
    private static void enqueue(Call call, LifefulApiCallBack apiCallback) {
        call.enqueue(new Callback() {

            @SneakyThrows
            @Override
            public void onResponse(Call call, Response response) {
                if(response != null && response.body() != null){
                    logRequest(call.request(), response.body().toString());
                }else {
                    logRequest(call.request(), "");
                }
                ApiUtils.checkResponse(call, response, apiCallback);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                logRequest(call.request(), "请求网络错误: " +  t.getMessage());
                apiCallback.failedCallback(null, "网络错误");
            }
        });
    }

    /**
     * call.execute blocks the current thread until the response arrives, so this path must not run
     * on the Android main thread.
     */
    private static void execute(Call call, LifefulApiCallBack apiCallback) {
        try {
            Response response = call.execute();
            if(response != null && response.body() != null){
                logRequest(call.request(), response.body().toString());
            }else {
                logRequest(call.request(), "");
            }
            ApiUtils.checkResponse(call, response, apiCallback);

        } catch (IOException e) {
            logRequest(call.request(), "请求网络错误: " +  e.getMessage());
            apiCallback.failedCallback(null, "网络错误");
        }
    }

    /**
     * The outer test skips locking once the instance is built. The inner test stops a thread that
     * waited on the lock from building a second instance. Both getters lock on Retrofit.class.
     */
    private static Retrofit getBackedRetrofit() {
        if (backedRetrofit != null) {
            return backedRetrofit;
        }
        synchronized (Retrofit.class) {
            if (backedRetrofit != null) {
                return backedRetrofit;
            }
            // No call adapter is added, so interface methods must return Retrofit's Call, matching
            // the cast in the request methods.
            backedRetrofit = new Retrofit.Builder()
                    .baseUrl(AlphaBallConstants.SERVER_URL)
                    .addConverterFactory(ApiEncryptConverterFactory.create())
                    .build();
            return backedRetrofit;
        }
    }

    /**
     * Mirrors getBackedRetrofit, using SERVER_COMMUNITY_URL.
     */
    private static Retrofit getCommunityRetrofit() {
        if (communityRetrofit != null) {
            return communityRetrofit;
        }
        synchronized (Retrofit.class) {
            if (communityRetrofit != null) {
                return communityRetrofit;
            }
            communityRetrofit = new Retrofit.Builder()
                    .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                    .addConverterFactory(ApiEncryptConverterFactory.create())
                    .build();
            return communityRetrofit;
        }
    }




    /**
     * Accepts any ApiRequest, not only paged ones; the sync flag chooses blocking execute or
     * enqueue.
     */
    public static <REQUEST extends ApiRequest> void requestSync(Backend.Api api, REQUEST request, LifefulApiCallBack lifefulApiCallBack, boolean sync) {
        Backend backend = getBackedRetrofit().create(Backend.class);
        try {
            Method method = Backend.class.getMethod(api.toString(), request.getClass());
            Call call = (Call) method.invoke(backend, request);
            if (sync) {
                execute(call, lifefulApiCallBack);
            } else {
                enqueue(call, lifefulApiCallBack);
            }
        } catch (Exception e) {
            Log.e(TAG, "BackendAPI调用错误", e);
            throw new IllegalStateException("BackendAPI调用错误");
        }
    }


    /**
     * Community counterpart of the Backend requestSync, with the same lookup and failure handling.
     */
    public static <REQUEST extends ApiRequest> void requestSync(Community.Api api, REQUEST request, LifefulApiCallBack lifefulApiCallBack, boolean sync) {
        Community community = getCommunityRetrofit().create(Community.class);
        try {
            Method method = Community.class.getMethod(api.toString(), request.getClass());
            Call call = (Call) method.invoke(community, request);
            if (sync) {
                execute(call, lifefulApiCallBack);
            } else {
                enqueue(call, lifefulApiCallBack);
            }
        } catch (Exception e) {
            Log.e(TAG, "BackendAPI调用错误", e);
            throw new IllegalStateException("BackendAPI调用错误");
        }
    }

}
