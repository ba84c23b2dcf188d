/*
 * Turns bracketed titles in agreement text into green, non-underlined links that open the matching
 * page in MaterialWebActivity. It then puts the text on the TextView with LinkMovementMethod so
 * the spans receive taps, and with a transparent highlight so a tap leaves no coloured block.
 */
package com.braveren.papaedu.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.braveren.papaedu.activity.find.material.h5.MaterialWebActivity
import com.braveren.papaedu.config.AppConfig

object TextViewUtils {

    /**
     * Makes each 《…》 title in the text a link: the privacy policy for a title naming 隐私, the
     * user agreement for any other.
     */
    fun setSpannableText(textView: TextView, text: SpannableStringBuilder) {
        // Each search resumes from the closing mark, so titles are found left to right. In
        // 《用户协议》和《隐私政策》 the spans cover 0–6 and 7–13. An unclosed 《 stops the scan and leaves the
        // rest as plain text.
        var start = text.indexOf("《")
        while (start >= 0) {
            val end = text.indexOf("》", start)
            if (end < 0) break
            val title = text.substring(start, end + 1)
            // The page choice is made once here, before the span exists, and captured by the click
            // handler.
            val privacy = title.contains("隐私")
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = if (privacy) AppConfig.PRIVATE_URL else AppConfig.USER_AGREEMENT_URL
                    MaterialWebActivity.launch(widget.context, url, 0)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = AppConfig.GREEN_COLOR
                    ds.isUnderlineText = false
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching from end works because the character at end is 》, so it cannot match 《
            // again.
            start = text.indexOf("《", end)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
