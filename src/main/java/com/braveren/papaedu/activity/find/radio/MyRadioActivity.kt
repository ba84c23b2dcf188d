/*
 * Lists the user's radio albums in a two-column grid that loads page by page, and lets the user
 * delete albums either one at a time or several at once. radioList is shared with
 * RadioListAdapter, and the flags editMode and pendingDelete choose what a tap does. In edit mode,
 * taps toggle is_select and the control bar deletes in bulk. A long press sets pendingDelete and
 * the adapter's deletePosition, and the item's delete icon then removes that one album. After a
 * deletion succeeds, the list is replaced, both modes are reset and RESULT_OK is set for the
 * caller.
 */
package com.braveren.papaedu.activity.find.radio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.adapter.RadioListAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.RadioListBean
import com.braveren.papaedu.databinding.ActivityMyRadioBinding
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.NavBarLayoutBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.LoadMoreFooterView
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 我的专辑
 *
 * @property radioList ArrayList<RadioListBean>
 * @property radioListAdapter RadioListAdapter
 * @property binding ActivityMyRadioBinding
 * @property editMode Boolean
 * @property pendingDelete Boolean
 * @property page Int
 */
class MyRadioActivity : BaseActivity() {
    /**
     * The adapter is given this same list object, so every change here must be followed by a
     * notify call before the grid shows it.
     */
    private val radioList = ArrayList<RadioListBean>()
    private lateinit var radioListAdapter: RadioListAdapter

    private lateinit var binding: ActivityMyRadioBinding

    /**
     * 编辑模式
     */
    private var editMode = false

    /**
     * 待删除模式
     */
    private var pendingDelete = false

    /**
     * This is the page number for the next request. It starts at 1 and goes up only after a
     * response whose links.next is not blank.
     */
    private var page = 1

    private fun init() {
        binding.navBar.apply {
            navBackIv.setOnClickListener(this@MyRadioActivity::onBackClicked)
            navTitleTv.text = "我的专辑"
            navRightTv.setTextColor(ContextCompat.getColor(this@MyRadioActivity, R.color.color_black_ff666666))
            navRightTv.text = "管理"
            navRightTv.setOnClickListener {
                onManageClicked(binding.navBar, it)
            }
        }

        binding.albumControlLayout.selectAllLayout.setOnClickListener(this::onSelectAllClicked)

        // The empty-state view is inflated with no parent so that the adapter can host it when
        // radioList is empty.
        val bindingBlank = BlankPageLayoutBinding.bind(layoutInflater.inflate(R.layout.blank_page_layout, null))
        bindingBlank.blankTipTv.text = "暂无音频"

        binding.radioRv.layoutManager = GridLayoutManager(this@MyRadioActivity, 2)
        radioListAdapter = RadioListAdapter(R.layout.item_radio_list, radioList)
        radioListAdapter.setEmptyView(bindingBlank.root)
        radioListAdapter.loadMoreModule.loadMoreView = LoadMoreFooterView()
        // Load-more requests use the current page, so the second and later pages come through
        // here.
        radioListAdapter.loadMoreModule.setOnLoadMoreListener { loadRadioList() }
        binding.radioRv.adapter = radioListAdapter
        radioListAdapter.setOnItemClickListener(this::onItemClicked)
        radioListAdapter.setOnItemChildClickListener(this::onItemChildClicked)
        radioListAdapter.setOnItemLongClickListener(this::onItemLongClicked)

        binding.albumControlLayout.deleteBtn.setOnClickListener(this::onDeleteClicked)
    }

