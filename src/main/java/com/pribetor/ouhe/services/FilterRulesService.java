/*
 * Holds five sets of filter rule strings, selected by an integer key from 0 to 4. setRules
 * replaces a set's contents and getRules returns it. Any other key returns null from getRules and
 * is ignored by setRules.
 */
package com.pribetor.ouhe.services;

import java.util.Set;
import java.util.TreeSet;

public class FilterRulesService {
    private static Set<String> jzliveRules;
    private static Set<String> jzFinishedRules;
    private static Set<String> bjLiveRules;
    private static Set<String> bjFinishedRules;
    private static Set<String> noteRules;

    /**
     * These keys are public and not final, so code that reassigns one changes which set that key
     * selects.
     */
    public static int jz_live = 0;
    public static int jz_finished = 1;
    public static int bj_live = 2;
    public static int bj_finished = 3;
    public static int note = 4;

    /**
     * Returns the stored set itself rather than a copy, and returns null for a key whose set has
     * never been set.
     */
    public static Set<String> getRules(int rules_key) {

        if (jz_live == rules_key) {
            return jzliveRules;
        }
        if (jz_finished == rules_key) {
            return jzFinishedRules;
        }
        if (bj_live == rules_key) {
            return bjLiveRules;
        }
        if (bj_finished == rules_key) {
            return bjFinishedRules;
        }
        if (note == rules_key) {
            return noteRules;
        }

        return null;
    }

    /**
     * Each set is created lazily as a TreeSet, so rules are kept sorted and duplicate strings
     * collapse into one entry.
     */
    public static void setRules(int rules_key, Set<String> rules) {

        if (jz_live == rules_key) {
            if (jzliveRules == null) {
                jzliveRules = new TreeSet<>();
            }
            jzliveRules.clear();
            // Unlike the note key, these branches pass rules straight to addAll, so null rules
            // throw NullPointerException after the set is cleared.
            jzliveRules.addAll(rules);
            return;
        }

        if (jz_finished == rules_key) {
            if (jzFinishedRules == null) {
                jzFinishedRules = new TreeSet<>();
            }
            jzFinishedRules.clear();
            jzFinishedRules.addAll(rules);
            return;
        }

        if (bj_live == rules_key) {
            if (bjLiveRules == null) {
                bjLiveRules = new TreeSet<>();
            }
            bjLiveRules.clear();
            bjLiveRules.addAll(rules);
            return;
        }

        if (bj_finished == rules_key) {
            if (bjFinishedRules == null) {
                bjFinishedRules = new TreeSet<>();
            }
            bjFinishedRules.clear();
            bjFinishedRules.addAll(rules);
            return;
        }

        if (note == rules_key) {
            if (noteRules == null) {
                noteRules = new TreeSet<>();
            }

            noteRules.clear();
            // For the note key, null rules leave the set empty rather than failing.
            if (rules != null)
                noteRules.addAll(rules);
            return;
        }
    }
}
