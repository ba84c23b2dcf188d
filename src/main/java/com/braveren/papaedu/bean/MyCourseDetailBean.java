/*
 * Describes one of the user's courses in two parts: the user's enrolment, which holds only an
 * expiry time, and the course itself with its category, type, title and cover image. A flag beside
 * them tells whether a comment exists. The nested classes are static, so each can be built or
 * passed on its own without an outer instance.
 */
package com.braveren.papaedu.bean;

/**
 * 我的课程详情
 */
public class MyCourseDetailBean {

    /**
     * Null until set, so callers reaching expired_at through getUser_course() must check for null
     * first.
     */
    private UserCourseBean user_course;

    private CourseBean course;

    /**
     * Primitive boolean, so it reads false both when set false and when never set.
     */
    private boolean is_comment;

    public CourseBean getCourse() {
        return course;
    }

    public UserCourseBean getUser_course() {
        return user_course;
    }

    public boolean isIs_comment() {
        return is_comment;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setIs_comment(boolean is_comment) {
        this.is_comment = is_comment;
    }

    public void setUser_course(UserCourseBean user_course) {
        this.user_course = user_course;
    }

    public static class UserCourseBean {

        private long expired_at;

        public long getExpired_at() {
            return expired_at;
        }

        public void setExpired_at(long expired_at) {
            this.expired_at = expired_at;
        }
    }

    public static class CourseBean {

        private int category_id;
        private int course_type;
        private String title;
        private String cover_image_url;

        public int getCategory_id() {
            return category_id;
        }

        public int getCourse_type() {
            return course_type;
        }

        public String getCover_image_url() {
            return cover_image_url;
        }

        public String getTitle() {
            return title;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public void setCover_image_url(String cover_image_url) {
            this.cover_image_url = cover_image_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
