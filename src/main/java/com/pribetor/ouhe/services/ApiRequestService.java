/*
 * Builds the common request parameters (device id, OS, channel and version) once and returns the
 * same ApiRequest object from then on, and the no-argument form uses the application context.
 */
package com.pribetor.ouhe.services;

import android.content.Context;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.App;
import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.utils.ApiUtils;

public class ApiRequestService {

    /**
     * Shared by all callers, so changes made through one caller are seen by every other.
     */
    private static ApiRequest apiRequestInstance;

    /**
     * Only the first call uses its context to read the device id, and later calls ignore the
     * argument.
     */
    public static ApiRequest getApiRequest(Context context) {
        if (null == apiRequestInstance) {
            ApiRequest reqModel = new ApiRequest();
            reqModel.setImei(ApiUtils.getUniquePsuedoID(context));
            reqModel.setOs("android");
            reqModel.setChannel(AlphaBallConstants.APK_CHANNEL);
            reqModel.setV("2.5.3");

            apiRequestInstance = reqModel;
        }
        return apiRequestInstance;
    }

    public static ApiRequest getApiRequest() {
        return getApiRequest(App.getContext());
    }
}
