/*
 * Top level of the address picker: the picker labels each entry with name, and children holds its
 * ProvinceBean entries.
 */
package com.braveren.papaedu.bean

import com.contrarywind.interfaces.IPickerViewData
import com.squareup.moshi.JsonClass

/**
 * 地址选择的第一级；children 缺省时为 null
 */
@JsonClass(generateAdapter = true)
data class CountryBean(
        val id: Int,
        val name: String = "",
        val children: List<ProvinceBean>? = null
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
