/*
 * Shows a product's details as a vertical list of web entries built from urls, with a footer that
 * holds a second vertical list of text descriptions. newInstance copies both lists into the
 * fragment's fields. onCreateView inflates the main binding, and onViewCreated then builds the
 * footer binding and wires both adapters to these fields.
 */
package com.braveren.papaedu.activity.home.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.R
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.adapter.InfoTextAdapter
import com.braveren.papaedu.adapter.InfoWebAdapter
import com.braveren.papaedu.bean.DescriptionBean
import com.braveren.papaedu.databinding.BottomSpuInfoBinding
import com.braveren.papaedu.databinding.FragmentSpuInfoBinding

class SpuInfoFragment : BaseFragment() {
    /**
     * Filled only by newInstance, and this same list object is handed to InfoWebAdapter, so the
     * adapter reads whatever was copied in.
     */
    private val urls: ArrayList<String> = ArrayList()
    private lateinit var vb: FragmentSpuInfoBinding
    private val descriptions: ArrayList<DescriptionBean> = ArrayList()
    private lateinit var bottomVb: BottomSpuInfoBinding

    companion object {
        fun newInstance(urls: List<String>, texts: List<DescriptionBean>): SpuInfoFragment {
            val spuInfoFragment = SpuInfoFragment()
            // addAll copies the elements into the fragment's own list, so later changes to the
            // caller's list do not reach the adapters.
            spuInfoFragment.urls.clear()
            spuInfoFragment.urls.addAll(urls)
            spuInfoFragment.descriptions.clear()
            spuInfoFragment.descriptions.addAll(texts)
            return spuInfoFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = FragmentSpuInfoBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated without a parent because it is attached at the end as the web adapter's footer,
        // so the description list scrolls after the last web entry.
        bottomVb = BottomSpuInfoBinding.inflate(layoutInflater)
        vb.webRv.layoutManager = LinearLayoutManager(attachedContext)
        bottomVb.tvRv.layoutManager = LinearLayoutManager(attachedContext)
        bottomVb.tvRv.adapter = InfoTextAdapter(R.layout.item_info_text, descriptions)
        val adapter = InfoWebAdapter(R.layout.item_info_web, urls)
        vb.webRv.adapter = adapter
        adapter.setFooterView(bottomVb.root)
    }
}
