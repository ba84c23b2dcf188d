/*
 * Declares two private argument-key constants, visible only inside this file.
 */
@file:JvmName("ArgKeys")

package com.braveren.papaedu.activity.find.anki

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
