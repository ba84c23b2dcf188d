/*
 * Groups two private string key constants, visible only inside this object.
 */
package com.braveren.papaedu.activity.study

object HomeKeys {
    private const val homeKey="isHome"
    private const val dayKey="selectDay"
}
