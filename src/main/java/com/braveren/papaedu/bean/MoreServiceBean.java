/*
 * Holds a status code, an error string and a list of service entries, each giving a type, a title
 * and a description; no setters are declared, so the fields are read only through the getters.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 课程的更多服务，旧接口返回 data
 */
public class MoreServiceBean {

    private int status_code;
    private String errors;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public String getErrors() {
        return errors;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int type;               // 服务类型，决定点击后的打开方式
        private String title;
        private String description;     // 说明，或视频、考试的地址

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
