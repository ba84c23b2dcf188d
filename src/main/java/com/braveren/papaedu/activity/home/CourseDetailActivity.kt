/*
 * Shows a course's detail page: it loads the course by id, fills a collapsing header with cover,
 * title, schedule text and guide price, and pages through info, schedule and related-course
 * fragments. The header player starts from the play button or from a ScheduleVideoEvent. Each
 * start goes through checkNetworkAndPlay and then playVideo, which either opens an encrypted web
 * page or plays the URL and resumes from a greenDAO play record. Scrolling the app bar past a
 * threshold recolors the toolbar and, while a video is playing, moves the player into a floating
 * window in the content view; scrolling back returns it. Enrol, buy, collect, consult and share
 * actions depend on the loaded courseDetail, and the share, collect and consult handlers return
 * early while it is null. Reports and requests go through Retrofit observables subscribed on the
 * IO scheduler and observed on the main thread.
 */
package com.braveren.papaedu.activity.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.study.CoursePlayActivity
import com.braveren.papaedu.activity.user.BuyActivity
import com.braveren.papaedu.adapter.CourseSubjectAdapter
import com.braveren.papaedu.adapter.CourseTeacherAdapter
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.Attribute
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.BuyModel
import com.braveren.papaedu.bean.CourseDetailBean
import com.braveren.papaedu.bean.EncryptVideoBean
import com.braveren.papaedu.bean.PlanModel
import com.braveren.papaedu.bean.StatusBean
import com.braveren.papaedu.bean.TeacherLevel
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.VideoPlayRecord
import com.braveren.papaedu.databinding.ActivityCourseDetailBinding
import com.braveren.papaedu.databinding.PopBuyBinding
import com.braveren.papaedu.event.ScheduleVideoEvent
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.sql.greendao.VideoPlayTimeModelDao
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.DensityUtils
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.PopUtil
import com.braveren.papaedu.utils.ScreenUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.StatusBarUtils
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.braveren.papaedu.view.ColorTagSpan
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

import java.util.ArrayList

import kotlin.math.abs

/**
 * 直播/视频 课程详情页
 */
class CourseDetailActivity : BaseActivity(), SuperPlayerView.OnSuperPlayerViewCallback {
    /**
     * Inflated in onCreate before init() runs; every listener and player callback reaches views
     * through it.
     */
    private lateinit var binding: ActivityCourseDetailBinding
    /**
     * Taken from the int "id" extra, then replaced by a non-blank "course_id" string extra; every
     * course request and report uses it.
     */
    private var courseId = 0
    private var classType = 0
    /**
     * Null until loadCourseDetail succeeds; the share, collect and consult handlers return early
     * while it is null, and the enrol handler does nothing after its login check.
     */
    private var courseDetail: CourseDetailBean? = null
    /**
     * URL handed to the player; set from the course video by the play icon or from a
     * ScheduleVideoEvent.
     */
    private var videoUrl = ""
    /**
     * Fullscreen size applied in onStartFullScreenPlay; init fills this with the screen height and
     * playerHeight with the screen width.
     */
    private var playerWidth = 0
    private var playerHeight = 0
    /**
     * Compared with each new app bar offset; the offset listener returns early when they match.
     */
    private var lastOffset = 0
    /**
     * True while the player sits in the floating window added by enterFullScreen, not the player's
     * own fullscreen mode; exitFullScreen acts only when it is set.
     */
    private var isFullScreen = false
    /**
     * Records which toolbar shade the offset listener applied last, so an uncollected icon can be
     * redrawn in the matching gray or white.
     */
    private var isToolbarDark = false
    /**
     * Server collection state; decides whether toggleCollect calls the cancel endpoint or the
     * collect endpoint.
     */
    private var isCollected = false
    /**
     * Together with planId, filled by loadEnrollStatus; when enrolled, the enrol button opens the
     * player with that plan instead of creating a new one.
     */
    private var isEnrolled = false
    private var planId = 0
    /**
     * Saved resume position for the current videoId; looked up in playVideo and created on the
     * first progress callback in updateProgress.
     */
    private var playRecord: VideoPlayRecord? = null

    /**
     * 记录进入页面的起始时间（秒）
     */
    private var startTime = 0L
    /**
     * Starts equal to courseId; a ScheduleVideoEvent sets it to a lesson id, and duration and
     * switch reports are sent only while the two differ.
     */
    private var videoId = 0
    /**
     * Reset in onStart and set when consult is tapped, so onStop skips the exit report when the
     * app leaves for the mini-program.
     */
    private var hasClickedConsult = false
    /**
     * Built on the first share tap and reused afterwards, so its content reflects the detail at
     * that moment.
     */
    private var shareDialog: BottomSheetDialog? = null
    /**
     * Epoch seconds recorded in onPrepared; 0 means no playback is being timed, and
     * reportPlayDuration then sends nothing.
     */
    private var prepareTime = 0L
    /**
     * Created on first access, which happens in playVideo or updateProgress.
     */
    private val timeModelDao by lazy {
        DatabaseHolder.daoSession.getVideoPlayTimeModelDao()
    }

    /*-------------------------------------------------BUY DIALOG START---------------------------------------------------*/
    private lateinit var buyBinding: PopBuyBinding
    /**
     * Built once by showBuyDialog on the first buy tap and reshown afterwards, which is why
     * attributes is filled only once.
     */
    private var buyDialog: BottomSheetDialog? = null
    /**
     * Assigned in showBuyDialog only when the detail is non-null; onSubjectSelected and
     * submitOrder read its selectedPosition.
     */
    private lateinit var subjectAdapter: CourseSubjectAdapter
    /**
     * Stays null unless class_type is 1, and submitOrder then falls back to teacher level position
     * 0.
     */
    private var teacherAdapter: CourseTeacherAdapter? = null

