/*
 * Holds two private string key constants, visible only inside this object.
 */
package com.braveren.papaedu.activity.home

object UrlExtraKeys {
    private const val URL_KEY = "url"
    private const val PARAM2_KEY = "param2"
}
