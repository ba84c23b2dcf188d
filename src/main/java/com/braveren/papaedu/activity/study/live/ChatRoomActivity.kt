/*
 * Runs a live class screen. onCreate reads the room info and registers on EventBus. It then fills
 * the header and countdown, builds the three tab pages, adds an IM message listener and enters the
 * TRTC room. A successful entry joins the IM group, and a successful join refreshes the online
 * page and announces this member. Commands travel both ways over EventBus: custom IM messages from
 * others are posted to the pages, and this screen posts hand-raise requests for HandsUpFragment to
 * send. notifyEvent reacts to the teacher's accept, reject and removal commands. exitClassroom
 * tears everything down once, whether called from the exit dialog, forceExit or onDestroy.
 */
package com.braveren.papaedu.activity.study.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bumptech.glide.Glide
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.ChatRoomInfo
import com.braveren.papaedu.bean.GroupNoticeChangeEvent
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityChatRoomBinding
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.ConfirmDialog
import com.google.gson.Gson
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import com.tencent.qcloud.tim.uikit.modules.MeetingOptCommand
import com.tencent.qcloud.tim.uikit.modules.message.CustomNotificationInfo
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播课堂：进入 TRTC 房间和 IM 群，显示老师的视频，聊天、在线人数和举手三个标签，举手上麦，退出课堂。
 * Started for result (10001) by LiveBaseActivity; a forced exit returns "isKick" and "reason".
 */
class ChatRoomActivity : LiveBaseActivity() {

    /**
     * Request code 10001 lets the caller recognise this screen's result. Only forceExit sets
     * RESULT_OK with extras; closing through the dialog sets no result.
     */
    companion object launcher {
        @JvmStatic
        fun startChatRoom(activity: Activity, chatRoomInfo: ChatRoomInfo) {
            val intent = Intent(activity, ChatRoomActivity::class.java)
                .putExtra("ChatRoomInfo", chatRoomInfo)
            activity.startActivityForResult(intent, 10001)
        }
    }

    lateinit var binding: ActivityChatRoomBinding

    /**
     * Seconds left before the class starts; ChatRoomCountDownTimer shows it and counts it down.
     */
    var countDown: Long = 0

    private var countDownTimer: ChatRoomCountDownTimer? = null
    private lateinit var trtcCloud: TRTCCloud
    private lateinit var onlinePeopleFragment: OnlinePeopleFragment
    /**
     * True from a raise until the teacher answers, the student cancels, or the teacher asks
     * members to leave; onHandsClick flips it and notifyEvent clears it.
     */
    private var handsUp = false
    /**
     * Guards exitClassroom, so the call from onDestroy after forceExit or the dialog does nothing.
     */
    private var exited = false

    /**
     * Read on first use and reused for the TRTC login and for matching uids in notifyEvent.
     */
    private val userId by lazy {
        SharedPrefUtils.getString("uuid")
    }

    /**
     * Recomputed on every read from the room id, the same id used for the TRTC room and the chat
     * page's group.
     */
    private val groupId: String
        get() = chatRoomInfo?.roomId.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before initView, initTabs and enterTrtcRoom, which all read it.
        chatRoomInfo = intent.getParcelableExtra("ChatRoomInfo")
        EventBus.getDefault().register(this)

