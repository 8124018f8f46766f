/*
 * Mutable follow summary: an attention state plus fan and following counts, all boxed Integer.
 * They start from the constructor and can be changed later through setters, with no validation.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class UserFollow implements Serializable {
    /**
     * This class defines no meaning for its values and accepts any Integer, including null.
     */
    private Integer attentionState ;
    private Integer fans;
    private Integer attentions;

    public UserFollow(Integer attentionState,
                      Integer fans,
                      Integer attentions){
        this.attentionState = attentionState;
        this.fans = fans;
        this.attentions = attentions;
    }

    public Integer getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(Integer attentionState) {
        this.attentionState = attentionState;
    }

    /**
     * Returns a boxed Integer, so unboxing a null into an int throws NullPointerException.
     */
    public Integer getFans() {
        return fans;
    }

    public void setFans(Integer fans) {
        this.fans = fans;
    }

    public Integer getAttentions() {
        return attentions;
    }

    public void setAttentions(Integer attentions) {
        this.attentions = attentions;
    }

    /**
     * Prints the three values in declaration order, with null shown as null.
     */
    @Override
    public String toString() {
        return "UserFollow{" +
                "attentionState=" + attentionState +
                ", fans=" + fans +
                ", attentions=" + attentions +
                '}';
    }
}
