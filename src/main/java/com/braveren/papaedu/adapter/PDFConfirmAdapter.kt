/*
 * Lists the parts of a material, each with a title and a problem count. For part 3, the row is
 * relabeled "P2&3" and shows the chooseProblem count from the current user's stored part 2 record.
 * That record is fetched through greenDAO once, on first use.
 */
package com.braveren.papaedu.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.MaterialDetail
import com.braveren.papaedu.sql.greendao.PartModelDao
import com.braveren.papaedu.utils.SharedPrefUtils

class PDFConfirmAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<MaterialDetail>,
    val materialId: Int
) : BaseQuickAdapter<MaterialDetail, BaseViewHolder>(layoutId, data) {
    /**
     * Read from shared preferences on first use; a null value becomes an empty string.
     */
    val userId: String by lazy { SharedPrefUtils.getString("uuid") ?: "" }
    val partModelDao: PartModelDao by lazy { DatabaseHolder.daoSession.partModelDao }
    /**
     * The query runs on first access and is cached for the adapter's lifetime. unique() returns
     * null when no row matches, which shows as 0 below, and throws if more than one row matches.
     */
    val part2Model: MaterialDetail? by lazy {
        partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.MaterialId.eq(materialId),
                PartModelDao.Properties.PartId.eq(2)
            )
            .unique()
    }

    override fun convert(holder: BaseViewHolder, item: MaterialDetail) {
        if (item.partId == 3) {
            holder.setText(R.id.title_tv, "P2&3")
            holder.setText(R.id.content_tv, "${part2Model?.chooseProblem ?: 0}题")
        } else {
            val title = item.title
            // Removes "art ", so a title such as "Part 1" is shown as "P1".
            holder.setText(R.id.title_tv, title.replace("art ", ""))
            holder.setText(R.id.content_tv, "${item.totalProblem}题")
        }
    }
}
