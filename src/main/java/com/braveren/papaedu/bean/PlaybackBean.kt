/*
 * One playback entry parsed by Moshi; is_recorded falls back to false when its key is absent.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaybackBean (
        val id: Int,
        val im_record_url: String,
        val is_recorded: Boolean = false,
        val status: Int,
        val video_started_at: List<VideoStartedBean>?,
        val video_url:String
)
