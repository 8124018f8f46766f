/*
 * Holds the parameters for fetching a user's content replies by key. The paging caller sets the
 * key, the size and the direction through PagedKeyRequest, and enableBefore returns true so the
 * PREV direction is allowed.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MyContentReplyListApiRequest extends ApiRequest implements PagedKeyRequest<Long> {

    private String userId;

    public MyContentReplyListApiRequest(String userId) {
        super(ApiRequestService.getApiRequest());
        this.userId = userId;
    }

    /**
     * The paging key; it falls back to 0 when setKey receives null.
     */
    private long contentReplyId;

    private int size;

    /**
     * Direction code: 1 for PREV, and 0 for NEXT, null or any other value.
     */
    private int type;

    public long getContentReplyId() {
        return contentReplyId;
    }

    public void setContentReplyId(long contentReplyId) {
        this.contentReplyId = contentReplyId;
    }

    public int getSize() {
        return size;
    }

    @Override
    public void setKey(Long contentReplyId) {
        // A null key resets the key to 0 rather than keeping the earlier one. For example,
        // setKey(null) after setKey(42L) leaves 0.
        if (contentReplyId != null)
            this.contentReplyId = contentReplyId.longValue();
        else
            this.contentReplyId = 0;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void setType(Type type) {
        if (Type.PREV == type) this.type = 1;
        else this.type = 0;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean enableBefore() {
        return true;
    }

}
