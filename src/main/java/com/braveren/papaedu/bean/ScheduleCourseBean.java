/*
 * Describes one course entry in a timetable: its identity, subject, teacher and category, recorded
 * and online flags, status, a video with size and URL, and start and end times. It also holds a
 * nested CourseBeanX reference, a list of video start entries and a recorded-session URL. The
 * isPersonal flag is set through setPersonal and read through isPersonal. Every setter stores its
 * argument as given, and lists and nested objects stay null until set.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 课表的课程对象
 */
public class ScheduleCourseBean {

    private boolean isPersonal;     // 是否私教
    private String name;            // 名称
    /**
     * Kept as a String, while CourseBeanX.id is an int, so matching the two needs a conversion.
     */
    private String id;              // id
    private String course_subject;  // 专业名称
    private String teacher;         // 老师姓名
    private String category;        // 课程分类
    private int category_id;        // 分类id
    /**
     * Both flags are primitive booleans, so a missing value reads false and cannot be told apart
     * from an explicit false.
     */
    private boolean is_recorded;    // 是否录播
    private boolean is_online_course;   // 是否线上课
    private int status;             // 状态
    /**
     * A long, unlike the double in ScheduleChildrenBean, so a fractional size cannot be held here.
     */
    private long video_size;        // 视频大小
    private String video_url;       // 视频链接
    /**
     * Primitive longs, so missing times read 0; no check keeps ended_at at or after started_at.
     */
    private long started_at;        // 开始时间
    private long ended_at;          // 结束时间
    private CourseBeanX course;
    /**
     * The list is stored by reference and may be null; callers iterating getVideo_started_at()
     * must check for null first.
     */
    private List<VideoStartedBean> video_started_at;
    private String im_record_url;       // 录播url

    public String getCategory() {
        return category;
    }

    public int getCategory_id() {
        return category_id;
    }

    public CourseBeanX getCourse() {
        return course;
    }

    public String getCourse_subject() {
        return course_subject;
    }

    public long getEnded_at() {
        return ended_at;
    }

    public String getId() {
        return id;
    }

    public String getIm_record_url() {
        return im_record_url;
    }

    public String getName() {
        return name;
    }

    public long getStarted_at() {
        return started_at;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacher() {
        return teacher;
    }

    public long getVideo_size() {
        return video_size;
    }

    public List<VideoStartedBean> getVideo_started_at() {
        return video_started_at;
    }

    public String getVideo_url() {
        return video_url;
    }

    public boolean isIs_online_course() {
        return is_online_course;
    }

    public boolean isIs_recorded() {
        return is_recorded;
    }

    public boolean isPersonal() {
        return isPersonal;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCourse(CourseBeanX course) {
        this.course = course;
    }

    public void setCourse_subject(String course_subject) {
        this.course_subject = course_subject;
    }

    public void setEnded_at(long ended_at) {
        this.ended_at = ended_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIm_record_url(String im_record_url) {
        this.im_record_url = im_record_url;
    }

    public void setIs_online_course(boolean is_online_course) {
        this.is_online_course = is_online_course;
    }

    public void setIs_recorded(boolean is_recorded) {
        this.is_recorded = is_recorded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonal(boolean personal) {
        isPersonal = personal;
    }

    public void setStarted_at(long started_at) {
        this.started_at = started_at;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setVideo_size(long video_size) {
        this.video_size = video_size;
    }

    public void setVideo_started_at(List<VideoStartedBean> video_started_at) {
        this.video_started_at = video_started_at;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Static nested class, so it can be created without a ScheduleCourseBean; getCourse() returns
     * null until setCourse is called.
     */
    public static class CourseBeanX {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
