/*
 * Holds one coupon and flattens it into a Parcel and back, so it can travel between Android
 * components. writeToParcel writes id, title, money, expired_at and description in that order. The
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.braveren.papaedu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券。选择优惠券后经 Intent 传回下单页，所以实现 Parcelable。
 */
public class CouponBean implements Parcelable {

    private int id;
    private String title;
    private float money;            // 优惠金额
    private String expired_at;      // 有效期
    private String description;     // 使用规则

    /**
     * Reads must mirror writeToParcel in order and type. A field added to one and not at the same
     * position in the other makes every later value come from the wrong bytes.
     */
    protected CouponBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        money = in.readFloat();
        expired_at = in.readString();
        description = in.readString();
    }

    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeFloat(money);
        dest.writeString(expired_at);
        dest.writeString(description);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public float getMoney() {
        return money;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public String getDescription() {
        return description;
    }
}
