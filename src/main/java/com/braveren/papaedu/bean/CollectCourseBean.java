package com.braveren.papaedu.bean;

/**
 * 收藏的课程；接口已声明，调用方不读取其中的字段
 */
public class CollectCourseBean {

}
