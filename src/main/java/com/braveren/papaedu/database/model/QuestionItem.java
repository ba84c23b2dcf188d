/*
 * Holds one question record for a user: question, part, material and tag ids, a title, subtitle,
 * content and image, and three time values. It also holds practice and answer counts, a choice id,
 * a relation id, a free flag, a new-question flag and the answer text. The twenty-one-argument
 * constructor fills every field, and each accessor reads or writes one field unchanged.
 */
package com.braveren.papaedu.database.model;

/**
 * The numeric ids and counters are primitive ints or longs that default to 0 under the no-argument
 * constructor, while id is a boxed Long that can be null.
 */
public class QuestionItem {
    private Long id;

    private String userId;//用户id

    private int questionId;//试题id

    private String title;//试题标题

    private int part;//章节id

    private int materialId;//材料id

    /**
     * checkTime, timestampUpdatedAt and referTime are separate longs, and none is derived from
     * another here.
     */
    private long checkTime;//检查时间

    /**
     * Holds the content text, while contentImageUrl is a separate field, so text and image are set
     * independently.
     */
    private String content;//标题

    /**
     * tagId and tagTitle are stored separately with no lookup between them, so setting one leaves
     * the other unchanged.
     */
    private int tagId;

    private String tagTitle;

    /**
     * An int rather than a boolean, so values other than 0 and 1 are stored as is, and this class
     * does not interpret it.
     */
    private int newFlag;//是否新题

    private long timestampUpdatedAt;//更新时间

    private String subtitle;//标题描述

    /**
     * exerciseNum and answerNum are independent counters that nothing here increments. A caller
     * that counts a new attempt must read the value, add one and call the setter.
     */
    private int exerciseNum;//练习次数

    private int answerNum;//做题数

    private int chooseId;//选择id

    private int relationId;//压题

    /**
     * Read through isFree, and false under the no-argument constructor.
     */
    private boolean free;//是否免费

    private long referTime;//参照时间

    /**
     * Stored as a single string, leaving any structure of the answer to the code that reads it.
     */
    private String answer;//答案

    private String contentImageUrl;

    public void setContentImageUrl(String contentImageUrl) {
        this.contentImageUrl = contentImageUrl;
    }

    public void setExerciseNum(int exerciseNum) {
        this.exerciseNum = exerciseNum;
    }


    public QuestionItem() {
    }

    /**
     * Arguments follow field declaration order from id to contentImageUrl, and values are stored
     * as passed.
     */
    public QuestionItem(Long id, String userId, int questionId, String title, int part,
                        int materialId, long checkTime, String content, int tagId,
                        String tagTitle, int newFlag, long timestampUpdatedAt,
                        String subtitle, int exerciseNum, int answerNum, int chooseId,
                        int relationId, boolean free, long referTime, String answer, String contentImageUrl) {
        this.id = id;
        this.userId = userId;
        this.questionId = questionId;
        this.title = title;
        this.part = part;
        this.materialId = materialId;
        this.checkTime = checkTime;
        this.content = content;
        this.tagId = tagId;
        this.tagTitle = tagTitle;
        this.newFlag = newFlag;
        this.timestampUpdatedAt = timestampUpdatedAt;
        this.subtitle = subtitle;
        this.exerciseNum = exerciseNum;
        this.answerNum = answerNum;
        this.chooseId = chooseId;
        this.relationId = relationId;
        this.free = free;
        this.referTime = referTime;
        this.answer = answer;
        this.contentImageUrl = contentImageUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setReferTime(long referTime) {
        this.referTime = referTime;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public void setTimestampUpdatedAt(long timestampUpdatedAt) {
        this.timestampUpdatedAt = timestampUpdatedAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAnswer() {
        return answer;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public int getChooseId() {
        return chooseId;
    }

    public String getContent() {
        return content;
    }

    public String getContentImageUrl() {
        return contentImageUrl;
    }

    public int getExerciseNum() {
        return exerciseNum;
    }

    public Long getId() {
        return id;
    }

    public boolean isFree() {
        return free;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public int getMaterialId() {
        return materialId;
    }

    public int getPart() {
        return part;
    }

    public int getQuestionId() {
        return questionId;
    }

    public long getReferTime() {
        return referTime;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public long getTimestampUpdatedAt() {
        return timestampUpdatedAt;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
