/*
 * Confirms a booking for one schedule slot. onCreate reads the slot from the intent, and init
 * fills in the category, teacher and formatted time. init then sets up one of two type pickers: a
 * config-filtered list for the 实用英语 category, or two fixed options for any other category. Both
 * pickers write selectedType. onOkClick checks it, then posts the teacher, date, moment and type
 * as JSON to createSpeakingAppointment. On success it opens BookSuccessActivity with the new id,
 * returns RESULT_OK and closes.
 */
package com.braveren.papaedu.activity.find.train

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.adapter.AppointmentTypeAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.Category
import com.braveren.papaedu.bean.ScheduleCellBean
import com.braveren.papaedu.bean.Type
import com.braveren.papaedu.config.AppConfig
import com.braveren.papaedu.databinding.ActivityBookInfoBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.DateUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 确认预约：所选时段、老师和预约类型，提交后进入预约成功页。
 * The slot comes from the "cellBean" extra; RESULT_OK tells the caller to reload its schedule.
 */
class BookInfoActivity : BaseActivity() {

    private lateinit var binding: ActivityBookInfoBinding
    private lateinit var cellBean: ScheduleCellBean
    private lateinit var typeAdapter: AppointmentTypeAdapter
    /**
     * Filled once in init and shared with the adapter; a click's position indexes this list to
     * find the chosen type.
     */
    private val types = ArrayList<Type>()

    /**
     * 0 means no type is chosen yet.
     */
    private var selectedType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The non-null cast throws if the extra is missing or of another type, so every caller
        // must pass a ScheduleCellBean under this key.
        cellBean = intent.getSerializableExtra("cellBean") as ScheduleCellBean

        init()
    }

    private fun init() {
        binding.navBar.backBarIv.setOnClickListener { finish() }
        binding.navBar.titleBarTv.text = "预约信息"

        binding.categoryTv.text = cellBean.category
        binding.teacherNameTv.text = cellBean.teacherName
        // The same time value is sent unformatted as "date" when the booking is submitted.
        binding.timeTv.text = DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", cellBean.time.toLong())

        //实用英语按配置中的类型选择，其他分类为陪练(1)或模考(2)
        if ("实用英语" == cellBean.category) {
            binding.typeContainer.visibility = View.GONE
            binding.typeRv.visibility = View.VISIBLE
            val trainConfig = AppConfig.trainConfig
            if (trainConfig != null) {
                // Only the types configured for this plan's category are offered.
                val typeIds = trainConfig.speaking_plan_categories
                    .firstOrNull { it.category == cellBean.categoryId }?.appointment_types
                // If no category entry matches categoryId, typeIds is null and every configured
                // type is offered. If an entry matches with ids [1, 3], only types 1 and 3 are
                // added. If trainConfig itself is null, the list stays empty, selectedType stays 0
                // and submitting only shows the toast.
                for (type in trainConfig.speaking_appointment.types) {
                    if (typeIds == null || typeIds.contains(type.id)) {
                        types.add(type)
                    }
                }
            }
            binding.typeRv.layoutManager = LinearLayoutManager(this)
            typeAdapter = AppointmentTypeAdapter(R.layout.item_train_type, types)
            binding.typeRv.adapter = typeAdapter
            // A click marks the row in the adapter, redraws the list, and copies that type's id
            // and name into selectedType and the summary text.
            typeAdapter.setOnItemClickListener { _, _, position ->
                typeAdapter.selectedPosition = position
                typeAdapter.notifyDataSetChanged()
                selectedType = types[position].id
                binding.typeTv.text = types[position].name
            }
            // Only shows or hides the list; the type already chosen is kept.
            binding.typeHideIv.setOnClickListener {
                binding.typeRv.visibility =
                    if (binding.typeRv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        } else {
            binding.typeContainer.visibility = View.VISIBLE
            binding.typeRv.visibility = View.GONE
            binding.typeHideIv.visibility = View.GONE
            // For other categories the two fixed options carry type 1 and type 2, labelled with
            // the category name plus 陪练 or 模考.
            binding.typeOneTv.text = "${cellBean.category}陪练"
            binding.typeTwoTv.text = "${cellBean.category}模考"
            binding.typeOneLl.setOnClickListener { selectType(1, "${cellBean.category}陪练") }
            binding.typeTwoLl.setOnClickListener { selectType(2, "${cellBean.category}模考") }
        }

        binding.okTv.setOnClickListener { onOkClick(it) }
    }

    /**
     * Marks exactly one of the two icons; for example, type 2 clears oneIcon and sets twoIcon.
     */
    private fun selectType(type: Int, name: String) {
        selectedType = type
        binding.typeTv.text = name
        binding.oneIcon.isSelected = type == 1
        binding.twoIcon.isSelected = type == 2
    }

    private fun onOkClick(view: View) {
        // Nothing is sent until a type is picked, since 0 is the field's unset value.
        if (selectedType == 0) {
            ToastUtils.showToast("请选择预约类型")
            return
        }
        // The slot is named as in the can-book query: its day time and its moment index.
        val json = JSONObject()
            .put("teacher_id", cellBean.teacherId)
            .put("date", cellBean.time)
            .put("moment", cellBean.index)
            .put("type", selectedType)
        // Each of the three callbacks below dismisses this dialog, so it closes after success, a
        // server error or a failure.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().api
            .createSpeakingAppointment(cellBean.planId, json.toString().toRequestBody("application/json".toMediaType()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Category>(this) {
                override fun onSuccess(bean: BaseBean<Category>?) {
                    LoadingDialog.dismiss()
                    // The new booking's id opens its detail, where it can also be cancelled.
                    bean?.data?.let { BookSuccessActivity.start(this@BookInfoActivity, it.id) }
                    // Set even when the response carries no data, in which case no success page
                    // opens; the caller still sees RESULT_OK and can reload.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onServerError(code: Int, message: String?) {
                    super.onServerError(code, message)
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    super.onFailure(e, isNetworkError)
                    LoadingDialog.dismiss()
                }
            })
    }
}
