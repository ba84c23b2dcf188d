/*
 * Response envelope for exercises whose data items hold only id, purchase status and cover; unset
 * fields keep Java defaults.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 练习列表。旧接口（HttpManager）返回 status_code、errors、message、meta 和 data。
 */
public class ExerciseBean {

    private int status_code;
    private String errors;
    private String message;
    private BaseBean.MetaBean meta;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public String getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public BaseBean.MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * An absent status also reads 0, the same as 未购买, so a missing value cannot be told apart
         * from not purchased.
         */
        private int status;             // 0 未购买 1 已购买
        private String cover_image;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getCover_image() {
            return cover_image;
        }
    }
}
