package com.braveren.papaedu.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.braveren.papaedu.config.AppConfig

/**
 * 口语素材的公告入口：点击后弹窗显示最新公告（AppConfig.historyMessage）
 */
class NoticeMaterialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setOnClickListener { show() }
    }

    /**
     * Shows the latest notice in a dialog. Does nothing while no notice has been loaded.
     */
    fun show() {
        val message = AppConfig.historyMessage ?: return
        AlertDialog.Builder(context)
            .setTitle(message.title)
            .setMessage(message.content)
            .setPositiveButton("知道了", null)
            .show()
    }
}
