/*
 * Shows the live room's group chat and the input bar under it. The room info comes in through the
 * arguments, and onViewCreated points the chat layout at the IM group for that room. Taps on the
 * input field or the emoji button open InputActivity instead of typing here; only the emoji button
 * passes true. The fragment stays registered on EventBus from onCreate to onDestroy, and mute
 * events disable the input bar and show the reason.
 */
package com.braveren.papaedu.activity.study.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.bean.ChatRoomInfo
import com.braveren.papaedu.databinding.FragmentChatMessageBinding
import com.braveren.papaedu.event.ChatMessageEvent
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播间聊天：群消息列表，点击输入栏打开 InputActivity
 */
class ChatMessageFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(chatRoomInfo: ChatRoomInfo?) =
            ChatMessageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ChatRoomInfo", chatRoomInfo)
                }
            }
    }

    private lateinit var binding: FragmentChatMessageBinding
    /**
     * Stays null if no arguments were given; the chat id then becomes the text "null", because
     * toString is applied to the null result.
     */
    private var chatRoomInfo: ChatRoomInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            chatRoomInfo = it.getParcelable("ChatRoomInfo")
        }
        // Paired with the unregister in onDestroy, so the subscription covers the fragment's whole
        // life, not just its view.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The live room's IM group has the room id as its id.
        val chatInfo = ChatInfo()
        chatInfo.setType(TIMConversationType.Group)
        chatInfo.setId(chatRoomInfo?.roomId.toString())
        chatInfo.setChatName(chatRoomInfo?.roomName)
        binding.chatLayout.initDefault()
        binding.chatLayout.setChatInfo(chatInfo)

        binding.bottomMessageView.editTextMessage.setOnClickListener {
            InputActivity.launch(activity, chatRoomInfo, false)
        }
        binding.bottomMessageView.emojiButton.setOnClickListener {
            InputActivity.launch(activity, chatRoomInfo, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaves the chat that setChatInfo entered in onViewCreated, once per view.
        binding.chatLayout.exitChat()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Type 1 is the whole room being muted; any other type is this user's own mute state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatMessageEvent(event: ChatMessageEvent?) {
        if (event == null) return
        binding.bottomMessageView.editTextMessage.isEnabled = !event.isShut
        binding.bottomMessageView.emojiButton.isEnabled = !event.isShut
        // When isShut is false the text is always cleared, whatever the type. With isShut true,
        // type 1 shows the room-wide notice, and for example type 2 shows the personal one.
        binding.bottomMessageView.editTextMessage.text = when {
            !event.isShut -> ""
            event.type == 1 -> "全员禁言中"
            else -> "你已被禁言"
        }
    }
}
