package com.braveren.papaedu.event;

/**
 * 购买课程后刷新学习页
 */
public class CourseBuyEvent {

    private final boolean bought;

    public CourseBuyEvent(boolean bought) {
        this.bought = bought;
    }
}
