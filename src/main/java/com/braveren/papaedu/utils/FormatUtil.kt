/*
 * Formats values for display (category abbreviations, distances, dp sizes, prices, relative times
 * and order status labels) and stores login tokens in AppConfig and shared preferences. Category
 * lookups read AppConfig.categoryList, so they return "" until that list is filled.
 */
package com.braveren.papaedu.utils

import android.content.res.Resources
import android.util.TypedValue
import com.braveren.papaedu.bean.LoginInfoBean
import com.braveren.papaedu.config.AppConfig
import java.text.DecimalFormat

object FormatUtil {
/**
 * 根据当前的abbr的id获取abbr字符串
 * @return 如 “ CD ”
 * */
fun getCategoryAbbr(categoryId: Int): String {
    // A zero id or an empty list returns ""; otherwise the first entry with a matching id wins,
    // padded with one space on each side.
    if (categoryId == 0 || AppConfig.categoryList.isNullOrEmpty()) return ""
    AppConfig.categoryList?.forEach {
        if (it.id == categoryId) {
            return " ${it.abbr} "
        }
    }
    return ""
}


/**
 * 格式化距离的描述
 *   0~500m ：<500m
 *   501~1000m：<1km
 *   1km~50km：保留一位小数
 *   >50km    ：>50km
 */
fun formatDistance(distanceMeters: Double): String {
    // The bounds 501, 1001 and 50001 are exclusive, so 500.9 m still shows "<500m"; in the middle
    // band 1234.5 m becomes 1.2345 km, which "#####.#" prints as "1.2km".
    return when {
        distanceMeters < 501 -> "<500m"
        distanceMeters < 1001 -> "<1km"
        distanceMeters < 50001 -> DecimalFormat("#####.#").format(distanceMeters / 1000) + "km"
        else -> ">50km"
    }
}


fun dpToPixel(dipValue: Float): Float {
    // Scales by the system display metrics from Resources.getSystem() rather than by a Context's
    // resources.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().displayMetrics)
}

fun dpToPixelInt(dipValue: Int): Int {
    // toInt truncates, so 2 dp at density 2.625 gives 5.25 and returns 5.
    return dpToPixel(dipValue.toFloat()).toInt()
}


fun formatPrice(price: Float): String {
    return "¥ " + AppUtils.formatDecimalWithPattern(price, "######.##")
}

fun formatDecimal(price: Float): String {
    return AppUtils.formatDecimalWithPattern(price, "######.#").toString()
}

/**
 * 格式化相对时间
 * */
fun formatRelativeTime(timeMillis: Long): String {
    // The input is multiplied by 1000, so it is read as seconds. For example, 90 s ago gives a
    // 90000 ms gap, misses the 60000 ms band and prints 90000 / 60000 = 1 "分钟前". A future time
    // gives a negative gap and falls into the first band as 1 second.
    var time = timeMillis * 1000
    return if (System.currentTimeMillis() - time < 60 * 1000) {
        (if ((System.currentTimeMillis() - time) / 1000 >= 1) (System.currentTimeMillis() - time) / 1000 else 1).toString() + "秒前"
    } else if (System.currentTimeMillis() - time < 60 * 60 * 1000) {
        (if ((System.currentTimeMillis() - time) / (60 * 1000) >= 1) (System.currentTimeMillis() - time) / (60 * 1000) else 1).toString() + "分钟前"
    } else if (System.currentTimeMillis() - time < 24 * 60 * 60 * 1000) {
        (if ((System.currentTimeMillis() - time) / (60 * 60 * 1000) >= 1) (System.currentTimeMillis() - time) / (60 * 60 * 1000) else 1).toString() + "小时前"
    } else if (System.currentTimeMillis() - time < 48 * 60 * 60 * 1000) {
        "昨天 " + DateUtils.formatServerTime("HH:mm:ss", timeMillis)
    } else {
        DateUtils.formatServerTime("yyyy/MM/dd HH:mm:ss", timeMillis).toString()
    }
}

/**
 * 保存登陆信息
 * */
fun saveLoginInfo(info: LoginInfoBean) = with(info) {
    AppConfig.apply {
        // Sets needLogin to false and caches the token in memory as well as persisting it.
        needLogin = false
        cachedAccessToken = access_token
        tokenType = token_type
        SharedPrefUtils.putString("access_token_name", access_token)
        SharedPrefUtils.putString("token_type_name", token_type)
        // uuid is only persisted; unlike the token, it is not kept in AppConfig.
        SharedPrefUtils.putString("uuid", uuid)
    }
}

fun isNotPaidState(orderStatus: Int): Boolean {
    // Returns false only for 1 and 3 and true for every other value.
    return !(orderStatus == 1 || orderStatus == 3)
}

/**
 * 获取订单状态文字
 * */
@JvmStatic
fun getOrderStatusText(orderStatus: Int): String {
    // Any code not listed maps to an empty string.
    return when (orderStatus) {
        100 -> "待支付"
        101 -> "已支付"
        102 -> "已付定金"
        200 -> "退款中"
        201 -> "已退款"
        202 -> "已返现"
        300 -> "已关闭"
        301 -> "已取消"
        else -> ""
    }
}
}
