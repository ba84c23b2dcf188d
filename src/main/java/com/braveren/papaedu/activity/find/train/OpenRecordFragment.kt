/*
 * Lists the user's opening records in a RecyclerView, loading them page by page as the list is
 * scrolled. onViewCreated builds the adapter over the shared records list, adds a load-more footer
 * and empty view, then requests the first page. Each response appends to records and either
 * advances page or marks the end, based on the response's next link. Tapping a row's child view
 * toggles that record's isOpen flag.
 */
package com.braveren.papaedu.activity.find.train

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.TrainRecordAdapter
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.TrainRecordBean
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentOpenRecordBinding
import com.braveren.papaedu.network.BaseObserver
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.view.LoadMoreFooterView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.schedulers.Schedulers

class OpenRecordFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): OpenRecordFragment {
            val fragment = OpenRecordFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }

        /**
         * Maps record type codes 1 to 4 to their display labels. A code outside these keys has no
         * entry.
         */
        val typeNames = mapOf(
            1 to "官方店购买",
            2 to "课程赠送",
            3 to "福利赠送",
            4 to "雅思VIP权益"
        )
    }

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding:FragmentOpenRecordBinding
    /**
     * The adapter is built over this same list, and loadRecords appends each page here before
     * notifying the adapter.
     */
    private val records = ArrayList<TrainRecordBean>()
    /**
     * Next page to request. It starts at 1 and is advanced only when a response carries a next
     * link.
     */
    private var page = 1
    private lateinit var recordAdapter:TrainRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOpenRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emptyView = BlankPageLayoutBinding.inflate(layoutInflater).apply {
            blankPageTv.text = "你还没开通记录哦~"
        }
        binding.recyclerView.apply { 
            layoutManager = LinearLayoutManager(this@OpenRecordFragment.context) 
            // Rows use item_open_recored, with the blank-page view set as the adapter's empty
            // view.
            recordAdapter = TrainRecordAdapter(R.layout.item_open_recored, records).apply { 
                loadMoreModule.loadMoreView = LoadMoreFooterView() 
                setEmptyView(emptyView.root)
            }
            
            adapter = recordAdapter
                    
        }
        recordAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        // Any child click in a row flips that record's isOpen flag and redraws the whole list, and
        // position indexes records directly.
        recordAdapter.setOnItemChildClickListener { adapter, view, position ->
            records[position].isOpen =!records[position].isOpen
            recordAdapter.notifyDataSetChanged()
        }
        loadRecords()

    }

    /**
     * Requests the current page and sets the footer state from links.next. For example, starting
     * at page 1 with a next link present, page becomes 2 and the footer resets, so the next
     * load-more fetches page 2. A blank or missing next link ends loading and leaves page
     * unchanged.
     */
    private  fun  loadRecords() {
        RetrofitClient.getInstance().api
            .getTrainRecordList(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<TrainRecordBean>>(context) {

                override fun onSuccess(bean: BaseBean<List<TrainRecordBean>>?) {
                    bean?.run {
                        // A null data list appends nothing but still updates the footer state.
                        records.addAll(data?: emptyList())
                        if (links?.next.isNullOrBlank()){
                            recordAdapter.loadMoreModule.loadMoreEnd()
                        }else{
                            page++
                            recordAdapter.loadMoreModule.loadMoreComplete()
                        }
                        recordAdapter.notifyDataSetChanged()
                    }

                }


            }) 
    }

    // The page was already advanced when the previous page loaded
    private fun onLoadMore(){
        loadRecords()
    }
}
