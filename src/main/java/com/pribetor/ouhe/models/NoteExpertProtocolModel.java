package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * The expert protocol text shown before publishing paid notes.
 */
public class NoteExpertProtocolModel implements Serializable {
    /** HTML */
    private String protocol;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
