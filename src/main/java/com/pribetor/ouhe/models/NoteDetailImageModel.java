/*
 * One image of a note, with id, url and sort value fixed in the constructor and read through
 * getters; NoteDetailImagesModel groups these into content and review lists.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class NoteDetailImageModel implements Serializable {

    private Long id;
    private String url;
    /**
     * The sort value is only carried here; nothing in this class orders entries by it.
     */
    private Integer sort;

    public NoteDetailImageModel(Long id, String url, Integer sort) {
        this.id = id;
        this.url = url;
        this.sort = sort;
    }

    public Long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public Integer getSort() {
        return sort;
    }

    @Override
    public String toString() {
        return "NoteDetailImageModel{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", sort=" + sort +
                '}';
    }
}
