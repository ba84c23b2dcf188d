/*
 * Shows a web page inside the fragment. The address goes from newInstance into the argument
 * Bundle, is read back in onCreate, and is loaded into the WebView in onViewCreated once the
 * binding exists. The WebView's load progress drives a progress bar that hides when loading
 * completes. The WebView is destroyed with the view in onDestroyView.
 */
package com.braveren.papaedu.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.databinding.FragmentCourseInfoBinding

class CourseInfoFragment : BaseFragment() {
    private var url: String = ""
    private var param2: String? = null
    private lateinit var binding: FragmentCourseInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "url" key falls back to the empty string, so url is never null when it
            // later reaches loadUrl.
            url = it.getString("url") ?: ""
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the WebView along with the view hierarchy; the next onCreateView inflates a new
        // binding and therefore a new WebView.
        binding.courseInfoWv.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webSettings = binding.courseInfoWv.settings
        // useWideViewPort together with loadWithOverviewMode lays the page out to its viewport
        // width and opens it zoomed out to fit the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true
        // Pinch zoom stays available through builtInZoomControls while the on-screen zoom buttons
        // are hidden.
        webSettings.displayZoomControls = false
        webSettings.setSupportZoom(true)
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.courseInfoWv.webViewClient = WebViewClient()
        binding.courseInfoWv.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.webPb.progress = newProgress
                // Progress runs from 0 to 100. At 100 the bar is removed from the layout (GONE),
                // and any lower value shows it again; for example, a new navigation reporting 10
                // makes it visible.
                binding.webPb.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
        // Loading happens only after the settings and both clients are in place, so the first page
        // load already uses them.
        binding.courseInfoWv.loadUrl(url)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param url Page to load.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CourseInfoFragment.
         */
        @JvmStatic
        fun newInstance(url: String, param2: String) =
            CourseInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("param2", param2)
                }
            }
    }
}
