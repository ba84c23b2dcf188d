/*
 * Fetches country calling codes from the API and lists them in a RecyclerView with floating
 * section headers and a side index bar, returning the tapped entry's idd_code and iso_code as the
 * activity result. The request starts before init(), but its result is delivered through the
 * main-thread scheduler, so onSuccess runs after onCreate has built the adapter and decoration it
 * updates. countryCodes backs the adapter, while indexPositions and indexLetters describe the
 * sections for the decoration and the index bar.
 */
package com.braveren.papaedu.activity.login

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.adapter.CityPickerAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.CountryCodeBean
import com.braveren.papaedu.databinding.ActivityCityPickerBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.FormatUtil
import com.braveren.papaedu.utils.ScreenUtil
import com.braveren.papaedu.view.FloatingItemDecoration
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 区号选择
 */
class CityPickerActivity : LoginBaseActivity() {

    private lateinit var binding: ActivityCityPickerBinding
    private lateinit var decoration: FloatingItemDecoration
    private lateinit var pickerAdapter: CityPickerAdapter

    /**
     * The adapter holds this same list, so appending here and calling notifyDataSetChanged is
     * enough to show new rows.
     */
    private val countryCodes: ArrayList<CountryCodeBean> = ArrayList()
    /**
     * Maps the list position where each section starts to that section's label.
     */
    private val indexPositions: HashMap<Int, String> = HashMap()
    /**
     * Section labels in order of first appearance, without duplicates, as shown on the index bar.
     */
    private val indexLetters: ArrayList<String> = ArrayList()

    companion object {
        const val REQUEST_CODE_CITY = 11111
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCityPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadCountryCodes()
        init()
    }

    private fun loadCountryCodes() {
        // Dismissed on success and on server error; onFailure also reaches it through
        // onServerError.
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance().getApiService()
            .getCountryCodes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<CountryCodeBean>>(this) {
                override fun onServerError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<CountryCodeBean>>?) {
                    LoadingDialog.dismiss()
                    // With a null response or null data the dialog is closed and the list stays
                    // empty.
                    val data = bean?.data ?: return
                    countryCodes.addAll(data)
                    var index = 0
                    // Only the first item carrying each label gets a header, so a label
                    // reappearing later adds nothing. Example: is_top, is_top, "A", "A", "B" gives
                    // labels [热门, A, B] and positions {0:热门, 2:A, 4:B}.
                    data.forEach {
                        if (it.is_top == true) {
                            if (!indexLetters.contains("热门")) {
                                indexLetters.add("热门")
                                indexPositions[index] = "热门"
                            }
                        } else {
                            if (!indexLetters.contains(it.first_letter)) {
                                indexLetters.add(it.first_letter)
                                indexPositions[index] = it.first_letter
                            }
                        }
                        index++
                    }
                    binding.indexBar.setmIndexItems(indexLetters)
                    decoration.setTitles(indexPositions)
                    // Headers are drawn from the titles map, so decorations are invalidated to
                    // redraw at the new positions.
                    binding.cityRv.invalidateItemDecorations()
                    pickerAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun init() {
        binding.navBar.back.setOnClickListener { finish() }
        binding.indexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(this))
        binding.indexBar.setOverlayView(binding.overlayTv)
        val layoutManager = LinearLayoutManager(this)
        binding.cityRv.layoutManager = layoutManager
        binding.cityRv.setHasFixedSize(true)
        pickerAdapter = CityPickerAdapter(R.layout.item_city_picker, countryCodes)
        binding.cityRv.adapter = pickerAdapter
        decoration = FloatingItemDecoration(
            this, ContextCompat.getColor(this, R.color.color_black_ff666666),
            ContextCompat.getColor(this, R.color.color_f5f5f5), 15
        )
        decoration.setTitleHeight(FormatUtil.dpToPixelInt(30))
        binding.cityRv.addItemDecoration(decoration)
        // Reverse lookup from the touched label to its section start. Labels are unique, so at
        // most one key matches, and an unmatched label scrolls to position 0.
        binding.indexBar.setOnIndexChangeListener { index, _ ->
            var indexPosition = 0
            indexPositions.forEach {
                if (it.value == index) {
                    indexPosition = it.key
                }
            }
            layoutManager.scrollToPositionWithOffset(indexPosition, 0)
        }
        // The position indexes countryCodes directly because the adapter shows that same list in
        // the same order.
        pickerAdapter.setOnItemClickListener { _, _, position ->
            val data = Intent()
            data.putExtra("idd_code", countryCodes[position].idd_code)
            data.putExtra("iso_code", countryCodes[position].iso_code)
            setResult(RESULT_OK, data)
            finish()
        }
    }

}
