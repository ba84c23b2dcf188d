/*
 * Describes one check-in plan order: the number, title, amount and trade time all arrive as
 * strings, and a nested status pairs an integer key with its display text. No setters are
 * declared, so values are read only through the getters.
 */
package com.braveren.papaedu.bean;

/**
 * 打卡计划的订单
 */
public class MySignPlanBean {

    private String order_sn;
    private String title;
    private String pay_fee;
    private String created_at;      // 交易时间
    private StatusBean status;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getTitle() {
        return title;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public String getCreated_at() {
        return created_at;
    }

    public StatusBean getStatus() {
        return status;
    }

    public static class StatusBean {

        private int key;        // 100、102 为待支付
        private String value;   // 状态文字

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
