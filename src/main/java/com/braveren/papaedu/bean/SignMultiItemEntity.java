/*
 * Wraps a SignTodayBean together with an item type, so a multi-type list adapter from
 * BaseRecyclerViewAdapterHelper can pick a row layout from getItemType.
 */
package com.braveren.papaedu.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SignMultiItemEntity implements MultiItemEntity {
    /**
     * Row kinds for itemType. The field starts at 0, which matches none of these until it is set.
     */
    public final static int TYPE_SIGN_NORMAL=1;
    public final static int TYPE_SIGN_LIVE=2;
    public final static int TYPE_SIGN_LIVE_AUDIO=3;


    private int itemType;
    private SignTodayBean signData;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public SignTodayBean getSignData() {
        return signData;
    }

    public void setSignData(SignTodayBean signData) {
        this.signData = signData;
    }
}
