/*
 * Lists single audios with their download state, restoring the OkDownload task keyed by url +
 * userId on every bind and every click. convert fills in the name and size, draws the state
 * through updateProgressView, and wires the download button to start or pause. The payload branch
 * of onBindViewHolder, reached through DownloadChapterAdapter's notifyItemChanged, redraws only
 * the progress views. Whether a start over mobile data asks first depends on the shared
 * AppConfig.mobileDownloadAccepted flag.
 */
package com.braveren.papaedu.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.AudiosBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.CacheCleaner
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.CompletedView
import java.io.File

class DownloadSingleAdapter(layoutResId: Int, data: MutableList<AudiosBean>) :
    BaseQuickAdapter<AudiosBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Must use the same key suffix as DownloadChapterAdapter, or lookups miss the tasks that
     * adapter counted.
     */
    private val userId by lazy {
        SharedPrefUtils.getString("uuid")
    }

    init {
        // DownloadChapterAdapter's child-click listener handles these two views.
        addChildClickViewIds(R.id.delete_course_tv, R.id.course_rl)
    }

    override fun convert(helper: BaseViewHolder, item: AudiosBean) {
        var task = OkDownload.restore(
            DownloadManager.getInstance().get(item.url + userId)
        )
        val progress: Progress = task.progress

        helper.setText(R.id.item_name_tv, item.name)

        // Uses the same rule as the chapter total: a reported size below 10 bytes is replaced by
        // the audio's own size, so 0 shows item.size.
        if (progress.totalSize < 10) {
            helper.setText(R.id.item_teacher_tv, CacheCleaner.formatSize(item.size.toDouble()))
        } else {
            helper.setText(R.id.item_teacher_tv, CacheCleaner.formatSize(progress.totalSize.toDouble()))
        }

        updateProgressView(helper, progress)

        // Set on every bind, so a recycled view always acts on the item it currently shows.
        helper.getView<FrameLayout>(R.id.download_fl).setOnClickListener {
            // 点击时重新获取任务状态
            val clickTask = OkDownload.restore(
                DownloadManager.getInstance().get(item.url + userId)
            )
            // WAITING and FINISH fall into the empty branch, and a tap still redraws the list.
            when (clickTask.progress.status) {
                Progress.PAUSE, Progress.NONE, Progress.ERROR -> {
                    // Stops before any start or prompt when there is no connection.
                    if (!NetworkUtil.isNetworkConnected(context)) {
                        ToastUtils.showToast("网络断开，请检查网络后重试")
                        return@setOnClickListener
                    }
                    // Starts at once if mobileDownloadAccepted is already set or Wi-Fi is on; otherwise
                    // it asks. Cancel clears the flag so the prompt returns next time; continuing
                    // sets it so later starts skip the prompt.
                    if (AppConfig.mobileDownloadAccepted || NetworkUtil.isWifiConnected(context)) {
                        clickTask.start()
                    } else {
                        // Because the dialog cannot be cancelled, the user must pick a button, and
                        // one of the two branches always runs.
                        AlertDialog.Builder(context)
                            .setTitle("提示").setMessage("当前网络不是wifi状态，是否下载？")
                            .setCancelable(false)
                            .setNegativeButton("取消") { _, _ ->
                                AppConfig.mobileDownloadAccepted = false
                            }
                            .setPositiveButton("继续下载") { _, _ ->
                                AppConfig.mobileDownloadAccepted = true
                                clickTask.start()
                            }.show()
                    }
                }
                // Tapping a running download pauses it.
                Progress.LOADING -> clickTask.pause()
                else -> {
                }
            }
            // Runs right after the tap. On the dialog path this is before the user answers, so the
            // row shows its old state until a later refresh.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = data[position]
            val progress = OkDownload.restore(
                DownloadManager.getInstance().get(item.url + userId)
            )
                .progress

            if (progress == null) {
                return
            } else {
                AppLog.error(
                    "DownloadCourseAdapter",
                    "progress: ${progress.status}"
                )
                updateProgressView(holder, progress)
            }
        }
    }

    /**
     * Picks icon, label and ring progress from the task status. The ring gets fraction times 100
     * truncated to an integer, so 0.427 draws 42.
     */
    private fun updateProgressView(helper: BaseViewHolder, progress: Progress) {
        // A finished task counts as cached only while its file still exists. The button is then
        // hidden.
        if (progress.status == Progress.FINISH && File(progress.filePath).exists()) {
            helper.getView<FrameLayout>(R.id.download_fl).visibility = View.GONE
            helper.setText(R.id.item_speed_tv, "已缓存")
        } else {
            when (progress.status) {
                Progress.PAUSE, Progress.NONE -> {
                    helper.getView<FrameLayout>(R.id.download_fl).visibility = View.VISIBLE
                    helper.setText(R.id.item_speed_tv, "已暂停")
                    helper.getView<ImageView>(R.id.download_pause_iv)
                        .setImageResource(R.drawable.download_start_img)
                    helper.getView<CompletedView>(R.id.download_progress_pb)
                        .setProgress((progress.fraction * 100).toInt())
                }
                Progress.LOADING -> {
                    helper.setText(R.id.item_speed_tv, "下载中")
                    helper.getView<FrameLayout>(R.id.download_fl).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.download_pause_iv)
                        .setImageResource(R.drawable.download_pause_img)
                    helper.getView<CompletedView>(R.id.download_progress_pb)
                        .setProgress((progress.fraction * 100).toInt())
                }
                Progress.WAITING -> {
                    helper.setText(R.id.item_speed_tv, "等待中")
                    helper.getView<FrameLayout>(R.id.download_fl).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.download_pause_iv)
                        .setImageResource(R.drawable.download_wait_img)
                    helper.getView<CompletedView>(R.id.download_progress_pb)
                        .setProgress((progress.fraction * 100).toInt())
                }
                Progress.ERROR -> {
                    helper.getView<FrameLayout>(R.id.download_fl).visibility = View.VISIBLE
                    helper.setText(R.id.item_speed_tv, "下载错误")
                    helper.getView<ImageView>(R.id.download_pause_iv)
                        .setImageResource(R.drawable.download_start_img)
                    helper.getView<CompletedView>(R.id.download_progress_pb)
                        .setProgress((progress.fraction * 100).toInt())
                }
                else -> {
                    // 文件已不存在的场合
                    if (!TextUtils.isEmpty(progress.filePath) && !File(progress.filePath).exists()) {
                        helper.getView<FrameLayout>(R.id.download_fl).visibility = View.VISIBLE
                        helper.setText(R.id.item_speed_tv, "已暂停")
                        helper.getView<ImageView>(R.id.download_pause_iv)
                            .setImageResource(R.drawable.download_start_img)
                        helper.getView<CompletedView>(R.id.download_progress_pb)
                            .setProgress((progress.fraction * 100).toInt())
                    }
                }
            }
        }
    }

}
