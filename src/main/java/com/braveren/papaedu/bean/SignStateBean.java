/*
 * Holds only a plan id, kept as a String, not a number.
 */
package com.braveren.papaedu.bean;

/**
 * 报名打卡后返回的计划
 */
public class SignStateBean {

    private String id;      // 打卡计划id

    public String getId() {
        return id;
    }
}
