/*
 * Shows a swipeable full-screen gallery of image URLs, one fragment per page, with a text
 * indicator of the current page and the total. The companion launchers put the URL list, the start
 * index, a display type and, optionally, the source view's screen centre and size into the intent.
 * onCreate reads these extras, runs an enter animation that scales and fades the pager up from the
 * source view's rectangle, then sets up the adapter and jumps to the start index. finish, which
 * the back button also reaches, plays the reverse animation from the same fields and only really
 * finishes when that animation ends.
 */
package com.braveren.papaedu.activity.user.image

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.braveren.papaedu.R
import com.braveren.papaedu.utils.ScreenUtil
import com.braveren.papaedu.utils.StatusBarUtils

class ImagePagerActivity : FragmentActivity() {
    /**
     * Centre of the source view in screen pixels, read in startEnterAnimation and reused by
     * finish; 0 when the activity was started without a view.
     */
    private var pointX = 0F
    private var pointY = 0F
    private val requestCode = 10001
    /**
     * Scale pivots as fractions of the screen size, set in startEnterAnimation and reused by
     * finish so the exit shrinks toward the same point.
     */
    private var pivotY = 0F
    /**
     * Source view size in pixels, 0 when not supplied, which makes both animations scale between 0
     * and full size.
     */
    private var height = 0F
    private var width = 0F
    private var pivotX = 0F

    companion object ImagePagerLauncher {
        const val KEY_STATE_POSITION = "STATE_POSITION"
        const val KEY_IMAGE_INDEX = "image_index"
        const val KEY_IMAGE_URLS = "image_urls"

        const val TYPE_ONE = 1

        const val TYPE_TWO = 2

        const val TYPE_THREE = 3


        //坐标X
        const val KEY_POINT_X = "pointX"

        //坐标Y
        const val KEY_POINT_Y = "pointY"

        //高度
        const val KEY_HEIGHT = "height"

        //宽度
        const val KEY_WIDTH = "width"

        /**
         * 启动图片浏览页
         * @param context 上下文，为空时不启动
         * @param imageUrls 图片路径
         * @param index 初始展示的图片位置(从0开始)
         * @param type 图片展示类型
         */
        fun start(context: Context?, imageUrls: ArrayList<String>, index: Int, type: Int = 1) {
            val intent = Intent(context, ImagePagerActivity::class.java)
            intent.putStringArrayListExtra(KEY_IMAGE_URLS, imageUrls)
            intent.putExtra(KEY_IMAGE_INDEX, index)
            // The type extra uses a literal key, which onCreate reads back with TYPE_ONE as the
            // default.
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }

        /**
         * 从指定的View位置缩放进入图片浏览页
         */
        fun startFromView(
            context: Context, view: View, imageUrls: ArrayList<String>, index: Int,
            type: Int = 1
        ) {
            // getLocationOnScreen fills this with the view's top-left corner in screen pixels.
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            val intent = Intent(context, ImagePagerActivity::class.java)
            intent.putStringArrayListExtra(KEY_IMAGE_URLS, imageUrls)
            intent.putExtra(KEY_IMAGE_INDEX, index)
            intent.putExtra("type", type)

            // The centre point is derived from the corner, for example a 200x300 view at (100,
            // 400) gives x=200 and y=550.
            val x = location[0] + view.width / 2
            val y = location[1] + view.height / 2
            intent.putExtra(KEY_POINT_X, x)
            intent.putExtra(KEY_POINT_Y, y)
            intent.putExtra(KEY_HEIGHT, view.height)
            intent.putExtra(KEY_WIDTH, view.width)
            context.startActivity(intent)
        }



    }

    private lateinit var binding: com.braveren.papaedu.databinding.ActivityImagePagerBinding

    private var index = 0

    /**
     * 是否强制横向显示。
     * * flag== 0 ,按照屏幕横竖自动
     * * flag!=0 强制横向
     */
    private var forceLandscape = 0

    /**
     * 图片地址
     */
    private var imageUrls = ArrayList<String>()

    /**
     * 图片展示类型
     */
    private var imageType = 1

