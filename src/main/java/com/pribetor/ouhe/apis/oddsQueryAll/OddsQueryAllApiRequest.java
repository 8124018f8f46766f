/*
 * Request body for the oddsQueryAll call. The common fields come from
 * ApiRequestService.getApiRequest(), and the other fields are filters and paging values fixed at
 * construction, since no setters are defined.
 */
package com.pribetor.ouhe.apis.oddsQueryAll;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 赔率查询所有----请求
 *
 */
public class OddsQueryAllApiRequest extends ApiRequest {

   /**
    * Boxed types allow null, so any filter can be left unset. Whether a null field is sent or
    * dropped depends on the converter.
    */
   private Long cid;
   private Long type;
   /**
    * win, draw and lose are kept as strings and passed through without parsing.
    */
   private String win;
   private String draw;
   private String lose;
   private Integer page;
   private Integer size;

    /**
     * @param page 分页参数
     * @param size 分页参数
     */
    public OddsQueryAllApiRequest(Long cid, Long type, String win, String draw, String lose, Integer page, Integer size) {
        // Every argument is stored as given, nulls included, and page and size are not
        // range-checked.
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
