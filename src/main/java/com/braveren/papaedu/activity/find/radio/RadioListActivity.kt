/*
 * Shows a two-column grid of listening items, either one category of the channel or, when started
 * with the `isSeries` extra, the children of the `radioBean` extra. `onCreate` reads the extras,
 * then `init` wires the adapter and listeners, then `loadRadioList` fills `radioList` one page at
 * a time. Pull-to-refresh, a category choice and a result from `MyRadioActivity` reset `page` to
 * 1, and load-more continues from the page the last success left. Clicks route on `has_children`,
 * `is_free` and `is_activate`: free items that are not yet activated go through `activateRadio`,
 * series items reopen this activity in series mode, and other items open `AlbumActivity` or
 * `RadioConvertActivity`. The popup, the scroll listener and the loaders all read and write
 * `page`, `categoryId`, `categoryName` and `scrollY`.
 */
package com.braveren.papaedu.activity.find.radio

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.adapter.PublicCategoryAdapter
import com.braveren.papaedu.adapter.RadioListAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.CategoriesBean
import com.braveren.papaedu.bean.RadioListBean
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityRadioListBinding
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.HeaderRadioListBinding
import com.braveren.papaedu.databinding.PopRadioCategoryBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.view.ClassicsHeader
import com.braveren.papaedu.view.LoadMoreFooterView
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 听力频道
 */
class RadioListActivity : BaseActivity() {

    /**
     * Inflated in onCreate before init runs, because init and every later callback read it.
     */
    private lateinit var binding: ActivityRadioListBinding

    /**
     * Created in init before the adapter and scroll listener use it. It becomes the adapter's
     * header and is hidden in series mode.
     */
    private lateinit var headerBinding: HeaderRadioListBinding

    /**
     * Stays null until the first tap on either category label. initCategoryPopup then creates it
     * once, and that is also when categoryBinding and categoryAdapter get assigned, so neither may
     * be touched earlier.
     */
    private var categoryPopup: PopupWindow? = null

    private lateinit var radioListAdapter: RadioListAdapter

    private lateinit var categoryBinding: PopRadioCategoryBinding

    private lateinit var categoryAdapter: PublicCategoryAdapter

    /**
     * Index into categoryList. 0 is the "全部" entry that loadCategories puts first.
     */
    private var categoryPosition = 0

    /**
     * 是否为系列专辑
     */
    private var isSeries = false

    /**
     * Running sum of dy from onScrolled, not a value read from the view. The thresholds 50 and 120
     * drive the header fade and the title swap. It is not updated in series mode.
     */
    private var scrollY = 0

    /**
     * 听力列表
     */
    private val radioList = arrayListOf<RadioListBean>()

    /**
     * Next page to request. 1 means the response replaces the list rather than appending, and it
     * only advances when the response carries a next link.
     */
    private var page = 1

    /**
     * 分类id
     */
    private var categoryId = ""

    /**
     * 分类name
     */
    private var categoryName = "全部"

    /**
     * 分类列表
     */
    private val categoryList = arrayListOf<CategoriesBean>()

    /**
     * 听力信息
     */
    private var radioBean: RadioListBean? = null

    /**
     * 初始化分类弹窗
     */
    private fun initCategoryPopup() {
        categoryBinding = PopRadioCategoryBinding.inflate(layoutInflater)
        // Full-screen and focusable, so the popup takes key input while shown.
        categoryPopup = PopupWindow(categoryBinding.root, MATCH_PARENT, MATCH_PARENT, true)

        categoryBinding.radioCategoryRv.layoutManager = LinearLayoutManager(this)
        // Shares the categoryList instance, so categories that arrive after creation appear once
        // the show handlers call notifyDataSetChanged.
        categoryAdapter = PublicCategoryAdapter(R.layout.item_public_category, categoryList)
        categoryAdapter.setSelectedPosition(categoryPosition)
        categoryBinding.radioCategoryRv.adapter = categoryAdapter

        // Moves the highlight, closes the popup, stores the name and the id (id 0 becomes "" for
        // all), then reloads from page 1.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            categoryPosition = position
            categoryAdapter.setSelectedPosition(categoryPosition)
            categoryAdapter.notifyDataSetChanged()
            categoryPopup?.dismiss()
            categoryName = categoryList[categoryPosition].name
            categoryId =
                if (categoryList[position].id == 0) "" else categoryList[position].id.toString()
            // The top title shows the category only once scrolled past 120. At scrollY 80 it keeps
            // the channel name, and the scroll listener writes categoryName when 120 is crossed.
            if (scrollY > 120) {
                binding.radioCategoryTitleTv.text = categoryName
            }
            headerBinding.radioCategoryTv.text = categoryName
            page = 1
            loadRadioList()
        }

