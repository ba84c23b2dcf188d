/*
 * Holds two bundle key strings, private to this file only.
 */
package com.braveren.papaedu.activity.find.train

private const val FIRST_KEY = "param1"
private const val SECOND_KEY = "param2"
