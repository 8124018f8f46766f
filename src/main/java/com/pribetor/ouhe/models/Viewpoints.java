/*
 * Serializable holder for one nullable hit flag, set in the constructor and changeable later.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class Viewpoints implements Serializable {
    private Boolean hit;

    public Viewpoints(Boolean hit) {
        this.hit = hit;
    }

    public Boolean getHit() {
        return hit;
    }

    public void setHit(Boolean hit) {
        this.hit = hit;
    }
}
