/*
 * Holds a parsed response with a status code, an error text and a list of DataBean entries, each
 * with a part, a mastered percentage and the last content practised. There are only getters, so
 * absent fields keep 0 or null.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 练习各部分的掌握进度，旧接口返回
 */
public class ExerciseProgressBean {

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

    /**
     * One progress entry. Like the outer type, any field missing from the response stays 0 or
     * null.
     */
    public static class DataBean {

        private int part;
        private int percent;            // 已掌握的百分比
        private String last_content;    // 上次练习到的内容

        public int getPart() {
            return part;
        }

        public int getPercent() {
            return percent;
        }

        public String getLast_content() {
            return last_content;
        }
    }
}
