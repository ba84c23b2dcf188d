/*
 * Holds a list of teacher id strings for Moshi to serialize.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanBookTeacher(
    val teacher_ids: List<String>
)
