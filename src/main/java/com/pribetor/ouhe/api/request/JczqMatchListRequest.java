/*
 * Match-list request: fromType is fixed by the constructor, while the league and match-type
 * filters and the paging values are filled in through setters before use.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

import java.util.List;

/**
 * Matches to pick for a post or note, with the filter chosen in SelectMatchFilterDialogFragment.
 */
public class JczqMatchListRequest extends ApiRequest implements PagedRequest {

    private int fromType;
    /**
     * Stays null until setLeagues runs, which keeps the caller's list rather than a copy.
     */
    private List<Integer> leagues;
    private int matchType;
    /**
     * page and size have setters but no getters, and both stay 0 until a pager sets them.
     */
    private int page;
    private int size;

    public JczqMatchListRequest(int fromType) {
        super(ApiRequestService.getApiRequest());
        this.fromType = fromType;
    }

    public List<Integer> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<Integer> leagues) {
        this.leagues = leagues;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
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
