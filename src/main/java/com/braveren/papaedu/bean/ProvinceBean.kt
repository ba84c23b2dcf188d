/*
 * A province for the picker view, which shows its name; children defaults to a one-element list
 * holding CityBean(0, "") when omitted.
 */
package com.braveren.papaedu.bean

import com.contrarywind.interfaces.IPickerViewData

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvinceBean(
        val id: Int,
        val name: String = "",
        val children: MutableList<CityBean>? = mutableListOf(com.braveren.papaedu.bean.CityBean(0,""))

):IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
