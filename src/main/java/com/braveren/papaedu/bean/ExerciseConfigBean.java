/*
 * Holds a parsed response: a status code, an error text and a list of DataBean entries, each
 * giving one part's new and total problem counts. There are only getters, so any field missing
 * from the response stays 0 or null.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 练习各部分的题目数量，旧接口返回
 */
public class ExerciseConfigBean {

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
     * One entry in data. Counts absent from the response read as 0.
     */
    public static class DataBean {

        private int new_problem_qty;    // 新题数
        private int total_problem_qty;  // 题目总数

        public int getNew_problem_qty() {
            return new_problem_qty;
        }

        public int getTotal_problem_qty() {
            return total_problem_qty;
        }
    }
}
