/*
 * Records a user's progress on one fodder item inside a practice exercise. Each record is keyed by
 * user, exercise, part and fodder ids and holds the item's name and progress value. The
 * seven-argument constructor fills every field, and each accessor moves one field unchanged.
 */
package com.braveren.papaedu.database.model;

//练习碎片
public class ExerciseFodder {
    /**
     * Boxed, so it can be null, unlike the int ids, which default to 0.
     */
    private Long id;

    private String userId;//用户id
    private int exerciseId;//练习id
    private int partId;//碎片id
    private int fodderId;//故事id
    private String fodderName;//故事名称
    /**
     * A plain int with no range enforced here, so any value, including a negative one, is stored
     * as given.
     */
    private int fodderProgress;//故事进度

    public ExerciseFodder() {
    }

    /**
     * Arguments map to fields in declaration order, and ids of 0 are stored like any other.
     */
    public ExerciseFodder(Long id, String userId, int exerciseId, int partId,
                          int fodderId, String fodderName, int fodderProgress) {
        this.id = id;
        this.userId = userId;
        this.exerciseId = exerciseId;
        this.partId = partId;
        this.fodderId = fodderId;
        this.fodderName = fodderName;
        this.fodderProgress = fodderProgress;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getFodderId() {
        return fodderId;
    }

    public String getFodderName() {
        return fodderName;
    }

    public int getFodderProgress() {
        return fodderProgress;
    }

    public Long getId() {
        return id;
    }

    public int getPartId() {
        return partId;
    }

    public String getUserId() {
        return userId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setFodderId(int fodderId) {
        this.fodderId = fodderId;
    }

    public void setFodderName(String fodderName) {
        this.fodderName = fodderName;
    }

    public void setFodderProgress(int fodderProgress) {
        this.fodderProgress = fodderProgress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
