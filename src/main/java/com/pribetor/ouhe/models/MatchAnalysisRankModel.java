/*
 * Holds seven Integer statistics that are set once through the constructor and then only read.
 * There are getters but no setters, so a changed value means building a new instance, and toString
 * prints every field for logging.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class MatchAnalysisRankModel implements Serializable{
    private Integer score;
    private Integer lose;
    private Integer loseGoals;
    private Integer rank;
    private Integer draw;
    private Integer win;
    private Integer winGoals;

    /**
     * All seven parameters are Integer, in the order score, lose, loseGoals, rank, draw, win,
     * winGoals. Swapping two arguments still compiles. For example, new MatchAnalysisRankModel(30,
     * 2, 8, 1, 3, 9, 25) yields getRank() 1, getWin() 9 and getLoseGoals() 8. Nulls are accepted
     * and surface later when a getter result is unboxed.
     */
    public MatchAnalysisRankModel(Integer score, Integer lose, Integer loseGoals, Integer rank, Integer draw, Integer win, Integer winGoals) {
        this.score = score;
        this.lose = lose;
        this.loseGoals = loseGoals;
        this.rank = rank;
        this.draw = draw;
        this.win = win;
        this.winGoals = winGoals;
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

    public Integer getRank() {
        return rank;
    }

    public Integer getDraw() {
        return draw;
    }

    public Integer getWin() {
        return win;
    }

    public Integer getWinGoals() {
        return winGoals;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so an unset rank shows as
        // rank=null rather than throwing.
        return "MatchAnalysisRankModel{" +
                "score=" + score +
                ", lose=" + lose +
                ", loseGoals=" + loseGoals +
                ", rank=" + rank +
                ", draw=" + draw +
                ", win=" + win +
                ", winGoals=" + winGoals +
                '}';
    }
}
