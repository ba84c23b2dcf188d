package com.braveren.papaedu.bean;

/**
 * 小程序信息；接口已声明，调用方不读取其中的字段
 */
public class MiniProgramInfoBean {

}
