/*
 * Fetches the info for one user id from the community API into an observable, and decides once, at
 * construction, whether that id is the signed-in user's, which fixes both the title and the
 * isMyCenter flag. The constructor starts the first fetch, and refreshInfo can be called again
 * later to reload. An edit-name value sits alongside for the screen to read and write.
 */
package com.pribetor.ouhe.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.OtherUserInfoRequest;
import com.pribetor.ouhe.models.OtherUserInfoModel;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.UserService;

public class CommunityUserViewModel extends ViewModel {
    private String mUserId;
    private MutableLiveData<String> editName = new MutableLiveData<>();

    private boolean isMyCenter;
    private String title;

    private MutableLiveData<OtherUserInfoModel> userInfo = new MutableLiveData<>();


    /**
     * A null signed-in user counts as someone else's page, so the title takes the second string
     * and isMyCenter is false.
     */
    public CommunityUserViewModel(String uid) {
        mUserId = uid;
        User user = UserService.getUserInstance();
        if(null != user && user.getUserId().equals(uid)){
            title = "我的主页";
            isMyCenter = true;
        }else{
            title = "TA的主页";
            isMyCenter = false;
        }
        refreshInfo();
    }

    public void refreshInfo(){
        HttpClient.request(Community.Api.otherUserInfo,
                new OtherUserInfoRequest(mUserId),
                new LifefulApiCallBack<OtherUserInfoModel>(new ApiCallback<OtherUserInfoModel>() {
                    @Override
                    public void successCallback(OtherUserInfoModel result) {
                        // A null result is dropped, so observers keep the previous info; failures
                        // are ignored in the same way and leave the value untouched.
                        if(null != result)
                        userInfo.setValue(result);
                    }

                    @Override
                    public void failedCallback(String errorCode, String errorMsg) {

                    }
                }, null));
    }

    public String getTitle() {
        return title;
    }

    public LiveData<OtherUserInfoModel> getUserInfo() {
        return userInfo;
    }

    public LiveData<String> getEditName() {
        return editName;
    }

    public void setEditName(String editName) {
        this.editName.setValue(editName);
    }

    public void setUserInfo(OtherUserInfoModel userInfo) {
        this.userInfo.setValue(userInfo);
    }

    public boolean isMyCenter() {
        return isMyCenter;
    }
}
