package com.pribetor.ouhe.apis.postContent;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

import java.util.List;

/**
 * Request body for a new post. The superclass is built from the shared ApiRequestService request,
 * which RefreshTokenApi updates with each new token.
 */
public class PostContentApiRequest extends ApiRequest {
    private String title;
    private String content;
    private List<String> matchIds;

    public PostContentApiRequest(String title, String content, List<String> matchIds) {
        super(ApiRequestService.getApiRequest());
        this.title = title;
        this.content = content;
        // The list reference is stored without a copy, so later changes by the caller show up
        // here.
        this.matchIds = matchIds;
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
