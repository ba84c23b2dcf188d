/*
 * Shows the list of raised hands in a live room and keeps it in step with the room's IM commands.
 * EventBus delivers CustomNotificationInfo events to notifyEvent on the main thread. Depending on
 * the type, notifyEvent either sends a command as Gson JSON through ImManager or rewrites
 * handsUpList and actorUids. refreshHandsUp then sets each row's isInteract from actorUids, and
 * changes to the row count are posted as TabEvent(2, count). handsUpAdapter is only assigned in
 * onViewCreated, and every branch that touches the list depends on it.
 */
package com.braveren.papaedu.activity.study.live

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.HandsUpAdapter
import com.braveren.papaedu.bean.ChatRoomInfo
import com.braveren.papaedu.classroom.option.ImManager
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentHandsUpBinding
import com.braveren.papaedu.event.TabEvent
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.SharedPrefUtils
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.modules.MeetingOptCommand
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo
import com.tencent.qcloud.tim.uikit.modules.message.CustomNotificationInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HandsUpFragment : BaseFragment() {
    /**
     * Same list instance the adapter displays, so edits here show only after notifyDataSetChanged.
     */
    private var handsUpList: ArrayList<GroupMemberInfo> = ArrayList()
    private lateinit var handsUpAdapter: HandsUpAdapter
    private val mUserID by lazy {
        SharedPrefUtils.getString("uuid")
    }

    private lateinit var binding: FragmentHandsUpBinding
    /**
     * Accounts currently on the mic; refreshHandsUp treats this list as the source for every row's
     * isInteract flag.
     */
    private var actorUids = ArrayList<String>()

    private var roomInfo: ChatRoomInfo? = null
    private var isFullScreen: Boolean = false
    private var opUser = ""

    companion object {
        /**
         * Packs the room and screen mode into arguments, which onCreate reads back under the same
         * keys.
         */
        @JvmStatic
        fun newInstance(roomInfo: ChatRoomInfo?, isFullScreen: Boolean) =
            HandsUpFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ChatRoomInfo", roomInfo)
                    putBoolean("isFullScreen", isFullScreen)
                }
            }
    }

    /**
     * Stamps ext and sends the JSON bytes to receiverId. Personal rooms pass an empty
     * receiver.
     */
    private fun sendCustomMessage(receiverId: String, info: CustomNotificationInfo) {
        info.ext = "TXNotificationExt"
        val json = Gson().toJson(info)
        AppLog.error("HandsUp", "senCustomMessage: ${json}")
        AppLog.error("HandsUp", "senCustomMessage userId: ${receiverId}")
        // A failed send only shows a toast through MessageSendCallback; nothing is retried.
        ImManager.getInstance()
            .sendMessage(receiverId, json.toByteArray(), MessageSendCallback())
    }

    /**
     * With isUpdate true, the list is replaced by uids in order, and rows that dropped out lose
     * isInteract and their actor entry. With isUpdate false, each listed account is removed from
     * the list and from actorUids.
     */
    private fun updateHandsUp(uids: List<String>, isUpdate: Boolean) {
        // Shared member map from the UI kit config, so isInteract changes made here are visible to
        // anything else reading it.
        val infoMap = TUIKitConfigs.getConfigs().memberInfoMap
        if (isUpdate) {
            for (i in handsUpList) {
                if (!uids.contains(i.account)) {
                    if (infoMap[i.account] != null) {
                        infoMap[i.account]!!.isInteract = false
                    }
                    if (actorUids.contains(i.account)) {
                        actorUids.remove(i.account)
                    }
                }
            }
            handsUpList.clear()
        }
        for (index in uids.indices) {
            var info = infoMap[uids[index]]
            // An account missing from infoMap gets a fresh placeholder that is not stored back, so
            // each call builds a new one.
            if (info == null) {
                info = GroupMemberInfo()
                info.account = uids[index]
                info.isInteract = false
            }
            if (isUpdate) {
                // 先判断是否包括，如果包括删除之前的，添加最新的
                if (handsUpList.contains(info)) {
                    handsUpList.remove(infoMap[uids[index]])
                }
                if (info.isInteract) {
                    info.isInteract = false
                }
                handsUpList.add(info)
            } else {
                // An iterator is used so rows can be removed while walking the list.
                val each = handsUpList.iterator()
                while (each.hasNext()) {
                    val next = each.next()
                    if (TextUtils.equals(next.account, uids[index])) {
                        info.isInteract = false
                        each.remove()
                    }
                    if (actorUids.contains(uids[index])) {
                        actorUids.remove(uids[index])
                    }
                }
            }
        }
        refreshHandsUp()
        // Tab index 2 gets the new row count after every update, including 0 when the list
        // empties.
        EventBus.getDefault().post(TabEvent(2, handsUpList.size))
    }

    private fun refreshHandsUp() {
        for (i in 0 until handsUpList.size) {
            // Overwrites any isInteract set earlier, so after a refresh the flag always matches
            // actorUids.
            handsUpList[i].isInteract = actorUids.contains(handsUpList[i].account)
        }
        handsUpAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyEvent(notificationInfo: CustomNotificationInfo?) {
        if (notificationInfo == null) return
        AppLog.error("HandsUpFragment", "notifyEvent: ${notificationInfo.type}")
        val info = CustomNotificationInfo()
        // Sends a speak request naming the logged-in user to the room's uuid, or to an empty
        // receiver when no room is set.
        if (notificationInfo.type == MeetingOptCommand.SPEAK_REQUEST.value) {
            val uids = ArrayList<String>()
            uids.add(TIMManager.getInstance().loginUser)
            info.type = MeetingOptCommand.SPEAK_REQUEST.value
            info.uids = uids
            info.roomID = roomInfo?.roomId.toString()
            sendCustomMessage(roomInfo?.uuid ?: "", info)
            // 取消举手
        } else if (notificationInfo.type == MeetingOptCommand.SPEAK_REQUEST_CANCEL.value) {
            // Drops the local user from the mic list and redraws before telling the room about the
            // cancel.
            if (actorUids.contains(TIMManager.getInstance().loginUser)) {
                actorUids.remove(TIMManager.getInstance().loginUser)
            }
            refreshHandsUp()
            val uids = ArrayList<String>()
            uids.add(TIMManager.getInstance().loginUser)
            info.type = MeetingOptCommand.SPEAK_REQUEST_CANCEL.value
            info.uids = uids
            info.roomID = (this.roomInfo?.roomId ?: "").toString()
            sendCustomMessage(roomInfo?.uuid ?: "", info)
            // 被取消禁言
        } else if (notificationInfo.type == MeetingOptCommand.SPEAK_ACCEPT.value) {
            // 接受举手/接受主题
        } else if (notificationInfo.type == MeetingOptCommand.SPEAK_REJECT.value) {
            // 拒绝举手
            if (actorUids.contains(TIMManager.getInstance().loginUser)) {
                actorUids.remove(TIMManager.getInstance().loginUser)
            }
            refreshHandsUp()
        } else if (notificationInfo.type == MeetingOptCommand.ASK_MEMBER_EXIT.value) {
            // 清空举手，清空麦上
            handsUpList.clear()
            actorUids.clear()
            handsUpAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(TabEvent(2, handsUpList.size))
        } else if (notificationInfo.type == MeetingOptCommand.ASK_MEMBER_JOIN.value) {
            opUser = notificationInfo.opUser
        } else if (notificationInfo.type == MeetingOptCommand.ALL_HANDS.value) {
            // 举手名单
            updateHandsUp(notificationInfo.uids, true)
        } else if (notificationInfo.type == MeetingOptCommand.ALL_STATUS.value) {
            // 麦上状态
            actorUids.clear()
            // The mic status list is replaced as a whole, not merged.
            actorUids.addAll(notificationInfo.uids)
            refreshHandsUp()
        } else if (notificationInfo.type == MeetingOptCommand.MEMBER_QUIT_GROUP.value) {
            // 成员下麦
            updateHandsUp(notificationInfo.uids, false)
        } else if (notificationInfo.type == MeetingOptCommand.ASK_LATE_MEMBER_JOIN.value) {
            opUser = notificationInfo.opUser
            // Applied 1000 ms later on the root view. The raise list is rebuilt first, then
            // actorUids is replaced, so the final refresh uses the new mic holders.
            binding.root.postDelayed({
                updateHandsUp(notificationInfo.raiseUids, true)
                actorUids.clear()
                actorUids.addAll(notificationInfo.actorsUids)
                refreshHandsUp()
            }, 1000)
        } else if (notificationInfo.type == MeetingOptCommand.MEMBER_JOIN.value) {
            val uids = ArrayList<String>()
            // The joining account comes from the stored uuid preference, not the IM login user
            // used by the other branches.
            uids.add(SharedPrefUtils.getString("uuid"))
            info.roomID = (this.roomInfo?.roomId ?: "").toString()
            info.uids = uids
            info.type = MeetingOptCommand.MEMBER_JOIN.value
            // Personal rooms send the join with an empty receiver; other rooms address it to the
            // room's uuid.
            if (this.roomInfo != null && this.roomInfo!!.isPersonal) {
                sendCustomMessage("", info)
            } else {
                sendCustomMessage(this.roomInfo?.uuid ?: "", info)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tapping R.id.interacting removes that row locally. It then sends ALL_HANDS carrying the
        // accounts still in the list.
        handsUpAdapter.setOnItemChildClickListener { adapter, view, position ->
            val info = CustomNotificationInfo()
            val uids = ArrayList<String>()
            if (view.id == R.id.interacting) {
                // Removes the row by the instance at the clicked position, then sends the
                // shortened list as the new ALL_HANDS set.
                handsUpList.remove(handsUpList[position])
                handsUpAdapter.notifyDataSetChanged()
                handsUpList.forEach { uids.add(it.account) }
                info.type = MeetingOptCommand.ALL_HANDS.value
                info.uids = uids
                info.roomID = this.roomInfo?.roomId.toString()
                sendCustomMessage(this.roomInfo?.uuid ?: "", info)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomInfo = it.getParcelable("ChatRoomInfo")
            isFullScreen = it.getBoolean("isFullScreen")
        }
        // Registered for the whole fragment lifetime and paired with unregister in onDestroy, so
        // events can arrive before the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHandsUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown by the adapter whenever handsUpList is empty.
        val blankPageLayoutBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankPageLayoutBinding.blankPageTv.text = "暂无同学举手"
        blankPageLayoutBinding.blankPageIv.setImageResource(R.drawable.no_book_course)
        binding.handsUpRv.layoutManager = LinearLayoutManager(context)
        // The adapter gets handsUpList itself, not a copy, so in-place changes need only a notify
        // to show.
        handsUpAdapter = HandsUpAdapter(R.layout.online_people_item, handsUpList)
        handsUpAdapter.setEmptyView(blankPageLayoutBinding.root)
        binding.handsUpRv.adapter = handsUpAdapter
    }
}
