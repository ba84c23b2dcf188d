package com.braveren.papaedu.event;

/**
 * 公开课筛选条件变化
 */
public class PublicCourseFilterEvent {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
