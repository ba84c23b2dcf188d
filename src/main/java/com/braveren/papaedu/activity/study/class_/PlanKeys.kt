/*
 * Groups two private string key constants, visible only inside this object.
 */
package com.braveren.papaedu.activity.study.class_

object PlanKeys {
    private const val planModelKey = "planModel"
    private const val paramKey = "param2"
}
