/*
 * Shows the short videos of one SPU as a vertical feed that snaps to one item per swipe.
 * onViewCreated attaches a PagerSnapHelper and a LinearLayoutManager to the RecyclerView, builds
 * the adapter over videoList, and then calls loadVideos, whose success replaces the list contents
 * and refreshes the adapter. When scrolling settles, the first visible position becomes the
 * adapter's playing item. Pause, resume and view destruction are passed on to the adapter's
 * playback controls, so those callbacks rely on onViewCreated having created the adapter.
 */
package com.braveren.papaedu.activity.home.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.VideoListAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.HomeSPUBean
import com.braveren.papaedu.bean.VideoListBean
import com.braveren.papaedu.databinding.FragmentVideoBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.StatusBarUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 视频内容
 */
class VideoFragment : BaseFragment() {
    private lateinit var binding: FragmentVideoBinding

    /**
     * Set only through newInstance and kept in the arguments, so a fragment that the system
     * recreates still has it. While it is null, loadVideos sends no request.
     */
    private val spuBean: HomeSPUBean?
        get() = arguments?.getParcelable("HomeSPUBean")
    private var currentPosition = 0

    /**
     * The adapter holds this list by reference, so loadVideos changes it in place and then
     * notifies the adapter instead of assigning a new list.
     */
    private val videoList: ArrayList<VideoListBean> = ArrayList()
    private lateinit var videoAdapter: VideoListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is reset when the view is destroyed, not in onPause, so a paused video can
        // still be resumed.
        videoAdapter.getPlayerView()?.resetPlayer()
    }

    override fun onPause() {
        super.onPause()
        videoAdapter.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        videoAdapter.resumePlayback()
        // The transparent status bar is set again on every resume, not once.
        StatusBarUtils.setTransparent(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backIv.setOnClickListener(this::finishActivity)

        // Snapping makes each fling come to rest on a single item, so the position read when
        // scrolling stops matches the item shown.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.videoRv)
        val layoutManager = LinearLayoutManager(context)
        binding.videoRv.layoutManager = layoutManager

        videoAdapter = VideoListAdapter(R.layout.item_video_list, videoList)
        binding.videoRv.adapter = videoAdapter
        binding.videoRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acting only at IDLE changes the playing item once per finished swipe, not on
                // every scroll frame. On an empty list the layout manager returns NO_POSITION
                // (-1), and the adapter receives that value unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val index = layoutManager.findFirstVisibleItemPosition()
                    videoAdapter.setPlayingPosition(index)
                }
            }
        })

        loadVideos()
    }

    private fun loadVideos() {
        // spuBean is a getter that reads the arguments on every access, so it cannot be
        // smart-cast; the next line reads it again with a fallback id of 0.
        spuBean ?: return
        val observable = RetrofitClient.getInstance().api.getSpuShortVideos(spuBean?.id ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The request runs on the io scheduler and results arrive on the main thread, so videoList
        // and the adapter are only changed on the main thread.
        observable.subscribe(object : BaseObserver<List<VideoListBean>>(context) {
            override fun onSuccess(bean: BaseBean<List<VideoListBean>>?) {
                // A null response or null data leaves the current list as it is.
                bean?.data ?: return
                videoList.clear()
                videoList.addAll(bean.data!!)
                videoAdapter.notifyDataSetChanged()
            }

            // failures are silently ignored on this screen
            override fun onServerError(code: Int, message: String?) {}

            // Network failures are ignored in the same way, so the list keeps its previous
            // contents.
            override fun onFailure(e: Throwable?, isNetworkError: Boolean) {}
        })
    }

    private fun finishActivity(view: View) {
        activity?.finish()
    }

    companion object {

        /**
         * The bean, which may be null, is stored under "HomeSPUBean", the same key the spuBean
         * getter reads.
         */
        fun newInstance(bean: HomeSPUBean?) =
                VideoFragment().apply {
                    arguments = Bundle().apply { putParcelable("HomeSPUBean", bean) }
                }
    }
}
