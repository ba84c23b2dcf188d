/*
 * Binds album chapters to expandable rows. An expanded chapter gets a nested list of its audios in
 * a fresh SingleListAdapter, whose child taps either post a SingleClickEvent on the default
 * EventBus or start and pause OkDownload tasks. Play and more taps on the chapter row itself go to
 * the host through child-click callbacks. The nested adapter is stored on the chapter so other
 * code can reach it. Each download tap ends with a full refresh, which rebuilds every expanded
 * chapter's nested list.
 */
package com.braveren.papaedu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.AudiosBean
import com.braveren.papaedu.bean.ChaptersBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.event.SingleClickEvent
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.utils.SharedPrefUtils
import org.greenrobot.eventbus.EventBus

class AlbumAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<ChaptersBean>,
    val albumId: String,
) : BaseQuickAdapter<ChaptersBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Read from shared preferences under "uuid" once, on the first download tap, then appended to
     * each audio URL to form the download record key.
     */
    private val userId: String by lazy { SharedPrefUtils.getString("uuid") }

    init {
        addChildClickViewIds(R.id.chapter_play_tv, R.id.chapter_more_iv)
    }

    override fun convert(holder: BaseViewHolder, item: ChaptersBean) {
        holder.setText(R.id.chapter_name_tv, item.name)
        val moreIv = holder.getView<ImageView>(R.id.chapter_more_iv)
        val singleListLayout = holder.getView<LinearLayout>(R.id.single_list_ll)
        // A null isChoose counts as expanded; only an explicit false collapses the chapter.
        if (item.isChoose != false) {
            val singleListRv = holder.getView<RecyclerView>(R.id.single_list_rv)
            singleListLayout.visibility = View.VISIBLE
            // The nested list is a copy of the chapter's audios, so a nested position indexes the
            // same audio in both lists.
            val list: MutableList<AudiosBean> = ArrayList()
            val audios = item.audios
            list.addAll(audios)
            // A new nested adapter and listener are created on every bind, replacing the previous
            // one held in item.singleAdapter.
            val singleAdapter = SingleListAdapter(R.layout.item_single_list, list, albumId)
            singleListRv.layoutManager = LinearLayoutManager(context)
            singleListRv.adapter = singleAdapter
            item.singleAdapter = singleAdapter
            moreIv.setImageResource(R.drawable.disclosure_arrow)
            singleAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.single_more_iv -> {
                        val eventBean = SingleClickEvent(item, position)
                        EventBus.getDefault()
                            .post(eventBean)
                    }

                    // A name tap posts the same event as the more icon, but flagged for playback.
                    R.id.single_name_tv -> {
                        val eventBean = SingleClickEvent(item, position)
                        eventBean.isPlay = true
                        EventBus.getDefault().post(eventBean)
                    }

                    R.id.single_download_fl -> {
                        // Restores the task for this audio from its stored record, keyed by URL
                        // plus user id.
                        val task = OkDownload.restore(
                            DownloadManager.getInstance()
                                .get(list[position].url + userId)
                        )
                        // Paused, new and failed tasks are started, and loading or waiting ones
                        // are paused; any other status does nothing.
                        when (task.progress.status) {
                            Progress.PAUSE, Progress.NONE, Progress.ERROR -> {
                                //网络提示
                                if (!NetworkUtil.isNetworkAvailable(context)) {
                                    ToastUtils.showToast(context.getString(R.string.no_net_tip))
                                    // Returning here skips the refresh below.
                                    return@setOnItemChildClickListener
                                }
                                // After "continue" sets mobileDownloadAccepted to true, later downloads
                                // skip this dialog; cancelling sets it back to false so the dialog
                                // returns.
                                if (!AppConfig.mobileDownloadAccepted && !NetworkUtil.isWifi(context)) {
                                    AlertDialog.Builder(context)
                                        .setTitle("提示")
                                        .setMessage("当前网络不是wifi状态，是否下载？")
                                        .setCancelable(false)
                                        .setNegativeButton("取消") { dialog, which ->
                                            AppConfig.mobileDownloadAccepted = false
                                        }
                                        .setPositiveButton("继续下载") { dialog, which ->
                                            AppConfig.mobileDownloadAccepted = true
                                            task.start()
                                        }
                                        .show()
                                } else {
                                    task.start()
                                }
                            }

                            Progress.LOADING, Progress.WAITING -> task.pause()
                        }
                        // Runs right after the dialog is shown, before the user answers, and
                        // redraws every row, which recreates the nested adapters.
                        notifyDataSetChanged()
                    }
                }
            }
        } else {
            singleListLayout.visibility = View.GONE
            moreIv.setImageResource(R.drawable.disclosure_arrow_right)
        }
    }
}
