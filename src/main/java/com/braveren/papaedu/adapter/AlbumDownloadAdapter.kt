/*
 * Binds audios to rows with a name and a checkbox mirroring each audio's isCheck flag, where null
 * shows as unchecked; the checkbox is only written here, never read back.
 */
package com.braveren.papaedu.adapter

import android.widget.CheckBox
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.AudiosBean

class AlbumDownloadAdapter(@LayoutRes layoutResId: Int, data: MutableList<AudiosBean>) :
    BaseQuickAdapter<AudiosBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: AudiosBean) {
        val singleDownloadCb = holder.getView<CheckBox>(R.id.single_download_cb)
        singleDownloadCb.isChecked = item.isCheck == true
        holder.setText(R.id.single_download_name_tv, item.name)
    }
}