    /**
     * Subjects copied from the detail; this same list backs subjectAdapter.
     */
    private val attributes: ArrayList<Attribute> = ArrayList()
    /**
     * Teacher levels of the selected subject; cleared and refilled in place because teacherAdapter
     * holds this same list.
     */
    private val teacherLevels: ArrayList<TeacherLevel> = ArrayList()

    //当前购买数量
    private var buyCount = 0

    //当前最少购买数量
    private var minBuyCount = 0

    //当前库存
    private var stock = 0

    //每节课单价
    private var unitPrice = 0f
    /**
     * Kept equal to unitPrice times buyCount; recomputed by every step that changes either value.
     */
    private var totalPrice = 0f

    /*-------------------------------------------------BUY DIALOG END---------------------------------------------------*/


    companion object {
        /**
         * Opens the page for a course id passed as the "id" extra; a null context starts nothing.
         */
        @JvmStatic
        fun start(context: Context?, id: Int) {
            val intent = Intent(context, CourseDetailActivity::class.java)
                .putExtra("id", id)
            context?.startActivity(intent)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onShareClick(view: View) {
        if (courseDetail == null) {
            return
        }
        // The dialog is created once, with share content built at that moment.
        if (shareDialog == null) {
            shareDialog = PopUtil.createShareDialog(this, buildShareWeb())
        }
        shareDialog?.show()
    }

    private fun onVideoCloseClick(view: View) {
        // Pauses playback before the floating player is put back into the header.
        binding.headerInfoLayout.playerView.onPause()
        exitFullScreen()
    }

    /**
     * Offsets are 0 when the bar is fully expanded and grow more negative as it collapses.
     */
    private val appBarVerticalOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (verticalOffset == lastOffset) {
            return@OnOffsetChangedListener
        }

        if (courseDetail != null) {
            // Counts as collapsed within 150 px of the full scroll range. Example: with a range of
            // 600, offset -460 gives 460 >= 450, so the dark toolbar is used; offset -400 gives
            // 400, so the white one is.
            if (-verticalOffset >= appBarLayout.totalScrollRange - 150) {
                binding.apply {
                    toolbar.visibility = View.VISIBLE
                    toolbar.setBackgroundResource(0)
                    playerExit.setImageResource(R.drawable.nav_back_img)
                    courseName.setTextColor(
                        ContextCompat.getColor(
                            this@CourseDetailActivity, R.color.color_black_333333
                        )
                    )
                    coursePlayShareIv.setImageResource(R.drawable.share_normal_gray)
                    coursePlayCollection.setImageResource(R.drawable.collection_normal_gray)
                }
                if (!isFullScreen) {
                    // Only a playing video moves into the floating window; a paused or idle player
                    // stays in the header.
                    if (binding.headerInfoLayout.playerView.playerState == SuperPlayerDef.PlayerState.PLAYING) {
                        //滑出时转为小窗播放
                        enterFullScreen()
                        binding.headerInfoLayout.closeFloatIv.visibility = View.VISIBLE
                    }
                }
                isToolbarDark = true
            } else {
                // Posted to run on a later pass of the message queue; exitFullScreen does nothing
                // unless the player is floating.
                binding.root.post { exitFullScreen() }
                binding.apply {
                    courseName.setTextColor(Color.WHITE)
                    playerExit.setImageResource(R.drawable.nav_back_white)
                    coursePlayShareIv.setImageResource(R.drawable.share_normal_white)
                    binding.coursePlayCollection.setImageResource(R.drawable.collection_normal_white)
                }

                isToolbarDark = false
            }

            // Runs after either branch, so a collected course keeps the selected icon rather than
            // the gray or white one.
            if (isCollected) {
                binding.coursePlayCollection.setImageResource(R.drawable.collection_selected_img)
            }
        }

    }

    /**
     * 收藏按钮点击事件
     */
    private fun onCollectClick(view: View) {
        if (courseDetail == null) {
            return
        }
        // While AppConfig.needLogin is true, collecting is blocked and only the tip is shown.
        if (AppConfig.needLogin) {
            showLoginPrompt()
            return
        }
        toggleCollect()
    }

    private fun updateVideoUrl(view: View) {
        // Does nothing when the course has no video URL; bindCourseDetail also hides the play icon
        // in that case.
        if (!courseDetail?.video_url.isNullOrBlank()) {
            videoUrl = courseDetail?.video_url ?: ""
            checkNetworkAndPlay()
        }
    }

    /**
     * 咨询按钮点击事件
     */
    private fun onConsultClick(view: View) {
        val detail = courseDetail
        if (detail != null) {
            // Set before leaving, so onStop does not send an exit report for this departure.
            hasClickedConsult = true
            reportAction("click")
            // AppConfig.miniProgramJumpType 2 opens the mini-program popup directly. Any other value
            // asks for consent first.
            if (AppConfig.miniProgramJumpType == 2) {
                // The mini-program path joins the jump type and the course id with a slash; for
                // example, jump_type 3 and id 42 give "3/42".
                val path = detail.jump_type.toString() + "/" + detail.id
                AppUtils.openMiniProgramPopup(this, path)
            } else {
                val dialog = AlertDialog.Builder(this)
                    .setMessage("为了向您提供更详细的咨询服务，我们将离开晨光学堂APP界面进入晨光学堂微信小程序。")
                    .setCancelable(false)
                    .setNegativeButton("不同意", null)
                    .setPositiveButton("同意") { _, _ ->
                        val path = detail.jump_type.toString() + "/" + detail.id
                        AppUtils.openMiniProgram(path)
                    }
                    .create()
                // Dialog buttons exist only after show(), so they are recolored afterwards.
                dialog.show()
                val buttonColor = AppConfig.GREEN_COLOR
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(buttonColor)
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonColor)
            }
        }
    }

