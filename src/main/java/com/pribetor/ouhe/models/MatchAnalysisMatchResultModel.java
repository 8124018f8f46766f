/*
 * Pairs a team string with a result string, both stored as given and printed by toString. Both are
 * free text, and nothing limits result to a fixed set of values.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class MatchAnalysisMatchResultModel implements Serializable {
    private String team;
    private String result;

    public MatchAnalysisMatchResultModel(String team, String result) {
        this.team = team;
        this.result = result;
    }

    public String getTeam() {
        return team;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "MatchAnalysisMatchResultModel{" +
                "team='" + team + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
