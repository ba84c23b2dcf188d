/*
 * Edits an existing shipping address, or creates a new one. If an "address" parcelable was passed
 * in, it prefills the form and saving updates it by id; otherwise saving adds a new address.
 * `loadAreaData` fetches a country/province/city tree and flattens it into three index-aligned
 * lists. The options picker is built from these lists on the first tap of the area row. A
 * confirmed pick writes a space-joined label into `areaTv` and stores the deepest non-empty id in
 * `areaId`. `saveAddress` checks the fields in form order, stops at the first failure, posts the
 * form, and on success returns `RESULT_OK` and closes.
 */
package com.braveren.papaedu.activity.user

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.FloatViewBaseActivity
import com.braveren.papaedu.bean.AddressBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.CityBean
import com.braveren.papaedu.bean.CountryBean
import com.braveren.papaedu.bean.ProvinceBean
import com.braveren.papaedu.databinding.ActivityEditAddressBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.AppUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EditAddressActivity : FloatViewBaseActivity() {

    private lateinit var binding: ActivityEditAddressBinding
    private var address: AddressBean? = null
    /**
     * Holds the id of the deepest level picked in the area picker; it stays 0 until a selection is
     * made.
     */
    private var areaId = 0
    private var pickerView: OptionsPickerView<Any?>? = null
    /**
     * The three lists are kept parallel: `provinces[i]` belongs to `countries[i]`, and
     * `cities[i][j]` belongs to `provinces[i][j]`. The picker maps its three columns by these
     * positions.
     */
    private val countries = ArrayList<CountryBean>()
    private val provinces = ArrayList<List<ProvinceBean>>()
    private val cities = ArrayList<List<List<CityBean>>>()

    private fun init() {
        binding.navBar.backBarIv.setOnClickListener(::onBackClick)
        binding.navBar.titleBarTv.text = "编辑地址"
        binding.navBar.saveBarTv.text = "保存"
        binding.navBar.saveBarTv.setOnClickListener(::onSaveClick)

        address?.let {
            binding.nameEt.text = Editable.Factory.getInstance().newEditable(it.name)
            binding.phoneEt.text = Editable.Factory.getInstance().newEditable(it.mobile)
            binding.areaTv.text = it.district
            binding.addressEt.text = Editable.Factory.getInstance().newEditable(it.address)
            // A null `is_default` leaves the switch off.
            binding.addressSwitch.isChecked = it.is_default ?: false
        }

        binding.areaLl.setOnClickListener(::onAreaClick)
    }

    private fun loadAreaData() {
        val call = RetrofitClient.getInstance().api.getAreas()
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<CountryBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<CountryBean>>?) {
                    // If the bean or its data is null, the lists stay empty and `onAreaClick`
                    // ignores taps.
                    bean ?: return
                    bean.data?.let {
                        it.forEach {
                            countries.add(it)
                            val provinceList = it.children
                            when {
                                // A placeholder `ProvinceBean(0, "")` keeps `provinces` aligned
                                // with `countries` for a country without children. Its empty text
                                // is later read by `onAreaSelected` as "no city".
                                provinceList == null || provinceList.size == 0 -> {
                                    provinces.add(listOf(ProvinceBean(0, "")))
                                }
                                else -> {
                                    provinces.add(provinceList)
                                }
                            }
                            val cityList = ArrayList<List<CityBean>>()
                            when {
                                provinceList == null || provinceList.size == 0 -> {
                                    AppLog.error("basicInfo--", "province: ${provinceList == null}")
                                    // A single placeholder city list gives `cities[i]` an entry at
                                    // index 0 that matches the placeholder province.
                                    cityList.add(listOf(CityBean(0, "")))
                                }
                                else -> {
                                    provinceList.forEach {
                                        val cities = it.children
                                        // A province without children still gets a placeholder
                                        // city list, so `cities[i][j]` exists for every province
                                        // `j`.
                                        if (cities == null) cityList.add(listOf(CityBean(0, "")))
                                        else cityList.add(cities)
                                    }
                                }
                            }
                            cities.add(cityList)
                        }
                    }
                }
            })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSaveClick(view: View) {
        saveAddress()
    }

    private fun onAreaClick(view: View) {
        // Taps are ignored until the area data has arrived.
        if (countries.size == 0) return
        // The picker is built only on the first tap; after that, the same picker and the data it
        // was given are reused.
        if (pickerView == null) {
            showAreaPicker()
        }
        this.pickerView?.show()
    }

    private fun showAreaPicker() {
        // This callback is triggered by `returnData()` in `onPickerConfirm`, with the current
        // wheel positions.
        val build = OptionsPickerBuilder(this) { op1: Int, op2: Int, op3: Int, v: View? ->
            onAreaSelected(op1, op2, op3, v)
        }.setLayoutRes(R.layout.item_address_area_layout) { v: View -> bindPickerLayout(v) }
            .setDividerColor(ContextCompat.getColor(this, R.color.color_black_999999)).setTextColorCenter(Color.BLACK).setContentTextSize(18)
            .setLineSpacingMultiplier(1.8f).setDividerColor(ContextCompat.getColor(this, R.color.color_black_999999)).isCenterLabel(true)
            .setTypeFace(Typeface.DEFAULT).setOutSideCancelable(false).setTextXOffset(0, 0, 0).build<Any?>()
        this.pickerView = build
        // The unchecked casts let the typed lists feed a picker declared over `Any?`. The outer,
        // middle and inner list positions become the three columns.
        build?.setPicker(countries as List<Any?>, provinces as List<List<Any?>>, cities as List<List<List<Any?>>>)
    }

    private fun onAreaSelected(op1: Int, op2: Int, op3: Int, v: View?) {
        // Each level is bounds-checked before it is read. For example, if `op1` is 2 and that
        // country had no children, `provinces[2]` holds only the placeholder. Both `city` and
        // `district` are then "", the label becomes the country name followed by two spaces, and
        // `areaId` is `countries[2].id`.
        val province = if (this.countries.size > op1) this.countries[op1].pickerViewText else ""
        val city = if (this.provinces.size > op1 && this.provinces[op1].size > op2
            && this.provinces[op1][op2].pickerViewText.isNotEmpty()
        ) {
            this.provinces[op1][op2].pickerViewText
        } else ""
        val district = if (cities.size > op1 && cities[op1].size > op2
            && cities[op1][op2].size > op3 && cities[op1][op2][op3].pickerViewText.isNotEmpty()
        ) cities[op1][op2][op3].pickerViewText else ""
        this.binding.areaTv.text = "$province $city $district"
        // The deepest level with non-empty text supplies the id: district, then city, then
        // country.
        areaId = when {
            district.isNotEmpty() -> cities[op1][op2][op3].id
            city.isNotEmpty() -> provinces[op1][op2].id
            else -> countries[op1].id
        }
    }

    private fun bindPickerLayout(v: View) {
        v.findViewById<TextView>(R.id.cancel_tv).setOnClickListener(::onPickerCancel)
        v.findViewById<TextView>(R.id.ok_tv).setOnClickListener(::onPickerConfirm)
    }

    private fun onPickerCancel(v: View) {
        this.pickerView?.dismiss()
    }

    private fun onPickerConfirm(v: View) {
        // `returnData()` reports the wheel positions to `onAreaSelected`, and only then is the
        // picker closed.
        this.pickerView?.returnData()
        this.pickerView?.dismiss()
    }

    private fun saveAddress() {
        // The checks run in form order. The first empty or invalid field shows a toast and
        // returns, so the request goes out only when all four text fields pass.
        val params = HashMap<String, String>()
        if (TextUtils.isEmpty(binding.nameEt.text)) {
            ToastUtils.showToast("请输入收货人姓名")
            return
        }
        params["name"] = binding.nameEt.text.toString().trim()

        // The raw text is checked for emptiness first; the trimmed text is then checked by
        // `AppUtils.isValidPhone`.
        if (TextUtils.isEmpty(binding.phoneEt.text) || !AppUtils.isValidPhone(binding.phoneEt.text.toString().trim())) {
            ToastUtils.showToast("请输入收货人手机号")
            return
        }
        params["mobile"] = binding.phoneEt.text.toString().trim()

        // `areaTv` holds either the picker's space-joined label or the prefilled `district`, and
        // it is sent trimmed as `district`.
        if (TextUtils.isEmpty(binding.areaTv.text)) {
            ToastUtils.showToast("请输入收货人地址")
            return
        }
        params["district"] = binding.areaTv.text.toString().trim()

        if (TextUtils.isEmpty(binding.addressEt.text)) {
            ToastUtils.showToast("请输入收货人详细地址")
            return
        }
        params["address"] = binding.addressEt.text.toString().trim()

        params["is_default"] = if (binding.addressSwitch.isChecked) "1" else "0"

        LoadingDialog.show(this, "")

        val call = RetrofitClient.getInstance().api.let {
            // An address that was passed in is updated by its id (0 if the id is null); otherwise
            // a new address is added with the same params.
            if (address != null) it.updateAddress(address?.id ?: 0, params)
            else it.addAddress(params)
        }
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.showToast("提交成功")
                    // `RESULT_OK` lets the calling screen tell that a save happened.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNetwork: Boolean) {
                    // Failures go through `onServerError`, so both error paths only dismiss the
                    // dialog.
                    onServerError(0, "")
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra has to be read before `init()`, which uses `address` to prefill the form and
        // `saveAddress` to choose update over add.
        address = intent.getParcelableExtra("address")
        init()
        // The area request starts after the form is set up; taps on the area row before it
        // finishes are ignored by `onAreaClick`.
        loadAreaData()
    }
}
