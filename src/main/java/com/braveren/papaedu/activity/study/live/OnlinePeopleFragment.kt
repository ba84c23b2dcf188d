/*
 * Shows the members of a live chat room's group in a grid and tells other screens what changed
 * through EventBus. newInstance packs the room info and full-screen flag into arguments. onCreate
 * reads them, makes a GroupInfoProvider, keeps the host ChatRoomActivity and registers for events.
 * onViewCreated installs a group callback on the shared GroupChatManagerKit, and onDestroyView
 * removes it. Member callbacks and join, quit or mute notifications all lead to refreshGroupInfo,
 * which reloads the group, fills the grid and posts the notice, the member count and the current
 * user's muted state.
 */
package com.braveren.papaedu.activity.study.live

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.bean.ChatRoomInfo
import com.braveren.papaedu.bean.GroupNoticeChangeEvent
import com.braveren.papaedu.databinding.FragmentOnlinePeopleBinding
import com.braveren.papaedu.event.ChatMessageEvent
import com.braveren.papaedu.event.TabEvent
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.SharedPrefUtils
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.MeetingOptCommand
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoProvider
import com.tencent.qcloud.tim.uikit.modules.message.CustomNotificationInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播间 在线人数布局 所需信息
 *
 */
class OnlinePeopleFragment : BaseFragment() {

