/*
 * Describes one order: its serial number, status, pay fee as text, creation and payment times, an
 * optional coupon and delivery contact, and a list of purchased line items. Each DetailsBean line
 * item pairs a course with a subject, unit price, quantity and teacher level. Its own nested
 * CourseBean carries the course's id, names, cover image, validity, type codes, tag and start
 * time. Nested objects are held by reference, and no method computes totals or states from them;
 * that is left to the caller.
 */
package com.braveren.papaedu.bean;

import java.util.List;

public class OrderInfoBean {

    private String order_sn;
    private int status;
    /**
     * Held as a String rather than a number, so arithmetic needs parsing first, and the bean does
     * not check its format.
     */
    private String pay_fee;
    /**
     * A boxed Long, so it can be null, while created_at, a primitive long, defaults to 0.
     * Assigning a null getPaid_at() to a long throws NullPointerException.
     */
    private Long paid_at;
    private CouponBean coupon;
    private DeliveryBean delivery;
    private long created_at;
    /**
     * The list reference is stored as given, with no copy and no null check, so later changes the
     * caller makes to that list show through getDetails().
     */
    private List<DetailsBean> details;

    public CouponBean getCoupon() {
        return coupon;
    }

    public long getCreated_at() {
        return created_at;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public Long getPaid_at() {
        return paid_at;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public int getStatus() {
        return status;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPaid_at(Long paid_at) {
        this.paid_at = paid_at;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Carries only the coupon title; coupon is null when none was set.
     */
    public static class CouponBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Delivery contact with the address held in two free strings, district and address, none of
     * them checked.
     */
    public static class DeliveryBean {

        private String address;
        private String district;
        private String mobile;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getDistrict() {
            return district;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class DetailsBean {

        private CourseBean course;
        private String course_subject;
        /**
         * Unit price is a float while the order's pay_fee is a String. Comparing quantity times
         * unit price with pay_fee needs parsing, and float rounding can make the two differ in the
         * last decimal place.
         */
        private float unit_price;
        private int purchase_qty;
        private String teacher_level;

        public CourseBean getCourse() {
            return course;
        }

        public String getCourse_subject() {
            return course_subject;
        }

        public int getPurchase_qty() {
            return purchase_qty;
        }

        public String getTeacher_level() {
            return teacher_level;
        }

        public float getUnit_price() {
            return unit_price;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public void setCourse_subject(String course_subject) {
            this.course_subject = course_subject;
        }

        public void setPurchase_qty(int purchase_qty) {
            this.purchase_qty = purchase_qty;
        }

        public void setTeacher_level(String teacher_level) {
            this.teacher_level = teacher_level;
        }

        public void setUnit_price(float unit_price) {
            this.unit_price = unit_price;
        }

        /**
         * Distinct from MyCourseDetailBean.CourseBean despite the same simple name. This one is
         * reached as OrderInfoBean.DetailsBean.CourseBean and carries more fields, including id
         * and validity days.
         */
        public static class CourseBean {

            private int id;
            private int category_id;
            private String name;
            private String subtitle;
            private String cover_image_url;
            /**
             * Primitive int with no range check; it reads 0 when not set.
             */
            private int valid_days;
            private int course_type;
            private int class_type;
            private String tag;
            /**
             * A boxed Long like paid_at, so a missing start time stays null rather than 0 and must
             * be checked before unboxing.
             */
            private Long started_at;
            private int course_mode;

            public int getCategory_id() {
                return category_id;
            }

            public int getClass_type() {
                return class_type;
            }

            public int getCourse_mode() {
                return course_mode;
            }

            public int getCourse_type() {
                return course_type;
            }

            public String getCover_image_url() {
                return cover_image_url;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Long getStarted_at() {
                return started_at;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTag() {
                return tag;
            }

            public int getValid_days() {
                return valid_days;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setClass_type(int class_type) {
                this.class_type = class_type;
            }

            public void setCourse_mode(int course_mode) {
                this.course_mode = course_mode;
            }

            public void setCourse_type(int course_type) {
                this.course_type = course_type;
            }

            public void setCover_image_url(String cover_image_url) {
                this.cover_image_url = cover_image_url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStarted_at(Long started_at) {
                this.started_at = started_at;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setValid_days(int valid_days) {
                this.valid_days = valid_days;
            }
        }
    }
}
