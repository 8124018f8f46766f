/*
 * Base model for position-paged lists: each repository setter publishes the repository's Listing
 * into repoResult, and three switchMap views expose that Listing's paged list, load state and
 * refresh state. Subclasses derive further views from the same repoResult. Every setter replaces
 * the current Listing, so the last one called wins. refresh, refresh(key) and getRetryCallback
 * read the current Listing and need a repository to have been set.
 */
package com.pribetor.ouhe.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.pribetor.ouhe.repository.BaseItemPageRepository;
import com.pribetor.ouhe.repository.BasePagePageRepository;
import com.pribetor.ouhe.repository.Listing;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.repository.PagedPositionRepository;

public class PagedPositionViewModel<T> extends ViewModel {
    /**
     * Protected so subclasses can build more views from it; its value stays null until a
     * repository setter runs.
     */
    protected MutableLiveData<Listing<T>> repoResult;
    private LiveData<PagedList<T>> pagedList;
    private LiveData<NetworkState> networkState;
    private LiveData<NetworkState> refreshState;
    public PagedPositionViewModel(){
        repoResult = new MutableLiveData<>();
        pagedList = Transformations.switchMap(repoResult, (Function<Listing<T>, LiveData<PagedList<T>>>) Listing::getPagedList);
        networkState = Transformations.switchMap(repoResult,(Function<Listing<T>, LiveData<NetworkState>>) Listing::getNetworkState);
        refreshState = Transformations.switchMap(repoResult,(Function<Listing<T>, LiveData<NetworkState>>) Listing::getRefreshState);
    }
    public void setRepository(PagedPositionRepository<T> repository){
        repoResult.setValue(repository.post());
    }

    public void refresh() {
        repoResult.getValue().refresh();
    }

    public LiveData<PagedList<T>> getPagedList() {
        return pagedList;
    }

    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public LiveData<NetworkState> getRefreshState() {
        return refreshState;
    }
    public Runnable getRetryCallback(){
        return repoResult.getValue().getRetryCallback();
    }


    public void setItemRepository(BaseItemPageRepository<?,T> repository){
        repoResult.setValue(repository.post());
    }
    public void setPageRepository(BasePagePageRepository<T> repository){
        repoResult.setValue(repository.post());
    }

    public MutableLiveData<Listing<T>> getRepoResult() {
        return repoResult;
    }
    /**
     * Reloads from the given key instead of the start; the key is not checked here and is handed
     * to the Listing as is.
     */
    public void refresh(Object key){
        repoResult.getValue().refresh(key);
    }

}
