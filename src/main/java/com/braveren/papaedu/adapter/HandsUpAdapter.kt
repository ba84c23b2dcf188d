/*
 * Shows group members with an avatar and nickname taken from the IM SDK profile looked up by
 * account, plus an icon for members marked as interacting. Taps on the audio/video button and the
 * interacting view go to the owner's child-click listener.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo

class HandsUpAdapter(@LayoutRes layoutId: Int, data: MutableList<GroupMemberInfo>) :
    BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(layoutId, data) {

    init {
        addChildClickViewIds(R.id.audio_video_btn, R.id.interacting)
    }

    override fun convert(holder: BaseViewHolder, item: GroupMemberInfo) {
        // The profile may be null. In that case the avatar and name are cleared, so a recycled row
        // does not keep the values it already had.
        val info: TIMUserProfile? =
            TIMFriendshipManager.getInstance().queryUserProfile(item.account)
        if (null != info) {
            Glide.with(MyApplication.contextProperty)
                .load(info.faceUrl)
                .apply(MyApplication.defaultOptions)
                .into(holder.getView<ImageView>(R.id.user_head))
            holder.setText(R.id.user_name, info.nickName)
        } else {
            Glide.with(MyApplication.contextProperty)
                .clear(holder.getView<ImageView>(R.id.user_head))
            holder.setText(R.id.user_name, "")
        }

        // Both branches set the visibility, so a recycled row never keeps the previous member's
        // icon.
        if (item.isInteract) {
            holder.getView<ImageView>(R.id.interacting_icon).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.interacting_icon).visibility = View.GONE
        }

    }
}
