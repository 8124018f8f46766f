/*
 * Keeps one static list of handicap reminders for the whole process; the setter replaces its
 * contents in place and the adder appends.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.HandicapReminder;

import java.util.ArrayList;
import java.util.List;

public class HandicapReminderServices {

    private static List<HandicapReminder> handicapReminders;

    static {
        handicapReminders = new ArrayList<>();
    }

    /**
     * Returns the shared list itself, so later set or add calls change what earlier callers hold.
     */
    public static List<HandicapReminder> getHandicapReminders() {
        return handicapReminders;
    }

    public static void setHandicapReminders(List<HandicapReminder> handicapReminders) {
        // Clearing and refilling keeps the same list object, so references obtained earlier stay
        // current.
        HandicapReminderServices.handicapReminders.clear();
        HandicapReminderServices.handicapReminders.addAll(handicapReminders);
    }

    public static void addHandicapReminders(List<HandicapReminder> handicapReminders) {
        // Appends without checking for duplicates.
        HandicapReminderServices.handicapReminders.addAll(handicapReminders);
    }
}
