/*
 * Nests an order's details three levels deep: data holds a list of detail lines, and each line has
 * the paid amount as a string, a lesson with a name and cover image, and a teacher level with a
 * name.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 订单详情，旧接口返回
 */
public class OrderDetailBean {

    private DataBean data;

    public static class DataBean {

        private List<DetailsBean> details;

        public static class DetailsBean {

            private String pay_fee;
            private LessonBean lesson;
            private TeacherLevelBean teacher_level;

            public String getPay_fee() {
                return pay_fee;
            }

            public LessonBean getLesson() {
                return lesson;
            }

            public TeacherLevelBean getTeacher_level() {
                return teacher_level;
            }

            public static class LessonBean {

                private String name;
                /**
                 * The key here is cover_image, not the cover_image_url used by the course beans in
                 * this package.
                 */
                private String cover_image;

                public String getName() {
                    return name;
                }

                public String getCover_image() {
                    return cover_image;
                }
            }

            public static class TeacherLevelBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
