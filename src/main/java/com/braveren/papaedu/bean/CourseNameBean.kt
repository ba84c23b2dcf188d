/*
 * Holds one required course name and has a generated Moshi adapter.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseNameBean(
        val name: String
)
