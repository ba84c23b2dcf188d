/*
 * Describes a public video course entry with its own id, subtitle and entry flag, wrapping a
 * nested LessonBean that carries the course's identity, title, cover image, tag and type codes.
 * The outer id and the LessonBean id are separate fields. Code needing the course's id must go
 * through getCourse().getId(), after checking getCourse() for null.
 */
package com.braveren.papaedu.bean;

public class PublicVideoCourseBean {

    private String subtitle;
    private int id;
    /**
     * Primitive boolean, so it reads false both when entry is denied and when never set.
     */
    private boolean can_enter;
    /**
     * The field is named course but typed LessonBean; its accessors are getCourse and setCourse.
     */
    private LessonBean course;

    public LessonBean getCourse() {
        return course;
    }

    public int getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isCan_enter() {
        return can_enter;
    }

    public void setCan_enter(boolean can_enter) {
        this.can_enter = can_enter;
    }

    public void setCourse(LessonBean course) {
        this.course = course;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public static class LessonBean {

        private int id;
        private int category_id;
        private String title;
        private String cover_image_url;
        private String tag;
        /**
         * These three codes are plain ints with no named constants or checks here, and each reads
         * 0 when unset.
         */
        private int course_type;
        private int course_mode;
        private int class_type;

        public int getCategory_id() {
            return category_id;
        }

        public int getClass_type() {
            return class_type;
        }

        public int getCourse_mode() {
            return course_mode;
        }

        public int getCourse_type() {
            return course_type;
        }

        public String getCover_image_url() {
            return cover_image_url;
        }

        public int getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setClass_type(int class_type) {
            this.class_type = class_type;
        }

        public void setCourse_mode(int course_mode) {
            this.course_mode = course_mode;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public void setCover_image_url(String cover_image_url) {
            this.cover_image_url = cover_image_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
