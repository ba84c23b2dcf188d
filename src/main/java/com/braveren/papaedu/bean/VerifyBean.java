/*
 * Holds both result shapes in one class: avatar for one, and status_code, errors, message and a
 * nested DataBean for the other. Fields the data lacks keep Java defaults, null or 0.
 */
package com.braveren.papaedu.bean;

/**
 * 通用的校验结果。新接口的 data 为本类（头像上传后读 avatar）；旧接口（HttpManager）返回
 * status_code、errors、message 和 data（DataBean）。
 */
public class VerifyBean {

    private String avatar;

    private int status_code;
    private String errors;
    private String message;
    private DataBean data;

    public String getAvatar() {
        return avatar;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * An expiry time and two flags. When unset, ended_at is 0 and both flags are false.
     */
    public static class DataBean {

        private long ended_at;          // 兑换码的到期时间
        private boolean is_comment;     // 是否可以评论
        private boolean is_collection;  // 是否已收藏

        public long getEnded_at() {
            return ended_at;
        }

        public boolean isIs_comment() {
            return is_comment;
        }

        public boolean is_collection() {
            return is_collection;
        }
    }
}
