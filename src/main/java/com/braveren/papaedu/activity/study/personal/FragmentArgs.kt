/*
 * Holds private bundle key names for the expiry flag and a second parameter.
 */
package com.braveren.papaedu.activity.study.personal

private const val IS_EXPIRE_KEY = "isExpire"
private const val PARAM2_KEY = "param2"
