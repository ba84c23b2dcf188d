/*
 * Leaf level of the address picker; the picker labels each entry with name, which is empty when
 * omitted.
 */
package com.braveren.papaedu.bean

import com.contrarywind.interfaces.IPickerViewData
import com.squareup.moshi.JsonClass

/**
 * 地址选择中的城市
 */
@JsonClass(generateAdapter = true)
data class CityBean(
        val id: Int,
        val name: String = ""
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
