/*
 * Runs one API request per call and delivers its result through a single LiveData holder that
 * every call on the instance shares, so a later request overwrites an earlier one's value.
 * Community requests ignore failures, while backend requests pass the error code and message to
 * the activity and fragment registered through the setters. getInitRepoResult returns the same
 * holder without starting a request.
 */
package com.pribetor.ouhe.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pribetor.ouhe.Lifeful;
import com.pribetor.ouhe.activities.BaseActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.fragments.BaseFragment;

public class DataViewModel<T> extends ViewModel {
    private MutableLiveData<T> repoResult = new MutableLiveData<>();
    private BaseActivity baseActivity;
    private BaseFragment baseFragment;

    public MutableLiveData<T> getRepoResult(Community.Api api, ApiRequest request, Lifeful lifeful) {
        HttpClient.request(api,request,
                new LifefulApiCallBack<T>(new ApiCallback<T>() {
                    @Override
                    public void successCallback(T result) {
                        // postValue lets this callback run off the main thread; observers get the
                        // value on the main thread later, and only the last of several quick posts
                        // is delivered.
                        repoResult.postValue(result);
                    }

                    @Override
                    public void failedCallback(String errorCode, String errorMsg) {

                    }
                }, lifeful));


        return repoResult;
    }
    public MutableLiveData<T> getBackendRepoResult(Backend.Api api, ApiRequest request, Lifeful lifeful) {
        HttpClient.request(api,request,
                new LifefulApiCallBack<T>(new ApiCallback<T>() {
                    @Override
                    public void successCallback(T result) {
                        repoResult.postValue(result);
                    }

                    @Override
                    public void failedCallback(String errorCode, String errorMsg) {
                        // A destroyed activity is dropped so it is neither called now nor kept for
                        // later failures; the fragment has no such check, so both can receive the
                        // same error.
                        if(null != baseActivity && baseActivity.isDestroyed()){
                            baseActivity = null;
                        }
                        if(null != baseActivity){
                            baseActivity.handlerNetError(errorCode,errorMsg);
                        }
                        if(null != baseFragment){
                            baseFragment.handlerNetError(errorCode,errorMsg);
                        }
                    }
                }, lifeful));


        return repoResult;
    }
    public MutableLiveData<T> getInitRepoResult(){
        return repoResult;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }
}
