/*
 * One class holds two response shapes. The new endpoint fills the course fields from id to
 * attributes directly. The old endpoint fills status_code, errors and message, with the course
 * nested in data as a DataBean. There attributes hold subjects, and each subject holds teacher
 * levels with price, minimum quantity and stock. In either shape the other group keeps Java
 * defaults, so the group read must match the endpoint called.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 课程详情。新接口的 data 就是本类；旧接口（HttpManager）返回 status_code、errors 和 data（DataBean）。
 */
public class CourseDetailBean {

    private int id;
    private String name;
    private String cover_image_url;
    private String introduction_image_url;  // 课程介绍图
    private String video_url;
    private int category_id;
    private int course_type;                // 1 可直接报名
    private int class_type;                 // 0 开班上课 1 即时上课
    private int course_mode;                // 1 直播 其余为视频
    /**
     * Boxed Long, so an absent start time stays null; unboxing it to long without a null check
     * throws NullPointerException.
     */
    private Long started_at;                // 开课时间，可能为空
    private int valid_days;                 // 有效期天数
    private float guide_price;
    private boolean is_delivery;            // 是否需要收货地址
    private String jump_type;               // 小程序页面类型
    private List<Attribute> attributes;     // 科目

    /**
     * Old-endpoint status fields; after a new-endpoint response they stay 0 and null, so a 0 here
     * does not indicate any outcome.
     */
    private int status_code;
    private String errors;
    private String message;
    private DataBean data;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public String getIntroduction_image_url() {
        return introduction_image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getClass_type() {
        return class_type;
    }

    public int getCourse_mode() {
        return course_mode;
    }

    public Long getStarted_at() {
        return started_at;
    }

    public int getValid_days() {
        return valid_days;
    }

    public float getGuide_price() {
        return guide_price;
    }

    public boolean getIs_delivery() {
        return is_delivery;
    }

    public String getJump_type() {
        return jump_type;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Course data of the old endpoint. Its names and types differ from the top-level ones, such as
     * cover_image against cover_image_url and the text start_taught_at against the numeric
     * started_at, so the two groups cannot be read interchangeably.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String cover_image;
        private String video_url;
        private int lesson_type;
        private int class_type;
        private boolean is_delivery;
        /**
         * Plain names rather than teacher objects; an absent list stays null rather than empty.
         */
        private List<String> teachers;      // 主讲老师姓名
        private String start_taught_at;     // 开课时间
        private float guide_price;
        private List<AttributesBean> attributes;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getLesson_type() {
            return lesson_type;
        }

        public int getClass_type() {
            return class_type;
        }

        public boolean isIs_delivery() {
            return is_delivery;
        }

        public List<String> getTeachers() {
            return teachers;
        }

        public String getStart_taught_at() {
            return start_taught_at;
        }

        public float getGuide_price() {
            return guide_price;
        }

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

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

            /**
             * unit_price is an int here, while the matching class in CourseDetailBean2 holds a
             * float, so values move between them only with conversion.
             */
            public static class TeacherLevelBean {

                private int id;
                private String name;
                private int unit_price;
                private int least_sale_qty;     // 最少购买数量
                private int storage;            // 库存

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getUnit_price() {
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
}
