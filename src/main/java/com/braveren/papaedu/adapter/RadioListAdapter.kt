/*
 * Binds each RadioListBean to a row showing a cover, a title, a lock badge, an optional delete
 * icon and, in multi-select mode, a checkbox. Three mutable flags steer the binding: lockHidden,
 * selectMode and deletePosition. Assigning selectMode or deletePosition redraws every row, while a
 * new lockHidden value only shows on the next bind. The delete icon is registered for child
 * clicks, and LoadMoreModule adds the base library's paging support.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.RadioListBean

class RadioListAdapter(@LayoutRes layoutIdRes: Int, data: MutableList<RadioListBean>) : BaseQuickAdapter<RadioListBean, BaseViewHolder>(layoutIdRes,data),
        LoadMoreModule {

    /**
     * 是否隐藏锁控件
     */
    var lockHidden:Boolean = false


    /**
     * 是否多选模式
     */
    var selectMode:Boolean = false
        set(value) {
            field = value
            // A full refresh is needed because every visible row's checkbox and alpha depend on
            // this flag.
            notifyDataSetChanged()
        }
    /**
     * 用来控制删除按钮的显示和隐藏
     */
    var deletePosition:Int = -1
        set(value) {
            // This is compared against each holder's bindingAdapterPosition, so -1 hides the
            // delete icon on every row and a single value shows it on at most one row.
            field = value
            this.notifyDataSetChanged()
        }

    init {
        addChildClickViewIds(R.id.item_radio_del_iv)
    }

    override fun convert(holder: BaseViewHolder, item: RadioListBean) {

        val coverIv = holder.getView<RoundedImageView>(R.id.item_radio_icon_iv)
        Glide.with(MyApplication.contextProperty)
                .load(item.cover_image_url)
                .apply(MyApplication.squareImageOptions)
                .into(coverIv)
        holder.setText(R.id.item_radio_title_tv, item.name)
        if (!lockHidden) {
            // The lock shows only when neither flag is true; null counts as not true, so an item
            // with both flags null is shown locked.
            if (item.is_activate != true && item.is_free!=true) {
                holder.getView<TextView>(R.id.item_radio_lock_tv).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.item_radio_lock_tv).visibility = View.GONE
            }
        } else {
            holder.getView<TextView>(R.id.item_radio_lock_tv).visibility = View.GONE
        }

        val deleteIv = holder.getView<ImageView>(R.id.item_radio_del_iv)
        if (holder.bindingAdapterPosition == deletePosition) {
            deleteIv.visibility = View.VISIBLE
        } else {
            deleteIv.visibility = View.GONE
        }

        val checkBox = holder.getView<CheckBox>(R.id.item_radio_select_cb)
        // Alpha is reset first because holders are recycled, and a row dimmed to 0.5 for a
        // non-free item would otherwise stay dimmed.
        holder.getView<RelativeLayout>(R.id.item_radio_ll).alpha = 1F
        if (selectMode) {
            // In select mode only free items can be checked; the others are dimmed and show no
            // checkbox. A null is_select shows unchecked.
            if (item.is_free == true) {
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = item.is_select ?: false
            } else {
                checkBox.visibility = View.GONE
                holder.getView<RelativeLayout>(R.id.item_radio_ll).alpha = 0.5F
            }
        } else {
            checkBox.visibility = View.GONE
        }
    }
}
