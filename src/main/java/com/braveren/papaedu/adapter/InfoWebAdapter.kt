/*
 * Loads each string item as a URL into a Tencent X5 WebView in the row. Every bind reapplies the
 * same settings before loading, so a recycled WebView always carries this configuration with the
 * new item's page.
 */
package com.braveren.papaedu.adapter

import android.annotation.SuppressLint
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class InfoWebAdapter(
        @LayoutRes layoutId: Int,
        data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {
    @SuppressLint("SetJavaScriptEnabled")
    override fun convert(helper: BaseViewHolder, intro: String) {

        val webView = helper.getView<WebView>(R.id.web)
        val webSettings = webView.settings


        // The wide viewport combined with overview mode zooms the page out so its full width fits
        // the view.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true // 根据内容调整至适合View的大小

        webSettings.builtInZoomControls = true //支持缩放


        // Pinch zoom stays enabled, but the on-screen zoom buttons are hidden.
        webSettings.displayZoomControls = false


        webSettings.setSupportZoom(true) //支持缩放

        // All file-scheme access is turned off, so loaded pages cannot read local files.
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)

        webSettings.allowFileAccess = false

        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        webView.setWebChromeClient(WebChromeClient())
        webView.setWebViewClient(WebViewClient())

        // Each rebind calls loadUrl again, even when the row shows the same item.
        webView.loadUrl(intro)
    }
}
