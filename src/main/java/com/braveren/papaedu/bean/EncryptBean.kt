/*
 * Moshi data holder pairing two required strings, iv and value.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptBean(val iv: String, val value: String)
