package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * A state code with its display name, e.g. of a note or of a note's match.
 */
public class Status implements Serializable {
    private int value;
    private String name;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
