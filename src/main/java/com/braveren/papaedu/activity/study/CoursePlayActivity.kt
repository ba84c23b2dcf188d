/*
 * Plays the videos of one course plan's schedules in an embedded player, resuming each from a
 * saved position and reporting watch time to the server. A schedule enters through checkAndPlay,
 * which checks the URL and network type before playSchedule swaps the player over to it. The
 * player then calls back into onPrepared, which seeks and starts the session timer, and into
 * updateProgress, which saves position and marks completion. These callbacks share
 * currentSchedule, playedSeconds, startTimeMillis and scheduleId with reportPlayTime, which
 * uploads elapsed session seconds. While auto-rotate is on, an orientation listener switches the
 * player between window and full-screen modes.
 */
package com.braveren.papaedu.activity.study

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.home.WebActivity
import com.braveren.papaedu.activity.study.class_.ClassLiveScheduleFragment
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.EncryptVideoBean
import com.braveren.papaedu.bean.PersonalScheduleListBean
import com.braveren.papaedu.bean.PlanModel
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.VideoPlayRecord
import com.braveren.papaedu.databinding.ActivityCoursePlayBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.sql.greendao.VideoPlayTimeModelDao
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.ScreenUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.StatusBarUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 播放界面
 */
class CoursePlayActivity : BaseActivity(), SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * The start helper stores the PlanModel under the key "planModel", which onCreate reads back.
     * When the context is null, nothing is launched.
     */
    companion object {

        /**
         * @param context     context
         * @param planModel  排课信息
         */
        @JvmStatic
        fun start(context: Context?, planModel: PlanModel) {
            val intent = Intent(context, CoursePlayActivity::class.java)
                    .putExtra("planModel", planModel)
            context?.startActivity(intent)
        }
    }

    /**
     * This is null when the extra is missing. Every use below goes through safe calls, so a
     * missing plan leaves the titles and cover empty rather than crashing.
     */
    private var planModel: PlanModel? = null

    private lateinit var binding: ActivityCoursePlayBinding

    /**
     * This is public and mutable. playSchedule replaces it, and the progress callbacks write
     * last_second and is_finished into it, so the same object carries the resume position into
     * onPrepared.
     */
    var currentSchedule: PersonalScheduleListBean? = null

    /**
     * 上次处理的屏幕方向角度
     */
    private var lastOrientation = 0

    /**
     * The listener is kept in a field so onDestroy can disable it.
     */
    private var orientationListener: OrientationEventListener? = null

    /**
     * This is the local database row holding the saved position of the current video. playSchedule
     * looks it up, and updateProgress creates it on first progress if none was found.
     */
    private var playTimeRecord: VideoPlayRecord? = null

    override fun initStatusBar() {
        StatusBarUtils.setTransparent(this, 0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoursePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Uses the same key that start writes.
        planModel = intent.getParcelableExtra<PlanModel>("planModel")
        init()
        initOrientationListener()
    }

    private fun init() {
        binding.playerExit.setOnClickListener { finish() }
        binding.courseName.text = planModel?.name
        binding.courseTitle.text = planModel?.name

        //课程封面
        Glide.with(MyApplication.contextProperty)
                .load(planModel?.coverImage)
                .apply(MyApplication.courseBlankOptions)
                .into(binding.coursePlayImage)

        //课程列表
        val fragment = ClassLiveScheduleFragment.newInstance(planModel)
        // commitAllowingStateLoss lets the commit proceed even after instance state has been
        // saved, at the cost of the transaction possibly not being restored.
        val supportFragmentManager: FragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.replace(R.id.schedule_fl, fragment)
        supportFragmentManager.commitAllowingStateLoss()

        // Registers this activity for player callbacks. Without this, onPrepared and
        // updateProgress never run, so no seek, progress save or time report would happen.
        binding.playerView.setPlayerViewCallback(this)

        binding.videoPlayImage.setOnClickListener {
            val currentSchedule = currentSchedule
            if (currentSchedule == null) {
                ToastUtils.showToast("视频不存在")
            } else {
                checkAndPlay(currentSchedule)
            }
        }
    }

    /**
     * Checks run in order: a blank video_url stops everything, then two checks on the network.
     * Both network checks apply only when path is blank, so a schedule with a local path plays
     * offline. Example: the path is blank, the device is on mobile data and nothing has been
     * accepted yet, so a confirm dialog is shown. Choosing continue sets
     * AppConfig.mobilePlayAccepted, so later schedules skip the dialog, while cancel leaves it
     * false and the question returns next time.
     */
    fun checkAndPlay(schedule: PersonalScheduleListBean) {
        if (schedule.video_url.isNullOrBlank()) {
            ToastUtils.showToast("视频无法播放")
        } else {
            if (schedule.path.isNullOrBlank() && !NetworkUtil.isNetworkAvailable(this@CoursePlayActivity)) {
                ToastUtils.showToast(resources.getString(R.string.no_net_tip))
            } else if (!NetworkUtil.isWifiConnected(this@CoursePlayActivity) && !AppConfig.mobilePlayAccepted && schedule.path.isNullOrBlank()) {
                val builder = AlertDialog.Builder(this@CoursePlayActivity)
                builder.setTitle("提示")
                builder.setMessage("当前网络不是wifi状态，是否播放？")
                builder.setCancelable(false)
                builder.setNegativeButton("取消") { dialog, which -> AppConfig.mobilePlayAccepted = false }
                        .setPositiveButton("继续播放") { dialog, which ->
                            AppConfig.mobilePlayAccepted = true
                            playSchedule(schedule)
                        }.show()
            } else {
                playSchedule(schedule)
            }
        }
    }

    /**
     * 当前播放进度，单位：秒
     */
    private var playedSeconds: Int = 0

    /**
     * This makes onPrepared seek only on the first prepare after each playSchedule.
     */
    private var needSeek = true

    private val timeModelDao: VideoPlayTimeModelDao by lazy {
        DatabaseHolder.daoSession.videoPlayTimeModelDao
    }

    /**
     * The switch is skipped only when the same schedule id is already PLAYING, so tapping a paused
     * or stopped current item restarts it.
     */
    private fun playSchedule(item: PersonalScheduleListBean) {
        if (item.id != scheduleId || binding.playerView.playerState != SuperPlayerDef.PlayerState.PLAYING) {
            // Flushes the previous item before switching. reportPlayTime still sees the old
            // scheduleId, because reportScheduleStart only updates it at the end of this method.
            if (playedSeconds > 0) {
                currentSchedule?.last_second = playedSeconds
                reportPlayTime()
            }

            currentSchedule = item
            playedSeconds = 0

            // Pauses the old video before either the web route or the new player model takes over.
            binding.playerView.onPause()

            // When this condition holds, playback goes through loadEncryptedVideo and a web page,
            // and the player setup below is skipped. currentSchedule has already been replaced and
            // playedSeconds zeroed by this point.
            if (planModel?.isPublic == true && item.path.isNullOrBlank() && SharedPrefUtils.getBoolean("is_video_web", false)) {
                loadEncryptedVideo(item)
                return
            }

            try {
                // The record is looked up by the schedule id as a string. When no row matches, the
                // result is null, and updateProgress then creates one.
                playTimeRecord = timeModelDao.queryBuilder()
                        .where(VideoPlayTimeModelDao.Properties.VideoId.eq(item.id.toString()))
                        .limit(1)
                        .unique()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            needSeek = true
            //隐藏非播放页面
            binding.playToolbar.visibility = View.GONE
            binding.coursePlayImage.visibility = View.GONE
            binding.bgView.visibility = View.GONE
            binding.videoPlayImage.visibility = View.GONE

            val mSuperPlayerModel = SuperPlayerModel()
            // A non-blank local path is preferred over the remote URL.
            mSuperPlayerModel.url = if (item.path.isNullOrBlank()) item.video_url else item.path//设置播放地址
            mSuperPlayerModel.title = item.title

            binding.playerView.playWithModel(mSuperPlayerModel)
            binding.playerView.setLongPressEnable(true)
            // This also sets scheduleId, which the skip check above and reportPlayTime depend on.
            reportScheduleStart(item.id)
        }
    }

    override fun onClickFloatCloseBtn() {
    }

    override fun onClickSmallReturnBtn() {
        finish()
    }

    override fun onStartFloatWindowPlay() {
    }

    /**
     * 播放器进入全屏状态
     */
    override fun onStartFullScreenPlay() {
        StatusBarUtils.setTransparent(this, 0, null)
    }

    /**
     * 播放器退出全屏状态
     */
    override fun onStopFullScreenPlay() {
        ScreenUtil.setStatusBarDarkMode(this)
    }

    override fun onPlayBegin(name: String?) {
    }

    override fun onCompletion() {
    }

    /**
     * Progress arrives in seconds and is saved only when positive. Example: with a duration of
     * 600, progress 300 stores playTime 300. Progress 599 is within 2 of the end, so it stores 0
     * and also passes the completion check below.
     */
    override fun updateProgress(playProgress: Long, playDuration: Long) {
        val newPlayedSeconds = playProgress.toInt()
        playedSeconds = newPlayedSeconds
        if (playProgress > 0) {
            currentSchedule?.last_second = newPlayedSeconds
            if (playTimeRecord == null) {
                playTimeRecord = VideoPlayRecord()
                // When no schedule is current, the record is keyed "0".
                playTimeRecord!!.videoId = (currentSchedule?.id ?: 0).toString()
                timeModelDao.insertOrReplace(playTimeRecord)
            }
            if (Math.abs(playProgress - playDuration) < 2) {
                playTimeRecord?.playTime = 0
            } else {
                playTimeRecord?.playTime = newPlayedSeconds
            }
            // The row is written on every positive progress tick.
            timeModelDao.update(playTimeRecord)
        }
        // A schedule counts as finished within 2 seconds of the end. The is_finished guard makes
        // the report fire once per schedule object.
        if (playedSeconds >= playDuration.toInt() - 2 && playedSeconds > 0) {
            if (currentSchedule?.is_finished != true) {
                currentSchedule?.is_finished = true
                reportPlayTime()
            }
        }
    }

    override fun onBackPressed() {
        // Back from full screen returns to window mode instead of closing the screen.
        if (binding.playerView.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            binding.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 初始化方向改变监听
     */
    private fun initOrientationListener() {
        // Nothing happens when auto-rotate is off, the player is locked or the player is
        // preparing. An angle of 0–10 or above 350 returns to window mode. 80–100 goes full screen
        // with rotation 1 and 260–280 with rotation 3. The landscape bands act only when the angle
        // moved more than 15 from lastOrientation. Example: with lastOrientation 90, a reading of
        // 95 is ignored, while coming from 5 it triggers. Readings outside these bands change
        // nothing.
        val mOrientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                AppLog.error("mOrientationListener", "orientation: $orientation")
                AppLog.error("mOrientationListener", "orientation playerState: ${binding.playerView.playerState}")
                if (ScreenUtil.isAutoRotateOn()) {
                    if (!binding.playerView.isLockScreen) {
                        if (binding.playerView.playerState != SuperPlayerDef.PlayerState.PREPARE) {
                            if (orientation in 0 until 11 || orientation > 350) { //设置竖屏
                                lastOrientation = orientation
                                if (binding.playerView.playerMode != SuperPlayerDef.PlayerMode.WINDOW) {
                                    binding.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
                                }
                            } else if ((orientation in 80..100) && Math.abs(orientation - lastOrientation) > 15) { //设置反向横屏
                                lastOrientation = orientation
                                if (binding.playerView.playerMode != SuperPlayerDef.PlayerMode.FULLSCREEN || requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                                    binding.playerView.setScreenRotation(1)
                                    binding.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN)
                                }
                            } else if ((orientation in 260..280) && Math.abs(orientation - lastOrientation) > 15) { //设置横屏
                                lastOrientation = orientation
                                if (binding.playerView.playerMode != SuperPlayerDef.PlayerMode.FULLSCREEN || requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                    binding.playerView.setScreenRotation(3)
                                    binding.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN)
                                }
                            }
                        }
                    }
                }
            }
        }

        orientationListener = mOrientationListener
        // The listener is enabled only if the device can report orientation.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable()
        } else {
            mOrientationListener.disable()
        }

    }

    /**
     * The listener is stopped and the last session reported before the player is reset and
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        reportPlayTime()
        binding.playerView.resetPlayer()
        binding.playerView.release()
    }

    /**
     * This is set in onPrepared and cleared when a report is sent. Zero means no open session,
     * which reportPlayTime treats as nothing to send.
     */
    private var startTimeMillis: Long = 0

    private var scheduleId: Int = 0

    /***
     * 上报播放课程
     */
    private fun reportScheduleStart(scheduleId: Int) {
        this.scheduleId = scheduleId
        RetrofitClient.getInstance().api.startSchedule(scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(this, true) {
                    override fun onSuccess(bean: BaseBean<Any>?) {
                    }
                })
    }

    /**
     * Uploads whole seconds since the last prepare, together with the current position. Example: a
     * start 45.5 s ago sends 45. Sessions under 3 seconds send nothing and keep the start time, so
     * the interval carries on. After a send, startTimeMillis is 0, so repeated calls do not upload
     * again until the next prepare.
     */
    private fun reportPlayTime() {
        val endTimeMillis = System.currentTimeMillis()
        val diffSeconds = (endTimeMillis - startTimeMillis) / 1000
        if (startTimeMillis != 0L && diffSeconds >= 3) {
            startTimeMillis = 0
            RetrofitClient.getInstance().api.uploadPlayTime(scheduleId, diffSeconds.toInt(), playedSeconds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Any>(this, true) {
                        override fun onSuccess(bean: BaseBean<Any>?) {
                        }
                    })
        }
    }

    override fun onPrepared() {
        // Keeps the screen awake once a video is ready.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (needSeek) {
            var seekSeconds = currentSchedule?.last_second ?: 0
            // The resume point comes from currentSchedule.last_second. It falls back to 0 when
            // there is no schedule or the point is within 2 seconds of video_duration. Example:
            // 590 of 600 resumes at 590, while 599 restarts at 0.
            if (seekSeconds >= (currentSchedule?.video_duration ?: 0) - 2 || currentSchedule == null) {
                seekSeconds = 0
            } else {
                if (currentSchedule != null) {
                    seekSeconds = currentSchedule!!.last_second
                }
            }
            binding.playerView.seek(seekSeconds)
        }
        needSeek = false
        // Each prepare opens a new timing session for reportPlayTime.
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Shows a loading dialog while the encrypted video info is fetched for the schedule id. A
     * server error or a failure only dismisses the dialog, because onFailure delegates to
     * onServerError. On success, WebActivity is opened with a URL built from the returned content
     * and the argument 9.
     */
    private fun loadEncryptedVideo(item: PersonalScheduleListBean) {
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.getEncryptVideo(item.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<EncryptVideoBean>(this) {
                    override fun onServerError(code: Int, msg: String?) {
                        LoadingDialog.dismiss()
                    }

                    override fun onFailure(e: Throwable?, isNetWorkError: Boolean) {
                        onServerError(0, "")
                    }

                    override fun onSuccess(bean: BaseBean<EncryptVideoBean>?) {
                        LoadingDialog.dismiss()
                        bean?.data?.apply {
                            WebActivity.start(this@CoursePlayActivity, "https://video.example/${content}", 9)
                        }
                    }
                })
    }
}
