/*
 * Shows one row per downloaded album, with the chapter count, total size, progress, speed and
 * status built from OkGo download records. A full bind reads the album's cached JSON, checks each
 * chapter audio for a record keyed by its URL plus the user's uuid, and builds a nested
 * DownloadChapterAdapter holding only the chapters that have a record. That nested adapter is
 * stored on the item, and the payload bind later reads its data to recompute the totals without
 * touching the cache. A full bind must therefore run before any payload refresh. Chapter clicks
 * either post the chapter model on EventBus or toggle its chosen flag.
 */
package com.braveren.papaedu.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AlbumInfoBean
import com.braveren.papaedu.bean.ChaptersBean
import com.braveren.papaedu.bean.DownloadChapterModel
import com.braveren.papaedu.database.model.DownloadAlbum
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.CacheCleaner
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.view.CompletedView
import com.squareup.moshi.Moshi
import org.greenrobot.eventbus.EventBus

class DownloadAlbumAdapter(@LayoutRes layoutResId: Int, data: MutableList<DownloadAlbum>) : BaseQuickAdapter<DownloadAlbum, BaseViewHolder>(layoutResId, data) {
    /**
     * This is read from shared preferences once per adapter instance. It is appended to each audio
     * URL to form the download record key.
     */
    private val userId: String by lazy {
        SharedPrefUtils.getString("uuid")
    }
    init {
        // Registers these views for the outer adapter's child-click listener; the clicks
        // themselves are handled by the caller.
        addChildClickViewIds(R.id.class_rl,R.id.delete_class_tv)
    }
    override fun convert(helper: BaseViewHolder, item: DownloadAlbum) {
        // Album details come from the file cache under this url key. If nothing is cached, the row
        // is bound with no chapters.
        val url = "v1/exercise/listen_channel_albums/" + item.albumId
        val cacheData = FileCache.getInstance().readCache(url)
        val hasCache = !TextUtils.isEmpty(cacheData)
        AppLog.error("albumAdapter", "url: $url")
        AppLog.error("albumAdapter", "getCacheData: " + FileCache.getInstance().readCache(url))

        val secondDownloadList = ArrayList<DownloadChapterModel>()
        val secondList = ArrayList<ChaptersBean>()
        // The cached text is parsed with a fresh Moshi instance on every bind. With no cache, the
        // parsed value is null.
        val albumInfoBean: AlbumInfoBean? = if (hasCache) Moshi.Builder().build().adapter(AlbumInfoBean::class.java).fromJson(cacheData) else null

        // When a cache exists but has no chapters, `convert` returns before binding anything. With
        // no cache, the empty list leads to 0 chapters, size 0 and a hidden status frame.
        val chaptersBeans = if (hasCache) albumInfoBean?.chapters ?: return else emptyList<ChaptersBean>()

        var totalSize: Long = 0x0
        var downloadSpeed: Long = 0
        var downloadedSize: Long = 0
        val chapterSize = chaptersBeans.size
        var isDownLoading = false
        var isWait = false
        var isPause = false

        for (i in 0 until chapterSize) {
            val audioList = chaptersBeans[i].audios
            val size = audioList.size
            for (j in 0 until size) {
                // Audios with no download record are skipped entirely. They add nothing to the
                // sizes, the status or the chapter list.
                if (DownloadManager.getInstance().get(audioList[j].url + userId) != null) {
                    val model = OkDownload.restore(DownloadManager.getInstance().get(audioList[j].url + userId))
                    if (model != null) {
                        // A chapter with several recorded audios is added only once. It is still
                        // only listed if at least one of its audios has a record.
                        if (!secondList.contains(chaptersBeans[i])) {
                            secondList.add(chaptersBeans[i])
                            val chaptersModel = DownloadChapterModel()
                            chaptersModel.chaptersBean = chaptersBeans[i]
                            chaptersModel.albumId = item.albumId
                            secondDownloadList.add(chaptersModel)
                        }
                        val progress=model.progress
                        downloadedSize += progress.currentSize

                        AppLog.error("DownloadClassAdapter", "Progress: " + progress.status)

                        var singleAudioSize = progress.totalSize
                        // A total below 10 bytes is treated as unknown, and the audio's declared
                        // size from the album data is used instead. For example, a task that has
                        // not started yet and reports a total of 0 falls back to `audios[j].size`.
                        if (singleAudioSize < 10) {
                            singleAudioSize = audioList[j].size.toLong()
                        }

                        totalSize += singleAudioSize
                        // status 2 counts as downloading, 1 as waiting, 3, 4 and 0 as paused
                        if (progress.status==Progress.LOADING) {
                            isDownLoading = true
                            // Sums the speeds of all audios that are downloading; it is shown
                            // as the album speed per second.
                            downloadSpeed += progress.speed
                        } else if (progress.status==Progress.WAITING) {
                            isWait = true
                        } else if (progress.status==Progress.PAUSE || progress.status==Progress.ERROR || progress.status==Progress.NONE) {
                            isPause = true
                        }
                    }
                }
            }
        }
        Glide.with(MyApplication.contextProperty).load(item.imageUrl).apply(MyApplication.courseBlankOptions).into(helper.getView<View>(R.id.item_class_image_iv) as ImageView)
        helper.setText(R.id.item_class_title_tv, item.name)
        helper.setText(R.id.class_num_size_tv, "共" + secondDownloadList.size + "节" + " | " + CacheCleaner.formatSize(totalSize.toDouble()))
        helper.getView<View>(R.id.class_download_status_fl).visibility = View.VISIBLE
        var percent = 0
        if (totalSize > 0) {
            // Multiplying before dividing keeps the Long math exact; for example, 30 downloaded of
            // 120 total gives 3000 / 120 = 25. The value can pass 100 when fallback sizes are
            // smaller than the bytes actually received, so it is clamped.
            percent = (downloadedSize * 100 / totalSize).toInt()

            if (percent > 100) {
                percent = 100
            }
        }
        helper.getView<CompletedView>(R.id.download_progress_pb).setProgress(percent)
        // Status priority is downloading, then waiting, then paused. If none is set, because every
        // record is finished or none exists, the status frame is hidden.
        if (isDownLoading) {
            helper.setText(R.id.class_download_speed_tv, String.format("%s/s", CacheCleaner.formatSize(downloadSpeed.toDouble())))
        } else if (isWait) {
            helper.setText(R.id.class_download_speed_tv, "等待中")
        } else if (isPause) {
            helper.setText(R.id.class_download_speed_tv, "暂停")
        } else {
            helper.setText(R.id.class_download_speed_tv, "")
            helper.getView<View>(R.id.class_download_status_fl).visibility = View.GONE
        }

        val classMoreIv = helper.getView<ImageView>(R.id.class_more_iv)
        val classLessonRv = helper.getView<RecyclerView>(R.id.class_lesson_rv)
        // Each bind creates a new layout manager and a new nested adapter, so the chapter list
        // always reflects the list built above.
        classLessonRv.layoutManager = LinearLayoutManager(context)
        val itemAnimator = classLessonRv.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            // Turning off change animations lets notifyItemChanged on chapter rows update them in
            // place without the default cross-fade.
            itemAnimator.setSupportsChangeAnimations(false)
        }

