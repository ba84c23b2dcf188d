/*
 * Hosts the bottom-tab home screen, where five fragments share one container: a tab click creates
 * the chosen fragment on first use, adds and hides every fragment created so far, then shows the
 * chosen one. On creation it makes sure a local record exists for the stored uuid, wires the tabs
 * and registers for EventBus events. It then runs the startup sequence: an overlay-permission
 * check, a one-time chain of tab guides, and then an advertisement popup. Each guide's dismissal
 * starts either the next guide or the ad load, and a GuideEvent cuts the chain short. Intent
 * extras are parked in two flags until the next resume, and a remote config payload is decoded and
 * decrypted into AppConfig.
 */
package com.braveren.papaedu.activity.home

import android.app.AppOpsManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.find.FindFragment
import com.braveren.papaedu.activity.lesson.LessonSpuFragment
import com.braveren.papaedu.activity.study.MyCourseFragment
import com.braveren.papaedu.activity.study.live.LiveBaseActivity
import com.braveren.papaedu.activity.user.UserFragment
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AdvBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.EncryptBean
import com.braveren.papaedu.bean.LiveConfigBean
import com.braveren.papaedu.bean.MiniProgramConfigBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.UserIdentity
import com.braveren.papaedu.databinding.ActivityHomeBinding
import com.braveren.papaedu.event.BannerEvent
import com.braveren.papaedu.event.CourseBuyEvent
import com.braveren.papaedu.event.GuideEvent
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.CryptoUtils
import com.braveren.papaedu.utils.DensityUtils
import com.braveren.papaedu.utils.ScreenUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.StatusBarUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.guide.guideview.Guide
import com.braveren.papaedu.view.guide.guideview.GuideBuilder
import com.braveren.papaedu.view.guide.component.GuideComponent2
import com.qiyukf.unicorn.api.Unicorn
import com.squareup.moshi.Moshi
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import com.umeng.socialize.UMShareAPI
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen with five tabs (home, course, find, study, user); fragment fields stay null until their
 * tab is first selected, except the user fragment, which attachFragments creates on any switch.
 */
class HomeActivity : LiveBaseActivity() {

    private lateinit var binding: ActivityHomeBinding

    private var homeFragment: HomeFragment? = null
    private var userFragment: UserFragment? = null
    private var myCourseFragment: MyCourseFragment? = null

    private var lessonSpuFragment: LessonSpuFragment? = null
    private var findFragment: FindFragment? = null

    /**
     * Set from the "isCourse" intent extra in onNewIntent and cleared once the resume callbacks
     * have switched to the course tab.
     */
    private var pendingCourseTab = false
    /**
     * Set from the "isPay" extra; when consumed it switches to the study tab and posts a
     * CourseBuyEvent.
     */
    private var pendingPayTab = false

    /**
     * The guide currently on screen, replaced each time the chain moves to its next step, so
     * setGuide always dismisses the latest one.
     */
    var guideView: Guide? = null
    /**
     * Becomes true only through a GuideEvent; the dismiss listeners then load the ad instead of
     * starting the next guide.
     */
    private var guideShown = false
    /**
     * Time of the previous back press in milliseconds, compared against the next press to decide
     * whether to exit.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Latest ad popup; it is built in showAdPopup but only shown by AdImageTarget once the image
     * has loaded.
     */
    private var adPopup: PopupWindow? = null

    private var overlayPermissionRequested = false
    private var userEntity: UserIdentity? = null
    /**
     * Lazy, so the DAO session is first touched in onCreate when a uuid is stored.
     */
    private val userModelDao by lazy { DatabaseHolder.daoSession.userIdentityDao }

    companion object {
        /**
         * Tags let attachFragments find fragments already in the manager and avoid adding a second
         * copy.
         */
        private const val HOME_FRAGMENT_TAG = "homeFragment"
        private const val COURSE_FRAGMENT_TAG = "courseFragment"
        private const val EXERCISE_FRAGMENT_TAG = "exerciseFragment"
        private const val USER_FRAGMENT_TAG = "userFragment"
        private const val LESSON_FRAGMENT_TAG = "lessonFragment"
        private const val FIND_FRAGMENT_TAG = "findFragment"
        private const val STUDY_FRAGMENT_TAG = "studyFragment"
        /**
         * Tells a return from the overlay settings screen apart from share results, which go to
         * UMShareAPI.
         */
        private const val OVERLAY_REQUEST_CODE = 1001
    }

