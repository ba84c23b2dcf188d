/*
 * Groups schedule entries under one titled section that has an id, a list of ScheduleChildrenBean
 * children and a selection flag.
 */
package com.braveren.papaedu.bean;

import java.util.List;

public class MyClassScheduleBean {

    private String id;
    private String title;
    /**
     * Starts as true, so a new section counts as chosen until setChoose(false) is called; the
     * accessors are isChoose and setChoose.
     */
    private boolean isChoose = true;

    private List<ScheduleChildrenBean> children;

    public List<ScheduleChildrenBean> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChildren(List<ScheduleChildrenBean> children) {
        this.children = children;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
