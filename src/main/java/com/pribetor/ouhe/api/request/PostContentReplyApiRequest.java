/*
 * Holds a reply being posted: its text, the target content id, a content reply id, image URLs and
 * an atConfig array. The two constructors differ only in whether image URLs are supplied. equals
 * and hashCode use all five fields, so two requests with identical values compare equal.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;
import com.alibaba.fastjson.JSONArray;

import java.util.List;
import java.util.Objects;

public class PostContentReplyApiRequest extends ApiRequest {

    private String content;
    private Long contentId;
    private Long contentReplyId;
    private List<String> contentImgUrl;
    private JSONArray atConfig;

    /**
     * Leaves contentImgUrl null, so such a request never equals one built with an image list, even
     * an empty one.
     */
    public PostContentReplyApiRequest(String content, Long contentId, Long contentReplyId, JSONArray atConfig) {
        super(ApiRequestService.getApiRequest());
        this.content = content;
        this.contentId = contentId;
        this.contentReplyId = contentReplyId;
        this.atConfig = atConfig;
    }

    public PostContentReplyApiRequest(String content, Long contentId, Long contentReplyId, List<String> contentImgUrl, JSONArray atConfig) {
        super(ApiRequestService.getApiRequest());
        this.content = content;
        this.contentId = contentId;
        this.contentReplyId = contentReplyId;
        this.contentImgUrl = contentImgUrl;
        this.atConfig = atConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain one.
        if (o == null || getClass() != o.getClass()) return false;
        PostContentReplyApiRequest request = (PostContentReplyApiRequest) o;
        return Objects.equals(content, request.content) &&
                Objects.equals(contentId, request.contentId) &&
                Objects.equals(contentReplyId, request.contentReplyId) &&
                Objects.equals(contentImgUrl, request.contentImgUrl) &&
                Objects.equals(atConfig, request.atConfig);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal objects get equal hashes. Changing a field
        // through a setter after the request is put into a HashSet or used as a HashMap key leaves
        // it in the wrong bucket.
        return Objects.hash(content, contentId, contentReplyId, contentImgUrl, atConfig);
    }

    public String getContent() {
        return content;
    }

    public Long getContentId() {
        return contentId;
    }

    public Long getContentReplyId() {
        return contentReplyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public void setContentReplyId(Long contentReplyId) {
        this.contentReplyId = contentReplyId;
    }

    public List<String> getContentImgUrl() {
        return contentImgUrl;
    }

    public void setContentImgUrl(List<String> contentImgUrl) {
        this.contentImgUrl = contentImgUrl;
    }

    @Override
    public String toString() {
        // Prints only content and the two ids; the images and atConfig do not appear.
        return "PostContentReplyApiRequest{" +
                "content='" + content + '\'' +
                ", contentId=" + contentId +
                ", contentReplyId=" + contentReplyId +
                '}';
    }
}
