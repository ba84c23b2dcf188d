/*
 * Holds a tip key and a second bundle key, file-private.
 */
package com.braveren.papaedu.activity.find.train

private const val TIP_KEY = "tip"
private const val SECOND_KEY = "param2"
