/*
 * Carries one class or one-to-one course entry, with its period counts, optional plan and
 * next-lesson times, and a nested course. The constructor that takes a Parcel and writeToParcel
 * must handle the fields in exactly the same order and with matching types, because a Parcel is
 * read back by position. A field added to one but not the other shifts every later value. CREATOR
 * rebuilds instances through that constructor, and CourseBean follows the same pattern for the
 * nested course.
 */
package com.braveren.papaedu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的班课或一对一课程。打开课表时经 Intent 传递，所以实现 Parcelable。
 */
public class MyClassCourseListBean implements Parcelable {

    private int id;                     // 学习计划id
    private long expired_at;            // 有效期
    private int category_id;
    private String course_subject;      // 一对一的科目
    private String teacher;
    /**
     * The counts are float, so fractional periods such as 1.5 are kept; usable_period is stored on
     * its own, not computed from the other two.
     */
    private float total_period;         // 总课时
    private float finished_period;      // 已上课时
    private float usable_period;        // 待预约课时
    /**
     * The four time fields are boxed Long so they can be null; they go through writeValue and
     * readValue, which keep a null that writeLong could not represent.
     */
    private Long plan_started_at;
    private Long plan_ended_at;
    private Long next_started_at;       // 下次上课时间
    private Long next_ended_at;
    private CourseBean course;

    protected MyClassCourseListBean(Parcel in) {
        id = in.readInt();
        expired_at = in.readLong();
        category_id = in.readInt();
        course_subject = in.readString();
        teacher = in.readString();
        total_period = in.readFloat();
        finished_period = in.readFloat();
        usable_period = in.readFloat();
        // readValue returns Object, hence the cast; a value written by writeValue(null) comes back
        // as null.
        plan_started_at = (Long) in.readValue(Long.class.getClassLoader());
        plan_ended_at = (Long) in.readValue(Long.class.getClassLoader());
        next_started_at = (Long) in.readValue(Long.class.getClassLoader());
        next_ended_at = (Long) in.readValue(Long.class.getClassLoader());
        // Reads the nested course with CourseBean's class loader, as the counterpart of
        // writeParcelable below; a null course written there comes back as null.
        course = in.readParcelable(CourseBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this so Android can rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<MyClassCourseListBean> CREATOR = new Creator<MyClassCourseListBean>() {
        @Override
        public MyClassCourseListBean createFromParcel(Parcel in) {
            return new MyClassCourseListBean(in);
        }

        @Override
        public MyClassCourseListBean[] newArray(int size) {
            return new MyClassCourseListBean[size];
        }
    };

    /**
     * 0 means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(expired_at);
        dest.writeInt(category_id);
        dest.writeString(course_subject);
        dest.writeString(teacher);
        dest.writeFloat(total_period);
        dest.writeFloat(finished_period);
        dest.writeFloat(usable_period);
        dest.writeValue(plan_started_at);
        dest.writeValue(plan_ended_at);
        dest.writeValue(next_started_at);
        dest.writeValue(next_ended_at);
        // The flags are passed on so the nested course is written under the same flags as this
        // object.
        dest.writeParcelable(course, flags);
    }

    public int getId() {
        return id;
    }

    public long getExpired_at() {
        return expired_at;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCourse_subject() {
        return course_subject;
    }

    public String getTeacher() {
        return teacher;
    }

    public float getTotal_period() {
        return total_period;
    }

    public float getFinished_period() {
        return finished_period;
    }

    public float getUsable_period() {
        return usable_period;
    }

    public Long getPlan_started_at() {
        return plan_started_at;
    }

    public Long getPlan_ended_at() {
        return plan_ended_at;
    }

    public Long getNext_started_at() {
        return next_started_at;
    }

    public Long getNext_ended_at() {
        return next_ended_at;
    }

    public CourseBean getCourse() {
        return course;
    }

    public static class CourseBean implements Parcelable {

        private int id;
        private String name;
        private String cover_image_url;
        private int category_id;
        private int course_mode;        // 1 直播 其余为点播

        /**
         * Reads id, name, cover_image_url, category_id and course_mode in the order that
         * writeToParcel below writes them.
         */
        protected CourseBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            cover_image_url = in.readString();
            category_id = in.readInt();
            course_mode = in.readInt();
        }

        public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
            @Override
            public CourseBean createFromParcel(Parcel in) {
                return new CourseBean(in);
            }

            @Override
            public CourseBean[] newArray(int size) {
                return new CourseBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(cover_image_url);
            dest.writeInt(category_id);
            dest.writeInt(course_mode);
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_image_url() {
            return cover_image_url;
        }

        public int getCategory_id() {
            return category_id;
        }

        public int getCourse_mode() {
            return course_mode;
        }

        /**
         * This is the only setter; a name changed here is what writeToParcel sends on, since it
         * writes the current field value.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
