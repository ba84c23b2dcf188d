/*
 * Implements the guide listener with empty show and dismiss callbacks, so neither event has any
 * effect.
 */
package com.braveren.papaedu.activity.study.live

import com.braveren.papaedu.view.guide.guideview.GuideBuilder

class ChatRoomGuideListener : GuideBuilder.GuideListener {
    override fun onShown() {
    }

    override fun onDismiss() {
    }
}
