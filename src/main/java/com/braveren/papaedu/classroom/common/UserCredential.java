/*
 * Holds a user id and signature. Both start as empty strings, and setCredentials replaces the two
 * together.
 */
package com.braveren.papaedu.classroom.common;

/**
 * 用户身份信息
 *
 */
public class UserCredential {
    private String userId = "";
    private String userSig = "";

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setCredentials(final String id, final String sig) {
        userId = id;
        userSig = sig;
    }

    /**
     * Stores the arguments as given, so passing null here replaces the empty-string defaults with
     * null.
     */
    public UserCredential(String userId, String userSig) {
        this.userId = userId;
        this.userSig = userSig;
    }

    public UserCredential() {
    }
}
