/*
 * Binds teacher cards. Glide loads the avatar into head_iv with the shared default request
 * options, and the text fields come straight from the bean.
 */
package com.braveren.papaedu.adapter

import android.widget.ImageView

import androidx.annotation.LayoutRes

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.SpuTeacherBean

class SpuTeacherAdapter (@LayoutRes layoutId: Int, data: MutableList<SpuTeacherBean>) :
    BaseQuickAdapter<SpuTeacherBean, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: SpuTeacherBean) {
        Glide.with(MyApplication.contextProperty)
            .load(item.avatar)
            .apply(MyApplication.defaultOptions)
            .into(holder.getView<ImageView>(R.id.head_iv))
        // The name line joins name and name_cn with two spaces.
        holder.setText(R.id.name_tv, item.name + "  " + item.name_cn)
        holder.setText(R.id.desc_tv, item.introduction)
        holder.setText(R.id.tag_tv, item.course_subject)
    }
}
