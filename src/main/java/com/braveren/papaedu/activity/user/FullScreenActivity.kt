/*
 * Plays one video full screen and resumes it from the position stored in a local database record
 * keyed by the video id. onCreate reads the path, title and id from the intent, then loads any
 * saved record. It checks the network before calling startPlayback. As playback runs, the player
 * calls back into this activity: onPrepared seeks to the saved position and updateProgress writes
 * the current position back to the record. onDestroy resets and releases the player.
 */
package com.braveren.papaedu.activity.user

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.VideoPlayRecord
import com.braveren.papaedu.databinding.ActivityFullScreenBinding
import com.braveren.papaedu.sql.greendao.VideoPlayTimeModelDao
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.StatusBarUtils
import com.braveren.papaedu.utils.ToastUtils
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import kotlin.math.abs

/**
 * @description 全屏播放
 */
class FullScreenActivity : BaseActivity(), SuperPlayerView.OnSuperPlayerViewCallback {
    private var videoPath = ""
    private var videoTitle = ""
    private var videoId = ""
    private var playTimeRecord: VideoPlayRecord? = null
    private lateinit var binding: ActivityFullScreenBinding
    /**
     * Read from shared preferences on first access only; later reads reuse that value.
     */
    private val userIdProvider: String by lazy {
        SharedPrefUtils.getString("uuid")
    }
    /**
     * Fetched from the shared DAO session on first use, so the database is not touched until a
     * record is queried or written.
     */
    private val timeModelDaoProvider: VideoPlayTimeModelDao by lazy {
        DatabaseHolder.daoSession.videoPlayTimeModelDao
    }
    private val timeModelDao: VideoPlayTimeModelDao
        get() = timeModelDaoProvider
    private val userId: String
        get() = userIdProvider

    override fun initStatusBar() {
        StatusBarUtils.setStatusBar(this, 0, null)
    }

    /**
     * The player's small return button closes the activity.
     */
    override fun onClickSmallReturnBtn() {
        finish()
    }

    override fun onStartFloatWindowPlay() {
    }

    override fun onClickFloatCloseBtn() {
    }

    override fun onStartFullScreenPlay() {
    }

    override fun onStopFullScreenPlay() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoPath = intent.getStringExtra("filePath").orEmpty()
        videoTitle = intent.getStringExtra("videoName").orEmpty()
        videoId = intent.getStringExtra("videoId").orEmpty()
        // If the query throws, playTimeRecord stays null and playback starts from the beginning;
        // updateProgress then creates a fresh record.
        try {
            playTimeRecord = timeModelDao.queryBuilder()
                .where(VideoPlayTimeModelDao.Properties.VideoId.eq(videoId)).limit(1).unique()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.playerView.setPlayerViewCallback(this)
        // A missing or empty filePath extra ends up here, so nothing is played and only the toast
        // is shown.
        if (videoPath.isNullOrBlank()) {
            ToastUtils.showToast("播放错误，请重试")
        } else {
            checkNetworkAndPlay()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.playerView.resetPlayer()
        binding.playerView.release()
    }

    private fun checkNetworkAndPlay() {
        when {
            // Only paths containing "http:" or "https:" are checked against the network, so local
            // files always go to the else branch and play.
            !NetworkUtil.isNetworkAvailable(this) && (videoPath.contains("http:") || videoPath.contains(
                "https:"
            )) -> {
                ToastUtils.showToast(getString(R.string.no_net_tip))
            }

            // AppConfig.mobilePlayAccepted records an earlier "continue" on mobile data. Once it is
            // true, non-wifi playback skips this dialog for the rest of the process.
            !NetworkUtil.isWifiConnected(this) && !AppConfig.mobilePlayAccepted && (videoPath.contains("http:") || videoPath.contains(
                "https:"
            )) -> {
                // The dialog cannot be dismissed, so one of the two buttons must be chosen; only
                // "continue" starts playback.
                AlertDialog.Builder(this).setTitle("提示").setMessage("当前网络不是wifi状态，是否播放？")
                    .setCancelable(false)
                    .setNegativeButton(
                        "取消"
                    ) { dialog, which ->
                        AppConfig.mobilePlayAccepted = false
                    }.setPositiveButton(
                        "继续播放"
                    ) { dialog, which ->
                        AppConfig.mobilePlayAccepted = true
                        startPlayback()
                    }.show()
            }

            else -> startPlayback()
        }
    }

    private fun startPlayback() {
        val playerModel: SuperPlayerModel = SuperPlayerModel()
        playerModel.url = videoPath
        playerModel.title = videoTitle
        binding.playerView.playWithModel(playerModel)
        // Keeps the screen awake while this activity's window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPlayBegin(name: String?) {
    }

    override fun onPrepared() {
        // Resumes from the stored position; when there is no record, the player starts from its
        // default position.
        playTimeRecord?.let { binding.playerView.seek(it.playTime) }
    }

    override fun updateProgress(curProgress: Long, totalProgress: Long) {
        // A progress of 0 is ignored, so nothing is saved before playback has actually advanced.
        if (curProgress > 0) {
            // The first positive tick for a video with no saved record inserts a new row that
            // carries only the video id.
            if (playTimeRecord == null) {
                playTimeRecord = VideoPlayRecord()
                playTimeRecord?.let {
                    it.videoId = videoId
                    timeModelDao.insertOrReplace(it)
                }
            }
            // Near the end the position is reset to 0 so the next viewing starts over. For
            // example, with total 600 and current 599 the difference is 1, below 2, so 0 is
            // stored; at current 300, 300 is stored.
            if (abs(curProgress - totalProgress) < 2) {
                playTimeRecord?.playTime = 0
            } else {
                playTimeRecord?.let {
                    it.playTime = curProgress.toInt()
                }
            }
            // The record is written to the database on every progress tick that passes the check
            // above.
            playTimeRecord?.let {
                timeModelDao.updateInTx(it)
            }
        }
    }

    override fun onCompletion() {
    }


}
