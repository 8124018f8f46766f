/*
 * Page-number paging contract: callers set a page index and a page size.
 */
package com.pribetor.ouhe.api.request;

public interface PagedRequest {

    public void setPage(int page);

    public void setSize(int size);

}
