/*
 * Shows a two-column grid of menu entries and opens the speaking-training screens. At start the
 * menu is read from a file cache keyed by the menu endpoint URL. It is fetched from the server
 * only when that cache is empty, fails to parse or decodes to null, and each successful fetch
 * rewrites the cache. Both paths refill the shared menus list behind settingAdapter and notify it.
 * Pull-to-refresh and the blank page's retry button always go to the network, and a failed fetch
 * reveals the blank page.
 */
package com.braveren.papaedu.activity.find

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.activity.find.train.TrainInfoActivity
import com.braveren.papaedu.activity.find.train.TrainIntroductionActivity
import com.braveren.papaedu.adapter.FindSettingAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.MainMenu
import com.braveren.papaedu.bean.MenuBean
import com.braveren.papaedu.bean.UserTrainAccountBean
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentFindBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.FileCache
import com.braveren.papaedu.utils.NetworkUtil
import com.braveren.papaedu.utils.SharedPrefUtils
import com.braveren.papaedu.utils.ToastUtils
import com.braveren.papaedu.view.ClassicsHeader
import com.braveren.papaedu.view.dialog.LoadingDialog
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

class FindFragment : BaseFragment() {

    private lateinit var binding: FragmentFindBinding
    /**
     * Backing list shared by reference with settingAdapter, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private val menus = mutableListOf<MainMenu>()

    private lateinit var settingAdapter: FindSettingAdapter
    private fun loadCachedMenu() {
        val url = "https://nmapi.braveren.com/v1/config/init"
        val cache = FileCache.getInstance().readCache(url)

        // A missing or empty cache skips parsing and goes straight to the network load.
        if (!TextUtils.isEmpty(cache)) {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(MenuBean::class.java)
            try {
                // The return inside let exits the whole method, so a cache hit makes no request; a
                // null decode result falls through to the network load below.
                jsonAdapter.fromJson(cache)?.let { menuBean ->
                    menus.clear()
                    menus.addAll(menuBean.side_menu)
                    // One MainMenu of four empty strings always follows the server items, so 5
                    // side_menu entries give 6 grid cells; the network path appends the same
                    // entry.
                    menus.add(MainMenu("", "", "", ""))
                    settingAdapter.notifyDataSetChanged()
                    return
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Clears the HomeCacheTime preference before falling back to the network.
                SharedPrefUtils.putString("HomeCacheTime", "")
            }
        }

        // No usable cached menu: load it from the server
        loadMenuFromNetwork()
    }

    private fun loadMenuFromNetwork() {
        RetrofitClient.getInstance().api.getMenu()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MenuBean>(context) {
                override fun onServerError(code: Int, message: String) {
                    // finishRefresh(false) ends the spinner as failed and leaves the current menus
                    // as they are.
                    binding.findSl.finishRefresh(false)
                    blankBinding.root.visibility = View.VISIBLE
                }

                override fun onFailure(e: Throwable, fromCache: Boolean) {
                    // Transport failures take the server-error path with code 0, so both show the
                    // blank page.
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<MenuBean>?) {
                    // The spinner ends even when data is null, and then the list stays unchanged.
                    binding.findSl.finishRefresh()
                    // Written with fastjson and read back by Moshi in loadCachedMenu under the
                    // same URL key, so both must map MenuBean's fields the same way.
                    bean?.data?.let { menuBean ->
                        FileCache.getInstance().writeCache(
                            JSON.toJSONString(menuBean),
                            "https://nmapi.braveren.com/v1/config/init"
                        )
                        menus.clear()
                        menus.addAll(menuBean.side_menu)
                        menus.add(MainMenu("", "", "", ""))
                        settingAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so settingAdapter is already set when the cache path notifies
        // it.
        loadCachedMenu()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFindBinding.inflate(inflater, container, false)
        return binding.root
    }

    private lateinit var blankBinding:BlankPageLayoutBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.findSl.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.findRv.layoutManager = GridLayoutManager(context, 2)
        // The blank page starts INVISIBLE and is registered as the adapter's empty view; only the
        // failure callbacks make it VISIBLE, and each refresh hides it again.
        blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.blankPageTv.visibility = View.VISIBLE
        blankBinding.blankPageTv.text = "网络加载失败"
        blankBinding.blankPageChooseTv.text = "重新加载"
        blankBinding.root.visibility = View.INVISIBLE
        settingAdapter = FindSettingAdapter(R.layout.item_find, menus)
        settingAdapter.setEmptyView(blankBinding.root)
        binding.findRv.adapter = settingAdapter

        // position indexes menus directly, so the trailing empty entry is passed on too when it is
        // tapped.
        settingAdapter.setOnItemClickListener { adapter, view, position ->
            handleMenuCommand(menus[position])
        }

        binding.findSl.setOnRefreshListener {
            blankBinding.root.visibility = View.INVISIBLE
            loadMenuFromNetwork()
        }


        blankBinding.blankPageChooseTv.setOnClickListener {
                // With no network the retry only shows a toast; otherwise autoRefresh starts a
                // refresh, whose listener above reloads from the server.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtils.showToast(getString(R.string.no_net_tip))
                    return@setOnClickListener
                }
                binding.findSl.autoRefresh()
        }
    }


    /**
     * Shows a loading dialog while the train account is fetched. Success opens TrainInfoActivity
     * without reading the bean, a 403 opens TrainIntroductionActivity, and any other code or a
     * failure (passed on as code 0) only closes the dialog.
     */
    override fun openSpeakingTraining() {
        LoadingDialog.show(context, "")

        RetrofitClient.getInstance().api.getUserTrainAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserTrainAccountBean>(context, true) {
                override fun onServerError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                    if (code == 403) {
                        startActivity(Intent(context, TrainIntroductionActivity::class.java))
                    }
                }

                override fun onFailure(e: Throwable?, fromCache: Boolean) {
                    onServerError(0, "")
                }

                override fun onSuccess(bean: BaseBean<UserTrainAccountBean>?) {
                    LoadingDialog.dismiss()
                    startActivity(Intent(context, TrainInfoActivity::class.java))
                }
            })
    }
}