        val secondDownloadAdapter = DownloadChapterAdapter(R.layout.item_download_second, secondDownloadList)
        classLessonRv.adapter = secondDownloadAdapter
        // Stores the nested adapter on the item so the payload path in `onBindViewHolder` can
        // reach its chapter list.
        item.setSecondAdapter(secondDownloadAdapter)
        // isChosen is the album's expanded state. It shows or hides the chapter list and switches
        // the arrow icon.
        if (item.isChosen) {
            classLessonRv.visibility = View.VISIBLE
            classMoreIv.setImageResource(R.drawable.coupon_down_arrow)
        } else {
            classLessonRv.visibility = View.GONE
            classMoreIv.setImageResource(R.drawable.coupon_right_arrow)
        }

        secondDownloadAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.delete_lesson_tv) {
                // Deleting a chapter is not done here. The DownloadChapterModel is posted on
                // EventBus for a subscriber to handle.
                EventBus.getDefault().post(secondDownloadList[position])
            } else {
                // Any other child click toggles the chapter's choose flag, with null counting as
                // false, and rebinds only that chapter row.
                secondDownloadList[position].chaptersBean.isChoose =!(secondDownloadList[position].chaptersBean.isChoose ?: false)
                secondDownloadAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onBindViewHolder(helper: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind through `convert`. Any payload triggers only
        // this lighter refresh of the summary views.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, position, payloads)
            return
        }
        val item = data[position]
        // Reads the chapter list saved during the last full bind instead of the cache, so the
        // chapter count stays the same as in that bind.
        val secondDownloadList = item.getSecondAdapter().data
        var totalSize: Long = 0x0
        var downloadSpeed: Long = 0
        var downloadedSize: Long = 0
        val chapterSize = secondDownloadList.size
        var isDownLoading = false
        var isWait = false
        var isPause = false
        for (i in 0 until chapterSize) {
            // A null chapter or audio list ends the refresh at once. The summary views keep their
            // old values, though chapter rows already notified have been updated.
            val chaptersBean = secondDownloadList[i].chaptersBean ?: return
            val audioList = chaptersBean.audios ?: return
            val size = audioList.size
            for (j in 0 until size) {
                if (DownloadManager.getInstance().get(audioList[j].url + userId) != null) {
                    val model = OkDownload.restore(DownloadManager.getInstance().get(audioList[j].url + userId))
                    if (model != null) {
                        val progress = model.progress

                        downloadedSize += progress.currentSize
                        var singleAudioSize = progress.totalSize
                        if (singleAudioSize < 10) {
                            singleAudioSize = audioList[j].size.toLong()
                        }
                        totalSize += singleAudioSize
                        // status 2 counts as downloading, 1 as waiting, 3, 4 and 0 as paused
                        if (progress.status == Progress.LOADING) {
                            isDownLoading = true
                            downloadSpeed += progress.speed
                        } else if (progress.status == Progress.WAITING) {
                            isWait = true
                        } else if (progress.status == Progress.PAUSE || progress.status == Progress.ERROR || progress.status == Progress.NONE) {
                            isPause = true
                        }
                    }
                }
            }

            // Each chapter row is told to refresh after its audios are counted, so the nested
            // progress tracks the album totals.
            item.getSecondAdapter()?.notifyItemChanged(i, ArrayList<Any>().add("chapter"))
        }
        // The count shown here is the size of the nested list, not the number of chapters in the
        // cached album.
        helper.setText(R.id.class_num_size_tv, "共" + secondDownloadList.size + "节" + " | " + CacheCleaner.formatSize(totalSize.toDouble()))

        helper.getView<View>(R.id.class_download_status_fl).visibility = View.VISIBLE
        // As in the full bind, a zero total shows 0% here.
        var percent = if (totalSize == 0L) 0 else (downloadedSize * 100 / totalSize).toInt()
        if (percent > 100) {
            percent = 100
        }
        helper.getView<CompletedView>(R.id.download_progress_pb).setProgress(percent)
        if (isDownLoading) {
            helper.setText(R.id.class_download_speed_tv, String.format("%s/s", CacheCleaner.formatSize(downloadSpeed.toDouble())))
        } else if (isWait) {
            helper.setText(R.id.class_download_speed_tv, "等待中")
        } else if (isPause) {
            helper.setText(R.id.class_download_speed_tv, "暂停")
        } else {
            helper.setText(R.id.class_download_speed_tv, "")
            helper.getView<View>(R.id.class_download_status_fl).visibility = View.GONE
        }
    }


}
