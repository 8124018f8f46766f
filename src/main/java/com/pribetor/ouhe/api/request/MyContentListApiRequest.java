/*
 * Builds a keyed, paged request for a user's content list. The user id comes from the constructor,
 * while the PagedKeyRequest overrides set the key, the page size and the direction. The key is
 * stored as contentId, and the direction is stored as an int code that getType reads back.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MyContentListApiRequest extends ApiRequest implements PagedKeyRequest<Long> {
    private long contentId;
    private int size;
    private int type;
    private String userId;

    public MyContentListApiRequest(String userId) {
        super(ApiRequestService.getApiRequest());
        this.userId = userId;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public int getSize() {
        return size;
    }

    @Override
    public void setKey(Long key) {
        // A null key maps to contentId 0. For example, setKey(42L) stores 42 and setKey(null)
        // stores 0.
        if (key != null){
            this.contentId = key;
        }else{
            this.contentId = 0;
        }
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void setType(Type type) {
        // Only Type.PREV gives 1. Any other value, null included, gives 0, because the test is a
        // reference comparison against PREV.
        if (Type.PREV==type){
            this.type = 1;
        }else {
            this.type = 0;
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public int getType () {
        return this.type;
    }

    /**
     * Returns true unconditionally for this request type.
     */
    @Override
    public boolean enableBefore() {
        return true;
    }
}
