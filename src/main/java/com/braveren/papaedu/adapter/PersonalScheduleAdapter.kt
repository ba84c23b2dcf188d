/*
 * Binds a user's scheduled lessons: row number, time range, teacher, video size, a status label
 * and download controls. For downloadable lessons it finds the stored course record by user, video
 * URL and course id, then restores the OkDownload task saved under the same URL. It shows that
 * task's state as a pause, start or wait button with a progress ring, or as a cached label. Each
 * bind registers a listener on the task that redraws the whole list on progress and on finish.
 * editMode hides the status label and reveals per-row delete or download buttons.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.PersonalScheduleListBean
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.DownloadMedia
import com.braveren.papaedu.sql.greendao.NewCourseModelDao
import com.braveren.papaedu.utils.CacheCleaner
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.view.CompletedView
import java.io.File

class PersonalScheduleAdapter(@LayoutRes layoutResId: Int, data: MutableList<PersonalScheduleListBean>) :
    BaseQuickAdapter<PersonalScheduleListBean, BaseViewHolder>(layoutResId, data) {

    private val courseModelDao by lazy { DatabaseHolder.daoSession.newCourseModelDao }
    private val userId by lazy { SharedPrefUtils.getString("uuid") }
    /**
     * Read only inside convert, so after toggling it the caller has to refresh the list for rows
     * to switch between status labels and download buttons.
     */
    var editMode = false

    /**
     * Makes taps on the two download views arrive as child clicks rather than item clicks, so the
     * owner can tell a download action from opening the lesson.
     */
    init {
        addChildClickViewIds(R.id.course_download_status_ll)
        addChildClickViewIds(R.id.download_fl)
    }


    override fun convert(holder: BaseViewHolder, item: PersonalScheduleListBean) {
        // Numbering is 1-based, so position 0 shows "1".
        holder.setText(R.id.item_num_tv,(holder.bindingAdapterPosition + 1).toString())
        // A time range needs both timestamps; if either is null or started_at is 0, " - " is shown
        // instead, otherwise the start date and time are followed by only the end time.
        if (item?.started_at != null&&item?.ended_at != null){
            if (item?.started_at==0L){
                holder.setText(R.id.item_lesson_time_tv, " - ")
            } else
                holder.setText(
                    R.id.item_lesson_time_tv,
                    DateUtils.formatServerTime("MM月dd日 HH:mm", item?.started_at!!)
                            + " - " + DateUtils.formatServerTime("HH:mm", item?.ended_at!!)
                )
        }else
            holder.setText(R.id.item_lesson_time_tv, " - ")
        holder.setText(R.id.item_lesson_teacher_tv,item?.teacher)
        // video_size and, below, status are asserted non-null, so a lesson missing either throws
        // during binding.
        holder.setText(R.id.course_download_status_tv, CacheCleaner.formatSize(item?.video_size!!.toDouble()))


        val statusView = holder.getView<TextView>(R.id.item_lesson_status_tv)
        // Status 1 means "enter classroom"; status 2 shows "completed" for offline lessons, "watch
        // replay" if recorded, else "replay generating"; status 3 shows "watch replay" if
        // recorded, else "cancelled"; any other value clears the text.
        if (item?.status!! == 1){
            statusView.setTextColor(ContextCompat.getColor(context,R.color.theme_color))
            statusView.text = "进入教室"
        }else if (item?.status!! == 2){
            if (!item?.is_online_course!!){
                statusView.setTextColor(ContextCompat.getColor(context,R.color.color_black_999999))
                statusView.text = "已完成"
            } else if (item?.is_recorded!!){
                statusView.setTextColor(ContextCompat.getColor(context,R.color.theme_color))
                statusView.text = "观看回放"
            }else{
                statusView.setTextColor(ContextCompat.getColor(context,R.color.color_black_999999))
                statusView.text = "回放生成中"
            }
        }else if (item?.status!! == 3){
            if (item?.is_recorded!!){
                statusView.setTextColor(ContextCompat.getColor(context,R.color.theme_color))
                statusView.text = "观看回放"
            }else{
                statusView.setTextColor(ContextCompat.getColor(context,R.color.color_black_999999))
                statusView.text = "已取消"
            }
        } else {
            statusView.text = ""
        }
        if (editMode) {
            statusView.visibility = View.GONE
        } else {
            statusView.visibility = View.VISIBLE
        }

        // All download views start hidden on every bind, so a recycled row never keeps another
        // lesson's controls; the branches below re-show only what applies.
        holder.getView<FrameLayout>(R.id.download_fl).visibility = View.GONE
        holder.getView<LinearLayout>(R.id.course_download_status_ll).visibility = View.GONE
        holder.getView<TextView>(R.id.course_cache_status_tv).visibility = View.GONE

        // Only finished lessons with a recording can be downloaded
        if (item?.status!! == 1 || ((item?.status!! == 2 || item?.status!! == 3 )&& !item?.is_recorded!!)){
        }else{
            // Reached for status 2 or 3 with is_recorded true, and for any status outside 1 to 3
            // whatever its recording flag.
            holder.setText(R.id.course_download_status_tv, CacheCleaner.formatSize(item?.video_size!!.toDouble()))
            var downloadMedia: DownloadMedia? = null
            // A query failure is only printed; downloadMedia then stays null and the row is
            // treated as never downloaded.
            try {
                downloadMedia =  courseModelDao?.queryBuilder()!!
                    .where(
                        NewCourseModelDao.Properties.UserName.eq(userId),
                        NewCourseModelDao.Properties.VideoUrl.eq(item?.video_url),
                        NewCourseModelDao.Properties.CourseId.eq(item?.id.toString()))
                    .limit(1).unique() as DownloadMedia?
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Needs both the stored course record and an OkDownload progress entry under the same
            // URL; if either is missing, edit mode offers the download button.
            if (downloadMedia != null&&DownloadManager.getInstance().get(downloadMedia.videoUrl)!=null){
                val task = OkDownload.restore(DownloadManager.getInstance().get(downloadMedia.videoUrl))

                val progress = task.progress
                AppLog.error("9999999999999", "progress.status: " + progress.status)
                AppLog.error("9999999999999", "progress.fraction: " + (progress.fraction * 100).toInt())

                // fraction runs from 0 to 1 and is truncated to a percent, so 0.456 shows 45; a
                // finished task shows the cached label, and the delete button only in edit mode.
                if (progress.status == Progress.FINISH) {
                    holder.getView<TextView>(R.id.course_cache_status_tv).visibility = View.VISIBLE
                    if (editMode) {
                        holder.getView<LinearLayout>(R.id.course_download_status_ll).visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.course_download_status_iv)
                            .setImageResource(R.drawable.down_delete)
                    }
                } else if (progress.status == Progress.LOADING) {
                    holder.getView<FrameLayout>(R.id.download_fl).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.download_status_iv)
                        .setImageResource(R.drawable.download_pause_img)
                    holder.getView<CompletedView>(R.id.download_progress_pb).setProgress((progress.fraction * 100).toInt())
                } else if (progress.status == Progress.PAUSE || progress.status == Progress.NONE || progress.status == Progress.ERROR) {
                    holder.getView<FrameLayout>(R.id.download_fl).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.download_status_iv)
                        .setImageResource(R.drawable.download_start_img)
                    holder.getView<CompletedView>(R.id.download_progress_pb).setProgress((progress.fraction * 100).toInt())
                } else if (progress.status == Progress.WAITING) {
                    holder.getView<FrameLayout>(R.id.download_fl).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.download_status_iv)
                        .setImageResource(R.drawable.download_wait_img)
                    holder.getView<CompletedView>(R.id.download_progress_pb).setProgress((progress.fraction * 100).toInt())
                }

                // The listener is tagged with the video URL; onProgress and onFinish rebind every
                // row, which runs this lookup and registration again for each downloadable row.
                task.register(object : DownloadListener(downloadMedia?.videoUrl) {
                    override fun onStart(progress: Progress) {}

                    override fun onProgress(progress: Progress) {
                        notifyDataSetChanged()
                    }

                    override fun onError(progress: Progress) {

                    }

                    override fun onFinish(file: File, progress: Progress) {
                        notifyDataSetChanged()
                    }

                    override fun onRemove(progress: Progress) {
                    }
                })
            }else{
                if (editMode){
                    holder.getView<LinearLayout>(R.id.course_download_status_ll).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.course_download_status_iv) .setImageResource(R.drawable.down_download)
                }
            }

            // Outside edit mode both download views are hidden again, so the progress frame and
            // buttons chosen above only stay visible while editing; the cached label is
            // unaffected.
            if (!editMode) {
                holder.getView<FrameLayout>(R.id.download_fl).visibility = View.GONE
                holder.getView<LinearLayout>(R.id.course_download_status_ll).visibility = View.GONE
            }
        }
    }
}
