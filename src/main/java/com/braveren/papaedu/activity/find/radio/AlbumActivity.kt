/*
 * Shows one audio album and lets the user play and download its audios. Album data comes from a
 * file cache keyed by albumUrl; the network is used when the cache is empty, unreadable or holds a
 * different version. The fetched result is cached and drawn by showAlbum. The chapters list is
 * shared with AlbumAdapter and is changed in place, and playlist is what gets handed to the bound
 * RadioPlayService. Playback state flows back through playerListener, and row clicks arrive as
 * SingleClickEvents over EventBus. Downloads are OkDownload tasks tagged by audio URL plus userId;
 * their listener tags are collected so onDestroy can unregister them.
 */
package com.braveren.papaedu.activity.find.radio

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.GetRequest
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.adapter.AlbumAdapter
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AlbumInfoBean
import com.braveren.papaedu.bean.AudiosBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.ChaptersBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.DownloadAlbum
import com.braveren.papaedu.database.model.UserIdentity
import com.braveren.papaedu.databinding.ActivityAlbumBinding
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.PopSingleDetailBinding
import com.braveren.papaedu.event.SingleClickEvent
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.network.download.listener.DownloadListener2
import com.braveren.papaedu.service.RadioPlayService
import com.braveren.papaedu.service.RadioServiceManager
import com.braveren.papaedu.sql.greendao.AlbumModelDao
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.FilePathUtil
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.SpeedPopupWindow
import com.braveren.papaedu.utils.StatusBarUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.wasabeef.glide.transformations.BlurTransformation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Expects RadioServiceManager to have bound the play service before it is created, which
 * Launcher.start ensures. It unbinds that service itself in onDestroy.
 */
class AlbumActivity : BaseActivity() {

    private lateinit var binding: ActivityAlbumBinding

    //专辑列表的请求版本
    private var albumVersion = 0

    /*是否是下载专辑页*/
    private var downloadMode = false

    /*专辑数据*/
    private var albumInfo: AlbumInfoBean? = null

    /*音频播放服务*/
    private var playService: RadioPlayService? = null

    //专辑列表适配器
    private lateinit var albumAdapter: AlbumAdapter

    private var progressHelper: UserIdentity? = null

    private lateinit var albumModelDao: AlbumModelDao

    /**
     * Index inside the clicked chapter's audios list, not inside the flattened playlist.
     * singleClick sets it, and onPopupDownloadClick reads it back.
     */
    private var audioPosition = 0 //click position

    /**
     * Chapter of the audio whose bottom sheet was last opened. It stays null until a non-play
     * SingleClickEvent arrives, and the sheet's download button does nothing while it is null.
     */
    private var chapter: ChaptersBean? = null

    /*章节更多弹出框*/
    private var bottomSheet: BottomSheetDialog? = null
    private lateinit var singlePopBinding: PopSingleDetailBinding

    /*专辑ID*/
    private var albumId = ""
    //播放列表
    private val playlist = ArrayList<AudiosBean>()

    /**
     * The same list instance is given to AlbumAdapter in init. It must be cleared and refilled in
     * place and followed by a notify call, never replaced, or the adapter keeps showing the old
     * rows.
     */
    private val chapters = ArrayList<ChaptersBean>()

    /**
     * Serves as the relative API path and as the FileCache key. Both readCache in onCreate and
     * writeCache in requestAlbum must use this exact string.
     */
    private var albumUrl = ""

    /**
     * Appended to each audio URL to form download tags, so download records and the DownloadAlbum
     * rows are kept apart per user.
     */
    private var userId = ""

    private val audioFolder: String by lazy { FilePathUtil.getAudioDownloadPath() }

    /**
     * Every listener tag registered on a download task goes here so onDestroy can unregister them.
     * Being a set, a tag added twice is unregistered only once.
     */
    private val downloadTags = HashSet<String>()

    /**
     * Of these callbacks only onPlayerStateChanged does any work. It syncs the bottom bar icon,
     * the animation and the isPlay flags of the rows with whatever the service is currently
     * playing.
     */
    private val playerListener: RadioPlayService.PlaybackListener =
        object: RadioPlayService.PlaybackListener {
            override fun onLoadingChanged(isLoading: Boolean) {

            }

            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                AppLog.error("Album", "onPlayerStateChanged: $playbackState")
                // The icon and animation follow isPlaying at the moment of the callback, not the
                // playbackState argument. That argument is only logged.
                if (playService != null && playService!!.isPlaying) {
                    binding.playIconIv.setImageResource(R.drawable.single_pause_icon)

                    Glide.with(MyApplication.context2)
                        .asGif()
                        .load(R.drawable.audio_anim)
                        .into(binding.playAnimIv)
                } else {
                    binding.playIconIv.setImageResource(R.drawable.single_play_icon)
                    binding.playAnimIv.setImageResource(R.drawable.audio_anim_icon)
                }

