/*
 * Holds a parsed response whose data carries an introduction image and a price. Nothing but
 * parsing sets these fields, so absent ones stay 0 or null, and getData() can return null.
 */
package com.braveren.papaedu.bean;

/**
 * 练习的购买信息，旧接口返回
 */
public class ExerciseDetailBean {

    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String introduction_image;  // 介绍图
        private int price;

        public String getIntroduction_image() {
            return introduction_image;
        }

        public int getPrice() {
            return price;
        }
    }
}
