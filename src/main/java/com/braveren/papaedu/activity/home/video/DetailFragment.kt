/*
 * Runs a course detail page for one SPU and SKU. It loads the SKU detail, then the SPU detail, and
 * fills the header, a spec picker and a tab pager from them. It also plays videos picked from the
 * schedule in a SuperPlayerView whose callbacks it implements. Loading is chained: the first SKU
 * reply requests the SPU, and building the spec paths picks a matching SKU, reloads it and pushes
 * its course ids into the tabs through the specChanged flag. While a video plays and the AppBar
 * collapses, the player view moves into a floating box over the activity and moves back when the
 * header expands. The playback position is kept per video in a local table, and watch time counted
 * from the last prepare is reported when a video ends, another is picked or the page is destroyed.
 */
package com.braveren.papaedu.activity.home.video

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.home.WebActivity
import com.braveren.papaedu.adapter.SpecsAdapter
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AdvBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.EncryptVideoBean
import com.braveren.papaedu.bean.HomeSPUBean
import com.braveren.papaedu.bean.SPUDetailBean
import com.braveren.papaedu.bean.SkuDetailBean
import com.braveren.papaedu.bean.SkuInfo
import com.braveren.papaedu.bean.SpecsBean
import com.braveren.papaedu.bean.StatusBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.VideoPlayRecord
import com.braveren.papaedu.databinding.FragmentDetailBinding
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
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

/**
 * Implements the player callback interface so that playVideo can register the fragment with
 * setPlayerViewCallback(this), which routes prepare, progress, completion and full-screen events
 * to the overrides below.
 */
class DetailFragment : BaseFragment(), SuperPlayerView.OnSuperPlayerViewCallback {

    private var homeSpuBean: HomeSPUBean? = null

    //当前spu详情数据
    private var spuDetail: SPUDetailBean? = null

    //当前sku详情数据
    private var skuDetail: SkuDetailBean? = null

    //当前spu/sku id
    private var spuId = 0
    private var skuId = 0

    /**
     * Address of the video last picked through a ScheduleVideoEvent; checkNetworkAndPlay and
     * playVideo both read it.
     */
    private var videoUrl = ""
    /**
     * Filled in initListeners with the screen height and the screen width respectively, and used
     * as the player size in onStartFullScreenPlay.
     */
    private var coverWidth: Int = 0
    private var coverHeight: Int = 0

    // 保持对 viewBinding 的引用，不用每次调用方法都获取
    private lateinit var viewBinding: FragmentDetailBinding

    /**
     * True while the player view sits in the floating box over the activity content;
     * movePlayerToFloat sets it and restorePlayerToContainer clears it, so neither moves the view
     * twice.
     */
    private var isPlayerFullScreen = false // 播放器是否处于悬浮窗状态
    /**
     * Tracks whether the toolbar shows its collapsed, gray-icon look, so toggleCollect can pick
     * the matching uncollected icon.
     */
    private var isCollapsed = false // 视频容器是否处于缩小状态
    private var isCollected = false // 当前课收藏状态

    private var lastOffset: Int = 0

    //数据库
    private val timeModelDao: VideoPlayTimeModelDao by lazy {
        // Created on first use, so the DAO session is only touched once playVideo or a progress
        // update needs it.
        DatabaseHolder.daoSession.videoPlayTimeModelDao
    }

    //播放记录
    private var playRecord: VideoPlayRecord? = null

    //播放时长
    private var elapsedTime: Long = 0L

    //播放的视频ID
    private var videoId = 0

    private var isPaused = false // 暂停状态标志
    /**
     * Lets onResume start the loading chain once, not on every return to the page.
     */
    private var isFirstResume = true // 首次恢复标志

    // 声明ArrayList
    private val specsList = ArrayList<SpecsBean>()

    // 规格Adapter
    private lateinit var specsAdapter: SpecsAdapter
    private var spuType = 0

    // 分享弹窗
    private var shareDialog: BottomSheetDialog? = null

    // 详情页各选项卡fragment
    private val fragments = ArrayList<BaseFragment>()

    companion object {
        // The ids travel in the arguments bundle, which a recreated fragment gets back, so
        // onCreate can always read them from there.
        fun newInstance(spuId: Int, skuId: Int): DetailFragment {
            return DetailFragment().apply {
                arguments = Bundle().apply { putInt("spuId", spuId); putInt("skuId", skuId) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { spuId = it.getInt("spuId"); skuId = it.getInt("skuId") }
        // Paired with the unregister in onDestroy, so scheduleVideo receives events for the
        // fragment's whole life, including while its view is not shown.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentDetailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // 上传视频观看时长
        reportWatchDuration()
        // Reset and release run after the duration report above has read lastPrepareTime and
        // videoId for the video that was playing.
        viewBinding.infoLayout.playerView.resetPlayer()
        viewBinding.infoLayout.playerView.release()
        // 取消注册EventBus资源
        EventBus.getDefault().unregister(this)
    }

    private fun initListeners() {
        // Height and width are taken swapped here, for the full-screen layout in
        // onStartFullScreenPlay.
        coverWidth = ScreenUtil.screenHeight
        coverHeight = ScreenUtil.screenWidth

        // 1. 返回按钮点击事件
        viewBinding.playerExit.setOnClickListener(::onBackClick)

        // 2. 分享按钮点击事件
        viewBinding.coursePlayShareIv.setOnClickListener(::onShareClick)

        // 3. 广告链接点击事件
        viewBinding.infoLayout.advertTv.setOnClickListener(::onAdvertClick)

        // 4. 小程序入口按钮点击事件
        viewBinding.coursePlanTv.setOnClickListener(::onPurchaseClick)

        // 5. 收藏按钮点击事件
        viewBinding.coursePlayCollectionIv.setVisibility(View.INVISIBLE)
        viewBinding.coursePlayCollectionIv.setOnClickListener(::onCollectClick)

        // 6. 悬浮窗关闭按钮点击事件
        viewBinding.infoLayout.backIv.setOnClickListener(::onCloseFloatClick)

        // 7. AppBar滚动状态监听
        viewBinding.courseDetailAppBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset)
            })
    }

