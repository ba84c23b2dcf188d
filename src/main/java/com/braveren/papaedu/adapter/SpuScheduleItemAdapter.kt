/*
 * Binds one schedule entry per row. A course with mode 4 shows a video icon, and any other mode
 * shows a two-digit number taken from either the row position or the item's own num. The title
 * gets a bracketed prefix chosen by course_mode, and the time text is a start–end range for mode 1
 * or a video duration otherwise. convert reads positionOffset and isNumberByPosition on every
 * bind, so changing them affects only rows bound afterwards. The download widgets are hidden on
 * every bind, and only the size text is filled.
 */
package com.braveren.papaedu.adapter

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.PersonalScheduleListBean
import com.braveren.papaedu.utils.CacheCleaner
import com.braveren.papaedu.utils.DateUtils

class SpuScheduleItemAdapter(@LayoutRes layoutId: Int, data: MutableList<PersonalScheduleListBean>) :
    BaseQuickAdapter<PersonalScheduleListBean, BaseViewHolder>(layoutId, data) {
    // subtracted from the adapter position when items are numbered by position
    var positionOffset = 0

    // number items by their adapter position instead of their own num
    var isNumberByPosition = false

    override fun convert(holder: BaseViewHolder, item: PersonalScheduleListBean) {
        val iv = holder.getView<ImageView>(R.id.course_icon_iv)
        val numTv = holder.getView<TextView>(R.id.course_num_tv)
        if (item.course_mode == 4) {
            iv.visibility = View.VISIBLE
            numTv.visibility = View.GONE
            iv.setImageResource(R.drawable.icon_video)
        } else {
            iv.visibility = View.GONE
            numTv.visibility = View.VISIBLE
            if (isNumberByPosition) {
                // Numbering by position, for example adapterPosition 2 with positionOffset 1 gives
                // num 2, shown as "02"; values of 10 and above are shown without padding.
                var num: Int = holder.adapterPosition + 1 - positionOffset
                numTv.setText(if ((num < 10)) "0$num" else num.toString())
            } else {
                numTv.setText(if ((item.num < 10)) "0" + item.num else item.num.toString())
            }
        }
        // The line view is shown, and l hidden, only for an item marked isLast while numbering by
        // position; every other row gets the reverse, so both views are reset on every bind.
        if (item.isLast && isNumberByPosition) {
            holder.getView<View>(R.id.line).visibility = View.VISIBLE
            holder.getView<View>(R.id.l).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.line).visibility = View.GONE
            holder.getView<View>(R.id.l).visibility = View.VISIBLE
        }

        when (item.course_mode) {
            4 -> {
                holder.setText(R.id.course_name_tv, "[抢先听]" + item.title)
            }

            1 -> {
                holder.setText(R.id.course_name_tv, "[直播]" + item.title)
            }

            else -> {
                holder.setText(R.id.course_name_tv, "[视频]" + item.title)
            }
        }

        // A playing item is highlighted in the theme color unless it is mode 1, which always stays
        // in the default colors.
        if (item.isPlay && item.course_mode != 1) {
            holder.getView<TextView>(R.id.course_name_tv)
                .setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            holder.getView<TextView>(R.id.course_time_tv)
                .setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            holder.getView<TextView>(R.id.course_name_tv)
                .setTextColor(ContextCompat.getColor(context, R.color.color_black_333333))
            holder.getView<TextView>(R.id.course_time_tv).setTextColor(Color.parseColor("#808080"))
        }

        if (item.course_mode == 1) {
            // A started_at of 0 is treated like a missing time, so the row shows "-" rather than a
            // formatted range.
            if (item.started_at == null || item.ended_at == null || item.started_at == 0L) {
                holder.setText(R.id.course_time_tv, "-")
            } else {
                // The end time is formatted with hours and minutes only, so the range names the
                // date just once.
                holder.setText(
                    R.id.course_time_tv,
                    DateUtils.formatServerTime("MM月dd日 HH:mm", item.started_at!!) + " - " +
                            DateUtils.formatServerTime("HH:mm", item.ended_at!!)
                )
            }
        } else {
            if (item.video_duration > 0) {
                // For example, 5430 seconds gives hour 1 and min 30, shown as "1小时30分钟"; leftover
                // seconds are dropped, so 59 seconds shows "0分钟".
                val hour = item.video_duration / 3600
                val min = item.video_duration % 3600 / 60
                if (hour > 0) {
                    holder.setText(R.id.course_time_tv, "视频时长 " + hour + "小时" + min + "分钟")
                } else {
                    holder.setText(R.id.course_time_tv, "视频时长 " + min + "分钟")
                }
            } else {
                holder.setText(R.id.course_time_tv, "-")
            }
        }

        //item没有下载状态
        holder.setText(
            R.id.course_download_status_tv,
            CacheCleaner.formatSize(item.video_size.toDouble())
        )
        // INVISIBLE rather than GONE keeps the space these views take, so the row layout stays the
        // same.
        holder.getView<TextView>(R.id.course_cache_status_tv).visibility = View.INVISIBLE

        holder.getView<FrameLayout>(R.id.download_fl).visibility = View.INVISIBLE
        holder.getView<LinearLayout>(R.id.course_download_status_ll).visibility = View.INVISIBLE
    }
}
