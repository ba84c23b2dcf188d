/*
 * Binds each AudiosBean of a track list to a row with its number, its name, a now-playing
 * indicator and its download state. Playback state comes from the RadioPlayService taken from
 * RadioServiceManager at construction. Download state is looked up in the OkGo DownloadManager
 * under the key url plus userId. For a track with a stored record, the task is restored and a
 * listener is registered that redraws the whole list on progress and on finish, so the ring and
 * status icon update by rebinding.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AudiosBean
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.service.RadioPlayService
import com.braveren.papaedu.service.RadioServiceManager
import com.braveren.papaedu.sql.greendao.AlbumModelDao
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.view.CompletedView

import java.io.File

class SingleListAdapter(@LayoutRes layoutId: Int, data: MutableList<AudiosBean>, val albumId: String) : BaseQuickAdapter<AudiosBean, BaseViewHolder>(layoutId, data) {

    /**
     * Read lazily from shared preferences and appended to each url to form the download key, so
     * the same track gets a separate record per user.
     */
    private val userId: String by lazy { SharedPrefUtils.getString("uuid") }
    private val albumModelDao: AlbumModelDao by lazy { DatabaseHolder.daoSession.albumModelDao }
    private var playService: RadioPlayService? = null

    init {
        addChildClickViewIds(R.id.single_download_fl, R.id.single_more_iv, R.id.single_name_tv)
        // The service is captured once; if it is null at this point, the check in convert treats
        // every row as not playing.
        playService = RadioServiceManager.getInstance().radioPlayService

    }


    override fun convert(holder: BaseViewHolder, item: AudiosBean) {
        // Numbers are 1-based adapter positions: the row at position 0 shows "1".
        holder.setText(R.id.single_num_tv, (holder.bindingAdapterPosition + 1).toString())
        holder.setText(R.id.single_name_tv, item.name)

        val playAnimIv = holder.getView<ImageView>(R.id.play_anim_iv)

        // A row counts as playing only when the service queue is non-empty and the audio at
        // getCurrentIndex (0 if null) has this item's id. For example, index 3 highlights
        // whichever row's id matches the fourth queued audio, wherever that row sits in this list.
        if (playService?.getAudios().isNullOrEmpty() || playService?.getAudios()?.get(playService?.getCurrentIndex()
                        ?: 0)?.id != item.id
        ) {

            playAnimIv.visibility = View.GONE
            holder.getView<TextView>(R.id.single_name_tv).setTextColor(
                    ContextCompat.getColor(context, R.color.color_black_ff666666))
            holder.getView<TextView>(R.id.single_num_tv).setTextColor(
                    ContextCompat.getColor(context, R.color.color_black_999999))

        } else {
            playAnimIv.visibility = View.VISIBLE
            // When isPlaying is true, the animated drawable is loaded. Otherwise the static
            // icon is set.
            if (playService?.isPlaying==true){
                Glide.with(MyApplication.contextProperty).asGif().load(R.drawable.audio_anim).into(playAnimIv)
            }else{
                playAnimIv.setImageResource(R.drawable.audio_anim_icon)
            }
            holder.getView<TextView>(R.id.single_name_tv).setTextColor(
                    ContextCompat.getColor(context, R.color.theme_color))
            holder.getView<TextView>(R.id.single_num_tv).setTextColor(
                    ContextCompat.getColor(context, R.color.theme_color))
        }


        val downloadFl = holder.getView<FrameLayout>(R.id.single_download_fl)
        val downloadTv = holder.getView<TextView>(R.id.single_download_tv)
        val statusIv = holder.getView<ImageView>(R.id.download_status_iv)
        val progressBar = holder.getView<CompletedView>(R.id.single_download_pb)
        // Both views are hidden first so recycled rows stay clean; when there is no record, the
        // early return leaves them hidden.
        downloadFl.visibility = View.GONE
        downloadTv.visibility = View.GONE

        val progress = DownloadManager.getInstance().get(item.url + userId) ?: return
        val downloadTask = OkDownload.restore(progress)
        val progress1 = progress.status
        // FINISH shows only the text label; LOADING shows the pause icon; PAUSE, NONE and ERROR
        // show the start icon; WAITING shows the wait icon. The ring value is the fraction
        // truncated to a percent: 0.456 gives 45.
        if (progress1 == Progress.FINISH) {
            downloadFl.visibility = View.GONE
            downloadTv.visibility = View.VISIBLE
        } else if (progress1 == Progress.LOADING) {
            downloadTv.visibility = View.GONE
            downloadFl.visibility = View.VISIBLE
            statusIv.setImageResource(R.drawable.download_pause_img)
            progressBar.setProgress((progress.fraction * 100).toInt())
        } else if (progress1 == Progress.PAUSE || progress1 == Progress.NONE || progress1 == Progress.ERROR) {
            downloadTv.visibility = View.GONE
            downloadFl.visibility = View.VISIBLE
            statusIv.setImageResource(R.drawable.download_start_img)
            progressBar.setProgress((progress.fraction * 100).toInt())
        } else if (progress1 == Progress.WAITING) {
            downloadTv.visibility = View.GONE
            downloadFl.visibility = View.VISIBLE
            statusIv.setImageResource(R.drawable.download_wait_img)
            progressBar.setProgress((progress.fraction * 100).toInt())
        }
        // The listener is tagged with the same key. Only onProgress and onFinish act, and they
        // rebind every row, which re-reads the status and fraction from DownloadManager.
        downloadTask.register(
                object : DownloadListener(item.url + userId) {

                    override fun onStart(progress: Progress) {

                    }

                    override fun onProgress(progress: Progress) {
                        this@SingleListAdapter.notifyDataSetChanged()
                    }

                    override fun onError(progress: Progress) {

                    }

                    override fun onFinish(file: File?, progress: Progress?) {
                        this@SingleListAdapter.notifyDataSetChanged()
                    }

                    override fun onRemove(progress: Progress) {

                    }
                })
    }
}
