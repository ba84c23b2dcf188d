/*
 * Carries three int filter values: class type, lesson course id and days. All three are set
 * together by the constructor and can be changed one at a time by setters.
 */
package com.braveren.papaedu.event;

/*
 * 答疑筛选
 */
public class FilterEvent {

    private int classType;
    private int lessonCourseId;
    /**
     * Stored as given, without checks, so zero or negative day counts pass through unchanged to
     * whoever reads getDays.
     */
    private int days;

    public FilterEvent(int classType, int lessonCourseId, int days) {
        this.classType = classType;
        this.lessonCourseId = lessonCourseId;
        this.days = days;
    }

    public int getClassType() {
        return classType;
    }

    public int getDays() {
        return days;
    }

    public int getLessonCourseId() {
        return lessonCourseId;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setLessonCourseId(int lessonCourseId) {
        this.lessonCourseId = lessonCourseId;
    }
}
