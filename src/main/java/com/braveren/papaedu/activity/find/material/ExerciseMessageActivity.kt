/*
 * Shows a paged, pull-to-refresh list of history messages for one material, requested from the
 * server by materialId and page number. onCreate reads the id, wires the views, then fetches the
 * first page. Pull-to-refresh and the load-more footer both go through loadData, sharing the page
 * counter and messageList with the adapter. The success callback decides from the page value
 * whether to replace or append, and from the response's next link whether more pages remain.
 */
package com.braveren.papaedu.activity.find.material

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.adapter.ExerciseMessageAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.HistoryMessageBean
import com.braveren.papaedu.databinding.ActivityExerciseMessageBinding
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.view.ClassicsHeader
import com.braveren.papaedu.view.LoadMoreFooterView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ExerciseMessageActivity : BaseActivity() {
    private lateinit var binding: ActivityExerciseMessageBinding
    private lateinit var messageAdapter: ExerciseMessageAdapter
    /**
     * Taken from the "materialId" extra; falls back to 0 when it is absent and is sent to the
     * server either way.
     */
    private var materialId: Int = 0
    private val messageList = arrayListOf<HistoryMessageBean>()
    /**
     * Next page to request: reset to 1 by refresh, and raised only after a page arrives whose
     * response has a next link, so a failed load-more asks for the same page again.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExerciseMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        materialId = intent.getIntExtra("materialId", 0)
        initView()
        loadData()
    }

    private fun initView() {
        binding.navBar.backBarIv.setOnClickListener { finish() }
        binding.navBar.titleBarTv.text = "历史消息"
        val blankPageLayoutBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankPageLayoutBinding.blankPageTv.text = "暂无消息"
        binding.messageRefresh.setRefreshHeader(ClassicsHeader(this))
        binding.messageRv.layoutManager = LinearLayoutManager(this)
        // A zero change duration lets the notifyItemChanged after an expand toggle redraw the row
        // without a cross-fade.
        binding.messageRv.itemAnimator?.changeDuration = 0
        // The adapter is given this same list instance, so loadData changes it in place and then
        // notifies.
        messageAdapter = ExerciseMessageAdapter(R.layout.item_exercise_messaage, messageList)
        messageAdapter.setEmptyView(blankPageLayoutBinding.root)
        messageAdapter.loadMoreModule.loadMoreView = LoadMoreFooterView()
        binding.messageRv.adapter = messageAdapter
        messageAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        // Resetting page before loading makes the success branch clear the old items.
        binding.messageRefresh.setOnRefreshListener { page = 1;loadData() }
        messageAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        messageAdapter.setOnItemClickListener { _, _, position ->
            messageList[position].isExpand = !messageList[position].isExpand
            messageAdapter.notifyItemChanged(position)
        }
    }

    private fun loadData() {
        RetrofitClient.getInstance().api.getMaterialNotices(materialId, page).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<List<HistoryMessageBean>>(this) {
            override fun onSuccess(bean: BaseBean<List<HistoryMessageBean>>?) {
                // Page 1 means the first load or a refresh: stop the header and drop old items.
                // Example: after pages 1 and 2 the counter is 3; a refresh sets it to 1, the list
                // is cleared and refilled, and the counter becomes 2 if a next link is returned.
                if (page == 1) {
                    binding.messageRefresh.finishRefresh()
                    messageList.clear()
                }
                bean?.data?.let {
                    messageList.addAll(it)
                    // A missing or blank next link ends paging and leaves the counter unchanged.
                    if (bean.links?.next.isNullOrBlank())
                        messageAdapter.loadMoreModule.loadMoreEnd()
                    else {
                        page++
                        messageAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
                // A full notify covers both the cleared-and-replaced and the appended cases.
                messageAdapter.notifyDataSetChanged()
            }

            override fun onServerError(code: Int, message: String) {
                // The page value tells which UI started the request: page 1 ends the refresh as
                // failed, and any other page marks the footer as failed so it can be retried.
                if (page == 1) {
                    binding.messageRefresh.finishRefresh(false)
                } else {
                    messageAdapter.loadMoreModule.loadMoreFail()
                }
            }

            override fun onFailure(e: Throwable, netWorkError: Boolean) {
                // Client-side failures get the same handling as server errors.
                onServerError(0, "")
            }
        })
    }

    /**
     * Sends a read mark for the message at the given list position; its success response is
     * ignored.
     */
    private fun markMessageRead(position: Int) {
        RetrofitClient.getInstance().api.markNotificationRead(
            messageList[position].id
        ).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<Any>(this) {
            override fun onSuccess(bean: BaseBean<Any>?) {
            }
        })
    }
}
