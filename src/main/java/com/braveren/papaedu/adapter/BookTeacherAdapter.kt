/*
 * Binds teacher chips for booking. Each chip shows an avatar, or a text tile in its place for id
 * 0, plus a name, an early-marker icon and an optional bookable badge. Two host-set fields drive
 * the look. selectedPosition picks the chip drawn with a theme border, theme text and a bold name.
 * showBookStatus switches on the bookable badge and dims chips that cannot be booked.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.BookTeacherBean

class BookTeacherAdapter(@LayoutRes layoutResId: Int, data: MutableList<BookTeacherBean>) :
    BaseQuickAdapter<BookTeacherBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts at 0, so the first chip is selected until the host changes it.
     */
    var selectedPosition = 0
    /**
     * When false, the badge is hidden and every chip is fully opaque, regardless of can_book.
     */
    var showBookStatus = false

    override fun convert(holder: BaseViewHolder, item: BookTeacherBean) {
        val nameTv = holder.getView<TextView>(R.id.name_tv)
        val headIv = holder.getView<RoundedImageView>(R.id.head_iv)
        val allTv = holder.getView<TextView>(R.id.all_tv)
        val bookStatusTv = holder.getView<TextView>(R.id.book_status_tv)
        if (item.isBefore) {
            holder.getView<ImageView>(R.id.before_icon).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.before_icon).visibility = View.INVISIBLE
        }
        if (showBookStatus) {
            if (item.can_book) {
                bookStatusTv.visibility = View.VISIBLE
                // In booking mode a bookable chip hides the early marker set above, so the badge
                // and the marker never show together.
                holder.getView<ImageView>(R.id.before_icon).visibility = View.INVISIBLE
                holder.getView<View>(R.id.item_view).alpha = 1.0f
            } else {
                bookStatusTv.visibility = View.INVISIBLE
                // Non-bookable chips drop to half opacity but keep the early marker.
                holder.getView<View>(R.id.item_view).alpha = 0.5f
            }
        } else {
            bookStatusTv.visibility = View.INVISIBLE
            holder.getView<View>(R.id.item_view).alpha = 1.0f
        }
        if (holder.bindingAdapterPosition == selectedPosition) {
            // Id 0 shows the text tile instead of an avatar; its stroke switches between theme and
            // grey with selection.
            if (item.id == 0) {
                allTv.visibility = View.VISIBLE
                headIv.visibility = View.INVISIBLE
                allTv.setBackgroundResource(R.drawable.shape_theme_stroke)
            } else {
                headIv.borderColor = ContextCompat.getColor(context, R.color.theme_color)
                allTv.visibility = View.INVISIBLE
                headIv.visibility = View.VISIBLE
                // Avatars load through the application context with the shared default options,
                // whether or not the chip is selected; only the border colour differs.
                Glide.with(MyApplication.contextProperty)
                    .load(item.avatar)
                    .apply(MyApplication.defaultOptions)
                    .into(headIv)
            }
            nameTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            nameTv.paint.isFakeBoldText = true
        } else {
            if (item.id == 0) {
                allTv.visibility = View.VISIBLE
                headIv.visibility = View.INVISIBLE
                allTv.setBackgroundResource(R.drawable.shape_gray_stroke)
            } else {
                headIv.borderColor = ContextCompat.getColor(context, R.color.line_color)
                allTv.visibility = View.INVISIBLE
                headIv.visibility = View.VISIBLE
                Glide.with(MyApplication.contextProperty)
                    .load(item.avatar)
                    .apply(MyApplication.defaultOptions)
                    .into(headIv)
            }
            nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_black_333333))
            nameTv.paint.isFakeBoldText = false
        }
        holder.setText(R.id.name_tv, item.name)
    }
}
