/*
 * Shows the schedule of one personal live class course and lets the user download its recorded
 * sessions. onCreate reads the course from the fragment arguments. onViewCreated wires the list,
 * its empty view and every click handler, then loadSchedules fetches the sessions, sorts them by
 * start time and refreshes the header count that gates edit mode. Download clicks funnel into
 * saveDownloadRecord, which writes a three-level class, lesson and media record through the
 * greenDAO session and starts an OkDownload task tagged with the video URL, or removes both on
 * cancel. All three download entry points read and write the off-Wi-Fi consent kept in
 * AppConfig.mobileDownloadAccepted.
 */
package com.braveren.papaedu.activity.study.personal

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okserver.OkDownload
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.study.CourseMaterialActivity
import com.braveren.papaedu.activity.study.live.LiveBaseActivity
import com.braveren.papaedu.activity.study.live.RecordPlayActivity
import com.braveren.papaedu.adapter.PersonalScheduleAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.ChatRoomInfo
import com.braveren.papaedu.bean.MyClassCourseListBean
import com.braveren.papaedu.bean.PersonalScheduleListBean
import com.braveren.papaedu.bean.VideoStartedBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.DownloadCourse
import com.braveren.papaedu.database.model.DownloadLesson
import com.braveren.papaedu.database.model.DownloadMedia
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentPersonalLiveScheduleBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.network.download.listener.DownloadListener2
import com.braveren.papaedu.sql.greendao.NewClassModelDao
import com.braveren.papaedu.sql.greendao.NewCourseModelDao
import com.braveren.papaedu.sql.greendao.NewLessonModelDao
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.CacheCleaner
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.FilePathUtil
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.ToastUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.File

/**
 *
 * 个人版直播
 * 日程
 */
class PersonalLiveScheduleFragment : BaseFragment() {
    /**
     * Inflated in onCreateView. Every listener set in onViewCreated reaches its views through it,
     * so nothing may read it before onCreateView has run.
     */
    private lateinit var binding: FragmentPersonalLiveScheduleBinding

    /**
     * Class course from the "dataBean" argument. Its id, or 0 when null, is the server query key
     * and is also written as both ClassId and LessonId of every download row. When it is null no
     * schedules are loaded.
     */
    private var classCourse: MyClassCourseListBean? = null
    private var param2Value: String? = null
    /**
     * Kept equal to scheduleAdapter.editMode. Each change is followed by notifyDataSetChanged and
     * a swap between notEditLl and editLinkRl.
     */
    private var editMode: Boolean = false
    /**
     * Shared with scheduleAdapter by reference, so click positions index it directly. It is only
     * refilled in place and then re-sorted by start time.
     */
    private val scheduleList = ArrayList<PersonalScheduleListBean>()
    private lateinit var scheduleAdapter: PersonalScheduleAdapter
    /**
     * Read on first use. It is stored as UserName in every download row and is a condition of
     * every query, which keeps records apart per user.
     */
    private val userId by lazy { SharedPrefUtils.getString("uuid") }

    private val classModelDao by lazy { DatabaseHolder.daoSession.getNewClassModelDao() }
    private val lessonModelDao by lazy { DatabaseHolder.daoSession.getNewLessonModelDao() }
    private val courseModelDao by lazy { DatabaseHolder.daoSession.getNewCourseModelDao() }
    /**
     * These three hold the row last found or created by saveDownloadRecord. Each branch of that
     * method queries before it reads them, so their values are not carried from one call to the
     * next.
     */
    private var classModel: DownloadLesson? = null      // 需要下载的班级
    private var lessonModel: DownloadCourse? = null     // 需要下载的课程
    private var courseModel: DownloadMedia? = null      // 需要下载的课节
    /**
     * Number of downloadable sessions from the last updateHeaderCount. The edit button refuses to
     * enter edit mode while it is 0, which includes the time before the schedule has loaded.
     */
    private var videoCount = 0L

