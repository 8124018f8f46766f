/*
 * Carries a content id and a list of integer vote choices for a reply vote, with a getter and
 * setter for each.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

import java.util.List;

public class ContentVoteReplyApiRequest extends ApiRequest {
    private Long contentId;
    private List<Integer> voteReply;

    /**
     * The list reference is kept as given, not copied, so later changes the caller makes to that
     * list show up in this request.
     */
    public ContentVoteReplyApiRequest ( Long contentId, List<Integer> voteReply ) {
        super(ApiRequestService.getApiRequest());
        this.contentId = contentId;
        this.voteReply = voteReply;
    }

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public List<Integer> getVoteReply() {
        return voteReply;
    }

    public void setVoteReply(List<Integer> voteReply) {
        this.voteReply = voteReply;
    }
}
