package com.braveren.papaedu.bean;

/**
 * 练习通知；接口已声明，调用方不读取其中的字段
 */
public class ExerciseMessageBean {

}
