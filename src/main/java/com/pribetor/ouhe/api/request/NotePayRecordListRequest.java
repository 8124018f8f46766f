/*
 * Carries a note id plus page and size for a paged list of that note's payment records, all fixed
 * at construction.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class NotePayRecordListRequest extends ApiRequest {

    private Integer page;

    private Integer size;

    private Long matchNoteId;

    /**
     * Takes the note id first, although the fields list it last; page and size may be null.
     */
    public NotePayRecordListRequest(Long matchNoteId, Integer page, Integer size) {
        super(ApiRequestService.getApiRequest());
        this.page = page;
        this.size = size;
        this.matchNoteId = matchNoteId;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSize() {
        return size;
    }

    public Long getMatchNoteId() {
        return matchNoteId;
    }
}
