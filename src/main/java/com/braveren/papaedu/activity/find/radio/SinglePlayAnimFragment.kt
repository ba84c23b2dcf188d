/*
 * Spins a cover image like a record while the shared radio play service is playing. On creation it
 * reads the image URL from its arguments and registers a playback listener on the service held by
 * RadioServiceManager; without a service the hosting activity is finished. The view then loads the
 * image with Glide and builds an endless rotation animator. Playback state callbacks start, pause,
 * resume or cancel that animator. The animator is discarded in onDestroyView, but the listener is
 * removed only later, in onDestroy.
 */
package com.braveren.papaedu.activity.find.radio

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.PlaybackParameters
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.databinding.FragmentSinglePlayAnimBinding
import com.braveren.papaedu.service.RadioPlayService
import com.braveren.papaedu.service.RadioServiceManager
import kotlin.jvm.JvmStatic

class SinglePlayAnimFragment : BaseFragment() {
    /**
     * Image URL from the "param1" argument; it stays empty when the argument is absent.
     */
    private var url: String = ""
    private var secondArg: String? = null
    private var playService: RadioPlayService? = null
    private var rotateAnimator: ObjectAnimator? = null
    private lateinit var binding: FragmentSinglePlayAnimBinding
    /**
     * Track index the running spin belongs to; a buffering event that reports a different service
     * index restarts the spin instead of resuming it.
     */
    private var currentIndex: Int = 0

    /**
     * Only the state callback acts; the other callbacks are empty. Every animator call goes
     * through ?., so events arriving between onDestroyView and onDestroy, when rotateAnimator is
     * null, do nothing.
     */
    private val playerListener = object : RadioPlayService.PlaybackListener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // buffering
                2 -> {
                    // The disc turns only while the service's isPlaying flag is true; in every
                    // other case the animation is paused.
                    if (playService?.isPlaying == true) {
                        // Same track and an animation already begun: resume it if paused,
                        // otherwise leave it turning so its current angle is kept.
                        if (currentIndex == playService?.getCurrentIndex() && rotateAnimator?.isStarted == true) {
                            if (rotateAnimator?.isPaused == true) {
                                rotateAnimator?.resume()
                            }
                        } else {
                            // A new track index, or no animation begun yet: record the index and
                            // call start(), which runs the rotation from its 0° start value.
                            currentIndex = playService?.getCurrentIndex() ?: 0
                            rotateAnimator?.start()
                        }
                    } else {
                        rotateAnimator?.pause()
                    }
                }
                // ended
                4 -> {
                    // Ending playback cancels the spin, so a later play event begins it again
                    // through start().
                    rotateAnimator?.cancel()
                }
                else -> {
                    // Unlike the buffering branch, this one does not compare track indices, so a
                    // spin already begun carries on at its current angle.
                    if (playService?.isPlaying == true) {
                        if (rotateAnimator?.isStarted == true) {
                            if (rotateAnimator?.isPaused == true) {
                                rotateAnimator?.resume()
                            }
                        } else {
                            rotateAnimator?.start()
                        }
                    } else {
                        if (rotateAnimator?.isRunning == true) {
                            rotateAnimator?.pause()
                        }
                    }
                }
            }
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
        }

        override fun onLoadingChanged(isLoading: Boolean) {
        }

        override fun onPositionDiscontinuity() {
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
        }

        override fun onPlayerError(error: ExoPlaybackException?) {
        }

        override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("param1") ?: ""
            secondArg = it.getString("param2")
        }
        playService = RadioServiceManager.getInstance().radioPlayService
        // Without a service there is nothing for the disc to follow, so the hosting activity is
        // closed.
        playService?.addListener(playerListener) ?: run {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSinglePlayAnimBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(MyApplication.contextProperty).load(url).apply(MyApplication.squareImageOptions)
            .into(binding.animImgIv)
        // One full turn every 25000 ms at constant speed, i.e. 14.4° per second, repeated without
        // end.
        rotateAnimator = ObjectAnimator.ofFloat(binding.animImgIv, "rotation", 0f, 360f).apply {
            duration = 25000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
        // Seeds the index so that the first buffering event for the track already playing resumes
        // the spin rather than restarting it.
        currentIndex = playService?.getCurrentIndex() ?: 0
        if (playService?.isPlaying == true) {
            rotateAnimator?.start()
        }
    }

    /**
     * The animator targets the image view that is being destroyed, so it is cancelled and dropped
     * here.
     */
    override fun onDestroyView() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        super.onDestroyView()
    }

    /**
     * Paired with addListener in onCreate, so the service stops calling this fragment.
     */
    override fun onDestroy() {
        playService?.removeListener(playerListener)
        super.onDestroy()
    }

    companion object SinglePlayFragmentFactory {
        @JvmStatic
        fun newInstance(url: String, param2: String) =
            SinglePlayAnimFragment().apply {
                // The keys match those read in onCreate; the second value is only stored in
                // secondArg.
                arguments = Bundle().apply {
                    putString("param1", url)
                    putString("param2", param2)
                }
            }
    }
}
