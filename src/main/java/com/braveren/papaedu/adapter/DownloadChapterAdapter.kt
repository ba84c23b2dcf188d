/*
 * Shows one row per chapter in a download list, built only from the chapter's audios that have a
 * stored download task. Each row gets a combined status text and total size, plus a nested
 * DownloadSingleAdapter that lists just those audios. Tasks are looked up in OkGo's
 * DownloadManager under the key audio url + userId, which DownloadSingleAdapter also uses. A full
 * bind through convert builds the nested adapter and stores it on the model. A payload bind reads
 * that stored adapter back, recomputes the chapter status and asks each audio row for a partial
 * refresh. Clicks on nested audio rows are posted to EventBus.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.AudiosBean
import com.braveren.papaedu.bean.DownloadChapterModel
import com.braveren.papaedu.event.SingleClickEvent
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.CacheCleaner
import com.braveren.papaedu.utils.SharedPrefUtils
import org.greenrobot.eventbus.EventBus

class DownloadChapterAdapter(@LayoutRes layoutResId: Int, data: MutableList<DownloadChapterModel>) :
    BaseQuickAdapter<DownloadChapterModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Read from shared preferences on first use and then kept, so every task lookup from this
     * adapter uses the same uuid suffix.
     */
    private val userId by lazy {
        SharedPrefUtils.getString("uuid")
    }

    init {
        // The owner's child-click listener receives taps on the chapter row and its delete button.
        addChildClickViewIds(R.id.lesson_rl, R.id.delete_lesson_tv)
    }

    /**
     * Only audios with a stored task are collected. A chapter of 5 audios with 3 tasks shows
     * "3个音频", and its nested list has 3 rows.
     */
    override fun convert(helper: BaseViewHolder, item: DownloadChapterModel) {
        val itemSingleDownloads = ArrayList<AudiosBean>()
        var totalProgressMax: Long = 0
        var totalProgressNow: Long = 0
        var isPaused = false
        var isDowning = false
        var isWaiting = false

        // The !! operators throw a NullPointerException if the chapter or its audio list is null.
        for (i in item.chaptersBean!!.audios!!.indices) {
            if (DownloadManager.getInstance().get(item.chaptersBean!!.audios!![i].url + userId)
                != null
            ) {
                itemSingleDownloads.add(item.chaptersBean!!.audios!![i])
                val task = OkDownload.restore(
                    DownloadManager.getInstance()
                        .get(item.chaptersBean!!.audios!![i].url + userId)
                )
                val progress: Progress = task.progress
                totalProgressNow += progress.currentSize
                // 总大小异常时改用音频自身大小
                var totalSize = progress.totalSize
                // For example, a task reporting totalSize 0 for an audio whose own size is 2048
                // adds 2048 to the maximum.
                if (totalSize < 10) {
                    totalSize = item.chaptersBean!!.audios!![i].size.toLong()
                }
                totalProgressMax += totalSize

                // The flags collect results across all audios, and the checks below rank them as
                // downloading, then waiting, then paused. A single LOADING audio therefore shows a
                // percentage even if the others are paused. FINISH sets no flag, so a chapter
                // whose tasks are all finished shows an empty status.
                if (progress.status == Progress.LOADING) {
                    isDowning = true
                } else if (progress.status == Progress.WAITING) {
                    isWaiting = true
                } else if (progress.status == Progress.PAUSE || progress.status == Progress.ERROR
                    || progress.status == Progress.NONE
                ) {
                    isPaused = true
                }
            }
        }

        // 总进度
        if (isDowning && totalProgressMax > 0) {
            // Multiplying in Long before dividing keeps the integer percent. For example,
            // 3,000,000 of 4,000,000 bytes gives 75 and shows "已下载75%". The totalProgressMax > 0
            // check prevents division by zero.
            helper.setText(
                R.id.lesson_download_status_tv, "已下载"
                        + (100 * totalProgressNow / totalProgressMax).toInt() + "%"
            )
        } else if (isWaiting) {
            helper.setText(R.id.lesson_download_status_tv, "等待中")
        } else if (isPaused) {
            helper.setText(R.id.lesson_download_status_tv, "暂停")
        } else {
            helper.setText(R.id.lesson_download_status_tv, "")
        }

        helper.setText(R.id.lesson_title_tv, item.chaptersBean!!.name)
        // Pads the one-based order to two digits: position 0 shows "01" and position 9 shows "10".
        helper.setText(
            R.id.lesson_order_tv,
            if (helper.layoutPosition + 1 > 9) "" + (helper.layoutPosition + 1)
            else "0" + (helper.layoutPosition + 1)
        )
        // The size shown is the summed maximum, so it includes the fallback sizes of tasks whose
        // total is unknown.
        helper.setText(
            R.id.lesson_num_size_tv, itemSingleDownloads.size.toString() + "个音频 | "
                    + CacheCleaner.formatSize(totalProgressMax.toDouble())
        )

        val next = helper.getView<ImageView>(R.id.next_iv)
        val courseRecycler = helper.getView<RecyclerView>(R.id.lesson_course_rv)
        // A fresh layout manager and adapter are set on every bind, because the recycled row view
        // may have shown a different chapter.
        courseRecycler.layoutManager = LinearLayoutManager(context)
        var itemAnimator = courseRecycler.itemAnimator as? DefaultItemAnimator
        // Turning off change animations stops the frequent notifyItemChanged progress refreshes
        // from flashing the nested rows.
        itemAnimator?.supportsChangeAnimations = false

        val courseAdapter = DownloadSingleAdapter(R.layout.item_download_third, itemSingleDownloads)
        courseRecycler.adapter = courseAdapter
        // The payload path of onBindViewHolder depends on this stored reference to reach the
        // nested list without rebuilding it.
        item.downloadSingleAdapter = courseAdapter

        AppLog.error("333333", "item.isChoose(): ${item.chaptersBean!!.isChoose}")
        // Only an explicit true expands the row; false or null collapses it and shows the right
        // arrow.
        if (item.chaptersBean!!.isChoose == true) {
            courseRecycler.visibility = View.VISIBLE
            next.setImageResource(R.drawable.coupon_down_arrow)
        } else {
            courseRecycler.visibility = View.GONE
            next.setImageResource(R.drawable.coupon_right_arrow)
        }

        courseAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.course_rl -> {
                    // The index sent is the audio's position in the full chapter list, found by
                    // identity, not its position in the filtered nested list. If only audios 1 and
                    // 3 have tasks, tapping the second nested row sends 3.
                    val e = SingleClickEvent(
                        item.chaptersBean,
                        item.chaptersBean!!.audios!!.indexOfFirst { it === itemSingleDownloads[position] }
                    )
                    itemSingleDownloads[position].isPlay = true
                    e.singleId = itemSingleDownloads[position].id
                    e.isDownload = true
                    e.albumId = item.albumId
                    EventBus.getDefault().post(e)
                }
                // Posts the AudiosBean itself, so the subscriber decides which download to delete.
                R.id.delete_course_tv -> EventBus.getDefault().post(itemSingleDownloads[position])
            }
        }
    }

    /**
     * Updates only the status text and the nested rows, leaving the title and size alone. It
     * iterates the nested adapter's data, so audios whose tasks appeared after the last full bind
     * are not counted until convert runs again.
     */
    override fun onBindViewHolder(
        helper: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(helper, position, payloads)
        } else {
            var totalProgressMax: Long = 0
            var totalProgressNow: Long = 0
            var isPaused = false
            var isDowning = false
            var isWaiting = false

            val item = data[position]
            val itemSingleDownloads = item.downloadSingleAdapter.data

            for (i in itemSingleDownloads.indices) {
                if (DownloadManager.getInstance().get(itemSingleDownloads[i].url + userId) == null) {
                    continue
                }
                val task =
                    OkDownload.restore(
                        DownloadManager.getInstance()
                            .get(itemSingleDownloads[i].url + userId)
                    )

                val singleProgress = task.progress
                totalProgressNow += singleProgress.currentSize
                var totalSize = singleProgress.totalSize
                if (totalSize < 10) {
                    totalSize = itemSingleDownloads[i].size.toLong()
                }
                totalProgressMax += totalSize

                if (singleProgress.status == Progress.LOADING) {
                    isDowning = true
                } else if (singleProgress.status == Progress.WAITING) {
                    isWaiting = true
                } else if (singleProgress.status == Progress.PAUSE || singleProgress.status == Progress.ERROR
                    || singleProgress.status == Progress.NONE
                ) {
                    isPaused = true
                }

                //局部刷新课程
                var courseAdapter = item.downloadSingleAdapter

                if (courseAdapter != null) {
                    AppLog.error(
                        "DownloadLessonAdapter",
                        "progress: ${singleProgress.status}"
                    )
                    // The value passed is the Boolean returned by add. DownloadSingleAdapter only
                    // checks that the payload list is non-empty, so this value still selects its
                    // partial path.
                    var obj = ArrayList<Any>().add("course")
                    // Index i is a valid nested position because the loop runs over the nested
                    // adapter's own data.
                    courseAdapter.notifyItemChanged(i, obj)
                }
            }

            // 总进度
            var status = helper.getView<TextView>(R.id.lesson_download_status_tv)
            if (isDowning && totalProgressMax > 0) {
                status.text = "已下载"  + (100 * totalProgressNow / totalProgressMax).toInt() + "%"
            } else if (isWaiting) {
                status.text = "等待中"
            } else if (isPaused) {
                status.text = "暂停"
            } else {
                status.text = ""
            }
        }
    }
}
