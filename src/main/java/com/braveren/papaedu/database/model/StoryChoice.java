/*
 * Records one story option a user can pick for a fodder item in an exercise. Each option is keyed
 * by user, exercise, part and fodder ids and holds the story's id, name and theme name. The
 * eight-argument constructor sets everything except choosed, which starts false and changes only
 * through setChoosed. Accessors move one field each unchanged.
 */
package com.braveren.papaedu.database.model;

//故事选择
public class StoryChoice {
    private Long id;

    private String userId;//用户id
    private int exerciseId;//练习id
    /**
     * partId and fodderId share names with fields in ExerciseFodder, but no link between the two
     * classes is enforced here.
     */
    private int partId;//碎片id
    private int fodderId;//故事id
    private int storyId;//优文id
    private String storyName;//优文名称
    private String themeName;//主题名称对应类别名称
    /**
     * Not derived from storyId or any other field. Several StoryChoice objects can each hold true,
     * since nothing here clears the others.
     */
    private boolean choosed;//选中状态

    public StoryChoice() {
    }

    /**
     * Arguments follow field order from id to themeName.
     */
    public StoryChoice(Long id, String userId, int exerciseId, int partId, int fodderId,
                       int storyId, String storyName, String themeName) {
        this.id = id;
        this.userId = userId;
        this.exerciseId = exerciseId;
        this.partId = partId;
        this.fodderId = fodderId;
        this.storyId = storyId;
        this.storyName = storyName;
        this.themeName = themeName;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getFodderId() {
        return fodderId;
    }

    public Long getId() {
        return id;
    }

    public int getPartId() {
        return partId;
    }

    public int getStoryId() {
        return storyId;
    }

    public String getStoryName() {
        return storyName;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setFodderId(int fodderId) {
        this.fodderId = fodderId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public void setStoryName(String storyName) {
        this.storyName = storyName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
