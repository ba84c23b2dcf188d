/*
 * Holds the same two private key constants as ParamKeys, under another object name.
 */
package com.braveren.papaedu.activity.study

object ParamKeysAlt {
    private const val firstKey = "param1"
    private const val secondKey = "param2"
}
