/*
 * Pairs a PersonalScheduleListBean with a delete flag, both given to the constructor and
 * replaceable through setters.
 */
package com.braveren.papaedu.event;

import com.braveren.papaedu.bean.PersonalScheduleListBean;

/*
 * 离线下载
 */
public class DownloadEvent {

    /**
     * Stored as the same reference that was passed in, so changes made to that bean elsewhere show
     * through getBean.
     */
    private PersonalScheduleListBean bean;
    private boolean isDelete;

    public DownloadEvent(PersonalScheduleListBean bean, boolean isDelete) {
        this.bean = bean;
        this.isDelete = isDelete;
    }

    public PersonalScheduleListBean getBean() {
        return bean;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setBean(PersonalScheduleListBean bean) {
        this.bean = bean;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