    /**
     * First step of the one-time guide chain; it highlights the course tab and is started by
     * showStartupDialogs only on the first launch.
     */
    private fun showCourseTabGuide() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.tabCourseFl)
            .setAlpha(200)
            .setHighlightStyle(1)
            .setOverlayTarget(false)
            .setOutsideTouchable(false)
        builder.setGuideListener(object : GuideBuilder.GuideListener {
            override fun onShown() {}
            // The guides form a chain: course tab, then find tab, then study tab. A GuideEvent
            // sets guideShown, which cuts the chain short, and the ads load as soon as the
            // current guide is dismissed.
            override fun onDismiss() {
                if (!guideShown) {
                    showFindTabGuide()
                } else {
                    loadAdvertisement()
                }
            }
        })
        // The index passed to GuideComponent2 differs per step: 0 here, 1 for the find tab and 2
        // for the study tab.
        builder.addComponent(GuideComponent2(0))
        guideView = builder.createGuide()
        guideView?.setShouldCheckLocInWindow(true)
        guideView?.show(this)
    }

    private fun showFindTabGuide() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.tabFindIv)
            .setAlpha(200)
            .setHighlightStyle(1)
            .setOverlayTarget(false)
            .setOutsideTouchable(false)
        builder.setGuideListener(object : GuideBuilder.GuideListener {
            override fun onShown() {}
            override fun onDismiss() {
                if (!guideShown) {
                    showStudyTabGuide()
                } else {
                    loadAdvertisement()
                }
            }
        })
        builder.addComponent(GuideComponent2(1))
        guideView = builder.createGuide()
        guideView?.setShouldCheckLocInWindow(true)
        guideView?.show(this)
    }

    /**
     * Last step of the chain; its dismissal always loads the ad whatever guideShown holds, and it
     * alone sets a fade-out exit animation.
     */
    private fun showStudyTabGuide() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.tabExerciseFl)
            .setAlpha(200)
            .setHighlightStyle(1)
            .setOverlayTarget(false)
            .setExitAnimationId(android.R.anim.fade_out)
            .setOutsideTouchable(false)
        builder.setGuideListener(object : GuideBuilder.GuideListener {
            override fun onShown() {}
            override fun onDismiss() {
                loadAdvertisement()
            }
        })
        builder.addComponent(GuideComponent2(2))
        guideView = builder.createGuide()
        guideView?.setShouldCheckLocInWindow(true)
        guideView?.show(this)
    }

    /**
     * Runs once from onCreate and decides what the user sees on launch, reading and writing
     * persisted flags.
     */
    private fun showStartupDialogs() {
        // Below Android M overlays need no runtime grant, so the float service is bound right
        // away, as it is when the permission is already held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            MyApplication.contextProperty.bindFloatService()
        } else {
            // "showAlert" is written by showOverlayPermissionDialog itself, so the permission
            // prompt appears at most once across launches.
            val showOnce = SharedPrefUtils.getBoolean("showAlert", false)
            if (!showOnce) {
                showOverlayPermissionDialog()
            }
        }

        // Guides run only while "hideGuide" is false, and the flag is set immediately, so they
        // show on the first launch only; on every later launch the ad loads at once.
        val bShow = SharedPrefUtils.getBoolean("hideGuide", false)
        if (!bShow) {
            // The 500 ms delay is posted to the container view, giving the tab views time to lay
            // out before the guide measures its target.
            binding.homeFl.postDelayed({ showCourseTabGuide() }, 500)
            SharedPrefUtils.putBoolean("hideGuide", true)
        } else {
            loadAdvertisement()
        }

        if (!AppConfig.needLogin) {
            val isLogin = SharedPrefUtils.getBoolean("information", false)
            if (!isLogin) {
                navigateAfterLogin()
            }
        }

        checkVersion(false)
    }

    /**
     * Positions 0 to 4 map to home, course, find, study and user; any other value changes nothing
     * but commits an empty transaction.
     */
    private fun selectTab(position: Int) {
        // This transaction is committed after attachFragments has committed its own, so its add
        // and hide run first and the show here ends with exactly one visible fragment.
        val tx = supportFragmentManager.beginTransaction()
        when (position) {
            0 -> {
                if (homeFragment == null) homeFragment = HomeFragment()
                attachFragments()
                resetTabIcons()
                binding.tabHomeIv.setImageResource(R.drawable.tab_home_selected)
                tx.show(homeFragment!!)
            }
            1 -> {
                if (lessonSpuFragment == null) lessonSpuFragment = LessonSpuFragment.newInstance("", "")
                attachFragments()
                resetTabIcons()
                binding.tabCourseIv.setImageResource(R.drawable.tab_course_selected)
                tx.show(lessonSpuFragment!!)
            }
            2 -> {
                if (findFragment == null) findFragment = FindFragment()
                attachFragments()
                resetTabIcons()
                // The find tab sets no selected icon, and resetTabIcons does not touch a find
                // icon, so here all four icons are simply reset to normal.
                tx.show(findFragment!!)
            }
            3 -> {
                // While AppConfig.needLogin is true, the study tab opens login and the shown
                // tab stays as it was.
                if (AppConfig.needLogin) {
                    goLogin()
                } else {
                    if (myCourseFragment == null) myCourseFragment = MyCourseFragment.newInstance("", "")
                    attachFragments()
                    resetTabIcons()
                    binding.tabExerciseIv.setImageResource(R.drawable.tab_study_selected)
                    tx.show(myCourseFragment!!)
                }
            }
            4 -> {
                if (userFragment == null) userFragment = UserFragment()
                attachFragments()
                resetTabIcons()
                binding.tabUserIv.setImageResource(R.drawable.tab_user_selected)
                tx.show(userFragment!!)
            }
        }
        tx.commitAllowingStateLoss()
    }

    /**
     * Requests ads for position "10" and shows at most one per call, rotating through the list
     * across launches.
     */
    private fun loadAdvertisement() {
        RetrofitClient.getInstance().getApi().getAdsByPosition("10")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AdvBean>>(this) {
                override fun onSuccess(response: BaseBean<List<AdvBean>>?) {
                    // A missing response or data ends the call with no popup and no change to the
                    // stored set.
                    val data = response?.data ?: return
                    // Show the first ad not shown yet; once all were shown, start over
                    val set = HashSet(SharedPrefUtils.getStringSet("advSet", HashSet<String>()))
                    var index = -1
                    for (i in data.indices) {
                        // Each ad is keyed by its id concatenated with its image URL; for id 7 and
                        // URL "a.png" the key is "7a.png".
                        if (!set.contains("" + data[i].id + data[i].image_url)) {
                            index = i
                            set.add("" + data[i].id + data[i].image_url)
                            break
                        }
                    }
                    // All ads already seen: the set is emptied and the first ad is chosen; with an
                    // empty list index also lands here, but the isNotEmpty check below skips the
                    // popup.
                    if (index == -1) {
                        set.clear()
                        index = 0
                    }
                    SharedPrefUtils.putStringSet("advSet", set)
                    if (data.isNotEmpty()) {
                        showAdPopup(data[index])
                    }
                }
            })
    }

    /**
     * Loads the mini-program jump settings into AppConfig; any failure leaves the earlier
     * AppConfig values in place.
     */
    private fun loadMiniProgramConfig() {
        RetrofitClient.getInstance().getApi().getIncreaseTrafficConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<LiveConfigBean>(this) {
                override fun onSuccess(bean: BaseBean<LiveConfigBean>?) {
                    val data = bean?.data ?: return
                    try {
                        // The payload is Base64 text of a JSON object whose value and iv fields
                        // feed the AES decryption.
                        val decoded = String(Base64.decode(data.encrypt, Base64.DEFAULT))
                        val encryptBean = Moshi.Builder().build()
                            .adapter(EncryptBean::class.java)
                            .fromJson(decoded)
                        // A null encryptBean makes the !! throw, which the catch below absorbs
                        // like any decode, parse or decryption error.
                        val config = CryptoUtils.aesDecryptWithFixedKey(encryptBean!!.value, encryptBean.iv)
                        val configBean = Moshi.Builder().build()
                            .adapter(MiniProgramConfigBean::class.java)
                            .fromJson(config)
                        if (configBean != null) {
                            AppConfig.miniProgramJumpType = configBean!!.jump_type
                            // A missing mini_program object yields empty strings for both app id
                            // and path rather than leaving old values.
                            AppConfig.miniProgramAppId = configBean!!.mini_program?.appid ?: ""
                            AppConfig.miniProgramJumpPath = configBean!!.mini_program?.jump_path ?: ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Puts every fragment created so far into the container and hides them all in one transaction,
     * leaving the caller to show one.
     */
    private fun attachFragments() {
        if (userFragment == null) {
            userFragment = UserFragment()
        }
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()

        homeFragment?.let { fragment ->
            if (!fragment.isAdded && fm.findFragmentByTag(HOME_FRAGMENT_TAG) == null) {
                tx.add(R.id.home_fl, fragment, HOME_FRAGMENT_TAG)
            }
            tx.hide(fragment)
        }

        lessonSpuFragment?.let { fragment ->
            if (!fragment.isAdded && fm.findFragmentByTag(LESSON_FRAGMENT_TAG) == null) {
                tx.add(R.id.home_fl, fragment, LESSON_FRAGMENT_TAG)
            }
            tx.hide(fragment)
        }

        findFragment?.let { fragment ->
            if (!fragment.isAdded && fm.findFragmentByTag(FIND_FRAGMENT_TAG) == null) {
                tx.add(R.id.home_fl, fragment, FIND_FRAGMENT_TAG)
            }
            tx.hide(fragment)
        }

        myCourseFragment?.let { fragment ->
            if (!fragment.isAdded && fm.findFragmentByTag(STUDY_FRAGMENT_TAG) == null) {
                tx.add(R.id.home_fl, fragment, STUDY_FRAGMENT_TAG)
            }
            tx.hide(fragment)
        }

        userFragment?.let { fragment ->
            if (!fragment.isAdded && fm.findFragmentByTag(USER_FRAGMENT_TAG) == null) {
                tx.add(R.id.home_fl, fragment, USER_FRAGMENT_TAG)
            }
            tx.hide(fragment)
        }

        tx.commitAllowingStateLoss()
    }

    /**
     * Adds the home fragment as the first visible screen and binds each tab layout to its
     * selectTab position.
     */
    private fun init() {
        homeFragment = HomeFragment()
        val tx = supportFragmentManager.beginTransaction()
        tx.add(R.id.home_fl, homeFragment!!, HOME_FRAGMENT_TAG)
        tx.commit()

        binding.homeBottomLl.setOnClickListener { selectTab(0) }
        binding.tabCourseLayout.setOnClickListener { selectTab(1) }
        binding.tabFindLl.setOnClickListener { selectTab(2) }
        binding.tabExerciseLayout.setOnClickListener { selectTab(3) }
        binding.tabUserLayout.setOnClickListener { selectTab(4) }
    }

    /**
     * Skipped when no device token is stored; success is ignored and errors are only printed.
     */
    private fun uploadDeviceToken() {
        val deviceToken = SharedPrefUtils.getString("device_token")
        if (TextUtils.isEmpty(deviceToken)) return
        RetrofitClient.getInstance().getApi().registerDeviceToken(deviceToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { it.printStackTrace() })
    }

    /**
     * Sets the four iconed tabs back to their normal images before selectTab marks the chosen one.
     */
    private fun resetTabIcons() {
        binding.tabHomeIv.setImageResource(R.drawable.tab_home_normal)
        binding.tabCourseIv.setImageResource(R.drawable.tab_course_normal)
        binding.tabExerciseIv.setImageResource(R.drawable.tab_study_normal)
        binding.tabUserIv.setImageResource(R.drawable.tab_user_normal)
    }

    /**
     * Registers the stored user name as the push alias under the type "userName"; the callback
     * only logs the outcome.
     */
    private fun setPushAlias() {
        val agent = PushAgent.getInstance(this)
        agent.setAlias(SharedPrefUtils.getString("userName"), "userName") { isSuccess, message ->
            AppLog.error("push", "boolean: $isSuccess")
            AppLog.error("push", "String: $message")
        }
    }

    /**
     * Builds a full-screen popup for one ad; it appears only if the image loads, since
     * AdImageTarget shows it.
     */
    private fun showAdPopup(bean: AdvBean) {
        val view = LayoutInflater.from(this).inflate(R.layout.pop_home_ads, null)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false)
        popup.isOutsideTouchable = false
        popup.isFocusable = true
        adPopup = popup

        val imageView = view.findViewById<ImageView>(R.id.pop_ads_iv)
        val closeView = view.findViewById<View>(R.id.pop_close_iv)
        // The close button and a click on the image both go through adPopup, so they dismiss the
        // latest popup built.
        closeView.setOnClickListener { adPopup?.dismiss() }

        Glide.with(MyApplication.contextProperty)
            .load(bean.image_url)
            .apply(MyApplication.squareImageOptions)
            .into(AdImageTarget(imageView, this))

        imageView.setOnClickListener {
            // The click is passed to AppUtils.handleAdvClick before the popup is dismissed.
            AppUtils.handleAdvClick(this, bean)
            adPopup?.dismiss()
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    /**
     * Glide target that sizes the ad image and then shows the popup held in the activity's adPopup
     * field.
     */
    private class AdImageTarget(private val imageView: ImageView, private val activity: HomeActivity) :
        SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            val params = imageView.layoutParams
            // Width is the screen width minus 100 dp; on a 1080 px screen at density 3 this is
            // 1080 − 300 = 780.
            params.width = ScreenUtil.screenWidth - DensityUtils.dp2px(MyApplication.contextProperty, 100f)
            // Height keeps the image's aspect ratio with integer math: a 600×800 image at width
            // 780 gets 800 × 780 / 600 = 1040.
            params.height = resource.minimumHeight * params.width / resource.minimumWidth
            imageView.layoutParams = params
            imageView.setImageDrawable(resource)
            // The 100 ms post lets the new layout params apply before the dimmed popup is centred
            // over the tab container.
            activity.binding.root.postDelayed({
                val popup = activity.adPopup
                val binding = activity.binding
                AppUtils.showPopupDimmed(popup, binding.homeFl, activity, Gravity.CENTER)
            }, 100)
        }
    }

    /**
     * Non-cancelable dialog, so the user must pick one of the two buttons.
     */
    private fun showOverlayPermissionDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage("暂未开启悬浮窗权限，打开后才可使用小窗哦")
        builder.setCancelable(false)
        builder.setNegativeButton("不用") { dialog, which ->
            ToastUtils.showToastInContext(this, "已禁止示例学堂悬浮窗权限，可前往“设置>应用管理>权限管理”中开启")
        }
        builder.setPositiveButton("去设置") { dialog, which ->
            overlayPermissionRequested = true
            // From Android M the overlay settings screen for this package opens; below M the app
            // details screen opens under the same request code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                this.startActivityForResult(intent, OVERLAY_REQUEST_CODE)
            } else {
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                this.startActivityForResult(intent, OVERLAY_REQUEST_CODE)
            }
        }
        val dialog = builder.create()
        dialog.show()
        // Button colours can only be changed after show, because getButton returns the buttons
        // only once the dialog exists.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(AppConfig.GREEN_COLOR)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppConfig.GREEN_COLOR)
        // Written as soon as the dialog is shown, whichever button is then pressed.
        SharedPrefUtils.putBoolean("showAlert", true)
    }

    /**
     * Lets other screens switch tabs by posting a BannerEvent whose position uses selectTab's
     * numbering; runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exerciseBanner(bannerEvent: BannerEvent?) {
        if (bannerEvent != null) {
            selectTab(bannerEvent.position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OVERLAY_REQUEST_CODE) {
            // From Android O the app-ops mode is read, and MODE_ALLOWED or MODE_IGNORED both count
            // as granted; a null manager gives a null mode and so false.
            val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val opsManager = getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
                val mode = opsManager?.checkOpNoThrow(
                    AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    Process.myUid(),
                    packageName
                )
                mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                android.provider.Settings.canDrawOverlays(this)
            } else {
                // Below M the check reports false, so the float service is not bound from this
                // path.
                false
            }
            if (hasPermission) {
                MyApplication.contextProperty.bindFloatService()
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Two presses within one second exit; one press at 5000 ms shows the toast, and a second at
     * 5800 ms exits.
     */
    override fun onBackPressed() {
        val frag = myCourseFragment
        // While the study tab is visible it gets the first chance at the press; when
        // tryRestoreHeader returns true, the press is used up and the exit timer is left alone.
        if (frag != null && !frag.isHidden && frag.tryRestoreHeader()) return

        val now = System.currentTimeMillis()
        if (now - lastBackPressTime > 1000) {
            ToastUtils.showToast("再按一次退出示例学堂")
        } else {
            MobclickAgent.onKillProcess(this)
            super.onBackPressed()
        }
        // Updated on every press, so a press that comes too late shows the toast again and
        // restarts the one-second window.
        lastBackPressTime = now
    }

    /**
     * The order here matters: the user record exists before the push alias is set, and EventBus is
     * registered before the startup guides can receive a GuideEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Unicorn.initSdk()
        val uid = SharedPrefUtils.getString("uuid")
        if (!TextUtils.isEmpty(uid)) {
            try {
                userEntity = userModelDao.load(uid)
                // A stored uuid with no local row gets a new UserIdentity inserted; DAO errors are
                // printed and leave userEntity as loaded.
                if (userEntity == null) {
                    userEntity = UserIdentity(uid)
                    userModelDao.insertOrReplace(userEntity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        init()
        if (!TextUtils.isEmpty(uid)) {
            setPushAlias()
        }
        // Device token upload and server time sync run only when login is not required.
        if (!AppConfig.needLogin) {
            uploadDeviceToken()
            syncServerTime()
        }
        EventBus.getDefault().register(this)
        showStartupDialogs()
        loadMiniProgramConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only records the extras; the tab switch happens in the resume callbacks, since fragment
     * transactions here could run before the activity resumes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pendingCourseTab = intent.getBooleanExtra("isCourse", false)
        pendingPayTab = intent.getBooleanExtra("isPay", false)
    }

    override fun onResume() {
        super.onResume()
        // The course flag wins when both extras are set, and the pay flag then stays set for a
        // later resume.
        if (pendingCourseTab) {
            selectTab(1)
            pendingCourseTab = false
        } else if (pendingPayTab) {
            selectTab(3)
            pendingPayTab = false
            EventBus.getDefault().post(CourseBuyEvent(true))
        }
    }

    /**
     * Handles the same flags without going through selectTab; both branches use !!, so they need
     * the target fragment to have been created already.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        if (!AppConfig.needLogin) {
            if (pendingCourseTab) {
                val tx = supportFragmentManager.beginTransaction()
                attachFragments()
                tx.show(lessonSpuFragment!!)
                tx.commit()
                resetTabIcons()
                binding.tabCourseIv.setImageResource(R.drawable.tab_course_selected)
                pendingCourseTab = false
            } else if (pendingPayTab) {
                val tx = supportFragmentManager.beginTransaction()
                attachFragments()
                tx.show(myCourseFragment!!)
                tx.commit()
                resetTabIcons()
                binding.tabExerciseIv.setImageResource(R.drawable.tab_study_selected)
                pendingPayTab = false
                EventBus.getDefault().post(CourseBuyEvent(true))
            }
        }
    }

    // Drops the saved fragment state so fragments are not restored
    override fun onSaveInstanceState(outState: Bundle) {
        outState.remove("android:support:fragments")
    }

    override fun onStart() {
        super.onStart()
        AppLog.error("home", "isCourse: $pendingCourseTab")
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * No thread mode is given, so it runs on the posting thread; the dismiss below fires the
     * guide's listener, which sees guideShown and loads the ad instead of the next guide.
     */
    @Subscribe
    fun setGuide(guide: GuideEvent?) {
        guideShown = true
        guideView?.dismiss()
    }
}
