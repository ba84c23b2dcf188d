/*
 * Binds each MaterialDetail row of a material's part picker to a selected or unselected icon, a
 * part title and a question count. The row with partId 3 is labelled "Part 2&3", and its count
 * line also shows how many questions were chosen, with that number in the theme colour. The chosen
 * number comes from the current user's stored part-2 record for this materialId. That record is
 * fetched the first time a part-3 row is bound and reused afterwards.
 */
package com.braveren.papaedu.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.MaterialDetail
import com.braveren.papaedu.sql.greendao.PartModelDao
import com.braveren.papaedu.utils.SharedPrefUtils

class PDFSelectAdapter(@LayoutRes layoutResId: Int, data: MutableList<MaterialDetail>, val materialId: Int) :
    BaseQuickAdapter<MaterialDetail, BaseViewHolder>(layoutResId, data) {

    /**
     * Falls back to an empty string when no "uuid" is stored, so the query below always gets a
     * non-null value.
     */
    val userId by lazy { SharedPrefUtils.getString("uuid") ?: "" }
    val partModelDao by lazy { DatabaseHolder.daoSession.partModelDao }
    /**
     * unique() gives null when no row matches, and the count line then shows 0 chosen.
     */
    val part2Model by lazy { partModelDao.queryBuilder().where(PartModelDao.Properties.UserId.eq(userId), PartModelDao.Properties.MaterialId.eq(materialId), PartModelDao.Properties.PartId.eq(2)).unique() }

    override fun convert(holder: BaseViewHolder, item: MaterialDetail) {
        // Both branches set an image, because a recycled holder would otherwise keep the previous
        // row's icon.
        val imageView = holder.getView<ImageView>(R.id.item_pop_choose_iv)
        if (item.isChosen) {
            imageView.setImageResource(R.drawable.pop_pdf_select)
        } else {
            imageView.setImageResource(R.drawable.pop_pdf_unselect)
        }

        if (item.partId == 3) {
            holder.setText(R.id.item_pop_part_tv, "Part 2&3")
            val spanText = "共" + item.totalProblem + "题，已选" + (part2Model?.chooseProblem ?: 0) + "题"
            val spannableString = SpannableString(spanText)
            val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color))
            // The span starts at the length of the prefix and ends after the chosen count, so only
            // that number is coloured; for totalProblem 12 and 5 chosen, "共12题，已选" has length 7,
            // so the span covers index 7 to 8, the "5".
            spannableString.setSpan(
                span,
                ("共" + item.totalProblem + "题，已选").length,
                ("共" + item.totalProblem + "题，已选" + (part2Model?.chooseProblem ?: 0)).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.item_pop_exercise_config_tv, spannableString)
        } else {
            holder.setText(R.id.item_pop_part_tv, item.title)
            holder.setText(R.id.item_pop_exercise_config_tv, "共" + item.totalProblem + "题")
        }
    }
}
