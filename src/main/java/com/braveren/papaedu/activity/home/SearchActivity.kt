/*
 * Runs a search screen that keeps a saved keyword history and a list of hot keywords, then queries
 * the search API and lists the results. onCreate loads the history from shared preferences as one
 * "&&"-joined string and the hot keywords from a cached config JSON, then calls initView,
 * initAdapters and initListener. History tags, hot tags and the Enter key set keyword and call
 * performSearch; load-more calls performSearch without changing keyword. performSearch keeps
 * historyList and historyText in step, saves the history and sends the request. The text watcher
 * brings back the history and hot panels when the box is emptied, and tapping a result opens
 * SearchResultListActivity with a numeric type.
 */
package com.braveren.papaedu.activity.home

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.FloatViewBaseActivity
import com.braveren.papaedu.adapter.SearchLabelAdapter
import com.braveren.papaedu.adapter.SearchListAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.MenuBean
import com.braveren.papaedu.bean.SearchListBean
import com.braveren.papaedu.databinding.ActivitySearchBinding
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.KeyboardUtils
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.view.LoadMoreFooterView
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SearchActivity : FloatViewBaseActivity() {

    private lateinit var searchAdapter: SearchListAdapter
    /**
     * Backing list of searchAdapter; each successful response replaces its whole contents.
     */
    private val searchResults = ArrayList<SearchListBean>()
    private lateinit var binding: ActivitySearchBinding
    private lateinit var searchHistoryAdapter: SearchLabelAdapter
    private lateinit var searchLabelAdapter: SearchLabelAdapter
    /**
     * Last searched term; performSearch sends it and the result click handler passes it on, so it
     * must be set before performSearch runs.
     */
    private var keyword = ""
    /**
     * In-memory history, newest first, shared with searchHistoryAdapter, so each change needs
     * notifyDataSetChanged.
     */
    private val historyList = ArrayList<String>()
    private val hotList = ArrayList<String>()
    /**
     * Saved form of the history: keywords joined by "&&", newest first, e.g. "b&&a" after
     * searching a and then b.
     */
    private var historyText = ""
    private lateinit var blankBinding: BlankPageLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing preference becomes an empty string, which leaves historyList empty.
        historyText = SharedPrefUtils.getString("searchHistory") ?: ""
        if (!TextUtils.isEmpty(historyText)) {
            val split = historyText.split("&&")
            // Only the first ten saved entries are shown, while historyText keeps every entry and
            // the next search saves them all again.
            if (split.size > 10) {
                historyList.addAll(split.subList(0,10))
            } else {
                historyList.addAll(split)
            }
        }

        // Hot keywords come from the cached config response; with no cache, hotList stays empty
        // and the hot panel is hidden.
        val config = FileCache.getInstance().readCache("https://nmapi.braveren.com/v1/config/init")
        if (!TextUtils.isEmpty(config)) {
            val menuBean = Moshi.Builder().build().adapter(MenuBean::class.java).fromJson(config)
            menuBean?.text?.forEach {
                // Only the entry with command hot_search_keywords holds the list, and its content
                // is itself a JSON string array, so it is parsed a second time.
                if (TextUtils.equals(it.command, "hot_search_keywords")) {
                    val tempList: MutableList<String>? =
                        Moshi.Builder().build()
                            .adapter<MutableList<String>>(Types.newParameterizedType(MutableList::class.java, String::class.java))
                            .fromJson(it.content)
                    if (tempList != null) {
                        hotList.addAll(tempList)
                    }
                }
            }
        }

        // Order matters: initView creates blankBinding, which initAdapters uses as the empty view,
        // and initListener registers on adapters made in initAdapters.
        initView()
        initAdapters()
        initListener()
    }

    private fun initListener() {
        binding.backBarIv.setOnClickListener { finish() }
        binding.searchCancelTv.setOnClickListener { finish() }
        // Clearing resets both the string and the list, so the next search starts a new history.
        binding.searchHistoryDeleteIv.setOnClickListener {
            historyText = ""
            historyList.clear()
            searchHistoryAdapter.notifyDataSetChanged()
            SharedPrefUtils.putString("searchHistory", historyText)
            binding.searchHistoryLl.visibility = View.GONE
        }
        searchHistoryAdapter.setOnItemClickListener { _, _, position ->
            keyword = historyList[position]!!
            binding.searchEt.setText(keyword)
            performSearch()
        }
        searchLabelAdapter.setOnItemClickListener { _, _, position ->
            keyword = hotList[position]!!
            binding.searchEt.setText(keyword)
            performSearch()
        }
        // On Enter, the keyboard is hidden, an empty box falls back to the hint (the first hot
        // keyword), and then a search runs.
        binding.searchEt.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // 监听到是回车事件之后，判断状态，是否是按下
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // 判断是否有输入法，有则隐藏
                    val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    if (inputMethodManager.isActive) {
                        inputMethodManager.hideSoftInputFromWindow(
                            v.applicationWindowToken,
                            0
                        )
                    }
                    //这里拿到EditText的值
                    keyword = binding.searchEt.text.toString().trim()
                    // 先判断输入框是否有数据，有使用输入的数据查询，没有就使用默认的
                    if (TextUtils.isEmpty(keyword)) {
                        if (!TextUtils.isEmpty(binding.searchEt.hint.toString())) {
                            keyword = binding.searchEt.hint.toString().trim()
                        }
                    }
                    performSearch()
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText's default handling
            // still runs.
            return@setOnKeyListener false
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            val listName = searchResults[position].list
            // Maps the result's list name to a type code, e.g. community_group gives 1,
            // charge_course 3, free_course 3 when view is course_free_course and 2 otherwise,
            // material -1, and any other name 0.
            val type = when (listName) {
                "community_group" -> 1
                "free_course" -> {
                    if (TextUtils.equals(searchResults[position].view, "course_free_course")) {
                        3
                    } else {
                        2
                    }
                }
                "charge_course" -> 3
                "material" -> -1
                else -> 0
            }
            SearchResultListActivity.start(this, keyword, type, searchResults[position].title)

        }
        // 搜索关键词监听
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only a blank box triggers this, which puts the screen back into its start state.
            override fun afterTextChanged(s: Editable?) {
                // 输入框清空后恢复历史记录和热门搜索的显示
                if (s == null || s.isBlank()) {
                    binding.searchResultLl.visibility = View.GONE
                    binding.backBarIv.visibility = View.GONE
                    binding.searchCancelTv.visibility = View.VISIBLE
                    // The history panel shows only when there is at least one entry.
                    if (historyList.size > 0) {
                        binding.searchHistoryLl.visibility = View.VISIBLE
                        searchHistoryAdapter.notifyDataSetChanged()
                    } else {
                        binding.searchHistoryLl.visibility = View.GONE
                    }
                    if (hotList.isNotEmpty()) {
                        binding.searchLabelLl.visibility = View.VISIBLE
                        // The hint is reset to the first hot keyword, so pressing Enter on an
                        // empty box searches that keyword.
                        binding.searchEt.hint = hotList[0]
                    } else {
                        binding.searchLabelLl.visibility = View.GONE
                    }
                }
            }

        })
    }

    /**
     * 初始化界面显示
     */
    private fun initView() {
        // The blank page is built here so initAdapters can attach it as the empty view.
        blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.blankPageTv.text = "暂无相关课程"
        binding.searchResultLl.visibility = View.GONE
        if (historyList.size > 0) {
            binding.searchHistoryLl.visibility = View.VISIBLE
        } else {
            binding.searchHistoryLl.visibility = View.GONE
        }
        if (hotList.isEmpty()) {
            binding.searchLabelLl.visibility = View.GONE
        } else {
            binding.searchLabelLl.visibility = View.VISIBLE
            binding.searchEt.hint = hotList[0]
        }
        // Focus is requested so the soft keyboard opens on this box.
        binding.searchEt.isFocusable = true
        binding.searchEt.isFocusableInTouchMode = true
        binding.searchEt.requestFocus()

        // The keyboard is shown after a 300 ms delay instead of at once during onCreate.
        Handler().postDelayed({
            KeyboardUtils.showSoftInput2(this, binding.searchEt)
        }, 300)
    }

    private fun initAdapters() {
        val fblm1 = FlexboxLayoutManager(this)
        //设置主轴排列方式
        fblm1.flexDirection = FlexDirection.ROW
        fblm1.alignItems = AlignItems.CENTER
        binding.searchHistoryRv.layoutManager = fblm1
        // Both tag adapters share the same list objects as historyList and hotList, so changes to
        // those lists show after a notify call.
        searchHistoryAdapter = SearchLabelAdapter(R.layout.item_search_label, historyList)
        binding.searchHistoryRv.adapter = searchHistoryAdapter

        val fblm = FlexboxLayoutManager(this)
        //设置主轴排列方式
        fblm.flexDirection = FlexDirection.ROW
        fblm.alignItems = AlignItems.CENTER
        binding.searchLabelRv.layoutManager = fblm
        searchLabelAdapter = SearchLabelAdapter(R.layout.item_search_label, hotList)
        binding.searchLabelRv.adapter = searchLabelAdapter

        binding.searchResultRv.layoutManager = LinearLayoutManager(this)
        searchAdapter = SearchListAdapter(R.layout.item_search_result, searchResults, this)
        //设置加载更多布局
        val loadMoreFooterView = LoadMoreFooterView()
        searchAdapter.loadMoreModule.loadMoreView = loadMoreFooterView
        // Shown when searchResults is empty, with the "暂无相关课程" text set in initView.
        searchAdapter.setEmptyView(blankBinding.root)
        binding.searchResultRv.adapter = searchAdapter
        // Load-more runs the same keyword search again; each success calls loadMoreEnd, so paging
        // stops after one page.
        searchAdapter.loadMoreModule.setOnLoadMoreListener {
            performSearch()
        }
    }

    private fun performSearch() {
        // A new keyword is put in front, e.g. historyText "a" and keyword b give "b&&a"; an empty
        // historyText becomes just the keyword.
        if (!historyList.contains(keyword)) {
            if (TextUtils.isEmpty(historyText)) {
                historyText = keyword
                binding.searchHistoryLl.visibility = View.VISIBLE
            } else {
                historyText = "$keyword&&$historyText"
            }
        } else {
            // A repeated keyword moves to the front, e.g. "b&&a" with keyword a becomes "a&&b".
            historyList.remove(keyword)
            // 按条目移除旧的同名记录，再把关键词放到最前
            historyText = historyText.split("&&").filter { it.isNotEmpty() && it != keyword }.joinToString("&&")
            historyText = if (historyText.isEmpty()) keyword else "$keyword&&$historyText"
        }
        // In both branches the keyword ends up at index 0 of the list, matching its place at the
        // front of historyText.
        historyList.add(0, keyword)
        searchHistoryAdapter.notifyDataSetChanged()

        SharedPrefUtils.putString("searchHistory", historyText)
        // The box is rewritten only when it has text; after a hint fallback it stays empty and
        // keeps showing the hint.
        if (!binding.searchEt.text.isNullOrBlank()) {
            binding.searchEt.setText(keyword)
        }
        // Moves the cursor to the end of the current text.
        binding.searchEt.setSelection(binding.searchEt.text.length)
        KeyboardUtils.hideKeyboard(this)

        // The loading dialog is dismissed in onSuccess and, for failures, through onServerError.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().getApi().search(keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<SearchListBean>>(this) {
                override fun onSuccess(baseBean: BaseBean<List<SearchListBean>>?) {
                    LoadingDialog.dismiss()
                    // When the body or its data is null, the panels stay as they were; the dialog
                    // is already dismissed.
                    baseBean?.data?.let {
                        searchAdapter.loadMoreModule.loadMoreEnd()
                        binding.searchHistoryLl.visibility = View.GONE
                        binding.searchLabelLl.visibility = View.GONE
                        binding.searchResultLl.visibility = View.VISIBLE
                        // 设置搜索结果
                        searchResults.clear()
                        searchResults.addAll(it)
                        searchAdapter.loadMoreModule.loadMoreEnd()
                        searchAdapter.notifyDataSetChanged()
                        // 调整搜索按钮
                        binding.backBarIv.visibility = View.VISIBLE
                        binding.searchCancelTv.visibility = View.GONE
                    }
                }

                override fun onFailure(e: Throwable, netWorkError: Boolean) {
                    // Network failures go through onServerError, so the dialog is dismissed the
                    // same way.
                    onServerError(0, "")
                }

                override fun onServerError(code: Int, message: String) {
                    LoadingDialog.dismiss()
                }
            })
    }
}
