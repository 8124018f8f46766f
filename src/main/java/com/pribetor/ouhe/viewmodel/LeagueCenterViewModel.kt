/*
 * Keeps a plain, unobserved summary alongside season and subLeagueId LiveData values that notify
 * their observers whenever a new value is posted or set.
 */
package com.pribetor.ouhe.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pribetor.ouhe.bean.LeagueCenterSummary

class LeagueCenterViewModel : ViewModel() {


    var summary: LeagueCenterSummary? = null

    val season: MutableLiveData<String> = MutableLiveData()
    val subLeagueId: MutableLiveData<Int> = MutableLiveData()

}
