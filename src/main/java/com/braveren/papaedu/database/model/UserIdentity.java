/*
 * Wraps a single user id string, set through the constructor or setUserId and read back unchanged.
 */
package com.braveren.papaedu.database.model;

public class UserIdentity {

    private String userId;//用户id

    public UserIdentity() {
    }

    public UserIdentity(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
