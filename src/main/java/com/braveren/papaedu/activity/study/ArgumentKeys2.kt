package com.braveren.papaedu.activity.study

/**
 * Private top-level constants are visible only in this file, so the same names elsewhere don't
 * clash.
 */
private const val param1Key = "param1"
private const val param2Key = "param2"
