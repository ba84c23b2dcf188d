/*
 * Plays back a recorded class session and keeps a chat replay in step with the video. init picks
 * the video source in this order: the file of a finished local download, then the room info passed
 * in the intent, then the playback API. For non-video rooms it also fills videoStartedList and
 * imRecordUrl from the local record or from the API, then hands them to RecordMessageFragment.
 * Playback only starts when the play button is clicked. updateProgress maps each player position
 * onto the segment list and turns it into a chat timestamp. The fullscreen callbacks move the chat
 * container between the portrait layout and an overlay, and an orientation listener switches the
 * player mode as the device tilts.
 */
package com.braveren.papaedu.activity.study.live

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.ChatRoomInfo
import com.braveren.papaedu.bean.PlaybackBean
import com.braveren.papaedu.bean.VideoStartedBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.DownloadMedia
import com.braveren.papaedu.databinding.ActivityRecordPlayBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.sql.greendao.NewCourseModelDao
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.ScreenUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.StatusBarUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.appcompat.app.AlertDialog
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.ParameterizedType
import kotlin.math.abs

/**
 * 直播回看界面。
 */
class RecordPlayActivity : BaseActivity(), SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Puts the room info and the personal flag under the extra keys that onCreate reads; a null
     * context starts nothing.
     */
    companion object {
        @JvmStatic
        fun start(context: Context?, roomInfo: ChatRoomInfo, isPersonal: Boolean) {
            context?.startActivity(
                Intent(context, RecordPlayActivity::class.java)
                    .putExtra("roomInfo", roomInfo)
                    .putExtra("isPersonal", isPersonal)
            )
        }
    }

    private lateinit var binding: ActivityRecordPlayBinding

    /**
     * Read from the intent; when null, no title is set, the local query compares against null and
     * loadPlaybackInfo sends an empty id.
     */
    private var chatRoomInfo: ChatRoomInfo? = null

    /** 是否为单个人任务直播 */
    private var isPersonal = false

    /**
     * Local download record for this user, class and schedule; stays null when no row matches or
     * the query throws.
     */
    private var courseModel: DownloadMedia? = null

    /**
     * Time value of the segment that holds the current position; updateProgress adds the offset
     * within that segment to it to get the chat timestamp.
     */
    private var playTime = 0L

    /** 当前播放位置对应的时长累计值 */
    private var playPos = 0

    /** 当前播放索引 */
    private var playIndex = 0

    /**
     * Passed to loadChatRecords as its cache flag.
     */
    private var readChatFromCache = false

    private lateinit var messageFragment: RecordMessageFragment

    /**
     * Read once from the "uuid" preference and used as the UserName filter of the local query.
     */
    private val userId: String by lazy { SharedPrefUtils.getString("uuid") }

    private val courseModelDao: NewCourseModelDao by lazy { DatabaseHolder.daoSession.newCourseModelDao }

    /**
     * Segments in play order; their durations are summed to find which segment the player is in,
     * and an empty list turns off progress-driven chat refresh.
     */
    private var videoStartedList: ArrayList<VideoStartedBean> = ArrayList()

    /**
     * Either a local file path or a network URL; startPlay uses whatever value it holds at click
     * time, so it can still be empty if loading failed.
     */
    private var videoUrl = ""

    /**
     * Chat record location; when empty, refreshMessageList loads no chat.
     */
    private var imRecordUrl = ""

    /**
     * JSON array of segments stored with the local record.
     */
    private var videoStartedJson = ""

    /**
     * The extras must be read before init, because init branches on chatRoomInfo and isPersonal.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        chatRoomInfo = intent.getParcelableExtra("roomInfo")
        isPersonal = intent.getBooleanExtra("isPersonal", false)
        init()
        initOrientationListener()
    }

    /**
     * The listener is disabled so it cannot drive a released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        binding.playerView.resetPlayer()
        binding.playerView.release()
    }

    private fun init() {
        binding.playerView.setPlayerViewCallback(this)
        // The fragment is attached before any loading, because refreshMessageList may call into it
        // straight from init or from a network callback.
        messageFragment = RecordMessageFragment.newInstance("", "")
        supportFragmentManager.beginTransaction().replace(R.id.chat_message_fl, messageFragment).commit()

        chatRoomInfo?.apply {
            binding.courseNameTv.text = roomName
            binding.courseTimeTv.text =
                "${DateUtils.formatServerTime("MM月dd日 HH:mm", startTime)} " +
                    "- ${DateUtils.formatServerTime("HH:mm", endTime)}"
        }

        // 查询本地视频播放情况
        try {
            // limit(1) keeps unique() to at most one row; any exception is only printed, which
            // leaves courseModel null and sends init down the remote path.
            courseModel = courseModelDao.queryBuilder()
                .where(NewCourseModelDao.Properties.UserName.eq(userId), NewCourseModelDao.Properties.ClassId.eq(chatRoomInfo?.classId), NewCourseModelDao.Properties.CourseId.eq(chatRoomInfo?.scheduleId))
                .limit(1)
                .unique()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A download entry is looked up by the record's video URL, and its task is restored to
        // read the saved progress.
        if (courseModel != null && DownloadManager.getInstance().get(courseModel?.videoUrl) != null) {
            // 有下载该视频
            val taskExtra =
                OkDownload.restore(DownloadManager.getInstance().get(courseModel?.videoUrl))
            AppLog.error("9999999999999", "progress.status: " + taskExtra.progress.status)
            AppLog.error(
                "9999999999999", "progress.fraction: " + (taskExtra.progress.fraction * 100).toInt()
            )
            // Only a FINISH status uses the local file; a partial download falls back to the
            // room's URL or to the API.
            if (taskExtra.progress.status == Progress.FINISH) {
                videoUrl = taskExtra.progress.filePath
                // Chat rooms take their segment list and chat URL from the local record, so a
                // finished download can replay chat without the API.
                if (chatRoomInfo?.isVideo == false) {
                    imRecordUrl = courseModel?.messageUrl ?: ""
                    videoStartedJson = courseModel?.videoStartedAt ?: ""
                    videoStartedList.clear()
                    if (videoStartedJson.isNotBlank()) {
                        val listType: ParameterizedType =
                            Types.newParameterizedType(List::class.java, VideoStartedBean::class.java)
                        // A null parse result leaves the list empty, which makes the branch below
                        // call loadPlaybackInfo.
                        Moshi.Builder().build().adapter<List<VideoStartedBean>>(listType)
                            .fromJson(videoStartedJson)
                            ?.let { videoStartedList.addAll(it) }
                    }

                    if (videoStartedList.isNotEmpty()) {
                        // Only the local-record path reads chat from the cache; loadPlaybackInfo
                        // leaves readChatFromCache false.
                        readChatFromCache = true
                        refreshMessageList()
                    } else {
                        // videoUrl already holds the local path here, and onSuccess only fills
                        // videoUrl while it is blank, so the local file is kept.
                        loadPlaybackInfo()
                    }
                }
            } else {
                // Video rooms play the URL from the room info and load no chat.
                if (chatRoomInfo?.isVideo == true) {
                    videoUrl = chatRoomInfo?.videoUrl ?: ""
                } else {
                    loadPlaybackInfo()
                }
            }
        } else {
            if (chatRoomInfo?.isVideo == true) {
                videoUrl = chatRoomInfo?.videoUrl ?: ""
            } else {
                loadPlaybackInfo()
            }
        }

        binding.videoPlayIv.setOnClickListener(::onPlayButtonClick)
        binding.expandMessageIv.setOnClickListener(::onMessageToggleClick)
    }

    /**
     * Chooses the personal-task or schedule endpoint by isPersonal, shows a loading dialog, runs
     * the request on the IO scheduler and handles the result on the main thread.
     */
    private fun loadPlaybackInfo() {
        val id = chatRoomInfo?.scheduleId ?: ""
        RetrofitClient.getInstance().apply {
            val observable =
                if (isPersonal) api.getPersonalTaskPlayback(id) else api.getSchedulePlayback(id)
            LoadingDialog.show(this@RecordPlayActivity, "")
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PlaybackBean>(this@RecordPlayActivity) {
                    // Errors only close the dialog; videoUrl and the segment list keep what they
                    // had.
                    override fun onServerError(code: Int, message: String?) {
                        LoadingDialog.dismiss()
                    }

                    override fun onFailure(e: Throwable?, showToast: Boolean) {
                        // Failures go through the same handling as server errors.
                        onServerError(0, "")
                    }

                    override fun onSuccess(bean: BaseBean<PlaybackBean>?) {
                        LoadingDialog.dismiss()
                        bean?.data?.let {
                            if (videoUrl.isBlank()) videoUrl = it.video_url
                            imRecordUrl = it.im_record_url
                            videoStartedList.clear()
                            // A null segment list leaves it empty, so updateProgress returns early
                            // and the chat never follows playback.
                            it.video_started_at?.let { list -> videoStartedList.addAll(list) }
                            refreshMessageList()
                        }
                    }
                })
        }
    }

    /**
     * Paired with onStop: playback paused on leaving resumes on return, and so does a session the
     * user paused before leaving.
     */
    override fun onRestart() {
        super.onRestart()
        if (binding.playerView.playerState == SuperPlayerDef.PlayerState.PAUSE) {
            binding.playerView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (binding.playerView.playerState == SuperPlayerDef.PlayerState.PLAYING) {
            binding.playerView.onPause()
        }
    }

    override fun onPlayBegin(name: String?) {
        // 开始播放
    }

    override fun onPrepared() {
    }

    override fun onClickFloatCloseBtn() {
        // 点击悬浮窗关闭按钮
    }

    override fun onClickSmallReturnBtn() {
        // 竖屏，点击返回
        finish()
    }

    /**
     * Moves the chat container into the fullscreen overlay at 70% of the screen width with a 16:9
     * ratio; for a screenWidth of 1080 that is 756 x 425.
     */
    override fun onStartFullScreenPlay() {
        // 切入全屏
        binding.roomTitleRl.visibility = View.GONE
        binding.fullMessageLl.visibility = View.VISIBLE
        binding.expandMessageIv.setImageResource(R.drawable.message_icon_off)
        StatusBarUtils.setStatusBar(this, Color.TRANSPARENT, null)
        // A view can have only one parent, and addView throws if the view is still attached
        // elsewhere.
        if (binding.chatMessageFl.parent != null) {
            (binding.chatMessageFl.parent as? ViewGroup)?.removeView(binding.chatMessageFl)
        }
        ScreenUtil.screenWidth.let {
            binding.fullMessageLl.addView(
                binding.chatMessageFl,
                ViewGroup.LayoutParams(
                    (it * 0.7f).toInt(),
                    (it * 0.7f * 9f / 16).toInt()
                )
            )
        }
        messageFragment.applyFullScreenStyle(true)
    }

    /**
     * Puts the chat container back into the portrait layout at full size and makes it visible,
     * even if it had been hidden with the toggle.
     */
    override fun onStopFullScreenPlay() {
        // 切入窗口
        ScreenUtil.setStatusBarDarkMode(this)
        binding.roomTitleRl.visibility = View.VISIBLE
        binding.fullMessageLl.visibility = View.GONE
        binding.chatMessageFl.visibility = View.VISIBLE
        if (binding.chatMessageFl.parent != null) {
            (binding.chatMessageFl.parent as ViewGroup).removeView(binding.chatMessageFl)
        }
        val param =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        binding.recordPlayLl.addView(binding.chatMessageFl, param)
        messageFragment.applyFullScreenStyle(false)
    }

    /**
     * In fullscreen, back returns to window mode instead of closing the screen.
     */
    override fun onBackPressed() {
        // 返回
        if (binding.playerView.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            binding.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            return
        }
        super.onBackPressed()
    }

    override fun onCompletion() {
        // 播放完成
    }

    /**
     * @param currentTicks 切片播放进度
     */
    override fun updateProgress(currentTicks: Long, totalTicks: Long) {
        // Sums durations until the running total passes currentTicks, so segment start = playPos -
        // duration and timestamp = time + (currentTicks - start). With durations 100 and 200,
        // times 5000 and 9000, and currentTicks 150: the total is 100 at index 0, then 300 at
        // index 1, so playTime is 9000 and 9000+150-300+200 gives 9050. If no segment matches,
        // playIndex and playTime keep their earlier values while playPos holds the full sum.
        val reachedEnd = currentTicks == totalTicks
        AppLog.error("updateProgress", "currentPosition: $currentTicks")

        // 播放进度回调
        if (currentTicks < 1 || videoStartedList.isEmpty()) {
            // Positions below 1, or an empty segment list, leave the chat as it is.
            return
        }
        playPos = 0
        for (index in videoStartedList.indices) {
            playPos += videoStartedList[index].duration
            if (currentTicks < playPos) {
                playIndex = index
                playTime = videoStartedList[index].time
                break
            }
        }
        messageFragment.refreshMessages(
            playTime + currentTicks - playPos + videoStartedList[playIndex].duration,
            reachedEnd
        )
    }

    override fun onStartFloatWindowPlay() {
        // 开始悬浮窗播放
    }

    /** 上一次处理的屏幕方向角度 */
    private var orientation = 0

    /**
     * Kept only when the sensor can report orientation, so onDestroy disables only a listener that
     * was enabled.
     */
    private var orientationListener: OrientationEventListener? = null

    /**
     * Tilt near 0° switches to window mode, and tilt near 90° or 270° switches to fullscreen.
     * Nothing happens when auto-rotate is off, the player is locked or still preparing.
     */
    private fun initOrientationListener() {
        val orientationEventListener: OrientationEventListener = object :
            OrientationEventListener(this@RecordPlayActivity) {
            override fun onOrientationChanged(rotation: Int) {
                // 确定是否开启自动旋转
                if (!ScreenUtil.isAutoRotateOn()) {
                    return
                }
                // 如果播放器锁定，则返回
                if (binding.playerView.isLockScreen) {
                    return
                }
                if (binding.playerView.playerState ==
                    SuperPlayerDef.PlayerState.PREPARE
                ) {
                    return
                }
                if (rotation in 0..10 || rotation > 350) {
                    orientation = rotation
                    if (binding.playerView.playerMode != SuperPlayerDef.PlayerMode.WINDOW) {
                        binding.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
                    }
                } else if (rotation in 80..100) {
                    // Acts only when the angle moved more than 15° from the last handled one.
                    // Coming from 85, a reading of 95 is ignored; coming from 0, a reading of 85
                    // triggers fullscreen.
                    if (abs(rotation - orientation) > 15) {
                        // 反向横屏
                        orientation = rotation
                        // Switches when the player is not yet fullscreen, or when the activity's
                        // requested orientation is not the matching landscape.
                        if (binding.playerView.playerMode != SuperPlayerDef.PlayerMode.FULLSCREEN ||
                            requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        ) {
                            binding.playerView.setScreenRotation(1)
                            binding.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN)
                        }
                    }
                } else if (rotation in 260..280) {
                    if (abs(rotation - orientation) > 15) {
                        // 横屏
                        orientation = rotation
                        if (binding.playerView.playerMode != SuperPlayerDef.PlayerMode.FULLSCREEN ||
                            requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ) {
                            binding.playerView.setScreenRotation(3)
                            binding.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN)
                        }
                    }
                }
            }
        }
        // If the device cannot detect orientation, the listener is disabled and dropped.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable()
            orientationListener = orientationEventListener
        } else {
            orientationEventListener.disable()
        }
    }

    /**
     * The offline check and the Wi-Fi prompt apply only to http and https URLs, so a downloaded
     * local file plays with no network.
     */
    private fun onPlayButtonClick(view: View) {
        if (!NetworkUtil.isNetworkConnected(this) &&
            (videoUrl.startsWith("http:") || videoUrl.startsWith("https:"))
        ) {
            ToastUtils.showToast(getString(R.string.no_net_tip))
            return
        }
        // AppConfig.mobilePlayAccepted holds the answer to this dialog. After "继续播放" it is true and
        // later clicks on a non-wifi network play at once; "取消" sets it back to false.
        if (!NetworkUtil.isWifi(this) && !AppConfig.mobilePlayAccepted &&
            (videoUrl.startsWith("http:") || videoUrl.startsWith("https:"))
        ) {
            // The dialog cannot be cancelled, so the user must pick one of the two buttons.
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前网络不是wifi状态，是否播放？")
                .setCancelable(false)
                .setNegativeButton("取消") { _, _ -> AppConfig.mobilePlayAccepted = false }
                .setPositiveButton("继续播放") { _, _ ->
                    AppConfig.mobilePlayAccepted = true
                    startPlay()
                }
                .show()
        } else {
            startPlay()
        }
    }

    /**
     * Shows or hides the chat container; the icon is message_icon_off while the chat is visible
     * and message_icon_on while it is hidden.
     */
    private fun onMessageToggleClick(view: View) {
        binding.chatMessageFl.visibility =
            if (binding.chatMessageFl.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.expandMessageIv.setImageResource(
            if (binding.chatMessageFl.visibility == View.VISIBLE) R.drawable.message_icon_off
            else R.drawable.message_icon_on
        )
    }

    /**
     * Resets the position state to the first segment before chat loads, so the first progress
     * callbacks start from segment 0.
     */
    private fun refreshMessageList() {
        if (videoStartedList.isNotEmpty()) {
            playTime = videoStartedList[0].time
            playPos = videoStartedList[0].duration
            playIndex = 0
        }
        if (!TextUtils.isEmpty(imRecordUrl)) {
            messageFragment.loadChatRecords(imRecordUrl, readChatFromCache)
        }
    }

    /**
     * Hides the cover, builds a player model from the current videoUrl and keeps the screen on;
     * nothing in this screen clears that flag.
     */
    private fun startPlay() {
        binding.videoPlayIv.visibility = View.GONE
        binding.bgView.visibility = View.GONE
        binding.playerView.apply {
            setWindowTopVisible(false)
            val model = SuperPlayerModel().apply {
                url = videoUrl
            }
            this.playWithModel(model)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