    /**
     * 删除专辑
     */
    private fun deleteAlbums(position: Int) {
        // list collects the albums that will remain after deletion, and it replaces radioList only
        // if the server call succeeds.
        val list = ArrayList<RadioListBean>()
        val ids = ArrayList<String>()
        // A position of 0 or more is a single delete from the item's delete icon, and -1 is the
        // bulk delete from the control bar. For a single delete, this album's id is sent whatever
        // its is_free value.
        if (position > -1) {
            ids.add(radioList[position].id.toString())
            list.addAll(radioList)
            list.removeAt(position)
        } else {
            // In bulk mode, an album is deleted only if is_free is true and it is selected. For
            // example, with A (free, selected), B (not free) and C (free, not selected), ids is
            // [A] and list is [B, C].
            radioList.forEach {
                if (it.is_free == true && it.is_select == true) {
                    ids.add(it.id.toString())
                } else {
                    list.add(it)
                }
            }
        }

        // If nothing qualifies, the method returns before showing the dialog or making a request.
        if (ids.isEmpty()) {
            return
        }

        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.deleteRadioAlbums(ids).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>(this@MyRadioActivity) {
            override fun onServerError(status: Int, response: String?) {
                LoadingDialog.dismiss()
            }

            override fun onFailure(e: Throwable?, netWorkError: Boolean) {
                onServerError(0, "")
            }

            override fun onSuccess(bean: BaseBean<Any>?) {
                LoadingDialog.dismiss()
                ToastUtils.showToast("删除成功")
                // RESULT_OK tells the calling screen that albums were deleted.
                setResult(Activity.RESULT_OK)
                // radioList is refilled with list instead of being reassigned, because the adapter
                // holds this same instance.
                radioList.clear()
                radioList.addAll(list)
                radioListAdapter.selectMode = false
                radioListAdapter.notifyDataSetChanged()
                editMode = false
                pendingDelete = false
                binding.navBar.navRightTv.text = "管理"
                binding.navBar.navRightTv.setTextColor(
                    ContextCompat.getColor(
                        this@MyRadioActivity, R.color.color_black_333333))
                binding.albumControlLayout.root.visibility = View.GONE
            }
        })
    }

    /**
     * 加载专辑列表
     */
    private fun loadRadioList() {
        // The first argument is always 1, and the page comes from the field, so a refresh must
        // reset page to 1 before calling this.
        RetrofitClient.getInstance().api.getMyRadioList(1, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<RadioListBean>>(this) {
                override fun onServerError(
                    status: Int,
                    response: String?
                ) {
                    // A failure on the first page only closes the blocking dialog that onCreate
                    // opened. On later pages it marks the load-more footer as failed, so the user
                    // can retry.
                    if (page == 1) {
                        LoadingDialog.dismiss()
                    } else {
                        radioListAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onFailure(e: Throwable?, netWorkError: Boolean) {
                    // Network and other failures are passed to onServerError, so they are handled
                    // the same way as server errors.
                    onServerError(0, "")
                }

                override fun onSuccess(baseBean: BaseBean<List<RadioListBean>>?) {
                    LoadingDialog.dismiss()
                    baseBean?.let {
                        // Only page 1 replaces the list, and later pages are appended to it.
                        if (page == 1) {
                            radioList.clear()
                        }
                        radioList.addAll(it.data)
                        val next = it.links?.next
                        // A blank or missing next link ends paging. loadMoreEnd(false) stops
                        // further load-more calls. Otherwise, after page 1 succeeds, page becomes
                        // 2 for the next request.
                        if (next.isNullOrBlank()) {
                            radioListAdapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            page++
                            radioListAdapter.loadMoreModule.loadMoreComplete()
                        }
                        radioListAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * 点击返回按钮
     *
     * @param view View
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 点击管理按钮
     *
     * @param view View
     */
    private fun onManageClicked(binding: NavBarLayoutBinding, view: View) {
        // With an empty list, edit mode cannot be entered.
        if (radioList.isEmpty()) {
            ToastUtils.showToast("暂无专辑")
            return
        }
        // Opening or closing edit mode cancels a pending long-press delete.
        if (pendingDelete) {
            pendingDelete = false
            radioListAdapter.deletePosition = -1
        }
        editMode = !editMode
        if (editMode) {
            binding.navRightTv.text = "完成"
            binding.navRightTv.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
            this.binding.albumControlLayout.root.visibility = View.VISIBLE
        } else {
            binding.navRightTv.text = "管理"
            binding.navRightTv.setTextColor(ContextCompat.getColor(this, R.color.color_black_333333))
            this.binding.albumControlLayout.root.visibility = View.GONE
        }
        // Each toggle clears every selection and unchecks select-all, so edit mode always starts
        // with nothing selected.
        setAllSelected(false)
        this.binding.albumControlLayout.selectAllCb.isChecked = false
        radioListAdapter.selectMode = editMode
    }

    /**
     * 设置是否全部被选择
     *
     * @param selected Boolean
     */
    private fun setAllSelected(selected: Boolean) {
        // Only albums with is_free set to true change; the others keep their is_select value.
        radioList.forEach {
            if (it.is_free == true) {
                it.is_select = selected
            }
        }
    }

    /**
     * 判断是否都被选择
     *
     * @return Boolean
     */
    private fun isAllSelected(): Boolean {
        // Albums whose is_free is not true are ignored, so an empty list, or one with no such
        // albums, counts as all selected.
        for (it in radioList) {
            if (it.is_free == true && (it.is_select != true)) {
                return false
            }
        }
        return true
    }

    /**
     * 点击全选按钮
     *
     * @param view View
     */
    private fun onSelectAllClicked(view: View) {
        val binding = binding.albumControlLayout.selectAllCb
        // The checkbox is toggled here by hand, and its new state then becomes the selection for
        // every qualifying album.
        binding.isChecked = !binding.isChecked
        setAllSelected(binding.isChecked)
        radioListAdapter.notifyDataSetChanged()
    }

    /**
     * 点击专辑条目
     *
     * @param adapter BaseQuickAdapter<*, *>
     * @param view View
     * @param position Int
     */
    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When a long-press delete is pending, a tap only cancels it and does not open or select
        // the album.
        if (pendingDelete) {
            pendingDelete = false
            radioListAdapter.deletePosition = -1
        } else if (editMode) {
            // In edit mode, a tap toggles is_select only for albums whose is_free is true, and
            // then select-all is synced with the result.
            if (radioList[position].is_free == true) {
                radioList[position].is_select = radioList[position].is_select != true
            }
            radioListAdapter.notifyDataSetChanged()
            this@MyRadioActivity.binding.albumControlLayout.selectAllCb.isChecked = isAllSelected()
        } else {
            // Albums that have children open the series screen with this album as the parent.
            // Other albums open AlbumActivity, with version set to 0 when it is null.
            if (radioList[position].has_children == true) {
                val i = Intent(this, RadioSeriesActivity::class.java)
                    .putExtra("isSeries", true)
                    .putExtra("isFree", radioList[position].is_free)
                    .putExtra("parentId", radioList[position].id)
                startActivity(i)
            } else {
                AlbumActivity.Launcher.start(
                    this, radioList[position].id.toString(), radioList[position].version ?: 0,
                    false)
            }
        }
    }

    /**
     * 点击子项
     *
     * @param adapter BaseQuickAdapter<*, *>
     * @param view View
     * @param position Int
     */
    private fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Of the child views, only the delete icon reacts. It clears deletePosition and deletes
        // just that position.
        if (view.id == R.id.item_radio_del_iv) {
            radioListAdapter.deletePosition = -1
            deleteAlbums(position)
        }
    }

    /**
     * 长按条目
     *
     * @param adapter BaseQuickAdapter<*, *>
     * @param view View
     * @param position Int
     */
    private fun onItemLongClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // Returning false in edit mode does not consume the long press, so it is not handled here.
        if (editMode) {
            return false
        }

        // Any earlier pending delete is cleared first, so at most one album is marked at a time.
        pendingDelete = false
        radioListAdapter.deletePosition = -1
        // For albums whose is_free is not true, the long press is consumed but only shows a
        // message.
        if (radioList[position].is_free != true) {
            ToastUtils.showToast("此专辑不能删除")
            return true
        }

        pendingDelete = true
        radioListAdapter.deletePosition = position
        return true
    }

    /**
     * 点击删除按钮
     *
     * @param view View
     */
    private fun onDeleteClicked(view: View) {
        deleteAlbums(-1)
    }

    /**
     * The loading dialog is shown before the first request, and it is closed in onSuccess or, for
     * page 1, in onServerError.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRadioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        LoadingDialog.show(this, "")
        loadRadioList()
    }

}
