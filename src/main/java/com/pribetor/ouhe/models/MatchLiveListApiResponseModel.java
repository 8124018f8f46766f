/*
 * Holds one page of live matches together with the overall and hidden counts. getPageList returns
 * the same list as getList, so PagedModel code can read this page like any other.
 */
package com.pribetor.ouhe.models;

import java.util.List;

/**
 * One page of the live match list.
 */
public class MatchLiveListApiResponseModel implements PagedModel<MatchLiveModel> {
    private List<MatchLiveModel> list;
    /** 赛事总数 */
    private int total;
    /** 被筛选隐藏的赛事数 */
    private int disable;

    public List<MatchLiveModel> getList() {
        return list;
    }

    public void setList(List<MatchLiveModel> list) {
        this.list = list;
    }

    /**
     * total and disable are ints, so a missing value reads as 0 rather than null.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getDisable() {
        return disable;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    @Override
    public List<MatchLiveModel> getPageList() {
        return list;
    }
}
