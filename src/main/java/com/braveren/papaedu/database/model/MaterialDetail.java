/*
 * Tracks a user's state for one study material: ids, title, part type and part id, completion
 * percent, and the last question worked on. It also holds three problem counts, a version, a tip
 * switch, a change counter, two timestamps, and a description title, text and image. The
 * twenty-argument constructor sets every field except chosen, which starts false and changes only
 * through setChosen. All accessors are single-field reads and writes, and nothing here
 * recalculates percent from the problem counts.
 */
package com.braveren.papaedu.database.model;

public class MaterialDetail {
    private Long id;

    private int materialId;//材料id
    private String userId;//用户id
    private String title;//材料标题
    private int partType;//类别
    private int partId;//章节id
    /**
     * An int with no range enforced here, so a value such as 75 is stored as is.
     */
    private int percent;//完成率
    /**
     * Pairs with lastTitle, but the two are set by separate setters, so changing one leaves the
     * other unchanged.
     */
    private int lastId;//上次做题id
    private String lastTitle;//上次做题标题
    /**
     * totalProblem, newProblem and chooseProblem are independent ints. For example, 20 total and 5
     * new are stored as given, with no check that newProblem or chooseProblem stays at or below
     * totalProblem.
     */
    private int totalProblem;//总题数
    private int newProblem;//新题数
    private int chooseProblem;//已选做题
    private int version;//版本
    /**
     * Read through isHasTip, an accessor name formed from the field name.
     */
    private boolean hasTip;//开启提示
    /**
     * A plain counter that nothing here increments, so each change goes through setChangeNum.
     */
    private int changeNum;//换一批
    /**
     * Both timestamps are longs stored without conversion, with no unit applied or checked here.
     */
    private long referTime;//参照时间
    private long updateTime;//更新时间
    /**
     * The three description fields have no inline comment here. They are stored as given and are
     * the last three constructor arguments.
     */
    private String descriptionImageUrl;
    private String descriptionContent;
    private String descriptionTitle;
    /**
     * Absent from the constructor, so a freshly built object is unselected.
     */
    private boolean chosen;//选中


    public MaterialDetail() {
    }

    /**
     * Parameters follow field order from id to descriptionTitle and exclude chosen.
     */
    public MaterialDetail(Long id, int materialId, String userId, String title, int partType, int partId,
                          int percent, int lastId, String lastTitle, int totalProblem, int newProblem,
                          int chooseProblem, int version, boolean hasTip, int changeNum, long referTime,
                          long updateTime, String descriptionImageUrl, String descriptionContent, String descriptionTitle) {
        this.id = id;
        this.materialId = materialId;
        this.userId = userId;
        this.title = title;
        this.partType = partType;
        this.partId = partId;
        this.percent = percent;
        this.lastId = lastId;
        this.lastTitle = lastTitle;
        this.totalProblem = totalProblem;
        this.newProblem = newProblem;
        this.chooseProblem = chooseProblem;
        this.version = version;
        this.hasTip = hasTip;
        this.changeNum = changeNum;
        this.referTime = referTime;
        this.updateTime = updateTime;
        this.descriptionImageUrl = descriptionImageUrl;
        this.descriptionContent = descriptionContent;
        this.descriptionTitle = descriptionTitle;
    }

    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }

    public void setHasTip(boolean hasTip) {
        this.hasTip = hasTip;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setLastTitle(String lastTitle) {
        this.lastTitle = lastTitle;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public void setNewProblem(int newProblem) {
        this.newProblem = newProblem;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setReferTime(long referTime) {
        this.referTime = referTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalProblem(int totalProblem) {
        this.totalProblem = totalProblem;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getChangeNum() {
        return changeNum;
    }

    public int getChooseProblem() {
        return chooseProblem;
    }

    public String getDescriptionContent() {
        return descriptionContent;
    }

    public String getDescriptionImageUrl() {
        return descriptionImageUrl;
    }

    public String getDescriptionTitle() {
        return descriptionTitle;
    }

    public boolean isHasTip() {
        return hasTip;
    }

    public Long getId() {
        return id;
    }

    public int getLastId() {
        return lastId;
    }

    public String getLastTitle() {
        return lastTitle;
    }

    public int getMaterialId() {
        return materialId;
    }

    public int getNewProblem() {
        return newProblem;
    }

    public int getPartId() {
        return partId;
    }

    public int getPartType() {
        return partType;
    }

    public int getPercent() {
        return percent;
    }

    public long getReferTime() {
        return referTime;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalProblem() {
        return totalProblem;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChangeNum(int changeNum) {
        this.changeNum = changeNum;
    }

    /**
     * The parameter is named choose, but it writes the chosen field.
     */
    public void setChosen(boolean choose) {
        this.chosen = choose;
    }

    public void setChooseProblem(int chooseProblem) {
        this.chooseProblem = chooseProblem;
    }

    public void setDescriptionContent(String descriptionContent) {
        this.descriptionContent = descriptionContent;
    }

    public void setDescriptionImageUrl(String descriptionImageUrl) {
        this.descriptionImageUrl = descriptionImageUrl;
    }
}
