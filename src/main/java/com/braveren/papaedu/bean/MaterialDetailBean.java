package com.braveren.papaedu.bean;

/**
 * 训练营详情；接口已声明，调用方不读取其中的字段
 */
public class MaterialDetailBean {

}
