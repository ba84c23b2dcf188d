/*
 * Binds one course row: icon, title, time or video length, file size, a study-progress badge, a
 * status label for live courses and, for non-live courses with a video URL, local download state.
 * Download state is read from two records: a greenDAO NewCourseModelDao row matched by user, URL
 * and course id, and OkGo's DownloadManager record keyed by the video URL. Only when both exist is
 * the OkDownload task restored and its Progress status mapped to the download ring or the delete
 * control. Two click handlers start, pause, resume or remove downloads; off Wi-Fi they confirm
 * first unless AppConfig.mobileDownloadAccepted is already true. Task listeners call
 * notifyDataSetChanged on progress and finish, so each progress update rebinds the list.
 */
package com.braveren.papaedu.adapter

import android.graphics.Color
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.PersonalScheduleListBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.DownloadMedia
import com.braveren.papaedu.event.DownloadEvent
import com.braveren.papaedu.network.download.listener.DownloadListener2
import com.braveren.papaedu.sql.greendao.NewCourseModelDao
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.CacheCleaner
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FilePathUtil
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.CompletedView
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 课表列表-课程
 */
class ClassScheduleItemAdapter(@LayoutRes layoutId: Int, data: MutableList<PersonalScheduleListBean>) :
    BaseQuickAdapter<PersonalScheduleListBean, BaseViewHolder>(layoutId, data) {
    /**
     * Read lazily from shared preferences under "uuid" on first use, and used as the UserName
     * filter in the cache query.
     */
    private val userId by lazy {
        SharedPrefUtils.getString("uuid")
    }

    /**
     * 是否处于缓存管理状态
     */
    var manageMode = false

    /**
     * When true, non-live rows with a positive video_duration show a study badge, unless
     * manageMode is also true.
     */
    var showStudyProgress = false

    /**
     * Lazy, so the DAO is taken from DatabaseHolder.daoSession only when a row first queries it.
     */
    private val courseModelDao by lazy {
        DatabaseHolder.daoSession.newCourseModelDao
    }

    override fun convert(holder: BaseViewHolder, item: PersonalScheduleListBean) {
        // Icon choice: course_mode 1 not yet recorded gets the live icon, course_mode 1 recorded
        // gets the record icon, and any other mode gets the video icon.
        val iconIV = holder.getView<ImageView>(R.id.course_icon_iv)
        // course_mode 1: live course
        if (item.course_mode == 1 && !item.is_recorded) {
            iconIV.setImageResource(R.drawable.icon_live)
        } else if (item.course_mode == 1) {
            iconIV.setImageResource(R.drawable.icon_record)
        } else {
            iconIV.setImageResource(R.drawable.icon_video)
        }

        // isLast shows the divider view; every other row has it GONE.
        if (item.isLast) {
            holder.getView<View>(R.id.line).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.line).visibility = View.GONE
        }

        holder.setText(R.id.course_name_tv, item.title)
        // The theme-colour highlight for isPlay applies only to non-live modes; live rows always
        // get the default colours.
        if (item.isPlay && item.course_mode != 1) {
            holder.getView<TextView>(R.id.course_name_tv)
                .setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            holder.getView<TextView>(R.id.course_time_tv)
                .setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            holder.getView<TextView>(R.id.course_name_tv)
                .setTextColor(ContextCompat.getColor(context, R.color.color_black_333333))
            holder.getView<TextView>(R.id.course_time_tv)
                .setTextColor(Color.parseColor("#808080"))

        }
        // Live rows show the start as month, day and time plus the end time, e.g. "MM月dd日 HH:mm -
        // HH:mm"; a null end, or a null or zero start, shows "-".
        if (item.course_mode == 1) {
            if (item.started_at == null || item.ended_at == null || item.started_at == 0L) {
                holder.setText(R.id.course_time_tv, "-")
            } else {
                holder.setText(
                    R.id.course_time_tv,
                    DateUtils.formatServerTime("MM月dd日 HH:mm", item.started_at)
                            + " - " + DateUtils.formatServerTime("HH:mm", item.ended_at)
                )
            }


        } else {
            // video_duration is split into whole hours and minutes with leftover seconds dropped:
            // 3725 gives 1 hour 2 minutes, and 125 gives 0 hours, so only "2分钟" is shown.
            if (item.video_duration > 0) {
                val hour = item.video_duration / 3600
                val min = (item.video_duration % 3600) / 60
                if (hour > 0) {
                    holder.setText(R.id.course_time_tv, "视频时长 ${hour}小时${min}分钟")
                } else {
                    holder.setText(R.id.course_time_tv, "视频时长 ${min}分钟")
                }

            } else {
                holder.setText(R.id.course_time_tv, "-")
            }
        }

        // The size text is set on every row; whether it is visible is decided later by the
        // download state.
        holder.setText(
            R.id.course_download_status_tv,
            CacheCleaner.formatSize(item.video_size.toDouble())
        )

        val studyDegreeTV = holder.getView<TextView>(R.id.study_degree_tv)

        // The badge needs showStudyProgress, a non-live mode, manageMode off and a positive
        // duration; the last check also keeps the division below from dividing by zero.
        if (showStudyProgress && item.course_mode != 1 && !manageMode && item.video_duration > 0) {
            studyDegreeTV.visibility = View.VISIBLE
            // The percentage is rounded by adding 0.5 before truncating: last_second 50 of 120
            // gives 41.67 + 0.5, which becomes 42.
            val degree = (item.last_second * 100f / item.video_duration + 0.5).toInt()

            // A value above 98, or is_finished, counts as finished; e.g. 119 of 120 gives 99.17 +
            // 0.5, which becomes 99.
            if (degree > 98 || item.is_finished) {
                studyDegreeTV.text = "已学完"
                studyDegreeTV.setTextColor(ContextCompat.getColor(context, R.color.color_black_999999))
                studyDegreeTV.setBackgroundResource(R.drawable.shape_ebebeb_round)
            } else if (degree < 1) {
                if (item.last_second > 0) {
                    studyDegreeTV.text = "学习不足1%"
                    studyDegreeTV.setTextColor(ContextCompat.getColor(context, R.color.color_black_ff666666))
                    studyDegreeTV.setBackgroundResource(0)
                } else {
                    studyDegreeTV.visibility = View.GONE

                }
            } else {
                studyDegreeTV.text = "学习至$degree%"
                studyDegreeTV.setTextColor(ContextCompat.getColor(context, R.color.color_black_ff666666))
                studyDegreeTV.setBackgroundResource(0)

            }

        } else {
            studyDegreeTV.visibility = View.GONE
        }


        // The download views are reset to INVISIBLE on each bind, because recycled holders keep
        // earlier state; later branches only turn on what applies.
        holder.getView<TextView>(R.id.course_cache_status_tv).visibility = View.INVISIBLE
        holder.getView<View>(R.id.download_fl).visibility = View.INVISIBLE
        holder.getView<View>(R.id.course_download_status_ll).visibility = View.INVISIBLE

        val courseModeTV = holder.getView<TextView>(R.id.course_mode_tv)
        // The label is hidden in manage mode, for status 1 and for every non-live course;
        // otherwise it stays visible and its text and colour come from status.
        if (manageMode || item.status == 1 || item.course_mode != 1) {
            courseModeTV.visibility = View.GONE
        } else {
            courseModeTV.visibility = View.VISIBLE

            if (item.status == 1) {
                courseModeTV.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.theme_color
                    )
                )
                courseModeTV.text = "进入教室"
            } else if (item.status == 2) {
                if (!item.is_online_course) {
                    courseModeTV.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_black_999999
                        )
                    )
                    courseModeTV.text = "已完成"

                } else {
                    if (item.is_recorded) {
                        courseModeTV.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.theme_color
                            )
                        )
                        courseModeTV.text = "观看回放"
                    } else {
                        courseModeTV.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_black_999999
                            )
                        )
                        courseModeTV.text = "回放生成中"
                    }

                }
            } else if (item.status == 3) {
                // Status 3: a recorded course shows watch replay; otherwise it shows cancelled.
                if (item.is_recorded) {
                    courseModeTV.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.theme_color
                        )
                    )
                    courseModeTV.text = "观看回放"
                } else {
                    courseModeTV.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_black_999999
                        )
                    )
                    courseModeTV.text = "已取消"
                }
            } else {
                // Any other status leaves the label visible but empty.
                courseModeTV.text = ""
            }

        }

        //video data
        item.path = ""
        // item.path was cleared just above and is set again only in the FINISH branch; live
        // courses and courses with an empty video URL return here without reaching the cache
        // lookup or attaching the download click handlers.
        if (item.course_mode == 1) {
            return
        }

        if (TextUtils.isEmpty(item.video_url)) {
            return
        }

        var cacheData: DownloadMedia? = null
        // A failed query is only printed, which leaves cacheData null, and the row is then shown
        // as not downloaded.
        try {
            val queryBuilder = courseModelDao.queryBuilder()
            // limit(1) with unique() yields the one matching row or null.
            cacheData = queryBuilder.where(
                NewCourseModelDao.Properties.UserName.eq(userId),
                NewCourseModelDao.Properties.VideoUrl.eq(item.video_url),
                NewCourseModelDao.Properties.CourseId.eq(item.id)
            ).limit(1).unique()
        } catch (e: Exception) {
            e.printStackTrace()
        }



        // Task state is shown only when both the app's record and OkGo's record exist; if either
        // is missing the row takes the not-downloaded branch.
        if (cacheData != null && DownloadManager.getInstance()[item.video_url] != null) {
            val task = OkDownload.restore(
                DownloadManager.getInstance().get(item.video_url)
            )


            val progress = task?.progress
            // Logs the restored task's status, percentage and formatted speed.
            AppLog.error("9999999999999", "progress.status: " + progress!!.status)
            AppLog.error(
                "9999999999999",
                "progress.fraction: " + (progress.fraction * 100).toInt()
            )
            AppLog.error(
                "9999999999999",
                "progress.speed: " + Formatter.formatFileSize(context, progress.speed)
            )


            // NONE, PAUSE and ERROR show the start icon, WAITING the wait icon and LOADING the
            // pause icon, each with fraction × 100 as ring progress (0.375 gives 37); FINISH
            // leaves the ring hidden.
            when (progress.status) {
                Progress.NONE -> {
                    holder.getView<View>(R.id.download_fl).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.download_status_iv)
                        .setImageResource(R.drawable.download_start_img)
                    holder.getView<CompletedView>(R.id.download_progress_pb)
                        .setProgress((progress.fraction * 100).toInt())
                }
                Progress.PAUSE -> {
                    holder.getView<View>(R.id.download_fl).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.download_status_iv)
                        .setImageResource(R.drawable.download_start_img)
                    holder.getView<CompletedView>(R.id.download_progress_pb)
                        .setProgress((progress.fraction * 100).toInt())
                }
                Progress.ERROR -> {
                    holder.getView<View>(R.id.download_fl).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.download_status_iv)
                        .setImageResource(R.drawable.download_start_img)
                    holder.getView<CompletedView>(R.id.download_progress_pb)
                        .setProgress((progress.fraction * 100).toInt())
                }
                Progress.WAITING -> {
                    holder.getView<View>(R.id.download_fl).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.download_status_iv)
                        .setImageResource(R.drawable.download_wait_img)
                    holder.getView<CompletedView>(R.id.download_progress_pb)
                        .setProgress((progress.fraction * 100).toInt())
                }
                Progress.LOADING -> {
                    holder.getView<View>(R.id.download_fl).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.download_status_iv)
                        .setImageResource(R.drawable.download_pause_img)
                    holder.getView<CompletedView>(R.id.download_progress_pb)
                        .setProgress((progress.fraction * 100).toInt())
                }
                // Finished: the cache status text appears and item.path receives the downloaded
                // file's path.
                Progress.FINISH -> {
                    holder.getView<TextView>(R.id.course_cache_status_tv).visibility = View.VISIBLE
                    val filePath = progress.filePath
                    item.path = filePath
                    // In manage mode, non-live rows show the delete icon with the size; otherwise
                    // the size text is hidden.
                    if (manageMode && item.course_mode > 1) {
                        holder.getView<View>(R.id.course_download_status_ll).visibility =
                            View.VISIBLE
                        holder.getView<ImageView>(R.id.course_download_status_iv)
                            .setImageResource(R.drawable.down_delete)
                        holder.getView<TextView>(R.id.course_download_status_tv).visibility =
                            View.VISIBLE
                    } else {
                        holder.getView<TextView>(R.id.course_download_status_tv).visibility =
                            View.INVISIBLE
                    }

                }
            }
            // A listener tagged with the video URL is registered on every bind that reaches this
            // branch; its progress and finish callbacks refresh the list, which binds rows again.
            task.register(object : DownloadListener(item.video_url) {
                override fun onStart(progress: Progress) {
                }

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


        } else {
            // Not downloaded: in manage mode, non-live rows offer the download icon with the size;
            // otherwise the size text is hidden.
            if (manageMode && item.course_mode > 1) {
                holder.getView<View>(R.id.course_download_status_ll).visibility =
                    View.VISIBLE
                holder.getView<ImageView>(R.id.course_download_status_iv)
                    .setImageResource(R.drawable.down_download)
                holder.getView<TextView>(R.id.course_download_status_tv).visibility =
                    View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.course_download_status_tv).visibility =
                    View.INVISIBLE

            }


        }
        // If OkGo holds a record for the URL, its task (when one exists) is removed with
        // remove(true), the list refreshes and DownloadEvent is posted with true; without a record
        // a new download is started.
        holder.getView<View>(R.id.course_download_status_ll).setOnClickListener {


            if (DownloadManager.getInstance()[item.video_url] != null) {

                if (OkDownload.getInstance().getTask(item.video_url) != null) {
                    OkDownload.getInstance().getTask(item.video_url).remove(true)
                }

                notifyDataSetChanged()
                EventBus.getDefault().post(DownloadEvent(item, true))

            } else {
                // With no network a toast is shown and nothing starts.
                if (!NetworkUtil.isNetworkConnected(context)) {
                    ToastUtils.showToast(context.getString(R.string.no_net_tip))
                    return@setOnClickListener
                }

                // Off Wi-Fi, the user is asked before the first download. Choosing to continue
                // sets mobileDownloadAccepted, so later downloads skip the dialog. Cancel clears it.
                if (!NetworkUtil.isWifi(context) && !AppConfig.mobileDownloadAccepted) {
                    // The dialog cannot be dismissed without a button; only "继续下载" sets the flag
                    // and starts the download, and "取消" leaves the flag false.
                    AlertDialog.Builder(context).setTitle("提示")
                        .setMessage("当前网络不是wifi状态，是否下载？").setCancelable(false)
                        .setNegativeButton("取消") { dialog, which ->
                            AppConfig.mobileDownloadAccepted = false
                        }.setPositiveButton(
                            "继续下载"
                        ) { dialog, which ->
                            AppConfig.mobileDownloadAccepted = true
                            startDownload(item)
                        }.show()

                } else {
                    startDownload(item)
                }
            }
        }

        // The ring is made visible only when a task record existed at bind, and this handler
        // restores that task from OkGo's record.
        holder.getView<View>(R.id.download_fl).setOnClickListener {
            val task =
                OkDownload.restore(DownloadManager.getInstance().get(item.video_url))
            val progressDownload = task.progress
            when (progressDownload.status) {
                // Paused, unstarted or failed tasks resume under the same network and Wi-Fi checks
                // as a new download; LOADING pauses, and WAITING does nothing.
                Progress.PAUSE, Progress.NONE, Progress.ERROR -> {
                    if (!NetworkUtil.isNetworkConnected(context)) {
                        ToastUtils.showToast(context.getString(R.string.no_net_tip))
                        return@setOnClickListener
                    }

                    if (!NetworkUtil.isWifi(context) && !AppConfig.mobileDownloadAccepted) {
                        AlertDialog.Builder(context).setTitle("提示")
                            .setMessage("当前网络不是wifi状态，是否下载？").setCancelable(false)
                            .setNegativeButton("取消") { dialog, which ->
                                AppConfig.mobileDownloadAccepted = false
                            }.setPositiveButton(
                                "继续下载"
                            ) { dialog, which ->
                                AppConfig.mobileDownloadAccepted = true
                                task.start()
                            }.show()

                    } else {
                        task.start()
                    }

                }
                Progress.LOADING -> {
                    task.pause()
                }
                Progress.WAITING -> {
                }



            }
            // Runs after every ring click. Off Wi-Fi it runs before the dialog is answered, so the
            // row shows the new state only after a later refresh.
            notifyDataSetChanged()
        }


    }

    /**
     * 开始下载
     */
    private fun startDownload(item: PersonalScheduleListBean) {
        // Logs the URL being downloaded.
        AppLog.error("ScheduleCourseAdapter", "url: " + item.video_url)
        try {
            // The task is keyed by the video URL, the same key that convert uses for its
            // DownloadManager and OkDownload lookups.
            val request = OkGo.get<File>(item.video_url)

            // save() persists the task record; the file name is the current time in milliseconds
            // followed by the name taken from the URL, extra1 stores the course id, and a second
            // listener refreshes the list on progress and finish.
            OkDownload.request(item.video_url, request)
                .priority(10)
                .save()
                .fileName(
                    System.currentTimeMillis().toString() + FilePathUtil.getFileName(
                        item.video_url
                    )
                )
                .extra1(item.id)
                .register(
                    DownloadListener2()
                )
                .register(object : DownloadListener(item.video_url) {
                    override fun onStart(progress: Progress) {

                    }

                    override fun onProgress(progress: Progress?) {
                        notifyDataSetChanged()
                    }

                    override fun onError(progress: Progress?) {
                    }

                    override fun onFinish(file: File?, progress: Progress?) {
                        notifyDataSetChanged()
                    }

                    override fun onRemove(progress: Progress?) {

                    }
                }).start()
            // DownloadEvent is posted with false once start() returns; if any step throws, a
            // "下载失败" toast is shown and no event is posted.
            EventBus.getDefault().post(DownloadEvent(item, false))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ToastUtils.showToast("下载失败")
        }
    }
}
