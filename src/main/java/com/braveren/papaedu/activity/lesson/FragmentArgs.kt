/*
 * Bundle keys for LessonSpuFragment's two string arguments.
 */
package com.braveren.papaedu.activity.lesson

internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