    /**
     * 马上报名/学习按钮点击事件
     */
    private fun onEnrollClick(view: View) {
        // The same AppConfig.needLogin gate blocks enrolling and buying.
        if (AppConfig.needLogin) {
            showLoginPrompt()
            return
        }
        val detail = courseDetail
        if (detail != null) {
            // course_type 1 is the enrol flow; any other value opens the buy sheet.
            if (detail.course_type == 1) {
                if (isEnrolled) {
                    // Reuses the plan id from loadEnrollStatus instead of creating another plan.
                    val planModel = PlanModel()
                    planModel.coverImage = detail.cover_image_url
                    planModel.name = detail.name
                    planModel.category_id = detail.category_id
                    planModel.classId = courseId
                    planModel.planId = planId
                    planModel.isPublic = true
                    CoursePlayActivity.start(this, planModel)
                } else {
                    //报名,type 1
                    enroll()
                }
            } else {
                if (courseDetail != null) {
                    // Built on the first tap only; later taps show the same sheet, which keeps the
                    // last selection and count.
                    if (buyDialog == null) {
                        showBuyDialog()
                    }
                    buyDialog?.show()
                }
            }
        }

    }
    /*--------------------------------------购买操作弹窗对应逻辑start---------------------------------*/
    private fun showBuyDialog() {
        // Inflates the sheet and fully expands it, skipping the collapsed state.
        buyBinding = PopBuyBinding.inflate(layoutInflater)
        buyDialog = BottomSheetDialog(this)
        buyDialog?.setContentView(buyBinding.root)
        buyDialog?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        val detail = courseDetail
        if (detail != null) {
            //名称
            val categoryAbbr = (FormatUtil.getCategoryAbbr(detail.category_id))
            // When a category abbreviation exists, it is drawn as a colored tag before the name,
            // separated by two spaces.
            if (!categoryAbbr.isNullOrBlank()) {
                val courseName = SpannableString("$categoryAbbr  ${detail.name}")
                val bg = Color.parseColor("#FF667482")
                val bgSpan = ColorTagSpan(bg, Color.WHITE, 11)
                // The tag spans exactly the abbreviation characters, from 0 to its length.
                courseName.setSpan(bgSpan, 0, categoryAbbr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                buyBinding.buyCourseNameTv.text = courseName
            } else {
                buyBinding.buyCourseNameTv.text = detail.name
            }

            var spannable: SpannableString? = null
            // class_type 1 gets plain text. Otherwise the first four characters (a space, two mode
            // characters, a space) become the tag.
            if (detail.class_type == 1) {
                //即时上课不显示上面label
                spannable = SpannableString("即时上课")
            } else {
                if (detail.course_mode == 1) {
                    // Live courses show the start date, or nothing after the label when started_at
                    // is null or 0.
                    spannable = SpannableString(" 直播  开课时间 ${if (detail.started_at != null && detail.started_at != 0L) DateUtils.formatServerTime(
                        "yyyy-MM-dd",
                        detail.started_at
                    ) else ""}")
                } else {
                    spannable = SpannableString(" 视频  有效期 ${detail.valid_days}天")
                }
            }
            //title固定0-4为标题
            var bgSpan: ColorTagSpan? = null
            if (detail.course_mode == 1) {
                val bg = Color.parseColor("#FFDEF7E6")
                val color = Color.parseColor("#FF20A84C")
                bgSpan = ColorTagSpan(bg, color, 10, 1)
            } else {
                val bg = Color.parseColor("#FFE3F1FA")
                val color = Color.parseColor("#FF225375")
                bgSpan = ColorTagSpan(bg, color, 10, 1)
            }
            if (detail.class_type != 1) {
                // Skipped for class_type 1, whose text has no tag.
                spannable?.setSpan(bgSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            buyBinding.title1.text = spannable
            // Added only here; because the sheet is built once, the list is not duplicated.
            detail.attributes?.run { attributes.addAll(this) }
            //添加完成，默认选中第一个科目
            if (attributes.isNotEmpty()) {
                // The first subject is preselected, and its first teacher level seeds the minimum
                // count, stock and price. Example: least_sale_qty 4 and unit_price 50 give a count
                // of 4 and a total of 200.
                teacherLevels.clear()
                attributes[0].teacher_level?.run { teacherLevels.addAll(this) }
                if (teacherLevels.isNotEmpty()) {
                    minBuyCount = teacherLevels[0].least_sale_qty
                    buyCount = minBuyCount
                    stock = teacherLevels[0].storage
                    unitPrice = teacherLevels[0].unit_price
                    totalPrice = unitPrice * buyCount

                }
            }
            buyBinding.buyNumTv.text = buyCount.toString()
            //价格
            buyBinding.buyPriceTv.text = FormatUtil.formatPrice(totalPrice)

            //科目列表
            buyBinding.subjectRv.layoutManager = GridLayoutManager(this, 5)
            // The adapter and this activity share the attributes list; the adapter's
            // selectedPosition is what submitOrder reads.
            subjectAdapter = CourseSubjectAdapter(R.layout.item_grid_buy, attributes)
            buyBinding.subjectRv.adapter = subjectAdapter
            subjectAdapter.setOnItemClickListener { adapter, view, position ->
                onSubjectSelected(adapter, view, position)
            }

            //老师列表
            if (detail.class_type == 1) {
                // Teacher levels can be picked only for class_type 1; otherwise the list and its
                // header are hidden, and teacherAdapter stays null.
                buyBinding.teacherRv.visibility = View.VISIBLE
                buyBinding.teacherTitleTv.visibility = View.VISIBLE
                buyBinding.teacherLineView.visibility = View.VISIBLE
                buyBinding.teacherRv.layoutManager = GridLayoutManager(this, 5)
                teacherAdapter = CourseTeacherAdapter(R.layout.item_grid_buy, teacherLevels)
                buyBinding.teacherRv.adapter = teacherAdapter
                teacherAdapter?.setOnItemClickListener { adapter, view, position ->
                    onTeacherLevelSelected(adapter, view, position)
                }
            } else {
                buyBinding.teacherRv.visibility = View.GONE
                buyBinding.teacherTitleTv.visibility = View.GONE
                buyBinding.teacherLineView.visibility = View.GONE
            }


            buyBinding.addIv.setOnClickListener { increaseBuyCount(it) }
            buyBinding.reduceIv.setOnClickListener { decreaseBuyCount(it) }
            buyBinding.buyConfirmTv.setOnClickListener { submitOrder(it) }

        }

    }

    private fun onSubjectSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Switching subject refills teacherLevels from that subject and resets the teacher
        // selection to the first level.
        subjectAdapter.selectedPosition = position
        subjectAdapter.notifyDataSetChanged()
        teacherLevels.clear()

        attributes[position].teacher_level?.run { teacherLevels.addAll(this) }
        teacherAdapter?.selectedPosition = 0
        teacherAdapter?.notifyDataSetChanged()
        //重置价格和购买数量权限的数据
        if (teacherLevels.isNotEmpty()) {
            // An empty level list leaves the count, stock and price from the previous selection.
            minBuyCount = teacherLevels[0].least_sale_qty
            buyCount = minBuyCount
            stock = teacherLevels[0].storage
            unitPrice = teacherLevels[0].unit_price
            totalPrice = unitPrice * buyCount
            buyBinding.buyNumTv.text = buyCount.toString()
            buyBinding.buyPriceTv.text = FormatUtil.formatPrice(totalPrice)
        }

    }

    private fun onTeacherLevelSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        teacherAdapter?.selectedPosition = position
        teacherAdapter?.notifyDataSetChanged()
        // Picking a level resets the count to that level's minimum, dropping any earlier
        // increases.
        minBuyCount = teacherLevels[position].least_sale_qty
        buyCount = minBuyCount
        stock = teacherLevels[position].storage
        unitPrice = teacherLevels[position].unit_price
        totalPrice = unitPrice * buyCount
        buyBinding.buyNumTv.text = buyCount.toString()
        buyBinding.buyPriceTv.text = FormatUtil.formatPrice(totalPrice)
    }

