/*
 * Summarises one personal course: its identity, subject, teacher and category, an expiry, the next
 * session's time window and period counts. NextBean and PeriodBean are static nested holders
 * reached through getNext() and getPeriod(), which return null until set. No method relates the
 * period numbers to each other, so, for example, usable plus finished equalling total is not
 * enforced.
 */
package com.braveren.papaedu.bean;

public class PersonalCourseListBean {

    private String id;
    private String course_subject;
    private String teacher;
    /**
     * An int, unlike the long time fields in other beans, so it cannot hold values above
     * 2147483647; the NextBean times share this limit.
     */
    private int expired_at;
    private NextBean next;
    private PeriodBean period;
    private int category_id;

    public int getCategory_id() {
        return category_id;
    }

    public String getCourse_subject() {
        return course_subject;
    }

    public int getExpired_at() {
        return expired_at;
    }

    public String getId() {
        return id;
    }

    public NextBean getNext() {
        return next;
    }

    public PeriodBean getPeriod() {
        return period;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCourse_subject(String course_subject) {
        this.course_subject = course_subject;
    }

    public void setExpired_at(int expired_at) {
        this.expired_at = expired_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNext(NextBean next) {
        this.next = next;
    }

    public void setPeriod(PeriodBean period) {
        this.period = period;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public static class NextBean {

        private int started_at;
        private int ended_at;

        public int getEnded_at() {
            return ended_at;
        }

        public int getStarted_at() {
            return started_at;
        }

        public void setEnded_at(int ended_at) {
            this.ended_at = ended_at;
        }

        public void setStarted_at(int started_at) {
            this.started_at = started_at;
        }
    }

    public static class PeriodBean {

        /**
         * Floats, so fractional counts such as 1.5 can be stored; each reads 0 when unset.
         */
        private float total;
        private float usable;
        private float finished;

        public float getFinished() {
            return finished;
        }

        public float getTotal() {
            return total;
        }

        public float getUsable() {
            return usable;
        }

        public void setFinished(float finished) {
            this.finished = finished;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        public void setUsable(float usable) {
            this.usable = usable;
        }
    }
}
