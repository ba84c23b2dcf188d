/*
 * Holds one entry of an exam schedule list as plain fields with getters and setters, with its
 * course nested as a CourseBean. No method computes or checks anything, so each getter returns
 * exactly what the matching setter last stored. Most field names mirror the snake_case keys of the
 * sample in the class comment.
 */
package com.braveren.papaedu.bean;

/**考试日程返回参宿类*/

public class ScheduleListBean {

    /**
     * category_id : 1
     * course : {"category_id":4,"id":9,"name":"新东方-CATTI3级口译实务"}
     * course_subject : words
     * ended_at : 1588985400
     * id : 1
     * is_online_course : true
     * is_recorded : true
     * started_at : 1588975200
     * status : 1
     * teacher :
     * title : 5月16日（周五） 7：00-11：00  直播网课
     */

    private int category_id;
    /**
     * The nested course object stays null when nothing sets it, so a caller reading
     * getCourse().getName() must handle null first.
     */
    private CourseBean course;
    private String course_subject;
    /**
     * Start and end times are held as int, so any value must fit in at most 2147483647. No method
     * compares the two, so an end before the start is kept as given.
     */
    private int ended_at;
    /**
     * Kept as a String even though the sample lists a bare number for this key, while CourseBean
     * keeps its own id as an int.
     */
    private String id;
    private boolean is_online_course;
    private boolean is_recorded;
    private int started_at;
    private int status;
    private String teacher;
    private String title;
    /**
     * Has no key in the sample and is accessed through isPersonal() and setPersonal(), unlike the
     * other booleans whose accessors keep the is_ prefix. Being a primitive, it reads false on a
     * new instance.
     */
    private boolean isPersonal ;

    public int getCategory_id() {
        return category_id;
    }

    public CourseBean getCourse() {
        return course;
    }

    public String getCourse_subject() {
        return course_subject;
    }

    public int getEnded_at() {
        return ended_at;
    }

    public String getId() {
        return id;
    }

    public int getStarted_at() {
        return started_at;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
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

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setCourse_subject(String course_subject) {
        this.course_subject = course_subject;
    }

    public void setEnded_at(int ended_at) {
        this.ended_at = ended_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_online_course(boolean is_online_course) {
        this.is_online_course = is_online_course;
    }

    public void setIs_recorded(boolean is_recorded) {
        this.is_recorded = is_recorded;
    }

    public void setPersonal(boolean personal) {
        isPersonal = personal;
    }

    public void setStarted_at(int started_at) {
        this.started_at = started_at;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Carries the course's own category_id, id and name with the same accessor pattern. Its
     * category_id is separate from the outer one (the sample shows 4 against 1), and nothing keeps
     * them in step.
     */
    public static class CourseBean {
        /**
         * category_id : 4
         * id : 9
         * name : 新东方-CATTI3级口译实务
         */

        private int category_id;
        private int id;
        private String name;

        public int getCategory_id() {
            return category_id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
