/*
 * Response envelope whose data is a Model wrapping a list of UserNoteItem entries. The same list
 * is returned by getUserNoteList and by getPageList, which lets paging code built on PagedModel
 * read it. Only code and msg go to ApiResponse, so data is null until setData runs.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.bean.UserNoteItem;
import com.pribetor.ouhe.models.PagedModel;

import java.util.List;

public class UserNoteResponse extends ApiResponse {

    public static class Model implements PagedModel<UserNoteItem> {
        private List<UserNoteItem> userNoteList;

        public List<UserNoteItem> getUserNoteList() {
            return userNoteList;
        }

        public void setUserNoteList(List<UserNoteItem> userNoteList) {
            this.userNoteList = userNoteList;
        }

        @Override
        public List<UserNoteItem> getPageList() {
            // Hands back the field directly, so it is null when no list was ever set.
            return userNoteList;
        }
    }

    private Model data;

    public UserNoteResponse(String code, String msg) {
        super(code, msg);
    }

    public Model getData() {
        return data;
    }

    public void setData(Model data) {
        this.data = data;
    }
}
