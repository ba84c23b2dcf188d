/*
 * Shows the current user's downloaded audio albums and keeps that list in step with the OkDownload
 * task records. Album rows come from the greenDAO album table, filtered by the user id. Each
 * album's chapters and audios are parsed with Moshi from a JSON cache entry keyed by album id.
 * Every audio's download task is found by the key url + userId. Download callbacks refresh the
 * matching album row, and EventBus events delete audios or chapters, dropping the album row once
 * none of its tasks remain. The list must be loaded and the adapter created before listeners are
 * registered, because every callback writes to the adapter.
 */
package com.braveren.papaedu.activity.user

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.find.radio.SingleDetailActivity
import com.braveren.papaedu.adapter.DownloadAlbumAdapter
import com.braveren.papaedu.bean.AlbumInfoBean
import com.braveren.papaedu.bean.AudiosBean
import com.braveren.papaedu.bean.ChaptersBean
import com.braveren.papaedu.bean.DownloadChapterModel
import com.braveren.papaedu.database.DatabaseHolder
import com.braveren.papaedu.database.model.DownloadAlbum
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentRadioDownloadBinding
import com.braveren.papaedu.event.SingleClickEvent
import com.braveren.papaedu.sql.greendao.AlbumModelDao
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.SharedPrefUtils
import com.squareup.moshi.Moshi
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RadioDownloadFragment : BaseFragment() {

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * The operator invoke lets callers write RadioDownloadFragment(p1, p2); both values go
         * into the arguments bundle under ARG_PARAM1 and ARG_PARAM2.
         */
        @JvmStatic
        operator fun invoke(
            param1: String?,
            param2: String?
        ) = RadioDownloadFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }

    private val logTag = "RadioDownloadFragment"
    private var param1Value: String? = null
    private var param2Value: String? = null
    private lateinit var binding: FragmentRadioDownloadBinding

    /**
     * Read once, on first use. It filters album rows in onViewCreated and is appended to every
     * audio url to form the task key, so each user has separate download records.
     */
    private val userId by lazy { SharedPrefUtils.getString("uuid") }

    private val albumModelDao by lazy { DatabaseHolder.daoSession.albumModelDao }

    /**
     * This is the adapter's backing list, so each add or remove here must be followed by a notify
     * call on albumAdapter to keep the RecyclerView consistent.
     */
    private val albumModelList = ArrayList<DownloadAlbum>()

    private lateinit var albumAdapter: DownloadAlbumAdapter

    /**
     * The delete button removes the row from the database and from the list before touching
     * downloads. The row therefore disappears even when the album's cache entry is missing or
     * unparsable, and in that case its download tasks are left in place.
     */
    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.delete_class_tv -> {
                // 删除
                val albumOfflineModel = albumModelList[position]
                albumModelDao.delete(albumOfflineModel)
                albumModelList.removeAt(position)
                albumAdapter.notifyDataSetChanged()

                val albumCacheKey =
                    "v1/exercise/listen_channel_albums/${albumOfflineModel.albumId}"
                val albumBeanJson = FileCache.getInstance().readCache(albumCacheKey)
                // With no cached album JSON there is no way to list the album's audios, so no task
                // can be looked up and removal stops here.
                if (TextUtils.isEmpty(albumBeanJson)) return
                val bean =
                    Moshi.Builder().build().adapter(AlbumInfoBean::class.java).fromJson(albumBeanJson)
                val chapters = bean?.chapters ?: return
                for (i in chapters.indices) {
                    val audios = chapters[i].audios
                    for (j in audios.indices) {
                        // The key is the audio url with the user id appended, e.g. url "a.mp3" and
                        // userId "42" give "a.mp342"; the same key is used by every lookup in this
                        // fragment.
                        val key = audios[j].url + userId
                        if (DownloadManager.getInstance().get(key) != null) {
                            val task = OkDownload.restore(DownloadManager.getInstance().get(key))
                            // Passing true asks OkDownload to delete the downloaded file along
                            // with the task record.
                            task.remove(true)
                        }
                    }
                }
            }
            else -> {
                // 选择
                albumModelList[position].isChosen = !albumModelList[position].isChosen
                albumAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * For each album with a readable cache entry, attaches a listener to every audio that already
     * has a task record. The listener tag is the same url + userId key, which onDestroy later
     * unregisters through progress.tag.
     */
    private fun registerDownloadListeners() {

        for (i in albumModelList.indices) {
            val albumCacheKey =
                "v1/exercise/listen_channel_albums/${albumModelList[i].albumId}"
            val albumBeanJson = FileCache.getInstance().readCache(albumCacheKey)
            if (TextUtils.isEmpty(albumBeanJson)) {
                continue
            }

            val albumBean =
                Moshi.Builder().build().adapter(AlbumInfoBean::class.java).fromJson(albumBeanJson)
            val chapters = albumBean?.chapters ?: continue
            for (j in chapters.indices) {
                val audios = chapters[j].audios
                for (k in audios.indices) {
                    val key = audios[k].url + userId
                    if (DownloadManager.getInstance().get(key) != null) {
                        val task = OkDownload.restore(DownloadManager.getInstance().get(key))

                        task.register(object : DownloadListener(audios[k].url + userId) {
                            override fun onProgress(progress: Progress) {
                                AppLog.error("radio", "onProgress: ")
                                // lastProgressTime is one field shared by every listener, so
                                // progress refreshes are throttled across all downloads together.
                                // For example, with callbacks 500 ms and 1200 ms after the last
                                // refresh, only the second one redraws. Updates without an album
                                // id in extra1 are ignored and do not reset the timer.
                                if (System.currentTimeMillis() - lastProgressTime > 1000L) {
                                    if (progress.extra1 != null) {
                                        lastProgressTime = System.currentTimeMillis()
                                        // extra1 carries the album id, which notifyAlbumChanged
                                        // matches against the rows.
                                        notifyAlbumChanged(progress.url, progress.extra1.toString())
                                    }
                                }
                            }

                            override fun onRemove(progress: Progress) {
                                // A removed task can belong to any row, so the whole list is
                                // redrawn.
                                albumAdapter.notifyDataSetChanged()
                            }

                            override fun onFinish(file: File, progress: Progress) {
                                // If the targeted refresh throws, the whole list is redrawn
                                // instead, so the row still reflects the finished state.
                                try {
                                    notifyAlbumChanged(progress.url, progress.extra1.toString())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    albumAdapter.notifyDataSetChanged()
                                }
                            }

                            override fun onError(progress: Progress) {
                                try {
                                    val url = progress.url
                                    notifyAlbumChanged(url, progress.extra1.toString())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    albumAdapter.notifyDataSetChanged()
                                }
                            }

                            override fun onStart(progress: Progress) {}
                        })
                    }
                }
            }
        }
    }

    /**
     * Sends a partial update with payload "album" to every row whose album id matches. The url
     * parameter does not take part in the match.
     */
    private fun notifyAlbumChanged(url: String, albumId: String) {
        for (i in albumModelList.indices) {
            if (TextUtils.equals(albumId, albumModelList[i].albumId)) {
                albumAdapter.notifyItemChanged(i, "album")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAudio(audiosBean: AudiosBean?) {
        if (audiosBean == null) return

        if (DownloadManager.getInstance().get(audiosBean.url + userId) == null) return

        // 1.查找遍历专辑列表，得到3级项
        val task = OkDownload.restore(DownloadManager.getInstance().get(audiosBean.url + userId))
        var albumId = ""
        // The album id is taken from the removed task's extra1; if restore returns null, the id
        // stays unset and no row will match below.
        if (task != null) {
            task.remove(true)
            val progress = task.progress
            albumId = progress.extra1.toString()
            val chapterId: String = progress.extra2.toString()
        }
        // 2. 之后再根据专辑id遍历，只要章节列表里有一个正在下载，就不移除列表

        for (index in albumModelList.indices) {
            if (TextUtils.equals(albumId, albumModelList[index].albumId)) {
                // 根据专辑 id，读取本地缓存数据库内的部分数据，
                val albumCacheKey =
                    "v1/exercise/listen_channel_albums/${albumModelList[index].albumId}"
                val albumBeanJson = FileCache.getInstance().readCache(albumCacheKey)
                // A missing cache entry skips the remaining-task check, so control falls through
                // to step 3 and the album row is removed.
                if (TextUtils.isEmpty(albumBeanJson)) {
                    continue
                }

                val albumBean =
                    Moshi.Builder().build().adapter(AlbumInfoBean::class.java).fromJson(albumBeanJson)
                val chapters = albumBean?.chapters ?: continue
                for (j in chapters.indices) {
                    for (k in chapters[j].audios.indices) {
                        val key = chapters[j].audios[k].url + userId
                        if (DownloadManager.getInstance().get(key) != null) {
                            val task1 =
                                OkDownload.restore(DownloadManager.getInstance().get(key))

                            // Any surviving task record for any audio of the album is enough to
                            // keep the album, so the method only redraws and returns before the
                            // removal step.
                            if (task1 != null) {
                                // 只要有一个正在下载，就不用移除缓存了
                                albumAdapter.notifyDataSetChanged()
                                return
                            }
                        }
                    }
                }
            }
        }

        // 之上是，当前专辑下还有正在下载的资源，就不用往下走了

        // 3. 然后遍历专辑列表
        for (k in albumModelList.indices) {
            // 4. 根据专辑id和遍历的 id 查找，二级项
            val item = albumModelList[k]
            // Only the first matching row is removed, and the loop stops at once, so no index is
            // used after the list shifts.
            if (TextUtils.equals(item.albumId, albumId)) {
                albumModelDao.delete(item)
                albumModelList.removeAt(k)
                break
            }
        }
        albumAdapter.notifyDataSetChanged()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteChapter(model: DownloadChapterModel?) {
        if (model == null) return

        var albumId = ""
        for (j in model.chaptersBean.audios.indices) {
            if (DownloadManager.getInstance()
                    .get(model.chaptersBean.audios[j].url + userId) != null
            ) {
                val task = OkDownload.restore(
                    DownloadManager.getInstance().get(model.chaptersBean.audios[j].url + userId)
                )
                // The progress is captured before remove(true). If the chapter's audios carry
                // different extra1 values, the last task found decides the album id.
                val taskExtra = task.progress
                task.remove(true)
                albumId = taskExtra.extra1.toString()
            }
        }


        // 根据专辑 id，读取本地缓存数据库内的部分数据，
        val albumCacheKey =
            "v1/exercise/listen_channel_albums/${albumId}"
        val albumBeanJson = FileCache.getInstance().readCache(albumCacheKey)
        // Without the cached album JSON, remaining chapters cannot be checked, so the album row is
        // kept and the list is not redrawn.
        if (TextUtils.isEmpty(albumBeanJson)) {
            return
        }

        val albumBean =
            Moshi.Builder().build().adapter(AlbumInfoBean::class.java).fromJson(albumBeanJson)
        val chapters = albumBean?.chapters ?: return
        // Collects distinct chapters that still have a task. For example, with chapters A and B
        // where A was just cleared and B has two tasks, the list ends as [B] with size 1, and the
        // album stays.
        val chaptersStillDownloaded = ArrayList<ChaptersBean>()
        for (j in chapters.indices) {
            for (k in chapters[j].audios.indices) {
                val key = chapters[j].audios[k].url + userId
                if (DownloadManager.getInstance().get(key) != null) {
                    val task1 =
                        OkDownload.restore(DownloadManager.getInstance().get(key))

                    if (task1 != null) {
                        // 只要有一个正在下载，就不用移除缓存了
                        if (!chaptersStillDownloaded.contains(chapters[j])) {
                            chaptersStillDownloaded.add(chapters[j])
                        }
                    }
                }
            }
        }


        if (chaptersStillDownloaded.size == 0) {

            // 3. 然后遍历专辑列表
            for (k in albumModelList.indices) {
                // 4. 根据专辑id和遍历的 id 查找，二级项
                val item = albumModelList[k]
                if (TextUtils.equals(item.albumId, albumId)) {
                    albumModelDao.delete(item)
                    albumModelList.removeAt(k)
                    break
                }
            }
        }
        AppLog.error(logTag, "albumModelList 2: " + albumModelList.size)
        albumAdapter.notifyDataSetChanged()
    }


    /**
     * Timestamp of the last throttled progress refresh, in milliseconds, shared by all registered
     * listeners.
     */
    private var lastProgressTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy, so events are only received
        // during the fragment's lifetime, including while its view is absent.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRadioDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        // Every recorded task gets its listener unregistered, so none keeps calling into this
        // fragment's adapter after it is destroyed.
        val progressList = DownloadManager.getInstance().all
        // Either the record list or the restored task list may be null or empty, and null entries
        // are skipped, so a user with no downloads passes straight through.
        if (progressList != null && !progressList.isEmpty()) {
            val tasks = OkDownload.restore(progressList)
            if (tasks != null && !tasks.isEmpty()) {
                for (task in tasks) {
                    if (task == null) {
                        continue
                    }
                    task.unRegister(task.progress.tag)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first means a re-created view reloads the rows from the database instead of
        // appending duplicates.
        albumModelList.clear()
        albumModelList.addAll(
            albumModelDao.queryBuilder()
                .where(AlbumModelDao.Properties.UserId.eq(userId)).list() ?: ArrayList()
        )

        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.blankPageIv.setImageResource(R.drawable.cache_no_data_img)
        blankBinding.blankPageTv.text = "你还没有下载音频哦~"
        binding.radioRv.layoutManager = LinearLayoutManager(context)
        (binding.radioRv.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
        albumAdapter =
            DownloadAlbumAdapter(R.layout.item_download_first, albumModelList)

        val emptyView = blankBinding.root
        // The blank page with its image and text is shown by the adapter whenever albumModelList
        // is empty.
        albumAdapter.setEmptyView(emptyView)
        binding.radioRv.adapter = albumAdapter

        AppLog.error(logTag, "albumModelList: " + albumModelList.size)
        // This must run after albumAdapter is assigned, because the registered callbacks call into
        // it.
        registerDownloadListeners()
        albumAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleItemChildClick(adapter, view, position)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun singleEvent(event: SingleClickEvent?) {
        if (event == null) return

        if (event.isDownload) {
            val url = "v1/exercise/listen_channel_albums/${event.albumId}"
            val jsonString = FileCache.getInstance().readCache(url)

            if (TextUtils.isEmpty(jsonString)) {
                return
            }

            val singleChapterList = ArrayList<ChaptersBean>()

            val data = Moshi.Builder().build().adapter(AlbumInfoBean::class.java).fromJson(jsonString)
            val chapters = data?.chapters ?: return
            for (i in chapters.indices) {
                val onlineAudios = chapters[i].audios
                for (j in onlineAudios.indices) {

                    val key = onlineAudios[j].url + userId
                    if (DownloadManager.getInstance().get(key) != null) {
                        val task =
                            OkDownload.restore(DownloadManager.getInstance().get(key))
                        if (task != null) {
                            // Among audios with a task, only the one whose chapter id equals the
                            // event's chapter id and whose audio id equals singleId is marked as
                            // playing; the others are set to false. Audios without a task keep the
                            // value parsed from the cache.
                            onlineAudios[j].isPlay =
                                event.chaptersBean.id == chapters[i].id && event.singleId == chapters[i].audios[j].id

                            if (!singleChapterList.contains(chapters[i])) {
                                singleChapterList.add(chapters[i])
                            }
                        }
                    }
                }
            }

            // The detail screen opens even when no chapter had a task, in which case it receives
            // an empty list.
            SingleDetailActivity.launchDetail(
                attachedContext,
                event.albumId,
                singleChapterList,
                true
            )
        }
    }
}
