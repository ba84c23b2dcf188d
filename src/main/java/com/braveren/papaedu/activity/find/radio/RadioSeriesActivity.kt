/*
 * Shows a two-column grid of series albums under one parent id and opens an album when a child
 * view of a row is tapped. onCreate reads parentId, wires the adapter in init, then calls
 * loadRadioList. loadRadioList fetches the list on the IO scheduler and appends it to radioList on
 * the main thread. init must run first because the request callback uses the lateinit adapter.
 */
package com.braveren.papaedu.activity.find.radio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.adapter.RadioListAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.RadioListBean
import com.braveren.papaedu.databinding.ActivityMyRadioBinding
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.view.LoadMoreFooterView
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * desc   : 我的系列专辑列表 界面
 */
class RadioSeriesActivity : BaseActivity() {
    private lateinit var binding: ActivityMyRadioBinding
    private lateinit var radioListAdapter: RadioListAdapter
    private val radioList = ArrayList<RadioListBean>()
    private var parentId: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRadioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives 0, which is still sent to the server as "0".
        parentId = intent.getIntExtra("parentId", 0)
        init()
        loadRadioList()
    }

    /**
     * 请求系列专辑列表
     */
    private fun loadRadioList(){
        // The dialog is dismissed on success, on server error and on failure, because onFailure
        // forwards to onServerError.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.getSeriesRadioList(parentId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<List<RadioListBean>>(this) {
                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }
                override fun onFailure(e: Throwable?, networkError: Boolean) {
                    onServerError(0, "")
                }
                override fun onSuccess(bean: BaseBean<List<RadioListBean>>?) {
                    LoadingDialog.dismiss()
                    // A null body leaves radioList empty, so only the empty view set in init can
                    // show.
                    if (bean != null) {
                        // Appends rather than replaces; the request runs once from onCreate, so
                        // the list starts empty.
                        radioList.addAll(bean.data)
                        radioListAdapter.notifyDataSetChanged()
                    }
                }
            })
    }
    /**
     * 初始化
     */
    private fun init(){
        val navBar = binding.navBar
        navBar.backBarIv.setOnClickListener { onBackClick(it) }
        navBar.titleBarTv.text = "我的系列专辑"
        navBar.saveBarTv.visibility = View.INVISIBLE
        // Inflated with no parent and then handed to the adapter as its empty view.
        val blankBinding = BlankPageLayoutBinding.bind(
            layoutInflater.inflate(
                R.layout.blank_page_layout,
                null
            )
        )
        blankBinding.blankPageTv.text = "暂无音频"
        binding.myRadioRv.layoutManager = GridLayoutManager(this, 2)
        radioListAdapter = RadioListAdapter(R.layout.item_radio_list, radioList)
        radioListAdapter.setEmptyView(blankBinding.root)
        radioListAdapter.loadMoreModule.loadMoreView = LoadMoreFooterView()
        binding.myRadioRv.adapter = radioListAdapter
        // Opens the album for the tapped entry, passing its id as a string and a null version as
        // 0.
        radioListAdapter.setOnItemChildClickListener { adapter, view, position ->
            //进入专辑详情页
            AlbumActivity.start(this,
                radioList[position].id.toString(), radioList[position].version ?: 0, false)
        }
    }

    /**
     * 点击返回按钮
     * @param view View
     */
    private fun onBackClick(view: View) {
        finish()
    }

    companion object Launcher{
        @JvmStatic
        fun start(context: Context, parentId: Int) {
            val intent = Intent(context, RadioSeriesActivity::class.java)
                .putExtra("parentId", parentId)
            context.startActivity(intent)
        }
    }
}
