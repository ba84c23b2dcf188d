// Part of the backend stand-in (see Backend.java): the account area of the API.
package com.braveren.papaedu.stub;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("account");
    }
}
