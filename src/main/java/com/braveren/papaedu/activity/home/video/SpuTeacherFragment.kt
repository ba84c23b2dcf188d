/*
 * Shows the teachers of the selected ids in one list. loadData requests them on the IO scheduler
 * and replaces the contents of teachers on the main thread, the same list instance the adapter was
 * built over in onViewCreated. The visible and needsReload flags decide when a fetch may run:
 * setSelectedIds loads at once only while resumed and otherwise leaves the load to the next
 * onResume. Since visible starts false, ids set before the first onResume are fetched by that
 * onResume.
 */
package com.braveren.papaedu.activity.home.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.SpuTeacherAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.SpuTeacherBean
import com.braveren.papaedu.databinding.FragmentSpuTeacherBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SpuTeacherFragment : BaseFragment() {

    private lateinit var binding: FragmentSpuTeacherBinding
    private lateinit var teacherAdapter: SpuTeacherAdapter

    private var visible = false
    private val selectedIds = ArrayList<Int>()
    private val teachers = ArrayList<SpuTeacherBean>()

    private var needsReload = true

    companion object {
        fun newInstance(ids: List<Int>): SpuTeacherFragment {
            val fragment = SpuTeacherFragment()
            fragment.selectedIds.clear()
            fragment.selectedIds.addAll(ids)
            return fragment
        }
    }

    /**
     * A null bean or null data leaves the previous teachers in place; the success path needs
     * teacherAdapter, which onViewCreated creates.
     */
    private fun loadData() {
        if (selectedIds.isEmpty()) return
        RetrofitClient.getInstance()
            .api
            .getSpuTeachers(selectedIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<SpuTeacherBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<SpuTeacherBean>>?) {
                    val data = bean?.data
                    data?.let { dataList ->
                        teachers.clear()
                        teachers.addAll(dataList)
                        teacherAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpuTeacherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        visible = false
    }

    override fun onResume() {
        super.onResume()
        // needsReload starts true, so the first resume always runs loadData, which still does
        // nothing while selectedIds is empty.
        if (needsReload) {
            loadData()
            needsReload = false
        }
        visible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(context)
        teacherAdapter = SpuTeacherAdapter(R.layout.item_spu_teacher, teachers)
        binding.rv.adapter = teacherAdapter
    }

    /**
     * Old rows stay on screen until the new response replaces them, because this path does not
     * clear teachers before loading.
     */
    fun setSelectedIds(ids: List<Int>) {
        selectedIds.clear()
        selectedIds.addAll(ids)
        if (visible) {
            loadData()
        } else {
            needsReload = true
        }
    }

}
