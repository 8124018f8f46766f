/*
 * Tracks paging state for list requests: a page number and an item offset, both starting from the
 * initial page (page 0 and 20 items per page by default). add advances both after a non-empty
 * response, and reset puts them back to their starting values by replacing the counters.
 */
package com.pribetor.ouhe.utils;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

public class Pageble {

    private static final int DEFAULT_SIZE = 20;
    private static final int DEFAULT_PAGE = 0;

    private AtomicInteger mOffset;
    private AtomicInteger mPage;
    private final int mSize;
    private final int mInitPage;

    public Pageble() {
        this(DEFAULT_PAGE, DEFAULT_SIZE);
    }

    public Pageble(int mInitPage, int mSize) {
        this.mInitPage = mInitPage;
        this.mSize = mSize;
        this.mPage = new AtomicInteger(mInitPage);
        // The starting offset counts the items on earlier pages; for example, initial page 2 with
        // size 20 gives 40.
        this.mOffset = new AtomicInteger(mInitPage * mSize);
    }

    public void reset() {
        this.mPage = new AtomicInteger(mInitPage);
        this.mOffset = new AtomicInteger(mInitPage * mSize);
    }

    /**
     * 记录一页已请求到的数据，页码加一，偏移量加上数据条数
     *
     * @param collection 本次请求返回的数据
     * @return 数据非空时返回true
     */
    public boolean add(Collection collection) {
        if (collection == null || collection.isEmpty()) {
            return false;
        }

        // The page counts responses while the offset counts items, so the two diverge on short
        // pages: from page 0, adding 20 items and then 7 gives page 2 and offset 27.
        mPage.addAndGet(1);
        mOffset.addAndGet(collection.size());
        return true;
    }

    public int getSize() {
        return mSize;
    }

    public int getPage() {
        return mPage.get();
    }

    public int getOffset() {
        return mOffset.get();
    }

    @Override
    public String toString() {
        return "Pageble{" +
                "mSize=" + mSize +
                ", mPage=" + mPage +
                ", mOffset=" + mOffset +
                '}';
    }
}