    companion object FragmentFactory {

        //传递数据，创建fragment
        @JvmStatic
        fun newInstance(chatRoomInfo: ChatRoomInfo?, fullScreen: Boolean): OnlinePeopleFragment {
            val fragment = OnlinePeopleFragment()
            val bundle = Bundle()
            // These keys must match the ones onCreate reads back, or the fragment starts with no
            // room and refreshGroupInfo does nothing.
            bundle.putParcelable("ChatRoomInfo", chatRoomInfo)
            bundle.putBoolean("isFullScreen", fullScreen)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var chatRoomInfo: ChatRoomInfo? = null
    private var fullScreen = false
    private lateinit var binding: FragmentOnlinePeopleBinding
    private var activity: ChatRoomActivity? = null
    private var groupInfoProvider: GroupInfoProvider? = null
    private var groupInfo: GroupInfo? = null
    /**
     * Read from shared preferences on first use only, then reused; muteMembersIfPersonal compares
     * it with member accounts to find the current user.
     */
    private val uuid by lazy {
        SharedPrefUtils.getString("uuid")
    }
    /**
     * Cleared after the first successful load, so the notice from the loaded group is posted only
     * once; later notice changes arrive through onGroupNoticeChanged.
     */
    private var firstLoad = true
    private fun getUserId() :String{
        return uuid
    }

    /**
     * Does nothing outside personal rooms or when the group or its member list is null; otherwise
     * the host activity mutes every member whose account differs from the stored uuid.
     */
    private fun muteMembersIfPersonal() {
        // 非个人课直播间不处理
        if (chatRoomInfo?.isPersonal != true) return

        //个人课直播间：
        // 老师：自己 ，不能禁言
        // 学生：自己 ，不能禁言

        val memberDetails = groupInfo?.memberDetails ?: return

        memberDetails.forEach {

            if (!TextUtils.equals(it.account, getUserId())) {

                activity?.muteMember(it.account, true)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            chatRoomInfo = bundle.getParcelable("ChatRoomInfo")
            fullScreen = bundle.getBoolean("isFullScreen")
        }

        groupInfoProvider = GroupInfoProvider()
        // Null when the host is not a ChatRoomActivity; muting and forced exit are then skipped.
        activity = (getActivity() as? ChatRoomActivity)
        // Registered here and unregistered in onDestroy, so notifyEvent can still arrive after
        // onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOnlinePeopleBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // The handler lives on a singleton, so it is cleared here to stop callbacks reaching this
        // fragment after its view is gone.
        GroupChatManagerKit.getInstance().setGroupHandler(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the member grid's own title bar.
        binding.groupMemberGridLayout.titleBar.visibility = View.GONE

        GroupChatManagerKit.getInstance().setGroupHandler(object :
            GroupChatManagerKit.GroupNotifyHandler {
            override fun onGroupForceExit(quitType: String) {
                activity?.forceExit(quitType)
            }

            override fun onGroupNameChanged(newName: String) {
            }

            override fun onGroupNoticeChanged(newNotice: String) {
                AppLog.error("OnlinePeople", "newNotice: $newNotice")
                EventBus.getDefault().post(GroupNoticeChangeEvent(newNotice))
            }

            override fun onGroupMember() {
                AppLog.error("OnlinePeople", "onGroupMember: ")
                refreshGroupInfo()

            }

            override fun onApplied(size: Int) {
            }
        })
    }

    fun refreshGroupInfo() {
        // Needs both room info and provider; the room id, turned into a string, is used as the
        // group id.
        if (chatRoomInfo == null || groupInfoProvider == null) return
        groupInfoProvider!!.loadGroupInfo(
            chatRoomInfo!!.roomId.toString(),
            object : IUIKitCallBack {
                override fun onSuccess(data: Any) {
                    groupInfo = data as GroupInfo
                    binding.groupMemberGridLayout.setDataSource(groupInfo)
                    muteMembersIfPersonal()

                    //获取直播间  公告，并刷新
                    if (firstLoad) {
                        if (groupInfo != null) {
                            if (!TextUtils.isEmpty(groupInfo!!.notice)) {
                                AppLog.error("OnlinePeople", "newNotice2: " + groupInfo!!.notice)
                                EventBus.getDefault().post(GroupNoticeChangeEvent(groupInfo!!.notice))
                            }
                        }
                    }
                    // Set after the notice check whatever its result, so an empty notice on the
                    // first load is never posted later by this method.
                    firstLoad = false

                    //更新在线人数
                    EventBus.getDefault().post(groupInfo?.let { TabEvent(1, it.memberCount) }?.apply {
                        setmGroupInfo(groupInfo)
                    })


                    //获取是否被禁言
                    groupInfo?.memberDetails ?: return
                    // A group-wide mute reported by the SDK's cached group info wins; a type 1
                    // event with shut true is posted and per-member checks are skipped.
                    if (TIMGroupManager.getInstance()
                            .queryGroupInfo(groupInfo?.id ?: "")?.isSilenceAll == true
                    ) {
                        EventBus.getDefault().post(ChatMessageEvent().apply {
                            setType(1)
                            setShut(true)
                        })
                    } else {
                        // Only the entry matching the SDK's logged-in user posts an event here,
                        // not the stored uuid.
                        groupInfo?.memberDetails?.forEach {
                            if (TextUtils.equals(
                                    TIMManager.getInstance().loginUser,
                                    it.account
                                )
                            ) {

                                EventBus.getDefault().post(ChatMessageEvent().apply {
                                    // silenceSeconds is compared with the current time in seconds,
                                    // so a mute ending at 1000 counts at time 996, since 1000 -
                                    // 996 = 4 is above 3, but not at 997, where the gap is only 3.
                                    setShut(it.detail != null && it.detail.silenceSeconds - System.currentTimeMillis() / 1000 > 3)
                                })
                            }
                        }
                    }
                }

                override fun onError(module: String, errCode: Int, errMsg: String) {
                    AppLog.error("OnlinePeople", "loadGroupInfo failed: $module $errCode $errMsg")
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyEvent(event: CustomNotificationInfo?) {
        if (event == null) {
            return
        }
        // Only quit, join and mute notifications trigger a reload; other types are ignored, and
        // ThreadMode.MAIN delivers them on the main thread.
        if (event.type == MeetingOptCommand.MEMBER_QUIT_GROUP.value
            || event.type == MeetingOptCommand.MEMBER_JOIN_GROUP.value
            || event.type==MeetingOptCommand.MEMBER_SHUT_UP.value
        ) {
            refreshGroupInfo()
        }
    }
}
