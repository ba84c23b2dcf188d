/*
 * Plays a part's list of videos. On creation it fetches the ads for materialId and partId, fills a
 * horizontal list with them and starts the first one. adsList holds the items and the adapter
 * holds the highlight. init must set the adapter up before the load response arrives, because that
 * callback notifies detailAdapter. Every play request, whether from the first-play button, an item
 * tap or the load itself, goes through playAd. playAd checks the index and the network, may ask
 * before streaming, and then hands the url to the SuperPlayerView, which is reset and released in
 * onDestroy.
 */
package com.braveren.papaedu.activity.find.material

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.papaedu.R
import com.braveren.papaedu.adapter.PartDetailAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.PartAdsBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityPartDetailBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.ScreenUtil
import com.braveren.papaedu.utils.StatusBarUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PartDetailActivity : ExerciseBaseActivity(), SuperPlayerView.OnSuperPlayerViewCallback {

    private lateinit var binding: ActivityPartDetailBinding

    /**
     * The adapter is built over this same list, so loadAds changes it in place and then notifies
     * the adapter instead of replacing the list.
     */
    private val adsList = ArrayList<PartAdsBean>()

    private lateinit var detailAdapter: PartDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run before loadAds, because the response handler calls detailAdapter, a
        // lateinit field that init sets.
        init()
        loadAds()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTranslucentStatusBar(this, 0, null)
    }

    private fun init() {
        binding.playerExit.setOnClickListener { onBackClicked(it) }
        binding.playerView.setPlayerViewCallback(this)
        binding.videoPlayIv.setOnClickListener { onFirstPlayClicked(it) }
        binding.detailPartGv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        detailAdapter = PartDetailAdapter(R.layout.item_part_detail, adsList)
        binding.detailPartGv.adapter = detailAdapter
        detailAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
    }

    private fun loadAds() {
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.getPartAds(materialId, partId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<PartAdsBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<PartAdsBean>>?) {
                    LoadingDialog.dismiss()
                    // The list is cleared before the null check, so a response with no data leaves
                    // an empty list, and playAd(0) then returns at once.
                    adsList.clear()
                    bean?.data?.let { list ->
                        adsList.addAll(list)
                    }
                    playAd(0)
                    detailAdapter.notifyDataSetChanged()
                }

                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNetWorkError: Boolean) {
                    onServerError(0, "")
                }
            })
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onFirstPlayClicked(view: View) {
        playAd(0)
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stores the highlight position and redraws every row so both the old and the new
        // selection update, then plays the tapped item.
        detailAdapter.selectedPosition = position
        detailAdapter.notifyDataSetChanged()
        playAd(position)
    }

    private fun playAd(position: Int) {
        // Rejects indexes past the end. With 3 ads, position 3 > 2 returns. With none, 0 > -1
        // returns, which covers playAd(0) on an empty list.
        if (position > adsList.size - 1) {
            return
        }
        // Title and subtitle update before the network check, so they show the chosen item even
        // when playback is then refused.
        binding.exerciseCourseNameTv.text = adsList[position].title
        binding.exerciseCourseTeacherTv.text = adsList[position].subtitle
        val url = adsList[position].content
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showToast(getString(R.string.no_net_tip))
            return
        }
        // Ask before streaming a remote video over a non-wifi connection
        val isWifi = NetworkUtil.isWifi(this)
        // Plays at once on wifi, when AppConfig.mobilePlayAccepted is set, or when the url has no
        // "http:" or "https:" in it. Only remote urls on a non-wifi connection reach the prompt.
        if (isWifi || AppConfig.mobilePlayAccepted || !(url.contains("http:") || url.contains("https:"))) {
            playVideo(url)
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage("当前网络不是wifi状态，是否播放？")
            builder.setCancelable(false)
            builder.setNegativeButton("取消") { dialog, which ->
                onCancelPlay(dialog, which)
            }.setPositiveButton("继续播放") { dialog, which ->
                onContinuePlay(url, dialog, which)
            }
            builder.show()
        }
    }

    private fun onCancelPlay(dialog: DialogInterface, which: Int) {
        // Declining stores false, so the next remote video on a mobile connection shows the prompt
        // again.
        AppConfig.mobilePlayAccepted = false
    }

    private fun onContinuePlay(videoUrl: String, dialog: DialogInterface, which: Int) {
        // Accepting stores true on AppConfig, so later remote videos on a non-wifi connection skip
        // the prompt while the flag stays set.
        AppConfig.mobilePlayAccepted = true
        playVideo(videoUrl)
    }

    private fun playVideo(url: String) {
        binding.playerView.setWindowTopVisible(false)
        // Keeps the display awake while the video plays.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val videoModel = SuperPlayerModel()
        videoModel.url = url
        binding.playerView.playWithModel(videoModel)
    }

    override fun onClickSmallReturnBtn() {
        finish()
    }

    /**
     * Entering full screen makes the status bar translucent again, and onStopFullScreenPlay
     * switches it back to dark mode when full screen ends.
     */
    override fun onStartFullScreenPlay() {
        StatusBarUtils.setTranslucentStatusBar(this, 0, null)
    }

    override fun onStopFullScreenPlay() {
        ScreenUtil.setStatusBarDarkMode(this)
    }

    override fun onClickFloatCloseBtn() {
    }

    override fun onPlayBegin(videoName: String?) {
    }

    override fun onStartFloatWindowPlay() {
    }

    override fun onPrepared() {
    }

    override fun updateProgress(curr: Long, duration: Long) {
    }

    override fun onCompletion() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped through resetPlayer before release frees the player, after
        // super.onDestroy has run.
        binding.playerView.resetPlayer()
        binding.playerView.release()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?, materialId: Int, partId: Int) {
            val intent = Intent(context, PartDetailActivity::class.java)
                .putExtra("materialId", materialId)
                .putExtra("partId", partId)
            context?.startActivity(intent)
        }
    }
}
