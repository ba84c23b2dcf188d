package com.braveren.papaedu.bean

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * 专辑的章节
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ChaptersBean(
    val id: Int = 0,
    val name: String = "",
    val audios: MutableList<AudiosBean> = arrayListOf(),
    var isChoose: Boolean? = null   // 是否展开
) : Parcelable {
    /**
     * The list adapter of this chapter's audios, set when the chapter is shown. Not written to
     * the parcel or to JSON.
     */
    @IgnoredOnParcel
    @Transient
    var singleAdapter: RecyclerView.Adapter<*>? = null
}
