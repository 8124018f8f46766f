/*
 * Keeps the signed-in user in one static field shared by all callers and mirrors it to preferences
 * through PreferenceUtils. loadUserFromDisk builds a new User from the stored keys and replaces
 * the field. save writes the field back under the same keys, so a user must be set or loaded
 * before save runs. checkToken and isLoggedIn read only that field and report false when it is
 * absent or its token is blank.
 */
package com.pribetor.ouhe.services;

import android.content.Context;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.utils.PreferenceUtils;
import com.pribetor.ouhe.utils.StringUtil;

import org.apache.commons.lang3.StringUtils;

public class UserService {
    /**
     * Null until setUserInstance or loadUserFromDisk runs. save and loadUserFromDisk use the same
     * key strings, so a key renamed in one must also change in the other.
     */
    private static User user;

    private UserService() {

    }

    public static User getUserInstance() {
        return user;
    }

    public static void setUserInstance(User user) {
        UserService.user = user;
    }

    /**
     * Requires a user to be set or loaded first, since every field is read from it. Username and
     * password are not written here.
     */
    public static void save(Context context) {
        PreferenceUtils.saveString(context, "token", user.getToken());
        PreferenceUtils.saveString(context, "login_type", user.getLoginType());
        PreferenceUtils.saveString(context, "nickname", user.getNickname());
        PreferenceUtils.saveString(context, "signature", user.getSignature());
        PreferenceUtils.saveInt(context, "gold_coin", user.getGoldCoin());
        PreferenceUtils.saveString(context, "pref_portrait", user.getNewPortrait());
        PreferenceUtils.saveInt(context, "pref_portrait_type", user.getNewPortraitType());
        PreferenceUtils.saveBoolean(context, "pref_is_vip", user.getIsVip());
        PreferenceUtils.saveLong(context, "pref_vip_end_time", user.getVipEndTime());
        PreferenceUtils.saveString(context, "user_id", user.getUserId());
        // The expiry is stored as text by string concatenation and is read back only when it is
        // non-blank and all digits.
        PreferenceUtils.saveString(context, "expire_time", user.getTokenExpireTime() + "");
        PreferenceUtils.saveString(context, "refresh_token", user.getRefreshToken());
        PreferenceUtils.saveBoolean(context, "pref_is_certified_expert", user.isCertifiedExpert());
    }

    /**
     * Overload that passes the application context from App.
     */
    public static void save() {
        save(App.getContext());
    }

    /**
     * Also reads username and password, which save does not write, so those hold whatever was
     * stored under those keys elsewhere, or what PreferenceUtils returns for a missing key.
     */
    public static void loadUserFromDisk(Context context) {
        String userName = PreferenceUtils.getString(context, "username");
        String passwords = PreferenceUtils.getString(context, "password");
        String token = PreferenceUtils.getString(context, "token");
        String source = PreferenceUtils.getString(context, "login_type");
        String refresh_token = PreferenceUtils.getString(context, "refresh_token");
        String userId = PreferenceUtils.getString(context, "user_id");
        Long vipEndTime = PreferenceUtils.getLong(context, "pref_vip_end_time");
        Boolean isVip = PreferenceUtils.getBoolean(context, "pref_is_vip");
        String expireString = PreferenceUtils.getString(context, "expire_time");
        Boolean isCertifiedExpert = PreferenceUtils.getBoolean(context, "pref_is_certified_expert");
        // A fresh User replaces any existing instance, so fields changed in memory but not saved
        // are lost.
        user = new User();
        user.setUsername(userName);
        user.setPassword(passwords);
        user.setLoginType(source);
        user.setToken(token);
        user.setNickname(PreferenceUtils.getString(context, "nickname"));
        user.setSignature(PreferenceUtils.getString(context, "signature"));
        user.setGoldCoin(PreferenceUtils.getInt(context, "gold_coin"));
        user.setNewPortrait(PreferenceUtils.getString(context, "pref_portrait"));
        user.setNewPortraitType(PreferenceUtils.getInt(context, "pref_portrait_type"));
        // The device identifier comes from ApiRequestService, not from preferences.
        user.setImei(ApiRequestService.getApiRequest(context).getImei());
        user.setRefreshToken(refresh_token);
        user.setUserId(userId);
        user.setVipEndTime(vipEndTime);
        user.setCertifiedExpert(isCertifiedExpert);
        user.setIsVip(isVip);
        // A negative or other non-digit value fails isNumeric, so the token expiry keeps whatever
        // the new User holds by default.
        if((StringUtils.isNotBlank(expireString)) && StringUtils.isNumeric(expireString)) {
            user.setTokenExpireTime(Long.parseLong(expireString));
        }
    }

    /**
     * Uses the same test as isLoggedIn: false when there is no user, otherwise true when the token
     * is not blank. The token's expiry is not checked.
     */
    public static boolean checkToken() {
        if(user == null) {
            return false;
        } else {
            return !StringUtil.isBlank(user.getToken());
        }
    }

    public static boolean isLoggedIn() {
        if(user == null) {
            return false;
        } else {
            return !StringUtil.isBlank(user.getToken());
        }
    }
}
