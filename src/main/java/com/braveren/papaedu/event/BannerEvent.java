package com.braveren.papaedu.event;

/**
 * 切换首页底部标签
 */
public class BannerEvent {

    private final int position;

    public BannerEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