    /**
     * 返回按钮点击回调
     */
    private fun onBackClick(v: View) {
        // 关闭当前页面
        activity?.finish()
    }

    /**
     * 分享按钮点击回调
     */
    private fun onShareClick(v: View) {
        // Nothing can be shared before the SPU detail arrives, since the share text and thumbnail
        // come from its name and cover.
        if (spuDetail == null) return
        // The dialog and its link are built on the first tap and reused on later taps.
        if (shareDialog == null) {
            // 初始化分享对话框（仅首次创建）
            shareDialog = PopUtil.createShareDialog(requireActivity(), buildShareWeb())
        }
        // 显示分享弹窗
        shareDialog?.show()
    }

    /**
     * AppBar滚动状态变化回调
     * @param appBarLayout 滚动的AppBarLayout
     * @param verticalOffset 垂直偏移量
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == lastOffset) return
        if (spuDetail == null) return // 若spu详情未加载则直接返回

        // verticalOffset runs from 0 when fully expanded down to -totalScrollRange when collapsed,
        // and the collapsed look starts 150 px early: with a range of 600, offsets from -450 to
        // -600 take the first branch.
        when {
            // 接近折叠：显示工具栏深色图标，正在播放时悬浮播放视频。
            -verticalOffset >= (appBarLayout.totalScrollRange - 150) -> {
                viewBinding.courseDetailTb.visibility = View.VISIBLE
                viewBinding.courseDetailTb.setBackgroundResource(0)
                viewBinding.playerExit.setImageResource(R.drawable.nav_back_img)
                viewBinding.courseNameTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_black_333333
                    )
                )
                viewBinding.coursePlayShareIv.setImageResource(R.drawable.share_normal_gray)
                viewBinding.coursePlayCollectionIv.setImageResource(R.drawable.collection_normal_gray)

                // 仅当未悬浮且正在播放时，才切换为悬浮窗模式
                if (!isPlayerFullScreen) {
                    // Only a playing video floats; a paused or stopped one scrolls away with the
                    // header.
                    if (viewBinding.infoLayout.playerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                        movePlayerToFloat() // 悬浮播放视频到屏幕右上角
                        viewBinding.infoLayout.backIv.visibility = View.VISIBLE // 显示悬浮窗关闭按钮
                    }
                }
                isCollapsed = true // 标记容器已折叠
            }
            else -> {
                // Posted so the view is moved on a later main-thread turn instead of inside the
                // AppBar's offset callback; restorePlayerToContainer does nothing when the player
                // is not floating.
                viewBinding.root.post { restorePlayerAfterScroll() }
                viewBinding.courseNameTv.setTextColor(Color.WHITE)
                viewBinding.playerExit.setImageResource(R.drawable.nav_back_white)
                viewBinding.coursePlayShareIv.setImageResource(R.drawable.share_normal_white)
                viewBinding.coursePlayCollectionIv.setImageResource(R.drawable.collection_normal_white)
                isCollapsed = false
            }
        }

        // 收藏状态优先级更高：若已收藏，强制显示已收藏图标
        if (isCollected) {
            // Runs after both branches, so a collected course keeps the selected icon at any
            // scroll position.
            viewBinding.coursePlayCollectionIv.setImageResource(R.drawable.collection_selected_img)
        }
    }

    /**
     * 滚动后恢复播放器（调用 restorePlayerToContainer() 将悬浮窗中的 playerView 重新放回容器）
     */
    private fun restorePlayerAfterScroll() {
        restorePlayerToContainer()
    }

    /**
     * 广告链接点击回调
     */
    private fun onAdvertClick(v: View) {
        // AppConfig.detailAdvert is filled by loadAdvert or left over from an earlier page; a tap
        // before any ad is known does nothing.
        if (AppConfig.detailAdvert != null) {
            AppUtils.handleAdvClick(context, AppConfig.detailAdvert)
        }
    }

