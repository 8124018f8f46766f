/*
 * Holds six integer tallies: score, win, draw, lose, goals and loseGoals, all given to the
 * constructor and returned unchanged. No totals are computed; for example win, draw and lose are
 * kept separately and are never summed or checked against each other.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class MatchAnalysisGoalsModel implements Serializable {
    private Integer score;
    private Integer lose;
    private Integer loseGoals;
    private Integer draw;
    private Integer win;
    private Integer goals;

    /**
     * Parameter order here is score, lose, loseGoals, draw, win, goals; since all six are Integer,
     * a misordered call still compiles and stores values under the wrong names.
     */
    public MatchAnalysisGoalsModel(Integer score, Integer lose, Integer loseGoals, Integer draw, Integer win, Integer goals) {
        this.score = score;
        this.lose = lose;
        this.loseGoals = loseGoals;
        this.draw = draw;
        this.win = win;
        this.goals = goals;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getLose() {
        return lose;
    }

    public Integer getLoseGoals() {
        return loseGoals;
    }

    public Integer getDraw() {
        return draw;
    }

    public Integer getWin() {
        return win;
    }

    public Integer getGoals() {
        return goals;
    }

    @Override
    public String toString() {
        return "MatchAnalysisGoalsModel{" +
                "score=" + score +
                ", lose=" + lose +
                ", loseGoals=" + loseGoals +
                ", draw=" + draw +
                ", win=" + win +
                ", goals=" + goals +
                '}';
    }
}
