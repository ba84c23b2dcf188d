/*
 * Shows the text description of one audio episode and keeps it in step with the shared player. The
 * first text comes from the "param1" argument. After that, each player state change replaces it
 * with the content of the audio at the service's current index. The listener is attached in
 * onViewCreated and detached in onDestroyView, so it only writes to binding while the view exists.
 */
package com.braveren.papaedu.activity.find.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.PlaybackParameters
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.databinding.FragmentSingleContentBinding
import com.braveren.papaedu.service.RadioPlayService
import com.braveren.papaedu.service.RadioServiceManager

/**
 * desc   : 单集详情介绍
 */
class SingleContentFragment : BaseFragment() {
    private var content: String = ""
    private var param2: String? = null
    private lateinit var binding: FragmentSingleContentBinding
    private var playService: RadioPlayService? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            content = it.getString("param1") ?: ""
            param2 = it.getString("param2")
        }
        // Fetched once; when it is null, no listener is registered and the text stays at the
        // argument value.
        playService = RadioServiceManager.getInstance().radioPlayService
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSingleContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.singleDetailContentTv.text = content
        playService?.addListener(playListener)
    }

    override fun onDestroyView() {
        playService?.removeListener(playListener)
        super.onDestroyView()
    }

    /**
     * Lazy keeps a single instance, so removeListener receives the same object that addListener
     * registered.
     */
    private val playListener: RadioPlayService.PlaybackListener by lazy {
        object : RadioPlayService.PlaybackListener {
            override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {
            }

            override fun onPositionDiscontinuity() {
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
            }

            override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // While repeat mode is REPEAT_ONE, the shown text is left untouched.
                if (playService?.getRepeatMode() == RadioPlayService.REPEAT_ONE) {
                    return
                }
                // A null current index falls back to 0, and a null audio list sets the text to
                // null.
                binding.singleDetailContentTv.text =
                    playService?.getAudios()?.get(playService?.getCurrentIndex() ?: 0)?.content
            }

            override fun onPlayerError(error: ExoPlaybackException?) {
            }

            override fun onLoadingChanged(isLoading: Boolean) {
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(content: String, param2: String) =
            SingleContentFragment().apply {
                arguments = Bundle().apply {
                    // param1 holds the text shown until the player reports its first state change.
                    putString("param1", content)
                    putString("param2", param2)
                }
            }
    }
}
