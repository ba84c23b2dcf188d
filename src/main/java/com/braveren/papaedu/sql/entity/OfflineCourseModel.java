/*
 * Plain data holder for one offline course download: the owning user, lesson and schedule ids,
 * byte sizes, status and local file. The constructor takes every stored field in declaration
 * order, and setters change them one at a time. The selection flag is left out of the constructor,
 * so every new instance starts unselected.
 */
package com.braveren.papaedu.sql.entity;

//离线课程
public class OfflineCourseModel {
    /**
     * Boxed Long, so the id can be null when an instance has no key.
     */
    private Long id;
    private String userName;//所属用户
    private long downloadId;//下载id
    private int lessonId;//课程id
    private int lessonType;//课程类型
    private int scheduleId;//课节id
    private String courseName;//课节名称
    /**
     * Both byte counts are long, so file sizes above Integer.MAX_VALUE still fit.
     */
    private long courseLength;//文件总字节
    private long currentLength;//已下载字节
    /**
     * A free-form string; no enum or check in this class limits it to the three listed states.
     */
    private String downloadStatus;//下载状态：下载、暂停、完成
    private String teacherName;//教师
    private String filePath;//本地文件
    private String url;//视频地址
    /**
     * Not a constructor parameter, so an instance built from stored values always starts false.
     */
    private boolean selected;//选中，不存库

    /**
     * The parameters follow the field order exactly; swapping two of the same type, such as
     * lessonId and scheduleId or courseLength and currentLength, still compiles but stores wrong
     * values.
     */
    public OfflineCourseModel(Long id, String userName, long downloadId, int lessonId,
                              int lessonType, int scheduleId, String courseName,
                              long courseLength, long currentLength, String downloadStatus,
                              String teacherName, String filePath, String url) {
        this.id = id;
        this.userName = userName;
        this.downloadId = downloadId;
        this.lessonId = lessonId;
        this.lessonType = lessonType;
        this.scheduleId = scheduleId;
        this.courseName = courseName;
        this.courseLength = courseLength;
        this.currentLength = currentLength;
        this.downloadStatus = downloadStatus;
        this.teacherName = teacherName;
        this.filePath = filePath;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getCourseLength() {
        return courseLength;
    }

    public void setCourseLength(long courseLength) {
        this.courseLength = courseLength;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    /**
     * No check ties this value to courseLength, so the downloaded count can be set above the
     * total.
     */
    public void setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this in-memory flag, which the constructor never receives.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
