package com.braveren.papaedu.event;

/**
 * 关闭新手引导; carries no data.
 */
public class GuideEvent {
}
