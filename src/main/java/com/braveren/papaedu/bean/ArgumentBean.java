package com.braveren.papaedu.bean;

/**
 * 题目的论点；题目列表只解析，不读取其中的字段
 */
public class ArgumentBean {

}
