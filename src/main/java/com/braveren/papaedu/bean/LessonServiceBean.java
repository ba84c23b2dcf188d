/*
 * Holds a parsed service description with a title, content and image URL, and passes it through a
 * Parcel. The constructor reads the three strings in the same order that writeToParcel writes
 * them.
 */
package com.braveren.papaedu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程服务介绍，经 Intent 传给服务弹窗，所以实现 Parcelable
 */
public class LessonServiceBean implements Parcelable {

    private String title;
    private String content;
    private String image_url;

    /**
     * The order must stay title, content, image_url on both sides, or the strings come back
     * swapped.
     */
    protected LessonServiceBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        image_url = in.readString();
    }

    /**
     * Android uses this to rebuild beans and arrays of beans from a Parcel.
     */
    public static final Creator<LessonServiceBean> CREATOR = new Creator<LessonServiceBean>() {
        @Override
        public LessonServiceBean createFromParcel(Parcel in) {
            return new LessonServiceBean(in);
        }

        @Override
        public LessonServiceBean[] newArray(int size) {
            return new LessonServiceBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(image_url);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }
}
