/*
 * Binds one purchase record per row in a list that supports load-more. Each row shows a source
 * title, the purchase count, start and expiry times, a warning for records that expire soon, and
 * an expandable section of used and remaining counts. Taps on more_layout are registered as child
 * clicks, and convert reads isOpen to show or hide num_layout and to turn the arrow.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.find.train.OpenRecordFragment
import com.braveren.papaedu.bean.TrainRecordBean
import com.braveren.papaedu.utils.DateUtils

class TrainRecordAdapter (@LayoutRes layoutId: Int, data: MutableList<TrainRecordBean>) :
    BaseQuickAdapter<TrainRecordBean, BaseViewHolder>(layoutId, data), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.more_layout)
    }

    override fun convert(holder: BaseViewHolder, item: TrainRecordBean) {
        // The title falls back to "其他" when the lookup gives a null or blank name.
        val sourceName = OpenRecordFragment.typeNames[item.channel_source]
        if (sourceName.isNullOrBlank()){
            holder.setText(R.id.title_tv, "其他")
        }else{
            holder.setText(R.id.title_tv, sourceName)
        }
        holder.setText(R.id.num_tv, item.purchase_count.toString() + "次")
        // Channel source 1 takes its start time from started_at; every other source uses
        // created_at.
        if (item.channel_source == 1) {
            holder.setText(
                R.id.start_tv,
                DateUtils.formatServerTime("yyyy-MM-dd HH:mm:ss", item.started_at)
            )
        } else {
            holder.setText(
                R.id.start_tv,
                DateUtils.formatServerTime("yyyy-MM-dd HH:mm:ss", item.created_at)
            )
        }
        holder.setText(
            R.id.expire_tv,
            DateUtils.formatServerTime("yyyy-MM-dd HH:mm:ss", item.expired_at ?: 0L)
        )

        // Expiry is in epoch seconds and is compared with the current time divided by 1000. The
        // warning shows only when expiry is in the future and less than 15 days (1,296,000 s)
        // away, and the record is not void and has uses left. A null expired_at counts as 0, which
        // is already past, so the warning stays hidden.
        if (((item.expired_at ?: 0L) - (System.currentTimeMillis() / 1000)) > 0) {
            if (((item.expired_at ?: 0L) - (System.currentTimeMillis() / 1000)) < (24 * 60 * 60 * 15) && !item.is_void && item.remaining_count > 0) {
                holder.getView<TextView>(R.id.expire_tip_tv).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.expire_tip_tv).visibility = View.GONE
            }
        } else {
            holder.getView<TextView>(R.id.expire_tip_tv).visibility = View.GONE
        }

        if (item.isOpen) {
            holder.getView<LinearLayout>(R.id.num_layout).visibility = View.VISIBLE
            holder.setText(R.id.more_tv, "收起")
            // The arrow animates to 180° when the row is open and back to 0° when it is closed,
            // and this runs on every bind.
            holder.getView<ImageView>(R.id.more_iv).animate().rotation(180f).start()
        } else {
            holder.getView<LinearLayout>(R.id.num_layout).visibility = View.GONE
            holder.setText(R.id.more_tv, "查看更多")
            holder.getView<ImageView>(R.id.more_iv).animate().rotation(0f).start()
        }

        // Used uses are purchase minus remaining; for example, 10 − 3 shows "7次".
        holder.setText(R.id.use_num_tv, (item.purchase_count - item.remaining_count).toString() + "次")
        // left_layout is made visible again first because the branch below may hide it, and
        // holders are reused.
        holder.getView<LinearLayout>(R.id.left_layout).visibility = View.VISIBLE
        // The label is chosen in order: void first, then expired (a null expiry counts as
        // expired), then a remaining count of 0 hides the whole block, and otherwise the row shows
        // "待使用次数".
        if (item.is_void) {
            holder.setText(R.id.left_tip_tv, "作废次数")
        } else {
            if ((item.expired_at ?: 0L) < (System.currentTimeMillis() / 1000)) {
                holder.setText(R.id.left_tip_tv, "过期次数")
            } else {
                if (item.remaining_count == 0) {
                    holder.getView<LinearLayout>(R.id.left_layout).visibility = View.GONE
                } else {
                    holder.setText(R.id.left_tip_tv, "待使用次数")
                }
            }
        }
        // The remaining count is set even when left_layout is hidden.
        holder.setText(R.id.left_num_tv, item.remaining_count.toString() + "次")
    }
}
