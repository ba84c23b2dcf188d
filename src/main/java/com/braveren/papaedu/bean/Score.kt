/*
 * Pairs a required key with a value that defaults to an empty string.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Score(val key: String, val value:String = "")
