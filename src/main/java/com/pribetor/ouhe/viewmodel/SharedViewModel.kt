/*
 * Generic ViewModel that exposes one observable LiveData value of type T.
 */
package com.pribetor.ouhe.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel<T> : ViewModel() {
    val sharedData = MutableLiveData<T>()
}
