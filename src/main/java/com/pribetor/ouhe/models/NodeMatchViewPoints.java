/*
 * Mutable holder that pairs two string lists, spf and rqspf, with two lists of string-keyed maps,
 * spfOdds and rqspfOdds. The two-argument constructor fills only the map lists and leaves spf and
 * rqspf null until their setters run. The no-argument constructor leaves all four null.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NodeMatchViewPoints implements Serializable {

    private List<String> rqspf;
    private List<String> spf;

    private List<Map<String, String>> spfOdds;
    private List<Map<String, String>> rqspfOdds;

    public NodeMatchViewPoints() {
    }

    public NodeMatchViewPoints(List<Map<String, String>> spfOdds, List<Map<String, String>> rqspfOdds) {
        this.spfOdds = spfOdds;
        this.rqspfOdds = rqspfOdds;
    }

    public List<Map<String, String>> getSpfOdds() {
        return spfOdds;
    }

    public void setSpfOdds(List<Map<String, String>> spfOdds) {
        this.spfOdds = spfOdds;
    }

    public List<Map<String, String>> getRqspfOdds() {
        return rqspfOdds;
    }

    public void setRqspfOdds(List<Map<String, String>> rqspfOdds) {
        this.rqspfOdds = rqspfOdds;
    }

    public List<String> getSpf() {
        return spf;
    }

    public void setSpf(List<String> spf) {
        this.spf = spf;
    }

    public List<String> getRqspf() {
        return rqspf;
    }

    public void setRqspf(List<String> rqspf) {
        this.rqspf = rqspf;
    }

    @Override
    public String toString() {
        // Prints the map lists before spf and rqspf, the reverse of their declaration order; each
        // map prints through Map.toString.
        return "NodeMatchViewPoints{" +
                "spfOdds=" + spfOdds +
                ", rqspfOdds=" + rqspfOdds +
                ", spf=" + spf +
                ", rqspf=" + rqspf +
                '}';
    }
}
