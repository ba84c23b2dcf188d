/*
 * Groups two private string key constants, visible only inside this object.
 */
package com.braveren.papaedu.activity.study.class_

object ExpireKeys {
    private const val expireKey = "isExpire"
    private const val paramKey = "param2"
}
