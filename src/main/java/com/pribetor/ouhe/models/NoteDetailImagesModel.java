/*
 * Groups a note's images into two lists of NoteDetailImageModel, content and review, fixed at
 * construction and returned by getters without copying. NoteDetailModel holds one of these in its
 * images field.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class NoteDetailImagesModel implements Serializable {

    private List<NoteDetailImageModel> content;
    private List<NoteDetailImageModel> review;

    public NoteDetailImagesModel(List<NoteDetailImageModel> content, List<NoteDetailImageModel> review) {
        this.content = content;
        this.review = review;
    }

    public List<NoteDetailImageModel> getContent() {
        return content;
    }

    public List<NoteDetailImageModel> getReview() {
        return review;
    }

    @Override
    public String toString() {
        // A null list prints as null and an empty one as [], so the output shows which of the two
        // cases a list is in.
        return "NoteDetailImagesModel{" +
                "content=" + content +
                ", review=" + review +
                '}';
    }
}
