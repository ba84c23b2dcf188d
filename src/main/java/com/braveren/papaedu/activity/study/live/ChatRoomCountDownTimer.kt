/*
 * Drives the chat room's pre-class countdown label. It is a CountDownTimer that ticks once per
 * second, but each tick reads and decrements the activity's countDown field, treated as seconds,
 * instead of using millisUntilFinished. Each tick formats that value as days, hours and minutes,
 * or as bare seconds under a minute, and enlarges and colors only the digits. On finish it swaps
 * the title text and hides the value. The shown time therefore follows countDown, not the timer's
 * own clock, so the two need to start in step.
 */
package com.braveren.papaedu.activity.study.live

import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.braveren.papaedu.R

/**
 * millisInFuture only sets how long the timer runs before onFinish; the tick interval is fixed at
 * 1000 ms.
 */
class ChatRoomCountDownTimer(
    private val activity: ChatRoomActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {
    /**
     * Resolved once at construction and shared by every ForegroundColorSpan this timer creates.
     */
    @ColorInt
    val color = ContextCompat.getColor(activity, R.color.theme_color)
    /**
     * INVISIBLE rather than GONE keeps the countdown view's layout space while the title changes.
     */
    override fun onFinish() {
        activity.binding.countdownTitleTv.text = "等待老师开课"
        activity.binding.countdownTv.visibility = View.INVISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
        // Splits countDown seconds into units, e.g. 90061 gives day 1, then 90061 % 86400 = 3661
        // gives hour 1, then 3661 % 3600 = 61 gives minute 1; leftover seconds are dropped here.
        val day = (activity.countDown / (24 * 60 * 60)).toInt()
        val hour = (activity.countDown % (24 * 60 * 60) / (60 * 60)).toInt()
        val minute = (activity.countDown % (24 * 60 * 60) % (60 * 60) / (60)).toInt()
        var spannableString: SpannableString
        // The branch is chosen by the largest nonzero unit, and smaller units still print even
        // when zero, e.g. "1 天 0 小时 5 分钟".
        when {
            day > 0 -> {
                spannableString =
                    SpannableString("${day} 天 ${hour} 小时 ${minute} 分钟")
                // Span bounds come from the lengths of text prefixes, so a number of any digit
                // count is covered exactly; e.g. day 12, hour 3 styles [0,2) and ["12 天 ".length =
                // 5, "12 天 3".length = 6).
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    "$day".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The true flag makes 20 a dp size, so the enlarged digits scale with screen
                // density.
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    0,
                    "$day".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    "$day 天 ".length,
                    "$day 天 $hour".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    "$day 天 ".length,
                    "$day 天 $hour".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    "$day 天 $hour 小时 ".length,
                    "$day 天 $hour 小时 $minute".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    "$day 天 $hour 小时 ".length,
                    "$day 天 $hour 小时 $minute".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            hour > 0 -> {
                spannableString =
                    SpannableString("$hour 小时 $minute 分钟")
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    "$hour".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    0,
                    "$hour".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    "$hour 小时 ".length,
                    "$hour 小时 $minute".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    "$hour 小时 ".length,
                    "$hour 小时 $minute".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            minute > 0 -> {
                spannableString =
                    SpannableString("$minute 分钟")
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    "$minute".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    0,
                    "$minute".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            else -> {
                // Under one minute the raw countDown is shown as seconds; this branch also catches
                // zero or negative values.
                spannableString = SpannableString("${activity.countDown} 秒")
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    "${activity.countDown}".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    0,
                    "${activity.countDown}".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The decrement comes after formatting, so the first tick shows the starting value and
        // each later tick shows one less.
        activity.countDown -= 1
        activity.binding.countdownTv.text = spannableString
    }
}
