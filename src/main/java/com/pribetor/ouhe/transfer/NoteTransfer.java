/*
 * Derives display labels for note items from their placement flag, state, visibility and price.
 */
package com.pribetor.ouhe.transfer;

import com.pribetor.ouhe.models.NoteShortModel;
import com.pribetor.ouhe.models.Status;

public class NoteTransfer {
    /**
     * A placed value of 1 puts a fixed run of spaces before the title; null or any other value
     * returns the title unchanged.
     */
    public static String getNoteTitle(Integer placed, String title) {
        if (placed != null && placed == 1) {
            String blank = "              ";
            String fullTitle = blank + title;
            return fullTitle;
        } else {
            return title;
        }
    }

    public static String getNoteState(NoteShortModel note) {
        if (note == null) {
            return null;
        }
        Status status = note.getState();
        // A null state or state value 5 falls back to visibility and price. A closed note gives
        // "自己可见" (visible only to self), a zero price gives "免费" (free), and anything else gives
        // null. Any other state shows its own name.
        if (status == null || status.getValue() == 5) {
            if (!note.getIsOpen()) {
                return "自己可见";
            } else if (note.getPrice() == 0) {
                return "免费";
            } else {
                return null;
            }
        } else {
            return status.getName();
        }
    }

    /**
     * True for a null note, a state other than 5, or a price of zero or less.
     */
    public static boolean isShowFree(NoteShortModel note) {
        if (note == null) {
            return true;
        }
        Status status = note.getState();
        return (status != null && status.getValue() != 5) || (note.getPrice() <= 0);
    }
}
