/*
 * Describes a filtered, paged note list query. isFree, matchId and collect filter the list, while
 * page and size feed a derived offset that both PagedRequest setters keep current.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class NoteListApiRequest extends ApiRequest implements PagedRequest {

    /**
     * Delegates to the full constructor with collect left null.
     */
    public NoteListApiRequest(Boolean isFree, Long matchId) {
        this(isFree, matchId, null);
    }

    /**
     * 分享列表查询请求
     */
    public NoteListApiRequest(Boolean isFree, Long matchId, Integer collect) {
        super(ApiRequestService.getApiRequest());
        this.isFree = isFree;
        this.matchId = matchId;
        this.collect = collect;
    }

    private Boolean isFree;

    private Long matchId; //若想查询相关比赛的分析，传此字段

    /**
     * Transient, so Java serialization and any serializer that honors the modifier skip it; the
     * derived offset carries the position instead.
     */
    private transient int page;

    private int size;

    /**
     * Recomputed by both paging setters, so a value given to setOffset is overwritten by the next
     * setPage or setSize.
     */
    private int offset;

    private Integer collect;

    /**
     * Named getFree/setFree, so bean tools expose the property as free.
     */
    public Boolean getFree() {
        return isFree;
    }

    public void setFree(Boolean free) {
        isFree = free;
    }

    public Long getMatchId() {
        return matchId;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public int getSize() {
        return size;
    }

    @Override
    public void setPage(int page) {
        // Offset is derived from the stored page and size, so either paging setter may come
        // first. For example, size 20 and page 3 give offset 60.
        this.page = page;
        setOffset(page * size);
    }

    @Override
    public void setSize(int size) {
        this.size = size;
        setOffset(page * size);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public Integer getCollect() {
        return collect;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }
}
