/*
 * Binds appointment types to cards with a title, a duration, a cover loaded through Glide with the
 * shared placeholder options, and a nested list of description lines. The card at selectedPosition
 * gets the theme background.
 */
package com.braveren.papaedu.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.Type

class AppointmentTypeAdapter(@LayoutRes layoutResId: Int, data: MutableList<Type>) :
    BaseQuickAdapter<Type, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 leaves every card on the grey background; the host sets an adapter position and refreshes
     * the list to highlight that card.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Type) {
        holder.setText(R.id.title_tv, item.name)
        holder.setText(R.id.time_tv, item.duration)
        Glide.with(context).load(item.image_url)
            .apply(MyApplication.placeholderOptions)
            .into(holder.getView<ImageView>(R.id.cover_iv))
        val practice = holder.getView<LinearLayout>(R.id.practice_layout)
        if (selectedPosition == holder.adapterPosition)
            practice.setBackgroundResource(R.drawable.shape_theme_rec6)
        else practice.setBackgroundResource(R.drawable.shape_e6_rec6)
        val tipRv = holder.getView<RecyclerView>(R.id.tip_rv)
        tipRv.layoutManager = LinearLayoutManager(context)
        // A new tip adapter over a copy of the descriptions is built on each bind.
        val tipAdapter = AppointmentTypeTipAdapter(R.layout.item_train_type_tip,
            ArrayList(item.descriptions))
        tipRv.adapter = tipAdapter
    }
}