    private fun increaseBuyCount(view: View) {
        // Caps the count at stock. Example: with stock 6 and a count of 6, the toast shows and the
        // count stays at 6.
        if (buyCount >= stock) {
            ToastUtils.showToast("不能再加了")
            return
        }
        buyCount++
        totalPrice = unitPrice * buyCount
        buyBinding.buyNumTv.text = buyCount.toString()
        buyBinding.buyPriceTv.text = FormatUtil.formatPrice(totalPrice)
    }

    private fun decreaseBuyCount(view: View) {
        // The floor is the level's minimum sale quantity, not 1.
        if (buyCount <= minBuyCount) {
            ToastUtils.showToast("不能再减了")
            return
        }
        buyCount--
        totalPrice = unitPrice * buyCount
        buyBinding.buyNumTv.text = buyCount.toString()
        buyBinding.buyPriceTv.text = FormatUtil.formatPrice(totalPrice)
    }

    private fun submitOrder(view: View) {
        // Final stock check before the order is built.
        if (buyCount > stock) {
            ToastUtils.showToast("库存不足")
            return
        }
        // Missing detail fields fall back to empty strings, 0 or false.
        val buyModel = BuyModel().apply {
            course_id = courseId
            cover_image_url = courseDetail?.cover_image_url ?: ""
            name = courseDetail?.name ?: ""
            class_type = courseDetail?.class_type ?:0
            course_mode = courseDetail?.course_mode ?:0
            started_at = courseDetail?.started_at ?: 0L
            valid_days = courseDetail?.valid_days ?:0
            has_address = courseDetail?.is_delivery ?:false
            category_id = courseDetail?.category_id ?:0
            unit_price = this@CourseDetailActivity.unitPrice
            buy_num = buyCount
            if (attributes.isNotEmpty()) {
                // Subject and teacher level come from the adapters' selected positions; without a
                // teacher adapter, the first level is used.
                subject_name = attributes[subjectAdapter.selectedPosition].name ?: ""
                subject_id = attributes[subjectAdapter.selectedPosition].id
            }
            if (teacherLevels.isNotEmpty()) {
                teacher_level = teacherLevels[teacherAdapter?.selectedPosition ?: 0].name
                teacher_level_id = teacherLevels[teacherAdapter?.selectedPosition ?: 0].id
            }
        }
        // Hands the order to BuyActivity as the "buyModel" extra, then closes the sheet.
        startActivity(Intent(this, BuyActivity::class.java).putExtra("buyModel", buyModel))
        buyDialog?.dismiss()
    }
    /*--------------------------------------购买操作弹窗对应逻辑end---------------------------------*/


