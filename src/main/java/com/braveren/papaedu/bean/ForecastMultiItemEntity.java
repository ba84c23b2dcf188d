/*
 * Models one forecast module as a multi-type list item for the BaseRecyclerViewAdapterHelper
 * library. getItemType() returns the type field, so the adapter picks the layout from the value
 * the response sends. The open flag is the only field with a setter and can change after parsing.
 * The LabelsBean children are Parcelable and write and read their two strings in one fixed order.
 */
package com.braveren.papaedu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 预测页的一个模块；type 即列表的条目类型（2 为带标签的分组）
 */
public class ForecastMultiItemEntity implements MultiItemEntity {

    private int type;
    private String title;
    private String content;
    private boolean open;               // 是否展开
    private List<LabelsBean> labels;

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Moshi and Gson both fill a List field with an ArrayList, which the detail page takes as is.
     */
    public ArrayList<LabelsBean> getLabels() {
        return (ArrayList<LabelsBean>) labels;
    }

    /**
     * 模块下的标签，点开后经 Intent 传给详情页，所以实现 Parcelable
     */
    public static class LabelsBean implements Parcelable {

        private String title;
        private String image_url;

        /**
         * Reads title, then image_url, the same order that writeToParcel writes them. If either
         * side changed its order, the two strings would come back swapped.
         */
        protected LabelsBean(Parcel in) {
            title = in.readString();
            image_url = in.readString();
        }

        /**
         * Android calls this to rebuild LabelsBean objects and arrays from a Parcel, as it
         * requires of every Parcelable type.
         */
        public static final Creator<LabelsBean> CREATOR = new Creator<LabelsBean>() {
            @Override
            public LabelsBean createFromParcel(Parcel in) {
                return new LabelsBean(in);
            }

            @Override
            public LabelsBean[] newArray(int size) {
                return new LabelsBean[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must stay the same as the read order in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(image_url);
        }

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
