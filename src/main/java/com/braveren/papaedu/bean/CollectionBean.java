/*
 * One class serves as both envelope and list item. In the envelope only status_code, errors, meta
 * and data are filled, and each element of data is again a CollectionBean whose course, status and
 * lesson are filled. Fields outside the filled group keep Java defaults.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 收藏的课程。旧接口（HttpManager）返回 status_code、errors、meta 和 data（课程列表，每项带 status 和 lesson）。
 */
public class CollectionBean {

    /**
     * Filled on items only; on the envelope course and lesson stay null and status stays 0, which
     * reads the same as 未开课.
     */
    private CourseBean course;
    private int status;         // 0 未开课 2 已结束
    private LessonBean lesson;

    private int status_code;
    private String errors;
    private BaseBean.MetaBean meta;
    private List<CollectionBean> data;

    public CourseBean getCourse() {
        return course;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getErrors() {
        return errors;
    }

    public BaseBean.MetaBean getMeta() {
        return meta;
    }

    public List<CollectionBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public LessonBean getLesson() {
        return lesson;
    }

    public static class LessonBean {

        private int id;
        private String name;
        private String cover_image;
        private int class_type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public int getClass_type() {
            return class_type;
        }
    }
}