                albumAdapter.notifyDataSetChanged()
                // Each audio whose id equals the service's current audio gets isPlay = true. An
                // audio still flagged from an earlier track is reset. Only rows whose flag changes
                // are refreshed. Example: if the current id is 7 and it sits at row 2 of chapter
                // 1, chapters[1].audios[2].isPlay becomes true and only that chapter's
                // singleAdapter row 2 is notified.
                for (i in chapters.indices) {
                    val audios: MutableList<AudiosBean>? = chapters[i].audios
                    if (audios == null || audios.isEmpty()) {
                        continue
                    }

                    for (j in audios.indices) {
                        val id: Int = audios[j].id
                        //当前播放的音频
                        val currentBean = playService?.let { service ->
                            service.getAudios()?.get(service.getCurrentIndex())
                        }
                        val isCurrent = currentBean != null && currentBean.id == id
                        if (isCurrent) {
                            audios[j].isPlay = true
                            chapters[i].singleAdapter?.notifyItemChanged(j)
                        } else if (audios[j].isPlay == true) {
                            audios[j].isPlay = false
                            chapters[i].singleAdapter?.notifyItemChanged(j)
                        }
                    }
                }

                // The title is only overwritten while the service holds a non-empty list, so an
                // empty queue leaves the last name shown.
                if (!playService?.getAudios().isNullOrEmpty()) {
                    val currentAud = playService?.let { service ->
                        service.getAudios()?.get(service.getCurrentIndex())
                    }
                    binding.playNameTv.text = currentAud?.name
                }
            }

            override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {

            }

            override fun onTracksChanged(
                trackGroups: TrackGroupArray?,
                trackSelections: TrackSelectionArray?
            ) {

            }

            override fun onPositionDiscontinuity() {

            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

            }

