package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

/**
 * 我报名的训练营
 */
@JsonClass(generateAdapter = true)
data class MyCampListBean(
    val community_group: CommunityGroup? = null
) {
    /**
     * 训练营的社群
     */
    @JsonClass(generateAdapter = true)
    data class CommunityGroup(
        val id: Int,
        val title: String = "",
        val cover_image_url: String = "",
        val category_id: Int = 0,
        val started_at: Long = 0        // 开始时间
    )
}