    private fun buildShareWeb(): UMWeb {
        // The share link is the configured format string filled with courseId; the cover image
        // becomes the thumbnail.
        val thumb = UMImage(this, courseDetail?.cover_image_url)
        val url = String.format(AppConfig.EXCELLENT_SHARE_URL, courseId)
        return UMWeb(url).also {
            it.title = "${courseDetail?.name}—晨光学堂"
            it.description = "我在晨光学堂学习${courseDetail?.name}，快来一起加入吧！"
            it.setThumb(thumb)
        }

    }

    private fun init() {
        // Screen height becomes the width and screen width becomes the height;
        // onStartFullScreenPlay applies these when the player goes fullscreen.
        playerWidth = ScreenUtil.screenHeight
        playerHeight = ScreenUtil.screenWidth
        binding.let {
            //返回
            it.playerExit.setOnClickListener { onBackClick(it) }
            //分享
            it.coursePlayShareIv.setOnClickListener { onShareClick(it) }
            //收藏
            it.coursePlayCollection.setOnClickListener { onCollectClick(it) }
            //播放按钮
            it.headerInfoLayout.playIv.setOnClickListener { updateVideoUrl(it) }
            //咨询
            it.courseDetailConsultTv.setOnClickListener { onConsultClick(it) }
            //报名/购买
            it.courseApply.setOnClickListener { onEnrollClick(it) }
            //关闭按钮
            it.headerInfoLayout.closeFloatIv.setOnClickListener { onVideoCloseClick(it) }
            // Drives the toolbar colors and the floating player from collapse progress.
            it.appBar.addOnOffsetChangedListener(appBarVerticalOffsetListener)

        }
    }

    private fun playVideo() {
        // A true "is_video_web" preference opens the encrypted video in a web page, and the header
        // player is not used.
        if (SharedPrefUtils.getBoolean("is_video_web", false)) {
            playEncryptedVideo(videoId)
        } else {
            try {
                // Looks up at most one saved record for videoId; on a query error the trace is
                // printed and the previous playRecord is kept.
                playRecord = timeModelDao.queryBuilder()
                    .where(VideoPlayTimeModelDao.Properties.VideoId.eq(videoId.toString()))
                    .limit(1).unique()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.headerInfoLayout.playerView.setWindowTopVisible(false)
            binding.headerInfoLayout.coverIv.visibility = View.GONE
            binding.headerInfoLayout.playIv.visibility = View.GONE

            // Registers this activity for progress, prepare, completion and fullscreen callbacks
            // before playback starts.
            binding.headerInfoLayout.playerView.setPlayerViewCallback(this)
            val model = SuperPlayerModel()
            model.url = videoUrl
            model.title = courseDetail?.name
            binding.headerInfoLayout.playerView.playWithModel(model)
            // 默认打开上一次播放进度
            playRecord?.run { binding.headerInfoLayout.playerView.seek(playTime) }
        }
    }

    private fun bindCourseDetail(detail: CourseDetailBean) {
        // Stores the detail, then fills the header, bottom bar and pager from it; called only when
        // a load succeeds with data.
        courseDetail = detail
        classType = detail.class_type
        binding.courseName.text = detail.name
        if (detail.video_url.isNullOrBlank()) {
            binding.headerInfoLayout.playIv.visibility = View.GONE
        } else {
            binding.headerInfoLayout.playIv.visibility = View.VISIBLE

        }
        // The cover loads with the application context and the shared blank-course options.
        Glide.with(MyApplication.contextProperty)
            .load(detail.cover_image_url)
            .apply(MyApplication.courseBlankOptions)
            .into(binding.headerInfoLayout.coverIv)
        binding.headerInfoLayout.courseTitleTv.text = detail.name
        // Same schedule text rules as the buy sheet, without the colored tag.
        if (detail.class_type == 1) {
            binding.headerInfoLayout.courseTimeTv.text = "即时上课"
        } else {
            if (detail.course_mode == 1) {
                binding.headerInfoLayout.courseTimeTv.text = (if (detail.started_at != null && detail.started_at != 0L) "开课时间 ${
                    DateUtils.formatServerTime(
                        "yyyy-MM-dd",
                        detail.started_at
                    )
                }" else "")
            } else {
                binding.headerInfoLayout.courseTimeTv.text = "有效期 ${detail.valid_days}天"
            }
        }

        // The guide price shows only when positive; zero or a negative value hides the view.
        if (detail.guide_price > 0) {
            binding.headerInfoLayout.guidePriceTv.visibility = View.VISIBLE
            binding.headerInfoLayout.guidePriceTv.text = FormatUtil.formatPrice(detail.guide_price)
        } else {
            binding.headerInfoLayout.guidePriceTv.visibility = View.GONE
        }

        //course_type == 2 购买 =1 报名
        if (detail.course_type == 2) {
            // The bottom bar is shown in both flows; only the label and the enrol status lookup
            // differ.
            binding.bottomLayout.visibility = View.VISIBLE
            binding.courseApply.text = "立即购买"
        } else {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.courseApply.text = "立即报名"
            // Enroll status is only queried for the enroll flow, and only while
            // AppConfig.needLogin is false.
            if (!AppConfig.needLogin) {
                loadEnrollStatus()
            }
        }

        // class_type 1 drops the schedule tab, giving two pages; DetailFragmentAdapter picks its
        // titles by the same rule, so the counts match.
        val fragments: List<BaseFragment> = if (detail.class_type == 1) {
            listOf(
                CourseInfoFragment.newInstance(detail.introduction_image_url, ""),
                RelatedLessonFragment.newInstance(courseId, "")

            )
        } else {
            listOf(
                CourseInfoFragment.newInstance(detail.introduction_image_url, ""),
                CourseScheduleFragment.newInstance(courseId, ""),
                RelatedLessonFragment.newInstance(courseId, "")

            )
        }
        // The tab layout reads its page titles from this adapter.
        val pageAdapter = DetailFragmentAdapter(supportFragmentManager, fragments, detail.class_type)
        binding.viewPager.adapter = pageAdapter
        binding.roomTabLayout.setViewPager(binding.viewPager)
    }

    /**
     * 检查网络状态后播放
     */
    private fun checkNetworkAndPlay() {
        // Without a network connection, the method stops here with a toast.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(getString(R.string.no_net_tip))
            return
        }
        //这里判断当前是否是2/3/4g网络(移动网络)
        if (!NetworkUtil.isWifiConnected(this) && !AppConfig.allowMobileNetworkPlay && (videoUrl.startsWith("http:") || videoUrl.startsWith(
                "https:"
            ))
        ) {
            // Prompts only on a non-Wi-Fi connection, for http or https URLs, while mobile play
            // has not been allowed. Continuing stores true in AppConfig so later plays skip the
            // prompt, and cancelling stores false.
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage("当前网络不是wifi状态，是否播放？")
            builder.setCancelable(false)
                .setNegativeButton("取消") { _, _ ->
                    AppConfig.allowMobileNetworkPlay = false
                }
                .setPositiveButton("继续播放") { _, _ ->
                    AppConfig.allowMobileNetworkPlay = true
                    playVideo()
                }.show()
        } else {
            // Wi-Fi, allowed mobile play or a non-http URL plays directly.
            playVideo()
        }
    }

