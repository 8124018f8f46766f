/*
 * Wraps a single gold count, set by the constructor and read back through getGold.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class SignModel implements Serializable {

    int gold;
    public SignModel(int gold){
        this.gold = gold;
    }

    public int getGold() {
        return gold;
    }

}