        initView()
        initTabs()
        TIMManager.getInstance().addMessageListener(messageListener)
        // Entry comes after initTabs because joinGroup, reached only after entry, uses
        // onlinePeopleFragment, which initTabs sets.
        enterTrtcRoom()
    }

    private fun initView() {
        // Without room info the header stays empty and no countdown starts; enterTrtcRoom returns
        // the same way, leaving trtcCloud unset.
        val info = chatRoomInfo ?: return
        binding.courseNameTv.text = info.roomName
        binding.courseTimeTv.text =
            "${DateUtils.formatServerTime("MM月dd日 HH:mm", info.startTime)} " +
                "- ${DateUtils.formatServerTime("HH:mm", info.endTime)}"

        binding.teacherUserNameTv.text = info.nickName
        Glide.with(MyApplication.contextProperty).load(info.avatar)
            .apply(MyApplication.defaultOptions).into(binding.teacherUserIconIv)
        binding.studentUserNameTv.text = SharedPrefUtils.getString("nickname")
        Glide.with(MyApplication.contextProperty).load(SharedPrefUtils.getString("head_ICON"))
            .apply(MyApplication.defaultOptions).into(binding.studentUserIconIv)
        // The two member rows are for one-to-one rooms; class rooms raise hands instead.
        binding.userStatusLl.visibility = if (info.isPersonal) View.VISIBLE else View.GONE
        binding.handsIv.visibility = if (info.isPersonal) View.GONE else View.VISIBLE
        binding.talkingView.root.visibility = View.GONE

        // Before the start time the remaining time counts down, e.g. 90 s left shows "1 分钟".
        countDown = info.startTime - info.serviceTime
        // Both times are in seconds, as the ×1000 for the timer shows; for example, a start 600 s
        // after the server time gives a 600000 ms countdown. Zero or a past start hides the
        // countdown.
        if (countDown > 0) {
            binding.classCountdownLl.visibility = View.VISIBLE
            binding.countdownTitleTv.text = "距离上课还有"
            // Kept so that the teacher's video arriving, or exitClassroom, can cancel it.
            countDownTimer = ChatRoomCountDownTimer(this, countDown * 1000).apply { start() }
        } else {
            binding.classCountdownLl.visibility = View.GONE
        }

        binding.courseCloseIv.setOnClickListener { showExitDialog() }
        binding.handsIv.setOnClickListener { onHandsClick(it) }
        binding.talkingView.stopTalkIcon.setOnClickListener { onStopTalkClick(it) }
    }

    private fun initTabs() {
        onlinePeopleFragment = OnlinePeopleFragment.newInstance(chatRoomInfo, false)
        val fragments = listOf(
            ChatMessageFragment.newInstance(chatRoomInfo),
            onlinePeopleFragment,
            HandsUpFragment.newInstance(chatRoomInfo, false)
        )
        // Tab titles are paired with pages by position, so this list must stay in the order chat,
        // online, hands up.
        binding.chatVp.adapter = RoomFragmentAdapter(supportFragmentManager, fragments)
        // All three pages stay created, so each one receives the room's events.
        binding.chatVp.offscreenPageLimit = fragments.size - 1
        binding.chatTab.setViewPager(binding.chatVp)
    }

    private fun enterTrtcRoom() {
        val info = chatRoomInfo ?: return
        // The listener is set before enterRoom, so onEnterRoom receives the outcome.
        trtcCloud = TRTCCloud.sharedInstance(applicationContext)
        trtcCloud.setListener(rtcListener)
        val params = TRTCCloudDef.TRTCParams()
        params.sdkAppId = AppConfig.trtcAppId
        params.userId = userId
        params.userSig = SharedPrefUtils.getString("user_sign")
        params.roomId = info.roomId
        // The result arrives in rtcListener.onEnterRoom, which continues with the IM group join.
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
    }

    private fun joinGroup() {
        // On failure only a log and a toast follow; the TRTC room stays entered.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", object : TIMCallBack {
            override fun onError(code: Int, desc: String?) {
                AppLog.error("ChatRoom", "joinGroup: $code $desc")
                ToastUtils.showToast("进入聊天室失败：$code")
            }

            override fun onSuccess() {
                // Only reached after onEnterRoom, by which time initTabs has set this fragment.
                onlinePeopleFragment.refreshGroupInfo()
                // HandsUpFragment tells the teacher this member has joined.
                EventBus.getDefault().post(CustomNotificationInfo().apply {
                    type = MeetingOptCommand.MEMBER_JOIN.value
                })
            }
        })
    }

    private val rtcListener = object : TRTCCloudListener() {
        override fun onEnterRoom(result: Long) {
            // A negative result is the error code of a failed entry.
            if (result < 0) {
                ToastUtils.showToast("进入房间失败，请重试：$result")
                return
            }
            binding.studentUserStatusTv.text = "在线"
            // In a one-to-one room the student talks from the start.
            if (chatRoomInfo?.isPersonal == true) {
                trtcCloud.startLocalAudio()
            }
            // The IM group is joined only after a successful room entry.
            joinGroup()
        }

        override fun onRemoteUserEnterRoom(userId: String?) {
            // chatRoomInfo.uuid is the teacher's user id; the status text, the remote view and the
            // video check all compare against it.
            if (userId == chatRoomInfo?.uuid) {
                binding.teacherUserStatusTv.text = "在线"
            }
        }

        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            if (userId == chatRoomInfo?.uuid) {
                binding.teacherUserStatusTv.text = "离线"
                trtcCloud.stopRemoteView(userId)
                binding.teacherShareView.visibility = View.GONE
            }
        }

        override fun onUserVideoAvailable(userId: String?, available: Boolean) {
            // Only the teacher's camera is shown.
            if (userId != chatRoomInfo?.uuid) return
            if (available) {
                // The teacher's video arriving ends the countdown early, even if time remains.
                countDownTimer?.cancel()
                binding.classCountdownLl.visibility = View.GONE
                binding.teacherShareView.visibility = View.VISIBLE
                trtcCloud.startRemoteView(userId, binding.teacherShareView)
            } else {
                trtcCloud.stopRemoteView(userId)
                binding.teacherShareView.visibility = View.GONE
            }
        }
    }

    /**
     * Class commands from the other members arrive as custom messages holding a
     * CustomNotificationInfo in JSON, and are passed on to the room's pages over EventBus. This
     * user's own messages come back from the IM service too and are skipped.
     */
    private val messageListener = TIMMessageListener { msgs ->
        for (msg: TIMMessage in msgs) {
            if (msg.sender == TIMManager.getInstance().loginUser) continue
            for (i in 0 until msg.elementCount) {
                val elem = msg.getElement(i)
                if (elem is TIMCustomElem) {
                    // Data that isn't valid JSON, or that parses to null, skips just this element
                    // rather than ending the loop.
                    val info = try {
                        Gson().fromJson(String(elem.data), CustomNotificationInfo::class.java)
                    } catch (e: Exception) {
                        null
                    } ?: continue
                    // These three are this member's own requests, which the pages send out.
                    if (info.type == MeetingOptCommand.SPEAK_REQUEST.value ||
                        info.type == MeetingOptCommand.SPEAK_REQUEST_CANCEL.value ||
                        info.type == MeetingOptCommand.MEMBER_JOIN.value
                    ) continue
                    // Reaches every subscriber, including notifyEvent here and the tab pages, and
                    // each one handles the types it knows.
                    EventBus.getDefault().post(info)
                }
            }
        }
        // Returning false lets other message listeners receive the same messages as well.
        false
    }

    private fun onHandsClick(view: View) {
        // HandsUpFragment sends the request, or its cancellation, to the teacher.
        handsUp = !handsUp
        binding.handsIv.isSelected = handsUp
        EventBus.getDefault().post(CustomNotificationInfo().apply {
            type = if (handsUp) MeetingOptCommand.SPEAK_REQUEST.value
            else MeetingOptCommand.SPEAK_REQUEST_CANCEL.value
        })
        ToastUtils.showToast(if (handsUp) "已举手" else "已取消举手")
    }

    private fun onStopTalkClick(view: View) {
        // The mic is stopped locally first, then the cancellation is posted for HandsUpFragment to
        // send.
        stopTalking()
        EventBus.getDefault().post(CustomNotificationInfo().apply {
            type = MeetingOptCommand.SPEAK_REQUEST_CANCEL.value
        })
    }

    private fun stopTalking() {
        trtcCloud.stopLocalAudio()
        binding.talkingView.root.visibility = View.GONE
    }

    /**
     * The teacher's answer to a raised hand, and the teacher taking members off the mic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyEvent(info: CustomNotificationInfo?) {
        if (info == null) return
        // A command concerns this member only if its uids contain this user's id; a null list
        // counts as not concerning it.
        val forMe = info.uids?.contains(userId) == true
        when (info.type) {
            // For example, SPEAK_ACCEPT with uids ["a", "b"] and userId "b" clears the raised
            // hand, turns on the mic and shows the talking bar with this user's nickname.
            MeetingOptCommand.SPEAK_ACCEPT.value -> if (forMe) {
                handsUp = false
                binding.handsIv.isSelected = false
                trtcCloud.startLocalAudio()
                binding.talkingView.talkingNameText.text = SharedPrefUtils.getString("nickname")
                binding.talkingView.root.visibility = View.VISIBLE
            }
            MeetingOptCommand.SPEAK_REJECT.value -> if (forMe) {
                handsUp = false
                binding.handsIv.isSelected = false
                ToastUtils.showToast("老师拒绝了你的举手")
            }
            MeetingOptCommand.MEMBER_QUIT_GROUP.value -> if (forMe) stopTalking()
            // Applies to every member whatever uids holds, clearing the raised hand and turning
            // off the mic.
            MeetingOptCommand.ASK_MEMBER_EXIT.value -> {
                handsUp = false
                binding.handsIv.isSelected = false
                stopTalking()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeChanged(event: GroupNoticeChangeEvent?) {
        event ?: return
        binding.marqueeTv.text = event.notice
    }

    /**
     * 被移出直播群：退出课堂，由 LiveBaseActivity 提示原因
     */
    fun forceExit(quitType: String) {
        exitClassroom()
        // exitClassroom runs before the result is set, so the later call from onDestroy is skipped
        // by exited.
        setResult(Activity.RESULT_OK, Intent().putExtra("isKick", true).putExtra("reason", quitType))
        finish()
    }

    /**
     * 静音某个成员的声音
     */
    fun muteMember(account: String, mute: Boolean) {
        // account is a TRTC user id; muting affects only what this device plays.
        trtcCloud.muteRemoteAudio(account, mute)
    }

    private fun showExitDialog() {
        ConfirmDialog.create(this, "温馨提示", "确定要退出课堂吗？", "确定", "取消", true, object : ConfirmDialog.Callback {
            override fun onConfirm() {
                // Confirm tears down the room before finishing; cancel leaves the class running.
                exitClassroom()
                finish()
            }

            override fun onCancel() {
            }
        }).show()
    }

    /**
     * Back never closes the screen directly; it asks first through the same dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Leaves the TRTC room and the IM group once.
     */
    private fun exitClassroom() {
        if (exited) return
        exited = true
        countDownTimer?.cancel()
        TIMManager.getInstance().removeMessageListener(messageListener)
        // trtcCloud is lateinit and stays unset when no room info was present, so it is checked
        // before use.
        if (::trtcCloud.isInitialized) {
            trtcCloud.stopLocalAudio()
            trtcCloud.exitRoom()
            trtcCloud.setListener(null)
        }
        // The quit result is ignored on both paths, since the screen is closing either way.
        TIMGroupManager.getInstance().quitGroup(groupId, object : TIMCallBack {
            override fun onError(code: Int, desc: String?) {
            }

            override fun onSuccess() {
            }
        })
    }

    override fun onDestroy() {
        // Tears down before unregistering, so a screen destroyed without the dialog still leaves
        // the room and the group.
        exitClassroom()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the others stay created
     * without being resumed.
     */
    @SuppressLint("WrongConstant")
    class RoomFragmentAdapter(manager: FragmentManager, val fragments: List<Fragment>) :
        FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val titles = listOf("聊天", "在线", "举手")

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are indexed by position, so the fragment list can hold at most three pages.
            return titles[position]
        }
    }
}
