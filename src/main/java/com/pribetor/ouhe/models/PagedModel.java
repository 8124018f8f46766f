/*
 * Implementers return the items of one page as a List of T.
 */
package com.pribetor.ouhe.models;

import java.util.List;

/**
 * @Description: 分页列表接口类
 */
public interface PagedModel<T> {
    public List<T> getPageList();//获取数据列表

}
