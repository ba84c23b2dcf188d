/*
 * Holds a check-in course detail: sign eligibility, day counts, prices, trial settings, refund
 * rule, share and subscription links, and the current phase as a nested PunchCardPhaseBean. All
 * members are plain fields with getters and setters. Nothing parses prices or times, so callers
 * must convert them where needed.
 */
package com.braveren.papaedu.bean;

/** 打卡详情返回参数列表*/

public class SignDetailBean {

    /**
     * can_sign : true
     * days : 1
     * id : 1
     * is_open_trial : true
     * original_price : 1
     * phase : {"phase":"first","sign_closed_at":"2020-03-25T10:59:08.448714+00:00","started_at":"2020-03-24T08:20:00+00:00"}
     * price : 1
     * purchase_image_url : 购买图示
     * refund_periods : 第几期退款（正整数）
     * refund_periods_money : 退款金额
     * share_title :
     * slogan : 一句介绍自身的话
     * subscription_url :
     * title : 标题
     * trial_days : 2
     * trial_price : 1.00
     */

    private boolean can_sign;
    private int days;
    private int id;
    private boolean is_open_trial;
    /**
     * Prices are Strings, as with the sample's 1.00, so they keep their text form and any
     * arithmetic needs a parse such as new BigDecimal(price). The class never compares
     * original_price, price and trial_price.
     */
    private String original_price;
    /**
     * The nested phase is null until set, so getPhase().getPhase() needs a null check first.
     */
    private PunchCardPhaseBean phase;
    private String price;
    private String purchase_image_url;
    //第几期退款
    private int refund_periods;
    //退款金额
    private String refund_periods_money;
    private String share_title;
    private String slogan;
    /**
     * Kept beside outside_subscription_url; nothing here picks between the two, so callers must
     * choose which link to open.
     */
    private String subscription_url;
    private String title;
    /**
     * Trial days and trial price are held independently of is_open_trial, and the class does not
     * clear them when that flag is false.
     */
    private int trial_days;
    private String trial_price;
    //课程外跳时的落地页链接
    private String outside_subscription_url;

    public int getDays() {
        return days;
    }

    public int getId() {
        return id;
    }

    public String getOriginal_price() {
        return original_price;
    }

    /**
     * Returns the link as stored; it may be null, or empty the way subscription_url is in the
     * sample.
     */
    public String getOutside_subscription_url() {
        return outside_subscription_url;
    }

    public PunchCardPhaseBean getPhase() {
        return phase;
    }

    public String getPrice() {
        return price;
    }

    public String getPurchase_image_url() {
        return purchase_image_url;
    }

    public int getRefund_periods() {
        return refund_periods;
    }

    public String getRefund_periods_money() {
        return refund_periods_money;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSubscription_url() {
        return subscription_url;
    }

    public String getTitle() {
        return title;
    }

    public int getTrial_days() {
        return trial_days;
    }

    public String getTrial_price() {
        return trial_price;
    }

    /**
     * A primitive, so a missing value reads as false rather than null; is_open_trial behaves the
     * same through isIs_open_trial().
     */
    public boolean isCan_sign() {
        return can_sign;
    }

    public boolean isIs_open_trial() {
        return is_open_trial;
    }

    public void setCan_sign(boolean can_sign) {
        this.can_sign = can_sign;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_open_trial(boolean is_open_trial) {
        this.is_open_trial = is_open_trial;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setOutside_subscription_url(String outside_subscription_url) {
        this.outside_subscription_url = outside_subscription_url;
    }

    public void setPhase(PunchCardPhaseBean phase) {
        this.phase = phase;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchase_image_url(String purchase_image_url) {
        this.purchase_image_url = purchase_image_url;
    }

    public void setRefund_periods(int refund_periods) {
        this.refund_periods = refund_periods;
    }

    public void setRefund_periods_money(String refund_periods_money) {
        this.refund_periods_money = refund_periods_money;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSubscription_url(String subscription_url) {
        this.subscription_url = subscription_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrial_days(int trial_days) {
        this.trial_days = trial_days;
    }

    public void setTrial_price(String trial_price) {
        this.trial_price = trial_price;
    }

    /**
     * Holds the phase label and two times kept as text with an offset, as in the sample. No method
     * parses them, so a caller comparing times must parse them first, for example with
     * OffsetDateTime.parse.
     */
    public static class PunchCardPhaseBean {
        /**
         * phase : first
         * sign_closed_at : 2020-03-25T10:59:08.448714+00:00
         * started_at : 2020-03-24T08:20:00+00:00
         */

        private String phase;
        /**
         * sign_closed_at and started_at are stored independently, and nothing checks that the
         * closing time comes after the start.
         */
        private String sign_closed_at;
        private String started_at;

        public String getPhase() {
            return phase;
        }

        public String getSign_closed_at() {
            return sign_closed_at;
        }

        public String getStarted_at() {
            return started_at;
        }

        public void setPhase(String phase) {
            this.phase = phase;
        }

        public void setSign_closed_at(String sign_closed_at) {
            this.sign_closed_at = sign_closed_at;
        }

        public void setStarted_at(String started_at) {
            this.started_at = started_at;
        }
    }
}
