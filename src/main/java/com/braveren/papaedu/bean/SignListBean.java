/*
 * Holds one entry of a sign-in list: a can-sign flag, id, cover image URL, title, slogan, type,
 * two tip strings and a nested subscription record. Field names are in snake_case, so any mapper
 * that binds by field name expects exactly those keys, and renaming a field changes what it binds
 * to.
 */
package com.braveren.papaedu.bean;

public class SignListBean {

    /**
     * Defaults to false, so an entry whose flag was never set is reported as not signable.
     */
    private boolean can_sign;
    private String id;
    private String cover_image_url;
    private String title;
    private String slogan;
    /**
     * Plain int with no constants defined in this class; it is 0 until set.
     */
    private int type;
    private String allotment_bonus_tips;
    private String trial_tips;
    /**
     * Null until set, so callers must check it before reading isSign or isSubscription through it.
     */
    private PunchCardSubscriptionBean punch_card_subscription;

    public boolean isCan_sign() {
        return can_sign;
    }

    public void setCan_sign(boolean can_sign) {
        this.can_sign = can_sign;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAllotment_bonus_tips() {
        return allotment_bonus_tips;
    }

    public void setAllotment_bonus_tips(String allotment_bonus_tips) {
        this.allotment_bonus_tips = allotment_bonus_tips;
    }

    public String getTrial_tips() {
        return trial_tips;
    }

    public void setTrial_tips(String trial_tips) {
        this.trial_tips = trial_tips;
    }

    public PunchCardSubscriptionBean getPunch_card_subscription() {
        return punch_card_subscription;
    }

    public void setPunch_card_subscription(PunchCardSubscriptionBean punch_card_subscription) {
        this.punch_card_subscription = punch_card_subscription;
    }

    /**
     * Static nested class, so it can be created without an enclosing SignListBean. Both of its
     * flags are false by default.
     */
    public static class PunchCardSubscriptionBean {

        private boolean sign;
        private boolean subscription;

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

        public boolean isSubscription() {
            return subscription;
        }

        public void setSubscription(boolean subscription) {
            this.subscription = subscription;
        }
    }
}
