/*
 * Holds observable state for a screen: a login flag, a User and three counts kept as strings. The
 * getters return the mutable holders, so any caller can write them, and every value stays null
 * until it is first set.
 */
package com.pribetor.ouhe.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pribetor.ouhe.models.User;

public class PersonalCenterViewModel extends ViewModel {
    private MutableLiveData<Boolean> login = new MutableLiveData<>();
    private MutableLiveData<User> user = new MutableLiveData<>();
    /**
     * Counts are held as strings, so callers store the text to show rather than numbers.
     */
    private MutableLiveData<String> contentCount = new MutableLiveData<>();
    private MutableLiveData<String> fansCount = new MutableLiveData<>();
    private MutableLiveData<String> focusCount = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLogin() {
        return login;
    }

    public MutableLiveData<User> getUser() {
        return user;
    }

    public MutableLiveData<String> getContentCount() {
        return contentCount;
    }

    public MutableLiveData<String> getFansCount() {
        return fansCount;
    }

    public MutableLiveData<String> getFocusCount() {
        return focusCount;
    }
}
