/*
 * A mutable bean with the default constructor and one getter and setter per field; the three
 * strings start as null and amount, a primitive int, starts at 0.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class NoteMatchViewPointsAsian implements Serializable {
    /**
     * Primitive, so an amount that was never set cannot be told apart from one set to 0.
     */
    private int amount;

    private String nowBet;
    private String nowOddsUp;
    private String nowOddsDown;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getNowBet() {
        return nowBet;
    }

    public void setNowBet(String nowBet) {
        this.nowBet = nowBet;
    }

    public String getNowOddsUp() {
        return nowOddsUp;
    }

    public void setNowOddsUp(String nowOddsUp) {
        this.nowOddsUp = nowOddsUp;
    }

    public String getNowOddsDown() {
        return nowOddsDown;
    }

    public void setNowOddsDown(String nowOddsDown) {
        this.nowOddsDown = nowOddsDown;
    }
}
