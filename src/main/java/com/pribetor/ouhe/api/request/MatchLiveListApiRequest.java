/*
 * Live-list request: type is fixed at construction, matchType can be changed later with
 * setMatchType, and the filters and paging are set through the other setters; no field has a
 * getter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

import java.util.List;

/**
 * Live-score list: lottery type (0-3), tab type (1 live, 2 finished, 3 followed),
 * and either a league or a handicap filter.
 */
public class MatchLiveListApiRequest extends ApiRequest implements PagedRequest {

    private int matchType;
    private int type;
    /**
     * Both filter lists start null; setting one leaves the other as it was, so keeping only one
     * kind set is left to the caller.
     */
    private List<Integer> leagues;
    private List<String> handicaps;
    private int page;
    private int size;

    public MatchLiveListApiRequest(int matchType, int type) {
        super(ApiRequestService.getApiRequest());
        this.matchType = matchType;
        this.type = type;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setLeagues(List<Integer> leagues) {
        this.leagues = leagues;
    }

    public void setHandicaps(List<String> handicaps) {
        this.handicaps = handicaps;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }
}
