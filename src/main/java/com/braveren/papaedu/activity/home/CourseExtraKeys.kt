/*
 * Holds two private string key constants, visible only inside this object.
 */
package com.braveren.papaedu.activity.home

object CourseExtraKeys {
    private const val COURSE_ID_KEY = "courseId"
    private const val PARAM2_KEY = "param2"
}
