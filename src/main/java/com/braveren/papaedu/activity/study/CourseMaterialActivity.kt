/*
 * Lists the course materials of one plan and opens each one according to its type. start passes
 * the plan id as an intent extra, and onCreate reads it back. init then builds the toolbar, the
 * empty view and the adapter, and only after that does loadMaterials fetch the list on an IO
 * thread and deliver it on the main thread. The materials list is filled by the fetch callback and
 * read by position in the click handler.
 */
package com.braveren.papaedu.activity.study

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.home.WebActivity
import com.braveren.papaedu.adapter.CourseMaterialAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.CourseMaterialBean
import com.braveren.papaedu.databinding.ActivityCourseMaterialBinding
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 课程资料Activity
 */
class CourseMaterialActivity : BaseActivity() {

    private lateinit var binding: ActivityCourseMaterialBinding
    /**
     * Comes from the planId extra and is 0 when the extra is absent.
     */
    private var planId = 0
    private lateinit var materialAdapter: CourseMaterialAdapter
    private val materials: ArrayList<CourseMaterialBean> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseMaterialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        planId = intent.getIntExtra("planId", 0)

        // init must run before loadMaterials because it assigns the lateinit materialAdapter that
        // onSuccess notifies.
        init()
        loadMaterials()
    }

    private fun loadMaterials(){
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api.getCourseMaterials(planId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<CourseMaterialBean>>(this@CourseMaterialActivity){
                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                // Network failures reuse the server-error path, so in either case only the loading
                // dialog is dismissed and the current list stays as it was.
                override fun onFailure(e: Throwable?, z: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<CourseMaterialBean>>?) {
                    LoadingDialog.dismiss()
                    // Cleared before refilling so that a reload replaces the items rather than
                    // appending to them; a null bean or null data leaves the list empty.
                    materials.clear()
                    bean?.data?.let {
                        materials.addAll(it)
                    }
                    materialAdapter.notifyDataSetChanged()
                }

            })
    }

    private fun init() = with(binding) {
        navBar.backBarIv.setOnClickListener {
            finish()
        }
        navBar.titleBarTv.text = "课程资料"

        val emptyBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        emptyBinding.blankPageTv.text = "暂无资料"

        materialRv.layoutManager = LinearLayoutManager(this@CourseMaterialActivity)
        materialAdapter = CourseMaterialAdapter(R.layout.item_course_material, materials)
        materialAdapter.setEmptyView(emptyBinding.root)
        materialRv.adapter = materialAdapter
        materialAdapter.setOnItemClickListener { adapter, view, pos ->

            when(materials[pos].type) {
                1 -> {
                    val dialog = AlertDialog.Builder(this@CourseMaterialActivity)
                        .setTitle(materials[pos].title)
                        .setMessage(materials[pos].description)
                        .setPositiveButton("确认", null)
                        .create()
                    dialog.show()
                    // AlertDialog creates its buttons only once it is shown, so the colour can be
                    // set only after show().
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(this@CourseMaterialActivity, R.color.theme_color))
                }
                2 -> {
                    val desc = materials[pos].description
                    // A null or blank link is skipped, so clicking such an item does nothing.
                    if (!desc.isNullOrBlank()) {
                        AppUtils.openBrowser(desc)
                    }
                } else -> {
                WebActivity.start(this@CourseMaterialActivity, materials[pos].description, 0)
            }
            }
        }
    }

    companion object CourseMaterialCompanion {

        @JvmStatic
        fun start(context: Context?, planId: Int) {
            // The extra key must match the one read in onCreate, or planId falls back to 0.
            val intent = Intent(context, CourseMaterialActivity::class.java).putExtra("planId", planId)
            context?.startActivity(intent)
        }
    }
}