        categoryBinding.closePopIv.setOnClickListener { categoryPopup?.dismiss() }
        // Pairs with startBlur in the show handlers, so blurring only runs while the popup is
        // visible.
        categoryPopup?.setOnDismissListener { categoryBinding.popBgBlur.pauseBlur() }
    }

    /**
     * 激活免费听力
     */
    private fun activateRadio(position: Int, isSeries: Boolean) {
        // Every outcome dismisses this dialog, because onFailure falls through to onServerError.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.activateRadio(radioList[position].id.toString())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<Any>(this) {
                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNetwork: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    // Marks the item locally instead of refetching, so the next click on it skips
                    // activation.
                    radioList[position].is_activate = true
                    radioListAdapter.notifyDataSetChanged()
                    // A series item opens this activity in series mode, and a single item opens
                    // AlbumActivity with the version defaulting to 0.
                    if (isSeries) {
                        val intent = Intent(this@RadioListActivity, RadioListActivity::class.java)
                        intent.putExtra("isSeries", true)
                        intent.putExtra("radioBean", radioList[position])
                        startActivityForResult(intent, 1001)
                    } else {
                        AlbumActivity.start(
                            this@RadioListActivity, radioList[position].id.toString(),
                            radioList[position].version ?: 0, false
                        )
                    }
                }
            })
    }

    /**
     * 获取分类列表
     */
    private fun loadCategories() {
        // Runs only outside series mode. No error callbacks are overridden here, so on failure the
        // list keeps whatever it held.
        RetrofitClient.getInstance().api.getRadioCategories()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<List<CategoriesBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<CategoriesBean>>?) {
                    // Null data leaves the list untouched. Otherwise the synthetic "全部" entry with
                    // id 0 goes first, then the server's categories follow.
                    bean?.data?.let {
                        categoryList.clear()
                        categoryList.add(CategoriesBean().apply {
                            id = 0
                            name = "全部"
                        })
                        categoryList.addAll(it)
                    }
                }
            })
    }

    /**
     * 获取听力列表
     */
    private fun loadRadioList() {
        (if (isSeries)
            RetrofitClient.getInstance().api.getSeriesRadioList(radioBean?.id?.toString().orEmpty())
        else RetrofitClient.getInstance().api.getRadioList(categoryId, page))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<List<RadioListBean>>(this) {
                // Series mode requests the children of radioBean by its id (empty if missing) with
                // no page; otherwise categoryId and page are sent. This callback dismisses the
                // first-load dialog.
                override fun onSuccess(bean: BaseBean<List<RadioListBean>>?) {
                    LoadingDialog.dismiss()
                    bean?.let {
                        // Page 1 means a first load, refresh or category change: the old items are
                        // dropped and the refresh animation is stopped.
                        if (page == 1) {
                            radioList.clear()
                            binding.refreshLayout.finishRefresh()
                        }
                        radioList.addAll(it.data)
                        // A blank next link ends paging. Otherwise page is advanced, so a first
                        // response with a next link sets page to 2 and the next load-more requests
                        // page 2.
                        if (it.links?.next.isNullOrBlank()) radioListAdapter.loadMoreModule.loadMoreEnd()
                        else {
                            page++
                            radioListAdapter.loadMoreModule.loadMoreComplete()
                        }

                        // Set true only when the series parent is free or activated, and never
                        // reset here.
                        if (isSeries && (radioBean?.is_free == true || radioBean?.is_activate == true)) radioListAdapter.lockHidden =
                            true
                        radioListAdapter.notifyDataSetChanged()
                    }
                }

                override fun onServerError(code: Int, message: String?) {
                    // A failed first page ends the refresh as unsuccessful and closes the dialog.
                    // A failed later page marks load-more as failed and keeps page unchanged.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                        LoadingDialog.dismiss()
                    } else radioListAdapter.loadMoreModule.loadMoreFail()
                }

                override fun onFailure(e: Throwable?, isNetwork: Boolean) {
                    onServerError(0, "")
                }
            })
    }

    /**
     * 初始化
     */
    private fun init() {
        binding.backIv.setOnClickListener { finish() }
        // Starting title by mode. Outside series mode the scroll listener later swaps it.
        binding.radioCategoryTitleTv.text = if (isSeries) "系列专辑" else "听力频道"
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))

        headerBinding =
            HeaderRadioListBinding.bind(layoutInflater.inflate(R.layout.header_radio_list, null))

        // Both "my radio" entries behave the same: a login prompt when AppConfig.needLogin is set,
        // else MyRadioActivity with code 100, whose RESULT_OK reloads page 1.
        binding.myRadioTitleTv.setOnClickListener {
            if (AppConfig.needLogin) showLoginPrompt()
            else startActivityForResult(Intent(this, MyRadioActivity::class.java), 100)
        }
        headerBinding.myRadioTv.setOnClickListener {
            if (AppConfig.needLogin) showLoginPrompt()
            else startActivityForResult(Intent(this, MyRadioActivity::class.java), 100)
        }

        val blankBinding =
            BlankPageLayoutBinding.bind(layoutInflater.inflate(R.layout.blank_page_layout, null))
        // Text of the view the adapter shows when radioList is empty.
        blankBinding.blankPageTv.text = "暂无音频"

        binding.radioRv.layoutManager = GridLayoutManager(this, 2)
        radioListAdapter = RadioListAdapter(R.layout.item_radio_list, radioList)
        radioListAdapter.addHeaderView(headerBinding.root)
        radioListAdapter.setEmptyView(blankBinding.root)
        radioListAdapter.loadMoreModule.loadMoreView = LoadMoreFooterView()
        binding.radioRv.adapter = radioListAdapter

        // The header is hidden in series mode, matching the early return in the scroll listener.
        headerBinding.root.visibility = if (isSeries) GONE else VISIBLE

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadRadioList()
        }

        // Requests the current page, which the last successful load already advanced.
        radioListAdapter.loadMoreModule.setOnLoadMoreListener { loadRadioList() }

        binding.radioRv.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isSeries) return
                scrollY += dy
                AppLog.error("Radio", "onScrolled dy: $dy")
                AppLog.error("Radio", "onScrolled scrollY: $scrollY")
                // Below 120 the header label slides right by 2.6 px per scrolled pixel and the
                // header fades from 50 to 120. At scrollY 85, alpha is 1 - 35/70 = 0.5 and
                // translationX is 221.
                if (scrollY < 120) {
                    binding.radioCategoryTitleTv.text = "听力频道"
                    binding.radioCategoryTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, null
                    )
                    binding.myRadioTitleTv.visibility = GONE
                    headerBinding.radioCategoryTv.translationX = scrollY * 2.6f
                    if (scrollY > 50) headerBinding.root.alpha = 1 - (scrollY - 50) / 70f
                    else headerBinding.root.alpha = 1f
                    // The title only opens the popup once the header's own category label has
                    // scrolled away.
                    binding.radioCategoryTitleTv.isClickable = false
                } else {
                    // Past 120 the title shows the chosen category with a filter icon, and the "my
                    // radio" title appears in place of the hidden header link.
                    binding.radioCategoryTitleTv.text = categoryName
                    binding.radioCategoryTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            this@RadioListActivity,
                            R.drawable.filter_icon
                        ), null
                    )
                    binding.radioCategoryTitleTv.compoundDrawablePadding = 10
                    binding.myRadioTitleTv.visibility = VISIBLE
                    binding.radioCategoryTitleTv.isClickable = true
                }
            }
        })

        // Series mode needs a non-null radioBean. If the parent is free or activated, the child
        // opens in AlbumActivity with the parent's version; otherwise it goes to
        // RadioConvertActivity.
        radioListAdapter.setOnItemClickListener { _, _, position ->
            if (AppConfig.needLogin) showLoginPrompt()
            else if (isSeries) {
                radioBean?.let {
                    if (it.is_free == true || it.is_activate == true)
                        AlbumActivity.start(
                            this, radioList[position].id.toString(),
                            radioBean?.version ?: 0, false
                        )
                    else RadioConvertActivity.start(this, radioList[position], isSeries)
                }
            } else {
                // A series item that is free but not activated is activated first, and
                // activateRadio then opens it. Any other series item opens directly in series
                // mode.
                if (radioList[position].has_children == true) {
                    if (radioList[position].is_free == true && radioList[position].is_activate != true) activateRadio(
                        position,
                        true
                    ) else {
                        val intent = Intent(this, RadioListActivity::class.java)
                        intent.putExtra("isSeries", true)
                        intent.putExtra("radioBean", radioList[position])
                        startActivityForResult(intent, 1001)
                    }
                } else if (radioList[position].is_activate == true) AlbumActivity.start(
                    this, radioList[position].id.toString(),
                    radioList[position].version ?: 0, false
                ) else if (radioList[position].is_free == true) activateRadio(
                    position,
                    false
                ) else RadioConvertActivity.start(this, radioList[position], isSeries)
            }
        }

        // Creates the popup on first use, restarts the blur, refreshes the category rows and shows
        // the popup at the top, anchored to the back icon.
        headerBinding.radioCategoryTv.setOnClickListener {
            if (categoryPopup == null) initCategoryPopup()
            categoryBinding.popBgBlur.invalidate()
            categoryBinding.popBgBlur.startBlur()
            categoryAdapter.notifyDataSetChanged()
            categoryPopup?.showAtLocation(binding.backIv, Gravity.TOP, 0, 0)
        }

        // Same steps as the header label. This title is clickable only past scrollY 120.
        binding.radioCategoryTitleTv.setOnClickListener {
            if (categoryPopup == null) initCategoryPopup()
            categoryBinding.popBgBlur.invalidate()
            categoryBinding.popBgBlur.startBlur()
            categoryAdapter.notifyDataSetChanged()
            categoryPopup?.showAtLocation(binding.backIv, Gravity.TOP, 0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before init, which reads binding throughout.
        binding = ActivityRadioListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both extras are read before init, because init and loadRadioList depend on isSeries and
        // radioBean.
        isSeries = intent.getBooleanExtra("isSeries", false)
        radioBean = intent.getParcelableExtra("radioBean")
        init()
        // Covers the first load, and loadRadioList dismisses it on success or first-page error.
        LoadingDialog.show(this, "")
        loadRadioList()
        // Categories exist only for the main channel.
        if (!isSeries) loadCategories()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK matters. Code 100 reloads page 1, and in series mode RESULT_OK is passed
        // back to the caller whatever the request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                page = 1
                loadRadioList()
            }
            if (isSeries) setResult(RESULT_OK)
        }
    }
}
