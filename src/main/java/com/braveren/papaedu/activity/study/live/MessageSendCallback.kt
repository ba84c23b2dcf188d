/*
 * Handles ImManager send results: any error shows one fixed retry toast, while a successful send
 * is ignored, so callers get no confirmation.
 */
package com.braveren.papaedu.activity.study.live

import com.braveren.papaedu.classroom.option.ImManager
import com.braveren.papaedu.utils.ToastUtils
import com.tencent.imsdk.TIMMessage

class MessageSendCallback : ImManager.SendCallback<TIMMessage> {
    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        ToastUtils.showToast("消息发送失败，请重试")
    }

    override fun onSuccess(data: TIMMessage?) {
    }
}
