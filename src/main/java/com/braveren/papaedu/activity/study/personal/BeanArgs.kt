/*
 * Holds private bundle key names for a data bean and a second parameter.
 */
package com.braveren.papaedu.activity.study.personal

private const val DATA_BEAN_KEY = "dataBean"
private const val PARAM2_KEY = "param2"
