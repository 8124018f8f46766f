/*
 * Carries the filter and paging values for an odds query: cid, type, the win, draw and lose
 * strings, and page and size. Every value is fixed in the constructor and has no setter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class OddsQueryAllApiRequest extends ApiRequest {

    private Long cid;
    private Long type;
    private String win;
    private String draw;
    private String lose;
    private Integer page;
    private Integer size;

    /**
     * No value is checked. Each may be null, and win, draw and lose are kept as strings exactly as
     * passed.
     */
    public OddsQueryAllApiRequest(Long cid, Long type, String win, String draw, String lose, Integer page, Integer size) {
        super(ApiRequestService.getApiRequest());
        this.cid = cid;
        this.type = type;
        this.win = win;
        this.draw = draw;
        this.lose = lose;
        this.page = page;
        this.size = size;
    }

    public Long getCid() {
        return cid;
    }

    public Long getType() {
        return type;
    }

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLose() {
        return lose;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSize() {
        return size;
    }

    @Override
    public String toString() {
        // The three string fields appear in single quotes, for example win='2.10'. The numeric
        // fields print bare, and a null prints as null.
        return "OddsQueryAllApiRequest{" +
                "cid=" + cid +
                ", type=" + type +
                ", win='" + win + '\'' +
                ", draw='" + draw + '\'' +
                ", lose='" + lose + '\'' +
                ", page=" + page +
                ", size=" + size +
                '}';
    }
}
