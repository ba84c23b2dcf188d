/*
 * Ties a downloaded chapter to its album id and list adapter; reading a lateinit field before
 * assignment throws.
 */
package com.braveren.papaedu.bean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 已下载专辑中的一个章节
 */
class DownloadChapterModel {
    var albumId: String? = null
    lateinit var chaptersBean: ChaptersBean
    lateinit var downloadSingleAdapter: BaseQuickAdapter<AudiosBean, BaseViewHolder>
}
