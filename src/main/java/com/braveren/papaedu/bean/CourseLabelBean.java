/*
 * A label with its name and a local selected flag changed through setChoose.
 */
package com.braveren.papaedu.bean;

/**
 * 课程标签
 */
public class CourseLabelBean {

    private String name;
    private boolean choose;     // 是否选中

    public String getName() {
        return name;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
