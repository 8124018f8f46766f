package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;

import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.BannersApiRequest;
import com.pribetor.ouhe.api.request.GoldPayApiRequest;
import com.pribetor.ouhe.models.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Function;

/** The path every job rests on: HttpClient through the encrypting converters to the server and back through ApiUtils. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest extends StandInTest {
    /**
     * A one-element array so the anonymous callback can write to it. It stays null until a
     * callback runs, which is what idleUntil polls for.
     */
    private final String[] result = new String[1];

    /**
     * Success maps the data through onData. Failure stores "code: message", so a test can split on
     * ':' to get the code back.
     */
    private <T> LifefulApiCallBack<T> callback(Function<T, String> onData) {
        return new LifefulApiCallBack<>(new ApiCallback<T>() {
            @Override
            public void successCallback(T data) {
                result[0] = onData.apply(data);
            }

            @Override
            public void failedCallback(String code, String message) {
                result[0] = code + ": " + message;
            }
        }, null);
    }

    @Test
    public void successHandsTheDataToTheCallback() throws Exception {
        serve("{\"banner\":[{\"imgUrl\":\"a.png\",\"type\":2},{\"imgUrl\":\"b.png\",\"type\":1}]}");
        // The served answer holds banners of types 2 and 1. The assertion expects only the type-2
        // banner asked for to arrive: size 1, first image a.png, so "1 a.png".
        HttpClient.request(Backend.Api.banner, new BannersApiRequest(2), this.<List<Banner>>callback(
                list -> list.size() + " " + list.get(0).getImgUrl()));
        idleUntil(() -> result[0] != null);
        assertEquals("1 a.png", result[0]);
    }

    @Test
    public void failureCodeHandsTheMessageToTheCallback() throws Exception {
        serve("{}");
        HttpClient.request(Backend.Api.goldPay, new GoldPayApiRequest(1L, "k"), this.<Object>callback(data -> "paid"));
        idleUntil(() -> result[0] != null);
        // No session was stored, so the failure code must be the not-logged-in one. split(":")[0]
        // keeps the code part of "code: message".
        assertEquals(AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN, result[0].split(":")[0]);
    }
}
