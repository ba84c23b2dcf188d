/*
 * Holds course header fields and a subject tree, attributes then teacher_level, with price,
 * minimum quantity and stock per level; getters return the parsed values unchanged.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 购物车中修改规格时读取的课程详情
 */
public class CourseDetailBean2 {

    private String title;
    private String subtitle;
    private String tag;
    private int category_id;
    private int class_type;
    private List<AttributesBean> attributes;    // 科目

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getClass_type() {
        return class_type;
    }

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    /**
     * Same shape as CourseDetailBean.DataBean.AttributesBean but a separate type, so instances of
     * the two cannot be assigned to each other.
     */
    public static class AttributesBean {

        private int id;
        private String name;
        private List<TeacherLevelBean> teacher_level;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<TeacherLevelBean> getTeacher_level() {
            return teacher_level;
        }

        public static class TeacherLevelBean {

            private int id;
            private String name;
            /**
             * A float here, unlike the int unit_price in CourseDetailBean, so a fractional price
             * such as 99.5 can be held.
             */
            private float unit_price;
            private int least_sale_qty;     // 最少购买数量
            private int storage;            // 库存

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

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
    }
}
