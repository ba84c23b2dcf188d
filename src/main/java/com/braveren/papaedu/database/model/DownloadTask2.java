/*
 * Describes one live-course download record: owner id, course id, title, task id and task name,
 * expiry, video and message locations, and a byte size. The ten-argument constructor fills those
 * fields in declaration order. The accessors are single-field reads and writes with no checks.
 */
package com.braveren.papaedu.database.model;

//直播课列表(修改)
public class DownloadTask2 {
    private Long id;
    private String userId;//所属用户id
    private String courseId;//课程id
    private String title;//课程名称
    private String taskId;//班级id
    /**
     * Stored as supplied, with no unit conversion or check against the current time.
     */
    private long expireTime;//截止时间

    /**
     * Holds only a remote location, as this class has no local-path counterpart for it.
     */
    private String videoUrl;
    private String messageUrl;//消息地址

    /**
     * A long, so byte counts beyond the int limit of 2147483647 fit.
     */
    private long size;//视频总字节
    /**
     * Free text such as a level with a grade range, stored without parsing.
     */
    private String taskName;//班型名称 例：3级（1-2年级）

    private boolean reserved3;
    private int reserved4;
    private int reserved5;

    public DownloadTask2() {
    }

    /**
     * Parameters follow field order from id through taskName, and values are stored as passed.
     */
    public DownloadTask2(Long id, String userId, String courseId, String title,
                         String taskId, long expireTime, String videoUrl,
                         String messageUrl, long size, String taskName) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.title = title;
        this.taskId = taskId;
        this.expireTime = expireTime;
        this.videoUrl = videoUrl;
        this.messageUrl = messageUrl;
        this.size = size;
        this.taskName = taskName;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public Long getId() {
        return this.id;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public long getSize() {
        return this.size;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
