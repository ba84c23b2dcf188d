/*
 * Describes one product with banner, images, attributes, SKUs and specs for a generated Moshi
 * adapter; has_syllabus, has_teachers and tips take their defaults when the JSON omits them.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPUDetailBean(
    val category_id: Int,
    val type: Int,
    val cover_image_url: String,//banner
    val description_image_urls: List<String>,//商品介绍图片
    val descriptions: List<DescriptionBean>,//商品属性
    val has_syllabus: Boolean = false,//是否有课程大纲
    val has_teachers: Boolean = false,//有任课老师
    val id: Int,//id
    val name: String,//标题
    val skus: List<SkuBean>,//商品属性
    val specs: List<SpecsBean>,//规格
    val tips: String = ""//提示
)
