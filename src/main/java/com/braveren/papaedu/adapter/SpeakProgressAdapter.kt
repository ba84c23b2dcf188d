/*
 * Binds one row per MaterialDetail in the list where the user picks a part to practise. It shows
 * mastery percent both as a CompletedView value and as text. It then shows either where the last
 * session stopped or, if there was none, an update notice with a formatted date.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.database.model.MaterialDetail
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.view.CompletedView

/**
 *描述: 口语练习进度，选择part的adapter
 */
class SpeakProgressAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<MaterialDetail>,
) : BaseQuickAdapter<MaterialDetail, BaseViewHolder>(layoutId, data) {
    /**
     * Same one-time lazy read of "speak_get_time" as the other speaking adapters, fixed for this
     * adapter's lifetime.
     */
    private val timeLazy: Lazy<Long> = lazy { SharedPrefUtils.getLong("speak_get_time", 0L) }

    private val time: Long by timeLazy
    init {
        // Registers the last-session text for the base adapter's child-click callback, so the
        // owning screen can react to taps on it.
        addChildClickViewIds(R.id.item_part_before_tv)
    }
    override fun convert(holder: BaseViewHolder, item: MaterialDetail) {

        if (item.partId==3) {
            holder.setText(R.id.item_part_name_tv, "Part2&Part3")
        }else{
            holder.setText(R.id.item_part_name_tv, item.title)
        }
        holder.getView<CompletedView>(R.id.item_part_progress_pb).progress = item.percent
        holder.setText(R.id.item_part_progress_tv, "已掌握${item.percent}%")
        val tv = holder.getView<TextView>(R.id.item_part_before_tv)
        val updateLayout = holder.getView<FrameLayout>(R.id.update_layout)
        // A positive lastId gives priority to the resume text, and the update notice is hidden
        // even if newer data exists.
        if (item.lastId > 0) {
            tv.visibility = View.VISIBLE
            tv.text = "上次练习到：" + item.lastTitle
            updateLayout.visibility = View.GONE
        } else {
            tv.visibility = View.GONE
            // The notice appears only when updateTime is later than both the stored time and
            // referTime; otherwise the whole update layout collapses.
            if (item.updateTime > time && item.updateTime > item.referTime) {
                updateLayout.visibility = View.VISIBLE
                holder.setText(
                    R.id.item_part_update_tv, "有更新：" + DateUtils.formatServerTime(
                        "yyyy/MM/dd",
                        item.updateTime
                    )
                )
            } else {
                updateLayout.visibility = View.GONE
            }
        }
    }
}