            override fun onPlayerError(error: ExoPlaybackException?) {

            }
        }

    /**
     * Binding happens here, before the activity exists. If bindRadioService returns false the
     * activity is simply not started and the caller gets no signal.
     */
    companion object Launcher {

        /**
         * isDownload: 是否是下载专辑页
         */
        @JvmStatic
        fun start(context: Context, albumId: String, version: Int, isDownload: Boolean) {
            val isBind: Boolean = RadioServiceManager.getInstance().bindRadioService()
            AppLog.error("Album", "dataStr isBind: $isBind")
            if (isBind) {
                val intent = Intent(context, AlbumActivity::class.java)
                    .putExtra("albumId", albumId)
                    .putExtra("version", version)
                    .putExtra("isDownload", isDownload)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Steps run in a fixed order: binding first, then intent extras, then the cache read, then
     * init (which creates albumAdapter), and only then showAlbum or requestAlbum. Both of those
     * need the adapter and the binding to exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        playService = RadioServiceManager.getInstance().radioPlayService //在外部绑定,这里根据生命周期解绑

        val intent: Intent = intent
        albumVersion = intent.getIntExtra("version", 0)
        albumId = intent.getStringExtra("albumId") ?: ""
        downloadMode = intent.getBooleanExtra("isDownload", false)

        // Example: albumId "12" gives "v1/exercise/listen_channel_albums/12" as both request path
        // and cache key.
        albumUrl = "v1/exercise/listen_channel_albums/" + albumId
        val dataStr: String? = FileCache.getInstance().readCache(albumUrl)
        AppLog.error("TAG", "dataStr url: $dataStr")

        userId = SharedPrefUtils.getString("uuid")
        albumModelDao = DatabaseHolder.daoSession.albumModelDao
        init()

        //没有缓存数据时请求专辑数据
        if (dataStr.isNullOrBlank()) {
            requestAlbum()
        } else {
            val moshi = Moshi.Builder()
                .build()
            val jsonAdapter: JsonAdapter<AlbumInfoBean?> =
                moshi.adapter<AlbumInfoBean>(AlbumInfoBean::class.java)
            // runCatching turns malformed cached JSON into null, which the check below treats like
            // a missing cache and answers with a network request.
            albumInfo = runCatching { jsonAdapter.fromJson(dataStr) }.getOrNull()

            /*检查版本是否更新*/
            if (albumInfo == null || albumInfo?.version != albumVersion) {
                requestAlbum()
            } else {
                albumInfo?.let { showAlbum(it) }
            }
        }

        // Registered last, so a SingleClickEvent can only reach singleClick once the views and
        // adapter are set up.
        EventBus.getDefault().register(this)
    }

    /**
     * Only wires listeners and the empty view. Album content is drawn later by showAlbum.
     */
    private fun init() {
        binding.backIv.setOnClickListener { view: View? -> onBackClick(view) }

        //音频播放图标
        binding.playAnimIv.setImageResource(R.drawable.audio_anim_icon)

        //专辑介绍
        binding.albumIntroductionTv.setOnClickListener { view: View? -> openIntroduction(view) }

        //空布局
        val blankBinding =
            BlankPageLayoutBinding.bind(layoutInflater.inflate(R.layout.blank_page_layout, null))
        blankBinding.blankPageTv.setText("暂无音频")

        //章节列表
        binding.listLayout.chapterRv.setLayoutManager(LinearLayoutManager(this))
        // The adapter receives albumId and the shared chapters list. While chapters is empty, the
        // blank view reading "暂无音频" is shown.
        albumAdapter = AlbumAdapter(R.layout.item_chapter_list, chapters, albumId)
        albumAdapter.setEmptyView(blankBinding.root)
        binding.listLayout.chapterRv.setAdapter(albumAdapter)
        albumAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onChapterChildClick(
                adapter,
                view,
                position
            )
        }
        binding.albumAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            onOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        })


        //----底部播放面板-----
        binding.listLayout.playAllTv.setOnClickListener {  view: View? -> onPlayAllClick(view) }
        //播放/暂停
        binding.playIconIv.setOnClickListener { view: View? -> onTogglePlayClick(view) }
        //倍速
        binding.speedIconTv.setOnClickListener { view: View? -> showMoreMenu(view) }
        //打开播放详情
        binding.playNameTv.setOnClickListener { view: View? -> openSingleDetail(view) }
        //打开下载所有
        binding.listLayout.downloadAllTv.setOnClickListener { view: View? -> openDownloadAll(view) }
    }

    /*打开专辑介绍界面*/
    private fun openIntroduction(view: View?) {
        if (albumInfo != null) {
            AlbumIntroductionActivity.start(
                this@AlbumActivity,
                albumInfo!!.name,
                albumInfo!!.description,
                albumInfo!!.cover_image_url
            )
        }
    }

    /**
     * Built lazily on the first non-play SingleClickEvent. Cover and album name are read from
     * albumInfo at that moment and are not refreshed when the sheet is reused.
     */
    private fun initBottomSheet() {
        val inflater = layoutInflater
        singlePopBinding =
            PopSingleDetailBinding.bind(inflater.inflate(R.layout.pop_single_detail, null))
        Glide.with(MyApplication.context2)
            .load(albumInfo?.cover_image_url)
            .apply(MyApplication.squareImageOptions)
            .into(singlePopBinding.albumCoverImage)
        singlePopBinding.albumNameText.setText(albumInfo?.name)
        bottomSheet = BottomSheetDialog(this@AlbumActivity)
        bottomSheet!!.setContentView(singlePopBinding.root)
        singlePopBinding.closeText.setOnClickListener { view: View -> dismissPopup(view) }
        singlePopBinding.downloadText.setOnClickListener { view: View -> onPopupDownloadClick(view) }
    }

    private fun dismissPopup(view: View) {
        if (bottomSheet != null) {
            bottomSheet!!.dismiss()
        }
    }

    /**
     * Works on the chapter and audioPosition remembered by singleClick. The sheet is dismissed
     * only when a chapter was set.
     */
    private fun onPopupDownloadClick(view: View) {
        if (chapter != null) {
            downloadAudio(chapter!!, audioPosition)
            bottomSheet?.dismiss()
        }
    }

    /**
     * Looks up an OkDownload record by URL plus userId. A new or resumed download is started only
     * when there is no record, the record cannot be restored, or its status is none of finished,
     * waiting or loading. Whenever a restorable record exists, a listener that refreshes the
     * chapter list on progress and finish is attached, whether or not a start happened.
     */
    private fun downloadAudio(chaptersBean: ChaptersBean, position: Int) {
        if (chaptersBean.audios.isNullOrEmpty() || chaptersBean.audios.size < position)
            return

        // The key has to match the tag enqueueDownload gives the task, otherwise this lookup never
        // finds earlier downloads.
        val data = DownloadManager.getInstance()[chaptersBean.audios[position].url + userId]
        //没有下载记录，或者不在完成、等待、下载中状态时才开始下载
        if (data == null || OkDownload.restore(data) == null
            || OkDownload.restore(data).progress.status != Progress.FINISH
            && OkDownload.restore(data).progress.status != Progress.WAITING
            && OkDownload.restore(data).progress.status != Progress.LOADING
        ) {
            // Off Wi-Fi, the user is asked first unless an earlier "继续下载" set
            // AppConfig.mobileDownloadAccepted. Choosing "取消" clears the flag, so the next download off
            // Wi-Fi asks again.
            if (!NetworkUtil.isWifiConnected(this@AlbumActivity)
                && !AppConfig.mobileDownloadAccepted
            ) {
                // setCancelable(false) forces a choice, so the mobileDownloadAccepted flag is
                // always set one way or the other before the dialog closes.
                AlertDialog.Builder(this@AlbumActivity)
                    .setTitle("提示")
                    .setMessage("当前网络不是wifi状态，是否下载？")
                    .setCancelable(false)
                    .setNegativeButton("取消") { dialog, which -> onCancelDownloadClick(dialog, which) }
                    .setPositiveButton(
                        "继续下载"
                    ) { dialog, which ->
                        onDownloadConfirm(data, chaptersBean, position, dialog, which)
                    }.show()
            } else {
                // A record that restores but has status NONE is queued again from scratch instead
                // of being started. Any other restored status is resumed with start().
                if (data == null) {
                    enqueueDownload(chaptersBean, position)
                } else {
                    val task = OkDownload.restore(data)
                    if (task != null && task.progress.status != Progress.NONE) {
                        task.start()
                    } else {
                        enqueueDownload(chaptersBean, position)
                    }
                }
            }
        }

        // For a record found in the database, progress is hooked here. Tasks created by
        // enqueueDownload attach their own listener instead.
        if (data != null && OkDownload.restore(data) != null) {
            val task = OkDownload.restore(data)
            downloadTags.add(chaptersBean.audios[position].url + userId)
            task.register(object : DownloadListener(chaptersBean.audios[position].url + userId) {
                override fun onStart(progress: Progress) {}
                override fun onProgress(progress: Progress) {
                    albumAdapter.notifyDataSetChanged()
                }

                override fun onError(progress: Progress) {}
                override fun onFinish(file: File, progress: Progress) {
                    albumAdapter.notifyDataSetChanged()
                }

                override fun onRemove(progress: Progress) {}
            })
        }
    }

    /**
     * Nothing is downloaded on cancel. Resetting the flag makes the next off-Wi-Fi download show
     * the dialog again.
     */
    private fun onCancelDownloadClick(dialog: DialogInterface, which: Int) {
        AppConfig.mobileDownloadAccepted = false
    }

    /**
     * This repeats the start logic of downloadAudio's else branch. It runs only after the user
     * agrees to download off Wi-Fi.
     */
    private fun onDownloadConfirm(data: Progress?, chaptersBean: ChaptersBean,
                                  position: Int, dialog: DialogInterface, which: Int
    ) {
        // Set before starting, so further downloads off Wi-Fi in this session skip the dialog
        // until the user cancels one.
        AppConfig.mobileDownloadAccepted = true
        if (data == null) {
            enqueueDownload(chaptersBean, position)
        } else {
            val task =
                OkDownload.restore(data)
            if (task != null && task.progress.status != Progress.NONE) {
                task.start()
            } else {
                enqueueDownload(chaptersBean, position)
            }
        }
    }

    /**
     * Saves a DownloadAlbum row for this user and album the first time, then builds, tags,
     * registers and starts an OkDownload task for the chosen audio. The row's version comes from
     * albumInfo, and 0 is used when it is null.
     */
    private fun enqueueDownload(chaptersBean: ChaptersBean, position: Int) {
        //检查是否已经保存本专辑，没有则先保存
        val downloadAlbum = albumModelDao.queryBuilder()
            .where(AlbumModelDao.Properties.UserId.eq(userId), AlbumModelDao.Properties.AlbumId.eq(albumId))
            .limit(1)
            .unique()
        if (downloadAlbum == null) {
            val album = DownloadAlbum()
            album.userId = userId
            album.albumId = albumId
            album.imageUrl = albumInfo?.cover_image_url
            album.name = albumInfo?.name
            album.version = albumInfo?.version ?: 0
            album.teacher = albumInfo?.speaker
            albumModelDao.insertOrReplace(album)
        }
        val url: String = chaptersBean.audios[position].url
        // The file name gets a currentTimeMillis prefix, so two downloads of the same URL land in
        // different files instead of overwriting each other.
        val request: GetRequest<File> = OkGo.get(url)
        // The task tag must match the key looked up in downloadAudio (URL + userId). Otherwise
        // an existing record would never be found and the same audio would be queued again.
        val task = OkDownload.request(url + userId, request)
            .priority(10)
            .save()
            .fileName(System.currentTimeMillis().toString() + FilePathUtil.getFileName(url))
            .folder(getDownloadFolder())
            .extra1(albumId)
            .extra2(chaptersBean.id)
            .extra3(chaptersBean.audios[position].id)
            .register(DownloadListener2())
        // The extra fields hold the album, chapter and audio ids, so the stored record can be
        // matched back to this album's audios. DownloadListener2 is registered next to the local
        // listener, which refreshes the list.
        downloadTags.add(url + userId)
        task.register(object : DownloadListener(url + userId) {
            override fun onStart(progress: Progress) {}
            override fun onProgress(progress: Progress) {
                albumAdapter.notifyDataSetChanged()
            }

            override fun onError(progress: Progress) {}
            override fun onFinish(file: File, progress: Progress) {
                albumAdapter.notifyDataSetChanged()
            }

            override fun onRemove(progress: Progress) {}
        }).start()
    }

    private fun getDownloadFolder(): String {
        return audioFolder
    }

    /*请求专辑数据*/
    private fun requestAlbum() {
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().getApi()
            .getAlbumInfo(albumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<AlbumInfoBean>(this@AlbumActivity) {
                override fun onSuccess(baseBean: BaseBean<AlbumInfoBean>?) {
                    LoadingDialog.dismiss()
                    // A null body or a null data field dismisses the loading dialog and leaves the
                    // page without album content, and nothing gets cached.
                    if (baseBean == null) return

                    val infoBean = baseBean.data ?: return
                    val moshi = Moshi.Builder()
                        .build()
                    val jsonAdapter: JsonAdapter<AlbumInfoBean?> =
                        moshi.adapter<AlbumInfoBean>(
                            AlbumInfoBean::class.java
                        )
                    // The parsed bean is written back as JSON under albumUrl, so the next launch
                    // with the same version reads it from the cache in onCreate.
                    val json = jsonAdapter.toJson(infoBean)
                    FileCache.getInstance().writeCache(json, albumUrl)
                    showAlbum(infoBean)
                }

                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, b: Boolean) {
                    onServerError(0, "")
                }
            })
    }

    /**
     * Stores the bean as albumInfo, draws the header, then fills chapters and playlist and hands
     * the playlist to the service. It finishes the activity when no play service can be obtained.
     */
    private fun showAlbum(bean: AlbumInfoBean) {
        albumInfo = bean
        //模糊背景
        Glide.with(MyApplication.context2)
            .load(bean.cover_image_url)
            .apply(MyApplication.courseBlankOptions)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 15)))
            .into(binding.albumBgImgIv)
        //方形封面
        Glide.with(MyApplication.context2)
            .load(bean.cover_image_url)
            .apply(MyApplication.squareImageOptions)
            .into(binding.albumCoverImgIv)
        binding.albumNameTv.text = bean.name
        binding.albumPeopleTv.text = "主讲人：" + bean.speaker
        if (!TextUtils.isEmpty(bean.description)) {
            binding.albumIntroductionTv.visibility = View.VISIBLE
            binding.albumIntroductionTv.text = bean.description
        } else {
            binding.albumIntroductionTv.visibility = View.GONE
        }

        //如果要展示的章节列表为空，直接返回
        if (albumInfo?.chapters.isNullOrEmpty()) return

        if (playService == null) {
            playService = RadioServiceManager.getInstance().radioPlayService //在外部绑定,这里根据生命周期解绑
        }
        // The service is looked up a second time because it may have connected after onCreate. If
        // it is still missing, the page closes instead of showing an unplayable list.
        if (playService == null) {
            finish()
            return
        }
        chapters.clear()
        // In download mode chapters stays empty, so the adapter shows the blank view, and the
        // play-all label is not updated.
        if (!downloadMode) {
            chapters.addAll(bean.chapters)
            //update play list by chapter，单章节播放模式(3)时只加入第一章
            if (playService?.getRepeatMode() == RadioPlayService.REPEAT_SHUFFLE) {
                playlist.addAll(chapters[0].audios)
            } else {
                for (k in chapters.indices) {
                    playlist.addAll(chapters[k].audios)
                }
            }

            //全部播放<量>
            var count = 0
            for (i in chapters.indices) {
                count += chapters[i].audios.size
            }
            binding.listLayout.playAllTv.text = "全部播放($count)"
        }

        if (chapters.size > 0 && chapters[0].audios.isNotEmpty()) {
            //设置默认选中第一个
            binding.playNameTv.text = chapters[0].audios[0]?.name
        }

        // This refresh is needed because the chapters list was cleared and refilled in place
        // rather than replaced.
        albumAdapter.notifyDataSetChanged()

        //default set first chapter
        playService?.setAudios(playlist)
        playService?.playAt(0)
        playService?.addListener(playerListener)
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /*打开播放详情页面*/
    private fun openSingleDetail(view: View?) {
        if (albumInfo != null) {
            val chapters: ArrayList<ChaptersBean> = ArrayList()
            chapters.addAll(albumInfo!!.chapters)
            SingleDetailActivity.launchDetail(this@AlbumActivity, albumId, chapters)
        }
    }

    /*打开章节单选下载界面*/
    private fun openDownloadAll(view: View?) {
        if (albumInfo != null) {
            val chapters: ArrayList<ChaptersBean> = ArrayList()
            chapters.addAll(albumInfo!!.chapters)
            RadioDownAllActivity.start(this@AlbumActivity, chapters)
        }
    }

    /**
     * Child clicks are told apart by view id, and position indexes the shared chapters list. Any
     * other child id is ignored.
     */
    private fun onChapterChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.chapter_more_iv -> {
                // A null isChoose counts as false, so the first click sets it to true and the next
                // one sets it back to false.
                chapters[position].isChoose = chapters[position].isChoose != true
                albumAdapter.notifyDataSetChanged()
            }

            // Queues just this chapter from its first audio and switches to REPEAT_SHUFFLE.
            // singleClick and showAlbum then read that mode as "keep to one chapter".
            R.id.chapter_play_tv -> {
                if (chapters[position].audios.isEmpty()) return
                playService?.setAudios(chapters[position].audios)
                playService?.playAt(0)
                playService?.setPlayWhenReady(true)
                //播放模式改为单章节播放(3)
                playService?.setRepeatMode(RadioPlayService.REPEAT_SHUFFLE)
                albumAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The AppBarLayout offset is 0 when fully expanded and grows more negative while collapsing.
     * Example: at -300 the dark back icon and the album name appear; at -100 it shows the white
     * icon and "专辑".
     */
    private fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        AppLog.error("Album", "onOffsetChanged verticalOffset: $verticalOffset")
        if (verticalOffset < -250) {
            binding.backIv.setImageResource(R.drawable.nav_back_img)
            binding.albumTitleTv.setTextColor(ContextCompat.getColor(this, R.color.color_black_333333))
            if (albumInfo != null) {
                binding.albumTitleTv.setText(albumInfo?.name)
            }
        } else {
            binding.backIv.setImageResource(R.drawable.nav_back_white)
            binding.albumTitleTv.setTextColor(Color.WHITE)
            binding.albumTitleTv.setText("专辑")
        }
    }

    /*全部播放*/
    private fun onPlayAllClick(view: View?) {
        //update play list by chapter
        playlist.clear()
        for (k in chapters.indices) {
            playlist.addAll(chapters[k].audios)
        }
        playService?.setAudios(playlist)
        playService?.playAt(0)
        playService?.setPlayWhenReady(true)
        //repeat all chapter audios (1).
        playService?.setRepeatMode(RadioPlayService.REPEAT_ALL)
        albumAdapter.notifyDataSetChanged()
    }

    /*播放/暂停*/
    private fun onTogglePlayClick(view: View?) {
        // A paused player is resumed and a playing one is paused. The icon reads isPlaying after
        // the change.
        playService?.setPlayWhenReady(playService?.isPlaying != true)
        binding.playIconIv.setImageResource(
            if (playService?.isPlaying == true)
                R.drawable.single_pause_icon
            else
                R.drawable.single_play_icon
        )
    }

    //更多
    private fun showMoreMenu(view: View?) {
        SpeedPopupWindow.getInstance().show(this, binding.speedIconTv, binding.albumBottomRl,
            Gravity.END)
    }

    /**
     * Passes color 0 and a null view to StatusBarUtils in place of the base class behaviour.
     */
    override fun initStatusBar() {
        StatusBarUtils.setColor(
            this,
            0,
            null
        )
    }

    /**
     * Called on the main thread for row clicks. With isPlay set the audio starts playing,
     * otherwise its bottom sheet opens. position is the row inside event.chaptersBean.audios.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun singleClick(singleClickEvent: SingleClickEvent?) {
        if (singleClickEvent == null) {
            return
        }

        audioPosition = singleClickEvent.position
        val play: Boolean = singleClickEvent.isPlay
        if (play) {
            //single play
            if (playService?.getRepeatMode() == RadioPlayService.REPEAT_SHUFFLE) {
                playService?.setAudios(singleClickEvent.chaptersBean.audios)
                playService?.playAt(audioPosition)
            } else {
                //update play list by chapter
                playlist.clear()
                for (i in chapters.indices) {
                    playlist.addAll(chapters[i].audios)
                }
                playService?.setAudios(playlist)
                //loop all audios by chapters.
                playService?.let { service ->
                    for (i in 0 until service.getAudios().size) {
                        if (service.getAudios()[i].id
                            == singleClickEvent.chaptersBean.audios[audioPosition].id
                        ) {
                            playService?.playAt(i)
                            break
                        }
                    }
                }
            }
            playService?.setPlayWhenReady(true)
            binding.playNameTv.text = playService?.getCurrentTitle()

            albumAdapter.notifyDataSetChanged()
        } else {
            // The bottom sheet is built once and reused. chapter and audioPosition are kept so
            // its download button knows which audio to fetch.
            if (bottomSheet == null) initBottomSheet()
            chapter = singleClickEvent.chaptersBean
            // Only the audio's name goes into the sheet. The download button relies on chapter and
            // audioPosition set just before this.
            val singleAudio = singleClickEvent.chaptersBean.audios[audioPosition]
            singlePopBinding.singleNameText.text = singleAudio?.name
            bottomSheet?.show()
        }
    }

    /**
     * The result comes from the download-all screen as parcelled chapters. A result code other
     * than RESULT_OK, a different request code, or missing data does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only audios marked isCheck in the returned "downloadList" are downloaded, one
        // downloadAudio call each.
        if (resultCode == RESULT_OK && requestCode == 109 && data != null) {
            val parcelableArrayListExtra: MutableList<ChaptersBean>? =
                data.getParcelableArrayListExtra("downloadList")
            if (parcelableArrayListExtra != null) {
                //判断有没有网络，没有网络提示用户
                if (!NetworkUtil.isNetworkConnected(this@AlbumActivity)) {
                    // Without any network, a toast is shown and none of the checked audios are
                    // started. The Wi-Fi check inside downloadAudio does not apply here.
                    ToastUtils.showToast(getString(R.string.no_net_tip))
                    return
                }

                for (i in parcelableArrayListExtra.indices) {
                    for (k in parcelableArrayListExtra[i].audios.indices) {
                        if (parcelableArrayListExtra[i].audios[k].isCheck == true) {
                            downloadAudio(parcelableArrayListExtra[i], k)
                        }
                    }
                }
            }
        }
    }

    /**
     * The player is stopped before the unbind, which pairs with the bind made in Launcher.start.
     * Each tag in downloadTags has its listener removed from a task that still exists, so finished
     * views are not updated. The EventBus unregister pairs with the one in onCreate.
     */
    override fun onDestroy() {
        playService?.getPlayer()?.stop()
        RadioServiceManager.getInstance().unbindRadioService()
        downloadTags.forEach { tag ->
            OkDownload.getInstance().getTask(tag)?.unRegister(tag)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
