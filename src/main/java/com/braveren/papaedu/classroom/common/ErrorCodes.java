/*
 * Pairs each classroom error code with its message: 40001 for invalid config params and 40005 for
 * acting before joining a class.
 */
package com.braveren.papaedu.classroom.common;

/**
 * 课堂内部使用的错误码
 *
 */
public class ErrorCodes {
    public static final int ERROR_INVALID_PARAMS = 40001;
    public static final String ERROR_INVALID_PARAMS_MSG = "invalid config params, pls check.";
    public static final int ERROR_NOT_JOINED = 40005;
    public static final String ERROR_NOT_JOINED_MSG = "please join class first.";
}
