/*
 * Cart item parsed from JSON, with its course, price attributes, subject and teacher level as
 * nested objects. Only buy_qty and checked have setters on the item, so they are the two values
 * that code here can change after parsing. DataBean goes the other way: it is assembled through
 * setters, and its teacher level type is the same class the cart item uses, so a level can be
 * passed from one to the other.
 */
package com.braveren.papaedu.bean;

/**
 * 购物车中的一项。DataBean 是直接购买时传给下单页的一项，按旧接口的字段写出。
 */
public class CartBean {

    private int id;
    private int buy_qty;                        // 购买数量
    private int status;                         // 状态，失效的项另列
    /**
     * False after parsing unless the JSON sets it.
     */
    private boolean checked;                    // 是否选中结算
    private CourseBean course;
    private CourseAttributeBean course_attribute;
    private CourseSubjectBean course_subject;
    /**
     * Declared with DataBean's TeacherLevelBean type, so the same object can be passed to
     * DataBean.setTeacher_level.
     */
    private DataBean.TeacherLevelBean teacher_level;

    public int getId() {
        return id;
    }

    public int getBuy_qty() {
        return buy_qty;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public CourseBean getCourse() {
        return course;
    }

    public CourseAttributeBean getCourse_attribute() {
        return course_attribute;
    }

    public CourseSubjectBean getCourse_subject() {
        return course_subject;
    }

    public DataBean.TeacherLevelBean getTeacher_level() {
        return teacher_level;
    }

    /**
     * No bound is checked here; keeping the quantity within least_sale_qty and storage is left to
     * the caller.
     */
    public void setBuy_qty(int buy_qty) {
        this.buy_qty = buy_qty;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class CourseBean {

        private int id;
        private String title;
        private String subtitle;
        private String tag;
        private String cover_image_url;
        /**
         * category_id is an int here but a String in ArticleListBean.
         */
        private int category_id;
        /**
         * class_type and is_delivery are read as given; this class does not interpret their codes.
         */
        private int class_type;
        private boolean is_delivery;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTag() {
            return tag;
        }

        public String getCover_image_url() {
            return cover_image_url;
        }

        public int getCategory_id() {
            return category_id;
        }

        public int getClass_type() {
            return class_type;
        }

        public boolean isIs_delivery() {
            return is_delivery;
        }
    }

    public static class CourseAttributeBean {

        /**
         * A float. DataBean.LessonAttributeBean holds unit_price as an int, so copying this value
         * there needs a cast that drops the fraction: 9.9f becomes 9.
         */
        private float unit_price;
        private int least_sale_qty;     // 最少购买数量
        private int storage;            // 库存

        public float getUnit_price() {
            return unit_price;
        }

        public int getLeast_sale_qty() {
            return least_sale_qty;
        }

        public int getStorage() {
            return storage;
        }
    }

    public static class CourseSubjectBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Built through setters: id, buy_qty and is_delivery have no getters, and LessonBean,
     * LessonAttributeBean and LessonCourseBean expose setters only.
     */
    public static class DataBean {

        private int id;
        private int buy_qty;
        private boolean is_delivery;
        private LessonBean lesson;
        private LessonAttributeBean lesson_attribute;
        private LessonCourseBean lesson_course;
        private TeacherLevelBean teacher_level;

        public LessonBean getLesson() {
            return lesson;
        }

        public LessonAttributeBean getLesson_attribute() {
            return lesson_attribute;
        }

        public LessonCourseBean getLesson_course() {
            return lesson_course;
        }

        public TeacherLevelBean getTeacher_level() {
            return teacher_level;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setBuy_qty(int buy_qty) {
            this.buy_qty = buy_qty;
        }

        public void setIs_delivery(boolean is_delivery) {
            this.is_delivery = is_delivery;
        }

        public void setLesson(LessonBean lesson) {
            this.lesson = lesson;
        }

        public void setLesson_attribute(LessonAttributeBean lesson_attribute) {
            this.lesson_attribute = lesson_attribute;
        }

        public void setLesson_course(LessonCourseBean lesson_course) {
            this.lesson_course = lesson_course;
        }

        public void setTeacher_level(TeacherLevelBean teacher_level) {
            this.teacher_level = teacher_level;
        }

        /**
         * Carries name and cover_image, each with a setter and no getter.
         */
        public static class LessonBean {

            private String name;
            private String cover_image;

            public void setName(String name) {
                this.name = name;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }
        }

        public static class LessonAttributeBean {

            private int unit_price;

            public void setUnit_price(int unit_price) {
                this.unit_price = unit_price;
            }
        }

        public static class LessonCourseBean {

            private int id;

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Has both getters and setters because it is parsed as part of a cart item and also filled
         * when a DataBean is built.
         */
        public static class TeacherLevelBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
