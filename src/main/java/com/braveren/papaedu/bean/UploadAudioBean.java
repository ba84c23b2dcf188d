package com.braveren.papaedu.bean;

/**
 * 打卡录音上传的结果；调用方只判断是否返回了 data，不读取其中的字段
 */
public class UploadAudioBean {

}
