/*
 * Key-based paging contract: callers set a key, a size and a PREV or NEXT direction.
 */
package com.pribetor.ouhe.api.request;

public interface PagedKeyRequest<Key> {

    enum Type {
        PREV, NEXT
    }

    /**
     * 是否要向前查询
     */
    boolean enableBefore();

    public void setKey(Key key);

    public void setSize(int size);

    public void setType(Type type);

}
