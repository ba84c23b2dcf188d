/*
 * Groups two private string key constants, visible only inside this object.
 */
package com.braveren.papaedu.activity.study

object SignKeys {
    private const val signKey = "isSign"
    private const val secondKey = "param2"
}
