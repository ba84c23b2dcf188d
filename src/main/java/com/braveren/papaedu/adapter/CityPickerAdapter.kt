/*
 * Lists entries by name, with a code column that is blanked for the abroad variant.
 */
package com.braveren.papaedu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.papaedu.R
import com.braveren.papaedu.bean.CountryCodeBean

class CityPickerAdapter(
    layoutResId: Int,
    data: MutableList<CountryCodeBean>,
    private val isAbroad: Boolean = false
) : BaseQuickAdapter<CountryCodeBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: CountryCodeBean) {
        holder.setText(R.id.city_name_tv, item.name)
        // Abroad lists always show an empty code; otherwise a code of 86 becomes "+86", and a null
        // or blank code stays empty.
        if (isAbroad) {
            holder.setText(R.id.city_code_tv, "")
        } else {
            holder.setText(
                R.id.city_code_tv,
                if (item.idd_code.isNullOrBlank()) "" else ("+" + item.idd_code)
            )
        }
    }
}
