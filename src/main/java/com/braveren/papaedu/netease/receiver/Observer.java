/*
 * Single-method callback that receives each new value of a watched state.
 */
package com.braveren.papaedu.netease.receiver;

/**
 * 状态变化回调
 */
public interface Observer<T> {
    void onChanged(T t);
}
