/*
 * Shows the scored feedback for one training session. onCreate reads the training id from the
 * launch intent and sets up the nav bar, score list and banner. It then starts two background
 * requests whose callbacks run on the main thread. The result request fills the text views and
 * refills the criteria list the adapter already holds, so init must run before either request can
 * return. The advert request shows the first ad it gets, and a banner tap passes whichever ad is
 * stored at that moment.
 */
package com.braveren.papaedu.activity.find.train

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.adapter.TrainResultAdapter
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.AdvBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.Criteria
import com.braveren.papaedu.bean.TrainResultBean
import com.braveren.papaedu.databinding.ActivityTrainResultBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class TrainResultActivity : BaseActivity() {
    private lateinit var binding: ActivityTrainResultBinding

    /**
     * Stays 0 when the "id" extra is absent, and loadResult still sends the request with 0.
     */
    private var trainId = 0
    private var advBean: AdvBean? = null
    /**
     * The adapter keeps this same list instance, so results are copied into it in place rather
     * than by assigning a new list.
     */
    private val criteria = arrayListOf<Criteria>()
    private lateinit var resultAdapter: TrainResultAdapter

    private fun loadAdvert() {
        RetrofitClient.getInstance().api.getAdsByPosition("71")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AdvBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<AdvBean>>?) {
                    val data = bean?.data
                    // A null or empty ad list leaves the banner's visibility unchanged and advBean
                    // null. Only the first ad is used.
                    if (!data.isNullOrEmpty()) {
                        advBean = data[0]
                        binding.bannerIv.visibility = View.VISIBLE
                        val request = Glide.with(MyApplication.contextProperty)
                            .load(advBean?.image_url)
                            .apply(MyApplication.placeholderOptions)
                        request.into(binding.bannerIv)
                    }
                }
            })
    }

    private fun init() {
        binding.navBar.apply {
            backBarIv.setOnClickListener { finish() }
            titleBarTv.text = "课程反馈"
        }

        binding.scoreRv.layoutManager = LinearLayoutManager(this)
        resultAdapter = TrainResultAdapter(R.layout.item_train_result, criteria)
        binding.scoreRv.adapter = resultAdapter
        // A tap before the ad arrives passes a null advBean.
        binding.bannerIv.setOnClickListener { AppUtils.handleAdvClick(this, advBean) }
    }

    private fun loadResult() {
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.getTrainResult(trainId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TrainResultBean>(this) {
                override fun onSuccess(bean: BaseBean<TrainResultBean>?) {
                    LoadingDialog.dismiss()
                    bean?.data?.let { renderResult(it) }
                }

                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                // Routes network failures through onServerError so the loading dialog is dismissed
                // on every outcome.
                override fun onFailure(e: Throwable?, isNetWorkError: Boolean) {
                    onServerError(0, "")
                }
            })
    }

    private fun renderResult(bean: TrainResultBean) {
        binding.trainScoreTv.text = bean.score
        // For example, three criteria put 3 into the count, and null criteria put 0.
        binding.scoreTipTv.text = "根据${bean.category}官方${bean.criteria?.size ?: 0}项评分规则评定："
        binding.errorContentTv.text = bean.error_correction
        binding.advanceContentTv.text = bean.advice
        // Clearing first stops a repeated load from duplicating rows. notifyDataSetChanged is
        // needed because the adapter's list was changed in place.
        criteria.clear()
        bean.criteria?.let { criteria.addAll(it) }
        resultAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        trainId = intent.getIntExtra("id", 0)
        init()
        loadResult()
        loadAdvert()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, id: Int) {
            val intent = Intent(context, TrainResultActivity::class.java)
                .putExtra("id", id)
            // With a null context, nothing is started.
            context?.startActivity(intent)
        }
    }
}
