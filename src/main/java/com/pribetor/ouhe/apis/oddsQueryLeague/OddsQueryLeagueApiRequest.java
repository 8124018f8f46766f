/*
 * Request body for the league odds query. It adds identifiers, win/draw/lose filters and paging to
 * the base request fields.
 */
package com.pribetor.ouhe.apis.oddsQueryLeague;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * No setters are defined, so every value is fixed at construction. The boxed fields may hold null
 * when a caller passes null.
 */
public class OddsQueryLeagueApiRequest extends ApiRequest {
    private Long cid;
    private Long type;
    private Long leagueId;
    /**
     * The win, draw and lose filters are kept as strings rather than numbers and are passed
     * through unchanged.
     */
    private String win;
    private String draw;
    private String lose;
    private Integer page;
    private Integer size;

    public OddsQueryLeagueApiRequest(Long cid, Long type, Long leagueId, String win, String draw, String lose, Integer page, Integer size) {
        // The base fields are filled from whatever ApiRequestService.getApiRequest returns at
        // construction time, so they reflect the service's state at that moment.
        super(ApiRequestService.getApiRequest());
        this.cid = cid;
        this.type = type;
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

    public Long getLeagueId() {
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
        // Strings are wrapped in single quotes, so a null filter prints as 'null'. This keeps it
        // distinguishable from an empty string, which prints as ''.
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
