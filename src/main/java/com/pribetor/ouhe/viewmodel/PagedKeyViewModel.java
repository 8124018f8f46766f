/*
 * Adapts a key-paged repository to observables for a list screen: setRepository posts the
 * repository's Listing into repoResult, and three switchMap views follow that Listing's paged
 * list, load state and refresh state. Setting a new repository moves all three to the new Listing
 * at once. refresh, refreshByModify and getRetryCallback act on the current Listing, so a
 * repository must be set first or they throw a NullPointerException.
 */
package com.pribetor.ouhe.viewmodel;

import androidx.arch.core.util.Function;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.repository.Listing;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.repository.PagedKeyDataSource;
import com.pribetor.ouhe.repository.PagedKeyRepository;

public class PagedKeyViewModel<Key, Value extends PagedKeyDataSource.PagedKey<Key>>  extends ViewModel {
    protected MutableLiveData<Listing<Value>> repoResult;
    private LiveData<PagedList<Value>> pagedList;
    private LiveData<NetworkState> networkState;
    private LiveData<NetworkState> refreshState;
    public PagedKeyViewModel(){
        repoResult = new MutableLiveData<>();
        // switchMap stops observing the previous Listing's source when a new one arrives, so pages
        // or states from an old repository no longer reach observers.
        pagedList = Transformations.switchMap(repoResult, (Function<Listing<Value>, LiveData<PagedList<Value>>>) Listing::getPagedList);
        networkState = Transformations.switchMap(repoResult,(Function<Listing<Value>, LiveData<NetworkState>>) Listing::getNetworkState);
        refreshState = Transformations.switchMap(repoResult,(Function<Listing<Value>, LiveData<NetworkState>>) Listing::getRefreshState);
    }
    public void setRepository(PagedKeyRepository<Key,Value> repository){
        repoResult.setValue(repository.post());
    }

    public void refresh() {
        repoResult.getValue().refresh();
    }
    public <Binding extends ViewDataBinding> void refreshByModify(AbstractBindingPagedAdapter<Value,Binding> adapter, LinearLayoutManager manager){
        int current = manager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition gives -1 for an empty list and 0 at the top, where no item
        // lies above, so both do a full reload; e.g. a first visible position of 7 reloads keyed
        // from item 6.
        if(current >0){
            // reload starting from the key of the item just above the first visible one
            repoResult.getValue().refresh(adapter.get(current - 1).getKey());
        }else{
            refresh();
        }
    }

    public LiveData<PagedList<Value>> getPagedList() {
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
}
