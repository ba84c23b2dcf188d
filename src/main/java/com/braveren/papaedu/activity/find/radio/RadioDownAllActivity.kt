/*
 * Lets the user pick which audios from a set of chapters to download, then hands the chapters back
 * to the caller. init flattens the audios of every non-empty chapter into audioList and marks each
 * one checked. The list view, the per-row tap handler and the select-all button all read and write
 * audioList and checkedCount together. audioList holds the same bean objects as chapterList, so
 * toggling a row changes the beans inside the list that onDownloadClick returns as "downloadList"
 * with RESULT_OK.
 */
package com.braveren.papaedu.activity.find.radio

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.adapter.AlbumDownloadAdapter
import com.braveren.papaedu.bean.AudiosBean
import com.braveren.papaedu.bean.ChaptersBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityRadioDownAllBinding
import com.braveren.papaedu.utils.NetworkUtil

/**
 * desc   : 音频全部下载弹窗
 */
class RadioDownAllActivity : BaseActivity() {
    private lateinit var binding: ActivityRadioDownAllBinding
    private lateinit var downloadAdapter: AlbumDownloadAdapter
    private lateinit var chapterList: ArrayList<ChaptersBean>
    private val audioList: ArrayList<AudiosBean> = ArrayList()
    /**
     * Number of entries in audioList whose isCheck is true; both click handlers adjust it by hand
     * instead of recounting.
     */
    private var checkedCount: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom)
        binding = ActivityRadioDownAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives an empty list, so the screen opens with no rows and a count of 0.
        chapterList = intent.getParcelableArrayListExtra("chapters") ?: arrayListOf()
        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        binding.closeTv.setOnClickListener { onBackClick(it) }

        for (i in 0 until chapterList.size) {
            val audios = chapterList[i].audios
            // True when audios is null or empty, and either case skips the chapter.
            if (audios?.isEmpty() != false) {
                continue
            }
            for (j in audios.indices) {
                audios[j].isCheck = true
                audioList.add(audios[j])
            }
        }

        for (i in 0 until audioList.size) {
            audioList[i].isCheck = true
        }

        binding.downloadListRv.layoutManager = LinearLayoutManager(this)
        downloadAdapter = AlbumDownloadAdapter(R.layout.pop_album_download_item, audioList)
        binding.downloadListRv.adapter = downloadAdapter
        checkedCount = audioList.size
        binding.selectNumTv.text = "已选定($checkedCount)"
        // The count is adjusted from the row's state before the flip a few lines below. Example: 5
        // rows all checked, tap one: isCheck is true, so the count drops to 4, the button still
        // reads 全不选, and then the row becomes unchecked.
        downloadAdapter.setOnItemClickListener { adapter, view, position ->
            if (audioList[position].isCheck != true) {
                checkedCount++
            } else {
                checkedCount--
            }
            if (checkedCount > 0) {
                binding.selectAllTv.text = "全不选"
            } else {
                binding.selectAllTv.text = "全选"
            }
            binding.selectNumTv.text = "已选定($checkedCount)"
            audioList[position].isCheck = audioList[position].isCheck != true
            downloadAdapter.notifyDataSetChanged()
        }
        // Any non-zero count clears every row; only a count of 0 checks every row. Example: 3 of 5
        // checked, tap: all 5 become unchecked and the count is 0; tap again: all 5 checked and
        // the count is 5.
        binding.selectAllTv.setOnClickListener {
            var isCheck = true
            if (checkedCount == 0) {
                checkedCount = audioList.size
                binding.selectAllTv.text = "全不选"
            } else {
                isCheck = false
                checkedCount = 0
                binding.selectAllTv.text = "全选"
            }
            for (i in 0 until audioList.size) {
                audioList[i].isCheck = isCheck
            }
            binding.selectNumTv.text = "已选定($checkedCount)"
            downloadAdapter.notifyDataSetChanged()
        }

        binding.downloadLl.setOnClickListener { onDownloadClick(it) }
    }

    private fun onDownloadClick(view: View) {
        // The dialog appears only off Wi-Fi and only while mobileDownloadAccepted is false. Accepting
        // sets it, so later downloads skip the prompt.
        if (!NetworkUtil.isWifi(this) && !AppConfig.mobileDownloadAccepted) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage("当前网络不是wifi状态，是否下载？")
            builder.setCancelable(false)
            // Declining leaves the flag false, so the prompt appears again on the next download
            // off Wi-Fi.
            builder.setNegativeButton("取消") { _, _ ->
                AppConfig.mobileDownloadAccepted = false
            }
                .setPositiveButton("继续下载") { _, _ ->
                    AppConfig.mobileDownloadAccepted = true
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("downloadList", chapterList)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                .show()
        } else {
            val intent = Intent()
            intent.putParcelableArrayListExtra("downloadList", chapterList)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     *  点击返回按钮
     *  @param view View
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Every close path comes through here, both the close button and both download exits, so the
     * slide animation set in onCreate also plays on exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom)
    }

    companion object Launcher{
        /**
         * 启动
         */
        @JvmStatic
        fun start(activity: BaseActivity, chapters: ArrayList<ChaptersBean>) {
            val intent = Intent(activity, RadioDownAllActivity::class.java)
                .putParcelableArrayListExtra("chapters", chapters)
            // The caller gets the result under request code 109 and reads the list from the
            // "downloadList" extra.
            activity.startActivityForResult(intent, 109)
        }
    }
}
