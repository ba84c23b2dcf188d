/*
 * Shows the user's training bookings as a paged, pull-to-refresh list under a header of account
 * counts, with a status spinner to filter the list. Two Retrofit calls run on the io scheduler and
 * are observed on the main thread. loadAccountStats fills the header, and loadBooks fills
 * bookList, which the adapter displays directly. pageIndex and statusParam are shared state: every
 * fresh load (refresh, search tap, or a RESULT_OK return) sets pageIndex to 1 first, and each
 * successful page that reports a next link moves it forward. onViewCreated sets the lateinit
 * bindings the loaders and showGuide use, so it must run before them.
 */
package com.braveren.papaedu.activity.find.train

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.UserBookAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.UserBookListBean
import com.braveren.papaedu.bean.UserTrainAccountBean
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentTrainUserBinding
import com.braveren.papaedu.databinding.HeaderTrainUserLayoutBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.ScreenUtil
import com.braveren.papaedu.view.ClassicsHeader
import com.braveren.papaedu.view.LoadMoreFooterView
import com.braveren.papaedu.view.guide.BarTipView
import com.braveren.papaedu.view.guide.guideview.Guide
import com.braveren.papaedu.view.guide.guideview.GuideBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * These keys are file-private, so they stay independent of the same names declared elsewhere in
 * the package.
 */
private const val FIRST_KEY = "param1"
private const val SECOND_KEY = "param2"

class TrainUserFragment : BaseFragment() {

