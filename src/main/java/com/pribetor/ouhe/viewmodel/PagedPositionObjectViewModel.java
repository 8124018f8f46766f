/*
 * Adds the page model object to the position-paged list model, read from the same Listing that
 * supplies the pages.
 */
package com.pribetor.ouhe.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.pribetor.ouhe.models.PagedModel;
import com.pribetor.ouhe.repository.ObjectListing;
import com.pribetor.ouhe.repository.PagedPositionObjectRepository;

public class PagedPositionObjectViewModel<T, MODEL extends PagedModel<T>> extends PagedPositionViewModel<T> {

    /**
     * repoResult already exists because the parent constructor runs before this initializer; the
     * unchecked cast needs every Listing set on repoResult to be an ObjectListing.
     */
    private LiveData<MODEL> model = Transformations.switchMap(
            repoResult, listing -> {
                ObjectListing<T,MODEL> ol = (ObjectListing<T,MODEL>) listing;
                return ol.getModel();
            });

    public void setRepository(PagedPositionObjectRepository<T,MODEL> repository){
        repoResult.setValue(repository.post());
    }

    public LiveData<MODEL> getModel() {
        return model;
    }
}
