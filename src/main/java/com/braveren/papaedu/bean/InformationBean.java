/*
 * Holds one selectable option parsed from a response and carries it between screens as a
 * Parcelable. The Parcel constructor and writeToParcel handle the four fields in the same order,
 * the int first and then three strings, so a bean that is written reads back unchanged.
 */
package com.braveren.papaedu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 完善资料时的一个选项，在各步骤之间经 Intent 传递，所以实现 Parcelable
 */
public class InformationBean implements Parcelable {

    private int key;                    // 提交的id
    private String value;               // 显示的文字
    private String image_url;
    private String select_image_url;    // 选中时的图

    /**
     * The read order must match writeToParcel exactly. A mismatch would misread the int and shift
     * every later string.
     */
    protected InformationBean(Parcel in) {
        key = in.readInt();
        value = in.readString();
        image_url = in.readString();
        select_image_url = in.readString();
    }

    /**
     * Android uses this to rebuild beans and arrays of beans from a Parcel.
     */
    public static final Creator<InformationBean> CREATOR = new Creator<InformationBean>() {
        @Override
        public InformationBean createFromParcel(Parcel in) {
            return new InformationBean(in);
        }

        @Override
        public InformationBean[] newArray(int size) {
            return new InformationBean[size];
        }
    };

    /**
     * Returns 0 because the bean writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(value);
        dest.writeString(image_url);
        dest.writeString(select_image_url);
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getSelect_image_url() {
        return select_image_url;
    }
}
