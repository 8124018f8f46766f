/*
 * Wraps the handicap reminder reply: ApiResponse's code and message, plus a list of
 * HandicapReminder.
 */
package com.pribetor.ouhe.apis.handicap_reminders;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.HandicapReminder;

import java.util.List;

public class HandicapRemindersApiResponse extends ApiResponse {
    private List<HandicapReminder> data;

    public HandicapRemindersApiResponse(String code, String message, List<HandicapReminder> data) {
        super(code, message);
        this.data = data;
    }

    public List<HandicapReminder> getData() {
        return data;
    }

    /**
     * Prints only the list and leaves out the inherited code and message.
     */
    @Override
    public String toString() {
        return "HandicapRemindersApiResponse{" +
                "data=" + data +
                '}';
    }
}
