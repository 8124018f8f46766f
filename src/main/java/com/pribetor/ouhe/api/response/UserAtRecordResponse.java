/*
 * Response envelope whose data is a Model wrapping a list of UserAtRecord items. The Model hands
 * out that one list both under its own getter and through getPageList, so code written against any
 * PagedModel can page through it. The constructor passes only code and msg on to ApiResponse, so
 * data stays null until setData is called.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.bean.UserAtRecord;
import com.pribetor.ouhe.models.PagedModel;

import java.util.List;

public class UserAtRecordResponse extends ApiResponse {

    public static class Model implements PagedModel<UserAtRecord> {
        private List<UserAtRecord> userAtRecordList;

        public List<UserAtRecord> getUserAtRecordList() {
            return userAtRecordList;
        }

        public void setUserAtRecordList(List<UserAtRecord> userAtRecordList) {
            this.userAtRecordList = userAtRecordList;
        }

        @Override
        public List<UserAtRecord> getPageList() {
            // Returns the field itself rather than a copy, so it is the same list
            // getUserAtRecordList returns and is null until a list is set.
            return userAtRecordList;
        }
    }

    private Model data;

    public UserAtRecordResponse(String code, String msg) {
        super(code, msg);
    }

    public Model getData() {
        return data;
    }

    public void setData(Model data) {
        this.data = data;
    }
}
