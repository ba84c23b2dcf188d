package com.braveren.papaedu.bean;

/**
 * 传给打卡网页的音频播放进度，按 Gson 写成 JSON
 */
public class JSData {

    private String position;    // 当前播放位置
    private String duration;    // 音频总时长

    public JSData(String position, String duration) {
        this.position = position;
        this.duration = duration;
    }
}
