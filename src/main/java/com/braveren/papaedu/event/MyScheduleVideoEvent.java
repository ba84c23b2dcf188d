/*
 * Pairs a ScheduleChildrenBean with a click flag, both set by the constructor and replaceable
 * through setters.
 */
package com.braveren.papaedu.event;

import com.braveren.papaedu.bean.ScheduleChildrenBean;

//我的列表的视频
public class MyScheduleVideoEvent {


    /**
     * Holds the caller's reference rather than a copy, so later changes to that bean are visible
     * through getData.
     */
    private ScheduleChildrenBean data;
    private boolean isClick;


    public MyScheduleVideoEvent(ScheduleChildrenBean data, boolean isClick) {
        this.data = data;
        this.isClick = isClick;
    }

    public ScheduleChildrenBean getData() {
        return data;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setData(ScheduleChildrenBean data) {
        this.data = data;
    }
}
