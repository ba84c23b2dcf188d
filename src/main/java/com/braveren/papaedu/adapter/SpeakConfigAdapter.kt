/*
 * Binds one row per MaterialDetail in the speaking-practice configuration list. Each row gets a
 * background picked from partId modulo 4, a title, a question-count line, and an update marker.
 * Nothing here changes the items; each call to convert reads only the bound item and the adapter's
 * stored time.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.database.model.MaterialDetail
import com.braveren.papaedu.utils.SharedPrefUtils

/**
 *描述:口语练习配置子项adapter
 */
class SpeakConfigAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<MaterialDetail>
) : BaseQuickAdapter<MaterialDetail, BaseViewHolder>(layoutId, data) {

    /**
     * Read at most once per adapter instance, on the first access to time. It asks SharedPrefUtils
     * for key "speak_get_time" with 0L as the default, so later changes to that preference are not
     * seen by this adapter.
     */
    private val timeLazy: Lazy<Long> = lazy { SharedPrefUtils.getLong("speak_get_time", 0L) }

    private val time: Long by timeLazy

    override fun convert(holder: BaseViewHolder, item: MaterialDetail) {
        val layout = holder.getView<LinearLayout>(R.id.part_config_ll)
        // Drawables repeat every four parts. For example, partId 1 and 5 both give part1, and
        // partId 4 gives 0, which selects part4. A negative partId gives a negative remainder,
        // matches no branch, and leaves the background unchanged.
        when (item.partId % 4) {
            0 -> {
                layout.setBackgroundResource(R.drawable.shape_back_part4)
            }

            1 -> {
                layout.setBackgroundResource(R.drawable.shape_back_part1)
            }

            2 -> {
                layout.setBackgroundResource(R.drawable.shape_back_part2)
            }

            3 -> {
                layout.setBackgroundResource(R.drawable.shape_back_part3)
            }
        }
        if (item.partId == 3) {
            holder.setText(R.id.part_title_tv, "Part2&Part3")
        } else {
            holder.setText(R.id.part_title_tv, item.title)
        }
        // Only partType 2 rows other than partId 4 get a second line with the chosen-question
        // count.
        if (item.partType == 2 && item.partId != 4) {
            holder.setText(
                R.id.part_question_num_tv, "${item.newProblem}新题，共${item.totalProblem}题\n" +
                        "已选${item.chooseProblem}题"
            )
        } else {
            holder.setText(
                R.id.part_question_num_tv, "${item.newProblem}新题，共${item.totalProblem}题"
            )
        }
        // The marker needs updateTime to be newer than both the stored time and the item's own
        // referTime. INVISIBLE keeps the marker's space in the layout.
        if (item.updateTime > time && item.updateTime > item.referTime) {
            holder.getView<View>(R.id.item_part_update_flag).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.item_part_update_flag).visibility = View.INVISIBLE
        }
    }

}