    companion object {

        /**
         * Creates the fragment for the given class course.
         *
         * @param dataBean the class course to show.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PersonalLiveScheduleFragment.
         */
        @JvmStatic
        fun newInstance(dataBean: MyClassCourseListBean, param2: String) =
            PersonalLiveScheduleFragment().apply {
                // These keys must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putParcelable("dataBean", dataBean)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are absent, both fields stay null, and onViewCreated then skips
        // loading.
        arguments?.let {
            classCourse = it.getParcelable("dataBean")
            param2Value = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPersonalLiveScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 空布局
        val blankPageBinding=BlankPageLayoutBinding.inflate(layoutInflater)
        blankPageBinding.blankPageIv.setImageResource(R.drawable.schedule_no_data_img)
        blankPageBinding.blankPageTv.text="课程表还没有排好哦"

        binding.scheduleRv.layoutManager = LinearLayoutManager(context)
        scheduleAdapter = PersonalScheduleAdapter(R.layout.item_personal_live_schedule, scheduleList)
        // The adapter shows this view whenever scheduleList is empty, which includes the time
        // before loadSchedules returns.
        scheduleAdapter.setEmptyView(blankPageBinding.root)
        binding.scheduleRv.adapter = scheduleAdapter
        // The header text, the material link and the first fetch need the course, so they run only
        // when the argument was present. The listeners below are attached either way.
        classCourse?.let { dataBean ->
            if (dataBean.usable_period > 0) {
                binding.noBookNumTv.text =
                    "你还有${AppUtils.formatDecimalWithPattern(dataBean.usable_period, "#####.#")}课时待预约"
            } else {
                binding.noBookNumTv.visibility = View.GONE
            }
            binding.detail2Layout.course2MaterialLl.setOnClickListener {
                CourseMaterialActivity.start(context, dataBean.id)
            }
            loadSchedules()
        }
        binding.detail2Layout.editLl.setOnClickListener {
            // Keeps edit mode off when no session is downloadable.
            if (videoCount < 1) {
                ToastUtils.showToast("暂无视频可下载")
                return@setOnClickListener
            }
            // The permission check runs on every toggle, whether entering or leaving edit mode.
            checkStoragePermission()
            editMode = !editMode
            scheduleAdapter.editMode = editMode
            scheduleAdapter.notifyDataSetChanged()
            if (editMode) {
                binding.detail2Layout.notEditLl.visibility = View.GONE
                binding.detail2Layout.editLinkRl.visibility = View.VISIBLE
            } else {
                binding.detail2Layout.notEditLl.visibility = View.VISIBLE
                binding.detail2Layout.editLinkRl.visibility = View.GONE
            }
        }
        binding.detail2Layout.cancelDownLl.setOnClickListener {
            editMode = false
            scheduleAdapter.editMode = editMode
            scheduleAdapter.notifyDataSetChanged()
            binding.detail2Layout.notEditLl.visibility = View.VISIBLE
            binding.detail2Layout.editLinkRl.visibility = View.GONE
        }
        binding.detail2Layout.allDownLl.setOnClickListener {
            // Download-all asks for consent only when the device is off Wi-Fi and the consent flag
            // is unset. Cancelling clears the flag and downloads nothing.
            if (!NetworkUtil.isNetworkAvailable(attachedContext)) {
                ToastUtils.showToast(getString(R.string.no_net_tip))
            } else {
                if (!AppConfig.mobileDownloadAccepted && !NetworkUtil.isWifiConnected(attachedContext)) {
                    AlertDialog.Builder(requireContext()).setTitle("提示")
                        .setMessage("当前网络不是wifi状态，是否下载？").setCancelable(false)
                        .setNegativeButton("取消") { dialog, which ->
                            AppConfig.mobileDownloadAccepted = false
                        }.setPositiveButton("继续下载") { dialog, which ->
                            AppConfig.mobileDownloadAccepted = true
                            // downloadAll runs inside the dialog callback after the flag is set,
                            // so later downloads off Wi-Fi skip the prompt.
                            downloadAll()
                        }.show()
                } else {
                    downloadAll()
                }
            }
        }
        // A row with status 1 enters the live room through the host activity, and nothing happens
        // if the host is not a LiveBaseActivity. Otherwise a recorded row opens playback, and any
        // other row ignores the tap.
        scheduleAdapter.setOnItemClickListener { adapter, view, position ->
            if (scheduleList[position].status == 1) {
                (activity as? LiveBaseActivity)?.enterLiveRoom(
                    scheduleList[position].id,
                    scheduleList[position].course_subject,
                    true
                )
            } else if (scheduleList[position].is_recorded) {
                // The room name and class id come from the class course, not from the row. Missing
                // times become 0, and ids are passed as strings.
                val info = ChatRoomInfo()
                info.scheduleId = scheduleList[position].id.toString()
                info.roomName = classCourse?.course_subject
                info.classId = (classCourse?.id ?: 0).toString()
                info.startTime = scheduleList[position].started_at ?: 0L
                info.endTime = scheduleList[position].ended_at ?: 0L
                info.videoUrl = scheduleList[position].video_url
                // 打开录播回放
                RecordPlayActivity.start(attachedContext, info, true)
            }
        }
        scheduleAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.course_download_status_ll -> {
                    // A download record stored under this row's video URL means the tap cancels.
                    // The task is removed, then saveDownloadRecord with true deletes the database
                    // rows.
                    if (DownloadManager.getInstance()[scheduleList[position].video_url] != null) {
                        OkDownload.getInstance().getTask(scheduleList[position].video_url)
                            .remove(true)
                        saveDownloadRecord(scheduleList[position], true)
                        scheduleAdapter.notifyDataSetChanged()
                    } else {
                        // This check comes before the network test, so a row without a URL never
                        // reaches saveDownloadRecord, whose OkGo request is built from that URL.
                        if (scheduleList[position].video_url.isNullOrBlank()) {
                            ToastUtils.showToast("视频地址不能为空")
                            return@setOnItemChildClickListener
                        }
                        if (!NetworkUtil.isNetworkAvailable(attachedContext)) {
                            ToastUtils.showToast(getString(R.string.no_net_tip))
                        } else {
                            // AppConfig.mobileDownloadAccepted remembers the user's consent to download
                            // off Wi-Fi. Once "继续下载" has been tapped, later downloads skip the
                            // prompt. "取消" clears the consent again.
                            if (NetworkUtil.isWifiConnected(attachedContext) || AppConfig.mobileDownloadAccepted) {
                                // The refresh redraws the row with its new download state right
                                // after the request is made.
                                saveDownloadRecord(scheduleList[position], false)
                                scheduleAdapter.notifyDataSetChanged()
                            } else {
                                AlertDialog.Builder(requireContext()).setTitle("提示")
                                    .setMessage("当前网络不是wifi状态，是否下载？").setCancelable(false)
                                    .setNegativeButton("取消") { dialog, which ->
                                        AppConfig.mobileDownloadAccepted = false
                                    }.setPositiveButton("继续下载") { dialog, which ->
                                        AppConfig.mobileDownloadAccepted = true
                                        saveDownloadRecord(scheduleList[position], false)
                                        scheduleAdapter.notifyDataSetChanged()
                                    }.show()
                            }
                        }
                    }
                }

                // Restores the OkDownload task from the record stored under this row's video URL,
                // so it can be resumed or paused.
                R.id.download_fl -> {
                    val task = OkDownload.restore(
                        DownloadManager.getInstance()[scheduleList[position].video_url]
                    )
                    when (task.progress.status) {
                        // 未开始、暂停或出错时继续下载
                        0, 3, 4 -> {
                            if (!NetworkUtil.isNetworkAvailable(attachedContext)) {
                                ToastUtils.showToast(getString(R.string.no_net_tip))
                                return@setOnItemChildClickListener
                            } else {
                                if (!AppConfig.mobileDownloadAccepted && !NetworkUtil.isWifiConnected(attachedContext)) {
                                    AlertDialog.Builder(requireContext()).setTitle("提示")
                                        .setMessage("当前网络不是wifi状态，是否下载？").setCancelable(false)
                                        .setNegativeButton("取消") { dialog, which ->
                                            AppConfig.mobileDownloadAccepted = false
                                        }.setPositiveButton("继续下载") { dialog, which ->
                                            AppConfig.mobileDownloadAccepted = true
                                            task.start()
                                        }.show()
                                } else {
                                    task.start()
                                }
                            }
                        }

                        // 下载中则暂停
                        2 -> {
                            task.pause()
                        }

                        else -> {}
                    }
                    // The refresh runs for every status, including those that change nothing. It
                    // also runs before any consent dialog has been answered.
                    scheduleAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun loadSchedules() {
        // A null class course falls back to id 0. The request runs on the IO scheduler and
        // delivers on the main thread, so the list and the adapter are only touched on the main
        // thread.
        RetrofitClient.getInstance().api.getPersonalCourseTasks(classCourse?.id ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<PersonalScheduleListBean>>(context) {
                override fun onSuccess(t: BaseBean<List<PersonalScheduleListBean>>?) {
                    // A null response or null data leaves the current list as it is.
                    t?.getData()?.let {
                        scheduleList.clear()
                        scheduleList.addAll(it)
                        sortScheduleList()
                        scheduleAdapter.notifyDataSetChanged()
                        // The counts are taken from the fetched list, and its order does not
                        // affect them.
                        updateHeaderCount(it)
                    }
                }
            })
    }

    /**
     * 按照 started_at 从小到大排列
     */
    private fun sortScheduleList() {
        // Bubble sort in place. A null started_at counts as 0 and moves to the front. Rows swap
        // only when strictly greater, so equal times keep their server order. Example: starts 300,
        // null, 100 become null, 100, 300 after the first pass.
        if (scheduleList.size < 2) return
        for (i in 0 until scheduleList.size) {
            for (j in 0 until scheduleList.size - 1 - i) {
                val i1 = scheduleList[j].started_at ?: 0L
                val i2 = scheduleList[j + 1].started_at ?: 0L
                if (i1 > i2) {
                    val temp = scheduleList[j]
                    scheduleList[j] = scheduleList[j + 1]
                    scheduleList[j + 1] = temp
                }
            }
        }

    }

    private fun updateHeaderCount(dataBeanList: List<PersonalScheduleListBean>) {
        // Both totals are reset before summing. Example: a row with status 1, a recorded status 2
        // row with video_size 100 and an unrecorded status 3 row give videoCount 1 and a total of
        // 100 passed to formatSize.
        videoCount = 0L
        var totalVideoSize = 0L
        for (dataBean in dataBeanList) {
            if (isDownloadable(dataBean)) {
                videoCount++
                totalVideoSize += dataBean.video_size
            }
        }
        binding.detail2Layout.countAndSizeTv.text =
            "(${videoCount}个视频，共${CacheCleaner.formatSize(totalVideoSize.toDouble())})"
    }

    /**
     * Status 1 is never downloadable, and status 2 or 3 needs is_recorded. Any other status counts
     * as downloadable. The video URL is not checked here, so videoCount can include rows that
     * downloadAll later skips.
     */
    private fun isDownloadable(dataBean: PersonalScheduleListBean): Boolean {
        when (dataBean.status) {
            1 -> return false
            2, 3 -> if (!dataBean.is_recorded) return false
        }
        return true
    }

    private fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe()
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle("示例应用权限申请")
                .setMessage("当前功能需要外部存储读写权限，请授权")
                .setPositiveButton("授权") { _, _ ->
                    RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe()
                }
                .setNegativeButton("取消", null)
                .create().show()
        }
    }

    /**
     * 此视频下载
     *
     * @param dataBean 下载的视频的实体
     * @param isCancel 为 true 时取消下载并删除记录
     */
    private fun saveDownloadRecord(dataBean: PersonalScheduleListBean, isCancel: Boolean) {
        // Cancel walks up the three levels. It deletes the media row for this session. It deletes
        // the lesson row only when no media rows remain under the class. It deletes the class row
        // only when no lesson rows remain for it.
        if (isCancel) {
            // 取消下载
            // courseModel --> lessonModel --> classModel
            courseModel = courseModelDao.queryBuilder().where(
                NewCourseModelDao.Properties.UserName.eq(userId),
                NewCourseModelDao.Properties.ClassId.eq((classCourse?.id ?: 0).toString()),
                NewCourseModelDao.Properties.LessonId.eq((classCourse?.id ?: 0).toString()),
                NewCourseModelDao.Properties.CourseId.eq(dataBean.id.toString())
            ).limit(1).unique()
            // 删除视频
            if (DownloadManager.getInstance()[dataBean.video_url] != null) {
                OkDownload.restore(DownloadManager.getInstance()[dataBean.video_url])
                    .remove(true)
            }
            // unique() yields null when no row matches, so a session that was never saved deletes
            // nothing here.
            if (courseModel != null) {
                courseModelDao.delete(courseModel)
            }
            // 查询该固定课程是否有数数据删除完固定课程上一节点
            if (courseModelDao.queryBuilder()
                    .where(
                        NewCourseModelDao.Properties.UserName.eq(userId),
                        NewCourseModelDao.Properties.ClassId.eq((classCourse?.id ?: 0).toString()),
                        NewCourseModelDao.Properties.LessonId.eq((classCourse?.id ?: 0).toString())
                    ).list().isEmpty()
            ) {
                // The lesson row is matched with the class course id for both ClassId and
                // LessonId, the same keys the save branch writes.
                lessonModel = lessonModelDao.queryBuilder().where(
                    NewLessonModelDao.Properties.UserName.eq(userId),
                    NewLessonModelDao.Properties.ClassId.eq((classCourse?.id ?: 0).toString()),
                    NewLessonModelDao.Properties.LessonId.eq((classCourse?.id ?: 0).toString())
                ).limit(1).unique()
                if (lessonModel != null) {
                    lessonModelDao.delete(lessonModel)
                }
                // 查询该固定课程包下是否有数据，删除完上一节数据
                if (lessonModelDao.queryBuilder()
                        .where(
                            NewLessonModelDao.Properties.UserName.eq(userId),
                            NewLessonModelDao.Properties.ClassId.eq((classCourse?.id ?: 0).toString())
                        ).list().isEmpty()
                ) {
                    // Reached only when this user has no lesson rows left for the class.
                    classModel = classModelDao.queryBuilder().where(
                        NewClassModelDao.Properties.UserName.eq(userId),
                        NewClassModelDao.Properties.ClassId.eq((classCourse?.id ?: 0).toString())
                    ).limit(1).unique()
                    if (classModel != null) {
                        classModelDao.delete(classModel)
                    }
                }
            }
        } else {
            // 存储下载数据库数据
            classModel = classModelDao.queryBuilder().where(
                NewClassModelDao.Properties.UserName.eq(userId),
                NewClassModelDao.Properties.ClassId.eq((classCourse?.id ?: 0).toString())
            ).limit(1).unique()
            // The save branch reuses rows found by the same keys and creates a row only when the
            // query finds none.
            if (classModel == null) {
                classModel = DownloadLesson()
                classModel?.userName = userId
                classModel?.classId = (classCourse?.id ?: 0).toString()
            }
            // Descriptive fields are rewritten on every save, so they follow the latest class
            // course data.
            classModel?.categoryId = classCourse?.category_id ?: 0
            classModel?.imageUrl = classCourse?.course?.cover_image_url ?: ""
            classModel?.isChosen = true
            classModel?.title = classCourse?.course?.name
            classModel?.expireTime = classCourse?.expired_at ?: 0L
            classModel?.categoryId = classCourse?.category_id ?: 0
            classModelDao.insertOrReplace(classModel)

            lessonModel = lessonModelDao.queryBuilder().where(
                NewLessonModelDao.Properties.UserName.eq(userId),
                NewLessonModelDao.Properties.ClassId.eq((classCourse?.id ?: 0).toString()),
                NewLessonModelDao.Properties.LessonId.eq((classCourse?.id ?: 0).toString())
            ).limit(1).unique()
            if (lessonModel == null) {
                lessonModel = DownloadCourse()
                lessonModel?.userName = userId
                lessonModel?.classId = (classCourse?.id ?: 0).toString()
            }
            lessonModel?.title = classCourse?.course?.name
            lessonModel?.lessonId = (classCourse?.id ?: 0).toString()
            lessonModelDao.insertOrReplace(lessonModel)

            courseModel = courseModelDao.queryBuilder().where(
                NewCourseModelDao.Properties.UserName.eq(userId),
                NewCourseModelDao.Properties.ClassId.eq((classCourse?.id ?: 0).toString()),
                NewCourseModelDao.Properties.LessonId.eq((classCourse?.id ?: 0).toString()),
                NewCourseModelDao.Properties.CourseId.eq(dataBean.id.toString())
            ).limit(1).unique()
            // An existing media row is left untouched. Its title, its URLs and the chat-record
            // fetch are therefore set up only when the row is first created, but the download
            // below starts in both cases.
            if (courseModel == null) {
                courseModel = DownloadMedia()
                courseModel?.userName = userId
                courseModel?.classId = (classCourse?.id ?: 0).toString()
                courseModel?.lessonId = (classCourse?.id ?: 0).toString()
                courseModel?.courseId = dataBean.id.toString()
                // The title is the session start formatted as "MM月dd日 HH:mm", then the end
                // formatted as "HH:mm". Missing times are formatted from 0.
                courseModel?.title =
                    "${DateUtils.formatServerTime("MM月dd日 HH:mm", dataBean.started_at ?: 0L)} - ${
                        DateUtils.formatServerTime("HH:mm", dataBean.ended_at ?: 0L)
                    }"
                courseModel?.videoUrl = dataBean.video_url
                courseModel?.messageUrl = dataBean.im_record_url
                if (!dataBean.video_started_at.isNullOrEmpty()) {
                    // video_started_at is stored as a JSON string written by Moshi for a list of
                    // VideoStartedBean. A null or empty list leaves the column unset.
                    val json = Moshi.Builder().build().adapter<List<VideoStartedBean>>(
                        Types.newParameterizedType(
                            MutableList::class.java,
                            VideoStartedBean::class.java
                        )
                    ).toJson(dataBean.video_started_at)
                    courseModel?.videoStartedAt = json
                }
                courseModelDao.insertOrReplace(courseModel)
                // Prefetches the chat record URL into FileCache.
                fetchCourseInfo(dataBean.im_record_url)
            }
            // The task tag is the video URL, which is the key the DownloadManager lookups
            // elsewhere in this class use. The millisecond prefix gives each request a distinct
            // file name, and extra1 carries the session id.
            val request = OkGo.get<File>(dataBean.video_url)
            OkDownload.request(dataBean.video_url, request)
                .priority(10)
                .save()
                .fileName(
                    System.currentTimeMillis()
                        .toString() + FilePathUtil.getFileName(dataBean.video_url)
                )
                .extra1(dataBean.id)
                .register(DownloadListener2())
                .start()
        }
    }

    private fun fetchCourseInfo(url: String) {
        // Returns early for an empty URL or for a URL whose cached text is already non-empty, so a
        // record is fetched only while the cache lacks it.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val cachedString: String? = FileCache.getInstance().readCache(url)
        if (!TextUtils.isEmpty(cachedString)) {
            return
        }
        // Errors, completion and subscription are all ignored. A failed fetch leaves the cache
        // empty, so the next time a media row is created for the same URL the fetch is tried
        // again.
        RetrofitClient.getInstance().api.fetchCachedUrl(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseBody: ResponseBody) {
                    try {
                        // string() reads the whole body. Only non-empty text is written to the
                        // cache, keyed by the URL.
                        val string = responseBody.string()
                        AppLog.error("getCourseInfo", "responseBody: $string")
                        if (string != null && !TextUtils.isEmpty(string)) {
                            FileCache.getInstance().writeCache(string, url)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun downloadAll() {
        // Walks the sorted list, so requests are made in start-time order. Rows that are not
        // downloadable or have no URL are skipped. A row that was already saved still goes through
        // saveDownloadRecord and gets a new request started.
        for (dataBean in scheduleList) {
            if (!isDownloadable(dataBean)) {
                continue
            }
            if (!dataBean.video_url.isNullOrEmpty()) {
                saveDownloadRecord(dataBean, false)
            }
        }
        // The toast and the refresh come after the loop, even when nothing was requested.
        ToastUtils.showToast("开始下载中")
        scheduleAdapter.notifyDataSetChanged()
    }
}
