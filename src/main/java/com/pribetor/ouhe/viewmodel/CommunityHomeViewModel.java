/*
 * Holds shared UI state as observable values: a sort mode limited to two constants, the current
 * page index, a list of articles and a refreshing flag. The constructor seeds every value except
 * the article list, which stays null until setTopContent is called.
 */
package com.pribetor.ouhe.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pribetor.ouhe.models.ArticleShortModel;

import java.util.List;

public class CommunityHomeViewModel extends ViewModel {
    public static final int PUBLISH_SORT = 0;
    public static final int REPLY_SORT = 1;
    private MutableLiveData<Integer> sort = new MutableLiveData<>();
    private MutableLiveData<Integer> currentPage = new MutableLiveData<>();
    private MutableLiveData<List<ArticleShortModel>> topContent = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    /**
     * Defaults are reply sort, page 0 and not refreshing; because setValue is used, the model must
     * be created on the main thread.
     */
    public CommunityHomeViewModel() {
        setSort(REPLY_SORT);
        setCurrentPage(0);
        setRefreshing(false);
    }

    public void setSort(int sort) {
        // Any value other than the two constants is rejected before it reaches observers, e.g.
        // setSort(2) throws IllegalArgumentException and leaves the previous sort in place.
        if (sort != PUBLISH_SORT && sort != REPLY_SORT) {
            throw new IllegalArgumentException();
        }
        this.sort.setValue(sort);

    }

    public LiveData<List<ArticleShortModel>> getTopContent() {
        return topContent;
    }

    public void setTopContent(List<ArticleShortModel> topContent) {
        this.topContent.setValue(topContent);
    }

    public LiveData<Integer> getSort() {
        return sort;
    }

    public LiveData<Integer> getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage.setValue(currentPage);
    }

    public LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing.setValue(refreshing);
    }
}
