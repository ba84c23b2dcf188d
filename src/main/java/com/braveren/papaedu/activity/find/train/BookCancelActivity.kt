/*
 * Shows a paged list of the user's books, fetched by getUserBookList with the fixed first argument
 * "3". onCreate wires the navigation bar, the RecyclerView and the adapter over cancelledBooks,
 * then loads the first page; the adapter's load-more listener calls the same loader for later
 * pages. page is the shared cursor: it advances only when a response carries a next link, and a
 * page 1 load both shows the loading dialog and replaces the list contents. The add button returns
 * RESULT_OK, while back finishes with the default result.
 */
package com.braveren.papaedu.activity.find.train

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.adapter.UserCancelAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.UserBookListBean
import com.braveren.papaedu.databinding.ActivityBookCancelBinding
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.view.LoadMoreFooterView
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList

class BookCancelActivity : BaseActivity() {

    private lateinit var binding: ActivityBookCancelBinding

    private val cancelledBooks = ArrayList<UserBookListBean>()

    private lateinit var cancelAdapter: UserCancelAdapter

    /**
     * Page to request next, starting at 1.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()

        loadCancelledBooks()
    }

    private fun loadCancelledBooks() {
        // Only the first page shows the blocking dialog; later pages rely on the list footer
        // instead.
        if (page == 1) {
            LoadingDialog.show(this, "")
        }

        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // list and adapter are touched.
        RetrofitClient.getInstance().api.getUserBookList("3", page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<UserBookListBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<UserBookListBean>>?) {
                    LoadingDialog.dismiss()
                    // Page 1 replaces the list so that a reload does not duplicate rows; later
                    // pages append.
                    if (page == 1) {
                        cancelledBooks.clear()
                    }
                    // With a null body, page 1 still leaves the list cleared, and load-more is
                    // marked failed.
                    if (null != bean) {
                        val list = bean.data
                        if (null != list) {
                            cancelledBooks.addAll(list)
                        }
                        val links = bean.links
                        // A missing or blank next link ends paging and leaves page unchanged.
                        // Otherwise the page advances, e.g. after page 2 loads with a next link,
                        // page becomes 3 and the footer is ready for the next scroll.
                        if (links?.next.isNullOrBlank()) {
                            cancelAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            page += 1
                            cancelAdapter.loadMoreModule.loadMoreComplete()
                        }
                    } else {
                        cancelAdapter.loadMoreModule.loadMoreFail()
                    }
                    cancelAdapter.notifyDataSetChanged()
                }

                // Errors only dismiss the dialog and mark load-more failed; page and list stay as
                // they were, so a retry requests the same page.
                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                    cancelAdapter.loadMoreModule.loadMoreFail()
                }

                override fun onFailure(throwable: Throwable?, showError: Boolean) {
                    // Transport failures go through the server-error path with code 0.
                    onServerError(0, "")
                }
            })
    }

    private fun init() {
        binding.navBar.backBarIv.setOnClickListener(this::onBackClicked)
        binding.navBar.titleBarTv.text = "已取消课程"
        binding.addTv.setOnClickListener(this::onConfirmClicked)

        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.blankPageTv.text = "暂无数据~"
        binding.listRv.layoutManager = LinearLayoutManager(this)
        // Later loads change cancelledBooks and then call notifyDataSetChanged to refresh this
        // adapter.
        cancelAdapter = UserCancelAdapter(R.layout.item_train_user_cancel, cancelledBooks)
        cancelAdapter.loadMoreModule.loadMoreView = LoadMoreFooterView()
        // Shown while cancelledBooks is empty.
        cancelAdapter.setEmptyView(blankBinding.root)
        binding.listRv.adapter = cancelAdapter
        cancelAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMoreRequested()
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Finishing with RESULT_OK tells the caller that the add button was pressed; back leaves the
     * default result.
     */
    private fun onConfirmClicked(view: View) {
        setResult(RESULT_OK)
        finish()
    }

    private fun onLoadMoreRequested() {
        loadCancelledBooks()
    }
}
