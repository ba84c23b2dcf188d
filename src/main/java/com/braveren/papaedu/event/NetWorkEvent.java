/*
 * Carries one connection flag, fixed at construction but replaceable through setNetConnect.
 */
package com.braveren.papaedu.event;

// 网络
public class NetWorkEvent {

    private boolean isNetConnect;

    public NetWorkEvent(boolean isNetConnect) {
        this.isNetConnect = isNetConnect;
    }

    public boolean isNetConnect() {
        return isNetConnect;
    }

    public void setNetConnect(boolean netConnect) {
        isNetConnect = netConnect;
    }
}
