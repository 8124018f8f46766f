package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

import java.util.List;

/**
 * Request body for a new post. The superclass is built from the shared ApiRequestService request,
 * which is updated with each new token. voteType is -1 without a vote, otherwise 0 or 1 as the
 * second vote switch is off or on.
 */
public class PostContentApiRequest extends ApiRequest {
    private String title;
    private String content;
    private List<String> matchIds;
    private List<String> images;
    private List<String> votes;
    private int voteType;

    public PostContentApiRequest(String title, String content, List<String> matchIds, List<String> images, List<String> votes, int voteType) {
        super(ApiRequestService.getApiRequest());
        this.title = title;
        this.content = content;
        // The list references are stored without a copy, so later changes by the caller show up
        // here.
        this.matchIds = matchIds;
        this.images = images;
        this.votes = votes;
        this.voteType = voteType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getMatchIds() {
        return matchIds;
    }

    @Override
    public String toString() {
        return "PostContentApiRequest{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", matchIds=" + matchIds +
                '}';
    }
}
