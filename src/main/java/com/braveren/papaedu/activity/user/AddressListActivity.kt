/*
 * Shows the user's shipping addresses in a list, lets them add, edit or delete one, and, when
 * opened for an order, hands the tapped address back to the caller. onCreate reads the "addressId"
 * and "isOrder" extras, builds the list in init, then fetchAddressList loads addresses from the
 * server into addressList, which the adapter renders. Adding or editing starts EditAddressActivity
 * with request code 101, and a RESULT_OK coming back reloads the whole list. init must run before
 * any fetch, because the callbacks use addressAdapter.
 */
package com.braveren.papaedu.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseActivity
import com.braveren.papaedu.activity.FloatViewBaseActivity
import com.braveren.papaedu.adapter.AddressAdapter
import com.braveren.papaedu.bean.AddressBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.databinding.ActivityAddressListBinding
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddressListActivity : FloatViewBaseActivity() {
    private lateinit var binding: ActivityAddressListBinding
    /**
     * The adapter holds this same list, so each change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private val addressList: ArrayList<AddressBean> = arrayListOf()
    private lateinit var addressAdapter: AddressAdapter

    /**
     * Id of the address to highlight; it is 0 when the extra is absent and -1 when launch is
     * called without one.
     */
    private var addressId: Int = 0
    /**
     * When true, tapping an address row returns it to the caller instead of doing nothing.
     */
    private var isOrder: Boolean = false
    private fun init() {
        binding.navBar.backBarIv.setOnClickListener {
            onBackClick(it)
        }
        binding.navBar.titleBarTv.text = "收货地址"

        binding.addAddressTv.setOnClickListener {
            openAddAddress(it)
        }

        val blankPageBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankPageBinding.blankPageTv.text = "还没添加收货地址哦"
        binding.addressRv.layoutManager = LinearLayoutManager(this)
        addressAdapter = AddressAdapter(R.layout.item_address_list, addressList)
        // Shown by the adapter whenever addressList is empty, including after a failed or empty
        // load.
        addressAdapter.setEmptyView(blankPageBinding.root)
        binding.addressRv.adapter = addressAdapter
        addressAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    /**
     * The row is removed locally only after the server confirms, using the position captured when
     * the delete button was tapped.
     */
    private fun deleteAddress(position: Int) {
        LoadingDialog.show(this, "")

        RetrofitClient.getInstance()
            .api
            .deleteAddress(addressList[position].id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, z: Boolean) {
                    // Failures go through onServerError so the loading dialog is dismissed on
                    // every outcome.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.showToast("删除成功")
                    addressList.removeAt(position)
                    addressAdapter.notifyDataSetChanged()

                }

            })
    }

    private fun fetchAddressList() {
        LoadingDialog.show(this, "")
        RetrofitClient.getInstance()
            .api
            .getAddressList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AddressBean>>(this) {
                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable?, z: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<AddressBean>>?) {
                    LoadingDialog.dismiss()
                    // Clearing first makes a reload replace the list rather than append; a null
                    // bean or null data leaves it empty.
                    addressList.clear()
                    bean?.let {
                        it.data?.let { it1 -> addressList.addAll(it1) }
                    }
                    // Marks the row whose id matches addressId, e.g. addressId 7 with ids [3, 7,
                    // 9] sets selectedPosition to 1; with no match the previous selection stays,
                    // and with duplicate ids the last match wins.
                    for (i in addressList.indices) {
                        if (addressList[i].id == addressId) {
                            addressAdapter.selectedPosition = i
                        }
                    }
                    addressAdapter.notifyDataSetChanged()
                }

            })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun openAddAddress(view: View) {
        startActivityForResult(Intent(this, EditAddressActivity::class.java), 101)
    }

    /**
     * Dispatches on which child view of the row was tapped.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.address_edit_iv -> {
                val intent = Intent(this, EditAddressActivity::class.java)
                intent.putExtra("address", addressList[position])
                startActivityForResult(intent, 101)
            }
            R.id.delete_address_tv -> {
                deleteAddress(position)
            }
            else -> {
                // Outside order mode other taps have no effect; in order mode the address goes
                // back as RESULT_OK data and the screen closes.
                if (isOrder) {
                    addressAdapter.selectedPosition = position
                    addressAdapter.notifyDataSetChanged()
                    val intent = Intent()
                    intent.putExtra("address", addressList[position])
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any successful result reloads the list.
        if (resultCode == RESULT_OK) {
            fetchAddressList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras must be read before fetchAddressList, which uses addressId to pick the selected
        // row.
        addressId = intent.getIntExtra("addressId", 0)
        isOrder = intent.getBooleanExtra("isOrder", false)
        init()
        fetchAddressList()
    }

    companion object {
        /**
         * Callers match this code in their own onActivityResult to receive the chosen address.
         */
        const val ADDRESS_REQUEST_CODE = 301

        @JvmStatic
        fun launch(activity: BaseActivity?, isOrder: Boolean, addressId: Int = -1) {
            val intent = Intent(activity, AddressListActivity::class.java)
                .putExtra("isOrder", isOrder)
                .putExtra("addressId", addressId)
            // With a null activity nothing is started.
            activity?.startActivityForResult(intent, ADDRESS_REQUEST_CODE)
        }
    }


}