    private fun setupWindow() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, null)
    }

    private fun startEnterAnimation() {


        val intent = getIntent();
        pointX = intent.getIntExtra(KEY_POINT_X, 0).toFloat();
        pointY = intent.getIntExtra(KEY_POINT_Y, 0).toFloat()
        height = intent.getIntExtra(KEY_HEIGHT, 0).toFloat()
        width = intent.getIntExtra(KEY_WIDTH, 0).toFloat()
        // A zero coordinate means no source view, so the pivot falls back to the screen centre;
        // otherwise a point at x=540 on a 1080-pixel-wide screen gives a pivot of 0.5.
        pivotX = if (pointX == 0f) {
            0.5f;
        } else {
            pointX / ScreenUtil.screenWidth;
        }

        pivotY = if (pointY == 0f) {
            0.5f;
        } else {
            pointY / ScreenUtil.screenHeight;
        }
        Log.e("cheng", "pointXValue=$pivotX,pointYValue=$pivotY");

        // Passing true makes the fade and the scale share one interpolator, so they progress
        // together.
        val set = AnimationSet(true)
        val alpha: AlphaAnimation = AlphaAnimation(0f, 1f)
        // The pager starts at the source view's share of the screen, for example 0.25 for a
        // 270-pixel-wide view on a 1080-pixel screen, and grows to full size around the pivot.
        val scle: ScaleAnimation =
            ScaleAnimation(
                width / ScreenUtil.screenWidth, 1f,
                height / ScreenUtil.screenHeight, 1f,
                Animation.RELATIVE_TO_PARENT,
                pivotX,
                Animation.RELATIVE_TO_PARENT, pivotY
            )
        set.addAnimation(alpha);
        set.addAnimation(scle);
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The black backdrop appears 100 ms into the 300 ms animation, so the first part
                // of the zoom runs with no black background behind the pager.
                binding.bg.postDelayed(Runnable { binding.bg.setBackgroundColor(Color.BLACK) }, 100)
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        set.setDuration(300)
        // Keeps the final full-size, opaque state after the animation ends.
        set.setFillAfter(true);
        binding.pager.startAnimation(set)
    }

    private fun init() {
        val mAdapter = ImagePagerAdapter(supportFragmentManager, imageUrls, imageType)
        binding.pager.setAdapter(mAdapter)
        val pagerAdapter = binding.pager.adapter
        // The indicator starts at 1 of the adapter count, and is corrected by the listener below
        // if another index is selected.
        val text = getString(R.string.viewpager_indicator, 1, pagerAdapter?.count)
        binding.indicator.text = text
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            override fun onPageSelected(arg0: Int) {
                val numItems = binding.pager.adapter!!.count
                binding.indicator.text = getString(
                    R.string.viewpager_indicator, arg0 + 1,
                    numItems
                )
            }
        })
        // The listener is registered before this call, so a non-zero index fires onPageSelected
        // and updates the indicator.
        val curIndex = index
        binding.pager.setCurrentItem(curIndex)
    }

    /**
     * This mirrors the enter animation from full size back to the source rectangle and pivot
     * stored during entry; the activity stays open until the animation ends.
     */
    override fun finish() {
        val set = AnimationSet(true)
        val alpha: AlphaAnimation = AlphaAnimation(1f, 0f)
        val scle: ScaleAnimation =
            ScaleAnimation(
                1f, width / ScreenUtil.screenWidth,
                1f, height / ScreenUtil.screenHeight,
                Animation.RELATIVE_TO_PARENT,
                pivotX,
                Animation.RELATIVE_TO_PARENT, pivotY
            )
        set.addAnimation(alpha);
        set.addAnimation(scle);
        set.setDuration(300)
        set.setFillAfter(true);
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.bg.setBackgroundColor(Color.TRANSPARENT)
            }

            override fun onAnimationEnd(animation: Animation) {
                // Calling the superclass finish avoids looping back into this override, and the
                // zero transition suppresses the system's exit animation after the custom one.
                super@ImagePagerActivity.finish()
                overridePendingTransition(0, 0);
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.pager.startAnimation(set)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the system's enter transition so the scale animation is the only one seen.
        overridePendingTransition(0, 0)
        // Window features must be requested before setContentView, so this line has to stay ahead
        // of the inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setupWindow()
        binding = com.braveren.papaedu.databinding.ActivityImagePagerBinding.inflate(layoutInflater)
        setContentView(
            binding.root
        )

        val data: ArrayList<String>? = intent.getStringArrayListExtra(KEY_IMAGE_URLS)
        // A missing extra leaves the list empty, giving an adapter with no pages.
        data?.let { imageUrls.addAll(it) }
        index = intent.getIntExtra(KEY_IMAGE_INDEX, 0)

        // A non-zero flag makes onStart lock the activity to landscape.
        forceLandscape = intent.getIntExtra("flag", 0)
        imageType = intent.getIntExtra("type", TYPE_ONE)
        // After recreation, the saved pager position replaces the index from the intent.
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(KEY_STATE_POSITION)
        }

        // The animation is started on the pager before its adapter is set, and both act on the
        // same view.
        startEnterAnimation()
        init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_STATE_POSITION, binding.pager.currentItem)
        outState.putInt("flag", forceLandscape)
    }

    override fun onStart() {
        super.onStart()
        // The orientation is only requested when it is not already landscape, so it is not set
        // again on each start.
        if (forceLandscape != 0) {
            //横
            if (this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    @SuppressLint("WrongConstant")
    private class ImagePagerAdapter(
        fm: FragmentManager,
        var fileList: ArrayList<String>,
        val type: Int
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fileList.size
        }

        override fun getItem(position: Int): Fragment {
            val url: String = fileList[position]

            // The last argument tells the fragment whether it is the only image in the gallery.
            return ImageDetailFragment.newInstance(
                url,
                type,
                fileList.size == 1
            )
        }

    }

}
