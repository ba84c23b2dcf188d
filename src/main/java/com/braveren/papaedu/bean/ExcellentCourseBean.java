/*
 * Old-endpoint course list: status_code and errors report the call, meta holds a
 * BaseBean.MetaBean, and data holds CourseBean items.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 精品课列表，旧接口返回
 */
public class ExcellentCourseBean {

    private int status_code;
    private String errors;
    private BaseBean.MetaBean meta;
    private List<CourseBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public String getErrors() {
        return errors;
    }

    public BaseBean.MetaBean getMeta() {
        return meta;
    }

    public List<CourseBean> getData() {
        return data;
    }
}
