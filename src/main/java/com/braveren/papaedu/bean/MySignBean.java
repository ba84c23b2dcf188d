/*
 * Holds a user's sign-in state for a subject: counters and remaining days, money amounts,
 * study-room and push settings, and a nested user with avatar and nickname. Gson's @SerializedName
 * ties the field tipX to the JSON key "tip", while the other fields use their own names as keys.
 * All numeric and boolean fields are primitives, so keys missing from the input leave them at 0 or
 * false rather than null.
 */
package com.braveren.papaedu.bean;

import com.google.gson.annotations.SerializedName;

public class MySignBean {

    private int status;
    private UserBean user;
    /**
     * Without this annotation Gson would look for a key named tipX; code reading the tip goes
     * through getTipX and setTipX.
     */
    @SerializedName("tip")
    private String tipX;
    private int left_days;
    /**
     * The money fields use different types: carve_up_money is a float, refund_fee a double and
     * bonus_pool an int. So bonus_pool cannot hold a fractional amount, and the float keeps fewer
     * exact digits than the double.
     */
    private float carve_up_money;
    private String subject_id;
    private int bonus_pool;
    private boolean is_trial;
    private String study_room;
    private int full_sign_qty;
    private String push_time;
    private boolean is_push;
    private int sign_times;
    private int read_times;
    private double refund_fee;

    public int getBonus_pool() {
        return bonus_pool;
    }

    public float getCarve_up_money() {
        return carve_up_money;
    }

    public int getFull_sign_qty() {
        return full_sign_qty;
    }

    public int getLeft_days() {
        return left_days;
    }

    public String getPush_time() {
        return push_time;
    }

    public int getRead_times() {
        return read_times;
    }

    public double getRefund_fee() {
        return refund_fee;
    }

    public int getSign_times() {
        return sign_times;
    }

    public int getStatus() {
        return status;
    }

    public String getStudy_room() {
        return study_room;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getTipX() {
        return tipX;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean isIs_push() {
        return is_push;
    }

    public boolean isIs_trial() {
        return is_trial;
    }

    public void setBonus_pool(int bonus_pool) {
        this.bonus_pool = bonus_pool;
    }

    public void setCarve_up_money(float carve_up_money) {
        this.carve_up_money = carve_up_money;
    }

    public void setFull_sign_qty(int full_sign_qty) {
        this.full_sign_qty = full_sign_qty;
    }

    public void setIs_push(boolean is_push) {
        this.is_push = is_push;
    }

    public void setIs_trial(boolean is_trial) {
        this.is_trial = is_trial;
    }

    public void setLeft_days(int left_days) {
        this.left_days = left_days;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public void setRead_times(int read_times) {
        this.read_times = read_times;
    }

    public void setRefund_fee(double refund_fee) {
        this.refund_fee = refund_fee;
    }

    public void setSign_times(int sign_times) {
        this.sign_times = sign_times;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudy_room(String study_room) {
        this.study_room = study_room;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setTipX(String tipX) {
        this.tipX = tipX;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested class holding only display details; user is null when absent, so check
     * getUser() before reading them.
     */
    public static class UserBean {

        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
