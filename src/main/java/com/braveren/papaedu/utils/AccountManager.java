package com.braveren.papaedu.utils;

/**
 * 登录状态变化
 */
public class AccountManager {

    /**
     * After a login the screens of the login flow are closed.
     */
    public static void onLogin() {
        ActivityStack.finishPending();
    }
}
