/*
 * Plays one video at a time in a list, attaching the player callback and seek bar listener only to
 * the row at playingPosition and resetting every other row's player. Changing the position resets
 * the old player and rebinds all rows. A finished video advances to the next. Player progress
 * updates the bar and time labels. A drag is shown live and applied as a seek on release.
 */
package com.braveren.papaedu.adapter

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.VideoListBean
import com.braveren.papaedu.utils.DateUtils
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar

/**
 * 视频列表
 */
class VideoListAdapter(@LayoutRes layoutId: Int, data: MutableList<VideoListBean>) :
    BaseQuickAdapter<VideoListBean, BaseViewHolder>(layoutId, data),
    SuperPlayerView.OnSuperPlayerViewCallback, SeekBar.OnSeekBarChangeListener {
    /**
     * Index of the row allowed to play; starting at 0 makes the first row play as soon as it is
     * bound.
     */
    private var playingPosition = 0
    private var playerView: SuperPlayerView? =  null
    /**
     * Set true when a progress update reports the position equal to the duration; onCompletion
     * advances only then.
     */
    private var playbackFinished = false
    /**
     * While true, updateProgress leaves the bar and labels alone so player ticks don't fight the
     * drag.
     */
    private var isTrackingTouch = false
    /**
     * Last duration from the player, used to turn bar progress into a time; 0 before the first
     * update.
     */
    private var videoDuration : Long = 0
    override fun convert(holder: BaseViewHolder, item: VideoListBean) {
        holder.setText(R.id.title_tv,item.name)
        //视频
        val video_player: SuperPlayerView = holder.getView(R.id.video_player)
        video_player.switchPlayMode(SuperPlayerDef.PlayerMode.SMALL)
        //进度条
        val seekbar_progress: SeekBar = holder.getView(R.id.seekbar_progress)
        // Recycled rows may carry old progress, so the bar restarts at zero on each bind.
        seekbar_progress.progress = 0
        Log.v("","adapterPosition: ${holder.adapterPosition}")
        video_player.setSmallVideo(true)
        //控制播放/暂停
        if (playingPosition == holder.adapterPosition) {
            playerView = video_player
            video_player.setPlayerViewCallback(this)
            video_player.play(item.video_url)
            seekbar_progress.setOnSeekBarChangeListener(this)
        } else {
            video_player.resetPlayer()
            video_player.setPlayerViewCallback(null)
            seekbar_progress.setOnSeekBarChangeListener(null)
        }
        holder.setText(R.id.tag_tv,item.tag)
        // Every row shows the playing index rather than its own, e.g. "3/10" while the third video
        // plays.
        holder.setText(R.id.num_tv,"${playingPosition+1}/${data.size}")
        val pause_layout: FrameLayout = holder.getView(R.id.pause_layout)
        val playimg_iv: ImageView = holder.getView(R.id.play_iv)
        pause_layout.setOnClickListener {
            pausePlayback()
        }
        playimg_iv.setOnClickListener {
            resumePlayback()
        }
    }

    fun pausePlayback() {
        val playimg_iv = getViewByPosition(playingPosition, R.id.play_iv) as? ImageView
        val pause_layout = getViewByPosition(playingPosition, R.id.pause_layout) as? FrameLayout
        // A visible play icon marks the paused state, so a repeat pause does nothing. If the row's
        // views aren't found, the player is still paused.
        if (playimg_iv?.visibility != View.VISIBLE) {
            pause_layout?.setBackgroundColor(Color.parseColor("#3b000000"))
            playimg_iv?.visibility = View.VISIBLE
            playerView?.onPause()
        }
    }

    fun resumePlayback() {
        val playimg_iv = getViewByPosition(playingPosition, R.id.play_iv) as? ImageView
        val pause_layout = getViewByPosition(playingPosition, R.id.pause_layout) as? FrameLayout
        playerView?.onResume()
        pause_layout?.setBackgroundColor(Color.parseColor("#00000000"))
        playimg_iv?.visibility = View.INVISIBLE
    }

    fun getPlayingPosition(): Int {
        return playingPosition
    }
    fun getPlayerView(): SuperPlayerView? {
        return playerView
    }

    fun setPlayingPosition(position: Int) {
        // The old player is reset before the index moves, and the full rebind starts the new row.
        if (playingPosition != position) {
            playerView?.resetPlayer()
            playingPosition = position
            notifyDataSetChanged()
        }
    }

    fun setPlayerView(playerView: SuperPlayerView?) {
        this.playerView = playerView
    }

    override fun onPrepared() {

    }

    override fun onCompletion() {
        // The last item has no next position, so playback stops there.
        if (!playbackFinished) return
        val newPosition = playingPosition + 1
        if (newPosition < data.size) {
            setPlayingPosition(newPosition)
        }
    }

    override fun onPlayBegin(name: String?) {

    }

    override fun onStartFullScreenPlay() {

    }

    override fun onStopFullScreenPlay() {

    }

    override fun onClickFloatCloseBtn() {

    }

    override fun onClickSmallReturnBtn() {

    }

    override fun onStartFloatWindowPlay() {

    }


    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // E.g. videoDuration 300 with progress 40 of max 100 gives 120 for the current label.
        var duration : Long = videoDuration * progress/(seekBar?.max ?: 100)
        var tv_current = getViewByPosition(playingPosition, R.id.tv_current) as? TextView
        tv_current?.text = DateUtils.formatElapsedClock(duration)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTrackingTouch = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTrackingTouch = false
        val progress = seekBar?.progress ?: 0
        val max = seekBar?.max ?: 100
        // Seeks once on release using the same proportion, truncating the result to Int.
        playerView?.seek((videoDuration * progress /max).toInt())
    }

    override fun updateProgress(currentPosition: Long, duration: Long) {
        Log.v("","updateProgress currentPosition: $currentPosition")
        Log.v("","updateProgress duration: $duration")
        Log.v("","updateProgress isStartTrack: $isTrackingTouch")
        videoDuration = duration
        if (duration > 0){
            playbackFinished = duration == currentPosition
        }
        if (isTrackingTouch){//正在拖动
            return
        }
        val tv_current = getViewByPosition(playingPosition, R.id.tv_current) as? TextView
        val tv_duration = getViewByPosition(playingPosition, R.id.tv_duration) as? TextView
        if (duration == 0L){
            tv_current?.text =  "00:00"
            tv_duration?.text = "00:00"
        }else{
            val seekbar_progress = getViewByPosition(playingPosition, R.id.seekbar_progress) as? PointSeekBar
            // Progress is a percentage, e.g. position 45 of 180 gives 25, matching a bar with max
            // 100.
            seekbar_progress?.progress = (100 * currentPosition / duration).toInt()
            tv_current?.text =  DateUtils.formatElapsedClock(currentPosition)
            tv_duration?.text = DateUtils.formatElapsedClock(duration)
        }

    }
}
