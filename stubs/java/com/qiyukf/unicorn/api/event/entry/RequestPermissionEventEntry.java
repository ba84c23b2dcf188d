// Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.event.entry
// .RequestPermissionEventEntry (unicorn SDK, not served here): the permissions the chat asks for,
// and the scene it asks in.
package com.qiyukf.unicorn.api.event.entry;

import java.util.List;

public class RequestPermissionEventEntry {
    private List<String> permissionList;
    private int scenesType;

    public List<String> getPermissionList() {
        return permissionList;
    }

    public int getScenesType() {
        return scenesType;
    }
}
