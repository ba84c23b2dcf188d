package com.braveren.papaedu.bean

/**
 * 直播群公告变更，经 EventBus 发出
 */
class GroupNoticeChangeEvent(val notice: String)
