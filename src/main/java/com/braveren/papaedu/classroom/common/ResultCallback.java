/*
 * Generic callback that reports progress, an error with module, code and message, or success with
 * data of type T.
 */
package com.braveren.papaedu.classroom.common;

public interface ResultCallback<T> {
    void onProgress(int progress);
    void onError(String module, int errCode, String errMsg);
    void onSuccess(T data);
}
