/*
 * Describes one online-lesson row in a download list: class id, owner, title, category, image,
 * size, expiry, subject label and a personal-versus-organisation flag. It also holds per-row
 * progress, speed, selection and an adapter reference. The ten-argument constructor sets the
 * descriptive fields, storing its isPersonal argument into personal. It leaves progress, speed,
 * chosen and the adapter at 0, 0, false and null. Every accessor moves one field with no
 * validation, and the boolean flags are read through isPersonal and isChosen.
 */
package com.braveren.papaedu.database.model;

import com.braveren.papaedu.adapter.DownloadLessonAdapter;

//网课列表
public class DownloadLesson {
    /**
     * Null until setDownloadLessonAdapter runs, because neither constructor sets it.
     */
    private DownloadLessonAdapter downloadLessonAdapter;

    private Long id;
    private String classId;//班级id
    private String userName;//所属用户id
    private String title;//课程名称
    /**
     * A primitive int, so an unset category reads as 0 rather than null.
     */
    private int categoryId;//课程id
    private String imageUrl;//照片地址
    private long totalSize;//视频总大小Byte
    /**
     * Stored as a long exactly as supplied, with no unit conversion or comparison with the current
     * time here.
     */
    private long expireTime;//截止时间
    private int progress;//进度
    private int speed;//速度
    private String courseSubject;//课程科目（例：六课一练…）
    private boolean chosen;//选中状态
    /**
     * Defaults to false when the no-argument constructor is used.
     */
    private boolean personal;//所属个人、机构

    public DownloadLesson() {
    }

    /**
     * Arguments follow field order but skip progress, speed and chosen, and the isPersonal
     * argument is stored into personal.
     */
    public DownloadLesson(Long id, String classId, String userName, String title,
                          int categoryId, String imageUrl, long totalSize, long expireTime,
                          String courseSubject, boolean isPersonal) {
        this.id = id;
        this.classId = classId;
        this.userName = userName;
        this.title = title;
        this.categoryId = categoryId;
        this.imageUrl = imageUrl;
        this.totalSize = totalSize;
        this.expireTime = expireTime;
        this.courseSubject = courseSubject;
        this.personal = isPersonal;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getClassId() {
        return classId;
    }

    public String getCourseSubject() {
        return courseSubject;
    }

    public DownloadLessonAdapter getDownloadLessonAdapter() {
        return downloadLessonAdapter;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isPersonal() {
        return personal;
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

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChosen(boolean choose) {
        this.chosen = choose;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCourseSubject(String courseSubject) {
        this.courseSubject = courseSubject;
    }

    public void setDownloadLessonAdapter(DownloadLessonAdapter downloadLessonAdapter) {
        this.downloadLessonAdapter = downloadLessonAdapter;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPersonal(boolean personal) {
        this.personal = personal;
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
}
