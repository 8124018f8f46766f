/*
 * Carries a list of ScoreRank entries with the code and message. The list is null until setData is
 * called, because the constructor does not take one.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.bean.ScoreRank;

import java.util.List;

public class NoteLeaderBoardResponse extends ApiResponse {
    private List<ScoreRank> data;

    public NoteLeaderBoardResponse(String code, String message) {
        super(code, message);
    }

    public List<ScoreRank> getData() {
        return data;
    }

    public void setData(List<ScoreRank> data) {
        this.data = data;
    }
}
