/*
 * Describes one recorded-course row in a download list: owner name, lesson and class ids, title
 * and total size, plus per-row progress, speed, selection and an adapter reference. The
 * six-argument constructor leaves progress, speed, chosen and the adapter at 0, 0, false and null.
 * Accessors are one-field reads and writes without validation.
 */
package com.braveren.papaedu.database.model;

import com.braveren.papaedu.adapter.DownloadCourseAdapter;

//录播课列表
public class DownloadCourse {
    /**
     * Set only through setDownloadCourseAdapter, so it is null on a freshly built object.
     */
    private DownloadCourseAdapter downloadCourseAdapter;

    private Long id;
    private String userName;//所属用户名称
    private String lessonId;//课程id
    private String title;//课程名称
    private String classId;//班级id
    /**
     * A long, so totals above 2147483647 bytes (the int limit, about 2 GB) are held without
     * overflow.
     */
    private long totalSize;//视频总大小Byte
    private int progress;//进度
    private int speed;//速度
    private boolean chosen;//选中状态

    public DownloadCourse() {
    }

    /**
     * Arguments map to fields in order, and no field is derived or checked.
     */
    public DownloadCourse(Long id, String userName, String lessonId,
                          String title, String classId, long totalSize) {
        this.id = id;
        this.userName = userName;
        this.lessonId = lessonId;
        this.title = title;
        this.classId = classId;
        this.totalSize = totalSize;
    }

    public String getClassId() {
        return classId;
    }

    public DownloadCourseAdapter getDownloadCourseAdapter() {
        return downloadCourseAdapter;
    }

    public Long getId() {
        return id;
    }

    public String getLessonId() {
        return lessonId;
    }

    public int getProgress() {
        return progress;
    }

    public int getSpeed() {
        return speed;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isChosen() {
        return chosen;
    }

    /**
     * Writes the chosen flag, even though the parameter is named choose.
     */
    public void setChosen(boolean choose) {
        this.chosen = choose;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setDownloadCourseAdapter(DownloadCourseAdapter downloadCourseAdapter) {
        this.downloadCourseAdapter = downloadCourseAdapter;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
