/*
 * Serializable holder for one day's sign-in state. It records the day and plan, whether the day is
 * already signed, whether signing is allowed and whether it is today, plus a type, a subject type,
 * a web URL and an article id. It has no logic of its own.
 */
package com.braveren.papaedu.bean;

import java.io.Serializable;

/**
 * Because it implements Serializable, every field must stay serializable; all of them are
 * currently primitives or String.
 */
public class SignInfoBean implements Serializable {

    private String day;
    private String planId;
    private boolean hasSign;
    private int type;
    private int subjectType;
    private boolean isToday;
    private String webUrl;
    /**
     * Kept apart from hasSign: one flag records that signing happened and the other whether it is
     * permitted. Both default to false.
     */
    private boolean canSign;
    private String articleId;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public boolean isHasSign() {
        return hasSign;
    }

    public void setHasSign(boolean hasSign) {
        this.hasSign = hasSign;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }


    /**
     * The accessors drop the field's "is" prefix, so bean-property tools see the name "today"
     * while field-based tools see "isToday".
     */
    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public boolean isCanSign() {
        return canSign;
    }

    public void setCanSign(boolean canSign) {
        this.canSign = canSign;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
