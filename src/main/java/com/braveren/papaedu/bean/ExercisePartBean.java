/*
 * Holds a status code and a list of untyped problems. If the response omits problems,
 * getProblems() returns null.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 练习某部分的题目，旧接口返回；调用方只读题目数量
 */
public class ExercisePartBean {

    private int status_code;
    private List<Object> problems;

    public int getStatus_code() {
        return status_code;
    }

    public List<Object> getProblems() {
        return problems;
    }
}
