package com.braveren.papaedu.bean;

/**
 * 发现页设置；接口已声明，调用方不读取其中的字段
 */
public class FindSettingBean {

}
