/*
 * Declares two private argument-key strings, "param1" and "param2", usable only here.
 */
package com.braveren.papaedu.activity.study.live

private const val PARAM2 = "param2"
private const val PARAM1 = "param1"
