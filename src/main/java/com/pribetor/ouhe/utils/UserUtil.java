/*
 * Refreshes the User from the server's user-info endpoint and tells the calling activity when
 * done. It sends the user to the login screen when there is no user or when the server reports the
 * user is not logged in. On success the profile fields are copied from the response into the
 * existing User, the user is saved through UserService, and only then is the activity's
 * updateUserInfoCallBack invoked.
 */
package com.pribetor.ouhe.utils;

import android.content.Intent;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.activities.BaseActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.UserInfoApiRequest;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.models.UserInfoModel;
import com.pribetor.ouhe.services.UserService;

public class UserUtil {
    public static void updateUserInfo(final User user, final BaseActivity context) {
        // A null user skips the request entirely and only opens LoginActivity.
        if (user == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            HttpClient.request(Backend.Api.userInfo, new UserInfoApiRequest(), new LifefulApiCallBack(new ApiCallback<UserInfoModel>() {
                @Override
                public void failedCallback(String errorCode, String errorMessage) {
                    // Other failure codes are ignored, so the user keeps its old values and the
                    // activity gets no callback.
                    if (errorCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }

                @Override
                public void successCallback(UserInfoModel userInfoModel) {
                    // Changes the passed-in User in place, so any code holding that object sees
                    // the new values.
                    user.setGoldCoin(userInfoModel.getGold().intValue());
                    user.setNickname(userInfoModel.getNikename());
                    user.setSignature(userInfoModel.getSignature());
                    user.setMobile(userInfoModel.getMobile());
                    user.setNewPortrait(userInfoModel.getNewPortrait());
                    user.setNewPortraitType(userInfoModel.getNewPortraitType());
                    user.setUnreadSize(userInfoModel.getUnreadSize());
                    user.setVipEndTime(userInfoModel.getVipEndTime());
                    user.setCertifiedExpert(userInfoModel.isCertifiedExpert());
                    user.setCash(userInfoModel.getCash());
                    // Long division by 100 drops the remainder, so 250 becomes 2.
                    user.setDiamond(userInfoModel.getDiamond() / 100L);
                    // A missing vip flag counts as not VIP.
                    if (userInfoModel.getVip() != null && userInfoModel.getVip()) {
                        user.setIsVip(true);
                    } else {
                        user.setIsVip(false);
                    }
                    // Saved before the activity is notified, so the activity's refresh runs after
                    // the new values are stored.
                    UserService.save();
                    context.updateUserInfoCallBack();
                }
            }, context));
        }
    }
}
