/*
 * Shows one audio album's detail screen and steers the shared RadioPlayService playlist from it.
 * Album info comes from a file cache or, failing that, from the network, and bindAlbumInfo then
 * fills the header, the blurred background and a two-page pager. Chapters arrive by intent;
 * EventBus item clicks and repeat-mode changes rebuild the service playlist from chapterList
 * through audioList. Downloads run through OkDownload under the tag audio url + userId, with a
 * greenDAO album row saved once per user and album. onCreate must get the service before init
 * attaches the control view and before bindAlbumInfo runs.
 */
package com.braveren.papaedu.activity.find.radio

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.AlbumAdapter
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AlbumInfoBean
import com.braveren.papaedu.bean.AudiosBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.ChaptersBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.DownloadAlbum
import com.braveren.papaedu.databinding.ActivitySingleDetailBinding
import com.braveren.papaedu.databinding.PopRadioPlayListBinding
import com.braveren.papaedu.databinding.PopSingleDetailBinding
import com.braveren.papaedu.event.RadioRepeatEvent
import com.braveren.papaedu.event.SingleClickEvent
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.network.download.listener.DownloadListener2
import com.braveren.papaedu.service.RadioPlayService
import com.braveren.papaedu.service.RadioServiceManager
import com.braveren.papaedu.sql.greendao.AlbumModelDao
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.DensityUtils
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.FilePathUtil
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.StatusBarUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class SingleDetailActivity : BaseActivity() {
    private lateinit var binding: ActivitySingleDetailBinding
    /**
     * True when launched with the download flag: bindAlbumInfo then builds the playlist from the
     * intent chapters, and onDestroy stops playback and unbinds the service.
     */
    private var isDownload = false
    /**
     * Chapters from the "chapters" extra, or an empty list. The same list object is passed to
     * AlbumAdapter, so the isPlay and isChoose flags set here are what the popup list draws.
     */
    private lateinit var chapterList: ArrayList<ChaptersBean>
    private lateinit var albumModelDao: AlbumModelDao
    /**
     * Taken from RadioServiceManager in onCreate. If it is null there, the screen finishes before
     * init runs.
     */
    private var radioPlayService: RadioPlayService? = null
    private var albumInfo: AlbumInfoBean? = null
    /**
     * Index of the service's current item. It is read once in bindAlbumInfo and picks the title
     * and the content page's text from audioList.
     */
    private var playIndex = 0
    /**
     * Built on first use by initListPopup. While it is null, listPopBinding and albumAdapter are
     * not yet initialized.
     */
    private var listDialog: BottomSheetDialog? = null
    private lateinit var listPopBinding: PopRadioPlayListBinding
    private lateinit var albumAdapter: AlbumAdapter
    /**
     * Audio index inside the chapter from the last SingleClickEvent. The single popup's download
     * button reuses it.
     */
    private var itemPosition = 0
    /**
     * Chapter of the last non-play click. initSinglePopup's download button needs it and does
     * nothing while it is null.
     */
    private var currentChapter: ChaptersBean? = null
    /**
     * Built on first use by initSinglePopup, which also sets singlePopBinding.
     */
    private var singleDialog: BottomSheetDialog? = null
    private lateinit var singlePopBinding: PopSingleDetailBinding

    private var albumId = ""
    /**
     * Set in onCreate from albumId. It is the key for both reading and writing the album JSON
     * cache.
     */
    private var cacheKey = ""

    /**
     * Playlist this screen builds and hands to setAudios. Each rebuild clears it first, so entries
     * from an earlier mode never stay.
     */
    private val audioList: ArrayList<AudiosBean> = ArrayList()
    /**
     * Read from the "uuid" preference. It is appended to each audio url to form the download tag,
     * so records are kept apart per user.
     */
    private var userId = ""

    private val audioFolder by lazy { FilePathUtil.getAudioDownloadPath() }

    /**
     * Tags whose tasks got a listener from this screen; onDestroy unregisters each one. As a set,
     * it holds a tag that is registered twice only once.
     */
    private val downloadTags = HashSet<String>()

    /**
     * 设置状态栏
     */
    override fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, 0, null)
    }

    override fun finish() {
        // The transition is applied after super.finish, so closing slides out toward the bottom,
        // matching the entry animation set in onCreate.
        super.finish()
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 109：批量下载页返回的选择结果
        if (resultCode == Activity.RESULT_OK && requestCode == 109) {
            if (data != null) {
                // Chapters whose audios carry isCheck flags. Only checked audios are downloaded.
                val list = data.getParcelableArrayListExtra<ChaptersBean>("downloadList")
                list?.run {
                    // The network check comes before any download, and this return leaves
                    // onActivityResult itself, so nothing is queued offline.
                    if (!NetworkUtil.isNetworkAvailable(this@SingleDetailActivity)) {
                        ToastUtils.showToast(getString(R.string.no_net_tip))
                        return
                    }
                    // Each checked audio goes through downloadAudio with its index inside its
                    // chapter. For example, a chapter with audios [a, b, c] where b and c are
                    // checked gives downloadAudio(chapter, 1) and downloadAudio(chapter, 2).
                    forEach { chaptersBean ->
                        chaptersBean.audios.forEachIndexed { index, audiosBean ->
                            if (audiosBean.isCheck == true) {
                                downloadAudio(chaptersBean, index)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same animation pair as finish, so the screen opens and closes along the bottom edge.
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom)
        binding = ActivitySingleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives an empty albumId, which still builds a cache key and an API
        // request.
        albumId = intent.getStringExtra("albumId") ?: ""
        isDownload = intent.getBooleanExtra("isDownload", false)
        chapterList =
            intent.getParcelableArrayListExtra<ChaptersBean>("chapters") ?: arrayListOf()

        userId = SharedPrefUtils.getString("uuid")
        radioPlayService = RadioServiceManager.getInstance().getRadioPlayService()
        if (radioPlayService == null) {
            ToastUtils.showToast("播放器加载失败，请重试")
            finish()
            return
        }
        // DAO used by startDownloadTask to store the album row. It is set before any download can
        // start.
        albumModelDao = DatabaseHolder.daoSession.albumModelDao

        // init runs before the album is loaded, so the control view is wired to the player even
        // while the network request is pending.
        init()
        cacheKey = "v1/exercise/listen_channel_albums/${albumId}"
        val cacheAlbum = FileCache.getInstance().readCache(cacheKey)
        if (cacheAlbum.isNullOrBlank()) {
            getAlbumInfo()
        } else {
            // runCatching turns a Moshi parse exception into null. Both that and a null parse
            // result fall through to getAlbumInfo, so a corrupt cache entry is fetched again.
            runCatching { Moshi.Builder().build().adapter(AlbumInfoBean::class.java).fromJson(cacheAlbum) }.getOrNull()?.let { album ->
                albumInfo = album
                bindAlbumInfo(album)
            } ?: run {
                getAlbumInfo()
            }
        }
        // Registered last, so the early return when the service is missing never reaches it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // In download mode launchDetail bound the service just for this screen, so playback is
        // stopped and the binding released here. Otherwise the service keeps playing after the
        // screen closes, so this screen's listener and control view leave it.
        radioPlayService?.removeListener(playerListener)
        binding.audioControlView.player = null
        if (isDownload) {
            radioPlayService?.getPlayer()?.stop()
            RadioServiceManager.getInstance().unbindRadioService()
        }
        downloadTags.forEach { tag ->
            OkDownload.getInstance().getTask(tag)?.unRegister(tag)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 监听播放模式改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun repeatEvent(event: RadioRepeatEvent?) {
        AppLog.error("SingleEvent", "RepeatMode: " + radioPlayService?.getRepeatMode())
        // 模式 3：播放列表只取当前音频所在的章节
        if (radioPlayService?.getRepeatMode() == RadioPlayService.REPEAT_SHUFFLE) {
            audioList.clear()
            chapterList.forEach { chaptersBean ->
                chaptersBean.audios.forEachIndexed { index, audiosBean ->
                    if (radioPlayService?.getAudios()?.get(radioPlayService!!.getCurrentIndex())?.id == audiosBean.id) {
                        audioList.addAll(chaptersBean.audios)
                        radioPlayService?.setAudios(audioList)
                        radioPlayService?.setCurrentIndex(index)
                        return@forEach
                    }
                }
            }
        } else if (radioPlayService?.getRepeatMode() == RadioPlayService.REPEAT_ALL) {
            // 模式 1：播放列表取全部章节
            audioList.clear()
            // All chapters are flattened in order, and the current audio's position in the flat
            // list becomes the index, or 0 if no id matches. For example, with chapters of 3 and 4
            // audios, the second audio of chapter 2 gives index 4.
            chapterList.forEach { chaptersBean ->
                audioList.addAll(chaptersBean.audios)
            }
            var index = 0
            for (i in audioList.indices) {
                if (radioPlayService?.getAudios()?.get(radioPlayService!!.getCurrentIndex())?.id == audioList[i].id) {
                    index = i
                    break
                }
            }
            radioPlayService?.setAudios(audioList)
            radioPlayService?.setCurrentIndex(index)
        }
    }

    /**
     * 章节列表单曲点击：播放或弹出下载弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun singleClick(event: SingleClickEvent?) {
        if (event == null) {
            return
        }
        // Saved in a field, because a later tap on the single popup's download button reads it
        // again.
        itemPosition = event.position
        if (event.isPlay) {
            // Outside shuffle, the current playlist is searched for the clicked audio's id. takeIf
            // drops -1, so playAt runs only when the audio is found.
            if (radioPlayService?.getRepeatMode() != RadioPlayService.REPEAT_SHUFFLE) {
                radioPlayService?.getAudios()
                    ?.indexOfFirst { it.id == event.chaptersBean.audios[itemPosition].id }
                    ?.takeIf { it >= 0 }
                    ?.let(radioPlayService!!::playAt)
                // The chapter is found in chapterList by id, so the flag lands on the objects the
                // adapter draws.
                chapterList.firstOrNull { it.id == event.chaptersBean.id }?.run {
                    this.audios[itemPosition].isPlay = true
                }
            } else {
                // In shuffle, the playlist becomes the clicked chapter alone, so the chapter
                // position is also the playlist index.
                radioPlayService?.setAudios(event.chaptersBean.audios)
                radioPlayService?.playAt(itemPosition)
            }
            // Playback is forced on after switching items, and the title is then read back from
            // the service.
            radioPlayService?.setPlayWhenReady(true)
            binding.singleTitleTv.text = radioPlayService?.getCurrentTitle()
            albumAdapter.notifyDataSetChanged()
        } else {
            // A tap that is not a play request opens the single-audio popup. currentChapter and
            // itemPosition tell its download button which audio to fetch.
            if (singleDialog == null) {
                initSinglePopup()
            }
            currentChapter = event.chaptersBean
            singlePopBinding.singleNameText.text = event.chaptersBean.audios[itemPosition]?.name
            singleDialog?.show()
        }
    }

    /**
     * 绑定专辑信息
     */
    private fun bindAlbumInfo(it: AlbumInfoBean) {
        albumInfo = it

        // The service is looked up again in case it was null. If it is still null, the screen
        // closes, because every step below needs it.
        radioPlayService =
            radioPlayService ?: RadioServiceManager.getInstance().getRadioPlayService()
        if (radioPlayService == null) {
            finish()
            return
        }
        // The listener is added here and removed in onDestroy. This method runs once per screen,
        // from either the cache path or the network path.
        radioPlayService!!.addListener(playerListener)
        if (isDownload) {
            // In shuffle, the first chapter that holds an audio flagged isPlay supplies the
            // playlist, and return@run stops the scan of the other chapters.
            if (radioPlayService!!.getRepeatMode() == RadioPlayService.REPEAT_SHUFFLE) {
                run {
                    chapterList.forEach { chaptersBean ->
                        chaptersBean.audios.forEachIndexed { index, audiosBean ->
                            if (audiosBean.isPlay == true) {
                                radioPlayService!!.playAt(index)
                                audioList.addAll(chaptersBean.audios)
                                return@run
                            }
                        }
                    }
                }
            } else {
                // Otherwise every chapter is flattened into the playlist.
                chapterList.forEach {
                    audioList.addAll(it.audios)
                }
            }
            radioPlayService!!.setAudios(audioList)
            // The flagged audio's index in the final audioList is played. For example, with
            // chapters of 2 and 3 audios and chapter 2's first audio flagged, playAt(2) runs.
            audioList.forEachIndexed { index, audiosBean ->
                if (audiosBean.isPlay == true) {
                    radioPlayService?.playAt(index)
                }
            }
        } else {
            // Outside download mode, this screen mirrors whatever playlist the service already
            // holds.
            audioList.addAll(radioPlayService!!.getAudios())
        }
        // Falls back to 0 when the service gives no index. The title and the content page both
        // index audioList with it.
        playIndex = radioPlayService?.getCurrentIndex() ?: 0

        // The title is set only when the first chapter has audios.
        if (chapterList.size > 0) {
            if (chapterList[0].audios.isNotEmpty()) {
                binding.singleTitleTv.text = audioList[playIndex].name
            }
        }

        // The album cover is drawn blurred as the screen background.
        Glide.with(MyApplication.context)
            .load(it.cover_image_url)
            .apply(MyApplication.squareImageOptions)
            .apply(
                RequestOptions.bitmapTransform(
                    jp.wasabeef.glide.transformations.BlurTransformation(
                        25,
                        15
                    )
                )
            )
            .into(binding.singleDetailBgIv)
        binding.singlePeopleTv.text = it.speaker
        // Called last, because the content page reads audioList[playIndex], which is only filled
        // above.
        setupViewPager()
    }

    private fun init() {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.audioControlView.setPrevClickListener {
            radioPlayService?.playPrevious()
        }

        binding.audioControlView.setNextClickListener {
            radioPlayService?.playNext()
        }

        // Before the list is shown, every audio's isPlay flag is recomputed by comparing its id
        // with the service's current item. This way only the playing audio is marked.
        binding.audioControlView.setListClickListener {
            if (listDialog == null) {
                initListPopup()
            }
            chapterList.forEach { chaptersBean ->
                chaptersBean.audios?.takeIf { it.isNotEmpty() }?.apply {
                    forEach {
                        AppLog.error(
                            "TAG",
                            "getAudioList: " + radioPlayService?.getAudios()?.size
                        )
                        it.isPlay =
                            radioPlayService?.getAudios()?.get(radioPlayService!!.getCurrentIndex())?.id == it.id
                    }
                }
            }
            albumAdapter.notifyDataSetChanged()
            listDialog?.show()
        }

        // The control view is attached to the service and also given the player, so its buttons
        // and progress follow the same playback.
        radioPlayService?.attachPlayerView(binding.audioControlView)
        binding.audioControlView.setPlayer(radioPlayService?.getPlayer())
    }

    private val playerListener = object : RadioPlayService.PlaybackListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // The title follows every state change. Flags are recomputed only while the list
            // dialog is showing, and the list button recomputes them again before it opens.
            binding.singleTitleTv.text = radioPlayService?.getCurrentTitle()
            if (listDialog?.isShowing == true) {
                AppLog.error("TAG", "onPlayerStateChanged: $playbackState")
                chapterList.forEach { chaptersBean ->
                    chaptersBean.audios.forEach {
                        it.isPlay =
                            radioPlayService?.getAudios()?.get(radioPlayService!!.getCurrentIndex())?.id == it.id
                    }
                }
                albumAdapter.notifyDataSetChanged()
            }
        }

        override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {}

        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onPositionDiscontinuity() {}

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}

        override fun onTracksChanged(
            trackGroups: TrackGroupArray?,
            trackSelections: TrackSelectionArray?
        ) {
        }

        override fun onPlayerError(error: ExoPlaybackException?) {}
    }

    /**
     * 章节列表单个下载
     */
    private fun downloadAudio(chaptersBean: ChaptersBean, position: Int) {
        val audios = chaptersBean.audios
        // An empty or null audio list leaves the method before any lookup.
        if (audios.isNullOrEmpty() || chaptersBean.audios.size < position) {
            return
        }
        // The stored download record is looked up under the same url + userId tag that
        // startDownloadTask uses.
        val progress =
            DownloadManager.getInstance().get(chaptersBean.audios[position].url + userId)
        // A download starts or resumes only when there is no record, the record cannot be
        // restored, or its status is none of FINISH, WAITING or LOADING. Finished, queued and
        // running tasks are left alone.
        if (progress == null || OkDownload.restore(progress) == null || (OkDownload.restore(progress).progress.status != Progress.FINISH && OkDownload.restore(
                progress
            ).progress.status != Progress.WAITING && OkDownload.restore(progress).progress.status != Progress.LOADING)
        ) {
            // Off wifi the user is asked first, unless AppConfig.mobileDownloadAccepted is already
            // true. Continuing sets it, so later downloads skip the prompt. Cancelling clears it.
            if (!NetworkUtil.isWifi(this@SingleDetailActivity) && !AppConfig.mobileDownloadAccepted) {
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("当前网络不是wifi状态，是否下载？")
                    .setCancelable(false)
                    .setNegativeButton("取消") { _, _ ->
                        AppConfig.mobileDownloadAccepted = false
                    }.setPositiveButton("继续下载") { _, _ ->
                        AppConfig.mobileDownloadAccepted = true
                        // With no record, a new task is created. A restorable task in any status
                        // other than NONE is resumed. Otherwise a fresh task is created.
                        if (progress == null) {
                            startDownloadTask(chaptersBean, position)
                        } else {
                            val task = OkDownload.restore(progress)
                            if (task != null && task.progress.status != Progress.NONE) {
                                task.start()
                            } else {
                                startDownloadTask(chaptersBean, position)
                            }
                        }
                    }.show()
            } else if (progress == null) {
                startDownloadTask(chaptersBean, position)
            } else {
                val task = OkDownload.restore(progress)
                if (task != null && task.progress.status != Progress.NONE) {
                    task.start()
                } else {
                    startDownloadTask(chaptersBean, position)
                }
            }
        }
        // For an existing record, a listener that redraws the list on progress and on finish is
        // attached. Its tag is kept so onDestroy can remove it. New tasks get their listener in
        // startDownloadTask.
        if (progress != null && OkDownload.restore(progress) != null) {
            downloadTags.add(chaptersBean.audios[position].url + userId)
            OkDownload.restore(progress)
                .register(object :
                    DownloadListener(chaptersBean.audios[position].url + userId) {
                    override fun onProgress(progress: Progress) {
                        albumAdapter.notifyDataSetChanged()
                    }

                    override fun onStart(progress: Progress) {}

                    override fun onFinish(file: File, progress: Progress) {
                        albumAdapter.notifyDataSetChanged()
                    }

                    override fun onError(progress: Progress) {}

                    override fun onRemove(progress: Progress) {}
                })
        }
    }

    private fun startDownloadTask(chaptersBean: ChaptersBean, position: Int) {
        //存下专辑信息
        if (albumModelDao.queryBuilder()
                .where(AlbumModelDao.Properties.UserId.eq(userId), AlbumModelDao.Properties.AlbumId.eq(albumId))
                .limit(1)
                .unique() == null) {
            DownloadAlbum().apply {
                this.userId = this@SingleDetailActivity.userId
                this.albumId = this@SingleDetailActivity.albumId
                imageUrl = albumInfo?.cover_image_url
                name = albumInfo?.name
                // A missing album version is stored as 0.
                version = albumInfo?.version ?: 0
                teacher = albumInfo?.speaker
                albumModelDao.insertOrReplace(this)
            }
        }

        val url = chaptersBean.audios[position].url
        val request = OkGo.get<File>(url)
        // The tag matches the key used for the DownloadManager lookup in downloadAudio, so later
        // calls find this task. save() persists the record for that lookup.
        val task = OkDownload.request(url + userId, request)
            .priority(10)
            .save()
            .fileName(System.currentTimeMillis().toString() + FilePathUtil.getFileName(url))
            .folder(audioFolder)
            .extra1(albumId)
            .extra2(chaptersBean.id)
            .extra3(chaptersBean.audios[position].id)
            .register(DownloadListener2())

        // Recorded before the listener is attached, so onDestroy can unregister it.
        downloadTags.add(url + userId)
        task.register(object : DownloadListener(url + userId) {
            override fun onStart(progress: Progress) {}

            override fun onProgress(progress: Progress) {
                albumAdapter.notifyDataSetChanged()
            }

            override fun onFinish(file: File, progress: Progress) {
                albumAdapter.notifyDataSetChanged()
            }

            override fun onError(progress: Progress) {}

            override fun onRemove(progress: Progress) {}
        }).start()
    }

    /**
     * 获取专辑信息
     */
    private fun getAlbumInfo() {
        // The loading dialog is dismissed on every outcome, because onFailure routes through
        // onServerError.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api
            .getAlbumInfo(albumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AlbumInfoBean>(this) {
                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, netWorkError: Boolean) {
                    onServerError(0, "")
                }

                // On success, the album is written as JSON under cacheKey, so the next onCreate
                // can bind from the cache. Null data leaves the screen unbound, with the dialog
                // closed.
                override fun onSuccess(bean: BaseBean<AlbumInfoBean>?) {
                    LoadingDialog.dismiss()
                    bean?.data?.run {
                        Moshi.Builder().build().adapter(AlbumInfoBean::class.java).apply {
                            FileCache.getInstance().writeCache(toJson(this@run), cacheKey)
                        }
                        bindAlbumInfo(this)
                    }
                }
            })
    }

    private fun setupViewPager() {
        // Two pages: the animated cover, then the text content of the current audio.
        val fragmentList = arrayOf<BaseFragment>(
            SinglePlayAnimFragment.newInstance(albumInfo?.cover_image_url ?: "", ""),
            SingleContentFragment.newInstance(audioList[playIndex].content, "")
        ).toList()
        binding.singleDetailVp.adapter = SingleDetailAdapter(supportFragmentManager, fragmentList)

        binding.singleDetailVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The indicator child at the page position is checked. This needs the radio group to
            // have at least as many children as there are pages.
            override fun onPageSelected(position: Int) {
                binding.singleDetailIndicatorRg.clearCheck()
                (binding.singleDetailIndicatorRg.getChildAt(position) as RadioButton).isChecked =
                    true
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 单个音频详情下载弹窗
     */
    private fun initSinglePopup() {
        singlePopBinding = PopSingleDetailBinding.bind(
            layoutInflater.inflate(
                R.layout.pop_single_detail,
                null
            )
        )
        // The cover and name are set once, when the popup is first built, from the albumInfo
        // present at that moment.
        Glide.with(MyApplication.context)
            .load(albumInfo?.cover_image_url)
            .apply(MyApplication.squareImageOptions)
            .into(singlePopBinding.albumCoverImage)
        singlePopBinding.albumNameText.text = albumInfo?.name
        singleDialog = BottomSheetDialog(this)
        singleDialog?.setContentView(singlePopBinding.root)
        singlePopBinding.closeText.setOnClickListener {
            singleDialog?.dismiss()
        }
        // Downloads the audio chosen by the last singleClick, then closes the popup.
        singlePopBinding.downloadText.setOnClickListener {
            currentChapter?.run {
                downloadAudio(this, itemPosition)
                singleDialog?.dismiss()
            }
        }
    }

    /**
     * 专辑播放列表弹窗
     */
    private fun initListPopup() {
        listPopBinding = PopRadioPlayListBinding.inflate(layoutInflater)
        listPopBinding.albumListRv.layoutManager =
            LinearLayoutManager(this@SingleDetailActivity)
        // The adapter gets chapterList itself, so flag changes made elsewhere appear after a
        // notify.
        albumAdapter =
            AlbumAdapter(R.layout.item_chapter_list, chapterList, albumId)
        listPopBinding.albumListRv.adapter = albumAdapter
        listDialog = BottomSheetDialog(this)
        listDialog?.setContentView(listPopBinding.root)
        val parent = listPopBinding.root.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        // The sheet opens to four fifths of the screen height. For example, a 2000 px screen gives
        // a 1600 px peek height.
        behavior.peekHeight = DensityUtils.getScreenHeight(this@SingleDetailActivity) * 4 / 5
        listPopBinding.closePopLl.visibility = View.VISIBLE

        // While the list can still scroll up, the parent is told not to intercept, so a drag
        // scrolls the list instead of moving the sheet. Returning false keeps the RecyclerView's
        // own touch handling.
        listPopBinding.albumListRv.setOnTouchListener { _, _ ->
            if (listPopBinding.albumListRv.canScrollVertically(-1)) {
                listPopBinding.albumListRv.requestDisallowInterceptTouchEvent(true)
            } else {
                listPopBinding.albumListRv.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        albumAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Toggles the chapter's isChoose flag. A null flag counts as false, so the first
                // tap sets it to true.
                R.id.chapter_more_iv -> {
                    chapterList[position].isChoose =
                        !(chapterList[position].isChoose == true)
                    albumAdapter.notifyDataSetChanged()
                }
                R.id.chapter_play_tv -> {
                    if (chapterList.isNotEmpty()) {
                        // Plays one chapter: the playlist becomes its audios, starting from the
                        // first.
                        radioPlayService?.setAudios(chapterList[position].audios)
                        radioPlayService?.playAt(0)
                        albumAdapter.notifyItemChanged(position)
                    }
                }
            }
        }

        // Flattens all chapters into the playlist, plays from the start, and marks the first audio
        // of the first chapter as playing.
        listPopBinding.allPlayTv.setOnClickListener {
            audioList.clear()
            chapterList.forEach {
                audioList.addAll(it.audios)
            }
            radioPlayService?.setAudios(audioList)
            radioPlayService?.playAt(0)
            radioPlayService?.setPlayWhenReady(true)
            chapterList[0].audios[0].isPlay = true
            albumAdapter.notifyItemChanged(0)
        }
        listPopBinding.allDownloadIv.setOnClickListener {
            // Opens the batch download screen with the current chapters.
            RadioDownAllActivity.start(this@SingleDetailActivity,
                chapterList)
        }

        listPopBinding.closePopLl.setOnClickListener {
            listDialog?.dismiss()
        }
    }

    /**
     * Holds a fixed fragment list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
     * page is resumed.
     */
    @SuppressLint("WrongConstant")
    class SingleDetailAdapter(
        fm: FragmentManager,
        val fragments: List<BaseFragment>
    ) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount() = fragments.size
    }

    companion object {
        @JvmStatic
        fun launchDetail(
            context: Context?,
            albumId: String,
            chapters: ArrayList<ChaptersBean>,
            download: Boolean = false
        ) {
            // In download mode, the service is bound before the screen starts. If binding fails,
            // the screen is not launched at all. The flags are passed as extras that onCreate
            // reads.
            if (download) {
                val bind = RadioServiceManager.getInstance().bindRadioService()
                AppLog.error("SingleDetail", "isBind: $bind")
                if (!bind) return
            }
            context?.startActivity(Intent(context, SingleDetailActivity::class.java)
                .putExtra("albumId", albumId)
                .putExtra("isDownload", download)
                .putParcelableArrayListExtra("chapters", chapters))
        }
    }
}
