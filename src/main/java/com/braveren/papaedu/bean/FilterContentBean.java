/*
 * Models a recursive filter option: each node's item list holds the next level of options. On a
 * node whose response has no item, getItem() returns null.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 筛选项：key 为提交的值，value 为显示的文字，item 为下一级的筛选项
 */
public class FilterContentBean {

    private String key;
    private String value;
    private List<FilterContentBean> item;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public List<FilterContentBean> getItem() {
        return item;
    }
}