    /**
     * 小程序入口按钮点击回调（处理小程序打开逻辑）
     */
    private fun onPurchaseClick(v: View) {
        val d = spuDetail ?: return // 若spu详情未加载则直接返回

        // A jump type of 2 opens the mini program popup straight away; any other value first asks
        // for consent in a dialog, and only its positive button opens the mini program.
        if (AppConfig.miniProgramJumpType == 2) {
            // The SPU's category id is formatted into the shared path template, the same way
            // onMiniProgramConfirm builds it.
            val url = String.format(
                AppConfig.ad_mini_program_path,
                d.category_id.toString()
            )
            AppUtils.openMiniProgramPopup(activity, url)
        } else {
            val dialog = AlertDialog.Builder(requireContext())
                .setMessage("为了向您提供更详细的咨询服务，我们将离开星光学堂APP界面进入星光学堂微信小程序。")
                .setCancelable(false)
                .setNegativeButton("不同意", null)
                .setPositiveButton("同意") { di, i ->
                    onMiniProgramConfirm(d, di, i)
                }
                .create()

            // AlertDialog buttons exist only after show(), so their text colour is set afterwards.
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(AppConfig.GREEN_COLOR)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(AppConfig.GREEN_COLOR)
        }
    }

    /**
     * 小程序弹窗确认按钮回调
     */
    private fun onMiniProgramConfirm(detail: SPUDetailBean, di: DialogInterface, i: Int) {
        val url = String.format(
            AppConfig.ad_mini_program_path,
            detail.category_id.toString()
        )
        AppUtils.openMiniProgram(url)
    }

    /**
     * 收藏按钮点击回调
     */
    private fun onCollectClick(v: View) {
        if (spuDetail == null) return // 若spu详情未加载则直接返回

        // When login is required, the prompt is shown and no collect request is made.
        if (AppConfig.needLogin) {
            (activity as BaseActivity?)?.showLoginPrompt()
            return
        }

        // 调用收藏/取消收藏逻辑
        toggleCollect()
    }

    /**
     * 悬浮窗关闭按钮点击回调
     */
    private fun onCloseFloatClick(v: View) {
        // Playback is paused before the view moves back, so closing the float does not leave the
        // video playing inside the header.
        viewBinding.infoLayout.playerView.onPause()
        restorePlayerToContainer()
    }

