/*
 * Shows an album's name, introduction and cover image, all passed in as Intent extras by the
 * companion start method. onCreate inflates the view binding, then init reads the extras back and
 * loads the cover twice: once blurred as the background and once unchanged as the cover.
 */
package com.braveren.papaedu.activity.find.radio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.databinding.ActivityAlbumIntroductionBinding
import com.braveren.papaedu.utils.StatusBarUtils
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 专辑简介
 *
 * @property binding ActivityAlbumIntroductionBinding
 */
class AlbumIntroductionActivity : BaseActivity() {
    companion object {
        /**
         * 打开专辑简介界面
         *
         * @param context Context?
         * @param albumName String
         * @param introduction String
         * @param coverImage String
         */
        @JvmStatic
        fun start(context: Context?, albumName: String, introduction: String, coverImage: String) {
            // The extra keys written here must match the keys that init reads with getStringExtra;
            // if a key is renamed on only one side, that field shows null.
            val intent = Intent(context, AlbumIntroductionActivity::class.java)
                .putExtra("albumName", albumName)
                .putExtra("introduction", introduction)
                .putExtra("coverImage", coverImage)
            // If context is null, the Intent is built but no screen is opened, and no error is
            // raised.
            context?.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAlbumIntroductionBinding

    private fun init() {
        binding.backIv.setOnClickListener(this::onBackClicked)

        val image = intent.getStringExtra("coverImage")
        val options = MyApplication.squareImageOptions
        // The same cover URL is loaded twice: this request adds a blur on top of the square
        // options for the background, and the next one loads the plain cover into the cover view.
        Glide.with(MyApplication.context2).load(image).apply(options)
            .apply(
                RequestOptions.bitmapTransform(BlurTransformation(25, 15))
            ).into(binding.albumIntroductionBgIv)
        Glide.with(MyApplication.context2).load(image).apply(options)
            .into(binding.albumCoverImgIv)

        // A missing extra gives null here, so the TextView shows empty text.
        binding.albumNameTv.text = intent.getStringExtra("albumName")
        binding.albumIntroductionTv.text = intent.getStringExtra("introduction")
    }

    /**
     * 点击返回按钮
     *
     * @param view View
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    override fun initStatusBar() {
        StatusBarUtils.setStatusBar(this, 0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }
}
