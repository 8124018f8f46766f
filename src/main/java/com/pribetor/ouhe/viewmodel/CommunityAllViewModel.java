/*
 * Extends the position-paged list model with a second list of articles taken from the same Listing
 * that drives the paged list, so setting a new repository swaps both streams at once.
 */
package com.pribetor.ouhe.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.pribetor.ouhe.models.ArticleShortModel;
import com.pribetor.ouhe.repository.CommunityListDataRepository;
import com.pribetor.ouhe.repository.Listing;

import java.util.List;

public class CommunityAllViewModel extends PagedPositionViewModel<ArticleShortModel> {

    /**
     * Field initializers run after the parent constructor, so repoResult already exists here; the
     * cast requires every Listing put in repoResult to be a CommunityListing.
     */
    private LiveData<List<ArticleShortModel>> topContent = Transformations.switchMap(
            repoResult, (Function<Listing<ArticleShortModel>, LiveData<List<ArticleShortModel>>>) listing -> {
                CommunityListDataRepository.CommunityListing ol = (CommunityListDataRepository.CommunityListing) listing;
                return ol.getTopContent();
            });

    public void setRepository(CommunityListDataRepository repository){
        repoResult.setValue(repository.post());
    }

    public LiveData<List<ArticleShortModel>> getTopContent() {
        return topContent;
    }
}
