/*
 * Holds one detail record, with its image URLs, enrolment flag, jump settings, keyword and timing,
 * as plain fields with getters and setters. Nothing is derived or validated, so each getter
 * returns what was last stored: null for an unset string, 0 or false for an unset primitive.
 */
package com.braveren.papaedu.bean;

/** 冲刺详情返回解析类 */

public class ScoreDetailBean {

    /**
     * category_jump_url :
     * countdown : 346622
     * cover_image_url :
     * enroll_image_url : hjkl
     * id : 1
     * introduction_image_url : gdfg
     * is_enroll : true
     * jump_type : external_link
     * keyword : dfgsdf
     * started_at : 1585755486
     * title : sdfsdf
     * we_chat :
     */

    private String category_jump_url;
    /**
     * Countdown and start time are long, unlike the int times in ScheduleListBean, so values
     * beyond the int range still fit. The countdown is never recomputed from started_at; the two
     * change only through their own setters.
     */
    private long countdown;
    private String cover_image_url;
    private String enroll_image_url;
    private int id;
    private String introduction_image_url;
    /**
     * Read through isIs_enroll(), an accessor name that keeps the is_ prefix of the key; a missing
     * value reads as false.
     */
    private boolean is_enroll;
    /**
     * Stored as free text, and no check ties it to category_jump_url or to any fixed set of
     * values.
     */
    private String jump_type;
    private String keyword;
    private long started_at;
    private String title;
    /**
     * May arrive as an empty string, as the sample shows for this key and for category_jump_url,
     * so callers should test for both null and empty before using it.
     */
    private String we_chat;

    public String getCategory_jump_url() {
        return category_jump_url;
    }

    public long getCountdown() {
        return countdown;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public String getEnroll_image_url() {
        return enroll_image_url;
    }

    public int getId() {
        return id;
    }

    public String getIntroduction_image_url() {
        return introduction_image_url;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getKeyword() {
        return keyword;
    }

    public long getStarted_at() {
        return started_at;
    }

    public String getTitle() {
        return title;
    }

    public String getWe_chat() {
        return we_chat;
    }

    public boolean isIs_enroll() {
        return is_enroll;
    }

    public void setCategory_jump_url(String category_jump_url) {
        this.category_jump_url = category_jump_url;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
    }

    public void setEnroll_image_url(String enroll_image_url) {
        this.enroll_image_url = enroll_image_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduction_image_url(String introduction_image_url) {
        this.introduction_image_url = introduction_image_url;
    }

    public void setIs_enroll(boolean is_enroll) {
        this.is_enroll = is_enroll;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setStarted_at(long started_at) {
        this.started_at = started_at;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWe_chat(String we_chat) {
        this.we_chat = we_chat;
    }
}
