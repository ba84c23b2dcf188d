/*
 * Shows one booked training session, found by the id passed in the start intent, and lets the user
 * cancel it. onCreate sets up the back and cancel clicks, fills the notice from a locally cached
 * config response, then requests the booking detail. The loaded detail is kept in bookDetail, and
 * the cancel click reads it to decide whether to react. Cancelling asks for confirmation, calls
 * the cancel endpoint and shows a small centered popup, then after one second finishes with
 * RESULT_OK. Both network calls show the loading dialog and dismiss it on success, server error or
 * failure.
 */
package com.braveren.papaedu.activity.find.train

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.MenuBean
import com.braveren.papaedu.bean.TrainBookDetailBean
import com.braveren.papaedu.databinding.ActivityBookSuccessBinding
import com.braveren.papaedu.databinding.ToastRadioRepeatBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.view.dialog.ConfirmDialog
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.squareup.moshi.Moshi

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException

class BookSuccessActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, id: Int) {
            val intent = Intent(context, BookSuccessActivity::class.java).putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the "id" extra, or 0 when the extra is absent, and sent unchanged to both the
     * detail and the cancel request.
     */
    private var bookId: Int = 0
    /**
     * Stays null until the detail request succeeds, and the cancel click does nothing while it is
     * null.
     */
    private var bookDetail: TrainBookDetailBean? = null
    private lateinit var binding: ActivityBookSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bookId = intent.getIntExtra("id", 0)

        // init runs first so the click handlers exist before any data arrives. loadNoticeText
        // reads only the local cache, while loadBookDetail fills the other fields asynchronously.
        init()
        loadNoticeText()
        loadBookDetail()
    }

    private fun init() {
        binding.navBar.backBarIv.setOnClickListener { finish() }
        binding.navBar.titleBarTv.text = ""

        binding.cancelLl.setOnClickListener {
            val detail = bookDetail
            // Taps are ignored until the detail has loaded, and again whenever the server reports
            // the booking can no longer be cancelled, the same state updateCancelState shows in
            // grey.
            if (detail == null || !detail.can_cancel) return@setOnClickListener
            ConfirmDialog.create(this, "温馨提示", "需要取消预约吗？", "确定", "取消", true, object : ConfirmDialog.Callback {
                override fun onConfirm() {
                    cancelBooking()
                }

                override fun onCancel() {
                }
            }).show()
        }
    }

    private fun loadBookDetail() {
        LoadingDialog.showLoading(this, "")
        RetrofitClient.getInstance().api
            .getTrainBookDetail(bookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TrainBookDetailBean>(this@BookSuccessActivity) {
                override fun onSuccess(bean: BaseBean<TrainBookDetailBean>?) {
                    LoadingDialog.dismissLoading()
                    // A success with no data hides the loader and leaves the screen and bookDetail
                    // unchanged.
                    val data = bean?.data ?: return
                    bookDetail = data
                    binding.courseTimeTv.text = "上课时间：" + DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", data.started_at)
                    binding.coursePlatformTv.text = "上课平台：" + data.teacher.class_platform
                    binding.courseTeacherTv.text = "授课老师：" + data.teacher.name
                    // Glide is given the application context, so this image request follows the
                    // application's lifecycle rather than this activity's.
                    Glide.with(MyApplication.contextProperty).load(data.teacher.wechat_qr_code_image_url).apply(
                        MyApplication.placeholderOptions).into(binding.teacherCodeIv)
                    updateCancelState(data.can_cancel)
                }

                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismissLoading()
                }

                // Failures reuse the server-error path, so the loader is dismissed either way and
                // no message is shown here.
                override fun onFailure(e: Throwable?, z: Boolean) {
                    onServerError(0, "")
                }
            })
    }

    private fun loadNoticeText() {
        // Only the cached response stored under this key is read, with no network request. With no
        // cache, the notice keeps its layout text.
        val allText = FileCache.getInstance().readCache("https://nmapi.braveren.com/v1/config/init")
        var content = ""
        if (!TextUtils.isEmpty(allText)) {
            val adapter = Moshi.Builder().build().adapter(MenuBean::class.java)
            val bean: MenuBean? = try {
                adapter.fromJson(allText)
            } catch (e: IOException) {
                e.printStackTrace()
                // A parse error clears the stored "HomeCacheTime" value and leaves content empty.
                SharedPrefUtils.putString("HomeCacheTime", "")
                null
            }
            // Takes the first text entry whose command is training_speaking_note. If there is
            // none, content stays empty and noticeTv is not touched.
            bean?.text?.firstOrNull { it.command == "training_speaking_note" }?.let {
                content = it.content
            }
        }
        if (content.isNotBlank()) {
            // Turn line breaks and the custom <red> tag into HTML
            val con = content.replace("\n", "<br>")
                .replace("<red>", "<font color=\'#FF6363\'>")
                .replace("</red>", "</font>")
            // For example "a\n<red>b</red>" becomes "a<br><font color='#FF6363'>b</font>".
            // Versions above M use the overload that takes FROM_HTML_MODE_LEGACY, and older ones
            // use the single-argument form.
            binding.noticeTv.text = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Html.fromHtml(con, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(con)
            }
        }
    }

    /**
     * Runs only after the detail loads. It switches the button between the theme color with a
     * cancel label and grey with an expired label, and hides the tip text in both cases.
     */
    private fun updateCancelState(canCancel: Boolean) {
        if (canCancel) {
            binding.tipTv.visibility = View.GONE
            binding.cancelTv.text = "取消预约"
            binding.cancelLl.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color))
        } else {
            binding.tipTv.visibility = View.GONE
            binding.cancelTv.text = "已超过可取消时间"
            binding.cancelLl.setBackgroundColor(Color.parseColor("#B2B2B2"))
        }
    }

    /**
     * Reached only from the dialog's confirm button, after bookDetail reported can_cancel.
     */
    private fun cancelBooking() {
        LoadingDialog.showLoading(this, "")
        RetrofitClient.getInstance().api
            .cancelTrainBook(bookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this@BookSuccessActivity) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismissLoading()
                    val toastView = ToastRadioRepeatBinding.inflate(layoutInflater)
                    toastView.root.setBackgroundResource(R.drawable.shape_white_rec)
                    toastView.toastImageIcon.setImageResource(R.drawable.book_cancel_success)
                    toastView.repeatHitText.text = "取消成功"
                    toastView.repeatHitText.setTextColor(ContextCompat.getColor(this@BookSuccessActivity, R.color.color_black_999999))
                    // The popup is not focusable and closes on outside touches. The transparent
                    // background leaves only the inflated toast layout visible.
                    val popup = PopupWindow(toastView.root, WRAP_CONTENT, WRAP_CONTENT, false)
                    popup.isOutsideTouchable = true
                    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    AppUtils.showPopupDimmed(popup, binding.root, this@BookSuccessActivity, Gravity.CENTER)
                    // After 1000 ms the popup closes and the activity finishes with RESULT_OK. The
                    // delayed task is posted on the root view.
                    binding.root.postDelayed({
                        popup.dismiss()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }, 1000)
                }

                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismissLoading()
                }

                override fun onFailure(e: Throwable?, z: Boolean) {
                    onServerError(0, "")
                }
            })
    }
}