    /**
     * 收藏/取消收藏切换
     */
    private fun toggleCollect() {
        // The request is chosen from the state before the tap, and isCollected flips only when the
        // server reports success, so a failed call leaves the flag and the icon unchanged.
        val observable = if (isCollected) {
            RetrofitClient.getInstance().getApi()
                .cancelCollectCourse(spuId)
        } else {
            RetrofitClient.getInstance().getApi()
                .collectCourse(spuId)
        }

        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(context) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    isCollected = !isCollected

                    // 更新收藏图标
                    if (isCollected) {
                        viewBinding.coursePlayCollectionIv.setImageResource(R.drawable.collection_selected_img)
                    } else {
                        // An uncollected icon follows the toolbar look: gray when collapsed, white
                        // over the expanded header.
                        if (isCollapsed) {
                            viewBinding.coursePlayCollectionIv.setImageResource(R.drawable.collection_normal_gray)
                        } else {
                            viewBinding.coursePlayCollectionIv.setImageResource(R.drawable.collection_normal_white)
                        }
                    }
                }
            })
    }

    /**
     * 上传学习记录
     */
    private fun reportWatchRecord() {
        // Called from scheduleVideo after videoId has been set to the newly picked lesson, so the
        // server is told about the switch to it.
        if (spuId == videoId) return

        // 上传视频观看记录
        RetrofitClient.getInstance().getApi()
            .reportLessonSwitch(spuId, videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(context, true) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                }
            })
    }

    /**
     * 上传学习时长
     */
    private fun reportWatchDuration() {
        val current = System.currentTimeMillis() / 1000
        // Both times are whole seconds. Prepared at 1000 and now 1005 gives 5. Nothing is sent
        // under 3 seconds or when the player has not prepared since the last report.
        val spend: Long = current - lastPrepareTime
        if (spuId != videoId && lastPrepareTime != 0L && spend >= 3) {
            // 上传视频观看时长
            RetrofitClient.getInstance().getApi()
                .reportPlayDuration(spuId, videoId, spend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(context, true) {
                    override fun onSuccess(bean: BaseBean<Any>?) {
                    }
                })
        }
        // Cleared once reported, so completion and leaving the page do not count the same time twice.
        lastPrepareTime = 0L
    }

    /**
     * 加密视频
     */
    private fun loadEncryptedVideo(videoId: Int) {
        // The loading dialog is dismissed on success, on a server error and, because onFailure
        // calls onServerError, on a network failure too.
        LoadingDialog.show(context, "")
        RetrofitClient.getInstance().getApi()
            .getEncryptVideo(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<EncryptVideoBean>(context) {
                override fun onSuccess(bean: BaseBean<EncryptVideoBean>?) {
                    LoadingDialog.dismiss()
                    // With no data nothing opens, but the dialog has already been dismissed.
                    val b: EncryptVideoBean = bean?.data ?: return

                    // 加密视频地址，跳转web界面播放
                    WebActivity.start(this@DetailFragment.context,
                        "https://videos.example/" + b.content, 9)
                }

                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNetWorkError: Boolean) {
                    onServerError(0, "")
                }
            })
    }

    /**
     * 移动播放器到悬浮窗口（右上角）
     */
    private fun movePlayerToFloat() {
        // 1. 显示返回按钮
        viewBinding.playerExit.visibility = View.VISIBLE
        // 2. 从原容器移除播放器 playerView
        val container = viewBinding.infoLayout.playerView.parent as ViewGroup
        // The view must be detached first, because a view can have only one parent and addView
        // throws for a child that still has one.
        container.removeView(viewBinding.infoLayout.playerView)

        // 3. 添加到 Activity 根容器，设置悬浮位置
        val rootContainer = DensityUtils.scanForActivity(context).findViewById<ViewGroup>(android.R.id.content)
        // The box is 60% of the screen width at a 16:9 ratio: on a 1080 px wide screen that is 648
        // by 364 px.
        val params = FrameLayout.LayoutParams(
            (DensityUtils.getScreenWidth(context) * 0.6f).toInt(),   // 屏幕宽度的60%
            (DensityUtils.getScreenWidth(context) * 0.6f * 9 / 16f).toInt()  // 高度 16:9 比例
        ).apply {
            gravity = Gravity.TOP or Gravity.END // 右上角
            topMargin = FormatUtil.dpToPixelInt(120)     // 距离顶部 120dp
        }
        // android.R.id.content is the activity's content frame, so the box floats above the
        // scrolling layout instead of leaving the screen with the AppBar.
        rootContainer.addView(viewBinding.infoLayout.playerView, params)

        // 4. 隐藏全屏按钮
        viewBinding.infoLayout.playerView.hideFullScreen(true) // 隐藏默认全屏切换按钮
        isPlayerFullScreen = true // 标记悬浮窗口状态为开启
    }

    /**
     * 恢复播放器到原容器
     * @return 是否成功恢复（true：恢复操作已执行，false：无需恢复）
     */
    private fun restorePlayerToContainer(): Boolean {
        // 仅当处于悬浮窗口状态时，才执行恢复逻辑（避免重复操作）
        if (isPlayerFullScreen) {
            // 1. 隐藏返回按钮和悬浮窗关闭按钮
            viewBinding.playerExit.visibility = View.GONE
            viewBinding.infoLayout.backIv.visibility = View.GONE  // 播放器区域的悬浮关闭按钮

            // 2. 从 Activity 根容器移除播放器 playerView
            val rootContainer = DensityUtils.scanForActivity(context).findViewById<ViewGroup>(android.R.id.content)
            rootContainer.removeView(viewBinding.infoLayout.playerView)

            // 3. 添加回原容器，恢复默认布局
            val containerParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                // 非全屏时高度为 h_video 资源值
                resources.getDimension(R.dimen.h_video).toInt()
            )
            // Inserted at index 0, below any other children of the container, with the same
            // h_video height that onStopFullScreenPlay uses.
            viewBinding.infoLayout.playerContainer.addView(viewBinding.infoLayout.playerView, 0, containerParams)

            // 4. 恢复全屏按钮显示
            viewBinding.infoLayout.playerView.hideFullScreen(false)
            isPlayerFullScreen = false // 标记悬浮窗口状态为关闭
            return true // 恢复操作已执行
        }
        return false // 无需恢复（未处于悬浮窗口状态）
    }

    /**
     * 加载广告数据
     */
    private fun loadAdvert() {
        // The position id is passed as the string shown, and only the first ad in the reply is
        // used.
        RetrofitClient.getInstance().getApi()
            .getAdsByPosition("25")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AdvBean>>(context) {
                // 接口返回成功：处理广告数据
                override fun onSuccess(bean: BaseBean<List<AdvBean>>?) {
                    val list = bean?.data

                    // 广告处理逻辑
                    if (list.isNullOrEmpty()) {
                        viewBinding.infoLayout.advertTv.visibility = View.GONE // 无广告时隐藏广告栏
                    } else {
                        viewBinding.infoLayout.advertTv.visibility = View.VISIBLE // 显示广告栏
                        // Stored in AppConfig rather than in the fragment, so later detail pages
                        // show it from onResume without a request, and onAdvertClick reads it from
                        // there.
                        AppConfig.detailAdvert = list[0]

                        viewBinding.infoLayout.advertTv.text = AppConfig.detailAdvert?.title
                    }
                }
            })
    }

    private fun loadCollectStatus() {
        RetrofitClient.getInstance().getApi()
            .getCollectStatus(spuId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<StatusBean>(context) {
                override fun onSuccess(bean: BaseBean<StatusBean>?) {
                    val b: StatusBean = bean?.data ?: return
                    isCollected = b.is_collection

                    // 更新收藏图标
                    if (isCollected) {
                        viewBinding.coursePlayCollectionIv.setImageResource(R.drawable.collection_selected_img)
                    } else {
                        viewBinding.coursePlayCollectionIv.setImageResource(R.drawable.collection_normal_white)
                    }
                }
            })
    }

    /**
     * Started only from loadSkuDetail when no spec change is pending, so it always follows a SKU
     * reply.
     */
    private fun loadSpuDetail() {
        RetrofitClient.getInstance().getApi()
            .getSpuDetail(spuId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SPUDetailBean>(context) {
                override fun onSuccess(bean: BaseBean<SPUDetailBean>?) {
                    // A page closed or rotated away before the reply has no child fragment manager
                    // left for the tabs.
                    if (!isAdded) return
                    val b: SPUDetailBean? = bean?.data
                    if (b != null) {
                        // spuDetail is set before buildSpecSkuInfo, which reads its skus for stock
                        // and SKU matching, and before bindSpuDetail builds the tabs; any SKU
                        // reload started by the build replies later, once the tabs exist.
                        spuDetail = b
                        // specsList is the same list the spec adapter was given, so it is refilled
                        // in place rather than replaced.
                        specsList.clear()
                        // The build below passes 0 for every index, so each spec's first value
                        // stands in for the other specs' picks, and each spec must have at least
                        // one value.
                        specsList.addAll(b.specs)
                        // 构建规格和sku数据
                        buildSpecSkuInfo(0, 0, 0)
                        spuType = b.type
                        // The adapter's mode is set after the build and the adapter is refreshed
                        // again, so it draws with the new type.
                        specsAdapter.mode = b.type
                        specsAdapter.notifyDataSetChanged()

                        // 初始化数据
                        bindSpuDetail(b)
                    }
                }

                override fun onServerError(code: Int, msg: String?) {
                }

                override fun onFailure(e: Throwable?, isNetWorkError: Boolean) {
                }
            })
    }

    /**
     * Serves two cases. With specChanged false, it is the first load or a plain refresh, and it
     * ends by requesting the SPU detail. With specChanged true, it follows a spec pick in
     * buildSpecSkuInfo and updates the audition badge and the course ids in the tabs.
     */
    private fun loadSkuDetail() {
        RetrofitClient.getInstance().getApi()
            .getSkuDetail(skuId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SkuDetailBean>(context) {
                override fun onSuccess(bean: BaseBean<SkuDetailBean>?) {
                    val b: SkuDetailBean? = bean?.data
                    if (b != null) {
                        skuDetail = b

                        // A missing or zero price hides the label.
                        if ((skuDetail?.price ?: 0.0f) > 0.0f) {
                            viewBinding.infoLayout.priceTv.visibility = View.VISIBLE
                            viewBinding.infoLayout.priceTv.text =
                                FormatUtil.formatPrice(skuDetail?.price ?: 0.0f).toString()
                        } else {
                            viewBinding.infoLayout.priceTv.visibility = View.GONE
                        }

                        if (specChanged) {
                            // 处理试听提示
                            if (b.is_exist_audition) {
                                viewBinding.roomTabTl.showTabBadge(1, "")
                            } else {
                                viewBinding.roomTabTl.hideTabBadge(1)
                            }

                            // Four fragments is the layout bindSpuDetail builds for types other
                            // than 1, with the schedule at index 1 and the teachers at index 2;
                            // the as? casts skip a fragment of another class.
                            if (fragments.size == 4) {
                                val fragment = fragments[1] as? SpuScheduleFragment
                                fragment?.setSelectedIds(b.course_ids)

                                val fragment1 = fragments[2] as? SpuTeacherFragment
                                fragment1?.setSelectedIds(b.course_ids)
                            }

                            if (fragments.size == 3) {
                                val fragment1 = fragments[1] as? SpuTeacherFragment
                                fragment1?.setSelectedIds(b.course_ids)
                            }
                        } else {
                            // A SKU reply outside a spec change reloads the SPU, which rebuilds
                            // specs and tabs and, when a SKU path matches, requests this detail
                            // again with specChanged set.
                            loadSpuDetail()
                        }

                        // Cleared after every reply, so the next reply without a spec pick takes
                        // the reload path.
                        specChanged = false
                    }
                }
            })
    }

    /**
     * Pager adapter over a fixed fragment list. The page count comes from the list and the titles
     * from the list chosen by type, so the fragment list must be as long as the titles. Only the
     * visible page is resumed; the others stay started.
     */
    @SuppressLint("WrongConstant")
    class DetailFragmentAdapter(
        manager: FragmentManager,
        private val fragmentList: List<BaseFragment>,
        private val type: Int,
    ) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Type 1 gets two titles and any other type four, matching the two fragment lists built in
         * bindSpuDetail.
         */
        private val titles = if (type == 1) {
            arrayListOf("课程介绍", "相关课程")
        } else {
            arrayListOf("课程介绍", "课程表", "课程师资", "相关课程")
        }

        fun getTitles(): ArrayList<String> {
            return titles
        }

        fun getPageType(): Int {
            return type
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }


    /**
     * The link fills SKU_SHARE_URL with spuId and then skuId, and the thumbnail is the SPU cover
     * image.
     */
    private fun buildShareWeb(): UMWeb {
        val image = UMImage(context, spuDetail?.cover_image_url)
        val url = String.format(AppConfig.SKU_SHARE_URL, spuId, skuId)
        val web = UMWeb(url).apply {
            setTitle(spuDetail?.name + "—星光学堂")
            description = "我在星光学堂学习" + spuDetail?.name + "，快来一起加入吧！"
            setThumb(image)
        }
        return web
    }

    /**
     * 播放器全屏。
     */
    override fun onStartFullScreenPlay() {
        // 设置状态栏
        val activity = activity
        StatusBarUtils.setStatusBarColor(activity, 0, null)

        // 改变播放器的宽和高
        val playerViewParams = viewBinding.infoLayout.playerView.layoutParams
        // coverWidth holds the screen height and coverHeight the screen width, so the player's
        // width spans the screen's long side.
        playerViewParams.width = coverWidth
        playerViewParams.height = coverHeight
        viewBinding.infoLayout.playerView.layoutParams = playerViewParams

        // 禁止标题栏滑动
        val appParams = viewBinding.courseDetailAppBar.layoutParams as? CoordinatorLayout.LayoutParams
        // Dragging is only blocked once the AppBar has been laid out; before that, its drag
        // callback is left as it was.
        if (ViewCompat.isLaidOut(viewBinding.courseDetailAppBar)) {
            val behavior: AppBarLayout.Behavior? = appParams?.behavior as? AppBarLayout.Behavior?
            // 设置标题栏滑动状态
            behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    // 标题栏不可滑动状态
                    return false
                }
            })
        }

        // 隐藏标题栏
        viewBinding.courseDetailTb.visibility = View.GONE

        // 隐藏viewpage
        viewBinding.courseDetailVp.visibility = View.GONE

        // 隐藏tab
        viewBinding.roomTabTl.visibility = View.GONE

        // 隐藏详情内容
        viewBinding.infoLayout.detailContent.visibility = View.GONE
    }

    /**
     * 播放器退出全屏，回到窗口模式。
     */
    override fun onStopFullScreenPlay() {
        ScreenUtil.setStatusBarDarkMode(activity)

        // 改变播放器的宽和高
        val playerViewParams = viewBinding.infoLayout.playerView.layoutParams
        playerViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Back to full width and the h_video height, the same size restorePlayerToContainer uses.
        playerViewParams.height = resources.getDimension(R.dimen.h_video).toInt()
        viewBinding.infoLayout.playerView.layoutParams = playerViewParams

        // 恢复标题栏滑动
        val appParams = viewBinding.courseDetailAppBar.layoutParams as? CoordinatorLayout.LayoutParams
        if (ViewCompat.isLaidOut(viewBinding.courseDetailAppBar)) {
            val behavior: AppBarLayout.Behavior? = appParams?.behavior as? AppBarLayout.Behavior?
            // 设置标题栏滑动状态
            behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    // 标题栏可滑动状态
                    return true
                }
            })
        }

        // 显示标题栏
        viewBinding.courseDetailTb.visibility = View.VISIBLE

        // 显示viewpage
        viewBinding.courseDetailVp.visibility = View.VISIBLE

        // 显示tab
        viewBinding.roomTabTl.visibility = View.VISIBLE

        // 显示详情内容
        viewBinding.infoLayout.detailContent.visibility = View.VISIBLE
    }

    /**
     * The player's small return button closes the host activity, like the toolbar back button.
     */
    override fun onClickSmallReturnBtn() {
        activity?.finish()
    }

    override fun onClickFloatCloseBtn() {
    }

    override fun onPlayBegin(name: String?) {
    }

    /**
     * 播放器切换到悬浮窗模式。
     */
    override fun onStartFloatWindowPlay() {
    }

    /**
     * Whole seconds since the epoch at the last prepare, or 0 when nothing is being timed;
     * reportWatchDuration reads it and then clears it.
     */
    private var lastPrepareTime: Long = 0

    override fun onPrepared() {
        // The keep-screen-on flag goes on the host activity's window from the first prepare.
        val w = activity?.window
        w?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        lastPrepareTime = System.currentTimeMillis() / 1000

        // 进入播放，如果之前播放过，自动续播。
        val pr = playRecord
        if (pr != null) {
            // playVideo seeks right after starting playback, and this seeks again to the stored
            // position once the stream is prepared.
            viewBinding.infoLayout.playerView.seek(pr.playTime)
        }
    }

    /**
     * 播放完成。
     */
    override fun onCompletion() {
        // Counts the time from the last prepare to the end of the video.
        reportWatchDuration()
    }

    override fun onStop() {
        super.onStop()

        // Checked on every stop, so a page that comes back finds the player in window mode.
        if (viewBinding.infoLayout.playerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            // 切换回窗口模式
            viewBinding.infoLayout.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化点击事件
        initListeners()
        //初始化Recycler
        viewBinding.infoLayout.specsRecycler.layoutManager = LinearLayoutManager(context)
        // The adapter gets the fragment itself and the shared specsList. It must exist before any
        // load, because loadSpuDetail and buildSpecSkuInfo call it, and this method runs before
        // the first onResume starts loading.
        specsAdapter = SpecsAdapter(
            R.layout.item_grid_subject,
            specsList,
            this
        )
        viewBinding.infoLayout.specsRecycler.adapter = specsAdapter
    }

    override fun onResume() {
        super.onResume()

        if (isFirstResume) {
            // 首次进入页面的逻辑
            isFirstResume = false
            // Starts the loading chain: SKU detail first, which then requests the SPU detail.
            loadSkuDetail()

            // 处理广告
            if (AppConfig.detailAdvert == null) {
                loadAdvert()
            } else {
                // An ad already cached in AppConfig by an earlier page is shown without a request.
                viewBinding.infoLayout.advertTv.visibility = View.VISIBLE
                viewBinding.infoLayout.advertTv.text = AppConfig.detailAdvert?.title
            }
        }

        // Applied on every resume, not only the first.
        StatusBarUtils.setLightStatusBar(activity)
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread; the body touches
     * views, so events must be posted from the main thread.
     */
    @Subscribe
    fun scheduleVideo(event: ScheduleVideoEvent?) {
        // The login check comes first, so when login is required the video is neither reported nor
        // switched.
        if (AppConfig.needLogin) {
            (activity as BaseActivity?)?.showLoginPrompt()
            return
        }

        if (event != null) {
            // 上传视频观看时长
            reportWatchDuration()

            // The previous video's time was reported above, before these fields change;
            // checkNetworkAndPlay, playVideo and reportWatchRecord then read the new values.
            videoUrl = event.data.video_url
            videoId = event.data.id

            // 检查网络状态
            checkNetworkAndPlay()

            // Runs even when checkNetworkAndPlay stopped for lack of a network or is still waiting
            // on the mobile-data dialog.
            reportWatchRecord()
        }
    }


    /**
     * SuperPlayerView 播放进度回调接口实现
     * @param currentPosition 当前播放位置
     * @param duration 总时长
     */
    override fun updateProgress(currentPosition: Long, duration: Long) {
        // Positions of 0 or less are ignored, so nothing is stored before playback has moved.
        if (currentPosition > 0) {
            // The record is created on the first positive progress of a video that has none, keyed
            // by videoId as a string, which is how playVideo looks it up.
            if (playRecord == null) {
                playRecord = VideoPlayRecord().apply {
                    videoId = this@DetailFragment.videoId.toString()
                }
                timeModelDao.insertOrReplace(playRecord)
            }

            // 播发完成提前2秒，记录为完成状态。
            if (abs(currentPosition - duration) < 2)
                // Within 2 units of the end, the stored position goes back to 0 so that the next
                // play starts over: with a duration of 600, position 599 stores 0 and position 300
                // stores 300.
                playRecord?.playTime = 0
            else
                currentPosition.toInt().let { playRecord?.playTime = it }

            // Every positive update is written to the database.
            timeModelDao.updateInTx(playRecord)
        }
    }

    // 记录规格是否改变
    private var specChanged = false

    /**
     * Passes each spec's selected position to buildSpecSkuInfo for one, two or three specs; any
     * other count changes nothing.
     */
    fun refreshSpecSkus() {
        // 更新spec和sku
        when (specsList.size) {
            1 -> {
                buildSpecSkuInfo(specsList[0].position)
            }

            2 -> {
                buildSpecSkuInfo(specsList[0].position, specsList[1].position)
            }

            3 -> {
                buildSpecSkuInfo(
                    specsList[0].position,
                    specsList[1].position,
                    specsList[2].position
                )
            }
        }
    }

    /**
     * For each spec, lists each of its values with the path that value gives when joined by ';'
     * with the picks of the other specs, in spec order. With specs [A, B] and [X, Y], first 1 and
     * second 0, spec 0 gets paths A;X and B;X, and spec 1 gets B;X and B;Y. The first, second and
     * third indices must be valid in their spec's values.
     */
    private fun buildSpecSkuInfo(first: Int, second: Int = 0, third: Int = 0) {
        val size = specsList.size

        // 构建所有可能的信息
        for (i in 0..<size) {
            val bean = specsList[i]

            // 清除原先的信息
            bean.skuInfo.clear()

            // 构建
            when (i) {
                0 -> {
                    // 构建所有选项
                    for (value in bean.values) {
                        // Spec 0 varies its own value and holds spec 1 at index second and spec 2
                        // at index third.
                        val path = when (specsList.size) {
                            // 1
                            1 -> {
                                value
                            }
                            // 2
                            2 -> {
                                value + ";" + specsList[1].values[second]
                            }
                            // 3
                            else -> {
                                value + ";" + specsList[1].values[second] + ";" + specsList[2].values[third]
                            }
                        }
                        // Stock status starts at -1 and stays there unless a SKU with the same
                        // path is found below.
                        bean.skuInfo.add(
                            SkuInfo(value, -1, path)
                        )
                    }
                }

                1 -> {
                    // 构建所有选项
                    for (value in bean.values) {
                        val path = if (specsList.size == 2) {
                            specsList[0].values[first] + ";" + value
                        } else {
                            specsList[0].values[first] + ";" + value + ";" + specsList[2].values[third]
                        }
                        bean.skuInfo.add(
                            SkuInfo(value, -1, path)
                        )
                    }
                }

                2 -> {
                    // 构建所有选项
                    for (value in bean.values) {
                        val path =
                            specsList[0].values[first] + ";" + specsList[1].values[second] + ";" + value
                        bean.skuInfo.add(
                            SkuInfo(value, -1, path)
                        )
                    }
                }
            }

            // 更新库存信息
            spuDetail?.skus?.forEach { item ->
                bean.skuInfo.forEach { info ->
                    if (info.path == item.path) {
                        // Copied from every SKU whose path matches.
                        info.stock_status = item.stock_status
                    }
                }
            }

            // 选中的选项改变后，查询最新的价格
            if (i == specsList.size - 1) {
                // Only the last spec's selected entry is matched, since its path holds the full
                // combination, and bean.position must be a valid index into its skuInfo. A match
                // sets skuId, marks specChanged and reloads the SKU; without a match, skuId stays
                // as it was.
                spuDetail?.skus?.forEach { item ->
                    if (bean.skuInfo[bean.position].path == item.path) {
                        skuId = item.id
                        specChanged = true
                        loadSkuDetail()
                    }
                }
            }
        }

        // A single refresh once all specs have been rebuilt.
        specsAdapter.notifyDataSetChanged()
    }

    private fun playVideo() {
        // The is_video_web preference sends playback to the encrypted-video page instead of the
        // in-app player; that path does not touch playRecord or the player callback.
        if (SharedPrefUtils.getBoolean("is_video_web", false)) {
            loadEncryptedVideo(videoId)
        } else {
            try {
                // Looks up the saved position for this video; any exception is printed and the
                // lookup is skipped.
                playRecord = timeModelDao
                    .queryBuilder()
                    .where(VideoPlayTimeModelDao.Properties.VideoId.eq(videoId.toString()))
                    .limit(1)
                    .unique()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            viewBinding.infoLayout.playerView.setWindowTopVisible(false)

            viewBinding.infoLayout.coverIv.visibility = View.GONE
            viewBinding.infoLayout.tabContainer.visibility = View.GONE
            // Registering the fragment here routes prepare, progress and full-screen callbacks to
            // it, starting with this video.
            viewBinding.infoLayout.playerView.setPlayerViewCallback(this)

            val model = SuperPlayerModel().apply {
                url = videoUrl
                title = spuDetail?.name
            }
            viewBinding.infoLayout.playerView.playWithModel(model)

            // 进入播放，如果之前播放过，自动续播。
            val pr = playRecord
            if (pr != null) {
                viewBinding.infoLayout.playerView.seek(pr.playTime)
            }
        }
    }

    private fun bindSpuDetail(bean: SPUDetailBean) {
        viewBinding.courseNameTv.setText(bean.name)

        // 课程图片
        Glide.with(MyApplication.context)
            .load(bean.cover_image_url)
            .apply(MyApplication.courseBlankOptions)
            .into(viewBinding.infoLayout.coverIv)

        viewBinding.infoLayout.titleTv.setText(bean.name)
        viewBinding.infoLayout.tipsTv.setText(bean.tips)

        val list: List<BaseFragment>
        // Type 1 builds two tabs. Other types add schedule and teacher tabs seeded with the
        // current SKU's course ids, or with an empty list if no SKU detail has arrived yet.
        if (bean.type == 1) {
            list = listOf(
                SpuInfoFragment.newInstance(
                    bean.description_image_urls,
                    bean.descriptions,
                ),
                SpuCourseFragment.newInstance(bean.category_id)
            )
        } else {
            val f1: BaseFragment =
                SpuInfoFragment.newInstance(
                    bean.description_image_urls,
                    bean.descriptions,
                )
            val f2: BaseFragment =
                SpuScheduleFragment.newInstance(skuDetail?.course_ids ?: arrayListOf())
            val f3: BaseFragment =
                SpuTeacherFragment.newInstance(skuDetail?.course_ids ?: arrayListOf())
            val f4: BaseFragment = SpuCourseFragment.newInstance(bean.category_id)
            list = listOf(f1, f2, f3, f4)
        }

        // fragments mirrors the pager's list so loadSkuDetail can reach the schedule and teacher
        // tabs by index.
        fragments.clear()
        fragments.addAll(list)

        // 设置适配器
        val adapter = DetailFragmentAdapter(
            childFragmentManager,
            list,
            bean.type
        )
        // A new adapter replaces the earlier one each time the SPU detail arrives, and the tab
        // strip is then bound to the pager again.
        viewBinding.courseDetailVp.setAdapter(adapter)
        viewBinding.roomTabTl.setViewPager(viewBinding.courseDetailVp)

        // 处理试听提示，仅在存在试听时设置badge
        if (skuDetail?.is_exist_audition == true) {
            viewBinding.roomTabTl.showTabBadge(1, "")
        } else {
            viewBinding.roomTabTl.hideTabBadge(1)
        }
    }

    /**
     * 检查网络并播放视频
     */
    private fun checkNetworkAndPlay() {
        // Without a network only a toast is shown and nothing plays.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showToast(getString(R.string.no_net_tip))
            return
        }

        // The mobile data prompt is shown only off Wi-Fi, until the user chose to go on, and for
        // http or https URLs; other sources play directly. "继续播放" is remembered in AppConfig.mobilePlayAccepted.
        if (!NetworkUtil.isWifi(context)
            && !AppConfig.mobilePlayAccepted
            && (videoUrl.contains("http:") || videoUrl.contains("https:"))
        ) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("提示")
                .setMessage("当前网络不是wifi状态，是否播放？")
                .setCancelable(false)
                .setNegativeButton("取消") { di, i -> onCancelMobilePlay(di, i) }
                .setPositiveButton("继续播放") { di, i -> onConfirmMobilePlay(di, i) }
                .show()
        } else {
            playVideo()
        }
    }

    private fun onCancelMobilePlay(di: DialogInterface, i: Int) {
        // Cancelling plays nothing, so the prompt appears again on the next pick.
        AppConfig.mobilePlayAccepted = false
    }

    private fun onConfirmMobilePlay(di: DialogInterface, i: Int) {
        // Accepting is remembered, so later picks off Wi-Fi play without asking.
        AppConfig.mobilePlayAccepted = true
        playVideo()
    }

}
