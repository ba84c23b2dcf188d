/*
 * Plays a list of audio items through a lazily built ExoPlayer inside a bound service, choosing a
 * finished local download over a proxied cache URL for each item. Clients bind through
 * LocalBinder, hand over the list with setAudios, then call playAt or playNext and
 * setPlayWhenReady, and receive player events through PlaybackListener. Starting playback always
 * goes through applyPlayWhenReady, which first obtains audio focus, and the focus listener pauses
 * and later resumes playback. When a track ends, the player listener advances by repeat mode,
 * which is persisted per play mode. Binding registers for network events, and unbinding releases
 * the player, the focus and that registration.
 */
package com.braveren.papaedu.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.util.Util
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.papaedu.bean.AudiosBean
import com.braveren.papaedu.event.NetWorkEvent
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.ExoCacheManager
import com.braveren.papaedu.utils.SharedPrefUtils

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RadioPlayService : Service() {

    /**
     * REPEAT_SHUFFLE has no separate branch in this class, so it steps through the list in order
     * just like REPEAT_ALL.
     */
    companion object {
        const val REPEAT_OFF = 0  //播完不循环
        const val REPEAT_ALL = 1 //全部循环列表里的歌曲
        const val REPEAT_ONE = 2 //重复当前歌曲
        const val REPEAT_SHUFFLE = 3

        /**
         * Each play mode persists its repeat mode under its own key, so the default and
         * listening-material modes keep independent settings.
         */
        const val MATERIAL_REPEAT_MODE_KEY = "material_repeatMode"
        const val REPEAT_MODE_KEY = "repeatMode"

        const val PLAY_MODE_DEFAULT = 0 //默认播放模式
        const val PLAY_MODE_MATERIAL = 1 //听力材料模式

    }

    private val TAG = "RadioPlayService"

    private var player: SimpleExoPlayer? = null

    private val binder = LocalBinder() //绑定时返回的Binder

    private val listeners = mutableListOf<PlaybackListener>()

    private val audioList = mutableListOf<AudiosBean>() //数据源的集合

    private var autoPlayNext = true //是否自动播放下一条

    private var playMode = 0 //播放模式 默认是0，听力材料是1

    private var playbackSpeed = 1.0f //播放速度

    /**
     * The initial value comes from the default-mode key, which fits playMode starting at
     * PLAY_MODE_DEFAULT.
     */
    private var repeatMode = SharedPrefUtils.getInt(
        REPEAT_MODE_KEY,
        REPEAT_ALL
    ) //重复播放的模式，取值见 REPEAT_ 常量

    private var currentIndex = 0 //当前播放的序号

    private var currentTitle: String? = null  //当前播放的标题

    /**
     * Loaded in onCreate and appended to each audio URL to look up its download task in playAt.
     */
    private var uuid: String? = null //与音频url拼接作为下载任务的key

    private var audioManager: AudioManager? = null //系统音频焦点管理
    /**
     * Reset to AUDIOFOCUS_NONE by every focus change, so the next call that starts playback
     * requests focus again.
     */
    private var audioFocusState = AudioManager.AUDIOFOCUS_NONE

    /**
     * Updated only by calls that are not focus-driven, so a focus-driven pause keeps the value
     * recorded before the loss, and regaining focus restarts playback only if it was playing then.
     */
    private var resumeAfterFocusLoss = false //表示在失去或者重新获得独占式焦点后，播放状态是否需要自动恢复

    private var renderersFactory: RenderersFactory? = null

    private var trackSelector: DefaultTrackSelector? = null

    private var loadControl: LoadControl? = null

    private val audioFocusListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            Log.d(TAG, "AUDIOFOCUS----------------: $focusChange")
            // Clearing the state here means the resume in the else branch, and any later play
            // call, will request focus again instead of trusting a stale grant.
            audioFocusState = AudioManager.AUDIOFOCUS_NONE
            when (focusChange) {
                //下面三个是失去焦点
                AudioManager.AUDIOFOCUS_LOSS -> {
                    Log.d(TAG, "AUDIOFOCUS_LOSS")
                    if (isPlaying) {
                        // Passing true as forceResumePlay leaves resumeAfterFocusLoss at its value
                        // from before the loss, which is what the regain branch checks.
                        applyPlayWhenReady(false, true)
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (isPlaying) {
                        applyPlayWhenReady(false, true)
                    }

                    Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT")
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                    if (isPlaying) {
                        applyPlayWhenReady(false, true)
                    }
                }
                //重新获取到焦点
                else -> {
                    Log.d(TAG, "AUDIOFOCUS_$focusChange")
                    if (resumeAfterFocusLoss && !isPlaying) {
                        applyPlayWhenReady(
                            true,
                            false
                        )
                    }
                }
            }
        }

    /**
     * Forwards player events to every registered PlaybackListener; track and playback-parameter
     * changes are logged or ignored and never forwarded.
     */
    private val playerListener = object : Player.EventListener {

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            AppLog.error("radioService", "onTracksChanged")
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            AppLog.error("radioService", "onLoadingChanged")
            listeners.forEach {
                it.onLoadingChanged(isLoading)
            }
        }

        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            @Player.State playbackState: Int
        ) {
            AppLog.error("radioService", "onPlayerStateChanged: $playbackState")
            AppLog.error("radioService", "onPlayerStateChanged listenerList: ${listeners.size}")
            // Auto-advance needs both autoPlayNext and a repeat mode other than REPEAT_OFF; the
            // two branches call the same playNext, which itself keeps the index for REPEAT_ONE.
            if (playbackState == Player.STATE_ENDED) {
                if (getAutoPlayNext()) {
                    if (repeatMode != REPEAT_OFF) {
                        if (repeatMode == REPEAT_ONE) {
                            // REPEAT_ONE
                            playNext()
                        } else {
                            playNext()
                        }
                    }
                }
            }
            listeners.forEach {
                it.onPlayerStateChanged(
                    playWhenReady,
                    playbackState
                )
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            AppLog.error("radioService", "onPlayerError " + error.message)
            listeners.forEach {
                it.onPlayerError(error)
            }
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, @Player.TimelineChangeReason reason: Int) {
            AppLog.error("radioService", "onTimelineChanged")
            for (index in listeners.indices) {
                listeners[index].onTimelineChanged(timeline, manifest)
            }
        }

        override fun onPositionDiscontinuity(@Player.DiscontinuityReason reason: Int) {
            AppLog.error("radioService", "onPositionDiscontinuity")
            for (index in listeners.indices) {
                listeners[index].onPositionDiscontinuity()
            }
        }
    }


    inner class LocalBinder : Binder() {
        fun getService(): RadioPlayService {
            return this@RadioPlayService
        }
    }

    /**
     * Registration with EventBus happens here rather than in onCreate, and onUnbind unregisters
     * it, so network events arrive only while a client is bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        AppLog.error(TAG, "onBind")
        EventBus.getDefault().register(this)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        AppLog.error(TAG, "onCreate")
        uuid = SharedPrefUtils.getString("uuid")
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Tears down everything built while bound: listeners, the player and its focus request. A
     * later call to getPlayer builds a fresh player, which will need playAt again before it has
     * anything to play.
     */
    override fun onUnbind(intent: Intent): Boolean {
        AppLog.error(TAG, "onUnbind-----------")
        listeners.clear()
        if (player != null) {
            getPlayer()?.stop()
            getPlayer()?.release()
            player = null
        }
        audioManager?.abandonAudioFocus(audioFocusListener)
        audioFocusState = AudioManager.AUDIOFOCUS_NONE
        EventBus.getDefault().unregister(this)
        return super.onUnbind(intent)
    }


    /**
     * 设置循环模式
     */
    fun setRepeatMode(mode: Int) {
        // The key written depends on the current playMode, so callers should call setPlayMode
        // before setRepeatMode when switching modes.
        repeatMode = mode
        if (playMode == PLAY_MODE_MATERIAL) {
            SharedPrefUtils.putInt(MATERIAL_REPEAT_MODE_KEY, mode)
        } else {
            SharedPrefUtils.putInt(REPEAT_MODE_KEY, mode)
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        // The speed is stored so that a player built later by getPlayer starts at the same speed;
        // pitch stays at 1.0.
        playbackSpeed = speed
        val parameters = PlaybackParameters(speed, 1.0f)
        getPlayer()?.setPlaybackParameters(parameters)
    }

    fun setPlayMode(mode: Int) {
        // Reloads the repeat mode saved for the new mode, defaulting to REPEAT_OFF for listening
        // material and REPEAT_ALL otherwise.
        repeatMode = if (mode == PLAY_MODE_MATERIAL) {
            SharedPrefUtils.getInt(MATERIAL_REPEAT_MODE_KEY, REPEAT_OFF)
        } else {
            SharedPrefUtils.getInt(REPEAT_MODE_KEY, REPEAT_ALL)
        }
        playMode = mode
    }

    fun getAudios(): List<AudiosBean> {
        return audioList
    }

    fun setCurrentIndex(index: Int){
        currentIndex = index
    }

    /**
     * Refreshes the title from the list when it has items; with an empty list it returns whatever
     * playAt stored last, or null.
     */
    fun getCurrentTitle(): String? {
        if (audioList.isNotEmpty()) {
            currentTitle = audioList[currentIndex].name
        }
        return currentTitle
    }

    fun getDuration(): Long {
        // Both getters fall back to 0 only when no player exists, and getPlayer creates one if
        // needed, so calling them builds a player as a side effect.
        return getPlayer()?.duration ?: 0L
    }

    fun getCurrentPosition(): Long {
        return getPlayer()?.currentPosition ?: 0L
    }

    fun getCurrentIndex(): Int {
        return currentIndex
    }

    fun getRepeatMode(): Int {
        return repeatMode
    }

    fun getPlaybackSpeed(): Float {
        return playbackSpeed
    }

    fun getPlayMode(): Int {
        return playMode
    }

    /**
     * Builds the player on first use and reuses it until onUnbind clears it. Every new instance
     * gets the shared listener and the stored speed.
     */
    fun getPlayer(): SimpleExoPlayer? {
        if (player == null) {
            renderersFactory = ExoCacheManager.createRenderersFactory(this, false)
            trackSelector = DefaultTrackSelector(this)
            loadControl = DefaultLoadControl()
            player = SimpleExoPlayer.Builder(this, renderersFactory!!)
                .setTrackSelector(trackSelector!!)
                .build()
            player?.addListener(playerListener)
            player?.setPlaybackParameters(PlaybackParameters(playbackSpeed, 1.0f))
        }
        return player
    }

    //网络变化时，若播放器处于空闲状态则重新加载当前音频并恢复进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netWorkChange(event: NetWorkEvent?) {

        // Only an existing player that dropped to STATE_IDLE is rebuilt: the position is read
        // first, playAt reloads the current item, then the seek restores it, for example 42000 ms
        // before and after.
        if (player != null) {
            if (getPlayer()?.playbackState == Player.STATE_IDLE) {
                val position = getPlayer()?.currentPosition
                playAt(currentIndex)
                getPlayer()?.seekTo(position ?: 0L)
            }
        }
    }


    /**
     * Returns early on an empty list but does not check the index, so callers must pass a value
     * from 0 to audioList.size - 1. It prepares the source without starting playback.
     */
    fun playAt(index: Int) {
        if (audioList.isEmpty()) {
            return
        }
        val urlStr = audioList[index].url
        currentTitle = audioList[index].name
        currentIndex = index

        // Download tasks are keyed by audio URL followed by uuid, so the same URL under another
        // uuid is not found.
        val task = OkDownload.getInstance().getTask(urlStr + uuid)
        val progress: Progress? = task?.progress

        val sourceUrl: String

        //已下载完成的文件优先播放本地文件，否则走缓存代理
        if (progress != null && progress.status == Progress.FINISH && File(
                progress.filePath ?: ""
            ).exists()
        ) {
            sourceUrl = progress.filePath
        } else {
            sourceUrl =
                RadioServiceManager.getInstance().proxyCache.getProxyUrl(
                    urlStr,
                    true
                )
        }


        val playUri = Uri.parse(sourceUrl)

        val dataSourceFactory =
            DefaultDataSourceFactory(this, Util.getUserAgent(this, "papaedu_radio"))

        //创建媒体资源
        val mediaSource = DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(playUri))

        getPlayer()?.setMediaSource(mediaSource)

        getPlayer()?.prepare()

    }

    /**
     * 页面的播放控制条跟随当前播放器
     */
    fun attachPlayerView(view: PlayerControlView) {
        // Creates the player if needed so the control view is never left without one.
        view.player = getPlayer()
    }

    fun addListener(listener: PlaybackListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PlaybackListener) {
        listeners.remove(listener)
    }

    fun setAudios(list: List<AudiosBean>) {
        audioList.clear()
        audioList.addAll(list)
        AppLog.error(TAG, "audioList: ${audioList.size}")
    }

    private fun appendAudios(list: MutableList<AudiosBean>): Boolean {
        audioList.addAll(list)
        return true
    }

    fun setAutoPlayNext(isPlay: Boolean) {
        autoPlayNext = isPlay
    }

    fun getAutoPlayNext(): Boolean {
        return autoPlayNext
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        // Records whether the player is playing afterward, which the focus listener later uses to
        // decide on resuming.
        applyPlayWhenReady(playWhenReady, false)
    }

    private fun applyPlayWhenReady(playWhenReady: Boolean, forceResumePlay: Boolean) {
        // Does nothing before the player exists, so a play request before playAt is dropped.
        if (player == null) {
            return
        }
        if (playWhenReady && audioFocusState == AudioManager.AUDIOFOCUS_NONE) {
            // A failed request or a missing AudioManager stores 0, which equals AUDIOFOCUS_NONE,
            // so the next play request asks again.
            audioFocusState = audioManager?.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            ) ?: 0
        }
        // Without granted focus a start request is ignored; pausing is never blocked by focus.
        if (playWhenReady && audioFocusState != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return
        }
        getPlayer()?.setPlayWhenReady(playWhenReady)
        if (!forceResumePlay) {
            resumeAfterFocusLoss = isPlaying
        }
    }

    fun playNext() {
        // With REPEAT_ONE the index stays put and the same item is reloaded; otherwise it wraps,
        // for example size 3 at index 2 goes to 0.
        if (repeatMode != REPEAT_ONE) {
            if ((currentIndex + 1) < audioList.size) {
                currentIndex++
            } else {
                currentIndex = 0
            }
        }

        playAt(currentIndex)
        setPlayWhenReady(true)
    }

    fun playPrevious() {
        if (repeatMode != REPEAT_ONE) {
            // Wraps backward, for example index 0 in a list of 3 goes to 2; an empty list gives
            // -1, but playAt returns before using it.
            if ((currentIndex - 1) >= 0) {
                currentIndex--
            } else {
                currentIndex = audioList.size - 1
            }
        }

        // Stops the current item before the new source is set; playNext does not do this.
        getPlayer()?.stop()

        playAt(currentIndex)
        setPlayWhenReady(true)
    }

    val isPlaying: Boolean
        get() {
            // Buffering with playWhenReady set counts as playing; only idle and ended states, or
            // no player, report false.
            if (player == null) {
                return false
            }
            //空闲或播放结束时不算播放中
            if (getPlayer()?.playbackState == Player.STATE_IDLE) {
                return false
            }
            if (getPlayer()?.playbackState == Player.STATE_ENDED) {
                return false
            }
            return getPlayer()?.getPlayWhenReady() ?: false
        }


    fun seekTo(positionMs: Long) {
        // Skips the seek when no player exists so that seeking never builds one.
        if (player == null) {
            return
        }
        getPlayer()?.seekTo(positionMs)
    }

    /**
     * Only loading, state, error, timeline and position-discontinuity callbacks are invoked by
     * this class; the parameter and track callbacks are never called here.
     */
    interface PlaybackListener {

        fun onLoadingChanged(isLoading: Boolean)

        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)

        fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?)

        fun onPlayerError(error: ExoPlaybackException?)

        fun onPositionDiscontinuity()

        fun onTimelineChanged(timeline: Timeline?, manifest: Any?)

        fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?)
    }
}
