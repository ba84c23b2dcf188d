/*
 * Builds the app's popups and dialogs: a WeChat QR code popup, an exam popup that copies a fixed
 * text, a share bottom sheet, a bottom date picker, and a PDF popup with a saveable QR code. Each
 * builder wires its listeners and returns the window unshown, so showing it is left to the caller.
 * Two mutable callbacks on the object, timeListener and okListener, are shared by every picker and
 * PDF popup. They are read when the user acts, so whichever value was assigned last is the one
 * invoked.
 */
package com.braveren.papaedu.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braveren.papaedu.R
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.databinding.PopExamLayoutBinding
import com.braveren.papaedu.databinding.PopGetPdfBinding
import com.braveren.papaedu.databinding.PopShareLayoutBinding
import com.braveren.papaedu.databinding.PopWechatCodeBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import java.util.Calendar
import java.util.Date

object PopUtil {
    //时间选择器
    var timeListener: ((Date) -> Unit) = {}
    //有31天的月份
    val longMonths = listOf(1, 3, 5, 7, 8, 10, 12)

    /**
     * Shared click callback for the PDF popup's inputCode button; it does nothing until a caller
     * assigns it.
     */
    var okListener: () -> Unit = {}

    fun createWechatCodePopup(activity: Activity, imageUrl: String, title: String): PopupWindow {
        val binding = PopWechatCodeBinding.inflate(LayoutInflater.from(activity))
        // Width is two-thirds of the screen; being focusable and outside-touchable lets a tap
        // outside or the back key dismiss it.
        val popupWindow = PopupWindow(
            binding.root, ScreenUtil.screenWidth * 2 / 3,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.isOutsideTouchable = true
        binding.titleTv.text = title

        // Loading with the application context keeps the Glide request independent of the
        // activity's lifecycle.
        Glide.with(MyApplication.contextProperty).load(imageUrl).apply(MyApplication.squareImageOptions).into(binding.popWechatCodeIv)

        return popupWindow
    }

    fun createExamPopup(context: Context?): PopupWindow {
        val binding = PopExamLayoutBinding.inflate(LayoutInflater.from(context))
        val popupWindow = PopupWindow(
            binding.root, ScreenUtil.screenWidth * 2 / 3,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        // Focus is set after construction, which gives the same outside-tap dismissal as the other
        // popups.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        binding.closePopIv.setOnClickListener { popupWindow.dismiss() }
        binding.okTv.setOnClickListener {
            popupWindow.dismiss()
            ToastUtils.showToast("网址复制成功")
            val clipboardManager =
                // 获取剪切板管理器
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 设置内容到剪切板
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", "exam.example"))
        }
        return popupWindow
    }

    fun createShareDialog(activity: Activity, web: UMWeb): BottomSheetDialog {
        // The layout is inflated with no parent and then bound before it becomes the bottom
        // sheet's content.
        val binding = PopShareLayoutBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.pop_share_layout, null)
        )
        val dialog = BottomSheetDialog(activity)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(binding.root)
        // One ShareCallback serves both buttons and dismisses the sheet again when sharing starts.
        val listener = ShareCallback(dialog)

        // Each button closes the sheet before handing the same UMWeb to ShareAction; the two
        // differ only in platform, WEIXIN here and WEIXIN_CIRCLE below.
        binding.shareWechat.setOnClickListener {
            dialog.dismiss()
            ShareAction(activity)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .share()
        }

        binding.shareWechatCircle.setOnClickListener {
            dialog.dismiss()
            ShareAction(activity)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener)
                .share()
        }
        return dialog
    }

    fun createTimePicker(context: Context, selectTime: String): com.bigkoo.pickerview.view.TimePickerView {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // Sets the start of the allowed range to today's year, month and day, keeping the current
        // time of day. The end below is 31 December 2050, written as 12 - 1 because Calendar
        // months are zero-based.
        startDate[Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH]] =
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        endDate[2050, 12 - 1] = 31

        // A blank selectTime opens the picker on now; otherwise the day parsed with "yyyy-MM-dd"
        // supplies the year, month and day, while the time of day stays current.
        if (selectTime.isNotBlank()) {
            val newDate = Calendar.getInstance()
            newDate.time = DateUtils.parseDate("yyyy-MM-dd", selectTime)
            selectedDate.set(
                newDate.get(Calendar.YEAR),
                newDate.get(Calendar.MONTH),
                newDate.get(Calendar.DAY_OF_MONTH)
            )
        }

        // The submit callback reads timeListener when the user confirms, not when the picker is
        // built.
        val pvTime = com.bigkoo.pickerview.builder.TimePickerBuilder(context) { date: Date, v: View? ->
            timeListener(date)
        }
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setCancelText("取消")
            .setSubmitText("完成")
            .setTitleSize(13)
            .setTitleText("")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(context, R.color.theme_color))
            .setCancelColor(ContextCompat.getColor(context, R.color.color_black_ff666666))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("", "", "", "", "", "")
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .isDialog(true)
            .build()
        // Runs only when the picker built a dialog, which isDialog(true) requests. It stretches
        // the content to full width at the bottom with no side margins, applies the slide
        // animation and dims the background to 30%.
        pvTime?.getDialog()?.apply {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime?.getDialogContainerLayout()?.layoutParams = params
            val dialogWindow = window
            dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
            dialogWindow?.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            dialogWindow?.setDimAmount(0.3f)
        }
        return pvTime
    }


    fun createGetPdfPopup(context: Context, imageUrl: String, account: String): PopupWindow {
        val binding = PopGetPdfBinding.inflate(LayoutInflater.from(context))
        val popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.isOutsideTouchable = true
        Glide.with(MyApplication.contextProperty).load(imageUrl).apply(MyApplication.squareImageOptions).into(binding.wechatCodeIcon)

        // A blank account hides the WeChat-id text with INVISIBLE, so its space stays in the
        // layout.
        if (account.isBlank()) {
            binding.wechatIdText.visibility = View.INVISIBLE
        } else {
            binding.wechatIdText.visibility = View.VISIBLE
            val wechatStr = "复制微信号：$account"
            val spanBuilder = SpannableString(wechatStr)
            // The colour span starts at index 6, the length of the "复制微信号：" prefix, so only the
            // account appears in the theme colour.
            spanBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),
                6,
                wechatStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.wechatIdText.text = spanBuilder
            // Tapping copies only the account, without the prefix.
            binding.wechatIdText.setOnClickListener {
                //复制微信号
                ToastUtils.showToast("复制成功")
                val clipboardManager =
                    // 获取剪切板管理器
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 设置内容到剪切板
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", account))
            }
        }

        binding.closeIcon.setOnClickListener { popupWindow.dismiss() }
        // okListener is looked up at click time, and the popup is not dismissed by this click.
        binding.inputCode.setOnClickListener { okListener() }
        binding.wechatCodeIcon.setOnLongClickListener {
            // A long press offers a single action, saving the QR code; returning true consumes the
            // press so no click follows.
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setItems(arrayOf("保存客服二维码")) { _, _ ->
                    val bitmap =
                        (binding.wechatCodeIcon.drawable as? BitmapDrawable)?.bitmap
                    // A missing bitmap ends the action after the failure toast.
                    if (bitmap == null) {
                        ToastUtils.showToast("保存失败")
                        return@setItems
                    }
                    // When saveBitmap reports false, the user sees nothing; the result is only
                    // logged.
                    val isSave = DensityUtils.saveBitmap(context, bitmap, "示例客服")
                    AppLog.error("ExerciseProfile", "isSave: $isSave")
                    if (isSave) {
                        ToastUtils.showToast("保存成功")
                    }
                }.show()
            true
        }

        return popupWindow
    }



    /**
     * Relays UMeng share outcomes to the user and closes the share sheet once sharing begins.
     */
    class ShareCallback(private val dialog: BottomSheetDialog) : UMShareListener {
        /**
         * @desc 分享开始的回调
         * @param platform 平台类型
         */
        override fun onStart(platform: SHARE_MEDIA?) {
            // Repeats the button handlers' dismiss; a successful share then needs no further
            // action, since onResult is empty.
            dialog.dismiss()
        }

        /**
         * @desc 分享成功的回调
         * @param platform 平台类型
         */
        override fun onResult(platform: SHARE_MEDIA?) {
        }

        /**
         * @desc 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
            // Errors get a generic toast; the throwable's text goes only to the log.
            ToastUtils.showToast("分享失败")
            AppLog.error("Share--", "Throwable: ${t?.toString()}")
        }

        /**
         * @desc 分享取消的回调
         * @param platform 平台类型
         */
        override fun onCancel(platform: SHARE_MEDIA?) {
            ToastUtils.showToast("分享取消")
        }

    }

}
