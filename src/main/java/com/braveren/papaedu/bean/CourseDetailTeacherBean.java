/*
 * Old-endpoint response: status_code and errors report the call, and data lists TeacherLevel
 * entries, staying null if never assigned.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 课程的授课老师列表，旧接口返回
 */
public class CourseDetailTeacherBean {

    private int status_code;
    private String errors;
    private List<TeacherLevel> data;

    public int getStatus_code() {
        return status_code;
    }

    public String getErrors() {
        return errors;
    }

    public List<TeacherLevel> getData() {
        return data;
    }
}
