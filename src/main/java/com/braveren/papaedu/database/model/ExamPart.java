/*
 * Holds one section of an exam material: answer, question and material ids, a part number, a
 * score-range string, a title, summary and content, and two audio locations. It also has an expand
 * flag for display. The eleven-argument constructor sets everything except expand, which starts
 * false. Accessors read or write one field each with no checks.
 */
package com.braveren.papaedu.database.model;

/**
 * The numeric ids are primitive ints that default to 0, while id is a boxed Long that can be null.
 */
public class ExamPart {
    private Long id;

    private int answerId;//答案id
    private int materialQuestionId;//试题id
    private int part;//材料
    private int materialId;//材料id
    /**
     * Kept as text, so any range format passes through unparsed, and nothing here splits or
     * compares it.
     */
    private String scoreRange;//分数
    private String title;//标题-模块名称
    private String summary;//描述
    /**
     * Both audio fields are plain strings, with no format or reachability check here.
     */
    private String titleAudioUrl;//材料地址
    private String content;//内容
    private String contentAudioUrl;//词汇链接

    /**
     * Not part of either constructor, so it is toggled only through setExpand and read with
     * isExpand.
     */
    private boolean expand;//展开

    public ExamPart() {
    }

    /**
     * Stores each argument unchanged, and a part or id of 0 is accepted like any other value.
     */
    public ExamPart(Long id, int answerId, int materialQuestionId, int part, int materialId,
                    String scoreRange, String title, String summary, String titleAudioUrl,
                    String content, String contentAudioUrl) {
        this.id = id;
        this.answerId = answerId;
        this.materialQuestionId = materialQuestionId;
        this.part = part;
        this.materialId = materialId;
        this.scoreRange = scoreRange;
        this.title = title;
        this.summary = summary;
        this.titleAudioUrl = titleAudioUrl;
        this.content = content;
        this.contentAudioUrl = contentAudioUrl;
    }

    public int getAnswerId() {
        return answerId;
    }

    public String getContent() {
        return content;
    }

    public String getContentAudioUrl() {
        return contentAudioUrl;
    }

    public Long getId() {
        return id;
    }

    public int getMaterialId() {
        return materialId;
    }

    public int getMaterialQuestionId() {
        return materialQuestionId;
    }

    public int getPart() {
        return part;
    }

    public String getScoreRange() {
        return scoreRange;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAudioUrl() {
        return titleAudioUrl;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentAudioUrl(String contentAudioUrl) {
        this.contentAudioUrl = contentAudioUrl;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public void setMaterialQuestionId(int materialQuestionId) {
        this.materialQuestionId = materialQuestionId;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setScoreRange(String scoreRange) {
        this.scoreRange = scoreRange;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAudioUrl(String titleAudioUrl) {
        this.titleAudioUrl = titleAudioUrl;
    }
}