    private var statusFilter = 0 // 课程状态，0 时不按状态过滤
    private lateinit var binding: FragmentTrainUserBinding
    private lateinit var headerBinding: HeaderTrainUserLayoutBinding
    private lateinit var bookAdapter: UserBookAdapter
    /**
     * Set by showGuide; a pull-to-refresh dismisses it if it was created.
     */
    private var guideHelper: Guide? = null
    private var firstParam: String? = null
    private var secondParam: String? = null
    /**
     * The adapter shares this list, and loadBooks changes it in place before notifying the
     * adapter, so the list must not be replaced.
     */
    private val bookList = ArrayList<UserBookListBean>()
    /**
     * The next page to request, counting from 1. It is reset to 1 for any fresh load.
     */
    private var pageIndex = 1
    private var statusParam = "" // 状态过滤参数


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TrainUserFragment().apply {
                // The arguments Bundle survives fragment recreation, so the params are passed here
                // rather than set as fields.
                arguments = Bundle().apply {
                    putString(FIRST_KEY, param1)
                    putString(SECOND_KEY, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, both params stay null.
        arguments?.let {
            firstParam = it.getString(FIRST_KEY)
            secondParam = it.getString(SECOND_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTrainUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is inflated without a parent because the adapter hosts it as its header view.
        headerBinding = HeaderTrainUserLayoutBinding.inflate(layoutInflater)
        binding.userRefresh.setRefreshHeader(ClassicsHeader(requireContext()))
        val blankPageLayoutBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankPageLayoutBinding.blankPageTv.text = "你还没预约哦~"

        val linearLayoutManager = LinearLayoutManager(context)
        binding.userRv.layoutManager = linearLayoutManager
        bookAdapter = UserBookAdapter(R.layout.item_train_user_list, bookList)
        bookAdapter.setHeaderView(headerBinding.root)
        // Keeps the account header visible even when the list is empty and the blank page shows.
        bookAdapter.headerWithEmptyEnable = true
        bookAdapter.loadMoreModule.loadMoreView = LoadMoreFooterView()
        bookAdapter.setEmptyView(blankPageLayoutBinding.root)

        binding.userRv.adapter = bookAdapter


        // The tip and the screenView overlay open together, and tapping the overlay closes both.
        headerBinding.leftIcon.setOnClickListener {
            headerBinding.tipLayout.root.visibility = View.VISIBLE
            binding.screenView.visibility = View.VISIBLE
        }
        binding.screenView.setOnClickListener {
            headerBinding.tipLayout.root.visibility = View.GONE
            binding.screenView.visibility = View.GONE
        }
        // Load-more reuses the current statusParam, plus the pageIndex that the last successful
        // page already advanced.
        bookAdapter.loadMoreModule.setOnLoadMoreListener {
            loadBooks(statusParam)
        }

        // Refresh restarts at page 1 so loadBooks clears old rows, and it also reloads the header
        // counts.
        binding.userRefresh.setOnRefreshListener {
            pageIndex = 1
            guideHelper?.dismiss()
            loadBooks(statusParam)
            loadAccountStats()
        }
        // Clicks are routed by status. Status 2 opens the result screen unless sub_status is 22.
        // Status 1 opens the booking screen with request code 1001, and a RESULT_OK reply reloads
        // page 1. Other statuses do nothing.
        bookAdapter.setOnItemChildClickListener { _, _, position ->
            if (bookList[position].status == 2) {
                if (bookList[position].sub_status != 22) {
                    TrainResultActivity.start(context, bookList[position].id)
                }
            } else if (bookList[position].status == 1) {
                startActivityForResult(Intent(context, BookSuccessActivity::class.java).putExtra("id", bookList[position].id), 1001)
            }
        }

        // The first load runs with statusParam still empty, so it is unfiltered.
        setupStatusSpinner()
        loadBooks(statusParam)
        loadAccountStats()
    }

    private fun loadAccountStats() {
        RetrofitClient.getInstance().api.getUserTrainAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserTrainAccountBean>(context) {
                override fun onSuccess(bean: BaseBean<UserTrainAccountBean>?) {
                    bean?.data?.let {
                        // The total is the sum of the four counts, e.g. 3 completed + 1 expired +
                        // 2 booked + 4 remaining = 10.
                        val total =
                            it.completed_count + it.expired_count + it.booked_count + it.remaining_count
                        headerBinding.totalTv.text = total.toString()
                        headerBinding.leftTv.text = it.remaining_count.toString()
                        headerBinding.invalidTv.text = it.expired_count.toString()
                        headerBinding.bookTv.text = it.booked_count.toString()
                        headerBinding.finishTv.text = it.completed_count.toString()

                        // 快要过期
                        if (it.has_expiring_soon) {
                            headerBinding.leftIcon.visibility = View.VISIBLE
                        } else {
                            // With nothing expiring soon, the icon is hidden and any open tip and
                            // overlay are closed as well.
                            headerBinding.leftIcon.visibility = View.GONE
                            headerBinding.tipLayout.root.visibility = View.GONE
                            binding.screenView.visibility = View.GONE
                        }
                    }
                }
            })
    }


    private fun loadBooks(status: String) {
        RetrofitClient.getInstance().api.getUserBookList(status, pageIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<UserBookListBean>>(context) {
                // The pull-to-refresh indicator and the load-more footer are ended, as failed. The
                // list and pageIndex are left unchanged.
                override fun onServerError(errorCode: Int, errorMsg: String?) {
                    binding.userRefresh.finishRefresh(false)
                    bookAdapter.loadMoreModule.loadMoreFail()
                }

                override fun onFailure(e: Throwable?, isNetWorkError: Boolean) {
                    // Network and other failures take the same path as server errors.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<UserBookListBean>>?) {
                    // Only page 1 ends the refresh indicator and clears old rows, so later pages
                    // append.
                    when (pageIndex) {
                        1 -> {
                            binding.userRefresh.finishRefresh()
                            bookList.clear()
                        }
                    }
                    // A null bean leaves the list and load-more state as they are, although page 1
                    // has already ended its refresh.
                    bean?.let {
                        // Null data adds no rows but still goes through the paging step below.
                        bean.data?.let { bookList.addAll(bean.data!!) }
                        // A missing or blank next link means there are no more pages, so load-more
                        // is ended.
                        if (bean.links?.next.isNullOrBlank()) {
                            bookAdapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            // pageIndex advances only here, so a page that fails is retried with
                            // the same number.
                            pageIndex++
                            bookAdapter.loadMoreModule.loadMoreComplete()
                        }
                        // A full notify is used because the rows may have been cleared and
                        // appended in the same pass.
                        bookAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    private fun setupStatusSpinner() {
        val adapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.book_status,
            R.layout.support_simple_spinner_dropdown_item
        )
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.searchSp.adapter = adapter
        binding.searchSp.dropDownVerticalOffset = ScreenUtil.dpToPx(36f)
        binding.searchSp.prompt = "课程状态"
        binding.searchSp.alpha = 0.4f
        binding.searchSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // For an ArrayAdapter the id equals the position, so statusFilter holds the
                // selected row index. Selecting a row does not reload by itself.
                statusFilter = id.toInt()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        binding.toSearchTv.setOnClickListener {
            pageIndex = 1
            // Row 0 sends an empty status, meaning no filter; for example, row 2 sends "2".
            statusParam = if (statusFilter == 0) "" else statusFilter.toString()
            loadBooks(statusParam)
        }
    }

    /**
     * Targets the lateinit header icon and needs an attached activity, so it must be called after
     * onViewCreated.
     */
    fun showGuide() {
        val builder = GuideBuilder().apply {
            setTargetView(headerBinding.leftIcon)
            setHighTargetCorner(1)
            setAutoDismiss(true)
            setOutsideTouchable(true)
            setOffscreenShadow(true)
            addComponent(BarTipView(requireContext()))
            setGuideListener(object : GuideBuilder.GuideListener {
                override fun onShown() {

                }

                override fun onDismiss() {

                }
            })
        }
        // Kept in a field so a later pull-to-refresh can dismiss it.
        guideHelper = builder.createGuide()
        guideHelper?.show(requireActivity())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK reloads page 1 under the current filter. The header
        // counts are not reloaded here.
        if (resultCode == Activity.RESULT_OK) {
            pageIndex = 1
            loadBooks(statusParam)

        }

    }

}
