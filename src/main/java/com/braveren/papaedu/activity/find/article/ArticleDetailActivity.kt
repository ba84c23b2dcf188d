/*
 * Shows one article: an X5 web view loads the article page, and Retrofit/RxJava calls fetch the
 * article's metadata, the share link and a paged comment list shown in a RecyclerView. onCreate
 * reads the launch extras and builds the comment list and web view. It then fires the detail,
 * share-menu and comment requests, which may finish in any order. Each result is applied on the
 * main thread to shared fields such as title, categoryId, isCollected, shareUrl and page. The web
 * page loads only when the share menu returns an article-share entry, so one URL serves as both
 * page and share link. Favourite, like and comment actions post to the server, and an OK result
 * from any child screen reloads comments from page one.
 */
package com.braveren.papaedu.activity.find.article

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.adapter.CommentListAdapter
import com.braveren.papaedu.bean.ArticleListBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.CommentListBean
import com.braveren.papaedu.bean.MainMenu
import com.braveren.papaedu.bean.MenuBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityArticleDetailBinding
import com.braveren.papaedu.databinding.BlankPageCommentLayoutBinding
import com.braveren.papaedu.event.CollectEvent
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.ClickGuard
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.LoadMoreFooterView
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Description : 文章详情
 */
class ArticleDetailActivity : MySwipeBackActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, articleId: String,
                   title: String?, description: String?, imageUrl: String?) {
            // The extra keys written here are the ones onCreate reads back; a null title,
            // description or image URL leaves the activity's empty-string default in place.
            context.startActivity(Intent(context, ArticleDetailActivity::class.java)
                .apply {
                    putExtra("article_id", articleId)
                    putExtra("title", title)
                    putExtra("description", description)
                    putExtra("image_url", imageUrl)
                })
        }
    }

    /**
     * Backing list handed to the adapter; it is changed in place and the adapter notified, so this
     * reference must never be swapped for a new list.
     */
    private val commentList: MutableList<CommentListBean> = ArrayList()
    private lateinit var commentListAdapter: CommentListAdapter
    private lateinit var binding: ActivityArticleDetailBinding

    /**
     * Server-side favourite state; only the request callbacks and the detail load change it, while
     * the click handler flips the icon ahead of the reply.
     */
    private var isCollected = false
    private var needRefresh = false

    // 回复评论的位置
    private var replyPosition: Int = 0

    /**
     * Next comment page to request, starting at 1; loadComments advances it only when the server
     * reports a next link, and a value of 1 also means the list is cleared before appending.
     */
    private var page: Int = 1

    private var articleId: String = ""
    private var description: String = ""
    private var title: String = ""
    private var imageUrl: String = ""
    /**
     * Filled from the share menu; until that request succeeds it stays empty, the share button
     * does nothing and the web view has no page.
     */
    private var shareUrl: String = ""

    private var shareMedia: UMWeb? = null
    private var mainMenu: MainMenu? = null
    private var shareBoardConfig: ShareBoardConfig? = null

    /**
     * True until the first page finishes loading; onPageFinished reads it once and then turns it
     * off.
     */
    private var clearHistoryOnLoad: Boolean = true
    private var categoryId: String = ""

    /**
     * Share callback that shows a toast for success, failure and cancel, and nothing on start.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {
            ToastUtils.showToastInContext(this@ArticleDetailActivity, "分享成功了")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtils.showToastInContext(this@ArticleDetailActivity, "分享失败了")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            ToastUtils.showToastInContext(this@ArticleDetailActivity, "分享取消了")
        }

        override fun onStart(platform: SHARE_MEDIA) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticleDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // Each extra is copied only when present, so a missing one keeps the empty-string default.
        intent.getStringExtra("article_id")?.let {
            articleId = it
        }
        intent.getStringExtra("title")?.let {
            title = it
        }
        intent.getStringExtra("description")?.let {
            description = it
        }
        intent.getStringExtra("image_url")?.let {
            imageUrl = it
        }
        // init must run before loadComments because the adapter it creates is lateinit and used in
        // the comment callback; the three requests that follow run concurrently.
        init()
        setupWebView()
        initListener()
        loadArticleDetail()
        loadShareMenu()
        loadComments()
    }

    /**
     * Rebuilt on every share click, so the card uses the current title, which the detail request
     * may already have replaced, plus the description and image URL; the share board hides its
     * page indicator.
     */
    private fun prepareShareContent() {
        shareBoardConfig = ShareBoardConfig().apply { setIndicatorVisibility(false) }
        shareMedia = UMWeb(shareUrl).apply {
            val umImage = UMImage(this@ArticleDetailActivity, imageUrl)
            setTitle(this@ArticleDetailActivity.title)
            setDescription(this@ArticleDetailActivity.description)
            setThumb(umImage)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = binding.run {
        // Wide viewport with overview mode fits the page to the screen width, and zoom works by
        // pinch only because the on-screen controls are hidden. File access from pages is off,
        // while JavaScript, DOM storage and script-opened windows are on.
        articleContentWb.settings.run {
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true

            domStorageEnabled = true
            setCacheMode(WebSettings.LOAD_DEFAULT)
            loadsImagesAutomatically = true
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            @Suppress("DEPRECATION")
            allowFileAccess = false
            javaScriptCanOpenWindowsAutomatically = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 允许混合内容
                mixedContentMode = 0
            }
        }
        articleContentWb.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Logs the view's measured and content height 200 ms after the page finishes,
                // giving layout time to settle.
                view?.let {
                    it.postDelayed({
                        AppLog.error("Article--", "onPageFinished url: ${it.measuredHeight}")
                        AppLog.error("Article--", "onPageFinished url-: ${it.contentHeight}")
                    }, 200)
                }

                AppLog.error("Article--", "onPageFinished url: $url")
                binding.webPb.visibility = View.GONE
                binding.navBar.tvNavTitle.text = view?.title
                // After the first page finishes, history and cache are cleared once, so back
                // presses only walk through pages the user opened afterwards; later loads keep
                // their history.
                if(clearHistoryOnLoad) {
                    articleContentWb.clearHistory()
                    articleContentWb.clearCache(true)
                    clearHistoryOnLoad = false
                }
            }

            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                AppLog.error("Article--", "url: $url")
                binding.webPb.visibility = View.VISIBLE
            }

            // A page with a certificate error is not loaded: the handler is cancelled and no
            // message is shown.
            override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
                sslErrorHandler?.cancel()
            }

            // Every link is loaded into this same web view, and returning true marks the
            // navigation as handled. The user therefore stays in the activity, and each hop lands
            // in the history that onBackPressed walks.
            override fun shouldOverrideUrlLoading(v: WebView?, url: String?): Boolean {
                AppLog.error("Article--", "v url: $url")
                v?.loadUrl(url)
                return true
            }

        }
        // Drives the progress bar, which onPageStarted shows and onPageFinished hides, and keeps
        // the nav bar title in step with the page title.
        articleContentWb.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.webPb.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                AppLog.error("Article--", "onReceivedTitle: $title")
                binding.navBar.tvNavTitle.text = title
            }
        }
        try {
            // 隐藏页面中第一个显示“QQ浏览器”文字的视图
            window.decorView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val videoViews: java.util.ArrayList<View> = java.util.ArrayList()
                // The listener runs on every layout pass of the window, so a matching view that
                // appears later is still hidden; only the first match found is affected.
                window.decorView.findViewsWithText(videoViews, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT)
                if (videoViews.size > 0) {
                    videoViews[0].visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up the comment list: an empty-state view that invites a first comment, a load-more
     * footer that asks loadComments for the next page, and click handlers that open the reply
     * screen or toggle likes.
     */
    private fun init() {
        val blankPageBinding = BlankPageCommentLayoutBinding.inflate(layoutInflater)
        blankPageBinding.blankPageTv.text = "来说两句~"
        binding.articleCommentRv.layoutManager = LinearLayoutManager(this)
        commentListAdapter = CommentListAdapter(this, R.layout.item_article_comment, commentList,  1)
        commentListAdapter.setEmptyView(blankPageBinding.root)
        commentListAdapter.loadMoreModule.loadMoreView = LoadMoreFooterView()

        binding.articleCommentRv.adapter = commentListAdapter
        commentListAdapter.loadMoreModule.setOnLoadMoreListener {
            loadComments()
        }
        // Tapping a comment opens the reply screen for it; request code 12 comes back through
        // onActivityResult, which treats every code alike.
        commentListAdapter.setOnItemClickListener { _, _, position ->
            replyPosition = position
            startActivityForResult(Intent(this, ReplyCommentActivity::class.java).apply {
                putExtra("articleId", articleId)
                putExtra("commentId", commentList[position].id)
            }, 12)
        }

        commentListAdapter.setOnItemChildClickListener { _, view, position ->
            if(view.id == R.id.item_comment_praise_iv) {
                // Liking needs a signed-in user; otherwise the login screen opens and no request
                // is sent.
                if(AppConfig.needLogin) {
                    goLogin()
                    return@setOnItemChildClickListener
                }
                // The item's current like flag picks the request, and the item itself changes only
                // when the server confirms.
                if(commentList[position].isIs_like) {
                    unlikeComment(position)
                } else {
                    likeComment(position)
                }
            } else {
                // Any other child view of the item behaves like tapping the item itself.
                replyPosition = position
                startActivityForResult(Intent(this, ReplyCommentActivity::class.java).apply {
                    putExtra("articleId", articleId)
                    putExtra("commentId", commentList[position].id)
                }, 12)
            }
        }
        // Tapping the empty-state view opens the publish screen, the same target as the comment
        // bar.
        blankPageBinding.root.setOnClickListener {
            PublishCommentActivity.start(this, articleId, 0, false)
        }
    }

    private fun initListener() = binding.run {
        navBar.ivNavBack.setOnClickListener { finish() }
        toCommentTv.setOnClickListener {
            PublishCommentActivity.start(this@ArticleDetailActivity, articleId, 0, false)
        }
        collectArticleIv.setOnClickListener {
            if(AppConfig.needLogin) {
                goLogin()
                return@setOnClickListener
            }
            // Taps within 1000 ms of the previous one on this button are dropped, which keeps add
            // and remove requests from being sent back to back.
            if(ClickGuard.checkFastClick(R.id.collect_article_iv, 1000)) {
                return@setOnClickListener
            }
            // The icon flips at once from the current state, but isCollected changes only in the
            // request callbacks, which restore the icon on failure. Example: with isCollected
            // false, a tap shows the filled icon and sends the add request; a server error puts
            // the empty icon back and leaves the flag false.
            isCollected.let { isCollected ->
                if (isCollected) {
                    uncollectArticle()
                    collectArticleIv.setImageResource(R.mipmap.collect_no_article)
                } else {
                    collectArticle()
                    collectArticleIv.setImageResource(R.mipmap.collect_article)
                }
            }
        }
        shareArticleIv.setOnClickListener {
            // Sharing needs both the share link from the menu and the image URL from the launch
            // extras; without either, the tap is ignored. Only the two WeChat targets are offered.
            if(shareUrl.isNotBlank() && imageUrl.isNotBlank()) {
                prepareShareContent()
                ShareAction(this@ArticleDetailActivity)
                    .withMedia(shareMedia)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .open(shareBoardConfig)
            }
        }
        // Request code 1001: an OK result from the full comment list reloads page one here.
        allCommentArticleTv.setOnClickListener {
            startActivityForResult(Intent(this@ArticleDetailActivity, CommentListActivity::class.java)
                .putExtra("articleId", articleId), 1001)
        }
        applyTv.setOnClickListener {
           val d: AlertDialog = AlertDialog.Builder(this@ArticleDetailActivity)
                .setMessage("为了向您提供更详细的咨询服务，我们将离开星桥学堂APP界面进入星桥学堂微信小程序。")
                .setCancelable(false)
                .setNegativeButton("不同意", null)
                .setPositiveButton("同意") { _, _ ->
                    val goToWxCaoBiaoDan = String.format(AppConfig.ad_mini_program_path, categoryId) + "/article"
                    // The mini-program path is a format template filled with the category id,
                    // which the detail request supplies, followed by /article; until that request
                    // succeeds the id is empty.
                    AppUtils.openMiniProgram(goToWxCaoBiaoDan)
                }.create()
            // Button colours are set after show() because AlertDialog only creates its buttons
            // when shown; before that getButton returns null.
            d.show()
            d.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(AppConfig.GREEN_COLOR)
            d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppConfig.GREEN_COLOR)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is handled the same way: any OK result reloads comments starting from
        // the first page.
        if(resultCode == Activity.RESULT_OK) {
            needRefresh = true
            page = 1
            // page is reset first, so loadComments clears the list before adding page one.
            loadComments()
        }
    }

    /**
     * Back walks the web view's history first and closes the activity only when there is nothing
     * left to go back to.
     */
    override fun onBackPressed() {
        if(binding.articleContentWb.canGoBack()) {
            binding.articleContentWb.goBack()
        } else {
            super.onBackPressed()
        }
    }

    // 请求取消收藏，失败时恢复为已收藏
    private fun uncollectArticle() {
        RetrofitClient.getInstance().api.deleteArticleCollection(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this@ArticleDetailActivity) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    isCollected = false
                    // Other screens learn the new state through EventBus only after the server
                    // accepts the change.
                    EventBus.getDefault().post(CollectEvent(isCollected))
                }

                override fun onServerError(code: Int, message: String) {
                    isCollected = true
                    binding.collectArticleIv.setImageResource(R.mipmap.collect_article)
                }

                override fun onFailure(e: Throwable, z: Boolean) {
                    // A network or other failure is handled exactly like a server error, restoring
                    // the icon.
                    onServerError(0, "")
                }
            })
    }

    // 请求收藏，失败时恢复为未收藏
    private fun collectArticle() {
        RetrofitClient.getInstance().api.addArticleCollection(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this@ArticleDetailActivity) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    isCollected = true
                    // As with removal, the event is posted only after the server confirms the add.
                    EventBus.getDefault().post(CollectEvent(isCollected))

                }

                override fun onServerError(code: Int, message: String) {
                    isCollected = false
                    binding.collectArticleIv.setImageResource(R.mipmap.collect_no_article)

                }

                override fun onFailure(e: Throwable, z: Boolean) {
                    onServerError(0, "")
                }
            })
    }

    private fun loadArticleDetail() {
        // The loading dialog closes in every outcome: onFailure funnels into onServerError, which
        // dismisses it.
        LoadingDialog.show(this, "")

        // 获取文章详情
        RetrofitClient.getInstance().api.getArticleDetail(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArticleListBean>(this@ArticleDetailActivity) {
                override fun onSuccess(bean: BaseBean<ArticleListBean>?) {
                    LoadingDialog.dismiss()

                    // The server's title replaces the one passed at launch and feeds the share
                    // card. The favourite icon is set from the server's flag, so it matches
                    // isCollected before any tap.
                    bean?.data?.let {
                        title = it.title
                        categoryId = it.category_id
                        isCollected = it.isIs_collection
                        binding.collectArticleIv.setImageResource(
                            if (isCollected) R.mipmap.collect_article else R.mipmap.collect_no_article
                        )
                    }
                }

                override fun onServerError(code: Int, message: String) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                    onServerError(0,"")
                }
            })
    }

    private fun loadComments() {
        RetrofitClient.getInstance().api.getArticleComments(articleId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<CommentListBean>>(this@ArticleDetailActivity) {
                override fun onSuccess(bean: BaseBean<List<CommentListBean>>?) {
                    bean?.run {
                        // Page 1 replaces the list and any later page appends. Example: page 1
                        // returns 10 comments with a next link, so the list holds 10 and page
                        // becomes 2. The next load-more appends page 2; once next is blank, the
                        // footer shows its end state and page stays put.
                        if(page == 1) commentList.clear()
                        data?.let {
                            commentList.addAll(it)
                        }
                        if(links?.next.isNullOrBlank()) {
                            commentListAdapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            page++
                            commentListAdapter.loadMoreModule.loadMoreComplete()
                        }

                        commentListAdapter.notifyDataSetChanged()
                    }
                }

                override fun onServerError(code: Int, message: String) {

                    // Marks the footer as failed, so a retry requests the same page; page is not
                    // advanced.
                    commentListAdapter.loadMoreModule.loadMoreFail()
                }

                override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                    onServerError(0,"")
                }
            })
    }

    private fun loadShareMenu() {
        RetrofitClient.getInstance().api.getMenu()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MenuBean>(this@ArticleDetailActivity) {
                override fun onSuccess(bean: BaseBean<MenuBean>?) {
                    // Scans the menu entries for the article-share command. Its content is a
                    // format template filled with the article id, and the result becomes both the
                    // share link and the page loaded into the web view. If several entries match,
                    // the last one wins; if none match, no page is loaded.
                    bean?.let { bean ->
                        bean.data?.url?.forEach {
                            if (it.command == "article_share_url") {
                                mainMenu = it
                                shareUrl = String.format(it.content, articleId)
                                binding.articleContentWb.loadUrl(shareUrl)
                            }
                        }
                    }
                }
            })
    }

    private fun likeComment(position: Int) {
        // position is the list index at tap time and is read again when the reply arrives; the
        // flag and count change only on success, and errors leave the item untouched.
        RetrofitClient.getInstance().api.likeComment(articleId, commentList[position].id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this@ArticleDetailActivity) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    commentList[position].run {
                        isIs_like = true
                        like_count ++
                    }
                    commentListAdapter.notifyDataSetChanged()
                }

                override fun onServerError(code: Int, message: String) {
                }

                override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                }

            })
    }

    private fun unlikeComment(position: Int) {
        // Counterpart of likeComment: it clears the flag and lowers the count by one once the
        // server confirms.
        RetrofitClient.getInstance().api.unlikeComment(articleId, commentList[position].id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this@ArticleDetailActivity) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    commentList[position].run {
                        isIs_like = false
                        like_count --
                    }
                    commentListAdapter.notifyDataSetChanged()
                }

                override fun onServerError(code: Int, message: String) {
                }

                override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                }

            })
    }

    override fun onDestroy() {
        (binding.articleContentWb.parent as ViewGroup).removeView(binding.articleContentWb)
        binding.articleContentWb.destroy()
        super.onDestroy()
    }
}