    private fun enroll() {
        // Creates a course plan on the server; on success it relabels the button and opens the
        // player with the returned plan id.
        RetrofitClient.getInstance().api.createCoursePlan(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<StatusBean>(this) {
                override fun onSuccess(t: BaseBean<StatusBean>?) {
                    binding.courseApply.text = "立即学习"
                    t?.data?.let {
                        planId = it.id
                        val planModel = PlanModel()
                        planModel.category_id = courseDetail?.category_id ?: 0
                        planModel.coverImage = courseDetail?.cover_image_url ?: ""
                        planModel.name = courseDetail?.name ?: ""
                        planModel.classId = courseId
                        planModel.planId = planId
                        planModel.isPublic = true
                        CoursePlayActivity.start(this@CourseDetailActivity, planModel)
                    }
                }
            })
    }

    private fun toggleCollect() {
        // The current state picks the cancel or collect endpoint; isCollected flips only after the
        // server succeeds.
        val observable = if (isCollected) {
            RetrofitClient.getInstance().api.cancelCollectCourse(courseId)
        } else {
            RetrofitClient.getInstance().api.collectCourse(courseId)
        }
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(t: BaseBean<Any>?) {
                    // RESULT_OK tells a calling screen that the collection changed.
                    setResult(RESULT_OK)
                    isCollected = !isCollected
                    isCollected.let {
                        if (isCollected) {
                            binding.coursePlayCollection.setImageResource(R.drawable.collection_selected_img)
                        } else {
                            if (isToolbarDark) {
                                binding.coursePlayCollection.setImageResource(R.drawable.collection_normal_gray)
                            } else {
                                binding.coursePlayCollection.setImageResource(R.drawable.collection_normal_white)
                            }
                        }
                    }
                }
            })
    }

    private fun reportAction(event: String) {
        // Seconds since onStart, since startTime is stored in seconds.
        val time = System.currentTimeMillis() / 1000 - startTime
        RetrofitClient.getInstance().api.reportCourseAction(courseId, event,time)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(t: BaseBean<Any>?) {
                }
            })
    }

    private fun reportVideoSwitch() {
        // No switch report is sent while the course itself is playing.
        if (courseId == videoId) {
            return
        }
        RetrofitClient.getInstance().api.reportLessonSwitch(courseId, videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this, true) {
                override fun onSuccess(t: BaseBean<Any>?) {
                }
            })
    }

    private fun reportPlayDuration() {
        // Example: prepared at 1000 s and now at 1010 s gives 10, which is sent; a gap of 2 s is
        // dropped.
        val currentSeconds = System.currentTimeMillis() / 1000
        val duration = currentSeconds - prepareTime
        if (courseId != videoId && prepareTime != 0L && duration >= 3) {
            RetrofitClient.getInstance().api.reportPlayDuration(courseId, videoId, duration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(this, true) {
                    override fun onSuccess(t: BaseBean<Any>?) {
                    }
                })
        }
        // Cleared in every case, so onCompletion followed by onDestroy or a new event reports a
        // session only once.
        prepareTime = 0L
    }

    private fun playEncryptedVideo(videoId: Int) {
        // The loading dialog is dismissed on success, server error and failure alike; failure goes
        // through onServerError.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.getEncryptVideo(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<EncryptVideoBean>(this) {
                override fun onSuccess(t: BaseBean<EncryptVideoBean>?) {
                    LoadingDialog.dismiss()
                    t?.data?.let {
                        // Opens the returned content in WebActivity with type 9.
                        WebActivity.start(
                            this@CourseDetailActivity,
                            "https://courses.example/" + it.content,
                            9
                        )
                    }
                }

                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNetWorkError: Boolean) {
                    onServerError(0, "")
                }
            })
    }

    override fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, null)
    }

    override fun onBackPressed() {
        // Back first leaves the player's fullscreen mode; the activity closes only when the player
        // is windowed.
        if (binding.headerInfoLayout.playerView.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            binding.headerInfoLayout.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            return
        }
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Stored in seconds; reportAction measures time on the page from here.
        startTime = System.currentTimeMillis()/1000
        hasClickedConsult = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The int "id" extra is read first. A non-blank "course_id" string overrides it, and a
        // non-numeric value makes parseInt throw NumberFormatException.
        courseId = intent.getIntExtra("id", 0)
        intent.getStringExtra("course_id")?.let {
            if (it.isNotBlank()) {
                courseId = Integer.parseInt(it.trim())
            }
        }
        // Starts as the course itself; a ScheduleVideoEvent changes it.
        videoId = courseId
        init()
        loadCourseDetail()
        // Registered so scheduleVideo receives ScheduleVideoEvent; unregistered in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The report goes out before the player is reset, while prepareTime still holds the
        // session start.
        reportPlayDuration()
        binding.headerInfoLayout.playerView.resetPlayer()
        binding.headerInfoLayout.playerView.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // An exit report is sent on every stop unless consult was tapped since onStart.
        if (!hasClickedConsult) {
            reportAction("exit")
        }

    }

    //进入全屏
    override fun onStartFullScreenPlay() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, null)

        // The player takes the swapped screen size from init.
        val videoLayoutParams = binding.headerInfoLayout.playerView.layoutParams
        videoLayoutParams.width = playerWidth
        videoLayoutParams.height = playerHeight
        binding.headerInfoLayout.playerView.layoutParams = videoLayoutParams

        val layoutParams = binding.appBar.layoutParams
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            // Dragging the app bar is disabled only once it has been laid out; otherwise the
            // behavior keeps its current callback.
            if (ViewCompat.isLaidOut(binding.appBar)) {
                (layoutParams.behavior as? AppBarLayout.Behavior)?.setDragCallback(
                    NoDragCallback()
                )
            }
        }
        // Everything except the player is hidden.
        binding.toolbar.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.roomTabLayout.visibility = View.GONE
        binding.headerInfoLayout.infoLayout.visibility = View.GONE
    }

    //退出全屏
    override fun onStopFullScreenPlay() {
        ScreenUtil.setStatusBarDarkMode(this)

        val videoLayoutParams = binding.headerInfoLayout.playerView.layoutParams
        videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The player returns to full width and the h_video height.
        videoLayoutParams.height = resources.getDimension(R.dimen.h_video).toInt()
        binding.headerInfoLayout.playerView.layoutParams = videoLayoutParams

        val layoutParams = binding.appBar.layoutParams
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            // Re-enables app bar dragging once the bar has been laid out.
            if (ViewCompat.isLaidOut(binding.appBar)) {
                (layoutParams.behavior as? AppBarLayout.Behavior)?.setDragCallback(
                    DragCallbackAllow()
                )
            }
        }
        binding.toolbar.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        binding.roomTabLayout.visibility = View.VISIBLE
        binding.headerInfoLayout.infoLayout.visibility = View.VISIBLE
    }

    /**
     * 转为右上角小窗播放
     */
    private fun enterFullScreen() {
        // Detaches the player from its header parent and adds it to android.R.id.content as a
        // floating window.
        binding.playerExit.visibility = View.VISIBLE
        (binding.headerInfoLayout.playerView.parent as ViewGroup).removeView(binding.headerInfoLayout.playerView)
        val contentView =
            DensityUtils.scanForActivity(this).findViewById<ViewGroup>(android.R.id.content)
        // Width is 60% of the screen width and height keeps a 16:9 ratio; for example, a 1080 px
        // screen gives 648 x 364.
        val layoutParams = FrameLayout.LayoutParams(
            (DensityUtils.getScreenWidth(this) * 0.6f).toInt(),
            (DensityUtils.getScreenWidth(this) * 0.6f * 9f / 16f).toInt()
        )
        layoutParams.gravity = Gravity.TOP or Gravity.END
        // Anchored to the top end corner, 120 dp from the top.
        layoutParams.topMargin = DensityUtils.dp2px(this, 120f)
        contentView.addView(binding.headerInfoLayout.playerView, layoutParams)
        // Hides the player's fullscreen control while it floats.
        binding.headerInfoLayout.playerView.hideFullScreen(true)
        isFullScreen = true
    }

    /**
     * 退出小窗播放，放回原位置
     */
    private fun exitFullScreen(): Boolean {
        // Returns true only when the player was floating and has been moved back.
        if (isFullScreen) {
            binding.playerExit.visibility = View.GONE
            binding.headerInfoLayout.closeFloatIv.visibility = View.GONE
            val contentView =
                DensityUtils.scanForActivity(this).findViewById<ViewGroup>(android.R.id.content)
            contentView.removeView(binding.headerInfoLayout.playerView)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.h_video).toInt()
            )
            // Reinserted at index 0, so the player is drawn beneath the other children of
            // playerLayout.
            binding.headerInfoLayout.playerLayout.addView(binding.headerInfoLayout.playerView, 0, layoutParams)
            binding.headerInfoLayout.playerView.hideFullScreen(false)
            isFullScreen = false
            return true
        }
        return false
    }

    @Subscribe
    fun scheduleVideo(event: ScheduleVideoEvent?) {
        // Gated by the same login check as the other actions; EventBus delivers on the posting
        // thread by default.
        if (AppConfig.needLogin) {
            showLoginPrompt()
            return
        }
        event?.let {
            //退出上一个播放视频时的上报
            reportPlayDuration()
            // The previous video's duration is reported just above, before videoUrl and videoId
            // switch.
            videoUrl = it.data.video_url
            videoId = it.data.id
            //检测网络并播放
            checkNetworkAndPlay()
            // The switch report follows the play request; it is skipped when the event's id equals
            // courseId.
            reportVideoSwitch()
        }
    }

    override fun updateProgress(currentPosition: Long, duration: Long) {
        // A position of 0 writes nothing.
        if (currentPosition > 0) {
            if (playRecord == null) {
                // The first progress callback for a video without a record inserts one keyed by
                // videoId.
                playRecord = VideoPlayRecord()
                playRecord?.videoId = videoId.toString()
                timeModelDao.insertOrReplace(playRecord)
            }
            // Within 2 units of the end, the saved position resets to 0 so the next open starts
            // over. Example: with duration 300, position 299 saves 0 and position 250 saves 250.
            if (abs(currentPosition - duration) < 2) {
                playRecord?.playTime = 0
            } else {
                playRecord?.playTime = currentPosition.toInt()
            }
            // Written on every progress callback with a positive position.
            timeModelDao.updateInTx(playRecord)
        }
    }

    /**
     * 关闭小窗播放
     */
    override fun onClickFloatCloseBtn() {
    }

    /**
     * 开始播放
     */
    override fun onPlayBegin(url: String?) {
    }

    override fun onCompletion() {
        // Reports the finished session; the reset inside reportPlayDuration stops onDestroy from
        // sending it again.
        reportPlayDuration()
    }

    /**
     * 开始小窗播放
     */
    override fun onStartFloatWindowPlay() {
    }

    /**
     * 准备播放成功回调
     */
    override fun onPrepared() {
        // Keeps the screen on during playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Starts the timing that reportPlayDuration reads.
        prepareTime = System.currentTimeMillis() / 1000
        // Seeks to the saved position again once the player is ready.
        playRecord?.run {
            binding.headerInfoLayout.playerView.seek(playTime)
        }
    }

    override fun onClickSmallReturnBtn() {
        finish()
    }

    @SuppressLint("WrongConstant")
    class DetailFragmentAdapter(manager: FragmentManager, fragmentList: List<BaseFragment>, type: Int) :
        FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Holds the fragments themselves; getCount and getItem read it.
         */
        private val titles = fragmentList
        private val titleList: ArrayList<String>
        private val type = type
        fun getTitles() = titleList
        fun getType() = type

        init {
            // Two titles for type 1 and three otherwise; this must match the fragment list length
            // built in bindCourseDetail, or getPageTitle indexes past the end.
            if (type == 1) {
                titleList = arrayListOf("课程介绍", "相关课程")
            } else {
                titleList = arrayListOf("课程介绍", "课程表", "相关课程")
            }
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return titles[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }

    }

    /**
     * Installed during fullscreen, so touches cannot drag the app bar.
     */
    private class NoDragCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }

    /**
     * Restored when fullscreen ends.
     */
    private class DragCallbackAllow : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return true
        }
    }

    private fun loadCourseDetail() {
        // Entry load: success binds the detail and then fetches the collection state, while a
        // server error closes the page.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.getCourseDetail(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CourseDetailBean>(this) {
                override fun onSuccess(t: BaseBean<CourseDetailBean>?) {
                    LoadingDialog.dismiss()
                    // Null data binds nothing, but the collection status is still fetched when
                    // allowed.
                    t?.data?.let {
                        bindCourseDetail(it)
                    }
                    // Collection status is fetched only after the detail has loaded, and only
                    // while AppConfig.needLogin is false.
                    if (!AppConfig.needLogin) {
                        fetchCollectStatus()
                    }
                }

                override fun onFailure(e: Throwable?, isNetWorkError: Boolean) {
                    // A failure only hides the loading dialog, leaving the page without details.
                    LoadingDialog.dismiss()
                }

                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                    finish()
                }
            })
    }

    private fun loadEnrollStatus() {
        RetrofitClient.getInstance().api.getEnrollStatus(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<StatusBean>(this) {
                override fun onSuccess(t: BaseBean<StatusBean>?) {
                    t?.data?.let {
                        // Saves the enrolment flag and plan id for onEnrollClick; the label
                        // changes only when enrolled.
                        isEnrolled = it.is_enroll
                        planId = it.course_plan_id
                        if (it.is_enroll) {
                            binding.courseApply.text = "立即学习"
                        }
                    }
                }
            })
    }

    private fun fetchCollectStatus() {
        RetrofitClient.getInstance().api.getCollectStatus(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<StatusBean>(this) {
                override fun onSuccess(t: BaseBean<StatusBean>?) {
                    t?.data?.let {
                        // An uncollected course gets the white icon, which matches the expanded
                        // header.
                        isCollected = it.is_collection
                        if (isCollected) {
                            binding.coursePlayCollection.setImageResource(R.drawable.collection_selected_img)
                        } else {
                            binding.coursePlayCollection.setImageResource(R.drawable.collection_normal_white)
                        }
                    }

                }
            })

    }
}
