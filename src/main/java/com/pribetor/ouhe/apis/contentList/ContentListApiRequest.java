/*
 * Request body for contentList. It holds the page size, page number, sort and type values on top
 * of the shared fields from ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.contentList;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ContentListApiRequest extends ApiRequest {

    /**
     * All four fields are boxed and have no setters, so each may be null and each is fixed once
     * the constructor runs.
     */
    private Integer size;
    private Integer page;
    private Integer sort;
    private Integer type;

    public ContentListApiRequest(Integer size, Integer page, Integer sort, Integer type) {
        super(ApiRequestService.getApiRequest());
        this.size = size;
        this.page = page;
        this.sort = sort;
        this.type = type;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Prints only the four paging fields, not the inherited ones.
     */
    @Override
    public String toString() {
        return "ContentListApiRequest{" +
                "size=" + size +
                ", page=" + page +
                ", sort=" + sort +
                ", type=" + type +
                '}';
    }
}
