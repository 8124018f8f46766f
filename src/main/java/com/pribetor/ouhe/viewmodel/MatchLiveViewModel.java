/*
 * Holds filter and count state for a match list as observables shared between screens: a match
 * type string, a total and a hidden total, a numeric type and a handicap list. Every setter uses
 * setValue, so it must run on the main thread.
 */
package com.pribetor.ouhe.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class MatchLiveViewModel extends ViewModel {

    private MutableLiveData<String> currentMatchType = new MutableLiveData<>();
    private MutableLiveData<Integer> currentTotal = new MutableLiveData<>();
    private MutableLiveData<Integer> currentHideTotal = new MutableLiveData<>();
    private MutableLiveData<Integer> currentType = new MutableLiveData<>();
    private MutableLiveData<Boolean> filterChange = new MutableLiveData<>();
    private MutableLiveData<List<String>> handicaps = new MutableLiveData<>();

    public LiveData<Boolean> getFilterChange() {
        return filterChange;
    }
    /**
     * Always sets true, so the value itself never changes; observers are still notified on each
     * call because LiveData dispatches every setValue, which makes this a repeatable change
     * signal.
     */
    public void onFilterChange(){
        filterChange.setValue(true);
    }

    public LiveData<Integer> getCurrentType() {
        return currentType;
    }

    public void setCurrentType(Integer currentType) {
        this.currentType.setValue(currentType);
    }

    public LiveData<String> getCurrentMatchType() {
        return currentMatchType;
    }

    public void setCurrentMatchType(String currentMatchType) {
        this.currentMatchType.setValue(currentMatchType);
    }

    public LiveData<Integer> getCurrentTotal() {
        return currentTotal;
    }

    public void setCurrentTotal(Integer currentTotal) {
        this.currentTotal.setValue(currentTotal);
    }

    public LiveData<Integer> getCurrentHideTotal() {
        return currentHideTotal;
    }

    public void setCurrentHideTotal(Integer currentHideTotal) {
        this.currentHideTotal.setValue(currentHideTotal);
    }

    /**
     * Returns the current list directly rather than an observable, so callers see null until
     * setHandicaps runs and get no later updates.
     */
    public List<String> getHandicaps() {
        return handicaps.getValue();
    }

    public void setHandicaps(List<String> handicaps) {
        this.handicaps.setValue(handicaps);
    }
}
