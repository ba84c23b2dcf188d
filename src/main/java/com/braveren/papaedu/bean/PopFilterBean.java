/*
 * Describes one filter group in a pop-up filter layer: a title, an int mode and a list of
 * FilterContentBean entries, each stored and returned as given.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 筛选层实体类
 */

public class PopFilterBean {

    private String title;
    private int mode;
    private List<FilterContentBean> content;

    public List<FilterContentBean> getContent() {
        return content;
    }

    public int getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(List<FilterContentBean> content) {
        this.content = content;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
