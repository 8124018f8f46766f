/*
 * Carries an odds query narrowed to a list of league ids, together with cid, type, the win, draw
 * and lose strings, and page and size. Every value is fixed in the constructor and has no setter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

import java.util.List;

public class OddsQueryLeagueApiRequest extends ApiRequest {
    private Long cid;
    private Long type;
    private List<Integer> leagueId;
    private String win;
    private String draw;
    private String lose;
    private Integer page;
    private Integer size;

    public OddsQueryLeagueApiRequest(Long cid, Long type, List<Integer> leagueId, String win, String draw, String lose, Integer page, Integer size) {
        super(ApiRequestService.getApiRequest());
        this.cid = cid;
        this.type = type;
        // The list is stored by reference, so the caller's later edits change this request. A null
        // or empty list is kept as it is, with no check.
        this.leagueId = leagueId;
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

    public List<Integer> getLeagueId() {
        return leagueId;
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
        // The league list prints through List.toString, for example leagueId=[3, 8]; string fields
        // are single-quoted.
        return "OddsQueryLeagueApiRequest{" +
                "cid=" + cid +
                ", type=" + type +
                ", leagueId=" + leagueId +
                ", win='" + win + '\'' +
                ", draw='" + draw + '\'' +
                ", lose='" + lose + '\'' +
                ", page=" + page +
                ", size=" + size +
                '}';
    }
}
