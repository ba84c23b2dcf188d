/*
 * Shows a class plan's schedule, lets the user browse and play its items, and lets them download
 * its videos for offline use. The flow starts in onCreate, which reads the PlanModel argument and
 * looks up any cached DownloadLesson row for this user and class. onViewCreated then builds the
 * adapter over the shared scheduleList and loads the schedule from the network. Downloads are
 * recorded in three greenDAO tables: DownloadLesson per class, DownloadCourse per schedule group
 * and DownloadMedia per video. Each row is looked up before it is inserted, and the same rows are
 * built or torn down when a DownloadEvent arrives over EventBus. ScheduleClickEvent routes a tap
 * either to live or recorded playback or to the host CoursePlayActivity.
 */
package com.braveren.papaedu.activity.study.class_

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.request.GetRequest
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadTask
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.study.CourseMaterialActivity
import com.braveren.papaedu.activity.study.CoursePlayActivity
import com.braveren.papaedu.activity.study.live.LiveBaseActivity
import com.braveren.papaedu.activity.study.live.RecordPlayActivity
import com.braveren.papaedu.adapter.ClassScheduleAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.ChatRoomInfo
import com.braveren.papaedu.bean.ClassScheduleListBean
import com.braveren.papaedu.bean.PersonalScheduleListBean
import com.braveren.papaedu.bean.PlanModel
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.DownloadCourse
import com.braveren.papaedu.database.model.DownloadLesson
import com.braveren.papaedu.database.model.DownloadMedia
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentClassLiveScheduleBinding
import com.braveren.papaedu.event.DownloadEvent
import com.braveren.papaedu.event.ScheduleClickEvent
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.sql.greendao.NewClassModelDao
import com.braveren.papaedu.sql.greendao.NewCourseModelDao
import com.braveren.papaedu.sql.greendao.NewLessonModelDao
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.FilePathUtil
import com.braveren.papaedu.utils.CacheCleaner
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.network.download.listener.DownloadListener2
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Must be built through newInstance so that a PlanModel is present; without one, every classId key
 * used below becomes the string "null" and planId falls back to 0.
 */
class ClassLiveScheduleFragment : BaseFragment() {

    /**
     * Source of the classId used as a database key, the planId used for the schedule request, and
     * the metadata copied into new DownloadLesson rows.
     */
    private var planModel: PlanModel? = null
    private var subtitle: String? = null
    private lateinit var binding: FragmentClassLiveScheduleBinding
    private lateinit var scheduleAdapter: ClassScheduleAdapter
    /**
     * Flipped by both the download and the cancel buttons and copied into the adapter's
     * manageMode, so the list and the header layouts stay in step.
     */
    private var editMode = false

    /**
     * Read from SharedPrefUtils on first use and stored as UserName in every query and insert
     * below, so downloaded rows are kept apart per user.
     */
    private val userId: String by lazy { SharedPrefUtils.getString("uuid") }
    /**
     * Cached DownloadLesson row for this user and class; it stays null until the first download
     * creates it and goes back to null when the last DownloadCourse row of the class is deleted.
     */
    private var classModel: DownloadLesson? = null
    private val classModelDao: NewClassModelDao by lazy {
        DatabaseHolder.daoSession.newClassModelDao
    }
    /**
     * Scratch field that is overwritten for each schedule group while downloads are added or
     * removed; it holds no state between calls.
     */
    private var lessonModel: DownloadCourse? = null
    private val lessonModelDao: NewLessonModelDao by lazy {
        DatabaseHolder.daoSession.newLessonModelDao
    }
    /**
     * Scratch field that is overwritten for each video handled by startDownloads or startDownload.
     */
    private var courseModel: DownloadMedia? = null
    private val courseModelDao: NewCourseModelDao by lazy {
        DatabaseHolder.daoSession.newCourseModelDao
    }
    /**
     * Set by refreshVideoCount; while it is 0, which includes before the schedule has loaded, the
     * download button only shows a toast.
     */
    private var videoCount = 0

