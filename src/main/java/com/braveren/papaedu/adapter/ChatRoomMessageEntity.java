/*
 * Wraps a chat room message with a view type so a multi-type list adapter can pick a layout for
 * each message; the two constants are the types callers set.
 */
package com.braveren.papaedu.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.braveren.papaedu.bean.ChatRoomMessageBean;

public class ChatRoomMessageEntity implements MultiItemEntity {
    public static final int ITEM_TYPE_TEXT = 1;
    public static final int ITEM_TYPE_IMAGE = 2;
    /**
     * Stays 0 until setItemType is called, and 0 matches neither constant.
     */
    private int itemType;
    private ChatRoomMessageBean messageBean;

    public ChatRoomMessageBean getMessageBean() {
        return messageBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMessageBean(ChatRoomMessageBean messageBean) {
        this.messageBean = messageBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
