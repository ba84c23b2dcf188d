/*
 * Moshi-mapped pair of an exercise count and a material question id.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
    val exercise_count: Int,//题量
    val material_question_id: Int,//材料题主键id
) {
}
