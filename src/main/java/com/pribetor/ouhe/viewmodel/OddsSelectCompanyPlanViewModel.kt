/*
 * Holds the list of odds company plans, the currently selected plan and a change flag, each as
 * observable LiveData.
 */
package com.pribetor.ouhe.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pribetor.ouhe.bean.OddsCompanyPlan

class OddsSelectCompanyPlanViewModel : ViewModel() {
    val sharedData = MutableLiveData<List<OddsCompanyPlan>>()
    val currentPlan = MutableLiveData<OddsCompanyPlan>()
    val isChange = MutableLiveData<Boolean>()
}