    /**
     * The same list instance is handed to the adapter, so it is changed in place (clear and
     * addAll) and then announced with notifyDataSetChanged, never swapped for a new list.
     */
    private val scheduleList = ArrayList<ClassScheduleListBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // newInstance only puts ARG_PARAM1, so subtitle stays null for fragments created
            // through the factory.
            planModel = it.getParcelable(ARG_PARAM1)
            subtitle = it.getString(ARG_PARAM2)
        }

        // Runs synchronously during onCreate; if planModel is null, the ClassId compared is the
        // string "null" and no row is found.
        classModel = classModelDao.queryBuilder()
            .where(
                NewClassModelDao.Properties.UserName.eq(userId),
                NewClassModelDao.Properties.ClassId.eq(planModel?.classId.toString())
            )
            .limit(1)
            .unique()

        // Paired with unregister in onDestroy, so events keep arriving for the whole fragment
        // lifetime, not just while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClassLiveScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Becomes the adapter's empty view, which is shown whenever scheduleList has no groups,
        // including before the first load and after a response with no data.
        val blankPageBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankPageBinding.blankTipTv.text = "课程表还没有排好哦"
        blankPageBinding.blankIv.setImageResource(R.drawable.schedule_no_data_img)

        binding.scheduleRv.layoutManager = LinearLayoutManager(context)
        scheduleAdapter = ClassScheduleAdapter(R.layout.item_class_schedule, scheduleList)
        scheduleAdapter.showStudyProgress = true
        scheduleAdapter.setEmptyView(blankPageBinding.root)
        binding.scheduleRv.adapter = scheduleAdapter
        // A tap toggles the group's choose flag and redraws the whole list; it starts neither
        // playback nor a download.
        scheduleAdapter.setOnItemClickListener { adapter, view, position ->
            scheduleList[position].setChoose(!scheduleList[position].isChoose())
            scheduleAdapter.notifyDataSetChanged()
        }
        bindClickListeners()
        // Called only after the adapter is attached, because onSuccess writes into scheduleList
        // and notifies scheduleAdapter.
        loadSchedule()
    }

    /**
     * 课表
     */
    private fun loadSchedule() {
        // A missing planModel sends planId 0; the result is delivered on the main thread so the
        // callback can touch the views directly.
        RetrofitClient.getInstance().api.getClassPlanSchedules(planModel?.planId ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<ClassScheduleListBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<ClassScheduleListBean>>?) {
                    // A null body or null data leaves the previous list and video count untouched.
                    if (bean != null && bean.data != null) {
                        val list = bean.data
                        scheduleList.clear()
                        scheduleList.addAll(list)
                        // Marks the first child of the first group as playing, so the first item
                        // is highlighted by default.
                        if (scheduleList.isNotEmpty() && scheduleList[0].children.isNotEmpty()) {
                            (scheduleList[0].children[0] as PersonalScheduleListBean).isPlay = true
                        }
                        scheduleAdapter.notifyDataSetChanged()

                        // The same first item is handed to the host as currentSchedule, but only
                        // when the host is a CoursePlayActivity; other hosts get nothing.
                        if (scheduleList.isNotEmpty() && scheduleList[0].children.isNotEmpty() && activity is CoursePlayActivity) {
                            (activity as CoursePlayActivity).currentSchedule = scheduleList[0].children[0] as PersonalScheduleListBean
                        }

                        // Recomputed from the fresh response so that the header and the videoCount
                        // gate follow the current schedule.
                        refreshVideoCount(list)
                    }

                }

            })
    }

    /**
     * 刷新视频数量
     */
    private fun refreshVideoCount(list: List<ClassScheduleListBean>) {
        // Counts a child if its mode is above 1, or if its mode is 1 and it is recorded. For
        // example, children with (mode 2, 100 bytes), (mode 1 recorded, 200) and (mode 1 not
        // recorded, 300) give 2 videos and 300 bytes.
        var fileSize = 0L
        videoCount = 0
        for (i in list.indices) {
            for (j in list[i].children.indices) {
                val courseBean = list[i].children[j] as PersonalScheduleListBean
                if (courseBean.course_mode > 1 || (courseBean.course_mode == 1 && courseBean.is_recorded)) {
                    videoCount++
                    fileSize += courseBean.video_size
                }
            }
        }
        // Total bytes are passed as a Double to CacheCleaner.formatSize for display next to the
        // count.
        binding.headerLayout.videoCountTv.text = "($videoCount 个视频，共${CacheCleaner.formatSize(fileSize.toDouble())})"
    }

    private fun bindClickListeners() {
        // With no countable videos it only shows a toast. Otherwise it asks for storage permission
        // and toggles edit mode straight away, without waiting for the permission result.
        binding.headerLayout.downloadTv.setOnClickListener {
            if (videoCount < 1) {
                ToastUtils.showToast("暂无视频可下载")
                return@setOnClickListener
            }
            requestStoragePermission()
            editMode = !editMode
            scheduleAdapter.manageMode = editMode
            scheduleAdapter.notifyDataSetChanged()
            if (editMode) {
                binding.headerLayout.normalLayout.visibility = View.GONE
                binding.headerLayout.editLayout.visibility = View.VISIBLE
            } else {
                binding.headerLayout.normalLayout.visibility = View.VISIBLE
                binding.headerLayout.editLayout.visibility = View.GONE

            }
        }

        // Flips the same editMode flag as the download button, so either button leaves the header
        // and the adapter in a consistent state.
        binding.headerLayout.cancelTv.setOnClickListener {
            editMode = !editMode
            scheduleAdapter.manageMode = editMode
            scheduleAdapter.notifyDataSetChanged()
            if (editMode) {
                binding.headerLayout.normalLayout.visibility = View.GONE
                binding.headerLayout.editLayout.visibility = View.VISIBLE
            } else {
                binding.headerLayout.normalLayout.visibility = View.VISIBLE
                binding.headerLayout.editLayout.visibility = View.GONE

            }
        }

        binding.headerLayout.materialTv.setOnClickListener {
            // Opens the materials screen for this plan, with planId falling back to 0.
            CourseMaterialActivity.start(context, planModel?.planId ?: 0)
        }

        binding.headerLayout.startDownloadTv.setOnClickListener {
            // Offline taps stop here with a toast, before any dialog or database work.
            if (!NetworkUtil.isNetworkConnected(context)) {
                ToastUtils.showToast(getString(R.string.no_net_tip))
                return@setOnClickListener
            }

            // The Wi-Fi prompt appears only while the global AppConfig flag is false; choosing to
            // continue sets it to true, so later taps go straight to startDownloads until
            // something resets it.
            if (!AppConfig.allowNonWifiDownload && !NetworkUtil.isWifiConnected(context)) {
                AlertDialog.Builder(requireContext())
                    .setTitle("提示")
                    .setMessage("当前网络不是wifi状态，是否下载？")
                    .setCancelable(false)
                    .setNegativeButton("取消") { _, _ -> AppConfig.allowNonWifiDownload = false }
                    .setPositiveButton("继续下载") { _, _ ->
                        AppConfig.allowNonWifiDownload = true
                        startDownloads()
                    }
                    .show()
            } else {
                startDownloads()
            }

        }
    }

    /**
     * 开始下载
     */
    private fun startDownloads() {
        // Walks every child of every group and does not consult the choose flag. Every child that
        // passes the two filters below is stored and queued.
        for (i in scheduleList.indices) {
            for (j in scheduleList[i].children.indices) {
                val mediaBean = scheduleList[i].children[j] as PersonalScheduleListBean
                // Mode-1 children are skipped here even when recorded, so they count in videoCount
                // but are never downloaded by this loop; children with a blank URL are skipped
                // too.
                if (mediaBean.course_mode == 1) {
                    continue
                }
                if (mediaBean.video_url.isNullOrBlank()) {
                    continue
                }

                // Creates the class-level row once per fragment; later iterations reuse the cached
                // classModel, and null plan fields become "0", 0 or empty strings.
                if (classModel == null) {
                    classModel = DownloadLesson().apply {
                        setUserName(userId)
                        setClassId(planModel?.classId?.toString() ?: "0")
                        setCategoryId(planModel?.category_id ?: 0)
                        setImageUrl(planModel?.coverImage ?: "")
                        setTitle(planModel?.name ?: "")
                        setExpireTime(planModel?.expireTime ?: 0L)
                    }
                    classModelDao.insertOrReplace(classModel)
                }

                // Looks up the group-level row by user, class and group id before creating it, so
                // repeated taps never insert duplicates.
                lessonModel = lessonModelDao.queryBuilder()
                    .where(
                        NewLessonModelDao.Properties.UserName.eq(userId),
                        NewLessonModelDao.Properties.ClassId.eq(planModel?.classId.toString()),
                        NewLessonModelDao.Properties.LessonId.eq(scheduleList[i].id.toString())
                    )
                    .limit(1)
                    .unique()

                if (lessonModel == null) {
                    lessonModel = DownloadCourse().apply {
                        setUserName(userId)
                        setClassId(planModel?.classId?.toString() ?: "0")
                        setTitle(scheduleList[i].title)
                        setLessonId(scheduleList[i].id.toString())
                    }
                    lessonModelDao.insertOrReplace(lessonModel)
                }

                // Looks up the video-level row with the group id and the child id added to the
                // key, again before any insert.
                courseModel = courseModelDao.queryBuilder()
                    .where(
                        NewCourseModelDao.Properties.UserName.eq(userId),
                        NewCourseModelDao.Properties.ClassId.eq(planModel?.classId.toString()),
                        NewCourseModelDao.Properties.LessonId.eq(scheduleList[i].id.toString()),
                        NewCourseModelDao.Properties.CourseId.eq(mediaBean.id.toString())
                    )
                    .limit(1)
                    .unique()

                if (courseModel == null) {
                    courseModel = DownloadMedia().apply {
                        setUserName(userId)
                        setClassId(planModel?.classId.toString())
                        setLessonId(scheduleList[i].id.toString())
                        setCourseId(mediaBean.id.toString())
                        setTitle(mediaBean.title)
                        setVideoUrl(mediaBean.video_url)
                        setSize(mediaBean.video_size.toInt())
                        setMode(mediaBean.course_mode)
                    }
                    courseModelDao.insertOrReplace(courseModel)
                }


                // An existing OkDownload record, keyed by the video URL, is resumed instead of
                // being recreated. Records that cannot be restored, or whose progress status is 5,
                // are left alone; either way the loop continues without creating a new task.
                if (DownloadManager.getInstance().get(mediaBean.video_url) != null) {
                    val task: DownloadTask? =
                        OkDownload.restore(DownloadManager.getInstance().get(mediaBean.video_url))
                    if (task == null || task.progress.status == 5) {
                        continue
                    }
                    task.start()
                    continue
                }

                // Uses the video URL as the task tag, which is the key that the get and restore
                // calls above depend on. The file name is the current millisecond time plus the
                // URL's suffix, save() persists the task, and extra1 carries the child id for the
                // listener.
                val request: GetRequest<File> = OkGo.get(mediaBean.video_url)
                OkDownload.request(
                    mediaBean.video_url, request
                )
                    .priority(10)
                    .fileName(
                        "${System.currentTimeMillis()}" + FilePathUtil.getSuffix(mediaBean.video_url)
                    )
                    .save()
                    .extra1(mediaBean.id)
                    .register(DownloadListener2())
                    .start()
            }
        }
        // Shown after the loop whether or not any task was actually started or resumed.
        ToastUtils.showToast("开始下载中")
        scheduleAdapter.notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        // When permission is missing, the system request is sent only after the user accepts the
        // explanation dialog; cancelling sends nothing. When it is already granted, the request is
        // still issued. The results are never subscribed to beyond starting them.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AlertDialog.Builder(requireContext())
                .setTitle("趴趴英语权限申请")
                .setMessage("当前功能需要外部存储读写权限，请授权")
                .setPositiveButton("授权"
                ) { _, _ ->
                    RxPermissions(this@ClassLiveScheduleFragment)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe()
                }
                .setNegativeButton("取消", null)
                .create()
                .show()

        } else {
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe()
        }
    }

    /**
     * Delivered on the main thread. Mode-1 items open live or recorded playback; all other modes
     * are passed to the host CoursePlayActivity and update the playing highlight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scheduleClick(event: ScheduleClickEvent?) {
        if (event == null) {
            return
        }
        if (event.bean.course_mode == 1) {
            // Status 1 enters the live room through a LiveBaseActivity host, and nothing happens
            // under any other host. A non-live item that is recorded opens the replay player
            // instead; an item that is neither does nothing.
            if (event.bean.status == 1) {
                (activity as? LiveBaseActivity)?.enterLiveRoom(
                    event.bean.id,
                    event.bean.title,
                    false
                )
            } else if (event.bean.is_recorded) {
                val chatRoomInfo = ChatRoomInfo()
                chatRoomInfo.setRoomName(event.bean.title)
                // Missing start or end times become 0 rather than failing the conversion.
                chatRoomInfo.setStartTime(event.bean.started_at?.toLong() ?: 0L)
                chatRoomInfo.setEndTime(event.bean.ended_at?.toLong() ?: 0L)
                chatRoomInfo.setScheduleId(event.bean.id.toString())
                chatRoomInfo.setClassId(planModel?.classId?.toString() ?: "0")
                chatRoomInfo.setVideo(true)
                chatRoomInfo.setVideoUrl(event.bean.video_url)
                RecordPlayActivity.start(context, chatRoomInfo, false)
            }
        } else {
            (activity as? CoursePlayActivity)?.checkAndPlay(event.bean)
            // Only the group whose id equals event.courseId can keep a playing child. For example,
            // with courseId 7 and bean id 42, only child 42 in group 7 stays marked and every
            // other child in every group is cleared.
            scheduleList.forEach { snode ->
                if (snode.id == event.courseId) {
                    snode.children.forEach { cnode ->
                        cnode.isPlay = cnode.id == event.bean.id
                    }
                } else {
                    snode.children.forEach { cnode ->
                        cnode.isPlay = false
                    }
                }
            }
            scheduleAdapter.notifyDataSetChanged()
        }
    }

    /**
     * With no threadMode given, this runs on whichever thread posts the event, and it performs its
     * database work right there.
     */
    @Subscribe
    fun startDownload(downloadEvent: DownloadEvent?) {
        // Events without a bean are ignored.
        if (downloadEvent == null || downloadEvent.getBean() == null) {
            return
        }

        // Handles only the first child whose id matches the bean, then returns; an id not found in
        // scheduleList does nothing.
        for (i in scheduleList.indices) {
            for (j in scheduleList[i].children.indices) {
                val mediaBean = scheduleList[i].children[j] as PersonalScheduleListBean
                if (mediaBean.id == downloadEvent.getBean().id) {
                    // The delete path removes the OkDownload task together with its file and then
                    // deletes the DownloadMedia row. It then cascades upward: the group row goes
                    // once no media rows remain for that group, and the class row goes once no
                    // group rows remain for the class.
                    if (downloadEvent.isDelete) {
                        courseModel = courseModelDao.queryBuilder()
                            .where(
                                NewCourseModelDao.Properties.UserName.eq(userId),
                                NewCourseModelDao.Properties.ClassId.eq(planModel?.classId.toString()),
                                NewCourseModelDao.Properties.LessonId.eq(scheduleList[i].id.toString()),
                                NewCourseModelDao.Properties.CourseId.eq(mediaBean.id.toString())
                            )
                            .limit(1)
                            .unique()

                        if (DownloadManager.getInstance().get(downloadEvent.getBean().video_url) != null) {
                            val task: DownloadTask =
                                OkDownload.restore(DownloadManager.getInstance().get(downloadEvent.getBean().video_url))
                            task.remove(true)
                        }

                        if (courseModel != null) {
                            courseModelDao.delete(courseModel)
                        }

                        val courseList = courseModelDao.queryBuilder()
                            .where(
                                NewCourseModelDao.Properties.UserName.eq(userId),
                                NewCourseModelDao.Properties.ClassId.eq(planModel?.classId.toString()),
                                NewCourseModelDao.Properties.LessonId.eq(scheduleList[i].id.toString())
                            )
                            .list()

                        // Emptiness is checked against the database, not against scheduleList, so
                        // rows from groups that are no longer listed still keep the class row
                        // alive.
                        if (courseList == null || courseList.size == 0) {
                            lessonModel = lessonModelDao.queryBuilder()
                                .where(
                                    NewLessonModelDao.Properties.UserName.eq(userId),
                                    NewLessonModelDao.Properties.ClassId.eq(planModel?.classId.toString()),
                                    NewLessonModelDao.Properties.LessonId.eq(scheduleList[i].id.toString())
                                )
                                .limit(1)
                                .unique()

                            if (lessonModel != null) {
                                lessonModelDao.delete(lessonModel)
                            }

                            val lessonList = lessonModelDao.queryBuilder()
                                .where(
                                    NewLessonModelDao.Properties.UserName.eq(userId),
                                    NewLessonModelDao.Properties.ClassId.eq(planModel?.classId.toString())
                                )
                                .list()

                            // Resetting classModel to null makes the next download or add event
                            // recreate the class row instead of reusing a deleted entity.
                            if ((lessonList == null || lessonList.size == 0) && classModel != null) {
                                classModelDao.delete(classModel)
                                classModel = null
                            }
                        }

                    } else {
                        // The add path builds the same three rows as startDownloads but starts no
                        // download. Here null plan image and title are passed through as null
                        // rather than as empty strings.
                        if (classModel == null) {
                            classModel = DownloadLesson().apply {
                                setUserName(userId)
                                setClassId(planModel?.classId.toString())
                                setCategoryId(planModel?.category_id ?: 0)
                                setImageUrl(planModel?.coverImage)
                                setTitle(planModel?.name)
                                setExpireTime(planModel?.expireTime ?: 0L)
                            }
                            classModelDao.insertOrReplace(classModel)
                        }

                        lessonModel = lessonModelDao.queryBuilder()
                            .where(
                                NewLessonModelDao.Properties.UserName.eq(userId),
                                NewLessonModelDao.Properties.ClassId.eq(planModel?.classId.toString()),
                                NewLessonModelDao.Properties.LessonId.eq(scheduleList[i].id.toString())
                            )
                            .limit(1)
                            .unique()

                        if (lessonModel == null) {
                            lessonModel = DownloadCourse().apply {
                                setUserName(userId)
                                setClassId(planModel?.classId.toString())
                                setTitle(scheduleList[i].title)
                                setLessonId(scheduleList[i].id.toString())
                            }
                            lessonModelDao.insertOrReplace(lessonModel)
                        }

                        courseModel = courseModelDao.queryBuilder()
                            .where(
                                NewCourseModelDao.Properties.UserName.eq(userId),
                                NewCourseModelDao.Properties.ClassId.eq(planModel?.classId.toString()),
                                NewCourseModelDao.Properties.LessonId.eq(scheduleList[i].id.toString()),
                                NewCourseModelDao.Properties.CourseId.eq(mediaBean.id.toString())
                            )
                            .limit(1)
                            .unique()

                        if (courseModel == null) {
                            courseModel = DownloadMedia().apply {
                                setUserName(userId)
                                setClassId(planModel?.classId.toString())
                                setLessonId(scheduleList[i].id.toString())
                                setCourseId(mediaBean.id.toString())
                                setTitle(mediaBean.title)
                                setVideoUrl(mediaBean.video_url)
                                setSize(mediaBean.video_size.toInt())
                                setMode(mediaBean.course_mode)
                            }
                            courseModelDao.insertOrReplace(courseModel)
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Holds the argument keys and the factory that creates the fragment.
     */
    companion object {
        private const val ARG_PARAM1 = "planModel"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param planModel Parameter 1.
         * @return A new instance of fragment ClassLiveScheduleFragment.
         */
        @JvmStatic
        fun newInstance(planModel: PlanModel?) =
            ClassLiveScheduleFragment().apply {
                // Stores only the PlanModel under ARG_PARAM1; onCreate reads it back with
                // getParcelable.
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, planModel)
                }

            }
    }
}
