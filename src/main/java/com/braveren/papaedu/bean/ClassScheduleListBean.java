/*
 * One chapter with its lessons in children; every field is read-only except choose, which holds
 * the expand state and changes only through setChoose.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 班课的一个章节及其课节
 */
public class ClassScheduleListBean {

    private int id;
    private String title;
    private List<PersonalScheduleListBean> children;    // 课节
    private boolean choose;                             // 是否展开

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<PersonalScheduleListBean> getChildren() {
        return children;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
