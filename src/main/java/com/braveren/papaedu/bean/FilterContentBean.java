package com.braveren.papaedu.bean;

/**
 * 筛选项：key 为提交的值，value 为显示的文字
 */
public class FilterContentBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
