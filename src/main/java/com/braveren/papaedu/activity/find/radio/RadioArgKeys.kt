package com.braveren.papaedu.activity.find.radio

// Fragment argument keys.
private const val ARG_URL = "param1"
/**
 * These constants are private to this file; the fragment uses the literal strings directly.
 */
private const val ARG_SECOND_PARAM = "param2"
